/*
 * Renders one lazy-list row that reports whether Adjust is on, as annotated text made of a label
 * in the Material primary colour followed by ON or OFF in a theme colour. Reading state.value
 * inside the composable makes the row recompose whenever the ConsentData state changes.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
internal fun LazyItemScope.AdjustStatusItem(
    state: State<ConsentData>
) {
    Text(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primary,
                )
            ) {
                append("Adjust Status: ")
            }
            withStyle(
                style = SpanStyle(
                    color = if (state.value.isAdjustOn) {
                        CyreZaTheme.colors.successColor
                    } else {
                        CyreZaTheme.colors.errorColor
                    },
                )
            ) {
                append(if (state.value.isAdjustOn) "ON" else "OFF")
            }
        }
    )
}
