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

/**
 * Displays the purpose consents section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * purpose consents value to be displayed.
 */
class  PurposeConsentsItem(private val state: State<ConsentData>) {

    /**
     * Renders the purpose consents item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderPurposeConsents(scope: LazyItemScope) = with(scope) {
            // Rendering label and value as one annotated string keeps them in a single row. Only
            // the span colors differ.
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        // The label is the IAB TCF key name. The newline separates it from the
                        // value.
                        append("IABTCF_PurposeConsents:\n")
                    }
                    withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                        // Reading state.value in composition makes this row follow the current
                        // purpose consents whenever the state changes.
                        append(
                            state.value.purposeConsents.toString()
                        )
                    }
                },
                Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
            )

    }
}
