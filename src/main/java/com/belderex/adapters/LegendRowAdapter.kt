/*
 * Binds legend entries to rows inflated from the legend_row layout, passing each row holder its
 * entry, a marker tint and whether another row follows it.
 */
package com.belderex.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup

import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.models.LegendDetail
import com.belderex.view_holders.LegendRowViewHolder

class LegendRowAdapter(items: List<LegendDetail>, val context: Context) : CyreZaSimpleAdapter<LegendDetail, LegendRowViewHolder>() {

    /**
     * The fallback tint for entries without a color is resolved once here instead of on every
     * bind.
     */
    private val emptyMarkerColor: ColorStateList
    init {
        // From API 23 the getColor overload that takes a theme is used, with a null theme; older
        // releases only have the one-argument form.
        emptyMarkerColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(R.color.white, null).let {
                ColorStateList.valueOf(it)
            }
        } else {
            context.resources.getColor(R.color.white).let {
                ColorStateList.valueOf(it)
            }
        }
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LegendRowViewHolder(parent.inflate(R.layout.legend_row))

    override fun onBindViewHolder(holder: LegendRowViewHolder, position: Int) {
        val item = items[position]
        // Color.parseColor throws on a color string it cannot parse. The last argument is false
        // only for the final row: with three entries, positions 0 and 1 get true and position 2
        // gets false.
        holder.bind(
                item,
                if (item.color.isNullOrBlank()) emptyMarkerColor else ColorStateList.valueOf(Color.parseColor(item.color)),
                items.size != position + 1
        )
    }
}
