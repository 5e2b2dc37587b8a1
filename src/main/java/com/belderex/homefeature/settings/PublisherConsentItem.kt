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
 * Displays the publisher consent section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * publisher consent value to be displayed.
 */
class PublisherConsentItem(private val state: State<ConsentData>) {

    /**
     * Renders the publisher consent item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderPublisherConsent(scope: LazyItemScope) = with(scope) {
        // One Text holds both label and value. It uses 20 dp horizontal and 4 dp vertical padding,
        // the same as its sibling consent rows.
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                    // The label is the IAB TCF key name, so it can be compared directly with the
                    // stored key.
                    append("IABTCF_PublisherConsent:\n")
                }
                withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                    // The value is read from the current ConsentData on each recomposition, not
                    // captured once.
                    append(
                        state.value.publisherConsent.toString()
                    )
                }
            },
            Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
        )
    }
}
