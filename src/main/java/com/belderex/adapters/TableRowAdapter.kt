/*
 * Binds table teams to rows inflated from the table_row layout. Each row gets its team, position,
 * marker tint, a shared set of text and arrow colors, a not-last flag and the adapter's expanded
 * setting. A bind whose first payload is a list skips the full bind and only updates two state
 * flags through setState.
 */
package com.belderex.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.belderex.R
import com.belderex.core.CyreZaSimpleAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.models.TableTeam
import com.belderex.view_holders.TableRowViewHolder

class TableRowAdapter(items: List<TableTeam>, val context: Context, private var expanded: Boolean) : CyreZaSimpleAdapter<TableTeam, TableRowViewHolder>() {

    private val emptyMarkerColor: ColorStateList
    /**
     * These colors are resolved once per adapter, and the running and arrow-down colors come from
     * the same resource.
     */
    private val defaultColor = ContextCompat.getColor(context, R.color.default_text_color)
    private val runningColor = ContextCompat.getColor(context, R.color.match_in_play)
    private val arrowUpColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val arrowDownColor = ContextCompat.getColor(context, R.color.match_in_play)

    private val tableColors = TableColors(defaultColor, runningColor, arrowUpColor, arrowDownColor)

    init {
        emptyMarkerColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(R.color.default_card_color, null).let {
                ColorStateList.valueOf(it)
            }
        } else {
            context.resources.getColor(R.color.default_card_color).let {
                ColorStateList.valueOf(it)
            }
        }

        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TableRowViewHolder(parent.inflate(R.layout.table_row))

    /**
     * A list in the first payload must hold Booleans at indexes 0 and 1; a shorter list or other
     * element types make the index or the casts throw. Any other payload, or none, falls back to
     * the superclass binding.
     */
    override fun onBindViewHolder(holder: TableRowViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] is List<*>) {
            (payloads[0] as List<*>).let {
                holder.setState(it[0] as Boolean, it[1] as Boolean)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Null or blank marker colors use the default-card tint, and others must parse with
     * Color.parseColor. The fifth argument is true for every row but the last, e.g. false for
     * position 4 of five items.
     */
    override fun onBindViewHolder(holder: TableRowViewHolder, position: Int) = holder.bind(
            items[position],
            position,
            if (items[position].markerColor.isNullOrBlank()) emptyMarkerColor else ColorStateList.valueOf(Color.parseColor(items[position].markerColor)),
            tableColors,
            items.size != position + 1,
                expanded
    )

    /**
     * Groups the four resolved colors so that every bind receives one object instead of four ints.
     */
    data class TableColors(val defaultText: Int,
                           val runningText: Int,
                           val arrowUp: Int,
                           val arrowDown: Int)
}
