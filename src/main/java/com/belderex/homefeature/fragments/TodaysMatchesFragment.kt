/*
 * Shows today's matches in a swipe-to-refresh list driven by a view model, and opens match or
 * competition details when an entry is tapped. onCreate subscribes to the view model's match
 * resource and requests the first load, while onCreateView builds the views that the subscription
 * later updates. Each emitted resource first adjusts the refresh spinner and empty state, and then
 * its data is turned into list items for a single adapter that is reused. Resume and pause start
 * and stop the view model's auto refresh, and each visible or refreshed state logs a page
 * impression.
 */
package com.belderex.homefeature.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.R
import com.belderex.competitionfeature.CompetitionViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaFragment
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.OldTodayViewModel
import com.belderex.homefeature.adapters.TodayMatchesAdapter
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.google.gson.Gson
import java.util.Locale

class TodaysMatchesFragment : CyreZaFragment(), TodayOnClickListener, OnMatchClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorTextView: TextView
    private lateinit var noMatchesTextView: TextView
    /**
     * Created lazily on the first data emission and kept across view recreation, so onCreateView
     * can reattach it to a new RecyclerView.
     */
    internal var adapter: TodayMatchesAdapter? = null
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var emptyState: EmptyStateView
    /**
     * Ensures the jump to the flagged entry happens only once for this fragment instance, so later
     * refreshes do not move the user's scroll position.
     */
    private var initialScroll = true

    /**
     * Holds the last filter toast so a new toggle can cancel it instead of queueing another long
     * toast.
     */
    private var toast: Toast? = null

    /**
     * Captured in onCreate and reused by onCompetitionClicked, so it must be set before any click
     * arrives.
     */
    private var locale: Locale? = null

    internal var todayViewModel: OldTodayViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        todayViewModel = ViewModelProvider(this).get(OldTodayViewModel::class.java)

        // The mapping step handles loading UI before data reaches the observer: any state other
        // than LOADING stops the spinner. An ERROR shows a retry state only when nothing is listed
        // yet, and otherwise the existing list stays visible.
        todayViewModel!!.getMatches().map { resource ->
            if (resource.state != Resource.Companion.State.LOADING) {
                swipeRefreshLayout.isRefreshing = false
            }

            if (resource.state == Resource.Companion.State.ERROR) {
                if (adapter?.items.isNullOrEmpty()) {
                    emptyState.setToDataError { todayViewModel?.refresh() }
                } else {
                    emptyState.disappear()
                }
            } else {
                emptyState.disappear()
            }

            return@map resource.data
        }.observe(this) { data ->
            data?.let {
                // A null data payload, for example during loading or an error, skips all list
                // updates below.
                val items = CyreZaItemAdapter.createList(data, context!!)

                // The first emission creates the adapter; later emissions replace its items
                // through setData(items, false) rather than rebuilding the adapter.
                if (adapter == null) {
                    adapter = TodayMatchesAdapter(
                            items,
                            this,
                            this,
                            activity as CyreZaActivity,
                            activity as CyreZaActivity)

                    recyclerView.adapter = adapter
                } else {
                    adapter!!.setData(items, false)
                }

                var position = 0
                items.forEach { item ->
                    if (item is CyreZaItemAdapter.TodayItem && item.scrollTo && initialScroll) {
                        // scroll to the entry just above the flagged item
                        recyclerView.scrollToPosition(position - 1)
                        initialScroll = false
                    }
                    position++
                }

                // An empty result hides the list and picks its message from the favourites filter,
                // so turning favourites off can show a different empty text for the same day.
                if (items.isEmpty()) {
                    val text = if (todayViewModel!!.favouritesOn) {
                        context!!.getString(R.string.favourites_no_matches_today)
                    } else context!!.getString(R.string.today_no_matches)
                    emptyState.setToDefault()
                    recyclerView.visibility = View.GONE
                    emptyState.changeTitle(text)
                } else {
                    emptyState.disappear()
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }

        locale = resources.configuration.locale

        // Starts the first load with the device country and language, the fixed value 1 and the
        // app version code; results arrive through the subscription above.
        todayViewModel!!.loadTodaysMatches(
                Utils.getCountry(locale!!),
                1,
                Utils.getLanguage(locale!!),
                Utils.versionCode
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.belderex.homefeature.R.layout.fragment_today, container, false)

        // rebuild the options menu
        activity?.invalidateOptionsMenu()

        recyclerView = view.findViewById(com.belderex.homefeature.R.id.matches_recycler_view)
        errorTextView = view.findViewById(com.belderex.homefeature.R.id.data_error_text_view)
        emptyState = view.findViewById(com.belderex.homefeature.R.id.today_empty_state)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(8))
        // On first creation the adapter is still null and is attached later by the observer.
        recyclerView.adapter = adapter
        noMatchesTextView = view.findViewById(com.belderex.homefeature.R.id.no_matches_text_view)

        swipeRefreshLayout = view.findViewById(com.belderex.homefeature.R.id.matches_swipe_refresh)
        // The spinner starts on and is cleared by the mapping step in onCreate once a non-loading
        // resource arrives.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setOnRefreshListener { refresh() }

        AppModule.themeRepo.applyCurrentTheme(context!!, recyclerView)

        return view
    }

    /**
     * Requires the host activity to implement HomeItemListener.View. Competition core data is
     * loaded into an activity-scoped view model and the competition is then observed by id.
     */
    override fun onCompetitionClicked(competitionId: Int) {
        (activity as HomeItemListener.View).run {
            val competitionViewModel = ViewModelProvider(activity!! as ViewModelStoreOwner)[CompetitionViewModel::class.java]

            competitionViewModel.loadCoreData(
                    Utils.getCountry(locale!!),
                    1,
                    Utils.getLanguage(locale!!),
                    Utils.versionCode
            )

            val competitionLiveData = competitionViewModel.getCompetition(competitionId)
            competitionLiveData.observe(
                    this@TodaysMatchesFragment,
                    Observer { resource ->
                        resource.data?.let {
                            // Removing the observers on the first non-null data makes the
                            // navigation happen once instead of on every later emission.
                            competitionLiveData.removeObservers(this@TodaysMatchesFragment)
                            AppModule.firebase.analytics().currentOrigin = "today"
                            onHomeItemClicked(it)
                        }
                    })
        }
    }

    override fun onMatchClicked(match: Match?, competitionId: Int) {
        // A null match is ignored and nothing is opened.
        if (match == null) {
            return
        }

        AppModule.firebase.analytics().currentOrigin = "today"

        val intent = Intent(context, MatchDetailsActivity::class.java)
        // The competition id from the host activity's launch extras takes priority; the parameter
        // is used when that extra is absent or the activity has no extras.
        intent.putExtra("competitionId", activity!!.intent?.extras?.getInt("competitionId", competitionId) ?: competitionId)
        intent.putExtra("matchId", match.matchId)
        // Assumes the host is HomeActivity, so the details screen can restore the same bottom
        // navigation tab.
        intent.putExtra("previousNavId", (activity!! as HomeActivity).bottomNavView.selectedItemId)
        val matchJson = Gson().toJson(match)
        intent.putExtra("match", matchJson)

        // HACK: won't work if multiple matches with same ID
        var kickoff = 0L
        var competition: TodayCompetition? = null
        // Searches the currently held match groups in order; the first group with a competition
        // containing this match id supplies the round details and its kickoff, or 0 when the
        // kickoff is null.
        todayViewModel!!.getMatches().value?.let { resource ->
            resource.data?.forEach { data ->
                competition = data.competitions?.firstOrNull {
                    it.matches.any { it.matchId == match.matchId }
                }

                if (competition != null) {
                    kickoff = data.kickOffTime ?: 0
                    // Leaves the let block entirely, so later groups are not searched and cannot
                    // overwrite the found competition.
                    return@let
                }
            }
        }

        // When no competition matches, the round extras are simply omitted.
        competition?.let { comp ->
            intent.putExtra("competitionName", comp.name)
            intent.putExtra("roundId", comp.roundNumber)
            intent.putExtra("roundName", comp.roundTitle)
            intent.putExtra("roundKickoff", kickoff)
        }

        startActivity(intent)
        activity!!.overridePendingTransition(R.anim.custom_fade_in, R.anim.custom_fade_out)
    }


    /**
     * Both branches cancel any showing toast first, so quick toggling displays only the latest
     * message.
     */
    fun filterFavourites(favouritesOn: Boolean) {
        if (favouritesOn) {
            toast?.cancel()
            toast = Toast.makeText(
                    context,
                    getString(R.string.favourite_competitions_text),
                    Toast.LENGTH_LONG
            )
            toast?.show()
        } else {
            toast?.cancel()
            toast = Toast.makeText(
                    context,
                    getString(R.string.all_competitions_text),
                    Toast.LENGTH_LONG
            )
            toast?.show()
        }

        // The view model applies the filter; the list and empty text update through the existing
        // subscription.
        todayViewModel!!.filterFavourites(favouritesOn)
        AppModule.firebase.analytics().logPageImpression(
                "today",
                "filter",
                filter = if (favouritesOn) "favorites" else "all"
        )
    }

    fun refresh() {
        // Also used by the swipe gesture, and logs the impression with "refresh" as its origin.
        todayViewModel!!.refresh()
        swipeRefreshLayout.isRefreshing = true
        trackView("refresh")
    }

    override fun regainedFocus() {
        super.regainedFocus()
        trackView()
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads the data and restarts auto refresh; onPause stops auto refresh again
        // before the fragment pauses.
        todayViewModel?.refresh()
        todayViewModel?.resumeAutoRefresh()

        trackView()
    }

    override fun onPause() {
        // Called before super.onPause so auto refresh stops while the fragment is still in its
        // resumed state.
        todayViewModel?.pauseAutoRefresh()
        super.onPause()
    }

    /**
     * An explicit origin overrides the origin stored in analytics; the filter label follows the
     * view model's current favourites flag.
     */
    private fun trackView(origin: String? = null) {
        AppModule.adjust.trackEvent("qw1vrw")

        val analytics = AppModule.firebase.analytics()
        analytics.logPageImpression(
                "today",
                origin ?: analytics.currentOrigin,
                filter = if (todayViewModel!!.favouritesOn) "favorites" else "all"
        )
    }

    fun scrollToTop() {
        // Scrolls with animation, not instantly, to the first list entry.
        recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        private const val SCREEN_NAME = "today-matches"
    }
}
