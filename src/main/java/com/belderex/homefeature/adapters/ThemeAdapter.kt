/*
 * Shows the given themes as rows inflated from theme_item, and each holder gets its theme and the
 * listener.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.view.ViewGroup
import com.belderex.core.CyreZaAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.R
import com.belderex.homefeature.view_holders.ThemeViewHolder
import com.belderex.models.Theme

/** The grid of themes on the theme settings screen; a tap hands the theme to [listener]. */
class ThemeAdapter(
    data: List<Theme>,
    private val listener: OnThemeClickListener,
    context: Context,
) : CyreZaAdapter<Theme, Theme, ThemeViewHolder>() {

    interface OnThemeClickListener {
        fun onThemeClicked(theme: Theme)
    }

    init {
        // The starting themes are copied into the base class's items once, at construction.
        items.addAll(data)
    }

    /**
     * New lists are used as they are, with no conversion.
     */
    override fun transformNewItemsToAdapterItems(newItems: List<Theme>): List<Theme> = newItems

    /**
     * Both checks use equals, so a theme whose content changed does not count as the same item.
     */
    override fun areItemsTheSame(oldItem: Theme, newItem: Theme, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Theme, newItem: Theme, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(parent.inflate(R.layout.theme_item))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }
}
