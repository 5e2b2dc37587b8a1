/*
 * Shows a match line-up in a pull-to-refresh list, with an empty or error state when nothing can
 * be shown. onCreate reads the competition and match from the arguments, builds the adapter and
 * subscribes to the activity-scoped LineUpViewModel stream. Each emission first updates ad
 * content, stops the spinner and may show the error state; distinct emissions that carry data are
 * then turned into adapter models. No request starts until loadInitialData runs, and refresh stays
 * a no-op before that. The mapping step reads lateinit views that are only assigned in
 * onCreateView.
 */
package com.belderex.matchdetails.fragments

import android.content.Context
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
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.listeners.OnNewsClickListener
import com.belderex.matchdetails.R
import com.belderex.matchdetails.adapters.LineUpParentAdapter
import com.belderex.matchdetails.adapters.LineUpParentAdapter.Companion.createList
import com.belderex.matchdetails.view_models.LineUpViewModel
import com.belderex.models.Match
import com.belderex.updateContentAdsList
import com.google.gson.Gson

class LineUpFragment : Fragment() {
    private lateinit var lineUpViewModel: LineUpViewModel
    private var adapter: LineUpParentAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: TextView
    private lateinit var emptyStateView: EmptyStateView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * -1 marks a missing competition; trackView reports it as null.
     */
    private var competitionId = -1
    private var match: Match? = null
    /**
     * Set once loading starts; keeps loadInitialData from running twice and gates refresh.
     */
    private var initialDataLoaded: Boolean = false
    /**
     * Set from setUserVisibleHint; onResume logs an impression only while this is true.
     */
    private var fragmentIsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        competitionId = requireArguments().getInt("competitionId")
        // The match arrives as a JSON string, and Gson yields null for a null string, so match may
        // be null here.
        match = Gson().fromJson(requireArguments().getString("match"), Match::class.java)

        // Throws ClassCastException unless the host activity is a CyreZaActivity that also
        // implements OnNewsClickListener.
        val onNewsClickListener = (activity as CyreZaActivity) as OnNewsClickListener
        adapter = LineUpParentAdapter(onNewsClickListener)

        // Scoped to the activity, so the ViewModel and its stream outlive this fragment's view.
        lineUpViewModel =
            ViewModelProvider(requireActivity()).get(LineUpViewModel::class.java)
        lineUpViewModel.lineUpResponse
            .map { resource ->
                updateContentAdsList(
                    resource,
                    adapter!!,
                    lineUpViewModel.isManualRefresh
                )


                // Both success and error end the spinner; only loading keeps it running.
                if (resource.state != Resource.Companion.State.LOADING) {
                    swipeRefreshLayout.isRefreshing = false
                }

                // An error that still carries data keeps the existing list; the retry state
                // appears only when there is nothing to show.
                if (resource.state == Resource.Companion.State.ERROR && resource.data == null) {
                    emptyStateView.setToDataError {
                        refresh()
                    }
                }

                resource
            }
            .getDistinct()
            .observe(this, { resource ->
                if (resource.data != null && resource.state != Resource.Companion.State.LOADING) {
                    emptyStateView.disappear()

                    // Match entries are not part of the line-up list
                    val newModels = resource
                        .data!!
                        .filterNot { it.type == "match" }
                        .createList(
                            context = requireContext(),
                            competitionId = competitionId,
                            matchId = match?.matchId?.toInt() ?: -1
                        )

                    adapter!!.setData(newModels, lineUpViewModel.isManualRefresh)
                }
            })
    }

    fun loadInitialData() {
        if (initialDataLoaded) return
        val locale = resources.configuration.locale
        lineUpViewModel.init(
            Utils.getCountry(locale),
            1,
            Utils.getLanguage(locale),
            Utils.versionCode
        )
        // Takes the match id from its own long argument, not from the parsed match.
        lineUpViewModel.loadLineup(
            requireArguments().getInt("competitionId"),
            requireArguments().getLong("matchId")
        )
        initialDataLoaded = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.details_line_up_fragment,
            container,
            false
        ).apply {
            errorView = findViewById(R.id.error_text_view)
            recyclerView = findViewById(R.id.match_lineup_recycler_view)

            emptyStateView = findViewById(R.id.lineup_empty_state)
            emptyStateView.disappear()

            swipeRefreshLayout = findViewById(R.id.match_lineup_swipe_refresh)
            // Starts spinning because data is expected soon; the observer turns it off.
            swipeRefreshLayout.isRefreshing = true

            // Lays out one screen height of extra rows ahead, e.g. 1920 px on a 1920 px tall
            // display.
            recyclerView.layoutManager = PreCachingLayoutManager(
                recyclerView.context,
                recyclerView.resources.displayMetrics.heightPixels
            )

            recyclerView.addItemDecoration(MaxWidthDecoration(8))

            // Calls the ViewModel directly, so a user swipe refreshes even before loadInitialData,
            // and logs the view with origin "refresh".
            swipeRefreshLayout.setOnRefreshListener {
                lineUpViewModel.refresh(true)
                trackView("refresh")
            }

            recyclerView.adapter = adapter
            AppModule.themeRepo.applyCurrentTheme(
                requireContext(),
                recyclerView
            )
        }
    }

    /**
     * Does nothing until loadInitialData has run; shows the spinner itself since no swipe started
     * it.
     */
    fun refresh() {
        if (!initialDataLoaded) return
        swipeRefreshLayout.isRefreshing = true
        lineUpViewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        if (fragmentIsVisible) {
            trackView()
        }
    }

    /**
     * With no origin given, falls back to the origin analytics currently holds.
     */
    fun trackView(definedOrigin: String? = null) {
        AppModule.adjust.trackEvent("ADJUST_EVENT_TOKEN")
        val analytics = AppModule.firebase.analytics()
        val origin = definedOrigin ?: analytics.getCurrentOrigin()
        // Shadows the field: 12 is logged as 12, the unset -1 as null.
        val competitionId = if (competitionId != -1) competitionId else null;

        analytics.logPageImpression(
            pageName = "lineup",
            origin = origin,
            matchId = match?.matchId?.toInt(),
            matchStatus = match?.status,
            competitionId = competitionId,
            context = context
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        fragmentIsVisible = isVisibleToUser
    }

    /**
     * Linear layout manager that makes RecyclerView lay out rows beyond the visible area.
     */
    class PreCachingLayoutManager : LinearLayoutManager {
        private var context: Context
        private val defaultExtraLayoutSpace = 600
        private var extraLayoutSpace = -1

        constructor(context: Context) : super(context) {
            this.context = context
        }

        constructor(context: Context, extraLayoutSpace: Int) : super(context) {
            this.context = context
            this.extraLayoutSpace = extraLayoutSpace
        }

        /**
         * Any value of 0 or less, including the unset -1, falls back to 600; e.g. 1920 is returned
         * as 1920.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return if (extraLayoutSpace > 0) {
                extraLayoutSpace
            } else defaultExtraLayoutSpace
        }
    }
}
