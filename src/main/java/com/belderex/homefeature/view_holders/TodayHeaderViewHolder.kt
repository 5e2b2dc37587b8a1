/*
 * Binds a collapsible section header in a RecyclerView. bind sets the title, shows or hides the
 * live indicator, animates the expand icon, tints it from the current theme and attaches the click
 * and long-click listeners. The icon's tag records which transition last played, and the title's
 * tag counts long presses.
 */
package com.belderex.homefeature.view_holders

import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.util.ui.HeaderTextView
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R
import com.belderex.models.Theme

class TodayHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: HeaderTextView = itemView.findViewById(R.id.header_title)
    private val liveIndicator: CardView = itemView.findViewById(R.id.live_indicator)
    private val expandButton: View = itemView.findViewById(R.id.expand_button)
    private val expandIcon: ImageView = itemView.findViewById(R.id.expand_icon)

    /**
     * Holds the last bound title so it can be read from outside; empty until bind runs.
     */
    var name: String = ""

    fun bind(title: String, headerExpanded: Boolean, showLiveIndicator:Boolean, onclick: () -> Unit) {
        name = title
        titleView.text = title

        liveIndicator.visibility = if (showLiveIndicator) View.VISIBLE else View.GONE

        if (headerExpanded) {
            // The transition replays only when the state changes. The done branch leaves the tag
            // as it is, so repeated binds in the same state keep playing the settled drawable.
            if (expandIcon.tag != R.drawable.animated_collapse) {
                expandIcon.setBackgroundResource(R.drawable.animated_collapse)
                (expandIcon.background as AnimatedVectorDrawable).start()
                expandIcon.tag = R.drawable.animated_collapse
            } else {
                expandIcon.setBackgroundResource(R.drawable.animated_collapse_done)
                (expandIcon.background as AnimatedVectorDrawable).start()
            }

        } else {
            if (expandIcon.tag != R.drawable.animated_expand) {
                expandIcon.setBackgroundResource(R.drawable.animated_expand)
                (expandIcon.background as AnimatedVectorDrawable).start()
                expandIcon.tag = R.drawable.animated_expand
            } else {
                expandIcon.setBackgroundResource(R.drawable.animated_expand_done)
                (expandIcon.background as AnimatedVectorDrawable).start()
            }
        }

        val theme: Theme? = AppModule.themeRepo.getTheme().value
        // If there is no theme value yet, the tint is left untouched. A recycled holder therefore
        // keeps the previous item's tint.
        if (theme != null) {
            val accent = getHigherContrastColor(theme, itemView.context)
            expandIcon.backgroundTintList = ColorStateList.valueOf(accent)
        }

        expandButton.setOnClickListener { onclick() }

        // Long presses are counted in the title's tag: a null or non-Int tag becomes 0, and each
        // later press adds one. The press that finds 5 (the seventh from an unset tag) plays the
        // extra animation and resets the count. It also clears the icon tag, so the next bind
        // replays a full transition.
        titleView.setOnLongClickListener { v ->
            when (v.tag) {
                5 -> {
                    expandIcon.setBackgroundResource(R.drawable.animated_expand_extra)
                    (expandIcon.background as AnimatedVectorDrawable).start()
                    expandIcon.tag = null
                    v.tag = 0
                }
                is Int -> v.tag = v.tag as Int + 1
                else -> v.tag = 0
            }

            // Returning false leaves the long click unconsumed.
            false
        }
    }

}
