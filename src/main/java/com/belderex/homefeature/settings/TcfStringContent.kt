/*
 * Displays the TCF string held in the shared ConsentData State as a labelled Text, which
 * recomposes whenever that State receives a new value.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal class TcfStringContent(private val state: State<ConsentData>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TcfStringItem()
    }

    @Composable
    private fun TcfStringItem() {
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 4.dp),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colors.primary,
                    )
                ) {
                    // The label ends in a newline, so the string starts on its own line and wraps
                    // within the 20.dp side padding.
                    append("IABTCF_TCString:\n")
                }
                withStyle(
                    style = SpanStyle(
                        color = CyreZaTheme.colors.textSecondary
                    )
                ) {
                    // The string is appended as it is, in the secondary text colour. Nothing here
                    // shortens or reformats it.
                    append(state.value.tcfString)
                }
            },
        )
    }
}
