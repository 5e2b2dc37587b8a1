/*
 * Holds one composable lambda that draws the "CyreZa" wordmark through TextWithStroke:
 * primary-coloured 24sp titleLarge text on a 9f onPrimary outline.
 */
package com.belderex.ui.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

object ComposableSingletonsCupAppBarLogoKt {
    /**
     * Because it is a val on an object, every caller shares this one lambda instance.
     */
    val cyreZaLogo: @Composable () -> Unit = {
        with(CyreZaTheme.typography) {
            TextWithStroke(
                text = "CyreZa",
                textStyle = titleLarge.copy(
                    color = CyreZaTheme.colors.primary,
                    fontSize = 24.sp,
                    lineHeight = 34.sp
                ),
                strokeWidth = 9f,
                color = CyreZaTheme.colors.onPrimary
            )
        }
    }
}
