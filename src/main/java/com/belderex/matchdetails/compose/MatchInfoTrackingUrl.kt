package com.belderex.matchdetails.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyreza.core.match.ui.model.TrackingUrlData
import com.belderex.ui.basics.WithinBounds
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
fun MatchInfoTrackingUrl(
    trackingUrlData: TrackingUrlData,
    model: UniversalListViewModel = hiltViewModel()
) {
    WithinBounds(Modifier, 1.dp) {
        val context = LocalContext.current
        // The tracking WebViews live as long as this card and are destroyed with it.
        val webViews = remember { mutableListOf<WebView>() }
        DisposableEffect(Unit) {
            onDispose { webViews.forEach { it.destroy() } }
        }
        // Keyed on trackingUrlData.id, so the effect restarts only when that key changes, not on
        // every recomposition.
        LaunchedEffect(trackingUrlData.id) {
            // Each tracking URL set is loaded only once per key
            val urlKey = "URL_${trackingUrlData.id}"
            // The seen flag lives in the view model, so a URL set already handled is skipped when
            // this composable is composed again.
            if (!model.isSeenItem(urlKey)) {
                for (url in trackingUrlData.urls) {
                    with(WebView(context)) {
                        webViews.add(this)
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {}
                        loadUrl(url)
                    }
                }
                // Marked seen once every URL has been handed to loadUrl, without waiting for pages
                // to finish.
                model.addSeenItem(urlKey)
            }
        }
    }
}
