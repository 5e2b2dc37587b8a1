/*
 * Holds fixed composable lambdas in nested objects, one for each title component, so each lambda
 * is a single shared instance instead of being rebuilt on every composition. Some lambdas draw 24
 * dp icons tinted from theme colors. Others compose a whole title component with sample text and
 * pass sibling lambdas in as its slot content.
 */
package com.cyreza.core.ui.components.title

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belderex.core.R
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Composable lambdas used by the title components and their previews.
 */
object ComposableSingletons {
    object LargeTitleKt {
        val lambda1: @Composable () -> Unit = {}

        val lambda2: @Composable () -> Unit = {}

        /**
         * Trailing slot content for the sample title built in lambda4.
         */
        val lambda3: @Composable () -> Unit = {
            Text(text = "Hey")
        }

        /**
         * Reads lambda3 inside its body, so the value is fetched when this runs in composition,
         * after the object has set every property; declaration order does not matter.
         */
        val lambda4: @Composable () -> Unit = {
            LargeTitle(
                title = "Large Title",
                trailing = lambda3
            )
        }
    }

    object CustomLargeTitleKt {
        val lambda1: @Composable () -> Unit = {}

        val lambda2: @Composable () -> Unit = {}

        /**
         * Indicator icon tinted with the theme's primary color; lambda4 has the same shape with
         * the secondary drawable and secondary tint.
         */
        val lambda3: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_live),
                contentDescription = "is Live",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.primary)
            )
        }

        val lambda4: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_live_secondary),
                contentDescription = "is Live",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.secondary)
            )
        }

        /**
         * Uses lambda3 as the indicator slot and lambda4 as the trailing slot, fetched at
         * composition time like in LargeTitleKt.
         */
        val lambda5: @Composable () -> Unit = {
            CustomLargeTitle(
                title = "Large Title",
                indicator = lambda3,
                trailing = lambda4
            )
        }
    }

    object HeaderTitleKt {
        val lambda1: @Composable () -> Unit = {
            HeaderTitle(
                title = "Title"
            )
        }
    }

    object LargeTitleExpandToggleKt {
        /**
         * Its AnimatedVisibilityScope receiver means it can only be invoked where such a scope is
         * supplied, such as AnimatedVisibility content.
         */
        val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_live),
                contentDescription = "is Live",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(CyreZaTheme.colors.primary)
            )
        }

        /**
         * Builds the same state as lambda3 except for the fourth constructor argument, false here
         * and true there, so the pair shows both values of that flag; onIntent ignores every
         * intent.
         */
        val lambda2: @Composable () -> Unit = {
            LargeTitleExpandToggle(
                state = LargeTitleExpandToggleUIState(
                    "This is a Title",
                    false,
                    "",
                    false
                ),
                onIntent = {}
            )
        }

        val lambda3: @Composable () -> Unit = {
            LargeTitleExpandToggle(
                state = LargeTitleExpandToggleUIState(
                    "This is a Title",
                    false,
                    "",
                    true
                ),
                onIntent = {}
            )
        }
    }
}
