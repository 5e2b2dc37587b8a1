package com.melnoto.sdk.mraid

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Returning true from onScroll consumes every scroll, so a detector using this listener swallows
 * all scroll gestures.
 */
class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Consumes every scroll gesture.
     *
     * @param e1 Initial motion event, if known.
     * @param e2 Current motion event.
     * @param distanceX Horizontal scroll distance.
     * @param distanceY Vertical scroll distance.
     * @return `true` to consume the scroll event.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }
}
