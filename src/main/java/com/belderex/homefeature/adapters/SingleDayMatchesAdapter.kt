/*
 * Shows one day's competitions in a RecyclerView as up to two collapsible sections, favorites and
 * others, each led by a header row. The companion builds the row list: arrangeTodayCompetitions
 * sorts ResponseData into leading non-competition items, favorites, other competitions and
 * trailing non-competition items, and createList turns these into HeaderItem and CompetitionItem
 * rows with saved or default expand states. The adapter and its bound rows share the mutable
 * expand flags on these items. Tapping a header flips every competition in its section, and
 * toggling one competition updates its header once the whole section agrees; both paths report
 * through SingleDayListener and rebind rows with notifyItemChanged.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.CyreZaItemAdapter.RecyclerViewItem
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.BuildConfig
import com.belderex.homefeature.R
import com.belderex.homefeature.view_holders.TodayCompetitionViewHolder
import com.belderex.homefeature.view_holders.TodayHeaderViewHolder
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.models.TodayCompetitionV2
import com.belderex.models.coredata.ResponseData

class SingleDayMatchesAdapter(
    data: List<RecyclerViewItem>, val listener: TodayOnClickListener,
    private val matchClickListener: OnMatchClickListener,
    private val singleDayListener: SingleDayListener,
) : CyreZaItemAdapter<RecyclerViewItem>() {

    /**
     * Passed to every header and competition bind; setting it does not rebind any rows by itself.
     */
    var showLive = false
    /**
     * Copies the given rows into the base class's items list, which every lookup in this adapter
     * indexes into.
     */
    init {
        items.clear()
        items.addAll(data)
    }

    /**
     * Only the two view types declared here get their own layouts; any other type, such as the
     * non-competition rows added by createList, is left to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> TodayHeaderViewHolder(parent.inflate(R.layout.today_header))

            COMPETITION -> TodayCompetitionViewHolder(parent.inflate(R.layout.today_competition))

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            // The click callback reads the row at the bound position again with a safe cast, so
            // nothing happens if that row is no longer a header.
            HEADER -> (holder as TodayHeaderViewHolder).bind(
                (items[position] as HeaderItem).title,
                (items[position] as HeaderItem).headerExpanded,
                showLive,
                {
                    (items[position] as? HeaderItem)?.let { header ->
                        header.headerExpanded = !header.headerExpanded
                        // Makes sure trackAllCompetitionCollapse is sent at most once per tap, and
                        // only when at least one competition actually changes.
                        var tracked = false
                        for ((i, item) in items.withIndex()) {
                            // Only competitions in the same section as the header (same favorites
                            // flag) whose state differs are changed. For example, expanding a
                            // header over rows [expanded, collapsed] changes and reports only the
                            // second row.
                            if (item is CompetitionItem && item.favorites == header.favorites && item.expanded != header.headerExpanded) {
                                item.expanded = header.headerExpanded
                                // Track the collapse of the whole section only once
                                if (!tracked) {
                                    singleDayListener.trackAllCompetitionCollapse(!header.headerExpanded, item.favorites)
                                    tracked = true
                                }
                                singleDayListener.toggleCompetitionCollapse(item.competition, item.competition.competitionId, item.competition.matchCount, !header.headerExpanded, position, item.favorites)
                                // Each changed row is rebound on its own: rows left as they were may
                                // stand between them.
                                notifyItemChanged(i)
                            }
                        }
                        // The header row is rebound 250 ms later on the current thread's looper;
                        // myLooper must be non-null here, which holds on the main thread where
                        // clicks arrive.
                        Handler(Looper.myLooper()!!).postDelayed({
                            notifyItemChanged(position)
                        }, 250)
                    }
                })

            // toggleVisibility receives a competitionId and returns that competition's state
            // before the flip, or null when no row has that id.
            COMPETITION -> (holder as TodayCompetitionViewHolder).bind(
                (items[position] as CompetitionItem).competition,
                (items[position] as CompetitionItem).expanded,
                (items[position] as CompetitionItem).favorites,
                showLive,
                listener,
                matchClickListener,
                singleDayListener,
                toggleVisibility = { competitionId: Int ->
                    val index = items.indexOfFirst { it is CompetitionItem && it.competition.competitionId == competitionId }
                    var result: Boolean? = null
                    if (index != -1) {
                        // Only the first row with the id is flipped, so a second row sharing the
                        // id is left as it was.
                        val item = items[index] as CompetitionItem
                        result = item.expanded
                        item.expanded = !item.expanded
                        // One pass finds the index of the header that has the same favorites flag
                        // (the last one, if there are several) and checks whether every
                        // competition in that section now has the new state.
                        var headerIndex = -1
                        var allSame = true
                        for ((i, it) in items.withIndex()) {
                            when (it) {
                                is HeaderItem -> {
                                    if (it.favorites == item.favorites) headerIndex = i
                                }
                                is CompetitionItem -> {
                                    if (it.favorites == item.favorites) {
                                        if (it.expanded != item.expanded) allSame = false
                                    }
                                }
                            }
                        }
                        // Sync the section header once all its competitions share the same state
                        if (allSame && headerIndex != -1) {
                            val header = items[headerIndex] as HeaderItem
                            // The header changes only when the whole section agrees and differs
                            // from it. For example, with two expanded favorites and an expanded
                            // header, collapsing the first leaves allSame false; collapsing the
                            // second makes allSame true, so the header becomes collapsed and is
                            // rebound 250 ms later.
                            if (header.headerExpanded != item.expanded) {
                                header.headerExpanded = item.expanded
                                Handler(Looper.myLooper()!!).postDelayed({
                                    notifyItemChanged(headerIndex)
                                }, 250)
                            }
                        }
                    }
                    return@bind result
                }
            )

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each row reports its own view type, so HEADER or COMPETITION is chosen by the item's
        // class, not by its position.
        return items[position].getItemViewType()
    }

    /**
     * Competition rows count as the same row when their whole competition objects are equal;
     * header rows when their titles are equal.
     */
    override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItem is CompetitionItem && newItem is CompetitionItem -> oldItem.competition == newItem.competition
            oldItem is HeaderItem && newItem is HeaderItem -> oldItem.title == newItem.title
            else -> super.areItemsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
        }
    }

    /**
     * Compares whole CompetitionItem values, so a change in expanded or favorites alone marks the
     * contents as changed; headers fall through to the base comparison.
     */
    override fun areContentsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItem is CompetitionItem && newItem is CompetitionItem ->
                oldItem == newItem

            else -> super.areContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
        }
    }

    companion object {
        /**
         * View type ids returned by HeaderItem and CompetitionItem.
         */
        const val HEADER = 1001
        const val COMPETITION = 1002

        /**
         * Items with a competition go either to favorites or to nonFavorites; items without one go
         * to the top or bottom list, depending on where they stand in data.
         */
        fun arrangeTodayCompetitions(
            data: List<ResponseData>,
            favoriteCompetitions: List<Int>,
            userCountryCompetitions: List<Int>,
        ): SortedTodayCompetitions {
            val allTopItems = mutableListOf<ResponseData>()
            val allFavoriteItems = mutableListOf<ResponseData>()
            val allOtherCountryItems = mutableListOf<ResponseData>()
            var allBottomItems = mutableListOf<ResponseData>()
            // Keep only items that have a competition
            val remainingItems = data.filter { it.competition != null }.toMutableList()

            // Add favorites in the original order from favoriteCompetitions
            for (id in favoriteCompetitions) {
                // Favorites follow the order of favoriteCompetitions; ids with no matching item
                // are skipped, and each id takes only the first matching item still remaining.
                remainingItems.find { it.competition!!.competitionId == id }?.let { competition ->
                    allFavoriteItems.add(competition)
                    remainingItems.remove(competition)
                }
            }

            //if flavor ec do for each remaining league group
            if (BuildConfig.FLAVOR == "ec") {
                // Collect all items with competitionId == -1 to process them safely
                val leaguesToProcess =
                    remainingItems.filter { it.competition!!.competitionId == -1 }.toMutableList()

                // Every item with competitionId -1 gets the id round * 1000 + group, with a null
                // round or group read as 0; for example, round 2, group 3 gives 2003. All such
                // items end up among the favorites.
                for (league in leaguesToProcess) {
                    val compId = (league.competition!!.roundNumber ?: 0) * 1000 + (league.competition!!.groupNumber ?: 0)
                    val idx = allFavoriteItems.indexOfFirst { it.competition!!.competitionId == compId }
                    // A match among the favorites (from favoriteCompetitions or an earlier league
                    // in this loop) is replaced by a copy that sums both counts, ORs
                    // matchesStarted and appends the matches.
                    if (idx != -1) {
                        // Merge matches into the existing league item
                        val existing = allFavoriteItems[idx]
                        val existingComp = existing.competition!!
                        val newComp = league.competition!!
                        allFavoriteItems[idx] = existing.copy(
                            competition = existingComp.copy(
                                matchCount = existingComp.matchCount + newComp.matchCount,
                                liveMatchCount = existingComp.liveMatchCount + newComp.liveMatchCount,
                                matchesStarted = existingComp.matchesStarted || newComp.matchesStarted,
                                matches = existingComp.matches + newComp.matches
                            )
                        )
                        remainingItems.remove(league)
                    } else {
                        // Group not found; add with new id
                        val newCompetition = league.copy(competition = league.competition!!.copy(competitionId = compId))
                        allFavoriteItems.add(newCompetition)
                        remainingItems.remove(league)
                    }
                }
            }

            // Add from user countries
            for (id in userCountryCompetitions) {
                // Competitions for the user's countries come next, in the order of
                // userCountryCompetitions.
                val countryItem = remainingItems.find { it.competition!!.competitionId == id }
                if (countryItem != null) {
                    allOtherCountryItems.add(countryItem)
                    remainingItems.remove(countryItem)
                }
            }

            // Everything left is appended after the country competitions, in its original data
            // order.
            allOtherCountryItems.addAll(remainingItems)

            // Is -1 when no item has a competition; then no index is below it, and every
            // non-competition item goes to the bottom list.
            val firstIdIndex = data.indexOfFirst { it.competition != null }
            // Split items without competition into those before and after the first competition
            data.forEachIndexed { index, item ->
                when {
                    item.competition == null && index < firstIdIndex -> allTopItems.add(item)
                    item.competition == null -> allBottomItems.add(item)
                }
            }

            return SortedTodayCompetitions(
                topResponseItems = allTopItems,
                favorites = allFavoriteItems,
                nonFavorites = allOtherCountryItems,
                bottomResponseItems = allBottomItems
            )
        }

        fun createList(
            data: List<ResponseData>,
            context: Context,
            savedStates: HashMap<Int, Boolean>,
            favoriteCompetitions: List<Int>,
            userCountryCompetitions: List<Int>,
            isLive: Boolean,
            screenName: String
        ): MutableList<RecyclerViewItem> {
            val response = mutableListOf<RecyclerViewItem>()

            val allFavorites = mutableListOf<CompetitionItem>()
            val allLeagues = mutableListOf<CompetitionItem>()

            val sortedData = arrangeTodayCompetitions(data, favoriteCompetitions, userCountryCompetitions)
            // Favorite rows start expanded unless a saved state for their competitionId says
            // otherwise.
            sortedData.favorites.map {
                val competition = it.competition!!
                CompetitionItem(
                    competition,
                    savedStates[competition.competitionId] ?: true,
                    true
                )
            }.forEach { allFavorites.add(it) }
            // Non-favorite rows start collapsed unless a saved state says otherwise.
            sortedData.nonFavorites.map {
                val competition = it.competition!!
                CompetitionItem(
                    competition,
                    savedStates[competition.competitionId] ?: false,
                    false
                )
            }.forEach { allLeagues.add(it) }

            // If there is any incoming data show it.
            if (allFavorites.isNotEmpty()) {
                // The favorites header is expanded if at least one favorite row is expanded.
                var state = false
                val title = context.getString(com.belderex.R.string.day_header_favorites)
                for (item in allFavorites) {
                    if (state || item.expanded)
                        state = true
                }
                response.add(HeaderItem(title, state,true, isLive))
                response.addAll(allFavorites)
            }

            // If there is any incoming data show it.
            if (allLeagues.isNotEmpty()) {
                // The other header is expanded only if every row in the section is; the loop stops
                // at the first collapsed row. For example, [true, false, true] gives false.
                var state = true
                // The "other" title is used when a favorites section was already added; otherwise
                // the section gets the leagues title.
                val title = if (!response.isEmpty()) context.getString(com.belderex.R.string.day_header_other) else context.getString(com.belderex.R.string.bottom_nav_leagues)
                for (item in allLeagues) {
                    if (state && item.expanded) {
                        state = true
                    } else {
                        state = false
                        break
                    }
                }
                response.add(HeaderItem(title, state, false,isLive))
                response.addAll(allLeagues)
            }

            // Non-competition items are added only when at least one competition section exists,
            // so data with no competitions yields an empty list.
            response.takeIf { it.isNotEmpty() }?.run {
                // Add the items preceding the competitions at the top
                addAll(
                    0,
                    CyreZaItemAdapter.createList(
                        sortedData.topResponseItems,
                        context,
                        screenName = screenName,
                    )
                )
                // and the remaining ones at the bottom
                addAll(
                    CyreZaItemAdapter.createList(
                        sortedData.bottomResponseItems,
                        context,
                        screenName = screenName,
                    )
                )
            }
            return response
        }
    }

    /**
     * favorites marks which section the header leads, and both header callbacks match competitions
     * to the section through it; headerExpanded is changed in place by those callbacks.
     */
    data class HeaderItem(val title: String, var headerExpanded: Boolean,var favorites:Boolean,var isLive: Boolean) : RecyclerViewItem() {
        override fun getItemViewType(): Int = HEADER
    }
    /**
     * expanded is changed in place by both click paths, and since it takes part in data class
     * equality, that also changes what areContentsTheSame reports.
     */
    data class CompetitionItem(val competition: TodayCompetitionV2,var expanded: Boolean,var favorites:Boolean) : RecyclerViewItem() {
        override fun getItemViewType(): Int = COMPETITION
    }
}
