/*
 * Shows a news article in a full-screen web view under an app bar titled with the provider and
 * tinted with the given color, which falls back to the theme's primary color. Tapping refresh
 * emits on a shared flow. Once the web view exists, a coroutine collects that flow, sets the
 * loading flag and reloads the URL, and the page-finished and error callbacks clear the flag
 * again. Each resume reports the article opening through the view model's analytics.
 */
package com.belderex.newsfeature.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toColorOrFallback
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.old_universal_list.news.trackNewsArticleOpened
import com.cyreza.core.webview.compose.CyreZaWebView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Composable
fun NewsArticleWebView(
    url: String,
    index: Int,
    provider: String,
    color: String,
    controller: NavController = getLocalNavigationController().current.navController,
    model: NewsArticleWebViewViewModel = hiltViewModel()
) {
    // Drives the refresh action's spinner. It stays true from a reload request until the page
    // finishes loading or fails.
    var isLoading by remember { mutableStateOf(false) }
    // Each emission triggers a reload of the article in the web view
    val reloadRequests = remember {
        // Has no replay or buffer, so a tap made before the web view starts collecting is dropped
        // rather than queued.
        MutableSharedFlow<Unit>()
    }
    val scope = rememberCoroutineScope()

    // Fires on every resume, so coming back to this screen tracks the opening again.
    ComposeLifecycle(onResume = {
        trackNewsArticleOpened(model.analytics, provider, index)
    })

    Scaffold(
        topBar = {
            CyreZaAppBar(
                navController = controller,
                title = provider,
                actions = {
                    RefreshAction(refreshing = isLoading, onClick = {
                        scope.launch {
                            // The emit call is suspending, so it must run inside the composition's
                            // scope.
                            reloadRequests.emit(Unit)
                        }
                    })
                },
                showBackButton = true,
                backgroundColor = color.toColorOrFallback(CyreZaTheme.colors.primary)
            )
        },
        content = {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(it)) {
                CyreZaWebView(url = url,
                    onCreated = {
                        val webview = this
                        scope.launch {
                            // The collection never completes on its own and lasts until the
                            // composition's scope is cancelled.
                            reloadRequests.collect {
                                isLoading = true
                                // Reloads the original article URL, not whatever page the user has
                                // navigated to inside the web view.
                                webview.loadUrl(url)
                            }
                        }
                    },
                    onPageFinished = { _, _ ->
                        isLoading = false
                    },
                    onReceivedError = { _, _, _ ->
                        isLoading = false
                    })
            }
        }
    )
}
