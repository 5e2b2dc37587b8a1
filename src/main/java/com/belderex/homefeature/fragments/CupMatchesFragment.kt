/*
 * Shows a list of cup matches: all of them, one cup group's or one round's, depending on the
 * fragment arguments. onCreate reads those arguments, picks the owner of the CupMatchesViewModel,
 * configures it and observes its favorite-matches resource; each update becomes adapter items, a
 * one-time scroll and empty or error states. onCreateView builds the views that this observer
 * later reaches through nullable fields. Auto-refresh follows onPause, onResume and the visibility
 * hint, and click callbacks set the analytics origin before navigating.
 */
package com.belderex.homefeature.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.competitionfeature.CompetitionViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaFragment
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.scrollToTop
import com.belderex.core.util.ui.smoothScrollTo
import com.belderex.homefeature.CupMatchesViewModel
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.FavouriteMatchesAdapter
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale

/**
 * Acts as its own click listener for today items, matches and cup groups, so the adapter receives
 * this fragment three times.
 */
class CupMatchesFragment : CyreZaFragment(), TodayOnClickListener, OnMatchClickListener,
    CupMatchesClickListener {
    private var recyclerView: RecyclerView? = null
    private var adapter: FavouriteMatchesAdapter? = null
    private var noMatchesTextView: TextView? = null
    /**
     * -1 means no group; any other value is passed to the view model and preferred as the reported
     * round when no round number is set.
     */
    private var cupGroup = -1
    /**
     * -1 means not a round screen; trackView overwrites it with the view model's value.
     */
    private var roundNumber = -1
    private var cupMatchesViewModel: CupMatchesViewModel? = null
    /**
     * Starts true only when there are no arguments; otherwise setUserVisibleHint sets it, and
     * onResume tracks a view only while it is true.
     */
    private var fragmentIsVisible = false
    private var errorTextView: TextView? = null

    private var screenName = "cup_all_matches"

    private var origin = "cup_all_matches"
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Tri-state: null means the first data has not yet scrolled and jumps without animation, true
     * means a non-pull refresh asked for an animated scroll, and false stops further scrolling.
     */
    private var initialScroll: Boolean? = null

    /**
     * Set in onCreate; the click handlers read it, so they rely on onCreate having run.
     */
    private lateinit var locale: Locale

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.invalidateOptionsMenu()

        if (arguments != null) {
            cupGroup = requireArguments().getInt("cup_group", -1)
            roundNumber = requireArguments().getInt("round_number", -1)
            screenName = requireArguments().getString("screen_name", screenName) ?: screenName
        } else {
            fragmentIsVisible = true
        }

        // Only the two known screen names are kept; any other value reports "cup_all_matches".
        origin = when (screenName) {
            "cup_group_matches" -> {
                "cup_group_matches"
            }
            "cup_round_matches" -> {
                "cup_round_matches"
            }
            else -> {
                "cup_all_matches"
            }
        }

        // Acquire view model
        val owner: ViewModelStoreOwner = if (roundNumber == -1) {
            // A round screen uses its parent fragment as owner, so parent and child share one view
            // model instance and its roundNumber; other screens keep a view model of their own.
            this
        } else {
            requireParentFragment()
        }
        cupMatchesViewModel = ViewModelProvider(owner).get(CupMatchesViewModel::class.java)

        if (cupGroup != -1) {
            cupMatchesViewModel!!.setCupGroup(cupGroup)
        }

        if (roundNumber != -1) {
            cupMatchesViewModel!!.roundNumber = roundNumber
        }

        // Handles UI side effects and then passes on only the data. The spinner stays on while
        // loading, and the error text shows only when there is an error and no items are shown, so
        // a stale list stays visible on failure.
        cupMatchesViewModel!!.getFavoriteMatches().map { resource ->
            if (resource.state != Resource.Companion.State.LOADING) {
                swipeRefreshLayout?.isRefreshing = false
            }

            errorTextView?.apply {
                visibility =
                    if (resource.state == Resource.Companion.State.ERROR && adapter?.items.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            resource.data
        }.observe(this) { data ->
            if (data != null) {
                // The last flag is true only on a group screen.
                val items = CyreZaItemAdapter.createList(
                    data,
                    requireContext(),
                    null,
                    null,
                    false,
                    "team_matches",
                    0,
                    0,
                    cupGroup != -1
                )

                // The adapter is created on the first data and reused afterwards; onCreateView
                // attaches this same adapter again when the view is recreated.
                if (adapter == null) {
                    adapter =
                        FavouriteMatchesAdapter(items, this, this, activity as CyreZaActivity, this)
                    recyclerView?.adapter = adapter
                } else {
                    adapter!!.setData(items, false)
                }

                var index = 0
                for (item in items) {
                    // Scrolls one slot above the first marked item; for example, a marked item at
                    // index 5 targets position 4. Setting initialScroll to false afterwards means
                    // later updates leave the position alone until refresh() sets it to true.
                    if (item is CyreZaItemAdapter.CupMatchesItem && item.scrollTo && initialScroll != false) {
                        if (initialScroll == null) {
                            recyclerView?.scrollToPosition(index - 1)
                        } else {
                            // TODO: Why -1?
                            recyclerView?.smoothScrollTo(index - 1)
                        }
                        initialScroll = false
                    }

                    index++
                }

                // A null data value changes no visibility; only an empty list switches to the
                // no-matches text.
                if (items.isEmpty()) {
                    recyclerView?.visibility = View.GONE
                    noMatchesTextView?.visibility = View.VISIBLE
                } else {
                    recyclerView?.visibility = View.VISIBLE
                    noMatchesTextView?.visibility = View.GONE
                }
            }
        }

        locale = resources.configuration.locale
        // Starts the load with the country and language taken from the configuration locale; the
        // observer above receives the result.
        cupMatchesViewModel!!.loadCupMatches(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite_matches, container, false)

        activity?.invalidateOptionsMenu()

        recyclerView = view.findViewById(R.id.favorite_matches_list)
        errorTextView = view.findViewById(R.id.data_error_text_view)
        recyclerView!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(MaxWidthDecoration(8))
        }
        // On the first creation this is still null, and the observer attaches the adapter later.
        recyclerView!!.adapter = adapter

        noMatchesTextView = view.findViewById(R.id.no_matches_text_view)


        swipeRefreshLayout = view.findViewById(R.id.favorite_matches_swipe_refresh)
        // The spinner is on from the start, and the observer turns it off once a non-loading
        // resource arrives.
        swipeRefreshLayout!!.isRefreshing = true
        // A pull passes true, so it refreshes without arming the scroll to the marked match.
        swipeRefreshLayout!!.setOnRefreshListener { refresh(true) }

        return view
    }

    /**
     * Refreshes the UI
     * @param pullToRefresh Indicates that the refresh is caused by a swipe (from user)
     */
    fun refresh(pullToRefresh: Boolean = false) {
        if (!pullToRefresh) {
            // Scroll to the marked match once the new data arrives
            initialScroll = true
        }
        cupMatchesViewModel?.refresh()
        swipeRefreshLayout?.isRefreshing = true

        // Every refresh also logs a page impression with the origin "refresh".
        trackView("refresh")
    }

    override
    /**
     * The observer stays attached for this fragment's lifecycle, so every later competition update
     * with data sets the origin again.
     */
    fun onCompetitionClicked(competitionId: Int) {
        val listener = activity as HomeItemListener.View
        val competitionViewModel: CompetitionViewModel =
            ViewModelProvider(requireActivity()).get(CompetitionViewModel::class.java)
        competitionViewModel.loadCoreData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )

        competitionViewModel.getCompetition(competitionId).observe(this) { resource ->
            if (resource.data != null) {
                AppModule.firebase.analytics().setCurrentOrigin(origin)
            }
        }
    }

    override
    fun onCupGroupClicked(
        group: Int,
        roundNumber: Int,
        groupName: String,
        isFinal: Boolean,
        showTable: Boolean
    ) {
        // The cast throws if the hosting activity does not implement HomeItemListener.View. The
        // view model is scoped to the activity, so its loaded data is shared with other screens.
        val listener = activity as HomeItemListener.View
        val competitionViewModel: CompetitionViewModel =
            ViewModelProvider(requireActivity()).get(CompetitionViewModel::class.java)
        competitionViewModel.loadCoreData(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )

        // Navigation waits until the competition resource has data. The observer is removed once
        // it navigates.
        val competitionLiveData = competitionViewModel.getCompetition(-1)
        competitionLiveData.observe(this) { resource ->
            if (resource.data != null) {
                competitionLiveData.removeObservers(this)
                AppModule.firebase.analytics().setCurrentOrigin(origin)

                listener.openCupGroupFragment(
                    group,
                    groupName,
                    roundNumber,
                    isFinal,
                    showTable
                )
            }
        }
    }

    override
    fun onMatchClicked(match: Match?, competitionId: Int) {
        if (match != null) {
            AppModule.firebase.analytics().setCurrentOrigin(origin)

            val matchDetailsIntent = Intent(context, MatchDetailsActivity::class.java)
            // Prefers a competitionId from the activity's intent extras; with no extras, or no
            // such key, the clicked competitionId is used.
            matchDetailsIntent.putExtra(
                "competitionId",
                (requireActivity().intent?.extras?.getInt("competitionId", competitionId) ?: competitionId) as Serializable?
            )
            matchDetailsIntent.putExtra("matchId", match.matchId)
            matchDetailsIntent.putExtra(
                "previousNavId",
                (requireActivity() as HomeActivity).bottomNavView.selectedItemId
            )
            matchDetailsIntent.putExtra("match", Gson().toJson(match))
            var competition: TodayCompetition? = null

            // Searches the cached data for the competition that contains the clicked match; the
            // first match found wins, and with no data the competition extras are left out.
            cupMatchesViewModel!!.getFavoriteMatches().value?.let {
                if (it.data != null) {
                    for (league in it.data!!) {
                        competition =
                            league.competitions?.find { competition_ ->
                                competition_.matches.any { match_ ->
                                    match_.matchId == match.matchId
                                }
                            }
                        if (competition != null) {
                            break
                        }
                    }
                }
            }

            if (competition != null) {
                matchDetailsIntent.putExtra("competitionName", competition!!.name)
                matchDetailsIntent.putExtra("roundId", competition!!.roundNumber)
                matchDetailsIntent.putExtra("roundName", competition!!.roundTitle)
            }

            startActivity(matchDetailsIntent)
            requireActivity().overridePendingTransition(
                com.belderex.R.anim.custom_fade_in,
                com.belderex.R.anim.custom_fade_out
            )
        }
    }

    /**
     * Scrolls to the top of the list
     */
    fun scrollToTop() {
        recyclerView?.scrollToTop()
    }

    override fun onPause() {
        // Auto-refresh stops whenever the fragment pauses; onResume and a visible hint start it
        // again.
        cupMatchesViewModel?.pauseAutoRefresh()

        super.onPause()
    }

    /**
     * Tracks the screen view
     */
    fun trackView(definedOrigin: String? = null) {
        // The view model may be shared with a parent, so its current round is read before
        // reporting.
        roundNumber = cupMatchesViewModel?.roundNumber ?: roundNumber

        AppModule.adjust.trackEvent("qw1vrw")

        val firebaseAnalytics = AppModule.firebase.analytics()
        // A notification in transit counts as arrived on any impression that does not come from
        // selecting or swiping a tab.
        if (firebaseAnalytics.notificationState == firebaseAnalytics.NOTIFICATION_IN_TRANSIT && definedOrigin != "select_tab" && definedOrigin != "swipe_tab") {
            firebaseAnalytics.notificationState =
                firebaseAnalytics.NOTIFICATION_ARRIVED
        }

        // The reported round is the round number, then the group, then null; for example, a round
        // of -1 and a group of 3 report 3.
        firebaseAnalytics.logPageImpression(
            screenName,
            definedOrigin ?: firebaseAnalytics.currentOrigin,
            competitionId = -1,
            roundNumber = if (roundNumber != -1) roundNumber else if (cupGroup != -1) cupGroup else null,
            context = context
        )
    }

    override
    fun onResume() {
        super.onResume()

        cupMatchesViewModel?.resumeAutoRefresh()

        // A view is tracked only when this page is the visible one and the base class reports
        // focus.
        if (fragmentIsVisible && hasFocus) {
            trackView()
        }
    }

    override fun regainedFocus() {
        super.regainedFocus()

        // With no defined origin, the impression uses the analytics' current origin.
        trackView()
    }

    /**
     * Before onCreate the view model is null, so only the visibility flag changes; afterwards the
     * pager's visibility pauses or resumes auto-refresh.
     */
    @Suppress("Deprecation")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        fragmentIsVisible = isVisibleToUser
        if (isVisibleToUser) {
            cupMatchesViewModel?.resumeAutoRefresh()
        } else {
            cupMatchesViewModel?.pauseAutoRefresh()
        }
    }
}
