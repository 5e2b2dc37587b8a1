package com.belderex.core.base.util.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun View.removeFromParent() {
    if (parent != null) {
        (parent as ViewGroup).removeView(this)
    }
}

fun View.toBitmap(): Bitmap? {
    if (measuredWidth <= 0 || measuredHeight <= 0) return null
    
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    try {
        draw(canvas)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    return bitmap
}

/**
 * Empties an ad container, so a new ad can be put in.
 */
fun clearViews(container: ViewGroup) {
    container.removeAllViews()
}

/**
 * Detaches a cached view from its old parent, so it can be shown again elsewhere.
 */
fun View.cleanup() {
    removeFromParent()
}

/**
 * A box width that grows with the text: [base] fits [baseChars] characters at font scale 1;
 * longer texts and larger fonts widen it proportionally.
 */
fun scaledWidth(base: androidx.compose.ui.unit.Dp, baseChars: Int, chars: Int, fontScale: Float): androidx.compose.ui.unit.Dp =
    base * (maxOf(chars, baseChars).toFloat() / baseChars) * maxOf(fontScale, 1f)

/**
 * A box height that grows with the system font scale (never below [base]).
 */
fun scaledHeight(base: androidx.compose.ui.unit.Dp, fontScale: Float = 1f): androidx.compose.ui.unit.Dp =
    base * maxOf(fontScale, 1f)
