/*
 * Shows about-us rows. The constructor adds the given items to the base adapter's items, each row
 * inflates iap_about_us_item, and binding hands the item at that position to its holder.
 */
package com.fentalix.inapppurchase.adapters

import android.view.ViewGroup
import com.fentalix.inapppurchase.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate

/**
 * The "about us" rows below the in-app cards (remote config premium_view_about_us).
 */
class InAppAboutUsAdapter(data: List<InAppAboutItem>) :
    CyreZaSimpleAdapter<InAppAboutItem, InAppAboutUsViewHolder>() {
    init {
        items.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppAboutUsViewHolder =
        InAppAboutUsViewHolder(parent.inflate(R.layout.iap_about_us_item))

    override fun onBindViewHolder(holder: InAppAboutUsViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
