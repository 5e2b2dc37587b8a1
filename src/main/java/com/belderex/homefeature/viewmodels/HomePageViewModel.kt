/*
 * Builds the home screen's list from the home structure in the core data that ConfigRepository
 * supplies. Each entry in that structure becomes a HomeSectionItem: a competition carousel, a
 * today section, or a routed news section. These sections are loaded one after another, each
 * starting once the previous one reports loaded. As they load, buildListItems flattens the
 * sections into ListItems, which are published through displayList. initialize must run first: it
 * stores the TodayViewModel that today sections need and starts the core-data observation that
 * drives everything else.
 */
package com.belderex.homefeature.viewmodels

import analytics.Analytics
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.ViewModelBase
import carousel.CarouselListItem
import com.belderex.core.UserHomeSettingsRepository
import com.belderex.core.models.coredata.CoreData
import com.belderex.core.models.coredata.HomeItem
import com.belderex.core.models.coredata.ResponseData
import com.belderex.homefeature.cup.cells.CupScheduleListItem
import com.belderex.homefeature.today.TodayCompetitionsTitleListItem
import com.belderex.ui.list_items.TodayCompetitionCardListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listitems.MoreButtonListItem
import listitems.SectionTitleListItem
import lists.ListItem
import lists.ListItemGenerator
import logging.Logger
import remoteconfig.RemoteConfigHelper
import repositories.ConfigRepository
import repositories.ModularHomeItemRepository
import resources.StringResources
import utils.Resource
import utils.distinct
import utils.observeWhen
import java.util.Locale

/**
 * Needs to be usable as a lifecycle owner, because it passes itself to sections and to observe
 * calls.
 */
