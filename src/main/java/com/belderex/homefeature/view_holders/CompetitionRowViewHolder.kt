/*
 * Binds one competition row and moves its trailing controls among three group states: EDIT shows a
 * drag handle and a remove icon, FAVORITE slides both controls out, and DEFAULT shows a filled or
 * outlined favorite icon. bind stores the row index first because expand and collapse read it to
 * stagger their transition lengths. Dragging starts by handing this holder to the optional reorder
 * callback on touch-down. Favorite changes go through the click listener. Icon placement is
 * animated by swapping ConstraintSet anchors inside a delayed transition.
 */
package com.belderex.homefeature.view_holders

import android.content.res.ColorStateList
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.ui.getHigherContrastColor
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.CompetitionGroupAdapter.Companion.CompetitionGroupState
import com.belderex.homefeature.adapters.OnCompetitionReordered
import com.belderex.homefeature.listener.OnCompetitionClickListener
import com.belderex.models.coredata.Competition

class CompetitionRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val competitionName = itemView.findViewById<TextView>(R.id.competition_name)!!
    private val competitionLogo = itemView.findViewById<ImageView>(R.id.competition_logo)!!
    private val roundName = itemView.findViewById<TextView>(R.id.competition_round)!!
    private val dragIcon = itemView.findViewById<ImageView>(R.id.competition_drag_handle)!!
    private val trailingIcon = itemView.findViewById<ImageView>(R.id.competition_favorite_icon)!!
    private val container = itemView.findViewById<ConstraintLayout>(R.id.competition_row_container)!!

    /**
     * Row position from the last bind; transitions last 200 + index × 20 ms, so index 5 gives 300
     * ms and lower rows finish later.
     */
    private var index = 0

    fun bind(
        competition: Competition,
        listener: OnCompetitionClickListener,
        state: CompetitionGroupState,
        isFavorite: Boolean,
        customizer: OnCompetitionReordered?,
        index: Int
    ) {
        this.index = index
        competitionName.text = competition.name
        roundName.text = competition.roundTitle
        // The logo URL is built from the competition id and a resource string; a placeholder shows
        // until the image loads, then it crossfades in.
        competitionLogo.loadWithCaution(
            Constants.getCompetitionIconUrl(
                competition.id, 64, itemView.context.resources
                    .getString(com.belderex.R.string.needs_inverted_images)
            )
        ) {
            placeholder(com.belderex.R.drawable.logo_placeholder)
            crossfade(true)
        }
        // This default row click is replaced with an empty handler in EDIT, so taps on the row do
        // nothing while editing.
        itemView.setOnClickListener { listener.onCompetitionClicked(competition) }
        itemView.contentDescription = competition.name
        when (state) {
            CompetitionGroupState.EDIT -> {
                dragIcon.visibility = View.VISIBLE
                // Returning true consumes every touch on the handle; only ACTION_DOWN starts a
                // drag, and with no customizer nothing happens.
                dragIcon.setOnTouchListener { view, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) customizer?.startDrag(
                        this
                    )
                    true
                }
                trailingIcon.visibility = View.VISIBLE
                trailingIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, com.belderex.R.drawable.ic_remove_favorite
                    )
                )
                // In edit mode the remove icon calls the same toggle callback as the favorite icon
                // does in DEFAULT.
                trailingIcon.setOnClickListener {
                    listener.toggleFavoriteCompetition(
                        competition
                    )
                }
                trailingIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context, com.belderex.R.color.divider_text_color
                    )
                )
                expand()
                itemView.setOnClickListener {}
            }
            // Only the trailing click is cleared and the controls slide out; visibility, drawable
            // and tint keep their previous values.
            CompetitionGroupState.FAVORITE -> {
                trailingIcon.setOnClickListener(null)
                collapse()
            }
            // No expand or collapse is called here, so the icons keep whatever anchors the
            // previous bind left.
            CompetitionGroupState.DEFAULT -> {
                dragIcon.visibility = View.GONE
                trailingIcon.visibility = View.VISIBLE
                trailingIcon.setImageDrawable(
                    if (isFavorite) ContextCompat.getDrawable(
                        itemView.context, com.belderex.R.drawable.ic_favorite_solid
                    )
                    else ContextCompat.getDrawable(
                        itemView.context, com.belderex.R.drawable.ic_favorite_outline
                    )
                )
                trailingIcon.setOnClickListener { listener.toggleFavoriteCompetition(competition) }
                // Without a theme value the tint falls back to the divider text colour.
                val color = (AppModule.themeRepo.getTheme().value)?.let { getHigherContrastColor(
                    it, itemView.context
                ) }
                trailingIcon.imageTintList = ColorStateList.valueOf(
                    color ?: ContextCompat.getColor(
                        itemView.context, com.belderex.R.color.divider_text_color
                    )
                )
            }
        }
    }

    /**
     * Pins the drag handle to the parent start and the trailing icon to the parent end, so both
     * sit inside the row. beginDelayedTransition must run before applyTo, or the change jumps
     * instead of animating.
     */
    private fun expand() {
        val transition = AutoTransition()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = (200 + index * 20).toLong()
        TransitionManager.beginDelayedTransition(container, transition)
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        // The opposite anchors are cleared first; otherwise each icon would stay constrained on
        // both sides.
        constraintSet.clear(trailingIcon.id, ConstraintSet.START)
        constraintSet.clear(dragIcon.id, ConstraintSet.END)
        constraintSet.connect(
            trailingIcon.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            dragIcon.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.applyTo(container)
    }

    /**
     * Mirrors expand: the trailing icon's start goes to the parent end and the handle's end goes
     * to the parent start. This places both just outside the row's edges, so they slide out of
     * view.
     */
    private fun collapse() {
        val transition = AutoTransition()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = (200 + index * 20).toLong()
        TransitionManager.beginDelayedTransition(container, transition)
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.clear(trailingIcon.id, ConstraintSet.END)
        constraintSet.clear(dragIcon.id, ConstraintSet.START)
        constraintSet.connect(
            trailingIcon.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            dragIcon.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.applyTo(container)
    }
}
