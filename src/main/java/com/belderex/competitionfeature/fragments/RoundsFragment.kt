/*
 * Shows a competition's rounds as a scrollable list driven by a RoundsViewModel shared at activity
 * scope. onCreate reads the fragment arguments and subscribes to the view model's round data, and
 * each emission rebuilds the list, updates or creates the adapter and scrolls to the chosen round.
 * Round clicks go back into the view model through setSelectedRound, whose value then steers the
 * next rebuild and scroll. Auto refresh runs only between onResume and onPause, and page
 * impressions are logged from onResume or when trackView is called directly.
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
import com.belderex.AppModule
import com.belderex.competitionfeature.R
import com.belderex.competitionfeature.adapters.RoundsAdapter
import com.belderex.competitionfeature.interfaces.OnRoundsClickListener
import com.belderex.competitionfeature.view_models.RoundsViewModel
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.disappear

class RoundsFragment : Fragment(), OnRoundsClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorTextView: TextView
    private lateinit var emptyState: EmptyStateView
    /**
     * -1 means no competition, in which case trackView sends a null competitionId.
     */
    private var competitionId = -1
    lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter: RoundsAdapter? = null

    lateinit var roundsViewModel: RoundsViewModel
    /**
     * Number of leading entries hidden in final-rounds mode, used to turn round numbers into
     * adapter positions when scrolling and back again when a round is clicked.
     */
    private var offset = 0

    private var screenName = "rounds"
    /**
     * Set from setUserVisibleHint and read in onResume to decide whether to log an impression.
     */
    private var fragmentIsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        competitionId = requireArguments().getInt("competitionId", 0)

        val isFinalRounds = requireArguments().getBoolean("is_final_rounds", false)
        if (isFinalRounds) {
            offset = 3
        }

        screenName = requireArguments().getString("screen_name", screenName)
        // Scoped to the activity, so the selected round and rounds data are shared with anything
        // else getting this view model from the same activity.
        roundsViewModel = ViewModelProvider(requireActivity()).get(RoundsViewModel::class.java)

        // Bound to the fragment lifecycle, so LiveData delivers only once the fragment is started,
        // after onCreateView has set the views this observer uses.
        roundsViewModel.rounds.map { it.data }.getDistinct().observe(this,
            { roundResponse ->
                if (roundResponse != null) {
                    emptyState.disappear()
                    for (roundMatch in roundResponse.roundMatches) {
                        if (roundMatch.type == "matches") {
                            break
                        }
                    }
                    val rounds = roundResponse.roundDetails
                    // A selected round takes precedence over the server's current round, so after
                    // the user picks round 4 a refresh keeps 4 highlighted.
                    val currentRound = roundsViewModel.selectedRound.value?.second
                        ?: roundResponse.currentRound
                    // The server's current round also serves as the count used to place the
                    // default scroll target.
                    val roundsCount = roundResponse.currentRound
                    val selectableRounds = roundResponse.selectableRounds

                    var list = RoundsAdapter.createList(rounds, currentRound, roundsCount, selectableRounds)

                    // Final rounds skip the leading entries of the full round list
                    if (isFinalRounds) {
                        list = list.drop(offset)
                    }

                    // The first emission creates and attaches the adapter, and later emissions
                    // reuse it through setData.
                    if (adapter == null) {
                        adapter = RoundsAdapter(list, this)
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.setData(list, false)
                    }

                    // Pixel distance from the top edge at which the target row is placed, twice
                    // the configured dimension.
                    val offset2 = resources.getDimensionPixelSize(R.dimen.offset_for_round_scroll) * 2

                    // -1 means no round was explicitly chosen, so scroll to the current one
                    var scrollTo: Int? = null
                    if (roundsViewModel.selectedRound.value?.second == -1) {
                        // With current round 10 in final-rounds mode, this scrolls to position 10
                        // - 1 - 3 = 6.
                        scrollTo = roundsCount - 1 - offset
                    } else if (roundsViewModel.selectedRound.value != null) {
                        // Round numbers start at 1 and adapter positions at 0, so round 4 scrolls
                        // to position 3, less any dropped leading entries.
                        scrollTo = roundsViewModel.selectedRound.value?.second!! - 1 - offset
                    }

                    scrollTo?.let { linearLayoutManager.scrollToPositionWithOffset(it, offset2) }
                } else {
                    // Missing data shows the error state, whose retry forces a refresh.
                    emptyState.setToDataError {
                        roundsViewModel.refresh(true)
                    }
                }

            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.rounds_fragment, container, false)
        recyclerView = view.findViewById(R.id.rounds_recycler_view)
        errorTextView = view.findViewById(R.id.data_error_text_view)
        emptyState = view.findViewById(R.id.rounds_empty_state)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        AppModule.themeRepo.applyCurrentTheme(requireContext(), recyclerView)

        return view
    }

    override fun onRoundClicked(roundNumber: Int) {
        AppModule.firebase.analytics().setOriginIsSelectRound(true)
        // Adds back the dropped leading entries, the reverse of the scroll calculation, so 2
        // becomes 5 in final-rounds mode.
        roundsViewModel.setSelectedRound(roundNumber + offset)
        AppModule.firebase.loadInterstitial("select-round")
    }

    override fun onResume() {
        super.onResume()
        if (fragmentIsVisible) {
            trackView()
        }

        // Refreshing is resumed here and paused in onPause, so it only happens while the fragment
        // is in the foreground.
        roundsViewModel.resumeAutoRefresh()
    }

    override fun onPause() {
        roundsViewModel.pauseAutoRefresh()
        super.onPause()
    }

    fun trackView(definedOrigin: String? = null) {
        AppModule.adjust.trackEvent("qw1vrw")
        val analytics = AppModule.firebase.analytics()

        // The tracking event above is always sent, but the page impression is only logged when
        // notificationState equals NOTIFICATION_NULL.
        if (analytics.notificationState != analytics.NOTIFICATION_NULL) return

        analytics.logPageImpression(
                screenName = screenName,
                origin = definedOrigin ?: analytics.getCurrentOrigin(),
                competitionId = if (competitionId != -1) competitionId else null,
                context = context
        )
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only records visibility, so the impression follows on the next onResume.
        fragmentIsVisible = isVisibleToUser
    }
}
