/*
 * Hosts a custom WebView subclass inside a full-size FrameLayout through Compose's AndroidView,
 * and exposes its page events as lambdas. The factory builds the view once and stores the WebView
 * in remembered state. Two effects read that state to reload content or reapply settings when
 * their keys change. In inspection mode a drawn placeholder takes the place of the whole view.
 */
package com.cyreza.core.webview.compose

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.webview.CyreZaWebViewConfig
import com.cyreza.core.webview.applyConfig
import com.cyreza.core.webview.loadUrlOrHtml
import com.cyreza.core.webview.view.CyreZaWebView

@Composable
public fun CyreZaWebView(
    modifier: Modifier = Modifier,
    url: String = "",
    html: String = "",
    config: CyreZaWebViewConfig = CyreZaWebViewConfig(),
    onCreated: WebView.() -> Unit = {},
    onPageStarted: (WebView, String) -> Unit = { _, _ -> },
    onPageFinished: (WebView, String) -> Unit = { _, _ -> },
    shouldOverrideUrl: (WebView, WebResourceRequest) -> Boolean = { _, _ -> false },
    onReceivedError: (WebView, WebResourceRequest, android.webkit.WebResourceError) -> Unit = { _, _, _ -> },
) {
    // This returns before any remember or effect runs, so no WebView is ever built in previews.
    if (LocalInspectionMode.current) {
        FakeWebView(modifier = modifier)
        return
    }
    // This starts as null and is filled by the factory. Effects read it once at launch and do
    // nothing if it is still null. Storing the WebView later does not relaunch them; only a change
    // to one of their keys does.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // This is keyed on url, html and baseUrl together. Changing any one of them, for example only
    // html, reruns loadUrlOrHtml with all three current values.
    LaunchedEffect(url, html, config.baseUrl) {
        webViewState.getWebView()?.let { webView ->
            webView.loadUrlOrHtml(url = url, html = html, baseUrl = config.baseUrl)
        }
    }
    // This relaunches whenever config is unequal to the previous key under equals, and then
    // reapplies the whole config rather than only the changed fields.
    LaunchedEffect(config) {
        webViewState.getWebView()?.applyConfig(config)
    }
    // The factory runs once per AndroidView; the client reads the latest callbacks through these
    // holders, so new lambdas given on recomposition reach it.
    val currentOnPageStarted = rememberUpdatedState(onPageStarted)
    val currentOnPageFinished = rememberUpdatedState(onPageFinished)
    val currentOnReceivedError = rememberUpdatedState(onReceivedError)
    val currentShouldOverrideUrl = rememberUpdatedState(shouldOverrideUrl)
    // onCreated is passed straight to the factory rather than through a holder. Only the lambda
    // from the first composition ever runs, and it runs once.
    AndroidView(
        factory = { context ->
            createWebViewLayout(
                onCreated = onCreated,
                onPageStarted = { view, url -> currentOnPageStarted.value(view, url) },
                onPageFinished = { view, url -> currentOnPageFinished.value(view, url) },
                onReceivedError = { view, request, error -> currentOnReceivedError.value(view, request, error) },
                shouldOverrideUrl = { view, request -> currentShouldOverrideUrl.value(view, request) },
                webViewState = webViewState,
                context = context,
            )
        },
        modifier = modifier,
    )
}

private fun MutableState<WebView?>.getWebView(): WebView? {
    return this.value
}

private fun MutableState<WebView?>.storeWebView(webView: WebView) {
    this.value = webView
}

/**
 * This returns the FrameLayout, which becomes the AndroidView's root view. The WebView fills it at
 * MATCH_PARENT in both directions.
 */
private fun createWebViewLayout(
    onCreated: WebView.() -> Unit,
    onPageStarted: (WebView, String) -> Unit,
    onPageFinished: (WebView, String) -> Unit,
    onReceivedError: (WebView, WebResourceRequest, android.webkit.WebResourceError) -> Unit,
    shouldOverrideUrl: (WebView, WebResourceRequest) -> Boolean,
    webViewState: MutableState<WebView?>,
    context: Context,
): FrameLayout {
    val framelayout = FrameLayout(context)
    framelayout.layoutParams =
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    // This resolves to the view class imported from the view package, not to the composable of the
    // same name, because it takes a Context.
    val webView = CyreZaWebView(context)
    webView.layoutParams =
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    framelayout.addView(webView)
    // Forwards the client callbacks to the composable's lambdas
    webView.webViewClient =
        object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStarted.invoke(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageFinished.invoke(view, url)
            }

            // This does not call super, so the caller's lambda alone decides. The default false
            // lets the WebView load the request itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return shouldOverrideUrl.invoke(view, request)
            }

            // WebView calls only this request-based overload on API 23 and above. The super call
            // runs before the lambda.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                onReceivedError.invoke(view, request, error)
            }
        }
    // This runs after the client is set, so the lambda can replace it. It also runs before the
    // WebView is published to state, so effects only ever see a customized view.
    onCreated(webView)
    // This publishes the view to getWebView, which the load and config effects read.
    webViewState.storeWebView(webView)
    return framelayout
}

// Placeholder drawn instead of a real WebView in inspection mode
@Composable
private fun FakeWebView(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .background(color = CyreZaTheme.colors.background)
                .clip(shape = RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The word is repeated 50 times and the text is rotated and scaled, so it overflows
            // the Box. The Box's clip then trims it to the placeholder's bounds. Its colour is
            // chosen by whether the theme is light.
            Text(
                text = "WebView,".repeat(50),
                modifier =
                    Modifier
                        .rotate(-10F)
                        .scale(1.4f),
                color =
                    if (CyreZaTheme.colors.isLight) {
                        Color(0xFFFFECA5)
                    } else {
                        Color(0xFFFACA20)
                    },
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
