/*
 * Shows the home feed in a swipe-to-refresh list and turns taps on its rows into navigation and
 * analytics events. onCreate builds the adapter, passing this fragment in as several of its click
 * listeners, and subscribes to the view model's home items. The observer uses swipeRefresh and
 * recyclerView, which are only assigned in onCreateView; this works because LiveData delivers to
 * an owner only once it is started, which comes after the view exists. Each emission rebuilds the
 * adapter list, and once every item reports loaded the spinner stops and content ads are updated.
 * A scroll listener records which titled section is at the top, and refresh, onResume and
 * regainedFocus report impressions using that section.
 */
package com.belderex.homefeature.fragments.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.belderex.AATKitService
import com.belderex.AppModule
import com.belderex.competitionfeature.CompetitionViewModel
import com.belderex.core.CyreZaFragment
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Utils
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.increaseDragSensitivity
import com.belderex.core.util.ui.scrollToTop
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.HomePageViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.HomeAdapter
import com.belderex.homefeature.adapters.SingleDayListener
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.homefeature.view_holders.TodayCompetitionViewHolder
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.belderex.models.TodayCompetitionV2
import com.belderex.models.coredata.Competition
import com.google.gson.Gson
import java.util.Locale

class HomeFavouritesFragment : CyreZaFragment(), TodayOnClickListener, OnMatchClickListener,
    SingleDayListener, CupMatchesClickListener {

    /**
     * Set by scrollToTop and cleared only when the scroll state returns to idle, so no impressions
     * are logged for sections passed during a programmatic jump to the top.
     */
    private var disableScrollDetector: Boolean = false
    /**
     * analyticsName of the first non-empty visible row; it stays blank until a scroll finds a
     * titled row, and trackView logs no impression while it is blank.
     */
    private var currentSubScreen: String = ""
    private lateinit var adapter: HomeAdapter
    /**
     * True from refresh() until the next home-items emission, which passes it to setData and
     * updateContentAds and then clears it.
     */
    private var isManualRefresh: Boolean = false
    /**
     * Index of currentSubScreen among the rows that have a non-blank analyticsName; -1 until a
     * section has been recorded.
     */
    private var currentPageNumber = -1
    private lateinit var homePageViewModel: HomePageViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Whether the last scroll state was idle; it decides which origin a scroll-triggered
     * impression reports.
     */
    private var stationary: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.invalidateOptionsMenu()

        adapter = HomeAdapter(
            activity as HomeItemListener.View,
            this,
            this,
            this,
            this,
            activity as OnNewsClickListener,
            ::refresh
        )
        // Stable ids let the RecyclerView keep the views of rows whose id is unchanged across
        // setData calls.
        adapter.setHasStableIds(true)

        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // feed state.
        homePageViewModel = ViewModelProvider(this)[HomePageViewModel::class.java]
        homePageViewModel.getHomeItems().observe(this) { homeItems ->
            if (homeItems.all { it.isLoaded() }) {
                swipeRefresh.isRefreshing = false

                AATKitService.updateContentAds(adapter, isManualRefresh)
            }

            // The list is rebuilt on every emission, including ones where some items are still
            // loading, so partial results appear as they arrive.
            adapter.setData(
                HomeAdapter.createListFromModel(
                    requireContext(),
                    homeItems
                ), isManualRefresh, false
            )
            // Cleared after use so that later emissions from auto refresh are treated as
            // non-manual.
            isManualRefresh = false

            // Posted so that decorations such as MaxWidthDecoration recompute their offsets after
            // the new data has been handed to the RecyclerView.
            recyclerView.post {
                recyclerView.invalidateItemDecorations()
            }
        }
        // Called after the observer is registered, so no emission from initialization is missed.
        homePageViewModel.initialize(this, requireContext())
    }

    override fun regainedFocus() {
        super.regainedFocus()

        trackView()
    }

    override fun onResume() {
        super.onResume()
        // Auto refresh only runs between onResume and onPause; onPause stops it before the
        // superclass call.
        homePageViewModel.resumeAutoRefresh()
        trackView()
    }

    override fun onPause() {
        homePageViewModel.pauseAutoRefresh()
        super.onPause()
    }

    /**
     * Sends a fixed tracking event every time, but logs a page impression only once a sub screen
     * is known, reusing the last recorded page number and the current origin.
     */
    private fun trackView() {
        AppModule.adjust.trackEvent("qw1vrw")

        if (currentSubScreen.isNotBlank()) {
            AppModule.firebase.analytics().logPageImpression(
                "home",
                AppModule.firebase.analytics().currentOrigin,
                subScreen = currentSubScreen,
                pageNumber = currentPageNumber,
                context = context
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        activity?.invalidateOptionsMenu()

        recyclerView = rootView.findViewById(R.id.home_recycler_view)
        swipeRefresh = rootView.findViewById(R.id.home_swipe_refresh)

        recyclerView.apply {
            // grid layout only for the "ec" flavor, this build is "ta"
            if ("ta" == "ec") {
                val displayCBs = resources.getBoolean(com.belderex.R.bool.isTablet)

                val columnCount = if (displayCBs) {
                    3
                } else {
                    2
                }

                this.layoutManager = GridLayoutManager(context, columnCount).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when ((this@HomeFavouritesFragment.adapter.items[position] as CyreZaItemAdapter.RecyclerViewItem).itemViewType) {
                                1009 -> 1
                                else -> columnCount
                            }
                        }
                    }
                }
            } else {
                layoutManager = LinearLayoutManager(context)
            }

            adapter = this@HomeFavouritesFragment.adapter
            addItemDecoration(MaxWidthDecoration(10).apply {
                useHalfVerticalMargins = true
            })
            // Without change animations, notifyItemChanged rebinds a row in place instead of
            // cross-fading two copies, which leaves the collapse animation to TransitionManager in
            // toggleCompetitionCollapse.
            itemAnimator = CustomItemAnimator().apply {
                supportsChangeAnimations = false
            }
            setHasFixedSize(false)
            increaseDragSensitivity()
        }

        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView)

        swipeRefresh.apply {
            // The spinner shows from the moment the view is created until the observer sees every
            // item loaded.
            isRefreshing = true
            setOnRefreshListener { refresh() }
        }

        AppModule.aatKitService.delayAdLoadingForRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!disableScrollDetector) {
                    // use firstVisible to determine title, skipping empty items
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        var firstVisible = layoutManager.findFirstVisibleItemPosition()
                        // Walks forward from the first visible position past EmptyItem rows.
                        // findFirstVisibleItemPosition returns -1 when nothing is visible, and
                        // then the loop never runs. For rows [Empty, Empty, Today, …] with
                        // position 0 first visible, it checks positions 0 and 1 and uses position
                        // 2.
                        while (adapter.items.size > firstVisible && firstVisible >= 0) {
                            if (adapter.items[firstVisible] !is CyreZaItemAdapter.EmptyItem) {
                                val title =
                                    (adapter.items[firstVisible] as CyreZaItemAdapter.RecyclerViewItem).analyticsName
                                // Logs only when the title changes, so scrolling within one
                                // section produces a single impression.
                                if (title.isNotBlank() && title != currentSubScreen) {
                                    currentSubScreen = title
                                    // Example: analyticsNames ["Today", "", "Favourites"] filter
                                    // to ["Today", "Favourites"], so the title "Favourites" gives
                                    // page number 1. Every row is cast to RecyclerViewItem here.
                                    currentPageNumber =
                                        adapter.items.filter {
                                            (it as CyreZaItemAdapter.RecyclerViewItem).analyticsName.isNotBlank()
                                        }.indexOfFirst {
                                            (it as CyreZaItemAdapter.RecyclerViewItem).analyticsName == title
                                        }

                                    Log.d("HOME_", "logging page_impression :: $currentSubScreen")
                                    AppModule.firebase.analytics().logPageImpression(
                                        "home",
                                        if (stationary) {
                                            AppModule.firebase.analytics().currentOrigin
                                        } else {
                                            "scroll_sub_screen"
                                        },
                                        subScreen = currentSubScreen,
                                        pageNumber = currentPageNumber,
                                        context = context
                                    )
                                }
                                // Stops at the first non-empty row even when its title is blank or
                                // unchanged, so at most one title is considered per scroll
                                // callback.
                                break
                            }
                            firstVisible++
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reaching the idle state both re-enables detection after scrollToTop and marks
                // later callbacks as stationary.
                stationary = newState == RecyclerView.SCROLL_STATE_IDLE
                if (stationary) {
                    disableScrollDetector = false
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        return rootView
    }

    fun scrollToTop() {
        // The flag stays set until the scroll settles to idle, which covers the whole animated
        // scroll.
        disableScrollDetector = true
        recyclerView.scrollToTop()
    }

    /**
     * Loads core data into the activity-scoped CompetitionViewModel and waits for this
     * competition's data before navigating.
     */
    override fun onCompetitionClicked(competitionId: Int) {
        val homeItemListener = activity as HomeItemListener.View
        val locale = Locale.getDefault()

        ViewModelProvider(requireActivity())
            .get(CompetitionViewModel::class.java)
            .apply {
                loadCoreData(
                    Utils.getCountry(locale),
                    1,
                    Utils.getLanguage(locale),
                    Utils.versionCode
                )
                val competitionLiveData = getCompetition(competitionId)
                competitionLiveData.observe(viewLifecycleOwner) {
                    if (it.data != null) {
                        // Observers are removed on the first non-null data, so later updates to
                        // the same LiveData don't trigger the navigation again.
                        competitionLiveData.removeObservers(viewLifecycleOwner)
                        AppModule.firebase.analytics().currentOrigin = "home"
                        homeItemListener.onHomeItemClicked(it.data as Competition)
                    }
                }
            }
    }

    override fun onMatchClicked(match: Match?, competitionId: Int) {
        if (match != null) {
            AppModule.firebase.analytics().currentOrigin = "home"
            val intent = Intent(context, MatchDetailsActivity::class.java)
            intent.putExtra(
                "competitionId",
                requireActivity().intent?.extras?.getInt("competitionId", competitionId) ?: competitionId
            )
            intent.putExtra("matchId", match.matchId)
            intent.putExtra(
                "previousNavId",
                (requireActivity() as HomeActivity).bottomNavView.selectedItemId
            )
            // The whole match is serialized with Gson so the details screen receives it as a JSON
            // string.
            intent.putExtra("match", Gson().toJson(match))

            var kickOffTime = 0L
            var competition: TodayCompetition? = null
            // Searches the single-day matches for the competition containing this match;
            // return@matches leaves the scan at the first response entry with a hit. When nothing
            // is found competition ends up null and the round extras are skipped.
            homePageViewModel.getSingleDayMatchesViewModel()?.getMatches()?.value?.let matches@{
                it.data?.forEach { responseData ->
                    competition = responseData.competitions?.find { competition ->
                        competition.matches.any { singleMatch ->
                            singleMatch.matchId == match.matchId
                        }
                    }

                    competition?.let {
                        kickOffTime = responseData.kickOffTime ?: 0L
                        return@matches
                    }
                }
            }
            competition?.let {
                intent.apply {
                    putExtra("competitionName", it.name)
                    putExtra("roundId", it.roundNumber)
                    putExtra("roundName", it.roundTitle)
                }
            }

            startActivity(intent)
            // Swaps the default activity transition for custom fade-in and fade-out animations.
            requireActivity().overridePendingTransition(
                com.belderex.R.anim.custom_fade_in,
                com.belderex.R.anim.custom_fade_out
            )
        }
    }


    /**
     * Logs collapsing or expanding all competition cards as a single event, with no index.
     */
    override fun trackAllCompetitionCollapse(isCollapsed: Boolean, isFavourite: Boolean) {
        AppModule.firebase.analytics().logExpandCardEvent(
            type = "competition_matches",
            screenName = "home",
            action = if (isCollapsed) {
                "collapsed_all"
            } else {
                "expanded_all"
            },
            isFavorite = isFavourite
        )
    }

    override fun toggleCompetitionCollapse(
        competition: TodayCompetitionV2,
        competitionId: Int,
        size: Int,
        isCollapsing: Boolean,
        headerPosition: Int,
        isFavourite: Boolean
    ) {
        // Rows are matched by equality of their competition object; -1 means the competition is
        // not in the list, and then nothing at all happens.
        val competitionPosition =
            adapter.items.indexOfFirst { it is HomeAdapter.HomeTodayCompetition && it.competition == competition }

        if (competitionPosition >= 0) {
            if (headerPosition == -1) {
                // don't log if the user collapses all
                AppModule.firebase.analytics().logExpandCardEvent(
                    type = "competition_matches",
                    screenName = "home",
                    action = if (isCollapsing) {
                        "collapsed"
                    } else {
                        "expanded"
                    },
                    index = competitionId,
                    isFavorite = isFavourite
                )
            }

            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(competitionPosition)

            // Only a row that is currently bound gets the animated transition; for a row off
            // screen the state is still stored and the row rebound below.
            if (viewHolder is TodayCompetitionViewHolder) {
                val competitionItemRoot = viewHolder.container as ViewGroup
                TransitionManager.beginDelayedTransition(
                    competitionItemRoot,
                    TransitionSet().apply {
                        addTransition(
                            Fade().apply {
                                // Collapsing fades over 300 × 1.3 = 390 ms and expanding over 300
                                // × 0.5 = 150 ms, while ChangeBounds always takes 300 ms;
                                // ORDERING_TOGETHER starts both at once.
                                duration = (300 *
                                        if (isCollapsing) {
                                            1.3f
                                        } else {
                                            0.5f
                                        }).toLong()
                                interpolator = AccelerateDecelerateInterpolator()
                                addTarget(2097545426)
                            }
                        )
                        // The view id targeted by the fade, and its children, are kept out of the
                        // bounds change, so that view only fades while the rest of the card
                        // resizes.
                        excludeChildren(2097545426, true)
                        addTransition(
                            ChangeBounds().apply {
                                duration = 300
                                interpolator = AccelerateDecelerateInterpolator()
                                excludeTarget(2097545426, true)
                            }
                        )
                        ordering = TransitionSet.ORDERING_TOGETHER
                    }
                )
            }

            // Stores the new expanded state in the view model and then rebinds the row; the
            // delayed transition started above animates the resulting layout change.
            homePageViewModel.setCompetitionState(competitionId, !isCollapsing)
            adapter.notifyItemChanged(competitionPosition)
        }
    }

    /**
     * Follows the same load-and-wait path as onCompetitionClicked, with competition id -1, then
     * opens the cup group screen with the clicked group and round.
     */
    override fun onCupGroupClicked(
        group: Int,
        roundId: Int,
        roundName: String,
        isFinale: Boolean,
        isExtended: Boolean
    ) {
        val homeItemListener = activity as HomeItemListener.View
        val locale = Locale.getDefault()

        ViewModelProvider(requireActivity())
            .get(CompetitionViewModel::class.java)
            .apply {
                loadCoreData(
                    Utils.getCountry(locale),
                    1,
                    Utils.getLanguage(locale),
                    Utils.versionCode
                )
                val competitionLiveData = getCompetition(-1)
                competitionLiveData.observe(viewLifecycleOwner) {
                    if (it.data != null) {
                        competitionLiveData.removeObservers(viewLifecycleOwner)
                        AppModule.firebase.analytics().currentOrigin = "home"
                        homeItemListener.openCupGroupFragment(
                            group,
                            roundName,
                            roundId,
                            isFinale,
                            isExtended
                        )
                    }
                }
            }
    }

    override fun onDestroy() {
        // Clears the adapter's ad cache before the fragment is destroyed.
        adapter.clearAdCache()
        super.onDestroy()
    }

    /**
     * Used by swipe-to-refresh and passed to the adapter as its refresh callback. isManualRefresh
     * is set before the view model refresh, so the emission that follows sees it.
     */
    fun refresh() {
        isManualRefresh = true
        swipeRefresh.isRefreshing = true
        homePageViewModel.refresh()
        AppModule.firebase.analytics().logPageImpression(
            "home",
            "refresh",
            subScreen = currentSubScreen,
            pageNumber = currentPageNumber,
            context = context
        )
    }

    companion object {
        private const val SCREEN_NAME = "homescreen"
    }
}
