package com.cyreza.core.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's dimension set made by [createDimens]: [size] is the small inline icon size (premium badge). */
class Dimens(val size: Dp = 16.dp) {
    /** The same inline icon size under the name the old list cards read. */
    val iconSize: Dp get() = size
}
