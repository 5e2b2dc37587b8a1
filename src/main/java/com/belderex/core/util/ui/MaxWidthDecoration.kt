package com.belderex.core.util.ui

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A class which can be assigned to a RecyclerView to set a max width for the elements.
 * @param pixelSize the spacing wanted between every element in dp, default value is 0
 * @param maxWidthSp the max width wanted for the content in sp, default value is 560
 */
class MaxWidthDecoration(private val pixelSize: Int = 0, private val maxWidthSp: Int = 560)
    : RecyclerView.ItemDecoration() {

    var useHalfVerticalMargins = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
    {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val displayMetrics = view.resources.displayMetrics
        // maxWidthSp is scaled like text: 560 sp at scaledDensity 2.0 is 1120 px, and a 1440 px
        // parent then gets a margin of 160. A narrower parent gives a negative margin, so the
        // pixel spacing is used instead.
        val maxWidth = maxWidthSp * displayMetrics.scaledDensity

        // Side margin that centers the content when the parent is wider than the max width
        val margin = ((parent.width - maxWidth).toInt()) / 2

        // pixelSize is scaled by density: 8 at density 2.0 gives 16 px.
        val pixelInDp = (pixelSize * displayMetrics.density).toInt()

        // When no holder is found for the position, the else branch below applies.
        val viewHolder = parent.findViewHolderForAdapterPosition(position)

        when (viewHolder) {
            is UnconstrainedViewHolder -> {
                Log.d("HOME_", viewHolder.toString())
                // The view holder applies the horizontal padding itself
                viewHolder.onCalculatePadding(if (margin <= 0) pixelInDp else margin)
            }
            is GridItemViewHolder -> {
                // With a 1440 px parent and a 1120 px max width, 3 columns are 373 px each.
                val width = minOf(parent.width, maxWidth.toInt())
                val columnWidth = width / viewHolder.columnCount

                if (margin > 0) {

                    // Only the spaces between the columns are taken from the column width
                    view.layoutParams.width = columnWidth -
                            ((viewHolder.columnCount - 1) * pixelInDp / viewHolder.columnCount )

                } else {

                    // The outer spacing and half of the spacing between the columns
                    // are taken from the column width
                    view.layoutParams.width = columnWidth -
                            (pixelInDp * (1f + (viewHolder.columnCount - 1) * 0.5f)).toInt()

                }



                // Uses a third of the parent width whatever the column count: 373 - (480 - 160) =
                // 53 in the example above.
                val marginCorrection =
                    columnWidth - ((parent.width / 3) - margin)

                // The left offset depends on the position of the view within its row
                when (viewHolder.gridIndex) {
                    // Views with a gridIndex above 2 get no left offset.
                    0 -> outRect.left = if (margin <= 0) pixelInDp else margin
                    1 -> {
                        val correction = if (viewHolder.columnCount == 2) 0 else marginCorrection + 1
                        outRect.left = pixelInDp / 2 - correction
                    }
                    2 -> outRect.left =  (marginCorrection + pixelInDp / viewHolder.columnCount)
                }
                // Vertical margins are half of the spacing so that the grid
                // always has the same amount of space between each view
                outRect.top = pixelInDp / 2
                outRect.bottom = pixelInDp / 2
            }
            else -> {

                // top and bottom
                if (useHalfVerticalMargins) {
                    outRect.top = pixelInDp / 2
                    outRect.bottom = pixelInDp / 2
                } else if (position == 0) {
                    outRect.bottom = pixelInDp
                    outRect.top = pixelInDp
                } else {
                    outRect.bottom = pixelInDp
                }

                // Left and right
                if (margin > 0) {
                    outRect.left = margin
                    outRect.right = margin
                } else {
                    outRect.left = pixelInDp
                    outRect.right = pixelInDp
                }
            }
        }
    }
}
