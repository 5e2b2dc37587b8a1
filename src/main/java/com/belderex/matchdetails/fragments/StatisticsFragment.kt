/*
 * Shows a match's statistics as a pull-to-refresh list fed by a StatisticsViewModel shared across
 * the activity. onCreate reads the competition id and a JSON-encoded match from the arguments,
 * builds the adapter and subscribes to the view model's stats resource. Every emission first
 * updates the adapter's ad content and ends the refresh spinner once loading stops; resources that
 * then pass getDistinct and carry non-loading data become adapter items. loadInitialData must run
 * before refresh does anything, and page impressions are logged on resume when visible and on each
 * pull-to-refresh.
 */
package com.belderex.matchdetails.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.MatchStatsAdapter
import com.belderex.matchdetails.view_models.StatisticsViewModel
import com.belderex.models.Match
import com.belderex.updateContentAdsList
import com.google.gson.Gson
import java.util.Locale

class StatisticsFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private var adapter: MatchStatsAdapter? = null
    private lateinit var emptyStateView: EmptyStateView
    private lateinit var errorView: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Set only through setUserVisibleHint, and read only by onResume to decide whether to log an
     * impression.
     */
    private var fragmentIsVisible = false

    private lateinit var statsViewModel: StatisticsViewModel
    /**
     * Stays -1 only until onCreate reads the argument, and trackView sends null in place of -1.
     */
    private var competitionId: Int = -1

    /**
     * Makes loadInitialData run once, and makes refresh a no-op until it has run.
     */
    private var initialDataLoaded: Boolean = false

    private var match: Match? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        competitionId = requireArguments().getInt("competitionId")
        // grab the corresponding match
        match = Gson().fromJson(requireArguments().getString("match"), Match::class.java)
        adapter = MatchStatsAdapter(activity as CyreZaActivity)

        // Scoped to the activity, so every fragment of that activity calling this gets the same
        // instance and the same stats stream.
        statsViewModel = ViewModelProvider(requireActivity()).get(StatisticsViewModel::class.java)

        // Runs for every resource, loading ones included, before distinct filtering, so the
        // spinner and ads update even when the observer below ignores the emission.
        statsViewModel.statsList.map { resource ->
            updateContentAdsList(resource, adapter!!, statsViewModel.isManualRefresh)
            if (resource.state != Resource.Companion.State.LOADING) swipeRefreshLayout.isRefreshing = false
            if (resource.state == Resource.Companion.State.ERROR) {
                // An error with cached data keeps the existing list; only with nothing cached does
                // the empty state offer a retry that calls refresh.
                if (resource.data.isNullOrEmpty()) {
                    // no offline data saved.
                    emptyStateView.setToDataError { refresh() }
                }
            }
            resource
        }.getDistinct()
            .observe(this) { response ->
            if (response.data != null && response.state != Resource.Companion.State.LOADING) {
                emptyStateView.disappear()

                val list = CyreZaItemAdapter.createList(
                    response.data!!.filter { everySection -> everySection.type != "match" },
                    requireContext(),
                    listScreenKey = "match_stats",
                    competitionId = competitionId,
                    matchId = match?.matchId?.toInt() ?: -1)
                adapter!!.setData(
                    list,
                    statsViewModel.isManualRefresh
                )
            }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.statistics_fragment,
            container, false
        )
        recyclerView = view.findViewById(R.id.match_stats_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(8))
        emptyStateView = view.findViewById(R.id.stats_empty_state)
        emptyStateView.disappear()
        errorView = view.findViewById(R.id.error_text_view)
        swipeRefreshLayout = view.findViewById(R.id.stats_swipe_refresh)
        // Stays on until the first non-loading resource reaches the map step above.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setOnRefreshListener {
            // True marks the refresh as manual, and the adapter reads the view model's
            // isManualRefresh when updating.
            statsViewModel.refresh(true)
            trackView("refresh")
        }
        recyclerView.adapter = adapter
        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView)
        return view
    }

    fun refresh() {
        // Called from the error-state retry, which can only appear after loading has started.
        if (!initialDataLoaded) return
        swipeRefreshLayout.isRefreshing = true
        statsViewModel.refresh(true)
    }

    fun loadInitialData() {
        if (initialDataLoaded) {
            return
        }

        val locale = Locale.getDefault()
        statsViewModel.init(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode.toInt()
        )
        // The match id comes from a separate Long argument, not from the decoded match object.
        statsViewModel.loadStatistics(requireArguments().getInt("competitionId"), requireArguments().getLong("matchId"))
        initialDataLoaded = true
    }

    override fun onResume() {
        super.onResume()
        if (fragmentIsVisible)
            trackView()
    }

    fun trackView(definedOrigin: String? = null) {
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        analytics
            .logPageImpression(
                "match_stats",
                definedOrigin ?: analytics.currentOrigin,
                match?.matchId?.toInt(),
                null,
                if (competitionId != -1) competitionId else null,
                match?.status,
                null, null, null, null, context
            )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentIsVisible = isVisibleToUser
    }


}
