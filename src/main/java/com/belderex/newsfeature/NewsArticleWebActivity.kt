/*
 * Shows a news article link inside a WebView under a toolbar tinted in the provider's color,
 * reading the link, provider data and share link from the launching intent's extras.
 * onCreatePreDependenciesInit checks the link and falls back to an external app if the layout
 * cannot be inflated. Otherwise it sets up the toolbar, the WebView and its two clients, then
 * loads the page. CustomWebViewClient keeps page navigations in the WebView when they match a
 * remotely configured pattern list and hands all others to another app. CustomWebChromeClient
 * drives the toolbar progress bar. newsId, providerName and newsLinkToShare are shared state read
 * by the menu handlers, onResume and the impression logging.
 */
package com.belderex.newsfeature

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.core.util.ui.AnalyticsView
import com.belderex.core.util.ui.getHighContrastForegroundColor
import com.belderex.newsfeature.util.NewsUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URL
import org.json.JSONArray
import org.json.JSONException

class NewsArticleWebActivity : CyreZaActivity() {

    /**
     * Nullable because it is read through the safe-called intent extras: Bundle.getInt yields 0
     * when only the key is absent, and null arises only when the intent has no extras at all.
     */
    private var articleId: Int? = -1
    private var providerId: Int? = -1
    private var providerColor: String = ""
    private var title: String = ""
    private var providerName: String = ""
    /**
     * Non-null copy of articleId used in every page-impression log; overrideURL resets it to -1
     * once a link is followed inside the WebView, so later refresh and resume impressions no
     * longer carry the opening article's id.
     */
    private var newsId = -1
    /**
     * Empty unless the launcher supplied a share link; an empty value hides the share menu item
     * and turns the share action into a no-op.
     */
    private var newsLinkToShare: String = ""
    /**
     * Looked up lazily on first use, so these must not be touched before setContentView has
     * installed the layout that contains them.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val web_view by lazy { findViewById<WebView>(R.id.web_view) }
    private val toolbar_progress by lazy { findViewById<ProgressBar>(R.id.toolbar_progress) }

    public override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)

        // A missing or blank link ends the activity before any layout is set.
        val url = intent?.extras?.getString("newsLink", "")
        if (url.isNullOrBlank()) {
            finish()
            return
        }

        // If the layout with the WebView cannot be inflated, open the link in the browser instead
        try {
            setContentView(R.layout.activity_news_web_layout)
        } catch (e: Exception) {
            // An empty view is set, the failure is recorded, a bounce event logs the provider, and
            // the link is handed to an external app through ACTION_VIEW after finish has been
            // requested.
            setContentView(View(this))
            FirebaseCrashlytics.getInstance().recordException(e) //log the exception
            providerName = intent?.extras?.getString("acrticleProviderName", "")!!
            AppModule.firebase.analytics().logBounceApp(
                reason = "bounce_news_overview",
                provider = providerName,
            )
            finish()
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
            return
        }

        val cookieManager = CookieManager.getInstance()
        // This is the first use of web_view, so the lazy lookup runs only after the layout exists.
        cookieManager.setAcceptThirdPartyCookies(web_view, true)

        articleId = intent?.extras?.getInt("articleId")
        providerId = intent?.extras?.getInt("articleProviderId")
        providerColor = intent?.extras?.getString("acrticleProviderColor", "") ?: ""
        title = intent?.extras?.getString("acrticleProviderTitle", "")!!
        providerName = intent?.extras?.getString("acrticleProviderName", "")!!
        newsLinkToShare = intent?.extras?.getString("newsLinkShare", "")!!
        // Example: with no extras at all, articleId is null and newsId becomes -1; with extras
        // that lack the key, getInt gives 0 and newsId is 0.
        newsId = articleId ?: -1

        // Set top toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(com.belderex.R.drawable.ic_back)
        actionBar.setDisplayShowTitleEnabled(false)
        // With a provider color, the action bar takes that color and the back and overflow icons
        // get a contrasting foreground tint; without one, only the back icon is tinted white.
        // Color.parseColor throws on a string it cannot parse.
        if (providerColor != "") {
            val providerTextColor = getHighContrastForegroundColor(Color.parseColor(providerColor))
            actionBar.setBackgroundDrawable(ColorDrawable(Color.parseColor(providerColor)))
            toolbar.setTitleTextColor(providerTextColor)
            val backIcon = toolbar.navigationIcon
            backIcon?.setTintList(ColorStateList.valueOf(providerTextColor));
            val overflowIcon = toolbar.overflowIcon
            overflowIcon?.setTintList(ColorStateList.valueOf(providerTextColor));
        } else {
            val backIcon = toolbar.navigationIcon
            backIcon?.setTintList(ColorStateList.valueOf(Color.WHITE))
        }

        // Set up webview
        val webSettings = web_view.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Windows that scripts open on their own arrive at CustomWebChromeClient.onCreateWindow.
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Set title in header to the last two parts of the site's host
        try {
            // Example: the host m.sport.example.com splits into four labels and the last two give
            // example.com; a host with fewer than two labels is kept whole. A malformed link makes
            // the URL constructor throw into the catch.
            val strippedUrl = URL(url).host
                .split(".")
                .takeLast(2)
                .joinToString(".")
            toolbar.title = strippedUrl
        } catch (e: Exception) {
            // Log this error and stop activity
            FirebaseCrashlytics.getInstance().recordException(e)
            this.finish()
        }

        // Start web site inside webView
        web_view.webViewClient = CustomWebViewClient()
        web_view.webChromeClient = CustomWebChromeClient()
        web_view.loadUrl(url)

        // Logging news opening.
        NewsUtil.logNewsEventToAdjust(providerName)

        // Insert Analytics view into the coordinator layout
        val parent = findViewById<CoordinatorLayout>(R.id.coordinator)
        AnalyticsView.setUpView(this, this, parent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                // The activity finishes first, and an interstitial is then requested with the
                // back-button placement.
                AppModule.firebase.loadInterstitial("back-button")

                AppModule.firebase.analytics().apply {
                    // An in-transit notification state is cleared here, whereas onResume promotes
                    // it to arrived instead.
                    if (notificationState == NOTIFICATION_IN_TRANSIT) {
                        notificationState = NOTIFICATION_NULL
                    }
                    currentOrigin = "go_back"
                }
            }
            R.id.refresh -> {
                // Reload keeps the page currently shown, which may be a related article, and the
                // impression uses whatever newsId holds at that moment.
                web_view.reload()
                AppModule.firebase.analytics().logPageImpression(
                    screenName = "news_article",
                    origin = "refresh",
                    newsId = newsId,
                    newsProvider = providerName,
                    context = this,
                )
            }
            R.id.share -> {
                if (newsLinkToShare.isNotBlank()) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, newsLinkToShare)
                        type = "text/plain"
                    }
                    // A null title leaves the chooser's heading to the system.
                    val shareIntent = Intent.createChooser(sendIntent, null)

                    startActivity(shareIntent)
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.web_activity_menu, menu)
        if (menu != null) {
            // The share item is shown only when a share link exists. With a provider color, every
            // icon gets the toolbar's contrasting tint through SRC_IN, which keeps each icon's
            // shape but replaces its color.
            menu.findItem(R.id.share).isVisible = newsLinkToShare.isNotBlank()
            if (providerColor != "") {
                val providerTextColor = getHighContrastForegroundColor(Color.parseColor(providerColor))
                val itemCount = menu.size()
                for (i in 0 until itemCount) {
                    val icon = menu.getItem(i).icon
                    icon?.colorFilter = PorterDuffColorFilter(providerTextColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation. The impression uses
        // currentOrigin, which the back handler may have set, and reports a blank provider name as
        // unknown.
        AppModule.adjust.trackEvent("qw1vrw")
        AdLibraryService.onResume(this, false)
        AppModule.firebase.analytics().apply {
            if (notificationState == NOTIFICATION_IN_TRANSIT) {
                notificationState = NOTIFICATION_ARRIVED
            }
            logPageImpression(
                screenName = "news_article",
                origin = currentOrigin,
                newsId = newsId,
                newsProvider = providerName.ifBlank { "unknown" },
                context = this@NewsArticleWebActivity,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the AdLibraryService.onResume call in onResume.
        AdLibraryService.onPause(this)
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Only systems below API 24 route navigations through this string overload to overrideURL;
         * on newer versions it defers to the default, because the request overload below handles
         * them.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (url != null && view != null) {
                    overrideURL(url, view)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true tells the WebView that the navigation was handled here; overrideURL
            // then either loads the URL itself or sends it to another app.
            overrideURL(request.url.toString(), view)
            return true
        }

        private fun overrideURL(nextURL: String, view: WebView) {
            var matchesInternalURLPattern = false
            try {
                val json = JSONArray(AppModule.firebase.getString("news_internal_url_patterns"))
                var index = 0
                for (i in 0 until json.length()) {
                    // index advances in step with i, so both always address the same entry.
                    if (json.get(index) == "*" || nextURL.contains(json.get(index).toString())) {
                        matchesInternalURLPattern = true
                        break
                    }
                    index++
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (matchesInternalURLPattern) {
                view.loadUrl(nextURL)
                // A page reached this way counts as a related article whose id is unknown.
                newsId = -1
                AppModule.firebase.analytics().logPageImpression(
                    screenName = "news_article",
                    origin = "related_article",
                    newsId = newsId,
                    newsProvider = providerName,
                    context = this@NewsArticleWebActivity,
                )
            } else {
                // If no app can handle the link, startActivity throws and the bounce is not
                // logged; in every case the WebView stops loading the navigation.
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(nextURL))
                    startActivity(browserIntent)
                    AppModule.firebase.analytics().logBounceApp(
                        reason = "bounce_news_article",
                        provider = providerName,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    view.stopLoading()
                }
            }
        }
    }

    /**
     * Shows page load progress and opens new windows in the browser.
     */
    inner class CustomWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress of 10 or less leaves the bar at its previous value. At exactly 100 the bar
            // is hidden, and any other value shows it.
            if (newProgress > 10) {
                toolbar_progress.progress = newProgress
            }

            if (newProgress == 100) {
                toolbar_progress.visibility = View.INVISIBLE
            } else {
                toolbar_progress.visibility = View.VISIBLE
            }
        }

        /**
         * When the platform supplies no poster, a bitmap decoded from the empty drawable is
         * returned instead, so the result is never null.
         */
        override fun getDefaultVideoPoster(): Bitmap =
            super.getDefaultVideoPoster() ?: BitmapFactory.decodeResource(
                resources,
                com.belderex.R.drawable.empty
            )

        // Open link in mobile browser
        override fun onCreateWindow(
            view: WebView,
            dialog: Boolean,
            userGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            try {
                // The link comes from the page's last hit test, the element that was tapped, and
                // opens in an external app. A null or unhandled link throws and is only printed.
                // Returning false tells the WebView that no window was created, so resultMsg is
                // never sent.
                val href = view.hitTestResult.extra
                val context: Context = view.context
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }
}
