/*
 * Renders a global ad's HTML in a WebView inside a FrameLayout, or reuses a frame the caller
 * already holds. The HTML comes from the composable String.prepareHtml, which reads screen,
 * network and theme values from composition locals and forwards them, with the view model's
 * services, to the shared prepareHtml overload. A newly built frame is handed out through
 * onFrameLoaded so the caller can pass it back as view on later compositions. When a page load
 * finishes an impression is reported, and links the page opens are sent to an external activity
 * and, once that starts, reported as a click.
 */
package com.belderex.ui.global_ads

import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.base.util.ui.cleanup
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.ui.composition_locals.LocalInternetInfo
import com.belderex.ui.composition_locals.LocalScreenWidth
import com.belderex.ui.list_items.ads.colorToHex
import com.belderex.ui.list_items.ads.prepareHtml
import com.belderex.ui.universal_list.UniversalListViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toArgbInt

@Composable
internal fun GlobalAdWebView(
    ad: GlobalAdState,
    view: View?,
    onFrameLoaded: (View) -> Unit,
    trackImpression: (GlobalAdState) -> Unit,
    trackClick: (GlobalAdState) -> Unit
) {
    val internetInfo = LocalInternetInfo.current
    // Remembered on first composition, so it keeps the connection info and clock time of that
    // moment; it only feeds the debug string below.
    var networkChangeTimeStamp by remember {
        mutableStateOf("$internetInfo - ${System.currentTimeMillis()} - ")
    }
    val viewModel: UniversalListViewModel = hiltViewModel()
    // Null when the ad has no model or script, and then nothing is rendered. It is recomputed on
    // every recomposition, but AndroidView runs factory only when its node is first created and
    // there is no update block, so a later html value does not reload an existing page.
    val html = ad.model?.script?.prepareHtml(
        viewModel.consentManager,
        viewModel.adjustService,
        viewModel.externalDeviceIdManager,
        viewModel.themeRepository,
        viewModel.sharedPreferences,
        viewModel.environmentProfilesRepository
    )

    if (html != null) {
        AndroidView(
            factory = { context ->
                if (view != null) {
                    // A frame from an earlier onFrameLoaded call is reused after the shared
                    // cleanup extension, so the ad is not loaded a second time.
                    view.cleanup()
                    return@AndroidView view

                } else {
                    val frameLayout = FrameLayout(context)
                    val webView = WebView(context)
                    webView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Debug message, built but not logged
                    "$networkChangeTimeStamp ${ad.model!!.type} LOADING - [ad_event]"
                    // html is non-null only when ad.model and its script were non-null, so the
                    // ad.model!! calls here cannot throw; a null baseUrl falls back to
                    // about:blank.
                    webView.loadDataWithBaseURL(
                        ad.model!!.baseUrl ?: "about:blank",
                        html,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    webView.settings.javaScriptEnabled = true
                    // Color(0) is ARGB zero, a fully transparent background.
                    webView.setBackgroundColor(Color(0).toArgbInt())
                    // Pages marked data-scroll="0" cannot scroll: the listener consumes only
                    // ACTION_MOVE events, so drags are swallowed while taps still reach the page
                    // and its links.
                    if (html.contains("data-scroll=\"0\"")) {
                        webView.isScrollContainer = false
                        webView.setOnTouchListener { _, motionEvent ->
                            motionEvent.action == MotionEvent.ACTION_MOVE
                        }
                    }
                    webView.webChromeClient = WebChromeClient()

                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Every onPageFinished call reports an impression, so a page that
                            // finishes loading more than once reports more than once.
                            trackImpression(ad)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest,
                        ): Boolean {
                            // Each navigation the page requests opens the URL with an ACTION_VIEW
                            // intent from the frame's context; trackClick runs only if
                            // startActivity returns, and any exception, such as no app handling
                            // the URL, goes to Crashlytics instead of crashing.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, request.url)
                                frameLayout.context.startActivity(intent)

                                trackClick(ad)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            // Returning true stops the WebView from loading the URL itself, even
                            // when no activity was started.
                            return true
                        }
                    }

                    frameLayout.addView(webView)
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The caller gets the new frame before AndroidView does, so it can supply it
                    // as view next time.
                    onFrameLoaded(frameLayout)
                    frameLayout
                }
            }
        )
    }

}

/**
 * Composable only because it reads LocalInternetInfo, LocalScreenWidth and the theme background
 * from the composition, so it must be called from composable code such as GlobalAdWebView.
 * LocalScreenWidth.current fills two consecutive arguments, the background goes in as a hex string
 * from colorToHex, and the six services are forwarded unchanged.
 */
@Composable
fun String.prepareHtml(
    consentManager: SourcePointConsentManager,
    adjustService: AdjustService,
    externalDeviceIdManager: ExternalDeviceIdManager,
    themeRepository: ThemeRepository,
    sharedPreferences: SharedPreferences,
    environmentProfilesRepository: EnvironmentProfilesRepository
): String {
    return prepareHtml(
        LocalInternetInfo.current,
        LocalScreenWidth.current,
        LocalScreenWidth.current,
        colorToHex(CyreZaTheme.colors.background),
        consentManager,
        adjustService,
        externalDeviceIdManager,
        themeRepository,
        sharedPreferences,
        environmentProfilesRepository
    )
}
