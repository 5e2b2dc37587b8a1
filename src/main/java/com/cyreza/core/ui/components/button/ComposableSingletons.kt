/*
 * Keeps ready-made composable lambdas as properties of one object, so each lambda is built once
 * and the same instance is returned on every read. Each button lambda calls a button composable
 * with fixed text and, for CustomButton, a fixed style, state and size, with an empty click
 * action. The last lambda draws a 24 dp tinted icon picked by an expanded flag.
 */
package com.cyreza.core.ui.components.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.belderex.core.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal object ComposableSingletons {
    /**
     * SmallButton gets only its text, so every other parameter keeps its default.
     */
    val lambda_1: @Composable () -> Unit = {
        SmallButton(
            text = "Cancel"
        )
    }

    /**
     * CustomTextButton likewise gets only its text.
     */
    val lambda_2: @Composable () -> Unit = {
        CustomTextButton(
            text = "Cancel"
        )
    }

    /**
     * This lambda and the next three all use FILLED and SMALL and differ only in state: ENABLED,
     * SELECTED, DISABLED, then SECONDARY.
     */
    val getLambda_3: @Composable () -> Unit = {
        CustomButton(
            text = "Click Me",
            style = ButtonStyle.FILLED,
            state = ButtonState.ENABLED,
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }

    val getLambda_4: @Composable () -> Unit = {
        CustomButton(
            text = "Click Me",
            style = ButtonStyle.FILLED,
            state = ButtonState.SELECTED,
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }

    val getLambda_5: @Composable () -> Unit = {
        CustomButton(
            text = "Click Me",
            style = ButtonStyle.FILLED,
            state = ButtonState.DISABLED,
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }

    val getLambda_6: @Composable () -> Unit = {
        CustomButton(
            text = "Click Me",
            style = ButtonStyle.FILLED,
            state = ButtonState.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }

    /**
     * Matches the ENABLED filled case except for the TEXT style, so the style is the only change.
     */
    val getLambda_7: @Composable () -> Unit = {
        CustomButton(
            text = "Click Me",
            style = ButtonStyle.TEXT,
            state = ButtonState.ENABLED,
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }

    // Icon shown inside the expand/collapse button, switching with the expanded state
    val getLambda_8: @Composable AnimatedContentScope.(isExpanded: Boolean) -> Unit =
        { isExpanded ->
            Image(
                painter = rememberAsyncImagePainter(
                    if (isExpanded) R.drawable.ic_expanded else R.drawable.ic_collapsed
                ),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.onSurface)
            )
        }
}
