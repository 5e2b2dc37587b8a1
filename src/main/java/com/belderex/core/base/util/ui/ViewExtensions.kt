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
