/*
 * Shows one video article: it reads the article id and provider from the launching intent,
 * observes the view model's list of detail elements, fills a RecyclerView through VideoListAdapter
 * and, for a "video_player" element whose country matches the device locale, embeds a WebView that
 * plays either a URL or an HTML snippet. The WebView is kept in the view model, so after a
 * configuration change it is detached from the old container and re-attached here, with a new
 * chrome client bound to the new activity. The nested WebViewChromeClient moves the player's
 * full-screen view into a separate container, hides the system bars and, on phones, forces
 * landscape. It records this in inFullScreen, which onResume and onConfigurationChanged then read.
 * videoId and provider are read in onCreatePreDependenciesInit and used later by
 * onDeclaredDependenciesInit, onResume and the menu handlers.
 */
package com.belderex.newsfeature

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalix.inapppurchase.InAppPurchaseActivity
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.WebViewFix
import com.belderex.newsfeature.adapters.OnVideoClickListener
import com.belderex.newsfeature.adapters.VideoListAdapter
import com.belderex.newsfeature.util.VideoUtil
import com.belderex.newsfeature.view_models.VideoDetailsModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

class VideoDetailsActivity : CyreZaActivity(), OnVideoClickListener {
    /**
     * Created in onDeclaredDependenciesInit; besides the data it holds the WebView and the
     * firstLoad flag, which outlive a single activity instance.
     */
    private lateinit var videoDetailsModel: VideoDetailsModel
    /**
     * Written by the map step in the observer chain and read by the observer, which sees only the
     * data part of each Resource.
     */
    private var state = Resource.Companion.State.LOADING
    /**
     * Starts at 1, the same default used when the intent has no "videoArticleId" extra.
     */
    private var videoId = 1
    private var provider = ""
    lateinit var recyclerView: RecyclerView
    /**
     * Set and cleared by WebViewChromeClient when the player enters and leaves full screen.
     */
    private var inFullScreen = false


