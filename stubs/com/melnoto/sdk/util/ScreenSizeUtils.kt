// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call, no MRAID bridge behind them.
package com.melnoto.sdk.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point

/** Screen size in pixels. */
object ScreenSizeUtils {
    @JvmStatic fun getScreenSize(context: Context?): Point {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
