/*
 * Converts a dp count to whole pixels with the composition's density, rounding to nearest, and
 * builds a default Dimens.
 */
package com.cyreza.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun dpToPx(dp: Int): Int {
    return LocalDensity.current.run { dp.dp.toPx().roundToInt() }
}

fun createDimens(): Dimens {
    return Dimens()
}
