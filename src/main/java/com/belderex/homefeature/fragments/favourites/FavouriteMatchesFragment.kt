/*
 * Shows the user's favourite matches, grouped by competition, in a pull-to-refresh list. onCreate
 * sends the view model's favoriteMatches stream through a map step, which updates the spinner and
 * error text. It then goes to an observer that builds or updates the adapter, scrolls to a flagged
 * item and switches between the list and the empty message. After that, onCreate asks for the
 * first load. Competition clicks go to the host activity through an activity-scoped
 * CompetitionViewModel, and match clicks open MatchDetailsActivity. onPause and onResume pause and
 * resume the view model's auto refresh.
 */
package com.belderex.homefeature.fragments.favourites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.competitionfeature.CompetitionViewModel
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.map
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.smoothScrollTo
import com.belderex.homefeature.FavoriteMatchesViewModel
import com.belderex.homefeature.HomeActivity
import com.belderex.homefeature.R
import com.belderex.homefeature.adapters.FavouriteMatchesAdapter
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.matchdetails.MatchDetailsActivity
import com.belderex.models.Match
import com.belderex.models.TodayCompetition
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale

class FavouriteMatchesFragment : Fragment(), TodayOnClickListener,
    OnMatchClickListener {
    private var favoriteMatchesViewModel: FavoriteMatchesViewModel? = null
    private var locale: Locale? = null

    /**
     * Three states: null means no scroll has happened yet, so the list jumps without animation;
     * true is set by a refresh that is not a pull, which asks for a smooth scroll; false means
     * scrolling is done and later emissions leave the position alone.
     */
    private var initialScroll: Boolean? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorTextView: TextView
    private lateinit var noMatchesTextView: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Kept on the fragment rather than the view, so a recreated view gets the same adapter and
     * items back in onCreateView.
     */
    private var adapter: FavouriteMatchesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoriteMatchesViewModel =
            ViewModelProvider(this).get(FavoriteMatchesViewModel::class.java)
        // Runs on every emission before the observer. Emissions reach the observer only once the
        // fragment is started, which is after onCreateView has set the lateinit views used here.
        favoriteMatchesViewModel!!.favoriteMatches.map {
            if (it.state != Resource.Companion.State.LOADING) swipeRefreshLayout.isRefreshing = false
            // The error text shows only if nothing is listed yet, so a failed refresh keeps the
            // old list visible.
            errorTextView.isVisible = it.state == Resource.Companion.State.ERROR && adapter?.items.isNullOrEmpty()
            it.data
        }.observe(this, Observer { todayCompetitions ->
            todayCompetitions?.let {
                val items = CyreZaItemAdapter.createList(todayCompetitions, requireContext(),
                    origin = "team_matches")
                // The first data creates the adapter. Later emissions replace its items through
                // setData instead of attaching a new adapter.
                if (adapter == null) {
                    adapter = FavouriteMatchesAdapter(
                        items,
                        this,
                        this,
                        activity as CyreZaActivity
                    )
                    recyclerView.adapter = adapter
                } else {
                    adapter?.setData(items, false)
                }
                items.forEachIndexed { index, item ->
                    if (item is CyreZaItemAdapter.TodayItem) {
                        // Only the first flagged TodayItem scrolls, because initialScroll becomes
                        // false right after. It targets index - 1 so the item before it stays in
                        // view: a flagged item at index 5 scrolls to 4.
                        if (item.scrollTo && initialScroll != false) {
                            initialScroll?.let {
                                recyclerView.smoothScrollTo(index - 1)
                            } ?: run {
                                recyclerView.scrollToPosition(index - 1)
                            }
                            initialScroll = false
                        }
                    }
                }
                // The observer only runs this when the mapped data is non-null, so a null payload
                // leaves the current visibility unchanged.
                if (items.isEmpty()) {
                    recyclerView.visibility = View.GONE
                    noMatchesTextView.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    noMatchesTextView.visibility = View.GONE
                }
            }
        })
        // The same locale later supplies the country and language for the competition load in
        // onCompetitionClicked.
        locale = resources.configuration.locale
        favoriteMatchesViewModel!!.loadFavoriteMatches(
            Utils.getCountry(locale!!),
            1,
            Utils.getLanguage(locale!!),
            Utils.versionCode
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.fragment_favorite_matches, container, false)
        // Asks the host activity to rebuild its options menu for this screen.
        activity?.invalidateOptionsMenu()

        recyclerView = binding.findViewById(R.id.favorite_matches_list)
        errorTextView = binding.findViewById(R.id.data_error_text_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(8))
        // This is null on the first creation and set when the view is recreated.
        recyclerView.adapter = adapter
        noMatchesTextView = binding.findViewById(R.id.no_matches_text_view)
        swipeRefreshLayout = binding.findViewById(R.id.favorite_matches_swipe_refresh)
        // The spinner shows straight away and stays until the map step sees a state other than
        // LOADING.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setOnRefreshListener {
            refresh(true)
        }
        return binding
    }

    /**
     * A pull-to-refresh leaves initialScroll as it is, so after the first scroll it does not move
     * the list. A call with the default argument sets it to true, which brings back a smooth
     * scroll to the flagged item.
     */
    fun refresh(pullToRefresh: Boolean = false) {
        if (!pullToRefresh) initialScroll = true
        favoriteMatchesViewModel!!.refresh()
        swipeRefreshLayout.isRefreshing = true
        AppModule.firebase.analytics().logPageImpression(
            screenName = "team_matches",
            origin = "refresh",
            context = context
        )
    }

    override fun onCompetitionClicked(competitionId: Int) {
        // The cast fails unless the host activity implements HomeItemListener.View.
        val listener = activity as HomeItemListener.View
        val competitionViewModel =
            ViewModelProvider(requireActivity()).get(CompetitionViewModel::class.java)
        competitionViewModel.loadCoreData(
            Utils.getCountry(locale!!),
            1,
            Utils.getLanguage(locale!!),
            Utils.versionCode
        )
        val competitionLiveData = competitionViewModel.getCompetition(competitionId)
        // Emissions without data keep the observer attached. The first one that has a competition
        // removes it, so the activity is told only once per click.
        competitionLiveData.observe(this, Observer {
            it.data?.let { competition ->
                competitionLiveData.removeObservers(this@FavouriteMatchesFragment)
                AppModule.firebase.analytics().currentOrigin = "team_matches"
                listener.onHomeItemClicked(
                    competition
                )
            }
        })
    }

    override fun onMatchClicked(match: Match?, competitionId: Int) {
        match?.let {
            AppModule.firebase.analytics().currentOrigin = "team_matches"
            val matchDetailsIntent = Intent(
                context,
                MatchDetailsActivity::class.java
            )
            // Prefers a "competitionId" int from the host activity's own intent. getInt returns
            // the passed competitionId when that key is missing.
            matchDetailsIntent.putExtra(
                "competitionId",
                (this.requireActivity().intent?.extras?.getInt(
                    "competitionId",
                    competitionId
                ) ?: competitionId) as Serializable?
            )
            matchDetailsIntent.putExtra("matchId", it.matchId)
            matchDetailsIntent.putExtra(
                "previousNavId",
                (requireActivity() as HomeActivity).bottomNavView.selectedItemId
            )
            matchDetailsIntent.putExtra("match", Gson().toJson(match))
            var competition: TodayCompetition? = null
            // Looks up the competition that contains the clicked match
            favoriteMatchesViewModel!!.favoriteMatches.value?.let { favorites ->
                favorites.data?.let { data ->
                    for (userData in data) {
                        // Takes the first competition, across all loaded entries, that holds a
                        // match with the same matchId. If none matches, the name, round and round
                        // title extras are left out.
                        competition =
                            userData.competitions?.find { competition ->
                                competition.matches.any { it.matchId == match.matchId }
                            }
                        if (competition != null) {
                            break
                        }
                    }
                }
            }
            competition?.let { todayCompetition ->
                matchDetailsIntent.putExtra(
                    "competitionName",
                    todayCompetition.name
                )
                matchDetailsIntent.putExtra(
                    "roundId",
                    todayCompetition.roundNumber
                )
                matchDetailsIntent.putExtra(
                    "roundName",
                    todayCompetition.roundTitle
                )
            }
            startActivity(matchDetailsIntent)
            // Called right after startActivity so the custom fade replaces the default transition.
            requireActivity().overridePendingTransition(
                                    com.belderex.R.anim.custom_fade_in,
                                    com.belderex.R.anim.custom_fade_out
            )
        }
    }

    override fun onPause() {
        // Auto refresh is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the fragment is resumed.
        favoriteMatchesViewModel?.pauseAutoRefresh()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val analytics = AppModule.firebase.analytics()
        favoriteMatchesViewModel?.resumeAutoRefresh()
        AppModule.adjust.trackEvent("YOUR_ADJUST_EVENT_TOKEN")
        // currentOrigin is the value the click handlers set before leaving, so coming back from a
        // details screen logs that origin.
        analytics.logPageImpression(
            screenName = "team_matches",
            origin = analytics.currentOrigin,
            context = context
        )
    }
}
