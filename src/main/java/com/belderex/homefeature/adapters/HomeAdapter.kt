/*
 * Turns loaded home-page sections into one flat list of typed rows and displays them in a
 * RecyclerView, with each row class mapping to one of the view-type constants declared in the
 * companion. createListFromModel builds that list from HomePageItem models, and it places extra
 * modules above or below the carousel relative to the first HomeHeader. Rows are created in
 * onCreateViewHolder and bound in onBindViewHolder. The click callbacks set while binding change
 * mutable fields on the row objects (expanded flags, click counts, carousel mode), then redraw
 * only the rows they touched. carouselScroll is shared between binding and detaching, so the
 * favourites carousel keeps its horizontal offset when it is recycled.
 */
package com.belderex.homefeature.adapters

import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView

import com.belderex.AppModule
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.ui.inflate
import com.belderex.homefeature.EmptyFavoriteViewHolder
import com.belderex.homefeature.HomePageCarousel
import com.belderex.homefeature.HomePageItem
import com.belderex.homefeature.HomePageModular
import com.belderex.homefeature.HomePageToday
import com.belderex.homefeature.R
import com.belderex.homefeature.listener.HomeItemListener
import com.belderex.homefeature.view_holders.TodayCompetitionViewHolder
import com.belderex.homefeature.view_holders.TodayHeaderViewHolder
import com.belderex.listeners.CupMatchesClickListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.TodayOnClickListener
import com.belderex.core.models.CupFinal
import com.belderex.models.TodayCompetitionV2
import com.belderex.models.coredata.Competition

import kotlinx.parcelize.Parcelize

import java.util.Locale

/**
 * Row types the adapter does not handle itself fall through to CyreZaItemAdapter in the diff
 * checks, in onCreateViewHolder and in onBindViewHolder; newsClickListener is only passed on to
 * that superclass. refresh is the retry action given to the error row.
 */
