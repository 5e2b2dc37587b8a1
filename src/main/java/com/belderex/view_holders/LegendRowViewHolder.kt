/*
 * Binds one legend entry: its description, an optional tint for the color swatch, and whether its
 * separator line shows.
 */
package com.belderex.view_holders

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.R
import com.belderex.models.LegendDetail

class LegendRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val descriptionTextView: TextView = itemView.findViewById(R.id.legend_description)
    val indicator: View = itemView.findViewById(R.id.legend_color)
    val divider: View = itemView.findViewById(R.id.legend_item_seperator_line)

    fun bind(legendDetail: LegendDetail, indicatorColor: ColorStateList?, showDivider: Boolean) {
        descriptionTextView.text = legendDetail.description
        // A null color leaves whatever tint a recycled row already had.
        indicatorColor?.let { indicator.backgroundTintList = it }
        // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same height.
        divider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
    }
}