    /**
     * Shared by both load paths so links clicked inside the player behave the same either way.
     */
    private val webClient = object : WebViewClient() {
        // Hands each navigation request to another app through ACTION_VIEW and returns true, so
        // the WebView stays on the player page; if no app can handle the URL, the exception is
        // only logged and nothing opens.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            val intent = Intent(Intent.ACTION_VIEW, url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                view.context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Log.d("LoadingVideo", "No activity for $url")
            }
            return true
        }

        // The WebView is added with alpha 0 in the observer, so it stays invisible while loading;
        // finishing the page makes it visible and logs the player-opened event with the provider
        // name.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            view.visibility = View.VISIBLE
            view.alpha = 1.0F
            if (view.visibility == View.VISIBLE){
                // Log Player opened
                VideoUtil.logVideoEventToAdjust(provider)
            }

        }

        // Leaves HTTP errors to the default handling; no error text is shown from here.
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        // Same as above for load errors: only the default handling runs.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onAttachedToWindow() {
        // Set before the super call, so the base class already sees the flag as true while it
        // handles the attach.
        forceDarkMode = true

        super.onAttachedToWindow()
    }

    /**
     * Runs the layout and toolbar setup and reads the intent extras; the non-null assertion relies
     * on the toolbar set as action bar just before.
     */
    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_video_details)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.belderex.R.drawable.ic_back)
            setDisplayShowTitleEnabled(false)
        }
        // Together with setDisplayShowTitleEnabled(false), this keeps the toolbar free of any
        // title text.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        recyclerView = findViewById(R.id.video_details_list)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(8))

        // Missing extras fall back to id 1 and an empty provider name, and these values then drive
        // loading and analytics.
        videoId = intent.getIntExtra("videoArticleId", 1)
        provider = intent.getStringExtra("videoProviderName") ?: ""
        Log.d("LoadingVideo", "videoId = $videoId")

        // Preload ads
        if (AdLibraryService.showAds()) {
            // Preloading happens only when ads are shown; a null nativeAdManager means nothing is
            // preloaded.
            AdLibraryService.nativeAdManager?.preload()
        }
    }

    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)

        // ViewModelProvider(this) returns the same model across configuration changes of this
        // activity, which is what lets the stored WebView survive a rotation.
        videoDetailsModel = ViewModelProvider(this)[VideoDetailsModel::class.java]

        val adapter = VideoListAdapter(this)

        // Each emission copies its state into the field before passing only the data on, so the
        // observer judges that data by the state saved here.
        videoDetailsModel.videoDetailsList.map {
            state = it.state
            it.data
        }.observe(this) {
            // Success with non-null data goes to the first branch, LOADING only shows the spinner,
            // and anything else, including success with null data, shows the error text.
            if (it != null && state == Resource.Companion.State.SUCCESS) {
                // A successful but empty list falls to the else branch below and shows the error
                // text.
                if (it.isNotEmpty()) {
                    Log.d("LoadingVideo", "Setting the data")
                    adapter.setData(VideoListAdapter.createList(it))
                    findViewById<TextView>(R.id.video_details_data_error).visibility =
                        View.GONE

                    // Don't try to load the video if its not offered in the user country and display
                    // an error to the user
                    val videoElement = it.firstOrNull { details -> details.type == "video_player" }
                    // Only the first "video_player" element counts; if there is none, or its
                    // videoPlayer is null, just the list is shown and the availability text is
                    // left as it was.
                    videoElement?.let { element ->
                        element.videoPlayer?.let { videoPlayer ->
                            if (videoPlayer.country == Utils.getCountry(
                                    Locale.getDefault()
                                )
                            ) {
                                // Load the video
                                if (videoDetailsModel.webView == null) {
                                    // Prepare a new web view for the video player and store it
                                    // in view model to preserve it between configuration changes
                                    var useFallback = false
                                    // If the WebView constructor throws, the exception goes to
                                    // Crashlytics and WebViewFix(this) is used instead, with
                                    // useFallback marking that swap.
                                    val webView = try {
                                        // the initialization of this view may fail
                                        WebView(recyclerView.context)
                                    } catch (ex: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(ex)
                                        useFallback = true
                                        WebViewFix(this)
                                    }
                                    val params = FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        FrameLayout.LayoutParams.MATCH_PARENT
                                    )
                                    webView.layoutParams = params
                                    // Kept transparent until webClient.onPageFinished sets alpha
                                    // back to 1.
                                    webView.alpha = 0F
                                    // Stored before any loading starts, so a rotation in the
                                    // middle of loading reuses this same view.
                                    videoDetailsModel.webView = webView
                                    findViewById<FrameLayout>(R.id.video_view_container).addView(
                                        webView
                                    )

                                    // Prefer the video URL if provided...
                                    val videoUrl = videoPlayer.videoURL
                                    // A non-blank URL takes priority; otherwise the HTML snippet
                                    // in videoPlayer.video is loaded, even into the fallback view.
                                    if (!videoUrl.isNullOrBlank()) {
                                        // if the fallback view is used (because the default would crash)
                                        // the opening of the link is handled by the OS directly
                                        if (useFallback) {
                                            val fallbackIntent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(videoUrl)
                                            )
                                            fallbackIntent.addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                            )
                                            startActivity(fallbackIntent)
                                            finish()
                                        } else {
                                            loadVideoWithURL(videoUrl, webView)
                                        }
                                    } else {
                                        loadVideo(
                                            videoPlayer.video, webView,
                                            videoPlayer.userAgent
                                        )
                                    }


                                    val fullScreenContainer =
                                        findViewById<FrameLayout>(R.id.full_screen_container)
                                    val fullScreenBackdrop = findViewById<View>(R.id.full_screen_backdrop)

                                    // The chrome client gets the full-screen container, this
                                    // WebView as content, the activity and the backdrop it shows
                                    // behind the full-screen player.
                                    webView.webChromeClient = WebViewChromeClient(
                                        fullScreenContainer, webView,
                                        this@VideoDetailsActivity, fullScreenBackdrop
                                    )
                                } else {
                                    // Grab the old web view, remove it from its old parent and add it
                                    // to the current view hierarchy again
                                    val webView = videoDetailsModel.webView!!
                                    // After a rotation the old parent is the video container of
                                    // the destroyed activity, and a view can have only one parent,
                                    // so it must be removed before addView.
                                    val oldParent = webView.parent as ViewGroup
                                    oldParent.removeView(webView)
                                    findViewById<FrameLayout>(R.id.video_view_container).addView(
                                        webView
                                    )

                                    // Re-init the chrome client to the current activity (after rotation)
                                    val fullScreenContainer =
                                        findViewById<FrameLayout>(R.id.full_screen_container)
                                    val fullScreenBackdrop = findViewById<View>(R.id.full_screen_backdrop)
                                    // A new chrome client is needed because the old one refers to
                                    // the previous activity and its containers.
                                    webView!!.webChromeClient = WebViewChromeClient(
                                        fullScreenContainer, webView,
                                        this@VideoDetailsActivity, fullScreenBackdrop
                                    )
                                }

                                // Hidden when the country matches, whether the WebView was just
                                // created or reused.
                                findViewById<TextView>(R.id.video_availability).visibility = View.GONE
                            } else {
                                // Show not available message
                                findViewById<TextView>(R.id.video_availability).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                    // The spinner is hidden after any successful non-empty list, whether or not a
                    // video could be shown.
                    findViewById<LinearLayout>(R.id.video_loading_container).visibility =
                        View.GONE
                } else {
                    Log.d("LoadingVideo", "Data is empty")
                    // An empty but successful list shows the error text instead of the spinner.
                    findViewById<TextView>(R.id.video_details_data_error).visibility =
                        View.VISIBLE
                    findViewById<LinearLayout>(R.id.video_loading_container).visibility =
                        View.GONE
                }
            } else if (state == Resource.Companion.State.LOADING) {
                // Only the spinner is changed; the list and error text keep their previous state.
                findViewById<LinearLayout>(R.id.video_loading_container).visibility =
                    View.VISIBLE
            } else {
                // Any other state shows the error text and logs the state, data and id for
                // diagnosis.
                findViewById<TextView>(R.id.video_details_data_error).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.video_loading_container).visibility =
                    View.GONE
                Log.d("LoadingVideo", state.toString())
                Log.d("LoadingVideo", it.toString())
                Log.d("LoadingVideo", "videoId = $videoId")
            }
        }

        // The adapter is attached after the observer is registered; setData fills it on each
        // successful emission.
        recyclerView.adapter = adapter
        // A request is made only while the model's firstLoad flag is false; that flag lives in the
        // model.
        if (!videoDetailsModel.firstLoad) {
            videoDetailsModel.loadVideoResponse(videoId, "onCreate()")
        }
        // Forces the menu to be rebuilt so onPrepareOptionsMenu hides the share item again.
        invalidateOptionsMenu()
    }

    /**
     * Enables JavaScript, DOM storage and playback without a user gesture, so the page can start
     * the video itself. Wide viewport with overview mode scales the page to the view's width;
     * webClient sends links out of the app.
     */
    private fun loadVideoWithURL(videoUrl: String, webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false

        // Optional
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.webViewClient = webClient
        webView.loadUrl(videoUrl)
    }

    /**
     * Same settings as loadVideoWithURL, but the snippet is inserted into the video_html_wrapper
     * string through getString formatting and loaded with "html:blank" as the base URL.
     */
    private fun loadVideo(videoHTML: String, webView: WebView, userAgent: String?) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false

        // Optional
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // A custom user agent is applied only when it is non-blank; otherwise the WebView keeps
        // its default.
        if (!userAgent.isNullOrBlank()) {
            settings.userAgentString = userAgent
            Log.d("LoadingVideo", userAgent)
        } else {
            Log.d("LoadingVideo", "userAgent is null or empty")
        }

        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.webViewClient = webClient
        webView.loadDataWithBaseURL(
            "html:blank",
            getString(com.belderex.R.string.video_html_wrapper, videoHTML),
            "text/html",
            "UTF-8",
            null
        )
    }


    /**
     * The share item from this menu is hidden again in onPrepareOptionsMenu, so only the other
     * items appear.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.web_activity_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.share)?.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Binds the banner to this screen's containers each time it is called; the close button sets
     * the origin to "banner-x-button" before opening the purchase screen.
     */
    private fun setUpAds() {
        AdLibraryService.setAdBannerFrameLayout(
            findViewById(R.id.video_details_ad_view_container),
            findViewById(R.id.video_details_ad_view),
            bannerLoadingContainer = null,
            closeAdButton = findViewById(R.id.close_ad_button)
        ) {
            // onCloseListener
            AppModule.firebase.analytics().currentOrigin = "banner-x-button"
            startActivity(Intent(this, InAppPurchaseActivity::class.java))
        }
    }

    /**
     * The ad setup runs on each resume. A notification still in transit is marked as arrived
     * before the page impression is logged, so that impression uses the updated state and the
     * current origin.
     */
    override fun onResume() {
        super.onResume()
        AdLibraryService.onResume(this, hasBanner = true)
        setUpAds()
        AppModule.adjust.trackEvent("qw1vrw")
        AppModule.firebase.analytics().apply {
            if (this.notificationState == NOTIFICATION_IN_TRANSIT) {
                notificationState = NOTIFICATION_ARRIVED
            }
            logPageImpression(
                "video", currentOrigin, videoId,
                newsProvider = provider,
                context = this@VideoDetailsActivity
            )
        }
        // System bars are hidden again on return when the player was left in full screen.
        if (inFullScreen) {
            hideSystemUI()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("LoadingVideo", "onPause()")
        AdLibraryService.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("LoadingVideo", "onDestroy()")
        // Only destroy the containing web view if not changing configuration
        if (!isChangingConfigurations) {
            videoDetailsModel.webView?.destroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Leaving with the up button clears an in-transit notification state to NULL, where
            // onResume would set it to ARRIVED, and sets the origin to "go_back".
            android.R.id.home -> {
                AppModule.firebase.analytics().apply {
                    if (this.notificationState == NOTIFICATION_IN_TRANSIT) {
                        notificationState = NOTIFICATION_NULL
                    }
                    currentOrigin = "go_back"
                }
                finish()
                true
            }
            // Logs a "refresh" impression, destroys the current WebView and asks the model to
            // reload the same id.
            R.id.refresh -> {
                AppModule.firebase.analytics().logPageImpression(
                    "video", "refresh", videoId,
                    context = this@VideoDetailsActivity
                )
                videoDetailsModel.webView?.destroy()
                videoDetailsModel.refresh(videoId)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * On tablets, outside full screen, item decorations are recalculated at once and again after
     * 300 ms. The delay runs on a background thread, and the second pass is posted back to the UI
     * thread.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only refresh the item decorations if not in full screen
        if (!inFullScreen && resources.getBoolean(com.belderex.R.bool.isTablet)) {
            recyclerView.invalidateItemDecorations()
            // Refresh once more after a short delay, when the new layout has settled
            Thread {
                Thread.sleep(300L)
                runOnUiThread { recyclerView.invalidateItemDecorations() }
            }.start()
        }
    }

    /**
     * Immersive sticky mode hides both bars, and a swipe shows them only briefly; the layout flags
     * let content draw under the space they leave.
     */
    private fun hideSystemUI() {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Setting only LAYOUT_STABLE clears every hiding flag set by hideSystemUI, so both bars
     * return.
     */
    private fun showSystemUI() {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * parent is the full-screen container, content the WebView and backdrop the view shown behind
     * the full-screen player.
     */
    private class WebViewChromeClient (val parent: ViewGroup,
                                       val content: ViewGroup,
                                       val activity: VideoDetailsActivity,
                                       val backdrop: View
    ): WebChromeClient() {
        /**
         * One set of match-parent params, reused for each full-screen view.
         */
        val matchParentLayout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        /**
         * Kept so onHideCustomView can remove the same view that onShowCustomView added.
         */
        var customView: View? = null

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        /**
         * Replaces the poster the WebView shows before playback with the app's "empty" drawable.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return BitmapFactory.decodeResource(activity.resources, com.belderex.R.drawable.empty)
        }

        /**
         * Called when the player enters full screen: the given view fills the full-screen
         * container, the backdrop appears and the action bar and system bars are hidden.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            customView = view
            customView?.layoutParams = matchParentLayout
            parent.addView(view)
            backdrop.visibility = View.VISIBLE
            activity.supportActionBar?.hide()
            activity.hideSystemUI()
            activity.inFullScreen = true
            // Phones are forced to landscape, while tablets keep their current orientation.
            if (!activity.resources.getBoolean(com.belderex.R.bool.isTablet)) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        /**
         * Reverses onShowCustomView; on phones the orientation is then locked to portrait rather
         * than restored to what it was before.
         */
        override fun onHideCustomView() {
            activity.supportActionBar?.show()
            parent.removeView(customView)
            backdrop.visibility = View.GONE
            customView = null
            activity.showSystemUI()
            activity.inFullScreen = false
            if (!activity.resources.getBoolean(com.belderex.R.bool.isTablet)) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * A related video replaces this screen: finishing before starting means back leads past it,
     * and the origin is set to "related_video" for the new screen's impression.
     */
    override fun openVideoDetails(videoArticleId: Int, providerName: String) {
        AppModule.firebase.analytics().currentOrigin = "related_video"
        val openVideoIntent = Intent(this, VideoDetailsActivity::class.java)
        openVideoIntent.putExtra("videoArticleId", videoArticleId)
        openVideoIntent.putExtra("videoProviderName", providerName)
        finish()
        startActivity(openVideoIntent)
    }
}
