/*
 * Holds ready-made composable lambdas that each call one UI component from this package with fixed
 * sample arguments, grouped into one nested object per component. Each lambda is a val, so it is
 * built once, when its object is first used, and the same instance is returned on every access.
 * The SimpleListItem lambdas that take slot content read a sibling val as that slot. The lambdas
 * share no mutable state, and they need no particular order of use.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    object GridKt {
        /**
         * Box with a bare Modifier and an empty body, so it has no size of its own and draws
         * nothing visible.
         */
        val `lambda-1`: @Composable () -> Unit = { ->
            Box(modifier = Modifier) {}
        }
    }

    object LargeButtonKt {
        /**
         * The pair differs only in enabled, which gives the default and the disabled state of
         * LargeButton.
         */
        val `lambda-1`: @Composable () -> Unit = { ->
            LargeButton(title = "Click Me", onClick = {})
        }

        val `lambda-2`: @Composable () -> Unit = { ->
            LargeButton(title = "Click Me", enabled = false, onClick = {})
        }
    }

    object SimpleListItemKt {
        /**
         * Empty body that renders nothing.
         */
        val `lambda-1`: @Composable () -> Unit = { }

        val `lambda-2`: @Composable () -> Unit = { ->
            SimpleListItem(title = "This is a title")
        }

        val `lambda-3`: @Composable () -> Unit = { ->
            SimpleListItem(
                title = "This is a title",
                subtitle = "And this is the subtitle"
            )
        }

        /**
         * A 27.dp black square that lambda-5 passes as leadingContent; lambda-6 and lambda-8 are
         * separate copies of it for lambda-7 and lambda-9.
         */
        val `lambda-4`: @Composable () -> Unit = { ->
            Box(modifier = Modifier.size(27.dp).background(Color.Black))
        }

        val `lambda-5`: @Composable () -> Unit = { ->
            SimpleListItem(
                title = "This is a title",
                leadingContent = `lambda-4`
            )
        }

        val `lambda-6`: @Composable () -> Unit = { ->
            Box(modifier = Modifier.size(27.dp).background(Color.Black))
        }

        val `lambda-7`: @Composable () -> Unit = { ->
            SimpleListItem(
                title = "This is a title",
                subtitle = "And this is the subtitle",
                leadingContent = `lambda-6`
            )
        }

        val `lambda-8`: @Composable () -> Unit = { ->
            Box(modifier = Modifier.size(27.dp).background(Color.Black))
        }

        val `lambda-9`: @Composable () -> Unit = { ->
            SimpleListItem(
                title = "This is a title",
                subtitle = "And this is the subtitle",
                trailingContent = `lambda-8`
            )
        }

        /**
         * Passes enabled = true explicitly and no slot content.
         */
        val `lambda-10`: @Composable () -> Unit = { ->
            SimpleListItem(
                title = "This is a title",
                subtitle = "And this is the subtitle",
                enabled = true
            )
        }
    }

    object SmallTitleKt {
        val `lambda-1`: @Composable () -> Unit = { ->
            androidx.compose.material.Text(text = "This is some text")
        }
    }

    object TextButtonKt {
        /**
         * Gives no onClick, so TextButton's default for that parameter applies, unlike lambda-2.
         */
        val `lambda-1`: @Composable () -> Unit = { ->
            TextButton(text = "Click Me")
        }

        val `lambda-2`: @Composable () -> Unit = { ->
            TextButton(
                text = "Click Me",
                onClick = {}
            )
        }
    }

    object CyreZaSnackbarKt {
        val `lambda-1`: @Composable () -> Unit = { }
    }

    object CyreZaTabKt {
        /**
         * These two differ only in selected, which shows both states of the tab.
         */
        val `lambda-1`: @Composable () -> Unit = { ->
            CyreZaTab(
                selected = false,
                onClick = {},
                text = "News"
            )
        }

        val `lambda-2`: @Composable () -> Unit = { ->
            CyreZaTab(
                selected = true,
                onClick = {},
                text = "News"
            )
        }
    }

    object CyreZaTabRowKt {
        /**
         * size(0.dp) gives zero width and height, so the white background covers no pixels.
         */
        val `lambda-1`: @Composable () -> Unit = { ->
            Box(modifier = Modifier.size(0.dp).background(Color.White))
        }
    }
}
