/*
 * Shows one match: a header with team logos, names, score and minute, above a tab pager with a
 * details tab, plus lineup and statistics tabs when the match or the launch extras say they exist.
 * The first setup step reads the launch extras, fills the header at once if a match arrived as
 * JSON in them, and builds an orientation listener. The second step builds the pager straight away
 * when that match is known; otherwise it waits for the view model's first SUCCESS, and a separate
 * observer keeps the header current on every later success. Landscape tilts open a full-screen
 * fragment only once setUrl has supplied a URL, autoplay is off and the device has first reported
 * a near-portrait angle, which sets shouldRotate.
 */
package com.belderex.matchdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.fentalix.inapppurchase.InAppPurchaseActivity
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.CyreZaAnalytics
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.TabAdapter
import com.belderex.core.CyreZaActivity
import com.belderex.core.util.CompetitionUtils
import com.belderex.core.util.Resource
import com.belderex.core.util.Resource.Companion.State
import com.belderex.core.util.Utils
import com.belderex.core.util.filter
import com.belderex.core.util.loadWithCaution
import com.belderex.core.util.observeUntil
import com.belderex.core.util.ui.AnalyticsView
import com.belderex.core.util.ui.createWinner
import com.belderex.matchdetails.fragments.DetailsFragment
import com.belderex.matchdetails.fragments.LineUpFragment
import com.belderex.matchdetails.fragments.OptaWidgetFullScreenFragment
import com.belderex.matchdetails.fragments.StatisticsFragment
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.models.Match
import com.belderex.models.news.NewsArticle
import com.belderex.newsfeature.NewsArticleNativeActivity
import com.belderex.newsfeature.VideoDetailsActivity
import com.belderex.newsfeature.util.NewsUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class MatchDetailsActivity : CyreZaActivity() {
    /**
     * Set by setupViewPager to the exact Bundle it was given, so a later call with that same
     * instance can be skipped.
     */
    private var currentBundle: Bundle? = null
    private var competitionId: Int = -1
    private var matchId: Long = -1
    private var scoreColorRunning: Int = -1
    private var scoreColorDefault: Int = -1
    private var tabAdapter: TabAdapter? = null
    private var match: Match? = null
    /**
     * Index of the last selected tab; it is 0 on the first pager build, so the details tab opens
     * unless an extra picks another.
     */
    private var showPage: Int = 0
    /**
     * True while the user drags the pager, so tab tracking can report "swipe_tab" instead of
     * "select_tab".
     */
    private var justSwiped = false
    private var showLineup: Boolean = false
    private var showStats: Boolean = false
    private var hasLineUp: Boolean = false
    private var hasStats: Boolean = false
    private var showedInterstitialOnResume = false
    private var autoPlay = false
    private var canRotate = false
    var shouldRotate = false // to determine if openFullScreen can be opened onOrientationChanged or not

    /**
     * Empty until setUrl is called, and while empty rotateToFullScreen never opens the full-screen
     * view.
     */
    private var optaURL = ""
    /**
     * -1 means no highlight video was requested; any other value is opened as a video id once
     * dependencies are set up.
     */
    private var videoHighLight = -1
    private var videoProvider = ""

    private lateinit var orientationEventListener: OrientationEventListener

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)

        // sets statusBar color for Pre-Marshmallow devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.details_status_bar)
        }

        setContentView(R.layout.activity_match_details)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        scoreColorRunning = ContextCompat.getColor(this, R.color.details_match_score_running)
        scoreColorDefault = ContextCompat.getColor(this, R.color.details_match_score)

        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Throws if the activity was started without extras, so callers must always pass at least
        // competitionId and matchId.
        val extras = intent.extras!!
        competitionId = extras.getInt("competitionId", -1)
        matchId = extras.getLong("matchId", -1)
        showLineup = extras.getBoolean("showLineUp")
        showStats = extras.getBoolean("showStats")
        hasLineUp = extras.getBoolean("hasLineUp", false)
        hasStats = extras.getBoolean("hasStats", false)
        videoHighLight = extras.getInt("showVideoHighlight", -1)
        videoProvider = extras.getString("videoProviderName") ?: ""

        if (extras.containsKey("match")) {
            val matchJson: String? = extras.getString("match")
            // A match passed as JSON lets the header and tabs appear before any network result
            // arrives.
            match = Gson().fromJson(matchJson, Match::class.java)
            populateHeader(match!!)
        }

        // ACCELEROMETER_ROTATION is 1 when the user has system auto-rotate on; a missing or
        // unreadable setting counts as off.
        canRotate = try {
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        } catch (e: Exception) {
            false
        }

        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(currentOrientation: Int) {
                // unknown orientation (device lying flat)
                if (currentOrientation < 0) {
                    return
                }
                // Ranges share their end points and the first match wins, so 75 is portrait and
                // 105 opens full screen; for example 90 degrees gives rotateToFullScreen(1), 270
                // gives rotateToFullScreen(2), and 180 or 330 only arm shouldRotate.
                when (currentOrientation) {
                    in -ROTATION_PORTRAIT_DEGREES..ROTATION_PORTRAIT_DEGREES -> {
                        shouldRotate = true
                    }
                    in ROTATION_PORTRAIT_DEGREES..ROTATION_LANDSCAPE_REVERSE_DEGREES -> {
                        rotateToFullScreen(1)
                    }
                    in ROTATION_LANDSCAPE_REVERSE_DEGREES..ROTATION_PORTRAIT_REVERSE_DEGREES -> {
                        shouldRotate = true
                    }
                    in ROTATION_PORTRAIT_REVERSE_DEGREES..ROTATION_LANDSCAPE_DEGREES -> {
                        rotateToFullScreen(2)
                    }
                    else -> {
                        shouldRotate = true
                    }
                }
            }
        }

        // At creation the listener only starts on tablets, but onResume enables it whenever
        // auto-rotate is on.
        if (orientationEventListener.canDetectOrientation() && canRotate) {
            if (resources.getBoolean(com.belderex.R.bool.isTablet)) {
                orientationEventListener.enable()
            }
        }
    }

    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)

        val viewModel = ViewModelProvider(this).get(MatchDetailsViewModel::class.java)

        val bundle = Bundle().apply {
            putInt("competitionId", competitionId)
            putLong("matchId", matchId)
            putString("match", intent.extras!!.getString("match"))
        }

        // With a match from the extras the tabs are built now; otherwise their lineup and stats
        // flags must wait for the loaded match.
        if (match != null) {
            setupViewPager(bundle)
        } else {
            // The predicate passed is true for a SUCCESS state; each success with data stores the
            // match and builds the pager.
            viewModel.match.observeUntil({ it?.state == State.SUCCESS }) { match: Resource<Match?> ->
                match.data?.let { match: Match ->
                    this.match = match
                    // Bundle has no value equality, so this compares identity: once setupViewPager
                    // has stored this local bundle, a repeated callback does not rebuild the tabs.
                    if (currentBundle != bundle) {
                        setupViewPager(bundle)
                    }
                }
            }
        }

        val parallaxMatchUtility = ParallaxMatchUtility(
                this,
                findViewById<AppBarLayout>(R.id.appbar)
        )

        findViewById<AppBarLayout>(R.id.appbar)
                .addOnOffsetChangedListener { appBarLayout, i ->
            val percentage: Float = i.toFloat() / appBarLayout.totalScrollRange
            parallaxMatchUtility.update(percentage)
        }

        val configuration = resources.configuration
        val locale = configuration.locale
        // Country and language both come from the current configuration locale, and the app
        // version code goes along with them.
        viewModel.init(
                Utils.getCountry(locale),
                1,
                Utils.getLanguage(locale),
                Utils.versionCode
        )

        viewModel.loadDetails(competitionId, matchId)

        // Unlike the observer above, this one stays registered for the activity lifecycle and
        // refreshes the header on every successful load.
        viewModel.match.filter {
            it?.state == State.SUCCESS
        }.observe(this) { resource: Resource<Match?> ->
            resource.data?.let {
                this.match = it
                populateHeader(it)
            }
        }

        if (videoHighLight != -1) {
            openVideoDetailsFromId(videoHighLight, videoProvider)
        }

        AppModule.themeRepo.applyThemeToActivity(
                this,
                true,
                findViewById<Toolbar>(R.id.toolbar),
                findViewById<TabLayout>(R.id.tab_layout)
        )
        AnalyticsView.setUpView(this, this, findViewById<RelativeLayout>(R.id.coordinator))
    }

    /**
     * Tabs are always ordered details, lineup, statistics, with the last two present only when the
     * match or the matching extra flag says so.
     */
    private fun setupViewPager(args: Bundle) {
        currentBundle = args
        val tabs: ArrayList<TabAdapter.Tab> = ArrayList()
        tabs.clear()
        tabs.add(
                TabAdapter.Tab(
                        DETAILS,
                        DetailsFragment::class.java.name,
                        getString(com.belderex.R.string.details_tab_highlights),
                        args
                )
        )
        if (match!!.hasLineup || hasLineUp) {
            tabs.add(
                    TabAdapter.Tab(
                            LINEUPS,
                            LineUpFragment::class.java.name,
                            getString(com.belderex.R.string.details_tab_lineup),
                            args
                    )
            )
        }
        if (match!!.hasStats || hasStats) {
            tabs.add(
                    TabAdapter.Tab(
                            STATS,
                            StatisticsFragment::class.java.name,
                            getString(com.belderex.R.string.details_tab_statistics),
                            args
                    )
            )
        }

        // With only the details tab the tab strip is hidden and the placeholder shown in its
        // place.
        if (tabs.size == 1) {
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.placeholder).visibility = View.VISIBLE
        } else {
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.placeholder).visibility = View.GONE
        }
        tabAdapter = TabAdapter(supportFragmentManager, R.id.viewpager, this, tabs)

        findViewById<ViewPager>(R.id.viewpager).apply {
            adapter = tabAdapter
            // A limit of 3 keeps every page of the at most three tabs alive, so switching tabs
            // does not recreate fragments.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Tab data is loaded 200 ms after selection, through a Handler bound to the
                    // thread that runs this callback.
                    Handler().postDelayed({
                        loadInitialData(position)
                    }, 200)

                    val firebase: CyreZaAnalytics = AppModule.firebase.analytics()
                    // check app consent at activity launch when notification is transit
                    if (firebase.notificationState == firebase.NOTIFICATION_IN_TRANSIT) {
                        firebase.notificationState = firebase.NOTIFICATION_ARRIVED
                        showConsentWhenReady()
                    }

                    trackView(position, if (justSwiped) "swipe_tab" else "select_tab")
                    showPage = position
                    findViewById<ViewPager>(R.id.viewpager).currentItem = showPage

                    // Each tab change asks for an interstitial tagged "details-change-tab".
                    AppModule.firebase.loadInterstitial("details-change-tab")
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    // Dragging marks the coming selection as a swipe; the flag clears once the
                    // pager settles to idle.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        justSwiped = true
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        justSwiped = false
                    }
                }
            })
        }

        // pick the initially selected tab
        val pageToShow: Int = when {
            // These are fixed pager positions: 2 is the statistics tab only when a lineup tab
            // comes before it.
            showStats -> 2
            showLineup -> 1
            else -> {
                // ViewPager only sends onPageSelected when the item actually changes, so the
                // default page is tracked and the notification check is done here instead.
                val firebase: CyreZaAnalytics = AppModule.firebase.analytics()
                if (firebase.notificationState == firebase.NOTIFICATION_IN_TRANSIT) {
                    firebase.notificationState = firebase.NOTIFICATION_ARRIVED
                    showConsentWhenReady()
                }
                trackView(showPage, if (justSwiped) "swipe_tab" else "select_tab")
                showPage
            }
        }

        findViewById<ViewPager>(R.id.viewpager).currentItem = pageToShow

        findViewById<TabLayout>(R.id.tab_layout)
                .setupWithViewPager(findViewById(R.id.viewpager))

        // Statistics or lineup data is loaded up front only when the extras both request that tab
        // and say it exists.
        Handler().postDelayed({
            if (showLineup && hasLineUp) {
                loadInitialData(1)
            }
            if (showStats && hasStats) {
                loadInitialData(2)
            }
        }, 200)
    }

    /**
     * Header fields are overwritten on each call, so repeated successes from the view model just
     * redraw the current match.
     */
    private fun populateHeader(match: Match) {
        findViewById<ImageView>(R.id.home_team_logo).loadWithCaution(
                Constants.getTeamIconUrl(
                        match.homeTeamId,
                        256,
                        resources.getString(com.belderex.R.string.needs_inverted_images)
                )
        ) {
            // Both logos fall back to the same default icon while loading and when loading fails.
            placeholder(R.drawable.team_icon_default_256)
            error(R.drawable.team_icon_default_256)
            crossfade(true)
        }

        findViewById<ImageView>(R.id.away_team_logo).loadWithCaution(
                Constants.getTeamIconUrl(
                        match.awayTeamId,
                        256,
                        resources.getString(com.belderex.R.string.needs_inverted_images)
                )
        ) {
            placeholder(R.drawable.team_icon_default_256)
            error(R.drawable.team_icon_default_256)
            crossfade(true)
        }

        val (homeScore, awayScore) = CompetitionUtils.createScoreStrings(match)
        // Produces text such as "2 : 1" from the two score strings.
        findViewById<TextView>(R.id.match_score_content).text = String.format(
                "%s : %s",
                homeScore,
                awayScore
        )
        findViewById<TextView>(R.id.match_score_content)
                .setTextColor(if(match.isRunning) scoreColorRunning else scoreColorDefault)

        findViewById<TextView>(R.id.home_team_name).text = match.homeTeamName
        findViewById<TextView>(R.id.away_team_name).text = match.awayTeamName

        // A winner of 1 marks the home name and 2 the away name; any other value leaves both names
        // plain.
        when (match.winner) {
            1 -> findViewById<TextView>(R.id.home_team_name).text = createWinner(match.homeTeamName)
            2 -> findViewById<TextView>(R.id.away_team_name).text = createWinner(match.awayTeamName)
        }

        findViewById<TextView>(R.id.match_minute).text = CompetitionUtils.getMinute(match, this)
    }

    /**
     * The close button on the banner records its origin and opens the in-app purchase screen; this
     * runs on every resume.
     */
    private fun setUpAds() {
        AdLibraryService.setAdBannerFrameLayout(
                findViewById<ConstraintLayout>(R.id.adViewContainer),
                findViewById<FrameLayout>(R.id.adView),
                null,
                findViewById<ImageView>(R.id.close_ad_button)
        ) {
            AppModule.firebase.analytics().setCurrentOrigin("banner-x-button")
            startActivity(Intent(this, InAppPurchaseActivity::class.java))
        }
    }

    /**
     * Maps a pager position to its tab id and tells only the statistics or lineup fragment to
     * load; the details tab and a missing adapter do nothing.
     */
    private fun loadInitialData(position: Int) {
        when (tabAdapter?.getFragmentId(position)) {
            STATS -> {
                (tabAdapter!!.getFragmentById(STATS) as? StatisticsFragment)?.loadInitialData()
            }
            LINEUPS -> {
                (tabAdapter!!.getFragmentById(LINEUPS) as? LineUpFragment)?.loadInitialData()
            }
        }
    }

    /**
     * Requires the tab adapter to exist, since it is dereferenced with !!; it is only called from
     * inside setupViewPager after the adapter is built.
     */
    private fun trackView(
        position: Int,
        definedOrigin: String? = null
    ) {
        when (tabAdapter!!.getFragmentId(position)) {
            DETAILS -> (tabAdapter!!.getFragmentById(DETAILS) as? DetailsFragment)?.trackView(
                    definedOrigin
            )
            STATS -> (tabAdapter!!.getFragmentById(STATS) as? StatisticsFragment)?.trackView(
                    definedOrigin
            )
            LINEUPS -> (tabAdapter!!.getFragmentById(LINEUPS) as? LineUpFragment)?.trackView(
                    definedOrigin
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation, unlike back, clears the extras and resets an in-transit
                // notification state to NOTIFICATION_NULL.
                intent.extras?.clear()
                AppModule.firebase.loadInterstitial("back-button")

                with(AppModule.firebase.analytics()) {
                    if (notificationState == NOTIFICATION_IN_TRANSIT) {
                        notificationState = NOTIFICATION_NULL
                    }
                    setCurrentOrigin("go_back")
                }
                AdLibraryService.setFromNotification(false)
                finish()
                overridePendingTransition(
                        com.belderex.R.anim.custom_fade_in,
                        com.belderex.R.anim.custom_fade_out
                )
            }
            // Refresh reloads whichever fragment the pager is currently showing and tracks it with
            // the origin "refresh".
            R.id.refresh -> {
                when (val currentFragment = tabAdapter?.getFragment(
                        findViewById<ViewPager>(R.id.viewpager).currentItem
                )) {
                    is DetailsFragment -> {
                        currentFragment.refresh()
                        currentFragment.trackView("refresh")
                    }
                    is StatisticsFragment -> {
                        currentFragment.refresh()
                        currentFragment.trackView("refresh")
                    }
                    is LineUpFragment -> {
                        currentFragment.refresh()
                        currentFragment.trackView("refresh")
                    }
                }
            }
            else -> Unit
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // This runs each time the menu is prepared, so the menu is inflated only when its refresh
        // item is missing, which avoids duplicate items.
        if (menu?.findItem(R.id.refresh) == null) {
            menuInflater.inflate(R.menu.match_details_menu, menu)
        }

        if (menu != null) {
            AppModule.themeRepo.applyThemeToMenu(this, menu, true)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        AdLibraryService.setFromNotification(false)
        overridePendingTransition(
                com.belderex.R.anim.custom_fade_in,
                com.belderex.R.anim.custom_fade_out
        )
        // Returns RESULT_OK with an empty Intent to the caller on back.
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
    }

    override fun onResume() {
        Log.d("live_animation", "onResume()")
        super.onResume()
        AdLibraryService.onResume(this, true)
        // The "open-match" interstitial is requested on the first resume only; later resumes skip
        // it.
        if (!showedInterstitialOnResume) {
            AppModule.firebase.loadInterstitial("open-match")
            showedInterstitialOnResume = true
        }
        setUpAds()

        // The auto-rotate setting is read again because the user may have changed it while the
        // screen was paused.
        canRotate = try {
            Settings.System.getInt(
                    contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
            ) == 1
        } catch (e: Exception) {
            false
        }
        shouldRotate = false // reset value when coming back to the details page after full screen rotate

        // The listener is enabled here whenever auto-rotate is on, on phones as well as tablets.
        if (canRotate) {
            orientationEventListener.enable()
        }
    }

    override fun onPause() {
        AdLibraryService.onPause(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Sensors are released while the screen is not visible; onResume turns them back on.
        orientationEventListener.disable()
        super.onPause()
    }

    override fun onDestroy() {
        orientationEventListener.disable()
        super.onDestroy()
    }

    override fun openNewsArticle(newsArticle: NewsArticle) {
        newsArticle.let { newsArticleIt ->
            when (newsArticle.provider.detailsType) {
                1 -> {
                    AppModule.firebase.analytics().setCurrentOrigin("match_details")
                    val intent = Intent(this, NewsArticleNativeActivity::class.java).apply {
                        putExtra("articleItem", newsArticleIt)
                    }
                    startActivityForResult(
                            intent,
                            1
                    )
                    AppModule.firebase.loadInterstitial("open-news-article")
                }
                2 -> {
                    AppModule.firebase.analytics().setCurrentOrigin("match_details")
                    if (NewsUtil.shouldUseChromeTabs(packageManager)) {
                        NewsUtil.openArticleInChromeTab(this, newsArticleIt)
                        val firebase: CyreZaAnalytics = AppModule.firebase.analytics()
                        if (firebase.notificationState == firebase.NOTIFICATION_IN_TRANSIT) {
                            firebase.notificationState = firebase.NOTIFICATION_ARRIVED
                        }

                        val origin: String = firebase.currentOrigin
                        val newsId: Int? = newsArticleIt.id
                        // A blank provider name is logged as "unknown".
                        val provider: String = newsArticleIt.provider.name.ifBlank {
                            "unknown"
                        }

                        firebase.logPageImpression(
                                viewType = "news_article",
                                definedOrigin = origin,
                                articleId = newsId,
                                journal = provider,
                                context = this
                        )
                        firebase.setFromChromeTab(true)
                    } else {
                        NewsUtil.openArticleInWebView(this, newsArticleIt)
                    }
                }
                3 -> {
                    // The ad-free link is used only when ads are off and that link is not empty;
                    // otherwise the ad link is opened.
                    val url = if(
                            !AdLibraryService.showAds() &&
                            newsArticle.newsLinkAdFree != ""
                    ) {
                        newsArticle.newsLinkAdFree
                    } else {
                        newsArticle.newsLinkAd
                    }
                    AppModule.firebase.analytics()
                            .logBounceApp("bounce_news_overview", newsArticle.provider.name)
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    override fun openVideoDetails(videoArticle: NewsArticle) {
        val intent = Intent(this, VideoDetailsActivity::class.java).apply {
            putExtra("videoArticleId", videoArticle.id)
            putExtra("videoProviderName", videoArticle.provider.name)
        }
        startActivity(intent)
    }

    /**
     * Used for a highlight requested through the extras, where only an id and a provider name are
     * known.
     */
    private fun openVideoDetailsFromId(videoId: Int, videoProvider: String) {
        val intent = Intent(this, VideoDetailsActivity::class.java).apply {
            putExtra("videoArticleId", videoId)
            putExtra("videoProviderName", videoProvider)
        }
        startActivity(intent)
    }

    /**
     * Opens full screen only after a near-portrait reading has armed shouldRotate, while autoplay
     * is off and a URL is set, so autoPlay is always false when it is passed on.
     */
    internal fun rotateToFullScreen(orientation: Int) {
        if (shouldRotate && (!autoPlay && optaURL.length > 0)) {
            openFullScreen(autoPlay, true, orientation)
        }
    }

    /**
     * Sensors are turned off first so that further tilts cannot push another full-screen fragment;
     * the back stack entry lets back return to the details view.
     */
    fun openFullScreen(autoPlayOn: Boolean, rotated: Boolean, orientation: Int = 2) {
        orientationEventListener.disable()
        val bundle = Bundle()
        bundle.putString("optaURL", optaURL)
        bundle.putInt("orientation", orientation)
        bundle.putBoolean("autoPlayOn", autoPlayOn)
        val fragment: Fragment = OptaWidgetFullScreenFragment()
        fragment.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.opta_full_screen_holder, fragment)
                .addToBackStack(null)
                .commit()

        hideSystemUI()

        // Log the full screen live animation engagement event
        AppModule.firebase.analytics().logLiveAnimationEvent(
                "interaction",
                if (autoPlayOn) "autoplay" else "tap_to_play",
                if (rotated) "rotate_landscape" else "click_landscape"
        )
    }

    /**
     * Re-arms rotation after full screen is left, but still requires a portrait reading before the
     * next landscape tilt opens it again.
     */
    fun enableSensors() {
        shouldRotate = false // reset value when coming back to the details page after full screen rotate

        if (canRotate) {
            orientationEventListener.enable()
        }
    }

    private fun hideSystemUI() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun showSystemUI() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setAutoPlay(autoPlayOn: Boolean) {
        autoPlay = autoPlayOn
    }

    fun setUrl(url: String) {
        optaURL = url
    }

    /**
     * The four degree values split the listener's 0 to 359 range into alternating portrait and
     * landscape bands.
     */
    companion object {
        const val ROTATION_PORTRAIT_DEGREES = 75
        const val ROTATION_LANDSCAPE_REVERSE_DEGREES = 105
        const val ROTATION_PORTRAIT_REVERSE_DEGREES = 255
        const val ROTATION_LANDSCAPE_DEGREES = 285
        private const val DETAILS = "details"
        private const val STATS = "statistics"
        private const val LINEUPS = "lineup"
    }
}
