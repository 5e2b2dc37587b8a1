/*
 * Builds the home page as an ordered list of section items from the home structure in core data,
 * and publishes that list as LiveData. initialize gets the shared home and day view models from
 * the owner and observes core data. On each non-loading emission it rebuilds the items, either
 * from homeStructure or from a fixed fallback chosen by build flavor, and then loads them one
 * after another. Each finished item starts the next load, and the list is republished after that
 * item's maxDelay, until the last item marks loading DONE. refresh either re-requests core data
 * after a structure error or reloads every item at once.
 */
package com.belderex.homefeature

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belderex.BuildConfig
import com.belderex.R
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.core.util.observeUntil
import com.belderex.core.util.Utils
import com.belderex.models.coredata.HomeItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * Owns the home page item list and the day view models it feeds into the items, and it is itself
 * the lifecycle owner for item observers.
 */
class HomePageViewModel(application: Application) : CyreZaAndroidViewModel(application) {

    /**
     * Start time of the latest sequential load, set when index 0 begins; used only for the
     * HOME_TIMER elapsed-time log.
     */
    var time = 0L

    /**
     * These four references are filled in by initialize, and the !! uses below require initialize
     * to have run first; ViewModelProvider returns the same instance per owner and class, so they
     * are shared with other users of that owner.
     */
    private var homeViewModel: HomeViewModel? = null
    private var yesterdayViewModel: YesterdayViewModel? = null
    private var todayViewModel: TodayViewModel? = null
    private var tomorrowViewModel: TomorrowViewModel? = null

    /**
     * Rebuilt in place on every core data emission; this same list instance is what updateList
     * posts to homeList.
     */
    private val homePageItems = ArrayList<HomePageItem>()
    /**
     * True while the page shows the fallback structure; refresh uses it to choose between
     * re-requesting core data and reloading items.
     */
    private var homeStructureError = false

    /**
     * Starts as an empty list so observers receive an empty page before any item is built.
     */
    private val homeList =
        MutableLiveData<List<HomePageItem>>().apply { value = arrayListOf() }

    /**
     * LOADING until the last item of a sequential load completes; updateList uses it to drop
     * delayed interim posts after that.
     */
    private var sequentialLoadingState = SequentialLoadingState.LOADING

