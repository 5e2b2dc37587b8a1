/*
 * Shows the consentSettings code from the shared ConsentData State as one styled line, followed by
 * a greyed, bracketed plain-language reading of that code. The reading comes from a fixed lookup
 * of three codes, with one fallback text for every other value.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal class ConsentSettingsContent(
    private val state: State<ConsentData>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ConsentSettingsItem()
    }

    @Composable
    private fun ConsentSettingsItem() {
        // The three spans join into one Text, so the label, the code and its explanation wrap
        // together as a single paragraph.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 4.dp),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colors.primary,
                    )
                ) {
                    append("Consent Settings: ")
                }
                withStyle(
                    style = SpanStyle(color = CyreZaTheme.colors.textSecondary)
                ) {
                    append(state.value.consentSettings)
                }
                // The explanation uses grey at 56% alpha so it reads as secondary to the code
                // itself.
                withStyle(
                    style = SpanStyle(
                        color = Color.Gray.copy(alpha = .56f)
                    )
                ) {
                    // Matching is an exact string comparison. A code such as "G111" gets its own
                    // text, while any value not listed falls to the else branch, including a
                    // listed code written in different case.
                    val explanation = when (state.value.consentSettings) {
                        "G101" -> "Google Analytics has consent, Google Ads does not."
                        "G111" -> "Both Google Ads and Google Analytics have consent."
                        "G110" -> "Google Ads has consent, Google Analytics does not."
                        else -> "No consent has been granted."
                    }
                    append(" ($explanation)")
                }
            },
        )
    }
}