class HomePageViewModel(
    application: Application,
    val analytics: Analytics,
    private val modularHomeItemRepository: ModularHomeItemRepository,
    private val configRepository: ConfigRepository,
    private val userHomeSettingsRepository: UserHomeSettingsRepository,
    private val listItemGenerator: ListItemGenerator,
    private val remoteConfigHelper: RemoteConfigHelper,
) : ViewModelBase(application) {

    /**
     * LOADING lasts from the start of a sequential load pass until its last section reports
     * loaded; updateList2 uses it to decide whether delayed publishes still apply.
     */
    enum class LoadState {
        LOADING,
        DONE,
    }

    /**
     * Set only when a non-empty home structure arrives, never by the fallback path.
     */
    private var hasLoaded = false
    val isLoaded get() = hasLoaded
    private var todayViewModel: TodayViewModel? = null
    /**
     * Last structure built, compared by equality so that an unchanged structure does not rebuild
     * the sections.
     */
    private var homeStructure: List<HomeItem>? = null
    /**
     * True while the built-in fallback sections are shown; refresh then refetches core data
     * instead of reloading sections.
     */
    private var showingFallback = false
    private var startTimeMillis: Long = 0

    /**
     * Sections in display order; populateHomePageItems clears and refills it.
     */
    private val items = arrayListOf<HomeSectionItem>()
    /**
     * Receives the same `items` list instance on every publish, not a copy.
     */
    private val homeItemsLiveData = MutableLiveData<List<HomeSectionItem>>().apply { value = arrayListOf() }

    private var loadState: LoadState = LoadState.LOADING
    private val displayListLiveData = MutableLiveData<List<ListItem>>().apply { value = arrayListOf() }
    val displayList: LiveData<List<ListItem>> get() = displayListLiveData

    /**
     * Ignores its first and third arguments; a response with a match schedule yields one
     * CupScheduleListItem, otherwise an empty list.
     */
    private val scheduleFactory: (Int, ResponseData, List<Any>) -> List<Any> = { _, item, _ ->
        val items = arrayListOf<Any>()
        item.matchSchedule?.let {
            items.add(CupScheduleListItem(it))
        }
        items
    }

    /**
     * Rebuilds `items` from the structure, skipping entries filtered by country, and then starts
     * the sequential load. Each section's onChange republishes the list.
     */
    private fun populateHomePageItems(context: Context, list: List<HomeItem>) {
        Log.d("HOME_PAGE", "populateHomePageItems")
        items.clear()
        list.forEach { itm ->
            if (itm.countries != null && !itm.countries!!.contains(Locale.getDefault().country))
                return@forEach
            when (itm.type) {
                "competition_carousel" -> {
                    items.add(HomeSectionCarousel(userHomeSettingsRepository,
                        title = itm.title ?: "",
                        lifecycleOwner = this,
                        maxDelayShowingMs = itm.maxDelayShowingMs?.toInt() ?: 0,
                        subScreenName = itm.subScreenName ?: "",
                        onChange = {
                            updateList2(context, "competition_carousel")
                        }))
                }

                "today" -> {
                    // todayViewModel must already be set by initialize, or this throws.
                    items.add(HomeSectionToday(todayViewModel!!,
                        userHomeSettingsRepository,
                        onlyFavorites = itm.onlyFavorites ?: true,
                        lifecycleOwner = this,
                        title = itm.title ?: "",
                        maxDelayShowingMs = itm.maxDelayShowingMs?.toInt() ?: 0,
                        moreButton = itm.moreButton,
                        subScreenName = itm.subScreenName ?: "",
                        1,
                        todayItemCount = remoteConfigHelper.todayItemCount().toInt(),
                        onChange = {
                            updateList2(context, "today")
                        }))
                }

                else -> {
                    // Any type other than the two above is treated as news and needs a non-blank
                    // route, otherwise it is dropped.
                    if (itm.route.isNullOrBlank()) {
                        return@forEach
                    }

                    items.add(HomeSectionNews(this,
                        modularHomeItemRepository,
                        title = itm.title ?: "",
                        route = itm.route!!,
                        maxDelayShowingMs = itm.maxDelayShowingMs?.toInt() ?: 0,
                        subScreenName = itm.subScreenName ?: "",
                        onChange = {
                            updateList2(context, "news")
                            viewModelScope.launch {
                                // Emits false on refreshFlow after each news change, while refresh
                                // emits true.
                                refreshFlow.emit(false)
                            }
                        }))
                }
            }
        }
        // With an empty `items`, this returns at once and no publish happens.
        loadItemAt(context)
    }

    /**
     * Null data (a loading phase after mapping in initialize) is ignored. With a missing or empty
     * structure, the fallback carousel and today sections are built only if no sections exist yet,
     * so sections that are already loaded stay in place.
     */
    private fun onDataLoaded(context: Context, data: CoreData?) {
        data?.let {
            if (it.homeStructure.isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().recordException(HomeStructureError())
                showingFallback = true
                isRefreshing.postValue(false)
                if (items.isEmpty()) {
                    populateHomePageItems(
                        context, listOf(
                            HomeItem(
                                "competition_carousel",
                                context.getString(StringResources.competitionCarouselTitle),
                                maxDelayShowingMs = 10,
                            ),
                            HomeItem(
                                "today",
                                context.getString(StringResources.todayTitle),
                                maxDelayShowingMs = 10,
                            ),
                        )
                    )
                }
                return
            }
            // homeStructure is left unset on the fallback path, so the first real structure always
            // differs and triggers a rebuild.
            hasLoaded = true
            if (homeStructure != it.homeStructure) {
                homeStructure = it.homeStructure
                populateHomePageItems(context, it.homeStructure!!)
            }
            showingFallback = false
        }
    }

    /**
     * Returns true when index is past the end, meaning the previous section was the last.
     * Otherwise it starts loading section index and returns false.
     */
    private fun loadItemAt(context: Context, index: Int = 0): Boolean {
        if (index >= items.size) return true
        // Only the first section starts the timer and puts the pass back into LOADING.
        if (index == 0) {
            startTimeMillis = System.currentTimeMillis()
            loadState = LoadState.LOADING
        }

        val itm = items[index]

        // Resetting to false before observing means the `it == true` predicate is met by this
        // load's result, not by a value left from an earlier load.
        itm.loaded().value = false
        itm.loaded().observeWhen({ it == true }) {
            onItemLoaded(context, index, itm, it!!)
        }

        itm.load()
        return false
    }

    /**
     * Chains the loads. When section i finishes, section i+1 starts. If there is none, the pass is
     * DONE and a final publish follows; otherwise a publish is scheduled after section i's own
     * delay.
     */
    private fun onItemLoaded(
        context: Context,
        index: Int,
        itm: HomeSectionItem,
        isLoaded: Boolean,
    ) {
        if (isLoaded) {
            // For example, with sections [carousel, today]: when the carousel loads, today starts
            // and false comes back, so a publish is posted after the carousel's delay; when today
            // loads, index 2 returns true.
            val result = loadItemAt(context, index + 1)
            if (result) {
                loadState = LoadState.DONE
                val endTimeMillis = System.currentTimeMillis()
                val elapsedTimeMillis = endTimeMillis - startTimeMillis
                Log.d("HOME_TIMER", "$elapsedTimeMillis milliseconds")
                updateList2(context, "last item", true)
            } else {
                // Lets finished sections appear while later ones load. If the pass is DONE by the
                // time this runs, updateList2 drops it because isLast is false.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateList2(context, "${itm.title()}: time_elapsed", false)
                }, itm.maxDelayShowingMs())
            }
        }
    }

    val isRefreshing = MutableLiveData(false)
    /**
     * Shared flow carrying true when refresh starts and false after a news section changes.
     */
    val refreshFlow = MutableSharedFlow<Boolean>()

    /**
     * Called as each section reports loaded during refresh. It publishes and clears isRefreshing
     * only when every section's loaded value is true; with no sections, it publishes at once.
     */
    private fun onRefreshSignal(context: Context, isRefreshed: Boolean) {
        if (isRefreshed) {
            var isDone = true
            items.forEach {
                // Once isDone becomes false, it stays false for the rest of the loop.
                if (!isDone || it.loaded().value != true) {
                    isDone = false
                }
            }

            if (isDone) {
                updateList2(context, "refresh")
                isRefreshing.postValue(false)
            }
        }
    }

    /**
     * `origin` is only used in the log line.
     */
    private fun updateList2(
        context: Context,
        origin: String = "unkown",
        isLast: Boolean? = null,
    ) {
        // The only call that is skipped is a delayed publish (isLast false) arriving after the
        // pass is DONE. Calls from onChange and refresh pass null and always publish.
        if (isLast == null || loadState == LoadState.LOADING || isLast) {
            Log.d("HOME_LOCALE", " -- updateList($origin)")

            homeItemsLiveData.postValue(items)

            // The list is built from a snapshot of `items`. If building throws, the exception is
            // recorded and the previous display list stays.
            try {
                displayListLiveData.postValue(buildListItems(context, items.toList()))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            isRefreshing.postValue(false)
        }
    }

    /**
     * Walks the sections in order into a main list and collects pinned items in two side lists.
     * Items pinned above the carousel go to fixedStart and items pinned below go to fixedEnd; both
     * are spliced in at the end.
     */
    private fun buildListItems(context: Context, list: List<HomeSectionItem>): List<ListItem> {
        val listItems = arrayListOf<ListItem>()
        val fixedStart = arrayListOf<ListItem>()
        val fixedEnd = arrayListOf<ListItem>()
        list.forEach {
            when (it) {
                is HomeSectionCarousel -> {
                    if (it.hasContent()) {
                        if (it.title().isNotBlank()) {
                            listItems.add(SectionTitleListItem(it.title(), it.subScreenName()))
                        }

                        listItems.add(CarouselListItem(it.carouselItems()))
                    }
                }

                is HomeSectionToday -> {
                    val competitions = it.competitions()
                    // Shown only when competitions exist, there is at least one favourite or
                    // non-favourites are allowed, and at least one competition exists. For
                    // example, onlyFavorites with no favourites hides the whole section.
                    if (competitions != null && (competitions.favoriteCompetitions()
                            .isNotEmpty() || !it.onlyFavorites()) && (competitions.favoriteCompetitions()
                            .isNotEmpty() || competitions.otherCompetitions().isNotEmpty())
                    ) {
                        // Leading items with no placement come before the title, and trailing ones
                        // after the cards and the more button.
                        var index = listItems.size
                        listItems.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = competitions.leadingItems().filter { itm -> itm.placeAboveCarousel == null && itm.placeBelowCarousel == null },
                                startIndex = index,
                                context = context,
                            )
                        )

                        if (it.title().isNotBlank()) {
                            listItems.add(
                                TodayCompetitionsTitleListItem(
                                    it.title(),
                                    it.onlyFavorites(),
                                    it.subScreenName(),
                                    true,
                                )
                            )
                        }

                        listItems.addAll(competitions.favoriteCompetitions().map { itm ->
                            TodayCompetitionCardListItem(itm.competition!!, true)
                        })

                        if (!it.onlyFavorites()) {
                            listItems.addAll(competitions.otherCompetitions().map { itm ->
                                TodayCompetitionCardListItem(itm.competition!!, false)
                            })
                        }

                        it.moreButton()?.let { btn ->
                            if (!btn.title.isNullOrBlank()) {
                                listItems.add(
                                    MoreButtonListItem(
                                        btn.title!!, it.trackingOrigin()
                                    )
                                )
                            }
                        }

                        index = listItems.size
                        listItems.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = competitions.trailingItems().filter { itm -> itm.placeAboveCarousel == null && itm.placeBelowCarousel == null },
                                startIndex = index,
                                context = context,
                            )
                        )

                        // Placed items from both the leading and trailing lists; those flagged
                        // above go to fixedStart and those flagged below to fixedEnd.
                        val items =
                            competitions.leadingItems().plus(competitions.trailingItems()).filter { itm ->
                                itm.placeAboveCarousel != null || itm.placeBelowCarousel != null
                            }
                        // startIndex for pinned items is the main list's size at this point, not
                        // their final position after splicing.
                        index = listItems.size
                        fixedStart.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = items.filter { itm -> itm.placeAboveCarousel == true },
                                startIndex = index,
                                context = context,
                            )
                        )

                        index = listItems.size
                        fixedEnd.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = items.filter { itm -> itm.placeBelowCarousel == true },
                                startIndex = index,
                                context = context,
                            )
                        )
                    }
                }

                is HomeSectionNews -> {
                    // A news section with content adds an optional title, then sorts its news
                    // items by placement flag into fixedStart, fixedEnd or the main list,
                    // rendering all three through scheduleFactory.
                    if (it.hasContent()) {
                        if (it.title().isNotBlank()) {
                            listItems.add(SectionTitleListItem(it.title(), it.subScreenName()))
                        }

                        var items: List<ResponseData>
                        var index: Int

                        items =
                            it.newsItems().filter { itm -> itm.placeAboveCarousel == true }
                        index = listItems.size
                        fixedStart.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = items,
                                startIndex = index,
                                context = context,
                                scheduleFactory = scheduleFactory
                            )
                        )

                        items =
                            it.newsItems().filter { itm -> itm.placeBelowCarousel == true }
                        index = listItems.size
                        fixedEnd.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = items,
                                startIndex = index,
                                context = context,
                                scheduleFactory = scheduleFactory
                            )
                        )

                        items =
                            it.newsItems().filter { itm -> itm.placeAboveCarousel == null && itm.placeBelowCarousel == null }
                        index = listItems.size
                        listItems.addAll(
                            listItemGenerator.generate(
                                category = "home",
                                items = items,
                                startIndex = index,
                                context = context,
                                scheduleFactory = scheduleFactory
                            )
                        )
                    }
                }
            }
        }

        // items placed below the carousel follow the first carousel, items placed above go first
        val newsIndex =
            listItems.indexOfFirst { itm -> itm is CarouselListItem }

        // Example: main [Title, Carousel, X], fixedEnd [E], fixedStart [S] gives [S, Title,
        // Carousel, E, X]. Without a carousel, E goes to index 0 and ends up right after S.
        listItems.addAll(if (newsIndex >= 0) newsIndex + 1 else 0, fixedEnd)
        // Goes in after fixedEnd, so pinned-above items always lead the list.
        listItems.addAll(0, fixedStart)
        return listItems
    }

    fun pauseItems() {
        items.forEach {
            it.pause()
        }
    }

    /**
     * Starts a pull-to-refresh. Core data is refetched in every case. Sections are reloaded in
     * parallel and watched by onRefreshSignal, instead of going through the sequential loadItemAt
     * chain.
     */
    fun refresh(context: Context, subScreenName: String = "") {
        configRepository.fetchCoreData()
        viewModelScope.launch {
            refreshFlow.emit(true)
        }
        // The fallback sections are not reloaded; a second fetch with true is requested so that a
        // real structure can replace them.
        if (showingFallback) {
            Locale.getDefault()
            configRepository.fetchCoreData(true)
        } else {
            // Replaces the initial chain's observation pattern with one that reports to
            // onRefreshSignal.
            items.forEachIndexed { _, homeItem ->
                // reset loading states
                homeItem.loaded().value = false
                homeItem.loaded().observeWhen({ it == true }) {
                    onRefreshSignal(context, it!!)
                }

                // trigger refresh
                homeItem.load()
            }
        }

        // Analytics is tracked only when a sub-screen name is given.
        if (subScreenName.isNotBlank()) {
            analytics.track(
                "home",
                action = "refresh",
                subScreenName = subScreenName,
                context = context,
            )
        }

        Logger.log("HomePageViewModel.refresh()")

        // Posted last, after any publish that cleared it.
        isRefreshing.postValue(true)
    }

    /**
     * Requests fresh core data and stops every section.
     */
    fun stop() {
        configRepository.fetchCoreData()
        items.forEach { it.stop() }
    }

    override fun onCleared() {
        super.onCleared()
    }

    // region Dependency injection
    fun initialize(context: Context, todayViewModel: TodayViewModel) {
        this.todayViewModel = todayViewModel

        // Loading phases map to null, which onDataLoaded ignores. Any other phase passes its data,
        // possibly null, so each distinct result reaches onDataLoaded.
        configRepository.coreData()
            .map { resource ->
                if (resource.phase == Resource.State.LoadPhase.LOADING) null
                else resource.data
            }
            .distinct()
            .observe(this) {
                onDataLoaded(context, it)
            }

        // Triggers the first fetch, whose result arrives through the observer above.
        this.configRepository.fetchCoreData()

        Logger.log("HomePageViewModel.initialize()")
    }
    // endregion
}
