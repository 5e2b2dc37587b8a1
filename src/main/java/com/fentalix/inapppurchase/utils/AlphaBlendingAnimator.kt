package com.fentalix.inapppurchase.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This [PageIndicatorAnimator] changes the alpha between two views; therefore the alpha of the
 * selected view will be set to [maxAlpha] while the alpha of the next view will be set to
 * [minAlpha].
 *
 * @param minAlpha Minimum value of the alpha change (default = 0.25f)
 * @param maxAlpha Maximum value of the alpha change (default =  1f)
 */
class AlphaBlendingAnimator(
        private val minAlpha: Float = 0.25f,
        private val maxAlpha: Float = 1f
) : PageIndicatorAnimator {
    private var selectedPosition: Int =
            -1

    /**
     * The first index is the adapter position of an attached item view; each further index selects
     * a child of the previous view. For example, [2, 0] gives the first child of the item at
     * position 2. The result is null if any step is missing.
     */
    private fun getNestedChild(layoutManager: RecyclerView.LayoutManager, indices: List<Int>): View? {
        val child = layoutManager.findViewByPosition(indices[0])
        return if (child != null && indices.size != 1)
            getNestedChild(child, indices.drop(1))
        else
            child
    }

    /**
     * indices must not be empty, because last() throws on an empty list. This returns null when an
     * intermediate view is not a ViewGroup.
     */
    private fun getNestedChild(view: View, indices: List<Int>): View? {
        if (view !is ViewGroup)
            return null

        var viewGroup: ViewGroup = view

        for (i in indices.dropLast(1)) {
            val currentCHild = viewGroup.getChildAt(i)
            if (currentCHild == null || currentCHild !is ViewGroup) {
                return null
            }
            viewGroup = currentCHild
        }

        return viewGroup.getChildAt(indices.last())
    }

    override fun onPageSelected(layoutManager: RecyclerView.LayoutManager, position: Int) {
        // A value of -1 means no page has been selected yet, so there is no previous view to dim.
        if (selectedPosition != -1) {
            getNestedChild(layoutManager, listOf(selectedPosition, 0))?.apply {
                alpha = minAlpha
            }
        }

        getNestedChild(layoutManager, listOf(position, 0))?.apply {
            alpha = maxAlpha
        }

        selectedPosition = position
    }

    override fun onPageScrolled(
            layoutManager: RecyclerView.LayoutManager,
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        // This holds the next item's width plus its start and end margins. It stays 0 when there
        // is no next item, so the scroll offset below is then 0.
        var leftViewWidthWMargins = 0
        if (position + 1 < layoutManager.itemCount) {
            layoutManager.findViewByPosition(position + 1)?.let { rightView ->
                val marginLayoutParams = rightView.layoutParams as RecyclerView.LayoutParams
                leftViewWidthWMargins = marginLayoutParams.width + marginLayoutParams.marginStart + marginLayoutParams.marginEnd

                getNestedChild(rightView, listOf(0))?.apply {
                    // The two alphas cross-fade. With the defaults at offset 0.5, both are 0.25 +
                    // 0.75 * 0.5 = 0.625.
                    alpha = minAlpha + (maxAlpha - minAlpha) * positionOffset
                }
            }
        }

        getNestedChild(layoutManager, listOf(position, 0))?.apply {
            alpha = minAlpha + (maxAlpha - minAlpha) * (1 - positionOffset)
        }

        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position, -(positionOffset * leftViewWidthWMargins).toInt())
    }

    /**
     * Bound items start dimmed, except the selected one, which is shown at maxAlpha.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            getNestedChild(this, listOf(0))?.apply {
                alpha = if (position == selectedPosition) maxAlpha else minAlpha
            }
        }
    }
}
