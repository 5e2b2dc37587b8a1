/*
 * Renders one lazy-list row that shows the nonPersonalizedAds value from ConsentData after a label
 * in the Material primary colour. Unlike the Adjust status row, the value is always drawn in the
 * theme's success colour, whatever it holds.
 */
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

@Composable
internal fun LazyItemScope.NonPersonalizedAdsItem(
    state: State<ConsentData>
) {
    Text(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colors.primary,
                )
            ) {
                append("Non Personalized Ads: ")
            }
            withStyle(
                style = SpanStyle(
                    color = CyreZaTheme.colors.successColor,
                )
            ) {
                // The value is appended as it stands, with no mapping to words. Reading
                // state.value here makes the row recompose when the consent state changes.
                append(state.value.nonPersonalizedAds)
            }
        }
    )
}
