/*
 * Renders one match event row. The event text is the title. For event types 1 to 4, the row also
 * shows an icon loaded through Coil and a description holding the formatted minute, which for
 * goals starts with the score. Any other type hides the icon, keeping its space, and leaves the
 * description empty.
 */
package com.belderex.matchdetails.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.belderex.matchdetails.R
import com.belderex.models.MatchDetail

class MatchDetailRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val icon: ImageView = itemView.findViewById(R.id.detail_icon)
    val title: TextView = itemView.findViewById(R.id.detail_title)
    val description: TextView = itemView.findViewById(R.id.detail_description)
    /**
     * The tint is captured when the holder is created, before any bind. Goal rows use it to
     * restore the tint on a recycled view where a card row set it to null.
     */
    private val defaultIconTint = icon.imageTintList

    fun bind(
        detail: MatchDetail,
        backgroundColor: Int
    ) {
        // The minute string resource is a format pattern filled with detail.minute.
        var minute = itemView.context.resources.getString(com.belderex.R.string.minute).format(detail.minute)
        var description = ""
        var icon = 0

        itemView.setBackgroundColor(backgroundColor)
        // 1: goal, 2: yellow card, 3: yellow-red card, 4: red card
        if (setOf(1, 2, 3, 4)
                .contains(detail.type)
        ) {
            when (detail.type) {
                1 -> {
                    this.icon.imageTintList = defaultIconTint
                    icon = com.belderex.R.drawable.ball
                    // For example, homeTeamGoals 2 and awayTeamGoals 1 give "2:1 | " followed by
                    // the formatted minute.
                    minute = "${detail.homeTeamGoals}:${detail.awayTeamGoals} | $minute"
                }
                4 -> {
                    // Card drawables are shown without a tint, so their own colours appear.
                    this.icon.imageTintList = null
                    icon = com.belderex.R.drawable.ic_card_red
                }
                3 -> {
                    this.icon.imageTintList = null
                    icon = com.belderex.R.drawable.ic_card_yellow_red
                }
                2 -> {
                    this.icon.imageTintList = null
                    icon = com.belderex.R.drawable.ic_card_yellow
                }
                else -> {
                    minute = ""
                }
            }
            // Coil loads the chosen drawable resource into the ImageView asynchronously. The view
            // is made visible right away, not when loading finishes.
            Coil.imageLoader(this.icon.context).enqueue(
                ImageRequest.Builder(this.icon.context)
                    .data(icon)
                    .target(this.icon)
                    .build()
            )
            this.icon.visibility = View.VISIBLE
            description = minute
        } else {
            // INVISIBLE keeps the icon's space, so the row's layout does not shift for events
            // without an icon.
            this.icon.visibility = View.INVISIBLE
        }
        title.text = detail.eventText
        // The description is empty for every type outside 1 to 4.
        this.description.text = description
    }
}
