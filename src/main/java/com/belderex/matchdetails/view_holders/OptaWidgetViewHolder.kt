package com.belderex.matchdetails.view_holders

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.belderex.AppModule
import com.belderex.CyreZaAnalytics
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.util.CompetitionUtils
import com.belderex.core.util.Resource
import com.belderex.core.util.ui.detachFromParent
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.matchdetails.OptaWebInterface
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.matchdetails.view_models.OptaWidgetViewModel
import com.belderex.models.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Hosts one match-details list row that contains a web view. bind fills in the URL and creates the
 * web view once. start loads the page once, hands the view to the shared OptaWidgetViewModel, and
 * takes it back when that view model's lock turns false.
 */
class OptaWidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val optaFrame: FrameLayout = itemView.findViewById<FrameLayout>(R.id.opta_frame)
    val optaPlayButton: ImageView = itemView.findViewById<ImageView>(R.id.opta_play)
    /**
     * Only start sets this. Once it is true, later start calls do nothing, so the page loads and
     * the analytics event is sent at most once per holder.
     */
    var started = false
        private set
    val expandScreen: ImageView = itemView.findViewById<ImageView>(R.id.expand)
    /**
     * Stays null until bind runs, and start checks it before loading.
     */
    private var url: String? = null
    var webView: WebView? = null
    private var activity: MatchDetailsActivity? = null
    /**
     * Starts true, so start does nothing until bind has created the web view. It is set to true
     * again if creating the view throws.
     */
    private var webViewNotAvailable = true
    private var autoPlayOn = false
    /**
     * Starts as success(false) and becomes true after the first analytics event. start reads value
     * directly, but the change is made with postValue, so the new value arrives later on the main
     * thread.
     */
    private val tracked = MutableLiveData<Resource<Boolean>>().apply {
        value = Resource.success(false)
    }
    private val webClient = object : WebViewClient() {}

    fun bind(
        url: String,
        region: String,
        testEnvironment: Boolean,
        activity: MatchDetailsActivity
    ) {

        Log.d("OPTA_LIVE", "bind()")
        val language =
            itemView.resources.getString(com.belderex.R.string.opta_widget_language)
        // Each placeholder is swapped by plain text replacement. For example, testEnvironment =
        // true puts "false" in place of ##PRODUCTION##. Placeholders that are not listed here stay
        // in the URL as literal text.
        this.url = url.replace("##LANGUAGE##", language)
            .replace("##SHOW_ADS##", AdLibraryService.showAds().toString())
            .replace("##REGION##", region)
            .replace("##PRODUCTION##", (!testEnvironment).toString())
            .replace("##IDFA##", AppModule.adjust.IDFA)
            .replace("##DEVICE_TYPE##", "1")
            .replace("##BUNDLE_ID##", "com.belderex")
        this.activity = activity
        val chromeClient = object : WebChromeClient() {}
        // The web view is created only on the first bind. A later bind updates url and activity
        // but keeps the existing view and click listeners.
        if (webView == null) {
            try {
                webView = WebView(itemView.context).apply {
                    this.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.setBackgroundColor(Color.parseColor("#000000"))
                    optaFrame.addView(this)

                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Lets the page start media without a tap, which the autoplay URL relies on.
                    settings.mediaPlaybackRequiresUserGesture = false
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    webViewClient = webClient
                    webChromeClient = chromeClient
                    // Makes an OptaWebInterface object callable from page scripts under the name
                    // "Android".
                    addJavascriptInterface(OptaWebInterface(), "Android")
                    Log.d("OPTA_LIVE", "making webview()")
                }
                // These listeners keep the activity passed to this first bind, not the one from
                // any later bind. A tap starts playback without autoplay and keeps the screen on.
                optaPlayButton.setOnClickListener {
                    optaPlayButton.visibility = View.GONE
                    start(false)
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                expandScreen.setOnClickListener {
                    activity.openFullScreen(autoPlayOn, false)
                }
                webViewNotAvailable = false
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                webViewNotAvailable = true
                val params = itemView.layoutParams
                params.height = 0
                itemView.layoutParams = params
                itemView.visibility = View.GONE
            }
        }
    }

    fun start(autoPlay: Boolean) {

        // Needs bind to have set url and created the web view first; otherwise the call is
        // ignored.
        if (!started && url != null && !webViewNotAvailable) {
            autoPlayOn = autoPlay
            started = true
            optaPlayButton.visibility = View.GONE
            // Autoplay adds "&autoplay" to the stored URL, so ".../live?id=1" loads as
            // ".../live?id=1&autoplay".
            val urlToLoad: String = if (autoPlayOn) "$url&autoplay" else url!!
            webView?.loadUrl(urlToLoad)
            activity?.setUrl(urlToLoad)
            activity?.setAutoPlay(autoPlayOn)
            // activity!! throws if start runs before bind.
            val viewModel =
                ViewModelProviders.of(activity!!)[OptaWidgetViewModel::class.java]
            viewModel.webView = webView
            Log.d("OPTA_LIVE", "setting webview()")
            // The view model gets the URL without the autoplay suffix, while the activity was
            // given urlToLoad.
            viewModel.url = url
            // When the lock is released, the web view is moved back from full screen into this frame
            viewModel.lock.observe(activity!!, Observer<Boolean> {
                if (!it) {
                    activity?.showSystemUI()
                    activity?.enableSensors()
                    val webView = viewModel.webView
                    if (webView != null) {
                        webView.detachFromParent()
                        webView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        optaFrame.addView(webView)
                        // The frame's current pixel size replaces MATCH_PARENT. Rotation and
                        // translation are reset, which removes any full-screen transforms left on
                        // the view.
                        val width = optaFrame.width
                        val height = optaFrame.height
                        webView.rotation = 0f
                        webView.translationX = 0f
                        webView.translationY = 0f
                        webView.layoutParams.also { layoutParams ->
                            layoutParams.height = height
                            layoutParams.width = width
                        }
                        webView.requestLayout()
                        // Cancels any running animation, then fades the view in from transparent
                        // over 300 ms.
                        webView.animation?.cancel()
                        webView.alpha = 0f
                        webView.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                    }
                }
            })
            // The expand button is hidden on tablets and shown on other devices.
            expandScreen.visibility = if (expandScreen.resources.getBoolean(com.belderex.R.bool.isTablet))
                View.GONE else View.VISIBLE
            // A null value or null data skips the event, the same as true.
            if (tracked.value?.data == false) {
                val analytics: CyreZaAnalytics = AppModule.firebase.analytics()
                // Both !! throw if the match has not loaded in MatchDetailsViewModel yet.
                val match: Match =
                    ViewModelProviders.of(activity!!)[MatchDetailsViewModel::class.java].match.value!!.data!!
                analytics.logLiveAnimationEvent(
                    "started",
                    if (autoPlayOn) "autoplay" else "tap_to_play",
                    null,
                    match.matchId.toInt(),
                    CompetitionUtils.getMinuteInt(match),
                    "${match.homeTeamGoals}:${match.awayTeamGoals}"
                )
                tracked.postValue(Resource.success(true))
            }
        }
    }

}
