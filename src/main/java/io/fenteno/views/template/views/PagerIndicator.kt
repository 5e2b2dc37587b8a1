/*
 * Draws a centered row of page dots for a RecyclerView pager and fills the dot at currentItem with
 * the selected paint. setRecyclerView attaches a scroll listener. When scrolling settles, the
 * listener asks the SnapHelper for the snapped view and turns its adapter position into
 * currentItem, which redraws the view. setPageCount sets how many dots exist and resizes the view.
 * onDraw shows nothing until a pager is attached.
 */
package io.fenteno.views.template.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.fenteno.views.isRightToLeft
import io.fenteno.views.px
import kotlin.math.max
import kotlin.math.min

internal class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val unselectedPaint = Paint()
    private val selectedPaint: Paint
    private val callback: RecyclerView.OnScrollListener
    private var count = 0
    private var desiredRadius = 0
    private var snapHelper: SnapHelper? = null
    /**
     * Setting this always redraws; an index outside 0 until count leaves every dot unselected.
     */
    var currentItem = 0
        set(value) {
            field = value
            invalidate()
        }
    var bounds: Rect = Rect()
    private var pager: RecyclerView? = null

    init {
        unselectedPaint.color = Color.LTGRAY
        unselectedPaint.style = Paint.Style.FILL_AND_STROKE
        unselectedPaint.isAntiAlias = true
        selectedPaint = Paint()
        selectedPaint.color = Color.WHITE
        selectedPaint.style = Paint.Style.FILL_AND_STROKE
        selectedPaint.isAntiAlias = true
        callback = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so the dot changes once the snap settles rather
                // than during a drag. Nothing updates unless setSnapHelper was called. In
                // right-to-left layouts the position is mirrored: with 5 pages, snapped position 1
                // gives currentItem 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper?.let { snapHelper ->
                        snapHelper.findSnapView(recyclerView.layoutManager)?.let {
                            val index =
                                recyclerView.layoutManager?.getPosition(it) ?: 0
                            val pageCount = recyclerView.adapter?.itemCount ?: 1
                            currentItem = if (isRightToLeft()) pageCount - 1 - index else index
                        }
                    }
                }
            }
        }
    }

    private fun drawDots(canvas: Canvas, count: Int, currentItem: Int) {
        // Dots are centered in the canvas clip rect; padding does not shift them.
        canvas.getClipBounds(bounds)
       val cx = bounds.centerX().toFloat()
        val cy = bounds.centerY().toFloat()
        // The first center sits (2·count − 2)·r left of center, and each step is 4r (a diameter
        // plus an equal gap), so the row is symmetric. Example: count 5 and r 8 put the centers at
        // cx−64, −32, 0, +32 and +64.
        var dotX = cx - (count * desiredRadius + (count - 1) * desiredRadius) + desiredRadius
        for (i in 0 until count) {
            val paint =
                if (i == currentItem) selectedPaint else unselectedPaint
            canvas.drawCircle(dotX, cy, desiredRadius.toFloat(), paint)
            dotX += 4f * desiredRadius
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The layout editor preview shows five dots with the third selected, since no pager exists
        // there.
        if (isInEditMode) {
            drawDots(canvas, 5, 2)
            return
        }
        if (pager != null) drawDots(canvas, count, currentItem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The radius is set here, so dots drawn before the first measure have radius 0. The
        // desired width is the row of dots with their one-diameter gaps plus padding (one dot
        // while there are no pages). Example: count 5, r 8 gives 144 plus padding.
        desiredRadius = px(4)
        var desiredWidth = (4 * max(count, 1) - 2) * desiredRadius + paddingLeft + paddingRight
        var desiredHeight = 2 * desiredRadius + paddingTop + paddingBottom
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        desiredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            else -> desiredWidth
        }
        desiredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            else -> desiredHeight
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Takes effect on the next redraw; this does not invalidate.
     */
    fun setSelectedColor(color: Int) {
        selectedPaint.color = color
    }

    fun setUnselectedColor(color: Int) {
        unselectedPaint.color = color
    }

    /**
     * Selection resets to the first page, which is the last index in right-to-left layouts.
     * requestLayout is needed because the measured width depends on count.
     */
    fun setPageCount(count: Int) {
        this.count = count
        currentItem = if (isRightToLeft()) count - 1 else 0
        requestLayout()
        invalidate()
    }

    fun setRecyclerView(pager: RecyclerView) {
        this.pager = pager
        pager?.addOnScrollListener(callback)
    }

    fun setSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
    }
}
