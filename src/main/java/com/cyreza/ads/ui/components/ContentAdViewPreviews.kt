/*
 * Compose previews render ContentAdView in its Initial and Loading cache states, both at 300 by
 * 250 with 16 top and bottom margins. A further preview shows a full-width Placeholder with label
 * text.
 */
package com.cyreza.ads.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.cyreza.ads.ui.model.ContentAdCache
import com.cyreza.ads.ui.model.ContentAdUIState

@Preview
@Composable
private fun initialStatePreview() {
    ContentAdView(
        state = ContentAdUIState(
            adCache = ContentAdCache.Initial,
            width = 300,
            height = 250,
            marginTop = 16,
            marginBottom = 16
        )
    )
}

@Preview
@Composable
private fun loadingStatePreview() {
    // Same sizes as the initial preview, so any visual difference comes only from the Loading
    // cache state.
    ContentAdView(
        state = ContentAdUIState(
            adCache = ContentAdCache.Loading,
            width = 300,
            height = 250,
            marginTop = 16,
            marginBottom = 16
        )
    )
}

@Preview
@Composable
private fun gravitePreview() {
    Placeholder(
        modifier = Modifier.fillMaxWidth(),
        text = "GraviteAd"
    )
}
