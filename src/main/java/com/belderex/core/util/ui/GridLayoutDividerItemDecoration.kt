/*
 * Draws divider drawables between the cells of a grid RecyclerView and reserves space for them.
 * getItemOffsets reserves gaps for each item from its adapter position: the width of
 * horizontalDivider separates columns, and the height of verticalDivider separates rows. onDraw
 * runs before the items are drawn, so both dividers are painted beneath the item views into those
 * gaps, one column at a time and one row at a time.
 */
package com.belderex.core.util.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds margins to for all columns and rows of a grid layout
 */
class GridLayoutDividerItemDecoration(
    private val horizontalDivider: Drawable, private val verticalDivider: Drawable,
    private val numColumns: Int
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawHorizontalDividers(c, parent)
        drawVerticalDividers(c, parent)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The column is the adapter position modulo numColumns, which must be above zero. With 3
        // columns, position 4 is column 1 and gets a left gap, while position 3 is column 0 and
        // gets a right gap instead.
        val column: Int = parent.getChildAdapterPosition(view) % numColumns
        if (column != 0) {
            outRect.left = horizontalDivider.intrinsicWidth
        } else {
            outRect.right = horizontalDivider.intrinsicWidth
        }
        // Every item after the first row, such as position 3 and above with 3 columns, gets a top
        // gap as tall as verticalDivider.
        if (parent.getChildAdapterPosition(view) >= numColumns) {
            outRect.top = verticalDivider.intrinsicHeight
        }
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView?) {
        if (parent == null) return
        val dividerLeft: Int = parent.paddingTop
        val dividerRight: Int = parent.height.minus(parent.paddingBottom)
        // Draws a strip as wide as horizontalDivider just right of each of the first children,
        // spanning the parent's height inside its padding. dividerLeft holds the top edge and
        // dividerTop holds the left edge.
        for (i in 0..numColumns) {
            val child: View = parent.getChildAt(i) ?: continue
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val dividerTop: Int = child.right + params.rightMargin
            val dividerBottom: Int = dividerTop + horizontalDivider.intrinsicWidth
            horizontalDivider.setBounds(dividerTop, dividerLeft, dividerBottom, dividerRight)
            horizontalDivider.draw(canvas)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView?) {
        if (parent == null) return
        val dividerLeft: Int = parent.paddingLeft
        val dividerRight: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        // With 3 columns, 6 children give a rowCount of 1, so children 0 and 3 get a divider below
        // them. With 7 children the rowCount is 2, which adds child 6.
        val rowCount: Int =
            if (childCount % numColumns == 0) (childCount / numColumns) - 1
            else childCount / numColumns
        for (i in 0..rowCount) {
            val child: View = parent.getChildAt((i * numColumns)) ?: continue
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val dividerTop: Int = child.bottom + params.bottomMargin
            val dividerBottom: Int = dividerTop + verticalDivider.intrinsicHeight
            verticalDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            verticalDivider.draw(canvas)
        }
    }
}
