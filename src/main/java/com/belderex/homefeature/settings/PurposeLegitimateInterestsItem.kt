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
 * Displays the purpose legitimate interests section within the debug consent settings.
 *
 * @property state A state holder for the [ConsentData] model, which provides the
 * purpose legitimate interests value to be displayed.
 */
class  PurposeLegitimateInterestsItem(private val state: State<ConsentData>) {

    /**
     * Renders the purpose legitimate interests item within the settings list.
     *
     * The label and the value are styled with different colors.
     *
     * @param scope The [LazyItemScope] of the list item.
     */
    @Composable
    fun renderPurposeLegitimateInterests(scope: LazyItemScope) = with(scope) {
            // The padding is the same as on the other consent rows so the list lines up.
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        // The newline after the key name puts the value below it rather than
                        // beside it.
                        append("IABTCF_PurposeLegitimateInterests:\n")
                    }
                    withStyle(SpanStyle(color = CyreZaTheme.colors.textPrimary)) {
                        // This row recomposes whenever state receives a new ConsentData, because
                        // state.value is read during composition.
                        append(
                            state.value.purposeLegitimateInterests.toString()
                        )
                    }
                },
                Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
            )
    }
}
