/*
 * Binds one premium feature row. The headline and text go into their views, and a check-mark image
 * is loaded with loadWithCaution.
 */
package com.fentalix.inapppurchase.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.R
import com.belderex.core.util.loadWithCaution

class InAppPremiumFeaturesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val headline: TextView = view.findViewById(R.id.list_headline)
    private val text: TextView = view.findViewById(R.id.list_text)
    private val check: ImageView = view.findViewById(R.id.list_check_mark)

    /**
     * The check-mark URL comes from the caller rather than the item, so all rows bound with the
     * same URL show the same image.
     */
    fun bind(item: InAppFeature, checkMarkUrl: String) {
        headline.text = item.headline
        text.text = item.text
        check.loadWithCaution(checkMarkUrl)
    }
}