class HomeAdapter(
    private val navigationListener: HomeItemListener.View,
    val listener: TodayOnClickListener,
    private val matchClickListener: OnMatchClickListener,
    private val singleDayListener: SingleDayListener,
    private val cupMatchesListener: CupMatchesClickListener,
    newsClickListener: OnNewsClickListener,
    val refresh: () -> Unit
) : CyreZaItemAdapter<CyreZaItemAdapter.RecyclerViewItem>(newsClickListener) {

    /**
     * One pool is shared by the nested RecyclerView of every today-competition row, so match views
     * can be reused across competitions instead of each row inflating its own.
     */
    private val todayCompetitionsPool = RecyclerView.RecycledViewPool()

    /**
     * Horizontal offset of the favourites carousel. It is written when the carousel row detaches
     * and passed back in the next time that row is bound.
     */
    var carouselScroll = 0

    /**
     * Decides row identity for diffing. Each adapter-specific type is matched on its own key, and
     * mixed or unknown pairs go to the superclass.
     */
    override fun areItemsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Competition equality alone identifies a today row, so flipping expanded or isFavorite
        // keeps the same row identity.
        if (oldItem is HomeTodayCompetition && newItem is HomeTodayCompetition) {
            return oldItem.competition == newItem.competition
        }
        // Only one carousel row exists in a built list, so any two carousel rows count as the same
        // row.
        if (oldItem is HomeCarousel && newItem is HomeCarousel) {
            return true
        }
        if (oldItem is HomeHeader && newItem is HomeHeader) {
            return oldItem.title == newItem.title
        }
        if (oldItem is HomeCupGroup && newItem is HomeCupGroup) {
            return oldItem.title == newItem.title
        }
        if (oldItem is NewsOverviewHeader && newItem is NewsOverviewHeader) {
            return oldItem.title == newItem.title && oldItem.categoryId == newItem.categoryId
        }
        if (oldItem is TodayFooter && newItem is TodayFooter) {
            return oldItem.title == newItem.title
        }
        // News rows are matched on the id of their data.
        if (oldItem is NewsItem && newItem is NewsItem) {
            return oldItem.data.id == newItem.data.id
        }
        return super.areItemsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
    }

    /**
     * Content checks: anything not special-cased here falls back to the superclass comparison.
     */
    override fun areContentsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Always reporting the carousel as changed makes every diff rebind it, so new favourites
        // or a new grid/carousel mode are always redrawn.
        if (oldItem is HomeCarousel && newItem is HomeCarousel) {
            return false
        }
        // Data-class equality compares group number, title, team ids and index together.
        if (oldItem is HomeCupGroup && newItem is HomeCupGroup) {
            return oldItem == newItem
        }
        return super.areContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition)
    }

    /**
     * The animation flag is ignored. This only empties the backing list and sends no change
     * notification itself.
     */
    override fun clear(animation: Boolean) {
        items.clear()
    }

    /**
     * Maps each view-type constant to its layout and holder; any other type is created by the
     * superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER -> HomeHeaderViewHolder(
                inflate(
                    parent,
                    R.layout.home_header
                )
            )
            FAVORITES_CAROUSEL -> HomeCarouselViewHolder(
                inflate(
                    parent,
                    R.layout.home_favorites_carousel
                )
            )
            TODAY_HEADER -> TodayHeaderViewHolder(inflate(parent, R.layout.today_header))
            TODAY_COMPETITION -> TodayCompetitionViewHolder(
                inflate(
                    parent,
                    R.layout.today_competition
                )
            )
            TODAY_FOOTER -> HomeTodayFooterViewHolder(
                inflate(
                    parent,
                    R.layout.home_today_more
                )
            )
            FAVORITES_EMPTY -> EmptyFavoriteViewHolder(
                inflate(
                    parent,
                    R.layout.favorites_empty
                )
            )
            HOME_LOADING_SHIMMER -> HomeLoadingShimmerViewHolder(
                inflate(parent, R.layout.home_shimmer)
            )
            HOME_DATA_ERROR_EMPTY -> HomeDataErrorViewHolder(
                inflate(
                    parent,
                    R.layout.home_data_empty_state
                )
            )
            HOME_CUP_GROUP -> HomeCupGroupViewHolder(
                inflate(
                parent,
                R.layout.home_cup_group_card
                )
            )
            HOME_CUP_FINALS -> HomeCupFinalsViewHolder(
                inflate(
                    parent,
                    R.layout.home_cup_finals_card
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Switches on the view type of the row, casts the holder and the row to the matching classes,
     * and wires the callbacks that change row state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FAVORITES_EMPTY -> {
                (holder as EmptyFavoriteViewHolder).apply {
                    // The empty-favourites placeholder has no data to bind, only a tap that hands
                    // navigation to the listener.
                    holder.itemView.setOnClickListener {
                        navigationListener.onHomeEmptyClicked()
                    }
                }
            }
            HOME_LOADING_SHIMMER -> {
                (holder as HomeLoadingShimmerViewHolder).bind()
            }
            HOME_DATA_ERROR_EMPTY -> (holder as HomeDataErrorViewHolder).bind(refresh)
            HEADER -> (holder as HomeHeaderViewHolder).apply {
                val item = items[position] as HomeHeader
                // The lambda captures this HomeHeader object, so its clickCount persists across
                // taps for as long as the same row object stays in the list.
                holder.bind(item.title) {
                    // Toggles carousel/grid once the header was tapped more than five times
                    if (item.clickCount++ >= 5) {
                        val carouselPosition = items.indexOfFirst { it is HomeCarousel }
                        if (carouselPosition > -1) {
                            val carouselItem =
                                items[carouselPosition] as HomeCarousel
                            carouselItem.isCarousel = !carouselItem.isCarousel
                            // The new mode is stored under the same preference key that
                            // createListFromModel reads, so it survives rebuilding the list.
                            AppModule.sharedPreferences.preferences.edit {
                                putBoolean(
                                    "PREFS_KEY_FAVORITES_CAROUSEL",
                                    carouselItem.isCarousel
                                )
                            }
                            // Only the carousel row is rebound. Its bind receives the flipped
                            // isCarousel value.
                            notifyItemChanged(carouselPosition)
                        }
                        item.clickCount = 0
                    }
                }
            }
            FAVORITES_CAROUSEL -> (holder as HomeCarouselViewHolder).apply {
                val item = items[position] as HomeCarousel
                // The saved scroll offset is handed to the holder so it can return to where the
                // user left it.
                holder.bind(
                    item.favorites,
                    navigationListener,
                    item.isCarousel,
                    carouselScroll
                )
                Log.d("HOME_", "onBindViewHolder(): scroll $carouselScroll")
            }
            TODAY_HEADER -> (holder as TodayHeaderViewHolder).apply {
                val headerItem = items[position] as TodayHeader
                holder.bind(
                    headerItem.title,
                    headerItem.headerExpanded,
                    false
                ) {
                    // The header is looked up again by title at click time, because the position
                    // captured when it was bound may be out of date.
                    val index = items.indexOfFirst { it is TodayHeader && it.title == headerItem.title }
                    if (index == -1) return@bind
                    val header = items[index] as TodayHeader
                    var logged = false
                    // The header flips first, and every competition is then driven to the new
                    // header state, so a header tap expands all or collapses all.
                    header.headerExpanded = !header.headerExpanded
                    for (item in items) {
                        if (item is HomeTodayCompetition) {
                            if (item.expanded != header.headerExpanded) {
                                item.expanded = header.headerExpanded
                                // Tracked once per tap, and only when at least one competition
                                // actually changes; if every competition already matches, nothing
                                // is reported.
                                if (!logged) {
                                    logged = true
                                    singleDayListener.trackAllCompetitionCollapse(!header.headerExpanded, true)
                                }
                                // Each competition that changes is reported with the header
                                // position captured at bind time and a collapse flag that is the
                                // inverse of the new header state.
                                singleDayListener
                                    .toggleCompetitionCollapse(
                                        item.competition,
                                        item.competition.competitionId,
                                        item.competition.matchCount,
                                        !header.headerExpanded,
                                        position,
                                        true
                                    )
                            }
                        }
                    }
                    // index is the header's current position, found again above. The header row is
                    // redrawn only after a 250 ms delay.
                    Handler().postDelayed({
                        notifyItemChanged(index)
                    }, 250)
                }
            }
            TODAY_COMPETITION -> (holder as TodayCompetitionViewHolder).apply {
                val item = items[position] as HomeTodayCompetition

                // Every competition row uses the adapter-wide pool set up above.
                holder.recyclerView.setRecycledViewPool(todayCompetitionsPool)
                holder.bind(
                    competition = item.competition,
                    expanded = item.expanded,
                    isFavorite = item.isFavorite,
                    showOnlyLiveMatches = false,
                    listener = listener,
                    matchClickListener = matchClickListener,
                    singleDayListener = singleDayListener,
                    cupMatchesClickListener = cupMatchesListener,
                    toggleVisibility = { id ->
                        val index = items.indexOfFirst {
                            // The toggle callback finds the competition by id rather than by bound
                            // position, so it still works after rows have moved.
                            it is HomeTodayCompetition && it.competition.competitionId == id
                        }
                        var logState: Boolean? = null
                        if (index != -1) {
                            // logState holds the state from before the flip and is returned from
                            // the callback; it stays null when no competition has the id.
                            val competition = items[index] as HomeTodayCompetition
                            logState = competition.expanded
                            competition.expanded = !competition.expanded
                            var allSame = true
                            var headerIndex = -1
                            // The loop checks whether every competition now has the same expanded
                            // state and records where the header is. If several today headers
                            // exist, the last one found is used.
                            for (i in items.indices) {
                                val item = items[i]
                                if (item is TodayHeader) {
                                    headerIndex = i
                                }

                                if (item is HomeTodayCompetition) {
                                    if (item.expanded != competition.expanded) {
                                        allSame = false
                                    }
                                }
                            }
                            // Example: with three competitions where two are collapsed and the
                            // third is now collapsed too, allSame is true and an expanded header
                            // is switched to collapsed. Mixed states leave the header unchanged.
                            if (allSame && headerIndex != -1) {
                                val header = items[headerIndex] as TodayHeader
                                if (header.headerExpanded != competition.expanded) {
                                    header.headerExpanded = competition.expanded
                                    // The header redraw is delayed by 250 ms, as in the header's
                                    // own click handler.
                                    Handler().postDelayed({
                                        notifyItemChanged(headerIndex)
                                    }, 250)
                                }
                            }
                        }
                        logState
                    }
                )
            }
            TODAY_FOOTER -> (holder as HomeTodayFooterViewHolder).apply {
                val item = items[position] as TodayFooter
                // The footer passes its day to navigation, so the button opens that day's full
                // list.
                holder.bind(
                    text = item.title,
                    onClick = {
                        navigationListener.onTodayMoreButtonClicked(item.day)
                    }
                )
            }
            HOME_CUP_GROUP -> (holder as HomeCupGroupViewHolder).apply {
                val item = items[position] as HomeCupGroup
                // index is the position of the card among the group cards of its schedule. It is
                // passed through to the holder unchanged.
                holder.bind(item.groupNumber, item.title, item.teamIds, item.index, cupMatchesListener)
            }
            HOME_CUP_FINALS-> (holder as HomeCupFinalsViewHolder).apply {
                val item = items[position] as HomeCupFinals
                holder.bind(item.title, item.cupFinals, cupMatchesListener)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HomeCarouselViewHolder) {
            // Recorded on detach so the next bind of a recycled carousel holder can scroll back to
            // this offset.
            carouselScroll = holder.recyclerView.computeHorizontalScrollOffset()
            Log.d("HOME_", "onViewDetachedFromWindow(): scroll $carouselScroll")
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the row's hashCode. Competition and today-header rows override
        // hashCode with their key field, so their ids stay the same when expanded changes.
        return items[position].hashCode().toLong()
    }

    companion object {

        /**
         * Predefined view type keys
         */
        const val HEADER = 1001
        const val FAVORITES_CAROUSEL = 1002
        const val TODAY_HEADER = 1003
        const val TODAY_COMPETITION = 1004
        const val TODAY_FOOTER = 1005
        const val FAVORITES_EMPTY = 1006
        const val HOME_LOADING_SHIMMER = 1007
        const val HOME_DATA_ERROR_EMPTY = 1008
        const val HOME_CUP_GROUP = 1009
        const val HOME_CUP_FINALS = 1010

        /**
         * Builds the flat row list in the order of the section models. Modules flagged for above
         * or below the carousel are collected separately and spliced in after every section has
         * been processed. An error row is appended if any section failed.
         */
        fun createListFromModel(
            context: Context,
            items: List<HomePageItem>
        ): List<RecyclerViewItem> {
            val aboveCarouselItems = ArrayList<RecyclerViewItem>()
            val belowCarouselItems = ArrayList<RecyclerViewItem>()
            val listItems = ArrayList<RecyclerViewItem>()

            // The list always starts with an EmptyItem row; the no-header branch further down
            // inserts rows in front of it.
            listItems.add(EmptyItem())

            // A section that has not loaded and has nothing yet shows a shimmer placeholder and
            // none of its content.
            items.forEach { item ->
                if (!item.isLoaded() && item.isEmpty) {
                    listItems.add(HomeLoadingShimmer())
                } else {
                    when (item) {
                        is HomePageCarousel -> {
                            listItems.add(HomeHeader(title = item.title).apply {
                                analyticsName = item.subScreenName
                            })
                            val sharedPreferences = AppModule.sharedPreferences.preferences
                            // Grid or carousel mode: the stored preference (default true), except
                            // that it is forced to grid when the device country appears in the
                            // comma-separated remote-config list.
                            listItems.add(
                                HomeCarousel(
                                    item.favorites,
                                    sharedPreferences.getBoolean(
                                        "PREFS_KEY_FAVORITES_CAROUSEL",
                                        true
                                    ) && !with(AppModule.firebase.getString("home_force_grid_countries",
                                        "AT,CH,NL,PT"
                                    )
                                    ) {
                                        // Example: a list "AT,CH" with device country CH gives
                                        // true here, so the carousel flag is false. An empty list
                                        // never forces grid mode.
                                        isNotEmpty() && split(",").contains(Locale.getDefault().country)
                                    }
                                )
                            )
                        }
                        is HomePageToday -> {
                            // Responses are split into those flagged for above or below the
                            // carousel and those rendered in place in the today block.
                            val filteredItems = item.todayResponse.filter { response ->
                                response.placeAboveCarousel != null || response.placeBelowCarousel != null
                            }

                            val topAndBottomFiltered = item.todayResponse.filter { response ->
                                response.placeAboveCarousel == null && response.placeBelowCarousel == null
                            }

                            // Only the in-place responses are arranged. The result supplies the
                            // favourite and non-favourite competitions plus extra top and bottom
                            // module responses.
                            val responses = SingleDayMatchesAdapter.arrangeTodayCompetitions(
                                topAndBottomFiltered,
                                item.favorites,
                                ArrayList()
                            )

                            val itemsToAdd = mutableListOf<RecyclerViewItem>().apply {
                                // A saved state for the competition id takes priority. Without
                                // one, favourites start expanded and, below, non-favourites start
                                // collapsed.
                                addAll(responses.favorites.map { response ->
                                    HomeTodayCompetition(
                                        competition = response.competition!!,
                                        expanded = item.competitionStates[response.competition!!.competitionId]
                                            ?: true,
                                        isFavorite = true
                                    )
                                })
                                // In favourites-only mode, non-favourite competitions are left out
                                // completely.
                                if (!item.onlyFavorites) {
                                    addAll(responses.nonFavorites.map { response ->
                                        HomeTodayCompetition(
                                            competition = response.competition!!,
                                            expanded = item.competitionStates[response.competition!!.competitionId]
                                                ?: false,
                                            isFavorite = false
                                        )
                                    })
                                }
                            }

                            // The header is added only when there is at least one competition. Its
                            // expanded flag is true when no states are saved or when any saved
                            // state is true: for states false then true the fold gives false, then
                            // true.
                            if (itemsToAdd.isNotEmpty()) {
                                itemsToAdd.add(
                                    0,
                                    TodayHeader(
                                        title = item.title,
                                        headerExpanded = item.competitionStates.size == 0 || item.competitionStates.entries.map { it.value }
                                            .fold(false) { prev, next ->
                                                next || (prev && !next)
                                            }
                                    ).apply {
                                        analyticsName = item.subScreenName
                                    }
                                )

                                // A footer is appended only when the more button has a title. The
                                // footer keeps the section's day for navigation.
                                if (item.moreButton?.title != null) {
                                    itemsToAdd.add(
                                        TodayFooter(
                                            title = item.moreButton.title!!,
                                            day = item.day
                                        )
                                    )
                                }
                            }

                            if (itemsToAdd.isNotEmpty()) {
                                val topResponses = responses.topResponseItems
                                val bottomResponses = responses.bottomResponseItems
                                // Both module lists are built only when the block has content,
                                // that is, a header and at least one competition.
                                val aboveCarouselTopItems = createList(
                                    topResponses,
                                    context,
                                    screenName = "home"
                                )
                                val aboveCarouselBottomItems = createList(
                                    bottomResponses,
                                    context,
                                    screenName = "home"
                                )
                                // Top modules go at index 1, right after the today header; bottom
                                // modules go after the competitions and the footer.
                                itemsToAdd.addAll(1, aboveCarouselTopItems)
                                itemsToAdd.addAll(aboveCarouselBottomItems)
                            }

                            listItems.addAll(itemsToAdd)
                            // Each flagged response is converted separately. One flagged true both
                            // above and below is added to both lists.
                            filteredItems.forEach { response ->
                                val converted =
                                    createList(listOf(response), context, screenName = "home")
                                if (response.placeAboveCarousel == true) {
                                    aboveCarouselItems.addAll(converted)
                                }
                                if (response.placeBelowCarousel == true) {
                                    belowCarouselItems.addAll(converted)
                                }
                            }
                        }
                        is HomePageModular -> {


                            // Modular responses without a placement flag are rendered in place, in
                            // order.
                            val filteredResponse = item.modularResponse.filter { response ->
                                response.placeAboveCarousel == null
                                        && response.placeBelowCarousel == null
                            }

                            val converted = ArrayList<RecyclerViewItem>().apply {
                                addAll(
                                    createList(
                                        filteredResponse,
                                        context,
                                        screenName = "home"
                                    )
                                )
                            }
                            if (converted.isNotEmpty()) {
                                // A non-blank title gets its own header row. Otherwise the
                                // sub-screen analytics name is attached to the first converted
                                // row.
                                if (item.title.isNotBlank() && filteredResponse.isNotEmpty()){
                                    listItems.add(
                                        HomeHeader(
                                            title = item.title
                                        ).apply {
                                            analyticsName = item.subScreenName
                                        }
                                    )
                                } else if (item.subScreenName.isNotBlank()) {
                                    // This applies only when the title is blank but the sub-screen
                                    // name is set.
                                    converted.first().apply {
                                        analyticsName = item.subScreenName
                                    }
                                }
                                listItems.addAll(converted)
                            }

                            // Flagged modular responses are converted and queued for placement
                            // around the carousel later.
                            aboveCarouselItems.addAll(
                                createList(
                                    item.modularResponse.filter { response ->
                                        response.placeAboveCarousel == true
                                    },
                                    context,
                                    screenName = "home"
                                )
                            )
                            belowCarouselItems.addAll(
                                createList(
                                    item.modularResponse.filter { response ->
                                        response.placeBelowCarousel == true
                                    },
                                    context,
                                    screenName = "home"
                                )
                            )

                            // Each response with a non-empty match schedule adds cup cards. A
                            // header is added before each such response, but only when both title
                            // and sub-screen name are non-blank.
                            item.modularResponse.filter { response ->
                                response.matchSchedule?.isNotEmpty() == true
                            }.forEach {
                                if (item.title.isNotBlank() && item.subScreenName.isNotBlank()){
                                    listItems.add(
                                        HomeHeader(
                                            title = item.title
                                        ).apply {
                                            analyticsName = item.subScreenName
                                        }
                                    )
                                }

                                // Index counts only the group cards
                                var groupIndex = 0
                                // groupIndex starts at 0 again for every schedule. Cards whose
                                // type is neither group nor finals, or that have no teams or
                                // finals, add no row.
                                it.matchSchedule!!.forEach { cupItem ->
                                    if (cupItem.cardType == "group" &&  cupItem.teams?.isNotEmpty() == true) {
                                        listItems.add(
                                            HomeCupGroup(
                                                groupNumber = cupItem.groupNumber.toInt(),
                                                title = cupItem.title,
                                                teamIds = cupItem.teams!!.map { team ->
                                                    team.id.toInt()
                                                },
                                                index = groupIndex
                                            )
                                        )
                                        groupIndex++
                                    }
                                    // A finals card keeps the finals list as given and has no
                                    // index.
                                    if (cupItem.cardType == "finals" && cupItem.finals?.isNotEmpty() == true)
                                        listItems.add(
                                        HomeCupFinals(
                                            title = cupItem.title,
                                            cupFinals = cupItem.finals!!
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The first HomeHeader is the anchor for placing the collected above and below
            // modules.
            val headerIndex = listItems.indexOfFirst { it is HomeHeader }

            if (headerIndex >= 0) {
                // The above modules are inserted just before the first header, which pushes that
                // header down by their count.
                listItems.addAll(headerIndex, aboveCarouselItems)
                if ("ta" == "ec") {
                    val index = listItems.indexOfFirst { it is HomeCupFinals }
                    if (index != -1) {
                        listItems.addAll(index + 1, belowCarouselItems)
                    } else {
                        listItems.addAll(belowCarouselItems)
                    }
                } else {
                    // The header is searched for again after that shift, and the below modules go
                    // two slots past it. When the header came from a carousel section, that is
                    // right after the carousel row.
                    listItems.addAll(listItems.indexOfFirst { it is HomeHeader } + 2, belowCarouselItems)
                }
            } else {
                // There are no items with headers
                listItems.addAll(0, belowCarouselItems)
                // The final order at the top is above modules, then below modules, then the
                // EmptyItem row.
                listItems.addAll(0, aboveCarouselItems)
            }

            // The error row is added at the end whenever any section reported an error, even when
            // other sections loaded.
            if (items.any { it.errorEncountered }) {
                listItems.add(HomeDataError())
            }

            return listItems
        }
    }

    @Parcelize
    data class HomeTodayCompetition(
        val competition: TodayCompetitionV2,
        var expanded: Boolean,
        var isFavorite: Boolean
    ) : RecyclerViewItem(), Parcelable {
        /**
         * The type constant returned here selects the TodayCompetitionViewHolder branch in both
         * create and bind.
         */
        override fun getItemViewType(): Int {
            return TODAY_COMPETITION
        }

        /**
         * Hashing only the competition keeps getItemId stable while expanded and isFavorite
         * change.
         */
        override fun hashCode(): Int = competition.hashCode()
    }

    @Parcelize
    private data class TodayHeader(val title: String, var headerExpanded: Boolean) : RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int = TODAY_HEADER

        /**
         * The header is hashed by title, which is also the key used by the diff and by the click
         * lookup.
         */
        override fun hashCode(): Int = title.hashCode()
    }

    @Parcelize
    private data class HomeHeader(val title: String, var clickCount: Int = 0) : RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int = HEADER
    }

    /**
     * isCarousel is mutable so the header's tap handler can flip it in place before the row is
     * redrawn.
     */
    @Parcelize
    private data class HomeCarousel(val favorites: List<Competition>, var isCarousel: Boolean) :
        RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return FAVORITES_CAROUSEL
        }
    }

    @Parcelize
    private data class TodayFooter(val title: String, val day: Int = 1) :
        RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return TODAY_FOOTER
        }
    }

    @Parcelize
    private data class HomeLoadingShimmer(val title: String = "") :
        RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return HOME_LOADING_SHIMMER
        }
    }

    @Parcelize
    private data class HomeDataError(val title: String = "") :
        RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return HOME_DATA_ERROR_EMPTY
        }
    }

    /**
     * Group cards carry team ids already converted to Int, together with the group's position
     * among the group cards.
     */
    @Parcelize
    private data class HomeCupGroup(
        val groupNumber: Int,
        val title: String = "",
        val teamIds: List<Int>,
        val index: Int,
    ) : RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return HOME_CUP_GROUP
        }
    }

    /**
     * Finals cards keep the schedule's CupFinal list as given for the holder to render.
     */
    @Parcelize
    private data class HomeCupFinals(
        val title: String = "",
        val cupFinals: List<CupFinal>,
    ) : RecyclerViewItem(), Parcelable {
        override fun getItemViewType(): Int {
            return HOME_CUP_FINALS
        }
    }
}
