/*
 * Binds one cup-group cell of a grid: its title, four team icons loaded through Coil, and three
 * click targets that all report the group to the same listener. It also tells the
 * GridItemViewHolder base where the cell sits in its row. That position comes from the index given
 * at bind and a column count of 3 on tablets and 2 otherwise.
 */
package com.belderex.homefeature.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.belderex.Constants
import com.belderex.core.util.ui.GridItemViewHolder
import com.belderex.homefeature.R
import com.belderex.listeners.CupMatchesClickListener

class HomeCupGroupViewHolder(itemView:View): GridItemViewHolder(itemView) {
    private val title = itemView.findViewById<TextView>(R.id.cup_group_title)
    private val countryIcons = listOf(
        itemView.findViewById<ImageView>(R.id.cup_group_country_1),
        itemView.findViewById<ImageView>(R.id.cup_group_country_2),
        itemView.findViewById<ImageView>(R.id.cup_group_country_3),
        itemView.findViewById<ImageView>(R.id.cup_group_country_4)
    )
    private val matchesButton = itemView.findViewById<TextView>(R.id.cup_group_matches_button)
    private val tableButton = itemView.findViewById<TextView>(R.id.cup_group_table_button)
    private val isTablet = itemView.context.resources.getBoolean(com.belderex.R.bool.isTablet)
    private var gridIndex = 0
    private val columns = if (isTablet) 3 else 2
    var name = ""

    fun bind(
        groupNumber: Int,
        groupTitle: String,
        teamIds: List<Int>,
        index: Int,
        listener: CupMatchesClickListener
    ) {
        name = groupTitle
        gridIndex = index
        title.text = groupTitle
        // teamIds is read at positions 0 to 3, one per icon view. The placeholder and error
        // drawables are the same, so a failed load shows the same icon as one in progress.
        for ((j, countryIcon) in countryIcons.withIndex()) {
            val url = Constants.getTeamIconUrl(teamIds[j], 64)
            Coil.imageLoader(countryIcon.context).enqueue(ImageRequest.Builder(countryIcon.context).data(url)
                .target(countryIcon)
                .placeholder(com.belderex.R.drawable.ic_pushgroup)
                .error(com.belderex.R.drawable.ic_pushgroup).build())
        }
        // The whole cell and the matches button send identical calls with the last argument false;
        // only the table button passes true.
        itemView.setOnClickListener(){
            listener.onCupGroupClicked(
                groupNumber,
                -1,
                groupTitle,
                false,
                false
            )
        }
        matchesButton.setOnClickListener {
            listener.onCupGroupClicked(
                groupNumber,
                -1,
                groupTitle,
                false,
                false
            )
        }
        tableButton.setOnClickListener {
            listener.onCupGroupClicked(
                groupNumber,
                -1,
                groupTitle,
                false,
                true
            )
        }
    }

    // 0 = first column, 1 = last column, 2 = any column in between
    override fun getGridIndex(): Int {
        // With 3 columns, index 4 gives 4 % 3 = 1, which is neither 0 nor 2, so the result is 2.
        // Index 5 gives 2, the last column, so the result is 1. With 2 columns, no index can give
        // 2.
        return when (gridIndex % columns) {
            0 -> 0
            columns - 1 -> 1
            else -> 2
        }
    }

    override fun getColumnCount(): Int {
        return columns
    }
}
