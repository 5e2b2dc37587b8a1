/*
 * Shows the scorers of one competition in a swipe-to-refresh list, fed by a ScorersViewModel
 * shared at activity scope. onCreate reads the arguments, builds the adapter and subscribes to the
 * view model's scorers stream. Each emission passes through updateContentAds, then a step that
 * stops the spinner and shows an error state. The data is then unwrapped, passed through distinct
 * and turned into adapter rows. onCreateView wires the views, and the swipe gesture and refresh()
 * both ask the view model for a refresh. Auto refresh is paused and resumed from both the
 * lifecycle callbacks and setUserVisibleHint, which also sets the flag that onResume reads.
 */
package com.belderex.competitionfeature.fragments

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
import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.adapters.ScorersAdapter
import com.belderex.competitionfeature.view_models.ScorersViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.scrollToTop
import com.belderex.updateContentAds

class ScorersFragment : Fragment() {

    private var adapter: ScorersAdapter? = null
    private var scorersViewModel: ScorersViewModel? = null
    /**
     * Starts at -1, but onCreate replaces it with the argument, which falls back to 0. trackView
     * sends no competition id only when the value is -1.
     */
    private var competitionId: Int = -1

    /**
     * Written only by setUserVisibleHint; onResume reads it to decide whether to log an
     * impression.
     */
    private var fragmentIsVisible = false

    private var recyclerView: RecyclerView? = null
    private lateinit var errorTextView: TextView
    private lateinit var emptyState: EmptyStateView
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Replaced by the "screen_name" argument when present, and used both for building rows and for
     * analytics.
     */
    private var screenName = "scorers"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        competitionId = requireArguments().getInt("competitionId", 0)
        screenName = requireArguments().getString("screen_name", screenName)

        adapter = ScorersAdapter(activity as CyreZaActivity, activity as CyreZaActivity)

        val activity = requireActivity()
        // The activity is the owner, so every fragment in that activity asking for
        // ScorersViewModel gets the same instance, and it outlives this fragment.
        scorersViewModel = ViewModelProvider(activity).get(ScorersViewModel::class.java)
        scorersViewModel!!.scorers
            .map {
                updateContentAds(
                    it,
                    adapter!!,
                    scorersViewModel!!.isManualRefresh()
                )
            }
            .map {
                // Any settled state, success or error, ends the spinner started in onCreateView.
                if (it.state != Resource.Companion.State.LOADING) {
                    swipeRefreshLayout?.isRefreshing = false
                }
                if (it.state == Resource.Companion.State.ERROR) {
                    // An error while rows already exist keeps the old rows. Only an error with
                    // null or empty data shows the error state, whose retry calls refresh().
                    val listEmpty = it.data?.data.isNullOrEmpty()
                    if (listEmpty) emptyState.setToDataError { refresh() }
                }
                // A null here reaches the observer and is skipped, so the list keeps its last
                // content.
                it.data
            }
            .distinct
            .observe(this) {
                if (it != null) {
                    // The screen name and competition id are passed so each built row carries
                    // where it was opened from.
                    val list = CyreZaItemAdapter.createList(
                        it.data,
                        requireContext(),
                        screen = screenName,
                        fromCourseId = competitionId
                    )
                    adapter!!.setData(
                        list as MutableList<CyreZaItemAdapter.RecyclerViewItem>,
                        scorersViewModel!!.isManualRefresh()
                    )
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.scorers_fragment, container, false)

        recyclerView = view.findViewById(R.id.scorers_recycler_view)
        errorTextView = view.findViewById(R.id.data_error_text_view)
        emptyState = view.findViewById(R.id.scorer_empty_state)
        emptyState.disappear()


        recyclerView!!.setHasFixedSize(false)
        recyclerView!!.layoutManager = LinearLayoutManager(activity)
        recyclerView!!.addItemDecoration(MaxWidthDecoration(8))

        // Setup swipe to refresh.
        swipeRefreshLayout = view.findViewById(R.id.scorers_swipe_refresh)
        // Spinner shows from the start for the first load and is cleared by the first non-loading
        // emission.
        swipeRefreshLayout!!.isRefreshing = true
        swipeRefreshLayout!!.setOnRefreshListener {
            // Logs the view with origin "refresh", in addition to the normal impression.
            scorersViewModel?.refresh(true)
            trackView("refresh")
        }

        recyclerView!!.adapter = adapter
        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView!!)
        return view
    }

    /**
     * Public entry used as the retry action of the error state; it restarts the spinner before
     * refreshing.
     */
    fun refresh() {
        swipeRefreshLayout?.isRefreshing = true
        scorersViewModel?.refresh(true)
    }

    override fun onResume() {
        super.onResume()

        // Logs an impression only if the fragment was already marked visible, so hidden pages are
        // not counted.
        if (fragmentIsVisible) {
            trackView()
        }

        scorersViewModel?.resumeAutoRefresh()
    }

    override fun onPause() {
        scorersViewModel?.pauseAutoRefresh()
        super.onPause()
    }

    /**
     * Tracks the current view with Adjust and Firebase Analytics
     */
    fun trackView(definedOrigin: String? = null) {
        AppModule.adjust.trackEvent("ADJUST_EVENT_TOKEN")
        AppModule.firebase.analytics().run {
            this.logPageImpression(
                screenName, definedOrigin
                    ?: currentOrigin, fromCourseId = if (competitionId != -1) competitionId else null,
                context = context
            )
        }
    }

    /**
     * Scrolls to the top of the list
     */
    fun scrollToTop() {
        recyclerView?.scrollToTop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentIsVisible = isVisibleToUser

        // Visibility changes pause or resume auto refresh even without onResume or onPause being
        // called.
        when (isVisibleToUser) {
            true -> scorersViewModel?.resumeAutoRefresh()
            false -> scorersViewModel?.pauseAutoRefresh()
        }
    }
}
