// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call, no MRAID bridge behind them.
package com.melnoto.sdk.mapping

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** The close control of an MRAID ad. */
open class CloseButton(context: Context) : TextView(context) {
    init {
        text = "\u2715"
        gravity = Gravity.CENTER
        contentDescription = "Close"
    }
}

/** Close control shown as a cross. */
class ImageCloseButton(context: Context) : CloseButton(context)

/** Close control shown as text. */
class TextCloseButton(context: Context) : CloseButton(context) {
    init {
        text = "Close"
    }
}

/** Close control at the bottom. */
class BottomCloseButton(context: Context) : CloseButton(context) {
    init {
        text = "Close"
    }
}

/** Which close control to show: switchMap[0] is 1 (cross), 2 (text) or 3 (bottom). */
object CloseButtonSettings {
    @JvmField val switchMap: IntArray = intArrayOf(1)
}
