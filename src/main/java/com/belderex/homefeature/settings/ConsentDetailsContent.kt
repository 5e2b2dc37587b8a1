/*
 * Renders a two-column grid of labelled consent fields read from a shared State<ConsentData>. Each
 * line shows a field name in the primary colour, followed by the value's toString in the secondary
 * text colour. Reading state.value inside the composable ties this content to that State, so
 * Compose redraws the lines whenever the State gets a new ConsentData. Calling the instance with a
 * LazyItemScope runs ConsentDetailsItems, which does all the drawing.
 */
package com.belderex.homefeature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Holds only the State and keeps no copy of the data, so each composition shows whatever value the
 * State carries at that moment.
 */
internal class ConsentDetailsContent(
    private val state: State<ConsentData>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ConsentDetailsItems()
    }

    @Composable
    private fun ConsentDetailsItems() {
        // The 20.dp padding on each side comes out of the full width before the two columns share
        // what is left.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both columns have weight 1f, so they split the remaining width evenly, and long
            // values wrap within their own half.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // mapOf keeps insertion order, so lines appear top to bottom in the order written
                // here. The keys must stay distinct, because a repeated key would replace the
                // earlier entry and drop a line.
                mapOf(
                    "defaultConsent" to state.value.defaultConsent.toString(),
                    "consentedAll" to state.value.consentedAll.toString(),
                    "consentedToAny" to state.value.consentedToAny.toString(),
                    "rejectedLI" to state.value.rejectedLI.toString(),
                    "rejectedAny" to state.value.rejectedAny.toString(),
                    "applies" to state.value.applies.toString(),
                    "hasConsentData" to state.value.hasConsentData.toString()
                ).forEach { (k, v) ->
                    Text(modifier = Modifier.padding(bottom = 1.dp), text = buildAnnotatedString {
                        // Key and value are separate spans of one Text. For example, the field
                        // applies shows as "applies: " in the primary colour, followed by its
                        // value in the secondary text colour.
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.primary
                            )
                        ) {
                            append("$k: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            append(v)
                        }
                    })
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The second column repeats the first column's line format for seven more fields.
                mapOf(
                    "vendorListAdditions" to state.value.vendorListAdditions.toString(),
                    "legalBasisChanges" to state.value.legalBasisChanges.toString(),
                    "purposeConsent" to state.value.purposeConsent.toString(),
                    "vendorConsent" to state.value.vendorConsent.toString(),
                    "purposeLegInt" to state.value.purposeLegInt.toString(),
                    "vendorLegInt" to state.value.vendorLegInt.toString(),
                    "previousOptInAll" to state.value.previousOptInAll.toString()
                ).forEach { (k, v) ->
                    Text(modifier = Modifier.padding(bottom = 1.dp), text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.primary
                            )
                        ) {
                            append("$k: ")
                        }
                        withStyle(style = SpanStyle(color = CyreZaTheme.colors.textSecondary)) {
                            append(v)
                        }
                    })
                }
            }
        }
    }
}
