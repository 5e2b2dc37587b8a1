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
 * Displays the vendor legitimate interests section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * vendor legitimate interests value to be displayed.
 */
class VendorLegitimateInterestsItem(private val state: State<ConsentData>) {

    /**
     * Renders the vendor legitimate interests item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderVendorLegitimateInterests(scope: LazyItemScope) = with(scope) {
           Text(
               buildAnnotatedString {
                   // Primary color marks the key label. The body color on the next span keeps the
                   // two parts visually distinct in one Text.
                   withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                       // Without the trailing newline, the value would run straight on from the
                       // label on the same line.
                       append("IABTCF_VendorLegitimateInterests:\n")
                   }
                   withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                       // Reading state.value here ties this row to the shared state, so it
                       // recomposes whenever the consent data changes.
                       append(
                           state.value.vendorLegitimateInterests.toString()
                       )
                   }
               },
               Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
           )
    }
}
