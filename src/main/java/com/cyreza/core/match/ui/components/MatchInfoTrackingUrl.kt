/*
 * Fires each tracking URL of a state by loading it in a WebView that is never shown, and then
 * reports the state's trackingUrlKey through onIntent. The created WebViews are kept in a
 * remembered list and destroyed when the composable leaves composition.
 */
package com.cyreza.core.match.ui.components

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.cyreza.core.universallist.ui.model.TrackMatchInfoUrl
import com.cyreza.core.match.ui.model.MatchInfoUiState

@Composable
internal fun MatchInfoTrackingUrl(
    state: MatchInfoUiState,
    onIntent: (TrackMatchInfoUrl) -> Unit,
) {
    val context = LocalContext.current
    val webViews = remember { mutableListOf<WebView>() }
    DisposableEffect(Unit) {
        onDispose {
            webViews.forEach { it.destroy() }
            webViews.clear()
        }
    }
    // The effect is keyed on state, so it reruns for every new state value, and wasTracked stops a
    // state that was already reported from firing again.
    LaunchedEffect(state) {
        if (!state.wasTracked) {
            // Each tracking URL is fired by loading it in an off-screen WebView
            state.trackingUrlData.urls.forEach { regularUrl ->
                WebView(context).apply {
                    webViews.add(this)
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {}
                    loadUrl(regularUrl)
                }
            }
            // The key is still reported when the URL list is empty.
            onIntent(TrackMatchInfoUrl(state.trackingUrlKey))
        }
    }
}
