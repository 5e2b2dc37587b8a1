/*
 * Shows a read-only debug panel of four consent and subscription flags held in a Compose State. A
 * padded, full-width row splits into two equal-width columns, and each column stacks two label and
 * value lines. Labels use the surface text colour and values use the secondary text colour. Each
 * value is read from state.value during composition, so the panel recomposes when that State
 * changes.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The State is untyped, so its value must be a ConsentData whenever the panel renders; otherwise
 * each cast throws ClassCastException.
 */
internal class ConsentStatusItem(
    private val state: State<*>
) {
    @Composable
    fun LazyItemScope.renderConsentStatus() {
        // fillMaxWidth lets the two weight(1f) columns share the whole row. For example, on a 400
        // dp screen with 20 dp padding on each side, each column gets 180 dp.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The left column holds the two consent choices.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Label and value are two spans of one annotated string, so they stay on one line
                // with separate colours. The 1 dp bottom padding spaces the stacked lines.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                            append("isAcceptAllConsent: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            // The Boolean is printed with toString, giving true or false.
                            append((state.value as ConsentData).isAcceptAllConsent.toString())
                        }
                    },
                    modifier = Modifier.padding(bottom = 1.dp)
                )

                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                            append("isRejectAllConsent: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            append((state.value as ConsentData).isRejectAllConsent.toString())
                        }
                    },
                    modifier = Modifier.padding(bottom = 1.dp)
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // In the right column, the label isUserPremium shows the isActivePremium field,
                // and the line below it, isUserPure, shows isActivePure.
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                            append("isUserPremium: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            append((state.value as ConsentData).isActivePremium.toString())
                        }
                    },
                    modifier = Modifier.padding(bottom = 1.dp)
                )

                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface)) {
                            append("isUserPure: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            append((state.value as ConsentData).isActivePure.toString())
                        }
                    },
                    modifier = Modifier.padding(bottom = 1.dp)
                )
            }
        }
    }
}
