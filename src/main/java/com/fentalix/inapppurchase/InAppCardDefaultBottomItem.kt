/*
 * Fills the bottom variant of an in-app purchase card in a RecyclerView row. It sets the headline
 * and loads one image, picking the dark-theme URL when the app's dark-mode resource string says
 * so.
 */
package com.fentalix.inapppurchase

import android.graphics.PointF
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.adapters.LayoutBinder
import com.belderex.core.util.loadAndFocus
import com.belderex.core.util.ui.SpecialTextView

class InAppCardDefaultBottomItem(private val item: InAppCardItem, darkMode: Boolean) :
    LayoutBinder<RecyclerView.ViewHolder>(R.layout.iap_item_bottom) {
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val resources = holder.itemView.resources
        val isTrueDarkMode = resources.getString(com.belderex.R.string.is_dark_mode_on)
        // The dark URL is used only when the resource string equals "dark" and imageUrlDark is
        // non-null; otherwise imageUrl is used, even if it is null.
        val imageUrl = if (isTrueDarkMode == "dark" && item.imageUrlDark != null) item.imageUrlDark else item.imageUrl
        // headline must be non-null, or bind throws.
        holder.itemView.findViewById<SpecialTextView>(R.id.bottom_title).setSpecialText(item.headline!!)
        // A null URL becomes an empty string rather than skipping the load.
        holder.itemView.findViewById<ImageView>(R.id.bottom_image).loadAndFocus(imageUrl ?: "", PointF(0.5f, 0f))

    }
}
