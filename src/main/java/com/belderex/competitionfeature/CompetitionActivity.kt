/*
 * Shows one competition as a ViewPager of rounds and matches tabs, plus tables and scorers tabs
 * when the competition has them, with a bottom navigation bar and an ad banner below. Setup runs
 * in two stages: onCreatePreDependenciesInit reads the launching intent, which may forward
 * straight to match details, arranges the layout and sets locale, competitionId and any
 * competition passed as JSON. onDeclaredDependenciesInit then builds the tabs from that
 * competition, or fetches it through CompetitionViewModel, and starts the first data loads. Each
 * tab's view model is loaded the first time its tab is selected, and once-only flags stop repeat
 * loads. Bottom-navigation choices are written into intentOut, and every open* navigation callback
 * finishes the activity with that intent as an OK result.
 */
package com.belderex.competitionfeature

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.fentalix.inapppurchase.InAppPurchaseActivity
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.competitionfeature.fragments.MatchesFragment
import com.belderex.competitionfeature.fragments.RoundsFragment
import com.belderex.competitionfeature.fragments.ScorersFragment
import com.belderex.competitionfeature.fragments.TablesFragment
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.competitionfeature.view_models.ScorersViewModel
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.TabAdapter
import com.belderex.core.CyreZaActivity
import com.belderex.core.navigation.NavigationBarHelper
import com.belderex.core.navigation.NavigationBarListener
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.observeUntil
import com.belderex.core.util.ui.AnalyticsView
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.coredata.Competition
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.io.Serializable
import java.util.Locale

class CompetitionActivity : CyreZaActivity(), NavigationBarListener {

    /**
     * Opened in private mode from "ta4PrefFile" during onCreatePreDependenciesInit.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Set in onPause and cleared in onResume; trackView skips analytics while it is true.
     */
    private var activityIsNotVisible = false

    /**
     * Set only when the intent carries "CompetitionInfo" JSON; when it is present,
     * onDeclaredDependenciesInit builds the tabs without fetching the competition.
     */
    private var competition: Competition? = null

    /**
     * True from the moment the pager starts dragging until it is idle again, so a page change
     * reports "swipe_tab" instead of "select_tab".
     */
    private var justSwiped = false

    private var fromNotification = false

    private lateinit var locale: Locale

    private lateinit var bottomNavView: BottomNavigationView

    /**
     * Keeps the "open-competition" interstitial to one load per activity instance, even though
     * onResume runs on every return to the screen.
     */
    private var showedInterstitialOnResume = false

    private lateinit var viewPager: ViewPager

    /**
     * Intent flags that make the pager open on the scorers or tables tab and load that tab's data
     * straight away instead of the rounds data.
     */
    private var showScorer = false

    private var showTable = false

    private var tabAdapter: TabAdapter? = null

    /**
     * Tab list handed to TabAdapter; loadData clears and rebuilds it in a fixed order: rounds,
     * matches, then tables and scorers if the competition has them.
     */
    private val tabFragments = arrayListOf<TabAdapter.Tab>()

    //values from intent
    private var competitionId: Int = -1

    /**
     * Read from the intent with a default of 2; the bottom bar preselects it and it is forwarded
     * to match details.
     */
    private var previousSelectedNavId: Int = -1

    /**
     * Built with this activity as its listener; bottom-bar taps and returned activity results both
     * pass their menu item through it.
     */
    private val navigationBarListener = NavigationBarHelper(this)

    private val TAG = "CompActivity"

    /**
     * Position of the current tab, 1 (matches) by default; the menu handlers use it to find the
     * visible fragment.
     */
    private var showPage = 1

    /**
     * Assigned only in initVMRounds; the round observer uses it to load the chosen round.
     */
    private lateinit var roundsViewModel: RoundsViewModel

    /**
     * Tab ids given to each TabAdapter.Tab; initVM and trackView map a pager position back to one
     * of these to choose a loader or fragment.
     */
    companion object {
        private const val ROUNDS = "ROUNDS"
        private const val TABLES = "TABLES"
        private const val SCORERS = "SCORERS"
        private const val MATCHES = "MATCHES"
    }

