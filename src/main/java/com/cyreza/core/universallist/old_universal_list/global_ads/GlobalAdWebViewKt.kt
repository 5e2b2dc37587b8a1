/*
 * Shows a banner ad's script as HTML in an Android WebView hosted inside a FrameLayout. The
 * script's template placeholders are filled from composition locals, the theme and services from
 * the list view model, and the page is loaded once when the view is first built. The built frame
 * is handed back through onFrameLoaded, so a caller can pass it in again as view and have it
 * reattached instead of rebuilt. Finished page loads are reported as impressions, and link taps
 * open outside the WebView and are reported as clicks.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.base.util.ui.removeFromParent
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.belderex.ui.list_items.ads.fillTemplatePlaceholders
import com.belderex.ui.list_items.ads.themeName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toArgbInt
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
fun GlobalAdWebView(
    ad: GlobalAdState,
    view: View?,
    onFrameLoaded: (View) -> Unit,
    trackImpression: (GlobalAdState) -> Unit,
    trackClick: (GlobalAdState) -> Unit,
) {
    val locale = java.util.Locale.getDefault()
    val logPrefix by remember { mutableStateOf("$locale - ${System.currentTimeMillis()} - ") }
    // The view model only supplies the dependencies that prepareHtml forwards to the placeholder
    // filler.
    val viewModel: UniversalListViewModel = hiltViewModel()
    // This is null when the ad has no banner or the banner has no script, and then nothing is
    // composed at all.
    val htmlDesign = ad.bannerAd?.script?.prepareHtml(
        viewModel.consentManager,
        viewModel.adjustService,
        viewModel.externalDeviceIdManager,
        viewModel.themeRepository,
        viewModel.sharedPreferences,
        viewModel.environmentProfilesRepository,
    )
    if (htmlDesign != null) {
        // Only a factory is given, so the HTML is used only when the view is created. Later
        // changes to ad or htmlDesign do not reload an existing view.
        AndroidView(
            factory = { context ->
                if (view != null) {
                    // Reuse the already loaded view, detached from its previous parent
                    view.removeFromParent()
                    view
                } else {
                    val frame = FrameLayout(context)
                    val webView = WebView(context)
                    webView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    val loadingMessage = "$logPrefix ${ad.bannerAd!!.type} LOADING - [ad_event]"
                    // A missing base URL falls back to about:blank. The !! calls rely on
                    // htmlDesign being non-null, which already required bannerAd to be present.
                    webView.loadDataWithBaseURL(
                        ad.bannerAd!!.baseUrl ?: "about:blank",
                        htmlDesign,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    webView.settings.javaScriptEnabled = true
                    webView.setBackgroundColor(Color(0).toArgbInt())
                    // Markup carrying data-scroll="0" opts out of scrolling. The touch listener
                    // returns true only for ACTION_MOVE, so drags are consumed while taps and
                    // other events still reach the page.
                    if (htmlDesign.contains("data-scroll=\"0\"")) {
                        webView.isScrollContainer = false
                        webView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
                    }
                    webView.webChromeClient = WebChromeClient()
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Called each time the WebView finishes loading a page, reporting an
                            // impression through the caller.
                            trackImpression(ad)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            // Every URL goes to an external ACTION_VIEW activity and true is
                            // returned, so the WebView never navigates itself. trackClick runs
                            // only if startActivity did not throw, for example when no app handles
                            // the link. In that case the exception is recorded to Crashlytics
                            // instead.
                            try {
                                frame.context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        request.url
                                    )
                                )
                                trackClick(ad)
                            } catch (e: java.lang.Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            return true
                        }
                    }
                    frame.addView(webView)
                    frame.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    // Hands the frame out before returning it, so the caller can keep it and
                    // supply it later as view.
                    onFrameLoaded(frame)
                    frame
                }

            },
        )
    }
}

/**
 * Must be called from composition because it reads the screen, competition and match composition
 * locals and the theme's dark-mode flag. These values and the passed services go to
 * fillTemplatePlaceholders, whose result is returned unchanged.
 */
@Composable
fun String.prepareHtml(
    consentManager: SourcePointConsentManager,
    adjustService: AdjustService,
    externalDeviceIdManager: ExternalDeviceIdManager,
    themeRepository: ThemeRepository,
    sharedPreferences: SharedPreferences,
    environmentProfilesRepository: EnvironmentProfilesRepository,
): String {
    return this.fillTemplatePlaceholders(
        screenName = screenNameLocal.current,
        competitionId = competitionIdLocal.current,
        matchId = matchIdLocal.current,
        theme = CyreZaTheme.colors.isDarkMode.themeName(),
        consentManager = consentManager,
        adjustService = adjustService,
        externalDeviceIdManager = externalDeviceIdManager,
        themeRepository = themeRepository,
        sharedPreferences = sharedPreferences,
        environmentProfilesRepository = environmentProfilesRepository,
    )
}
