/*
 * Renders one global ad as an HTML banner inside a full-width box tinted by the current theme. The
 * ad's markup, with its placeholders replaced, is loaded into a fixed-size web view centered in
 * the box. When the page finishes loading, the caller gets an Impression intent. When a link is
 * tapped, the caller gets a Click intent. Once the ad has been composed while visible, it keeps
 * showing.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyreza.ads.ui.util.openLinkInBrowser
import com.cyreza.ads.ui.util.replaceAdTagPlaceholders
import com.cyreza.core.ui.components.selectByTheme
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.webview.compose.CyreZaWebView

@Composable
fun GlobalAdView(
    state: GlobalAdUiState.Ad,
    visible: Boolean,
    onGlobalAdIntent: (GlobalAdIntent) -> Unit,
) {
    // The box spans the full width even when the banner is narrower, so the theme-selected color
    // fills the sides, with Transparent as the fallback color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                selectByTheme(state.backgroundColorLight, state.backgroundColorDark)
                    .toColorOrFallback(Color.Transparent)
            ),
    ) {
        // Once shown, the ad stays visible even if `visible` turns false later
        var isAdVisible by remember { mutableStateOf(visible) }
        when {
            visible || isAdVisible -> {
                // Latches the flag for later recompositions. For example, if visible goes true and
                // then false, isAdVisible is already true, so the web view stays.
                LaunchedEffect(Unit) { isAdVisible = true }

                CyreZaWebView(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(state.height.dp)
                        .width(state.width.dp),
                    html = state.html.replaceAdTagPlaceholders(),
                    onPageFinished = { _, _ ->
                        onGlobalAdIntent(GlobalAdIntent.Impression(state))
                    },
                    shouldOverrideUrl = { view, request ->
                        val url = request?.url
                        if (url != null && view != null) {
                            // Every tapped URL is handled here and the lambda returns true, so the
                            // web view itself never navigates. The Click intent is sent from the
                            // callback passed to openLinkInBrowser.
                            view.openLinkInBrowser(url) {
                                onGlobalAdIntent(GlobalAdIntent.Click(state))
                            }
                        }
                        true
                    },
                )
            }
        }
    }
}
