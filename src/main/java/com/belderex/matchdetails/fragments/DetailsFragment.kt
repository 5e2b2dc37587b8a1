/*
 * Shows the detail rows of one match, fed by the activity-scoped MatchDetailsViewModel. onCreate
 * reads the arguments, builds the adapter and subscribes to detailsList. Each emission first
 * passes through updateContentAdsList, then stops the spinner and may show an error state, and
 * finally becomes adapter rows built around the view model's match. onCreateView must have run
 * before any emission arrives, because those steps use views it sets. The visibility hint and the
 * resume and pause callbacks drive auto-refresh and page-impression logging.
 */
package com.belderex.matchdetails.fragments

import android.os.Bundle
import android.util.Log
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
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.MatchDetailsAdapter
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.models.Match
import com.belderex.updateContentAdsList
import com.google.gson.Gson

class DetailsFragment : Fragment() {

    /**
     * -1 stands for no competition, and trackView sends it as null. onCreate always overwrites it,
     * and Bundle.getInt gives 0 for a missing key.
     */
    private var competitionId: Int = -1
    private var match: Match? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MatchDetailsAdapter
    private lateinit var emptyStateView: EmptyStateView
    private lateinit var errorView: TextView
    private var detailsViewModel: MatchDetailsViewModel? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private var fragmentIsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        competitionId = requireArguments().getInt("competitionId")
        // Gson returns null for a null string, so match stays null when the argument is missing.
        match = Gson().fromJson(requireArguments().getString("match"), Match::class.java)
        // The host activity must be both a CyreZaActivity and a MatchDetailsActivity, or these
        // casts throw.
        adapter = MatchDetailsAdapter(requireContext(), activity as CyreZaActivity, activity as MatchDetailsActivity)
        // The instance is scoped to the activity, so every fragment of that activity shares this
        // one.
        detailsViewModel = ViewModelProvider(requireActivity()).get(MatchDetailsViewModel::class.java)
        // The observer uses this fragment's lifecycle. Emissions are delivered only once the
        // fragment is started, which is after onCreateView has set swipeRefresh and
        // emptyStateView.
        detailsViewModel!!.detailsList
            .map { resource -> updateContentAdsList(resource, adapter, detailsViewModel!!.isManualRefresh) }
            .map { resource ->
                if (resource.state != Resource.Companion.State.LOADING) {
                    // The spinner stops on both success and error.
                    swipeRefresh.isRefreshing = false
                }
                // If stale data is present, an error leaves the current rows in place. Only an
                // error with no data shows the retry state, which calls refresh().
                if (resource.state == Resource.Companion.State.ERROR && resource.data.isNullOrEmpty()) {
                    emptyStateView.setToDataError { refresh() }
                }
                resource
            }
            .observe(this, Observer { resource ->
                Log.d("DETAILS_AD", "DetailsFragment: observing . . .")
                // LOADING emissions never rebuild the list. Rows are rebuilt only when data is
                // present and the view model already holds a loaded match.
                if (resource.data != null && resource.state != Resource.Companion.State.LOADING && detailsViewModel!!.match.value != null && detailsViewModel!!.match.value!!.data != null) {
                    Log.d("DETAILS_AD", "DetailsFragment: data is good")
                    emptyStateView.disappear()
                    val theMatch = detailsViewModel!!.match.value!!.data!!
                    // The team and match ids come from the view model's match, not from the match
                    // passed in the arguments.
                    val detailsList = CyreZaItemAdapter.createList(
                        resource.data!!,
                        requireContext(),
                        theMatch.homeTeamId,
                        theMatch.awayTeamId,
                        false,
                        "match_details",
                        competitionId,
                        theMatch.matchId.toInt()
                    )
                    adapter.setData(detailsList, detailsViewModel!!.isManualRefresh)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d("DETAILS_AD", "DetailsFragment: onCreateView()")
        val view = inflater.inflate(R.layout.match_details_fragment, container, false)
        errorView = view.findViewById(R.id.error_text_view)
        emptyStateView = view.findViewById(R.id.details_empty_state)
        // The view stays hidden until the observer shows an error or disappear() runs again.
        emptyStateView.disappear()
        recyclerView = view.findViewById<RecyclerView>(R.id.match_details_recycler_view).apply {
           layoutManager = LinearLayoutManager(context)
            addItemDecoration(MaxWidthDecoration(8))
        }
        swipeRefresh = view.findViewById(R.id.match_details_swipe_refresh)
        swipeRefresh.apply {
            // The spinner starts on because the first load is treated as in progress. The first
            // non-loading emission clears it.
            isRefreshing = true
            setOnRefreshListener {
                detailsViewModel?.refresh(true)
                // A pull-to-refresh impression is logged with origin "refresh".
                trackView("refresh")
            }
        }
        recyclerView.adapter = adapter

        AppModule.themeRepo.applyCurrentTheme(
            requireContext(),
            recyclerView
        )
        return view
    }

    /**
     * This is the retry action of the error state. It shows the spinner before requesting a manual
     * refresh.
     */
    fun refresh() {
        swipeRefresh.isRefreshing = true
        detailsViewModel?.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        Log.d("DETAILS_AD", "DetailsFragment: onResume()")

        // fragmentIsVisible starts false, so a page whose visibility hint is never set logs
        // nothing here.
        if (fragmentIsVisible) {
            trackView()
        }
        detailsViewModel?.resumeAutoRefresh()
    }

    override fun onPause() {
        Log.d("DETAILS_AD", "DetailsFragment: onPause()")
        detailsViewModel?.pauseAutoRefresh()
        super.onPause()
    }

    fun trackView(definedOrigin: String? = null) {
        AppModule.adjust.trackEvent("YOUR_ADJUST_EVENT_TOKEN")

        val analytics = AppModule.firebase.analytics()
        // An explicit origin, such as "refresh", overrides the origin the analytics object
        // currently holds.
        val origin = definedOrigin ?: analytics.currentOrigin

        val compID = if (competitionId != -1) competitionId else null
        // These come from the argument match, so both are null when that argument was missing.
        val matchID = match?.matchId?.toInt()
        val status = match?.status

        analytics.logPageImpression(
            "match_details",
            origin,
            matchID,
            null,
            compID,
            status,
            null,
            null,
            null,
            null,
            context
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This flag decides in onResume whether an impression is logged, and a page that is already
        // resumed logs it here. Auto-refresh also follows
        // it here.
        fragmentIsVisible = isVisibleToUser

        if (isVisibleToUser) {
            if (isResumed) {
                trackView()
            }
            detailsViewModel?.resumeAutoRefresh()
        } else {
            detailsViewModel?.pauseAutoRefresh()
        }
    }
}
