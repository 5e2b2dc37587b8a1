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
 * Displays the publisher legitimate interests section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * publisher legitimate interests value to be displayed.
 */
class PublisherLegitimateInterestsItem(private val state: State<ConsentData>) {
    /**
     * Renders the publisher legitimate interests item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderPublisherLegitimateInterests(scope: LazyItemScope) = with(scope) {
            // Label and value share a single Text, so they wrap and scroll together as one list
            // row. The padding matches the other consent rows.
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        // The key name ends in a newline, which moves the value onto the next line
                        // under the label.
                        append("IABTCF_PublisherLegitimateInterests:\n")
                    }
                    withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                        // Because state.value is read inside composition, a change to the
                        // ConsentData held in state redraws this row.
                        append(
                            state.value.publisherLegitimateInterests.toString()
                        )
                    }
                },
                Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
            )
    }
}