    override fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {
        super.onCreatePreDependenciesInit(savedInstanceState)

        // A match payload in the extras opens match details on top of this screen at once, while
        // setup of this screen still continues.
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("matchInfo")) {
                val matchInfoString = bundle.getString("matchInfo", "")
                // The full match is parsed from JSON so openMatchActivity can forward both its id
                // and its serialized form.
                val matchInfo = Gson().fromJson(matchInfoString, Match::class.java)
                openMatchActivity(matchInfo, null)
            } else if (bundle.containsKey("matchId")) {
                val matchId = bundle.getLong("matchId")
                openMatchActivity(null, matchId)
            } else {
                val fb = AppModule.firebase
                val appFb = fb.analytics()
                // If a notification is marked as in transit, it is marked as arrived and the
                // consent prompt is scheduled.
                if (appFb.notificationState == appFb.NOTIFICATION_IN_TRANSIT) {
                    appFb.notificationState = appFb.NOTIFICATION_ARRIVED
                    // show consent
                    showConsentWhenReady()
                }
            }
        }

        showScorer = intent?.extras?.getBoolean("showScorers", false) ?: false
        showTable = intent?.extras?.getBoolean("showTable", false) ?: false
        // fromNotification is true when either target-tab flag was passed.
        fromNotification = showScorer || showTable

        preferences = getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

        setContentView(R.layout.activity_competition_bottom_banner)
        // With ads off, the whole banner container is hidden; otherwise the bottom bar's children
        // are reordered so the banner sits below or above the navigation bar.
        if (!AdLibraryService.showAds()) {
            findViewById<ConstraintLayout>(R.id.ad_views_container).visibility = View.GONE
        } else if (AdLibraryService.shouldShowBannerBelowNavBar()) {
            val bottomBar = findViewById<LinearLayout>(R.id.bottom_bar)
            // Below-nav mode: if the navigation view is not the first child, the child at index 1
            // is moved to index 0.
            if (bottomBar.getChildAt(0) !is BottomNavigationView) {
                val adContainer = bottomBar.getChildAt(1)
                bottomBar.removeView(adContainer)
                bottomBar.addView(adContainer, 0)
            }
        } else {
            val bottomBar = findViewById<LinearLayout>(R.id.bottom_bar)
            // Above-nav mode: if the navigation view is first, it is moved to index 1 so the other
            // child comes before it.
            if (bottomBar.getChildAt(0) is BottomNavigationView) {
                val navView = bottomBar.getChildAt(0)
                bottomBar.removeView(navView)
                bottomBar.addView(navView, 1)
            }
        }
        setSupportActionBar(findViewById(R.id.competition_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(com.belderex.R.drawable.ic_back)
        bottomNavView = findViewById(R.id.bottom_nav_bar)
        // In test runs the window-insets listener is removed from the bottom navigation view.
        if (Utils.isTesting) {
            bottomNavView.setOnApplyWindowInsetsListener(null)
        }
        viewPager = findViewById(R.id.viewpager)
        // Every loader below takes its country and language from this locale.
        locale = resources.configuration.locale

        // These lines use non-null assertions on the intent extras, so the extras bundle must be
        // present to reach this point.
        competitionId = intent!!.extras!!.getInt("competitionId", 0)
        previousSelectedNavId = intent!!.extras!!.getInt("previousNavId", 2)
        if (intent!!.extras!!.containsKey("CompetitionInfo")) {
            val competitionInfoString = Gson().fromJson(intent?.extras?.getString("CompetitionInfo", ""), Competition::class.java)
            competition = competitionInfoString
        }

        // The theme is applied to the toolbar, tab strip and bottom bar once the views exist,
        // which is why this comes after setContentView and the lookups.
        AppModule.themeRepo.applyThemeToActivity(this, false, findViewById(R.id.competition_toolbar), findViewById(R.id.tabs), findViewById(R.id.bottom_nav_bar))
    }

    /**
     * Builds the match-details intent by copying flags from this activity's own intent, so a deep
     * link aimed at a match keeps its stats, line-up and video options.
     */
    private fun openMatchActivity(match: Match?, matchId: Long?) {
        val intent = Intent(this, MatchDetailsActivity::class.java)
        intent.putExtra("competitionName", getIntent().extras!!.getString("competitionName", ""))
        intent.putExtra("competitionId", getIntent().extras!!.getInt("competitionId", 0))
        // The id comes from the parsed match when there is one, otherwise from the matchId
        // argument.
        intent.putExtra("matchId", (match?.matchId ?: matchId) as Serializable?)
        intent.putExtra("showStats", getIntent().extras!!.getBoolean("showStats", false))
        intent.putExtra("showLineUp", getIntent().extras!!.getBoolean("showLineUp", false))
        intent.putExtra("showVideoHighlight", getIntent().extras!!.getInt("showVideoHighlight", -1))
        intent.putExtra("videoProviderName", getIntent().extras!!.getInt("videoProviderName"))
        intent.putExtra("hasStats", getIntent().extras!!.getBoolean("hasStats", false))
        intent.putExtra("hasLineUp", getIntent().extras!!.getBoolean("hasLineUp", false))
        // The serialized match is attached only on the JSON path; the id-only path sends just the
        // id.
        if (match != null) {
            intent.putExtra("match", Gson().toJson(match))
        }
        startActivity(intent)
    }

    /**
     * Relies on locale, competitionId and competition having been set by
     * onCreatePreDependenciesInit; locale is lateinit and would throw if unset.
     */
    override fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        super.onDeclaredDependenciesInit(savedInstanceState)

        if (competition != null) {
            loadData(competition!!)
        } else {
            val model = ViewModelProvider(this).get(CompetitionViewModel::class.java)
            // The observer stays attached only while the resource is LOADING and builds the tabs
            // once a result with data arrives; the core-data load is started after the observer is
            // attached.
            model.getCompetition(competitionId).observeUntil({ it.state != Resource.Companion.State.LOADING }) {
                if (it.data != null && it.state != Resource.Companion.State.LOADING) {
                    loadData(it.data!!)
                }
            }
            model.loadCoreData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
        }

        setUpBottomNavBar()

        // A tab targeted from the intent gets its data requested now, because loadData skips the
        // rounds load in that case.
        if (showScorer) {
            initVMScorers()
        }
        if (showTable) {
            initVMTable()
        }

        AnalyticsView.setUpView(this, this, findViewById(R.id.analytics_frame))
    }

    /**
     * Sets the title, adopts the competition's id, builds the tab list and adapter, then wires the
     * pager, tab strip and the first data load.
     */
    private fun loadData(competition: Competition) {
        supportActionBar!!.title = competition.name

        competitionId = competition.id

        tabFragments.clear()
        val roundsFragmentName = RoundsFragment::class.java.name
        val roundsTitle = resources.getString(com.belderex.R.string.competition_tab_rounds)
        val roundsPageBundle = Bundle()
        roundsPageBundle.putInt("competitionId", competitionId)

        tabFragments.add(TabAdapter.Tab(ROUNDS, roundsFragmentName, roundsTitle, roundsPageBundle))

        val matchesFragmentName = MatchesFragment::class.java.name
        val matchesTitle = resources.getString(com.belderex.R.string.competition_tab_matches)
        val matchesPageBundle = Bundle()
        matchesPageBundle.putInt("competitionId", competitionId)

        tabFragments.add(TabAdapter.Tab(MATCHES, matchesFragmentName, matchesTitle, matchesPageBundle))

        if (competition.hasTable) {
            val tablesFragmentName = TablesFragment::class.java.name
            val tablesTitle = resources.getString(com.belderex.R.string.competition_tab_tables)
            val tablesPageBundle = Bundle()
            tablesPageBundle.putInt("competitionId", competitionId)
            tabFragments.add(TabAdapter.Tab(TABLES, tablesFragmentName, tablesTitle, tablesPageBundle))
        }
        if (competition.hasScorers) {
            val scorersFragmentName = ScorersFragment::class.java.name
            val scorersTitle = resources.getString(com.belderex.R.string.competition_tab_scorers)
            val scorersPageBundle = Bundle()
            scorersPageBundle.putInt("competitionId", competitionId)
            tabFragments.add(TabAdapter.Tab(SCORERS, scorersFragmentName, scorersTitle, scorersPageBundle))
        }
        tabAdapter = TabAdapter(supportFragmentManager, R.id.container, this, tabFragments)
        viewPager.adapter = tabAdapter
        // At most four tabs exist, so a limit of four keeps every page alive while the others are
        // shown.
        viewPager.offscreenPageLimit = 4
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each selection schedules that tab's lazy load 200 ms later on the current thread's
            // looper, logs the view, refreshes the options menu for the new tab and requests an
            // interstitial.
            override fun onPageSelected(position: Int) {
                val newH = Handler()
                newH.postDelayed({ initVM(position) }, 200)
                showPage = position
                viewPager.currentItem = showPage
                trackView(viewPager.currentItem, if (justSwiped) "swipe_tab" else "select_tab")
                invalidateOptionsMenu()
                AppModule.firebase.loadInterstitial("competition-change-tab")
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    justSwiped = true
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    justSwiped = false
                }
            }
        })
        // Positions follow the order tabs were added: 0 is rounds and 1 is matches. Changing the
        // item here can fire onPageSelected, whose initVM call returns early when that tab is
        // already loaded.
        viewPager.currentItem = (if (showScorer) 3 else if (showTable) 2 else showPage)

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        // The rounds loader starts at once unless the intent targeted tables or scorers.
        if (!showTable && !showScorer) {
            initVMRounds()
        }
    }

    /**
     * These once-only flags make each initVM* call a no-op after its first run in this activity
     * instance.
     */
    private var vmRoundsIsInitialized = false

    private var vmTableIsInitialized = false

    private var vmScorersIsInitialized = false

    /**
     * The matches tab uses the rounds loader, because matches are reloaded through the
     * selected-round observer.
     */
    private fun initVM(position: Int) {
        val tag = tabAdapter!!.getFragmentId(position)

        when (tag) {
            ROUNDS -> {
                initVMRounds()
            }

            TABLES -> {
                initVMTable()
            }

            SCORERS -> {
                initVMScorers()
            }

            MATCHES -> {
                initVMRounds()
            }
        }
    }

    /**
     * ViewModelProvider returns the same TableViewModel for this activity each time, so the load
     * is tied to the instance the tables fragment can reach.
     */
    private fun initVMTable() {
        if (vmTableIsInitialized) {
            return
        }
        val model = ViewModelProvider(this).get(TableViewModel::class.java)

        val country = Utils.getCountry(locale)
        model.loadTables(country, 1, Utils.getLanguage(locale), Utils.versionCode, competitionId)

        vmTableIsInitialized = true
    }

    private fun initVMScorers() {
        if (vmScorersIsInitialized) {
            return
        }
        val model = ViewModelProvider(this).get(ScorersViewModel::class.java)
        val country = Utils.getCountry(locale)
        model.loadScorers(country, 1, Utils.getLanguage(locale), Utils.versionCode, competitionId)
        vmScorersIsInitialized = true
    }

    /**
     * Initializes the rounds view model, resets the selected round to -1 and observes round
     * changes. A value delivered before vmRoundsIsInitialized is set does not move the pager.
     */
    private fun initVMRounds() {
        if (vmRoundsIsInitialized) {
            return
        }
        val model = ViewModelProvider(this).get(RoundsViewModel::class.java)
        roundsViewModel = model
        val country = Utils.getCountry(locale)
        model.init(country, 1, Utils.getLanguage(locale), Utils.versionCode)
        model.setSelectedRound(-1)
        val mObserver = Observer<Pair<Int?, Int>> {
            val oldRoundId = it.first
            val roundId = it.second
            // An equal pair means no change. Otherwise the matches fragment is cleared before
            // rounds for the new round load, so old matches are not shown under the new round.
            if (oldRoundId != roundId) {
                val fragment: Fragment? = tabAdapter!!.getFragmentById(MATCHES)
                if (fragment is MatchesFragment) {
                    fragment.clear()
                }
                roundsViewModel.loadRounds(competitionId, roundId)
                // A change after setup jumps the pager back to the matches tab (position 1).
                if (vmRoundsIsInitialized) {
                    showPage = 1
                    viewPager.currentItem = showPage
                }
            }
        }
        model.getSelectedRound().observe(this, mObserver)
        vmRoundsIsInitialized = true
    }

    /**
     * Resolves the tab id at the position, then its fragment. Nothing is logged when the fragment
     * is absent or of another type, or while the activity is paused.
     */
    private fun trackView(position: Int, origin: String) {
        if (activityIsNotVisible) {
            return
        }
        val fid = tabAdapter!!.getFragmentId(position)

        when (fid) {
            ROUNDS -> {
                val fragment: Fragment? = tabAdapter!!.getFragmentById(ROUNDS)
                if (fragment is RoundsFragment) {
                    fragment.trackView(origin)
                }
            }

            TABLES -> {
                val fragment: Fragment? = tabAdapter!!.getFragmentById(TABLES)
                if (fragment is TablesFragment) {
                    fragment.trackView(origin)
                }
            }

            SCORERS -> {
                val fragment: Fragment? = tabAdapter!!.getFragmentById(SCORERS)
                if (fragment is ScorersFragment) {
                    fragment.trackView(origin)
                }
            }

            MATCHES -> {
                val fragment: Fragment? = tabAdapter!!.getFragmentById(MATCHES)
                if (fragment is MatchesFragment) {
                    fragment.trackView(origin)
                }
            }
        }
    }

    /**
     * Preselects the caller's tab and drops the news item when news is not available. Every tap
     * records the item id in intentOut before the helper handles it.
     */
    private fun setUpBottomNavBar() {
        bottomNavView.selectedItemId = previousSelectedNavId

        if (!Utils.isNewsAvailable) {
            bottomNavView.menu.removeItem(com.belderex.R.id.navigation_news)
        }

        bottomNavView.setOnNavigationItemSelectedListener { item: MenuItem ->
            intentOut.putExtra(
                "selectedFragment",
                item.itemId
            )
            navigationBarListener.onItemSelected(item)
            true
        }
    }

    /**
     * Starts the loading shimmer when that view exists and hands the banner views to the ad
     * service. The close-button callback tags the analytics origin and opens the purchase screen.
     */
    private fun setUpAds() {
        val loadingAdView = findViewById<ShimmerFrameLayout>(R.id.ad_loading_container)
        if (loadingAdView != null) {
            loadingAdView.startShimmer()
        }

        AdLibraryService.setAdBannerFrameLayout(findViewById(R.id.ad_views_container),
            findViewById(R.id.ad_view),
            findViewById(R.id.ad_loading_container),
            findViewById(R.id.close_ad_button)) {
            AppModule.firebase.analytics().setCurrentOrigin("banner-x-button")
            startActivity(Intent(this, InAppPurchaseActivity::class.java))
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.belderex.R.menu.favourites_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // Flips the tables fragment between expanded and collapsed, swaps the icon to match,
            // and tints the new icon with the theme's secondary color. Nothing happens when there
            // is no adapter or the current page is not tables.
            com.belderex.R.id.expand -> {
                val adapter = tabAdapter ?: return true
                val fragment = adapter.getFragment(showPage)
                if (fragment != null && fragment is TablesFragment) {
                    fragment.setTablesState(!fragment.expandedTables, true)
                    item.setIcon(if (fragment.expandedTables) com.belderex.R.drawable.ic_decrease else com.belderex.R.drawable.ic_increase)
                    AppModule.themeRepo.theme.value?.let { item.icon?.setColorFilter(PorterDuffColorFilter(it.secondaryColor, PorterDuff.Mode.SRC_IN)) }
                }
                true
            }
            // Only the matches, tables and scorers fragments can refresh; each refresh is also
            // logged with the origin "refresh".
            com.belderex.R.id.refresh -> {
                val fragment = tabAdapter?.getFragment(showPage)
                if (fragment is MatchesFragment) {
                    fragment.refresh()
                    fragment.trackView("refresh")
                } else if (fragment is TablesFragment) {
                    fragment.refresh()
                    fragment.trackView("refresh")
                } else if (fragment is ScorersFragment) {
                    fragment.refresh()
                    fragment.trackView("refresh")
                }
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }

    /**
     * Runs again after every invalidateOptionsMenu from onPageSelected. All items start hidden
     * except refresh, then the current fragment decides: rounds hides refresh, tables shows expand
     * with its current state.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(com.belderex.R.id.filter).isVisible = false
        menu.findItem(com.belderex.R.id.favourites_star).isVisible = false
        menu.findItem(com.belderex.R.id.send).isVisible = false
        menu.findItem(com.belderex.R.id.refresh).isVisible = true
        menu.findItem(com.belderex.R.id.expand).isVisible = false

        val fragment = tabAdapter?.getFragment(showPage)
        if (fragment is RoundsFragment)
            menu.findItem(com.belderex.R.id.refresh).isVisible = false
        else if (fragment is TablesFragment) {
            val expand = menu.findItem(com.belderex.R.id.expand)
            expand.isVisible = true
            expand.setIcon(if (fragment.expandedTables) com.belderex.R.drawable.ic_decrease else com.belderex.R.drawable.ic_increase)
        }

        AppModule.themeRepo.applyThemeToMenu(this, menu, false)

        return super.onPrepareOptionsMenu(menu)
    }


    override fun onBackPressed() {
        // Leaving through back clears the ad service's from-notification flag.
        AdLibraryService.setFromNotification(false)

        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        activityIsNotVisible = false
        AdLibraryService.onResume(this, true)
        if (!showedInterstitialOnResume) {
            AppModule.firebase.loadInterstitial("open-competition")
            showedInterstitialOnResume = true
        }
        setUpAds()
    }

    override fun onPause() {
        activityIsNotVisible = true
        AdLibraryService.onPause(this)
        super.onPause()
    }

    /**
     * A returning screen may carry the bottom-bar id that was picked there. A missing extra falls
     * back to the current id, so nothing changes; a different id is replayed through the
     * navigation helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var selectedFragment: Int? = null
            data?.extras?.apply { selectedFragment = getInt("selectedFragment", bottomNavView.selectedItemId) }
            if (selectedFragment == null) selectedFragment = bottomNavView.selectedItemId
            if (bottomNavView.selectedItemId != selectedFragment) {
                // the extra holds a menu item id, not a position
                val menuItem: MenuItem? = bottomNavView.menu.findItem(selectedFragment!!)
                if (menuItem != null) {
                    navigationBarListener.onItemSelected(menuItem)
                }
            }
        }
    }

    /**
     * Every open* callback below does the same thing: request the "home-change-tab" interstitial,
     * return intentOut as an OK result and finish with the fade transition.
     */
    override fun openNews(postponeLoadingNews: Boolean) {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openHome() {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openToday(day: Int, changeTab: Boolean) {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openAllLeagues(editMode: Boolean, changeTab: Boolean) {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openSettings() {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openAllCupMatches(changeTab: Boolean) {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    override fun openCupTables(showScorer: Boolean) {
        AppModule.firebase.loadInterstitial("home-change-tab")

        setResult(RESULT_OK, intentOut)
        finish()
        overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
    }

    /**
     * Shared result intent: setUpBottomNavBar writes the chosen item into "selectedFragment", the
     * same extra onActivityResult reads.
     */
    private var intentOut = Intent()
    /**
     * A null match is ignored. Otherwise the origin is tagged "matches" and match details opens
     * with this competition, the nav id to restore and the match as JSON.
     */
    override fun onMatchClicked(gameEvent: Match?, position: Int) {
        gameEvent?.let {
            AppModule.firebase.analytics().setCurrentOrigin("matches")

            val intent = Intent(this, MatchDetailsActivity::class.java)
            intent.putExtra("competitionId", competitionId)
            intent.putExtra("matchId", it.matchId)
            intent.putExtra("previousNavId", previousSelectedNavId)
            intent.putExtra("match", Gson().toJson(it))
            startActivity(intent)
            overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
        }
    }
}
