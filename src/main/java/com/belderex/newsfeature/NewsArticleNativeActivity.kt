/*
 * Shows one news article fetched by id. onCreatePreDependenciesInit reads the id and provider from
 * the launching intent, sets up the toolbar, subscribes to NewsArticleViewModel and asks it to
 * load the article for the device locale. When an item with a news entry arrives, setArticleData
 * sets the title, loads the HTML body into a WebView and hooks the collapsing title. Ad blocks are
 * stripped from the body when ads are off. The date, backdrop, call-to-action, author and provider
 * icon are filled only after the page finishes loading. articleId and provider are shared with the
 * page-finished callback and with onResume for event and impression logging.
 */
package com.belderex.newsfeature

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.core.util.loadAndFocus
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.Utils
import com.belderex.core.models.news.NewsArticle
import com.belderex.newsfeature.util.NewsUtil
import com.belderex.view_models.NewsArticleViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NewsArticleNativeActivity : CyreZaActivity() {

    /**
     * A value of -1 means the intent had no id; onResume then sends null in its place.
     */
    private var articleId: Int = -1
    /**
     * Set to "unknown" when the extra is absent, so onResume drops it only when the extra was
     * present but blank.
     */
    private var provider: String = ""

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)
        // If inflating the layout throws, the error goes to Crashlytics and the activity closes
        // before any findViewById call runs against a missing layout.
        try {
            setContentView(R.layout.activity_native_news_article)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            finish()
            return
        }

        articleId = intent.getIntExtra("articleId", -1)
        provider = intent.getStringExtra("acrticleProviderName") ?: "unknown"

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(com.belderex.R.drawable.ic_back)
        supportActionBar!!.title = ""

        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        val viewModel = ViewModelProvider(this).get(NewsArticleViewModel::class.java)
        // Responses with null data are ignored. Only the first item with a non-null news entry is
        // shown, and an update with no such item is dropped.
        viewModel.getNewsArticle().observe(this, Observer { newsArticle ->
            if (newsArticle.data != null) {
                val newsArticleDetail =
                    newsArticle.data!!.data.firstOrNull { it.news != null }?.news ?: return@Observer
                setArticleData(newsArticleDetail)
            }
        })
        val locale = Locale.getDefault()
        // Country and language come from the default locale. The id is sent as -1 when the intent
        // carried none.
        viewModel.loadNewsArticle(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode,
            articleId
        )
    }

    private fun setArticleData(newsArticle: NewsArticle) {
        findViewById<TextView>(R.id.article_title).text = newsArticle.title
        findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            // The remaining widgets wait until the body has rendered, and each finished page also
            // logs the provider event.
            override fun onPageFinished(view: WebView, url: String) {
                loadArticleWidgets(newsArticle)
                NewsUtil.logNewsEventToAdjust(provider)
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from navigating. Every tapped link goes to
            // whichever app handles ACTION_VIEW, and if none exists the error is only recorded.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                } catch (e: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                return true
            }
        }
        // A null body becomes an empty string, so the wrapper still loads.
        var htmlFromWebService = newsArticle.htmlText.orEmpty()
        if (!AdLibraryService.showAds()) {
            htmlFromWebService = removeAdFromHTML(htmlFromWebService)
        }

        // The body is the format argument of the news_html_wrapper string resource; the base URL
        // and history URL are both empty.
        findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(
            "",
            resources.getString(com.belderex.R.string.news_html_wrapper, htmlFromWebService),
            "text/html",
            "UTF-8",
            ""
        )

        setUpScrollingTitle(newsArticle)
    }

    private fun loadArticleWidgets(newsArticle: NewsArticle) {
        // Expects UTC timestamps shaped yyyy-MM-ddTHH:mm:ss followed by a literal Z. A null
        // postTime skips both the date and the clock icon.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        newsArticle.postTime?.let(dateFormatter::parse)?.let {
            // Date.time is in milliseconds; dividing by 1000 passes seconds, for example 90000 ms
            // becomes 90.
            findViewById<TextView>(R.id.news_article_time).text =
                Utils.formatNewsDate(it.time / 1000, false, baseContext)
            findViewById<ImageView>(R.id.clock).visibility = View.VISIBLE
        }
        // pointX and pointY are handed to loadAndFocus as the focus point of the backdrop image.
        val point = PointF(newsArticle.pointX, newsArticle.pointY)
        findViewById<ImageView>(R.id.backdrop).loadAndFocus(newsArticle.imageURL, point)

        findViewById<TextView>(R.id.article_title).text = newsArticle.title

        // Shared by the CTA button and the provider icon. It does nothing when ctaLink is blank or
        // no app can open it.
        val clickListener = View.OnClickListener {

            if (!newsArticle.ctaLink.isNullOrBlank()) {
                val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(newsArticle.ctaLink)
                }
                if (urlIntent.resolveActivity(packageManager) != null) {
                    startActivity(urlIntent)
                }
            }

        }
        val ctaButton = findViewById<Button>(R.id.cta_button)
        ctaButton.setOnClickListener(clickListener)
        // The text is set even when ctaTitle is null, but the button is made visible only for a
        // non-blank title; otherwise it keeps its layout visibility.
        ctaButton.text = newsArticle.ctaTitle
        if (!newsArticle.ctaTitle.isNullOrBlank()) {
            ctaButton.visibility = View.VISIBLE
        }


        setUpAuthor(newsArticle)

        val providerIcon = findViewById<ImageView>(R.id.news_article_type)
        // The needs_inverted_images string is appended to the provider icon URL before loading.
        providerIcon.loadWithCaution(
            newsArticle.provider.iconURL + findViewById<ImageView>(R.id.news_article_type).context.resources.getString(
                com.belderex.R.string.needs_inverted_images
            )
        )
        providerIcon.setOnClickListener(clickListener)
        providerIcon.visibility = View.VISIBLE

    }

    /**
     * Does nothing when author is null. Each non-null field reveals its own view, and views for
     * missing fields keep their layout visibility.
     */
    private fun setUpAuthor(newsArticle: NewsArticle) {
        newsArticle.author?.let { author ->
            author.imageURL?.let {
                with(findViewById<ImageView>(R.id.author_picture)) {
                    visibility = View.VISIBLE
                    loadWithCaution(it)
                }
            }
            author.authorTitle?.let {
                with(findViewById<TextView>(R.id.author_name)) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            author.description?.let {
                with(findViewById<TextView>(R.id.author_description)) {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            // A mailto: URI with no address limits ACTION_SENDTO to mail apps. The recipient
            // travels in EXTRA_EMAIL and the subject is the article title. The address text and
            // the icon share one listener.
            author.email?.let { email ->
                val clickListener = View.OnClickListener {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        putExtra(Intent.EXTRA_SUBJECT, newsArticle.title)
                    }
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
                with(findViewById<TextView>(R.id.author_email)) {
                    visibility = View.VISIBLE
                    text = email
                    setOnClickListener(clickListener)
                }
                with(findViewById<ImageView>(R.id.email_icon)) {
                    setOnClickListener(clickListener)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs only on API 23 and above; on older devices the collapsing title is never changed.
     */
    private fun setUpScrollingTitle(articleDetail: NewsArticle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
                OnOffsetChangedListener {
                // scrollRange is cached from the first callback. isShow lets the blank title be
                // written only once after the bar expands again.
                var scrollRange = -1
                var isShow = true

                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.totalScrollRange
                    }
                    // verticalOffset runs from 0 when expanded to minus totalScrollRange when
                    // collapsed. With a range of 400 and an offset of -360 the sum is 40, which is
                    // 50 or less, so the title shows within 50 px of full collapse.
                    if (scrollRange + verticalOffset <= 50) {
                        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title =
                            articleDetail.title
                        isShow = true
                    } else if (isShow) {
                        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title =
                            " "
                        isShow = false
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up resets notificationState from NOTIFICATION_IN_TRANSIT to NOTIFICATION_NULL,
            // records "go_back" as the origin and closes the screen. Other items go to the
            // superclass.
            android.R.id.home -> {
                AppModule.firebase.analytics().apply {
                    if (notificationState.equals(NOTIFICATION_IN_TRANSIT)) {
                        notificationState = NOTIFICATION_NULL
                    }
                    currentOrigin = "go_back"
                }
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
    }

    /**
     * Each resume tracks an event and logs an impression with the current origin. The id and
     * provider are sent only when known.
     */
    override fun onResume() {
        super.onResume()
        AppModule.adjust.trackEvent("qw1vrw")
        with(AppModule.firebase.analytics()) {
            logPageImpression(
                screenName = "news_article",
                origin = currentOrigin,
                newsId = if (articleId != -1) articleId else null,
                newsProvider = if (provider.isNullOrBlank()) null else provider,
                context = this@NewsArticleNativeActivity
            )
        }
    }

    private fun removeAdFromHTML(htmlString: String): String {
        var adStartIndex: Int
        var adEndIndex: Int
        var adString: String
        // Each pass takes the first start marker and the first end marker after it. It removes every
        // exact copy of that block and repeats while a start marker with a later end marker
        // remains. 13 is the length of
        // "<!--AD-END-->", so the end marker goes too. For example,
        // "a<!--AD-START-->x<!--AD-END-->b" becomes "ab".
        var htmlString = htmlString
        while (htmlString.contains("<!--AD-START-->")) {
            adStartIndex = htmlString.indexOf("<!--AD-START-->")
            adEndIndex = htmlString.indexOf("<!--AD-END-->", adStartIndex)
            // An unclosed start marker ends the loop and stays in the output with everything after
            // it. Without this break, contains would stay true and the loop would never stop.
            if (adEndIndex < 0) break
            adEndIndex += 13
            adString = htmlString.substring(adStartIndex, adEndIndex)
            htmlString = htmlString.replace(adString, "")
        }
        return htmlString
    }
}
