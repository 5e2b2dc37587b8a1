/*
 * Shows a competition's standings in a swipe-to-refresh list that is fed by a TableViewModel
 * shared through the host activity. onCreate reads the arguments, builds the adapter and
 * subscribes to the view model's info stream. Each emission updates the refresh spinner and error
 * state, then becomes adapter rows. onCreateView later attaches the list, the empty state and the
 * refresh gesture to that same adapter. Lifecycle and visibility callbacks pause or resume the
 * view model's auto refresh and log page impressions tagged with the expanded or default table
 * mode.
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
import com.belderex.competitionfeature.adapters.TableParentAdapter
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.scrollToTop
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.updateContentAds

class TablesFragment : Fragment() {

    private var tableViewModel: TableViewModel? = null
    private lateinit var emptyState: EmptyStateView

    private var recyclerView: RecyclerView? = null
    private lateinit var errorTextView: TextView
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Set only by setUserVisibleHint; onResume logs an impression only while this is true.
     */
    private var fragmentIsVisible = false

    private var adapter: TableParentAdapter? = null
    /**
     * The impression logging treats -1 as no competition. onCreate overwrites it with the
     * argument, which defaults to 0 when missing.
     */
    private var competitionId = -1

    /**
     * Tracks the mode last passed to setTablesState; impressions report it as "extended" or
     * "default".
     */
    private var expandedTables = false

    private var screenName: String = "standings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.invalidateOptionsMenu()

        competitionId = requireArguments().getInt("competitionId", 0)
        screenName = requireArguments().getString("screen_name", screenName)

        // Both casts need the host to be a CyreZaActivity that also implements both listeners;
        // any other host throws ClassCastException here. The adapter is created once per fragment,
        // not per view, so it outlives view recreation.
        adapter = TableParentAdapter(
            activity as CyreZaActivity as OnNewsClickListener,
            activity as CyreZaActivity as OnMatchClickListener,
            expandedTables
        )

        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity and outlives this fragment.
        tableViewModel = ViewModelProvider(requireActivity()).get(TableViewModel::class.java)

        tableViewModel!!.getInfo()
            .map {
                // Runs on every emission and receives the manual-refresh flag; its result feeds
                // the next step.
                updateContentAds(it, adapter!!, tableViewModel!!.isManualRefresh)
            }.map {
                // Any finished load, successful or failed, stops the spinner. The safe call covers
                // emissions that arrive before the view exists.
                if (it.state != Resource.Companion.State.LOADING) {
                    swipeRefreshLayout?.isRefreshing = false
                }
                if (it.state == Resource.Companion.State.ERROR) {
                    // Only show the error state when there is nothing to display
                    if (it.data?.data?.isNotEmpty() != true) {
                        emptyState.setToDataError {
                            refresh()
                        }
                    }
                }
                it.data
            }.getDistinct()
            .observe(
                this,
                { response ->
                    if (response != null) {
                        // The list is always labelled "standings" here, whatever screenName holds,
                        // and competitionId is passed as the position.
                        val list = CyreZaItemAdapter.createList(
                            response.data,
                            requireContext(),
                            screenName = "standings",
                            position = competitionId
                        )
                        // The flag is assigned before setData, so it is already in place when the
                        // new list is applied.
                        val hasMultipleTables = tableViewModel!!.hasMultipleTables(response.data)
                        adapter!!.hasMultipleTables = hasMultipleTables
                        adapter!!.setData(
                            list,
                            tableViewModel!!.isManualRefresh
                        )
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.tables_fragment, container, false)
        recyclerView = view.findViewById(R.id.table_fragment_recycler_view)
        errorTextView = view.findViewById(R.id.data_error_text_view)
        emptyState = view.findViewById(R.id.table_empty_state)
        // Starts hidden; only the error branch in onCreate shows it again.
        emptyState.disappear()

        recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context)
        recyclerView!!.addItemDecoration(MaxWidthDecoration(8))

        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.table_swipe_refresh).apply {
            // Spins from the start until the first emission that is not loading turns it off.
            isRefreshing = true
            setOnRefreshListener {
                tableViewModel?.refresh(true)
                // A swipe logs an impression with origin "refresh". The retry path through
                // refresh() does not log one.
                trackView("refresh")
            }
        }

        recyclerView!!.adapter = adapter

        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView!!)
        return view
    }

    /**
     * Used as the retry action of the error empty state; it shows the spinner itself because no
     * swipe started it.
     */
    fun refresh() {
        swipeRefreshLayout?.isRefreshing = true
        tableViewModel?.refresh(true)
    }

    fun setTablesState(expanded: Boolean, animated: Boolean) {
        // A repeated value does nothing, so no adapter call is made and no duplicate impression is
        // logged.
        if (expandedTables == expanded) {
            return
        } else {
            expandedTables = expanded
            adapter?.setTablesState(expanded, animated)
            val analytics = AppModule.firebase.analytics()
            // A notification marked as in transit is switched to arrived before the impression for
            // this filter change is logged.
            analytics
                .takeIf { it.notificationState == it.NOTIFICATION_IN_TRANSIT }
                ?.apply {
                    notificationState = NOTIFICATION_ARRIVED
                }

            analytics.logPageImpression(
                screenName = screenName,
                origin = "filter",
                competitionId = competitionId.takeIf { it != -1 },
                additionalKeys = if (getExpandedTables()) "extended" else "default",
                context = context
            )
        }
    }

    fun getExpandedTables() = expandedTables

    override fun onResume() {
        super.onResume()
        if (fragmentIsVisible) {
            trackView()
        }
        tableViewModel?.resumeAutoRefresh()
    }

    override fun onPause() {
        // Auto refresh stops before the fragment leaves the resumed state and restarts in
        // onResume.
        tableViewModel?.pauseAutoRefresh()
        super.onPause()
    }

    fun trackView(definedOrigin: String? = null) {
        // Every call sends the same tracking event before logging the impression.
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()
        // The origin falls back to the analytics object's current origin when the caller passes
        // none.
        analytics.logPageImpression(
            screenName = screenName,
            origin = definedOrigin ?: analytics.currentOrigin,
            competitionId = competitionId.takeIf { it != -1 },
            additionalKeys = if (getExpandedTables()) "extended" else "default",
            context = context
        )
    }

    fun scrollToTop() {
        recyclerView?.scrollToTop()
    }

    /**
     * Visibility changes start or stop auto refresh and record the flag that onResume checks
     * before logging.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentIsVisible = isVisibleToUser
        if (isVisibleToUser) {
            tableViewModel?.resumeAutoRefresh()
        } else {
            tableViewModel?.pauseAutoRefresh()
        }
    }
}
