/*
 * Shows the matches of one day, chosen by the position argument, as a list grouped by competition,
 * with pull-to-refresh, an empty state and analytics. In onCreate it gets a shared HomeViewModel
 * and a day-specific view model from the parent fragment's store, keeps the top and favourite
 * competition ids current, and observes the day's match resource. Each non-null list is rebuilt by
 * SingleDayMatchesAdapter.createList and given to the adapter made in onCreateView. Click and
 * collapse callbacks come back through the three listener interfaces. Auto-refresh is paused and
 * resumed with onPause, onResume and the user-visible hint.
 */
package com.belderex.homefeature.fragments.today

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.belderex.AppModule
import com.belderex.competitionfeature.CompetitionViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.fadeIn
import com.belderex.core.util.ui.fadeOut
import com.belderex.core.util.ui.scrollToTop
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.HomeViewModel
import com.belderex.homefeature.R
import com.belderex.homefeature.SingleDayViewModel
import com.belderex.homefeature.TodayViewModel
import com.belderex.homefeature.TomorrowViewModel
import com.belderex.homefeature.YesterdayViewModel
import com.belderex.homefeature.adapters.SingleDayListener
import com.belderex.homefeature.adapters.SingleDayMatchesAdapter
import com.belderex.homefeature.fragments.home.CustomItemAnimator
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.homefeature.models.CompetitionGroup
import com.belderex.homefeature.view_holders.TodayCompetitionViewHolder
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.belderex.models.TodayCompetitionV2
import com.belderex.models.coredata.Competition
import com.belderex.models.coredata.ResponseData
import com.belderex.updateContentAdsList
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale

/**
 * The fragment passes itself as all three listeners to the adapter, so every competition click,
 * match click and collapse toggle from the list lands here.
 */
