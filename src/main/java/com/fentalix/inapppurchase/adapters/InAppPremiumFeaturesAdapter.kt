/*
 * Shows feature rows. The constructor adds the given features to the base adapter's items, each
 * row inflates iap_feature_item, and binding passes the feature at that position to its holder,
 * together with the one checkMarkUrl shared by every row.
 */
package com.fentalix.inapppurchase.adapters

import android.view.ViewGroup
import com.fentalix.inapppurchase.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate

/**
 * The feature rows of a "list" in-app card, each with the card's bullet icon.
 */
class InAppPremiumFeaturesAdapter(data: List<InAppFeature>, private val checkMarkUrl: String) :
    CyreZaSimpleAdapter<InAppFeature, InAppPremiumFeaturesViewHolder>() {
    init {
        items.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppPremiumFeaturesViewHolder =
        InAppPremiumFeaturesViewHolder(parent.inflate(R.layout.iap_feature_item))

    override fun onBindViewHolder(holder: InAppPremiumFeaturesViewHolder, position: Int) {
        holder.bind(items[position], checkMarkUrl)
    }
}
