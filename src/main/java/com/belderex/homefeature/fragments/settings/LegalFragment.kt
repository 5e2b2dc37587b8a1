/*
 * Shows a legal notice page inside a WebView and falls back to the device browser when the layout
 * cannot be inflated. The URL defaults by build flavor, and the value stored under
 * "legal_notice_url" in AppModule.firebase replaces it, with the flavor default passed as the
 * fallback. When the device is offline or a load error is reported, the WebView is hidden and an
 * error state is shown whose retry reloads only once a connection exists. Links outside
 * "first-host.example" open externally and log a bounce event.
 */
package com.belderex.homefeature.fragments.settings

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.belderex.AppModule
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.disappear
import com.belderex.homefeature.BuildConfig
import com.belderex.homefeature.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LegalFragment : Fragment() {

    companion object {
        const val DEBUG_FRAGMENT: String = "DebugSettingsFragment"
        const val TAG : String = "LegalFragment"
        private const val SCREEN_NAME = "settings-legal"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cleared only when inflation throws; it then selects the external-browser path below.
        var success = true

        var legalNoticeURL = "https://www.second-host.example/app/legal_notice.html"
        if (BuildConfig.FLAVOR == "br") {
            legalNoticeURL = "https://www.first-host.example/app/legal_notice_partner.html"
        }
        // The flavor-based URL is the default argument, so it is used whenever no
        // "legal_notice_url" value comes back.
        legalNoticeURL = AppModule.firebase.getString("legal_notice_url", legalNoticeURL)

        val rootView = try {
            inflater.inflate(R.layout.legal_fragment, container, false)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            success = false
            // Gives onCreateView a non-null view to return even though the fragment leaves at
            // once.
            View(context)
        }

        // just open the link in the user's browser if we cannot render the link inside the app
        if (!success) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(legalNoticeURL))
            startActivity(i)
            // Pops the top back-stack entry so the user does not stay on an empty screen after the
            // browser opens.
            activity?.supportFragmentManager?.popBackStack()
            return rootView
        }

        val webView = rootView.findViewById<WebView>(R.id.legal_web_view)
        val emptyStateView = rootView.findViewById<EmptyStateView>(R.id.legal_empty_state)

        // Hidden from the start; only the offline check and onReceivedError show it.
        emptyStateView.disappear()

        // The page load at the end still runs when offline. A retry while still offline does
        // nothing, so the error state stays until a tap happens with a connection.
        if (isOffline()) {
            emptyStateView.setToDataError({
                if (!isOffline()) {
                    webView.loadUrl(legalNoticeURL)
                    emptyStateView.disappear()
                    webView.appear()
                }
            })
            webView.setVisibility(View.GONE)
        }



        val galaWebClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {}

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) : Boolean {
                // On API N and above, navigation routing is handled by the WebResourceRequest
                // overload below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                val formatted_url = url.toString()
                Log.d("firebase_analytics", "URL = " + url);
                if (url == null || !url.contains("first-host.example")) {
                    AppModule.firebase.analytics().logBounceApp("bounce_legal_notice");
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(formatted_url)))
                    view?.stopLoading()
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val formatted_url = request?.url.toString()
                if (!formatted_url.contains("first-host.example")) {
                    AppModule.firebase.analytics().logBounceApp("bounce_legal_notice");
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                    view?.stopLoading()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Uses the same retry logic as the offline case, reloading the original legal URL
            // rather than the failing one.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                webView.visibility = View.GONE
                emptyStateView.setToDataError({
                    if (!isOffline()) {
                        webView.loadUrl(legalNoticeURL)
                        emptyStateView.disappear()
                        webView.appear()
                    }
                })
            }
        }

        webView.setWebViewClient(galaWebClient)
        webView.loadUrl(legalNoticeURL)
        // Turns off long-press handling and haptics on the page.
        webView.setLongClickable(false)
        webView.setHapticFeedbackEnabled(false)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the event and page impression
        // again.
        AppModule.adjust.trackEvent("ADJUST_EVENT_TOKEN")
        val fa = AppModule.firebase.analytics()
        fa.logPageImpression("legal_notice", fa.currentOrigin, context = context)
    }

    /**
     * Returns true if we're offline and false otherwise
     */
    fun isOffline(): Boolean {
        // Requires the fragment to be attached; with no attached activity, activity!! throws. A
        // null activeNetworkInfo counts as offline.
        val cm = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo == null || !netInfo.isConnected
    }
}
