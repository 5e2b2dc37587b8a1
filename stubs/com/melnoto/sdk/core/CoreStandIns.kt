// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain, no network: every ad request answers "no fill".
package com.melnoto.sdk.core

import android.content.res.Resources
import java.util.TimerTask
import kotlin.math.roundToInt

/** Supplies the tag that Logger2 prefixes to a message. */
fun interface LogTag {
    fun getTag(): String
}

/** How a signal collection round ended. */
enum class CompletionStatus { SUCCESS, ALL_DONE, TIMEOUT, FAILED }

/** Fires the scheduled action's timeout. */
class TimeoutTask(private val action: ScheduledAction) : TimerTask() {
    override fun run() {
        action.onComplete(CompletionStatus.TIMEOUT)
    }
}

/** dp to pixel conversion with the system display density. */
object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
