/*
 * Switches a table row between a compact layout that shows the team name and an expanded one that
 * shows extra stats. It does this by fading the team name, sliding the games-played column left by
 * an offset and fading the stats in. expand and collapse first cancel view animations, then either
 * set the end state at once or chain animations through listeners, with every timing a fraction of
 * the duration passed in. calcOffsetOfPlayedGamesView supplies the offset, and hasRoomForGoals
 * estimates whether the row is wide enough.
 */
package com.belderex.core.util

import android.animation.Animator
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ExpandTableUtils {

    /**
     * Default duration in milliseconds; each step's timing is a fraction of it.
     */
    const val DURATION = 300L

    /**
     * teamNameView may be null, and then every team name step is skipped in both directions.
     */
    data class ExpandTableViews(
        val teamNameView: View?,
        val gamesPlayedView: View,
        val expandedStatsView: View,
        val wonView: View,
        val drawView: View,
        val lostView: View,
        val goalsView: View
    )

    private fun spToPx(context: Context, sp: Float): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
    )

    private fun dpToPx(context: Context, dp: Float): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
    )

    private fun cancelViewAnimations(views: ExpandTableViews) {
        views.teamNameView?.animation?.cancel()
        views.gamesPlayedView.animation?.cancel()
        views.expandedStatsView.animation?.cancel()
    }

    /**
     * Fixed space is 2 + 8×2 + 24×2 + 16 = 82 dp, and the expanded columns need 3×25 + 56 = 131 sp
     * plus 24 dp. At density and font scale 1, this is true only when x exceeds 237 px. Before
     * layout x is 0, so the result is false.
     */
    fun hasRoomForGoals(goalDifferenceView: View, context: Context): Boolean {
        // goal difference start position
        val startPosition = goalDifferenceView.x

        // width taken up before the goal difference
        val separatorWidth = dpToPx(context, 2f)
        val marginLeftWidth = dpToPx(context, 8f)
        val wldWidth = spToPx(context, 25f) * 3
        val marginBetweenWidth = dpToPx(context, 8f)
        val marginRightWidth = dpToPx(context, 16f)
        val teamNameWidth = spToPx(context, 56f)
        val endPosition = (separatorWidth + (marginLeftWidth * 2) + (dpToPx(context, 24f) * 2) + marginRightWidth)

        // check if the remaining space fits the expanded stats
        return startPosition - endPosition > wldWidth + teamNameWidth + marginBetweenWidth * 3
    }

    fun calcOffsetOfPlayedGamesView(expandedStatsView: View): Float {
        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the width the content wants,
        // whatever the parent's size.
        expandedStatsView.measure(0, 0)

        // The stats view must have ConstraintLayout params, or this cast throws.
        val layoutParams = expandedStatsView.layoutParams as ConstraintLayout.LayoutParams
        return layoutParams.marginEnd + expandedStatsView.measuredWidth.toFloat()
    }

    /**
     * Animated, with 300 ms: the team name fades out over 150 ms. Meanwhile the column waits 120
     * ms and slides over 90 ms. The stats then wait 60 ms and fade in over 60 ms, finishing near
     * 330 ms.
     */
    fun expand(views: ExpandTableViews, offset: Float, duration: Long, animated: Boolean) {
        cancelViewAnimations(views)

        // This path sets the expanded state at once: visibility, stats alpha and column offset.
        if (!animated) {
            views.teamNameView?.visibility = View.INVISIBLE
            views.expandedStatsView.alpha = 1f
            views.gamesPlayedView.translationX = -offset
            views.expandedStatsView.visibility = View.VISIBLE
        } else {
            views.teamNameView?.animate()
                ?.alpha(0f)
                ?.setDuration((duration * 0.5f).toLong())
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The !! holds because the ?. chain attaches this listener only when
                        // teamNameView is non-null.
                        views.teamNameView!!.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animation?.removeAllListeners()
                    }
                })?.start()

            views.gamesPlayedView.animate()
                .translationX(-offset)
                .setDuration((duration * 0.3f).toLong())
                .setStartDelay((duration * 0.4f).toLong())
                .setListener(ExpandGamesPlayedListener(views, duration))
                .start()
        }
    }

    /**
     * Reverses expand. The stats fade out first, and only in that end callback do the team name
     * fade back and the column slide home.
     */
    fun collapse(views: ExpandTableViews, offset: Float, duration: Long, animated: Boolean) {
        cancelViewAnimations(views)

        if (!animated) {
            views.teamNameView?.alpha = 1f
            views.gamesPlayedView.translationX = 0f
            views.teamNameView?.visibility = View.VISIBLE
            views.expandedStatsView.visibility = View.INVISIBLE
        } else {
            views.expandedStatsView.animate()
                .alpha(0f)
                .setDuration((duration * 0.5f).toLong())
                .setStartDelay(0)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        views.expandedStatsView.visibility = View.INVISIBLE
                        views.teamNameView?.let { teamName ->
                            teamName.visibility = View.VISIBLE
                            // With 300 ms, after the 150 ms stats fade, the team name waits 60 ms
                            // and fades in over 90 ms, while the column slides back over 90 ms.
                            teamName.animate()
                                    .alpha(1f)
                                    .setDuration((duration * 0.3f).toLong())
                                    .setStartDelay((duration * 0.2f).toLong())
                                    .setListener(null)
                                    .start()
                        }
                        // A view's ViewPropertyAnimator keeps its start delay and listener between
                        // runs. Without resetting them here, the slide back would wait 0.4 of the
                        // duration, and ExpandGamesPlayedListener from expand would show the stats
                        // again when it ends.
                        views.gamesPlayedView.animate()
                                .translationX(0f)
                                .setDuration((duration * 0.3f).toLong())
                                .setStartDelay(0)
                                .setListener(null)
                                .start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animation?.removeAllListeners()
                    }
                }).start()
        }
    }

    /**
     * The last expand step: when the column slide ends, the stats become visible and fade to full
     * opacity.
     */
    private class ExpandGamesPlayedListener(private val views : ExpandTableViews, private val duration : Long) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            views.expandedStatsView.visibility = View.VISIBLE
            views.expandedStatsView.animate()
                    .alpha(1f)
                    .setDuration((duration * 0.2f).toLong())
                    .setStartDelay((duration * 0.2f).toLong())
                    .setListener(null)
                    .start()
        }

        override fun onAnimationCancel(animation: Animator) {
            animation?.removeAllListeners()
        }
    }
}
