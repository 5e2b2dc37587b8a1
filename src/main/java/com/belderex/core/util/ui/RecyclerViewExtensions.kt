/*
 * Extensions that start custom smooth scrolls through the RecyclerView's layout manager and change
 * its touch slop through reflection. Both scroll helpers do nothing when no layout manager is set.
 */
package com.belderex.core.util.ui

import android.util.DisplayMetrics
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.ceil

/**
 * A function that scrolls to the top of the recyclerView
 */
fun RecyclerView.scrollToTop() {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        // The speed is 4 ms per inch divided by densityDpi, for example 4 / 480 ms per pixel at
        // 480 dpi.
        private val MILLISECONDS_PER_INCH = 4f

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return displayMetrics?.let {
                MILLISECONDS_PER_INCH / it.densityDpi
            } ?: run {
                super.calculateSpeedPerPixel(displayMetrics)
            }
        }

        override fun calculateTimeForDeceleration(dx: Int): Int {
            val s = calculateTimeForScrolling(dx)
            // The deceleration time is the scroll time divided by 0.05 and rounded up, so a 2 ms
            // scroll decelerates over 40 ms.
            return ceil(s / 0.05).toInt()
        }
    }
    smoothScroller.targetPosition = 0
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * A function that scrolls to the desired position of the recyclerView
 */
fun RecyclerView.smoothScrollTo(position: Int) {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.increaseDragSensitivity() = try {
    // mTouchSlop is private, so it is set via reflection
    val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    mTouchSlopField.isAccessible = true

    // A drag only starts after the finger moves four times the device's scaled touch slop. Any
    // failure, such as the field not existing, is recorded to Crashlytics and the function returns
    // normally.
    mTouchSlopField.set(this, ViewConfiguration.get(context).scaledTouchSlop * 4)
} catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
}
