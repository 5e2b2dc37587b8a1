// Stand-in: view helpers of the io.fenteno paywall SDK that its partial tree lacks (the SDK is not served):
// called members only.
package io.fenteno.views

import android.graphics.Color
import android.view.View
import kotlin.math.roundToInt

/** Whether the view lays out right to left. */
fun View.isRightToLeft(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

/** dp to pixels with the view's display density. */
fun View.px(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/** The colour a "#RRGGBB" or "#AARRGGBB" string names, or [defaultColor] when it names none. */
fun parseColor(color: String, defaultColor: Int): Int = runCatching { Color.parseColor(color) }.getOrDefault(defaultColor)
