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
 * Displays the vendor consents section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * vendor consents value to be displayed.
 */
class VendorConsentsItem(private val state: State<ConsentData>) {

    /**
     * Renders the vendor consents item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderVendorConsents(scope: LazyItemScope) = with(scope) {
        Text(
            buildAnnotatedString {
                // The key label uses the theme's primary color so it stands apart from the value
                // span below it.
                withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                    // The label is the IAB TCF key name. The trailing newline puts the value on
                    // its own line.
                    append("IABTCF_VendorConsents:\n")
                }
                withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                    // Reading state.value during composition subscribes this item, so any new
                    // ConsentData redraws it.
                    append(
                        state.value.vendorConsents.toString()
                    )
                }
            },
            Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
        )

    }
}
