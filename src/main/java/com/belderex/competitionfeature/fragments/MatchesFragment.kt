/*
 * Shows a competition's matches as a list fed by the shared RoundsViewModel's matches stream, with
 * pull-to-refresh, an empty or error state and page-impression tracking. onCreate builds the
 * adapter and a chain that passes each Resource through updateContentAdsList, stops the spinner,
 * shows the error state only when no data exists, and then observes distinct data lists. The chain
 * uses lateinit views assigned in onCreateView, and it is observed with the fragment as lifecycle
 * owner. Visibility hints pause or resume the view model's auto refresh, and onResume requests a
 * non-manual refresh.
 */
package com.belderex.competitionfeature.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belderex.AppModule
import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.adapters.MatchesAdapter
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.core.util.preloadAllImages
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.updateContentAdsList

class MatchesFragment : Fragment()  {
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var errorTextView: TextView
    private lateinit var emptyState: EmptyStateView
    private val TAG = MatchesFragment::class.java.simpleName

    private var adapter: MatchesAdapter? = null
    private var roundsViewModel: RoundsViewModel? = null
    /**
     * A value of -1 is read as "no competition" in trackView. onCreate overwrites it from the
     * arguments, falling back to 0 when the key is absent.
     */
    private var competitionId = -1
    /**
     * Set by trackView from the selected round's second value, or -1 when no round is selected.
     */
    private var currentRound = -1
    /**
     * Updated only in setUserVisibleHint; onResume logs an impression only while this is true.
     */
    private var fragmentIsVisible= false
    private var isManualRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        competitionId = requireArguments().getInt("competitionId", 0)
        adapter = MatchesAdapter(activity as CyreZaActivity, activity as CyreZaActivity)
        roundsViewModel = ViewModelProvider(requireActivity()).get(RoundsViewModel::class.java)
        // The activity-scoped view model is shared, so other fragments of the same activity see
        // the same matches stream.
        roundsViewModel!!.matches.map { res ->
            updateContentAdsList(res, adapter!!, roundsViewModel!!.isManualRefresh)
        }.map { res ->
            if (res.state != Resource.Companion.State.LOADING) swipeRefreshLayout.isRefreshing = false
            // An error with cached rows keeps the list on screen. Only an error with null or empty
            // data replaces it with the error state, whose retry calls refresh().
            if (res.state == Resource.Companion.State.ERROR) {
                // Only show the error state when there is nothing to display
                if (res.data.isNullOrEmpty()){
                   emptyState.setToDataError { refresh() }
                }
            }
            // Emitting just the data lets distinct drop repeated equal lists, so an identical
            // reload does not rebuild the items.
            res.data
        }.distinct
            .observe(this, Observer{ res ->
                res?.apply {
                    // For example, three matches hide the empty state, become adapter items tagged
                    // with screen "matches" and this competitionId, and their images are
                    // preloaded.
                    if (res.isNotEmpty()) {
                        emptyState.disappear()
                        val items = CyreZaItemAdapter.createList(res, requireContext(), screen = "matches", competitionPID = competitionId)
                        adapter!!.setData(items, roundsViewModel!!.isManualRefresh, true)
                        recyclerView.preloadAllImages()
                    } else {
                        // An empty list shows the default empty state, while a null value skips
                        // both branches.
                        emptyState.setToDefault()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.matches_fragment, container, false)
        recyclerView = rootView.findViewById(R.id.matches_recycler_view) as RecyclerView
        errorTextView = rootView.findViewById(R.id.data_error_text_view) as TextView
        emptyState = rootView.findViewById(R.id.matches_empty_state) as EmptyStateView
        // Kept hidden until the first result decides between the list, the empty state and the
        // error state.
        emptyState.disappear()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(8))
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool())
        swipeRefreshLayout = rootView.findViewById(R.id.matches_swipe_refresh) as SwipeRefreshLayout
        // Spins from the start and is cleared by the first non-loading result in onCreate's chain.
        swipeRefreshLayout.isRefreshing = true
        // A swipe requests a manual refresh and logs an impression with origin "refresh".
        swipeRefreshLayout.setOnRefreshListener {
            roundsViewModel?.refresh(true)
            trackView("refresh")
        }
        recyclerView.adapter = adapter
        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView)
        return rootView
    }

    fun clear() {
        adapter?.clear(false)
    }

    override fun onResume() {
        super.onResume()
        // A non-manual refresh on every resume keeps the data current after the screen returns.
        roundsViewModel?.refresh(false)
        if (fragmentIsVisible) {
            trackView()
        }

    }

    fun trackView(definedOrigin : String? = null) {
        AppModule.adjust.trackEvent("qw1vrw")
        val currentRoundId: Int? = roundsViewModel?.selectedRound?.value?.second
        currentRound = currentRoundId ?: -1
        val analytics = AppModule.firebase.analytics()
        // Sentinel values of -1 are sent as null. When no origin is given, the analytics object's
        // current origin is used.
        analytics.logPageImpression(
            screen = "matches",
            origin = definedOrigin ?: analytics.currentOrigin,
            competitionPID = if (competitionId != -1) competitionId else null,
            roundId = if (currentRound != -1) currentRound else null,
            context = context,
        )
    }

    /**
     * Auto refresh runs only while this page is visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentIsVisible = isVisibleToUser
        if (isVisibleToUser) {
            roundsViewModel?.resumeAutoRefresh()
        } else {
            roundsViewModel?.pauseAutoRefresh()
        }
    }

    /**
     * Also wired as the retry action of the error state, so it restarts the spinner before the
     * manual refresh.
     */
    fun refresh() {
        swipeRefreshLayout.isRefreshing = true
        roundsViewModel!!.refresh(true)
    }

}