class SingleDayMatchesFragment : Fragment(), TodayOnClickListener,
    OnMatchClickListener,
    SingleDayListener {
    /**
     * The adapter is null until onCreateView runs, but the match observer registered in onCreate
     * dereferences it with !!.
     */
    private var adapter: SingleDayMatchesAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var emptyState: EmptyStateView? = null
    /**
     * Set only by setUserVisibleHint, and read in onResume to decide whether a page impression is
     * logged.
     */
    private var fragmentIsVisible = false
    /**
     * Null when position is not 0, 1 or 2, and then no matches are loaded, refreshed or
     * auto-refreshed.
     */
    private var dayMatchesModel: SingleDayViewModel? = null

    // 0 for yesterday, 1 for today, 2 for tomorrow
    var position: Int = -1

    /**
     * Filled from the first competition group's ids and passed to createList on every rebuild.
     */
    private val topCompetitions = mutableListOf<Int>()
    /**
     * Filled from the favourites ids and passed to createList on every rebuild.
     */
    private val favoriteCompetitions = mutableListOf<Int>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val locale = Locale.getDefault()
        // Scoped to the parent fragment, so sibling day pages share one HomeViewModel.
        // requireParentFragment throws if there is no parent fragment.
        val homeModel: HomeViewModel = ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(HomeViewModel::class.java)

        homeModel.apply {
            loadCoreData(
                    Utils.getCountry(locale), 1, Utils.getLanguage(locale),
                    Utils.versionCode
            )
            // Clear and refill makes the list mirror the latest emission only, and a null data
            // value leaves the previous ids in place.
            competitionGroupList.observe(
                    this@SingleDayMatchesFragment
            ) { listResource ->
                val list: List<CompetitionGroup>? = listResource.data
                if (list != null) {
                    topCompetitions.apply {
                        clear()
                        addAll(list.first().competitions.map { it.id })
                    }
                }
            }

            favourites.observe(this@SingleDayMatchesFragment) {
                val list: List<Competition>? = it.data
                if (list != null) {
                    favoriteCompetitions.apply {
                        clear()
                        addAll(list.map { it.id })
                    }
                }
            }
        }


        // Bundle.getInt returns 0 for a missing key, so arguments without "position" pick
        // yesterday; only null arguments give -1.
        position = arguments?.getInt("position") ?: -1
        dayMatchesModel = when (position) {
            0 -> ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(YesterdayViewModel::class.java)
            1 -> {
                (ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(TodayViewModel::class.java)).apply {
                    // Only the today model has a live-only toggle, and each change swaps the list
                    // through animateLiveMatches.
                    showLiveMatches.observe(this@SingleDayMatchesFragment) {
                        animateLiveMatches(it)
                    }
                }
            }
            2 -> ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(TomorrowViewModel::class.java)
            else -> null
        }
        dayMatchesModel?.apply {
            // Once the adapter exists, each resource first goes through updateContentAdsList with
            // the refresh flag; before that, it passes through unchanged.
            getMatches().map { listResource ->
                adapter?.let {
                    listResource.updateContentAdsList(it, isManualRefresh)
                } ?: listResource
            }
                ?.map {
                    // Any state other than LOADING stops the spinner that onCreateView and refresh
                    // turned on.
                    if (it.state != Resource.Companion.State.LOADING) {
                        swipeRefreshLayout?.isRefreshing = false
                    }
                    // The error view with retry appears only when the adapter has nothing to show;
                    // an error with items on screen keeps the old list.
                    if (it.state == Resource.Companion.State.ERROR && adapter?.items?.isNotEmpty() != true) {
                        emptyState?.setToDataError {
                            this@SingleDayMatchesFragment.refresh()
                        }
                    }
                    // The tag carries the position, for example TODAY_V2_1 for today.
                    Log.d("TODAY_V2_${this@SingleDayMatchesFragment.position}", "${it.state}")
                    // From here on only the data list is observed, so state changes that keep the
                    // same data reach nothing below.
                    it.data
                }
                ?.getDistinct()
                ?.observe(this@SingleDayMatchesFragment) { list ->
                    if (list != null) {
                        recyclerView?.visibility = View.VISIBLE
                        // The list is rebuilt from scratch each time from the current expanded
                        // states, favourites, top ids and live flag.
                        val newList = SingleDayMatchesAdapter.createList(list, requireActivity(),
                                getCompetitionExpandedStates(), favoriteCompetitions, topCompetitions, getLive(), analyticsScreenName)
                        adapter!!.setData(newList, isManualRefresh, animation = true)
                        // Fades the list back in after animateLiveMatches faded it out with the
                        // same duration.
                        recyclerView?.fadeIn(LIVE_FADE_ANIMATION_DURATION)
                        if (newList.isEmpty()) {
                            emptyState?.setToDefault()
                            recyclerView?.visibility = View.GONE
                            // Title choice: the today model uses the live text while live-only is
                            // on and the today text otherwise, the other two models use their own
                            // day text, and any other model gets an empty title.
                            emptyState?.changeTitle(
                                    when (dayMatchesModel) {
                                        is TodayViewModel ->
                                            getString(
                                                    if ((dayMatchesModel as? TodayViewModel)?.showLiveMatches?.value == true) com.belderex.R.string.live_empty_state_text
                                                    else com.belderex.R.string.today_empty_state_text
                                            )
                                        is YesterdayViewModel -> getString(com.belderex.R.string.yesterday_empty_state_text)
                                        is TomorrowViewModel -> getString(com.belderex.R.string.tomorrow_empty_state_text)
                                        else -> ""
                                    }
                            )
                        } else {
                            emptyState?.disappear()
                            recyclerView?.visibility = View.VISIBLE
                        }
                    }
                }
        }

        // Loading starts only after the observers above are attached.
        dayMatchesModel?.loadTodaysMatches(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.single_day_fragment, container, false)
        recyclerView = view.findViewById(R.id.single_day_list)
        emptyState = view.findViewById(R.id.single_day_empty_state)
        swipeRefreshLayout = view.findViewById(R.id.single_day_list_refresh)

        // The spinner shows from creation until the first non-LOADING state.
        swipeRefreshLayout?.isRefreshing = true

        // Starts empty; the first list comes through the observer set up in onCreate.
        adapter = SingleDayMatchesAdapter(emptyList(), this, this, this)
        recyclerView!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(MaxWidthDecoration(10))
            itemAnimator = CustomItemAnimator().apply {
                // With change animations off, notifyItemChanged in toggleCompetitionCollapse
                // rebinds the header in place, while the delayed transition there does the visible
                // animation.
                supportsChangeAnimations = false
            }
            setHasFixedSize(false)
            adapter = this@SingleDayMatchesFragment.adapter
        }
        // Hidden until an empty list or an error calls for it.
        emptyState?.disappear()
        swipeRefreshLayout?.setOnRefreshListener { refresh()  }
        return view
    }

    /**
     * The manual refresh flag true reaches setData and updateContentAdsList through
     * isManualRefresh, and the impression is logged with origin "refresh".
     */
    fun refresh() {
        swipeRefreshLayout?.isRefreshing = true
        dayMatchesModel?.refresh(true)
        trackView("refresh")
    }

    override fun onResume() {
        super.onResume()
        // The impression is logged only when the page is the visible one, so off-screen pages
        // resumed together log nothing.
        dayMatchesModel?.resumeAutoRefresh()

        if (fragmentIsVisible) {
            trackView()
        }
    }

    override fun onPause() {
        // Pausing comes before super.onPause, which is the mirror of onResume.
        dayMatchesModel?.pauseAutoRefresh()
        super.onPause()
    }

    /**
     * TodayOnClickListener
     */
    override fun onCompetitionClicked(compId: Int) {
        // The host activity must implement HomeItemListener.View or this cast throws.
        val listener = activity as HomeItemListener.View
        val locale = Locale.getDefault()
        // Activity-scoped, so the same CompetitionViewModel is reused across clicks and fragments.
        val viewModel: CompetitionViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(CompetitionViewModel::class.java).apply {
            loadCoreData(
                    Utils.getCountry(locale), 1, Utils.getLanguage(locale),
                    Utils.versionCode
            )
        }
        val competitionLiveData = viewModel.getCompetition(compId)
        competitionLiveData.observe(
                viewLifecycleOwner
        ) {
            if (it.data != null) {
                // Removing the observers after the first non-null data means each click navigates
                // once, even if the competition emits again.
                competitionLiveData.removeObservers(viewLifecycleOwner)
                AppModule.firebase.analytics().setCurrentOrigin(origin)
                listener.onHomeItemClicked(it.data!!)
            }
        }
    }

    override fun onMatchClicked(match: Match?, competitionId: Int) {
        match?.let {

            AppModule.firebase.analytics().setCurrentOrigin(origin)
            val intent = Intent(context, MatchDetailsActivity::class.java).apply {
                // A competitionId in the activity's intent wins over the clicked one, and the
                // clicked id is used when the intent has no extras.
                putExtra("competitionId", (requireActivity().intent?.extras?.getInt("competitionId", competitionId) ?: competitionId) as Serializable?)
                putExtra("matchId", match.matchId)
                // The host must be a HomeActivity, and its current bottom-nav item is passed on.
                putExtra("previousNavId", (requireActivity() as HomeActivity).bottomNavView.selectedItemId)
                putExtra("match", Gson().toJson(match))
            }

            var competition: TodayCompetition? = null
            // Looks through the cached resource only, with no new load; it takes the first
            // competition in any day block whose matches contain the clicked matchId.
            dayMatchesModel!!.getMatches().value?.let { listResource: Resource<List<ResponseData>> ->
                if (listResource.data != null) {
                    for (data: ResponseData in listResource.data!!) {
                        competition = data.competitions?.firstOrNull { it.matches.any { it.matchId == match.matchId } }
                        if (competition != null) {
                            break
                        }
                    }
                }
            }

            // When no competition is found, the details screen opens without name and round
            // extras.
            if (competition != null) {
                intent.apply {
                    putExtra("competitionName", competition!!.name)
                    putExtra("roundId", competition!!.roundNumber)
                    putExtra("roundName", competition!!.roundTitle)
                }
            }
            startActivity(intent)
            requireActivity().overridePendingTransition(com.belderex.R.anim.custom_fade_in, com.belderex.R.anim.custom_fade_out)
        }
    }

    // region SingleDayListener

    override fun trackAllCompetitionCollapse(isCollapsing: Boolean, isFavorite: Boolean) {
        AppModule.firebase.analytics().logExpandCardEvent(
                "competition_matches",
                analyticsScreenName,
                if (isCollapsing) "collapsed_all" else "expanded_all",
                isFavorite = isFavorite
        )
    }

    override fun toggleCompetitionCollapse(competition: TodayCompetitionV2, competitionId: Int, matchSize: Int, isCollapsing: Boolean, headerPosition: Int, isFavorite: Boolean) {
        // The index is -1 when the adapter is null or holds no CompetitionItem equal to this
        // competition, and then nothing is animated, logged or stored.
        val sectionIndex = adapter?.items?.indexOfFirst { it is SingleDayMatchesAdapter.CompetitionItem && it.competition == competition } ?: -1
        if (sectionIndex < 0) return

        (recyclerView?.findViewHolderForAdapterPosition(sectionIndex) as? TodayCompetitionViewHolder)?.container?.let {
            // Only runs when the header's view holder is bound on screen, and animates inside its
            // container.
            TransitionManager.beginDelayedTransition(it, TransitionSet().apply {
                addTransition(Fade().apply {
                    // Collapsing fades for 300 × 1.3 = 390 ms and expanding for 300 × 0.5 = 150
                    // ms, while the bounds change always takes 300 ms.
                    duration = (300L * (if (isCollapsing) 1.3f else 0.5f)).toLong()
                    interpolator = AccelerateDecelerateInterpolator()
                    addTarget(R.layout.today_single_match_layout)
                })
                excludeChildren(R.layout.today_single_match_layout, true)
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ChangeBounds().apply {
                    duration = 300L
                    interpolator = AccelerateDecelerateInterpolator()
                    excludeTarget(R.layout.today_single_match_layout, true)
                })
            })
        }

        // When headerPosition is -1 the single-competition event is logged and the item is
        // rebound; for any other value only the state is stored.
        if (headerPosition == -1)
            AppModule.firebase.analytics().logExpandCardEvent(
                    "competition_matches",
                    analyticsScreenName,
                    if (isCollapsing) "collapsed" else "expanded",
                    index = competitionId,
                    isFavorite = isFavorite
            )

        // The expanded state is stored in the view model by competitionId, with true meaning expanded.
        // The next createList reads it back through competitionExpandedStates.
        dayMatchesModel?.setCompetitionState(competitionId, !isCollapsing)

        if (headerPosition == -1) adapter?.notifyItemChanged(sectionIndex)
    }

    // endregion

    /*
     * Private
     */

    private fun animateLiveMatches(show: Boolean) {
        // The block runs only when the requested live flag differs from the adapter's current one.
        if (adapter != null && show != adapter?.showLive == true) {
            emptyState?.disappear()
            swipeRefreshLayout?.isRefreshing = true
            // With rows on screen, the list fades out first, and the swap and refetch wait for the
            // fade to end; an empty list switches at once.
            if (adapter!!.itemCount > 0) {
                recyclerView?.fadeOut(LIVE_FADE_ANIMATION_DURATION) {
                    // Clearing the rows before the flag flips keeps rows built for the old mode
                    // from showing, and the next emission fades them back in at 149.
                    adapter!!.setData(emptyList(), false)
                    adapter?.showLive = show
                    dayMatchesModel?.refresh(false)
                }
            } else {
                adapter?.showLive = show
                dayMatchesModel?.refresh(false)
            }
        }
    }

    /**
     * Empty for an unknown position, which makes trackView log nothing.
     */
    private val analyticsScreenName: String
        get() = when (position) {
            0 -> "yesterday"
            1 -> "today"
            2 -> "tomorrow"
            else -> ""
        }

    /**
     * Unlike analyticsScreenName, an unknown position falls back to "today" here.
     */
    private val origin: String
        get() = when (position) {
            0 -> "yesterday"
            2 -> "tomorrow"
            else -> "today"
        }

    /**
     * The origin passed in wins, and the analytics' current origin is used otherwise.
     */
    fun trackView(origin: String? = null) {
        val analytics = AppModule.firebase.analytics()
        val screenName = analyticsScreenName
        if (screenName.isNotBlank()) {
            analytics.logPageImpression(
                    screenName = screenName,
                    origin = origin ?: analytics.currentOrigin,
                    context = context,
                    filter = getIfLive()
            )
        }
    }

    /**
     * Gives "live" or "all" for the today page and null for the other days, so their impressions
     * carry no filter.
     */
    private fun getIfLive(): String? {
        return (dayMatchesModel as? TodayViewModel)?.let {
            if (it.showLiveMatches.value == true) "live" else "all"
        }
    }

    private fun getLive(): Boolean {
        return (dayMatchesModel as? TodayViewModel)?.showLiveMatches?.value == true
    }

    /**
     * Auto-refresh follows page visibility, so only the visible day keeps refreshing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentIsVisible = isVisibleToUser
        if (isVisibleToUser) {
            dayMatchesModel?.resumeAutoRefresh()
        } else {
            dayMatchesModel?.pauseAutoRefresh()
        }
    }


    fun scrollToTop() {
        recyclerView?.scrollToTop()
    }

    companion object {
        /**
         * Used in milliseconds for both the fade out in animateLiveMatches and the fade in after
         * each new list.
         */
        const val LIVE_FADE_ANIMATION_DURATION: Long = 125
    }
}