    /**
     * The observer is registered before loadCoreData is called, so the first result of that
     * request reaches it.
     */
    fun initialize(owner: ViewModelStoreOwner, context: Context) {
        homeViewModel = ViewModelProvider(owner).get(HomeViewModel::class.java)
        todayViewModel = ViewModelProvider(owner).get(TodayViewModel::class.java)
        yesterdayViewModel = ViewModelProvider(owner).get(YesterdayViewModel::class.java)
        tomorrowViewModel = ViewModelProvider(owner).get(TomorrowViewModel::class.java)

        (
            homeViewModel!!.coreData
                .map {
                    if (it.state == Resource.Companion.State.LOADING) {
                        // Ignore loading state and send a null which is skipped by the observer
                        null
                    } else {
                        // Non-loading states pass their data through; when that data is null the
                        // observer below ignores it as well.
                        it.data
                    }
                }
        ).getDistinct().observe(this) { coreData ->
            if (coreData != null) {
                if (coreData.homeStructure.isNullOrEmpty()) {
                    // Home page structure is missing, fall back to a default home page
                    FirebaseCrashlytics.getInstance().recordException(HomeStructureError())
                    // Set before the fallback is built so that a refresh will re-request core data
                    // rather than reload the fallback items.
                    homeStructureError = true
                    // The "ec" flavor falls back to today plus a match schedule module; every
                    // other flavor gets the favourites carousel plus today.
                    when (BuildConfig.FLAVOR) {
                        "ec" -> {
                            populateHomePageItems(
                                listOf(
                                    HomeItem(
                                        "today",
                                        context.getString(R.string.tab_title_today),
                                        null,
                                        10
                                    ),
                                    HomeItem(
                                        "cup-app",
                                        "Spielplan",
                                        "/match-schedule",
                                        25,
                                        maxDelayShowingMs = 1000,
                                        subScreenName = "match_schedule"
                                    )
                                )
                            )
                        }
                        else -> {
                            populateHomePageItems(
                                listOf(
                                    HomeItem(
                                        "competition_carousel",
                                        context.getString(R.string.day_header_favorites),
                                        null,
                                        10
                                    ),
                                    HomeItem(
                                        "today",
                                        context.getString(R.string.tab_title_today),
                                        null,
                                        10
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // homeStructure is non-null here because the branch above handles both null
                    // and empty.
                    populateHomePageItems(coreData.homeStructure!!)
                    homeStructureError = false
                }
            }
        }
        val locale = Locale.getDefault()
        // Country and language both come from the device default locale; the same arguments are
        // used for the forced reload in refresh.
        homeViewModel!!.loadCoreData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
    }

    /**
     * Initialize all visible items of the home page
     */
    private fun populateHomePageItems(homeStructure: List<HomeItem>) {
        // Clearing first means a repeated core data emission replaces the page rather than
        // appending to it.
        homePageItems.clear()
        // An item is kept only when it has no country list or its list contains the device
        // locale's country code; for example, countries ["DE"] on a device whose locale country is
        // "AT" drops it.
        homeStructure.forEach { homeItem ->
            if (homeItem.countries == null || homeItem.countries?.contains(Locale.getDefault().country) == true) {
                // Types other than the four named ones become modular items only when route is
                // non-blank; otherwise they are dropped. Favourite IDs are read once here, so
                // before favourites load the items get an empty list.
                when (homeItem.type) {
                    "today" -> homePageItems.add(
                        HomePageToday(
                            todayViewModel = todayViewModel!!,
                            favorites = homeViewModel!!.favourites.value?.data?.map { it.id }
                                ?: emptyList(),
                            onlyFavorites = homeItem.onlyFavorites ?: true,
                            lifecycleOwner = this,
                            todayTitle = homeItem.title ?: "",
                            maxDelay = homeItem.maxDelayShowingMs ?: 0,
                            moreButton = homeItem.moreButton,
                            day = 1,
                            subScreenName = homeItem.subScreenName ?: ""
                        ) {
                            // Each item's callback publishes at once with isLast null, which
                            // updateList never filters; the origin strings only label the log
                            // line.
                            updateList(origin = "today", isLast = null)
                        }
                    )
                    "tomorrow" -> homePageItems.add(
                        HomePageToday(
                            todayViewModel = tomorrowViewModel!!,
                            favorites = homeViewModel!!.favourites.value?.data?.map { it.id }
                                ?: emptyList(),
                            onlyFavorites = homeItem.onlyFavorites ?: true,
                            lifecycleOwner = this,
                            todayTitle = homeItem.title ?: "",
                            maxDelay = homeItem.maxDelayShowingMs ?: 0,
                            moreButton = homeItem.moreButton,
                            day = 2,
                            subScreenName = homeItem.subScreenName ?: ""
                        ) {
                            updateList(origin = "tomorrow", isLast = null)
                        }
                    )
                    "yesterday" -> homePageItems.add(
                        HomePageToday(
                            todayViewModel = yesterdayViewModel!!,
                            favorites = homeViewModel!!.favourites.value?.data?.map { it.id }
                                ?: emptyList(),
                            onlyFavorites = homeItem.onlyFavorites ?: true,
                            lifecycleOwner = this,
                            todayTitle = homeItem.title ?: "",
                            maxDelay = homeItem.maxDelayShowingMs ?: 0,
                            moreButton = homeItem.moreButton,
                            day = 0,
                            subScreenName = homeItem.subScreenName ?: ""
                        ) {
                            updateList(origin = "yesterday", isLast = null)
                        }
                    )
                    "competition_carousel" -> homePageItems.add(
                        HomePageCarousel(
                            homeViewModel = homeViewModel!!,
                            favoritesTitle = homeItem.title ?: "",
                            lifecycleOwner = this,
                            maxDelay = homeItem.maxDelayShowingMs ?: 0,
                            subScreenName = homeItem.subScreenName ?: ""
                        ) {
                            updateList(origin = "competition_carousel", isLast = null)
                        }
                    )
                    else -> if (homeItem.route?.isNotBlank() == true) homePageItems.add(
                        HomePageModular(
                            lifecycleOwner = this,
                            moduleTitle = homeItem.title ?: "",
                            path = homeItem.route!!,
                            maxDelay = homeItem.maxDelayShowingMs ?: 0,
                            subScreenName = homeItem.subScreenName ?: ""
                        ) {
                            updateList(origin = "news", isLast = null)
                        }
                    )
                }
            }
        }
        // Loading starts from index 0 over the freshly rebuilt list.
        loadSequentially()
    }

    override fun onCleared() {
        // Releases the HomeViewModel reference before the base class clean-up runs.
        homeViewModel = null
        super.onCleared()
    }

    /**
     * Publishes when isLast is null or true, or while loading is still in progress. So an isLast
     * false post is shown during LOADING but dropped once the state is DONE.
     */
    private fun updateList(origin: String? = "unkown", isLast: Boolean? = null) {
        if (isLast == null || sequentialLoadingState == SequentialLoadingState.LOADING || isLast) {
            Log.d("HOME_LOCALE", " -- updateList($origin)")
            // postValue hands the value to the main thread; observers receive the live
            // homePageItems list itself, not a snapshot.
            homeList.postValue(homePageItems)
        }
    }

    fun refresh() {
        // With a fallback page the items came from defaults, so the core data request is forced
        // again to try for a real structure.
        if (homeStructureError) {
            val locale = Locale.getDefault()
            homeViewModel!!.forceLoadCoreData(Utils.getCountry(locale), 1, Utils.getLanguage(locale), Utils.versionCode)
        } else {
            homePageItems.forEach { item ->
                item.complete.value = false
                // Every item's complete flag is reset before any load starts, so the all-complete
                // check passes only after the last item to finish reports true.
                item.complete.observeUntil({
                    it == true
                }) { complete ->
                    if (complete && homePageItems.all { it.complete.value == true }) {
                        // all items completed loading, publish the updated list
                        updateList(origin = "refresh", isLast = null)
                    }
                }
                // The observer is attached before loadItem, so a completion set during loading is
                // still seen.
                item.loadItem()
            }
        }
    }

    /**
     * Load all items in #homePageItems one by one to allow the smoother expansion of
     * the home page
     *
     * @param index The index of the item that should be loaded next
     *
     * @return True when there is no item left to load, false otherwise
     */
    private fun loadSequentially(index: Int = 0): Boolean {
        // Past the end means nothing is left to load. With an empty list this returns true at
        // once, without publishing or changing the state.
        if (index >= homePageItems.size) return true
        if (index == 0) {
            // Timing covers the whole chain, measured from when index 0 starts.
            time = System.currentTimeMillis()
        }
        homePageItems[index].let { homePageItem ->
            homePageItem.complete.value = false
            // The reset to false above makes the observer wait for this load's completion rather
            // than react to a stale true.
            homePageItem.complete.observeUntil({
                it == true
            }) { complete ->
                if (complete) {
                    // Recursion starts the next item from inside this completion, so items load
                    // strictly one at a time. For A, B, C: A completing starts B, B completing
                    // starts C, and C completing reaches index 3, which returns true.
                    if (loadSequentially(index + 1)) {
                        // Marking DONE before the final post makes any isLast false post that is
                        // still pending get dropped by updateList.
                        sequentialLoadingState = SequentialLoadingState.DONE
                        Log.d("HOME_TIMER", "${System.currentTimeMillis() - time} milliseconds")
                        updateList(origin = "last item", isLast = true)
                    } else {
                        // While the next item is loading, publish the list after
                        // "maxDelay" milliseconds
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The delay is this finished item's maxDelay, so a maxDelay of 0
                            // republishes almost at once while the next item is still loading.
                            updateList(
                                homePageItem.title + ": time_elapsed",
                                isLast = false
                            )
                        }, homePageItem.maxDelay.toLong())
                    }
                }
            }

            // Loading starts only after the observer is registered, for the same reason as in
            // refresh.
            homePageItem.loadItem()
        }
        // False means a load was started at this index, so more completion callbacks are still to
        // come.
        return false
    }

    fun getHomeItems(): MutableLiveData<List<HomePageItem>> = homeList

    fun setCompetitionState(id: Int, expanded: Boolean) {
        // Safe calls skip any day view model that initialize has not set yet.
        todayViewModel?.setCompetitionState(id, expanded)
        yesterdayViewModel?.setCompetitionState(id, expanded)
        tomorrowViewModel?.setCompetitionState(id, expanded)
    }

    fun getSingleDayMatchesViewModel(): SingleDayViewModel? {
        // After initialize all three are set, so this returns the today view model; the others are
        // used only when it is null.
        return todayViewModel ?: tomorrowViewModel ?: yesterdayViewModel
    }

    fun pauseAutoRefresh() {
        // This acts only on the items in the current list, so items added by a later rebuild are
        // not affected.
        this.homePageItems.forEach { it.pauseAutoRefresh() }
    }

    fun resumeAutoRefresh() {
        this.homePageItems.forEach { it.resumeAutoRefresh() }
    }

    /**
     * Only moves from LOADING to DONE here, when the final item of a sequential load completes.
     */
    enum class SequentialLoadingState {
        LOADING, DONE
    }
}
