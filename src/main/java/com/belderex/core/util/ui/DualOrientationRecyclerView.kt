package com.belderex.core.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Only intercepts a move gesture when the layout manager can scroll in the gesture's dominant
 * direction, so swipes in the other direction are left to the children.
 * While [scrolling] is set, an ACTION_DOWN is handed to the superclass as an ACTION_UP.
 */
class DualOrientationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    private var scrolling = false
    private var block = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.onInterceptTouchEvent(e)

        var pass = true


        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                // While scrolling is set, a copy of the down event is turned into an up, so the
                // superclass ends its gesture and the event passed to the children keeps
                // ACTION_DOWN.
                if (scrolling){
                    val obtained = MotionEvent.obtain(e)
                    obtained.action = MotionEvent.ACTION_UP
                    return super.onInterceptTouchEvent(obtained)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = e.x
                val y = e.y
                pass = when {
                    // Vertical wins only when |dy| > |dx|. Ties count as horizontal, e.g. dx = 10,
                    // dy = 10.
                    abs(y - lastY) > abs(x - lastX) ->
                        layoutManager!!.canScrollVertically()
                    else -> layoutManager!!.canScrollHorizontally()
                }
            }
            MotionEvent.ACTION_UP -> {
                block = false
            }
        }

        // Returning false without calling super leaves the move with the children.
        return if (pass)
            super.onInterceptTouchEvent(e)
        else
            false
    }


}
