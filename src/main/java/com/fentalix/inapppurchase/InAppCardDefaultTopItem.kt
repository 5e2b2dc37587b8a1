/*
 * Fills the top variant of an in-app purchase card. It matches the bottom variant's logic, but
 * uses its own layout and view ids and passes a vertical focus coordinate of 1 instead of 0.
 */
package com.fentalix.inapppurchase

import android.graphics.PointF
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.adapters.LayoutBinder
import com.belderex.core.util.loadAndFocus
import com.belderex.core.util.ui.SpecialTextView

class InAppCardDefaultTopItem(val item: InAppCardItem, darkMode: Boolean) :
    LayoutBinder<RecyclerView.ViewHolder>(R.layout.iap_item_top) {
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val resources = holder.itemView.resources
        val isTrueDarkMode = resources.getString(com.belderex.R.string.is_dark_mode_on)
        // The dark URL wins only if the resource string is "dark" and imageUrlDark is present.
        val imageUrl = if (isTrueDarkMode == "dark" && item.imageUrlDark != null) item.imageUrlDark else item.imageUrl
        // headline must be non-null, or bind throws.
        holder.itemView.findViewById<SpecialTextView>(R.id.top_title).setSpecialText(item.headline!!)
        holder.itemView.findViewById<ImageView>(R.id.top_image).loadAndFocus(imageUrl ?: "", PointF(0.5f, 1f))

    }
}
