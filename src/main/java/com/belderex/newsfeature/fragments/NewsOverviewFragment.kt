/*
 * Shows categorized news in a pull-to-refresh list, with a tab strip that follows the scroll
 * position, and logs page impressions. onCreateView wires up the views, observes the view model's
 * news resource and starts the first load. Each emission rebuilds the adapter, the tabs and the
 * scroll listener from the category header positions. Tapping a tab scrolls the list, and
 * scrolling the list selects a tab; disableScrollDetector turns off the second direction while the
 * code is scrolling. The isLoading and isRefreshing flags choose the origin of the next logged
 * impression and are cleared once one is logged.
 */
package com.belderex.newsfeature.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaFragment
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.appear
import com.belderex.core.util.ui.disappear
import com.belderex.core.util.ui.news_tabs.NewsTabLayout
import com.belderex.core.util.ui.scrollToTop
import com.belderex.listeners.OnNewsClickListener
import com.belderex.newsfeature.R
import com.belderex.newsfeature.adapters.NewsOverviewAdapter
import com.belderex.newsfeature.view_models.NewsOverviewModel

class NewsOverviewFragment : CyreZaFragment() {
    private lateinit var newsOverviewModel: NewsOverviewModel
    private lateinit var recyclerView: RecyclerView
    internal lateinit var newsTabLayout: NewsTabLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var emptyStateView: EmptyStateView
    internal var newsOverviewAdapter: NewsOverviewAdapter? = null

    /**
     * Set while the list scrolls by code (a tab tap or scrollToTop) so onScrolled does not select
     * tabs on the way; cleared when the scroll state goes idle.
     */
    internal var disableScrollDetector = false
    /**
     * Analytics name and index of the last selected category, reused by trackView; an empty name
     * and -1 mean no category has been selected yet.
     */
    internal var currentCategory = ""
    internal var categoryPosition = -1
    /**
     * True from the initial load until the first impression is logged, as isRefreshing is after
     * refresh; either one makes the next impression carry the load's origin instead of a scroll or
     * tab origin.
     */
    internal var isLoading = false
    internal var isRefreshing = false

    companion object {
        val SCREEN_NAME = "news_overview"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view =
            inflater.inflate(
                R.layout.news_overview_fragment,
                container,
                false
            )
        activity?.invalidateOptionsMenu()
        // Native ads are preloaded only when ads are enabled, before the list that shows them is
        // filled.
        if (AdLibraryService.showAds()) {
            AdLibraryService.nativeAdManager?.preload()
        }
        recyclerView = view.findViewById(R.id.news_recycler_view)
        swipeRefresh = view.findViewById(R.id.news_swipe_refresh)
        newsTabLayout = view.findViewById(R.id.news_tabs_layout)
        emptyStateView = view.findViewById(R.id.news_empty_state)

        // Stays hidden until the observer chooses between the data, empty and error states.
        emptyStateView.disappear()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(MaxWidthDecoration(10))

        newsOverviewModel =
            ViewModelProvider(this).get(NewsOverviewModel::class.java)
        // Runs once per resource emission while the view lives; the state sets the spinner and
        // error view first, then any data present rebuilds the list whatever the state.
        newsOverviewModel.newsOverview.observe(viewLifecycleOwner) { newsOverviewResp ->
            when (newsOverviewResp.state) {
                Resource.Companion.State.LOADING -> {
                    swipeRefresh.isRefreshing = true
                    emptyStateView.disappear()
                }
                Resource.Companion.State.ERROR -> {
                    swipeRefresh.isRefreshing = false
                    // The error view's retry runs refresh, so the impression that follows is
                    // tagged as a refresh.
                    emptyStateView.setToDataError { refresh() }
                    recyclerView.disappear()
                }
                else -> {
                    swipeRefresh.isRefreshing = false
                }
            }
            newsOverviewResp.data?.let { news_list ->
                val list =
                    CyreZaItemAdapter.createList(
                        news_list,
                        requireContext(),
                        screenOrigin = "all_news"
                    )
                // With no items no tab will be selected to log an impression, so a pending load or
                // refresh logs one here without a category.
                if (list.isEmpty()) {
                    emptyStateView.setToDefault()
                    recyclerView.disappear()
                    if (isLoading || isRefreshing) {
                        val firebase = AppModule.firebase.analytics()
                        firebase.logPageImpression(
                            "all_news",
                            if (isRefreshing) "refresh" else firebase.currentOrigin,
                            context = context
                        )
                        isLoading = false
                        isRefreshing = false
                    }
                } else {
                    emptyStateView.disappear()
                    recyclerView.appear()

                    // Each header is a pair of item index and category name; for example [(0,
                    // "A"), (5, "B"), (12, "C")] gives indexes [0, 5, 12] and names [A, B, C].
                    val categoryHeaders = NewsOverviewAdapter.getCategoryHeaders(list)
                    val categoryIndexes = categoryHeaders.map { it.first }
                    val categoryNames = categoryHeaders.map { it.second }

                    // A new adapter is built on every emission; the host activity must implement
                    // OnNewsClickListener or this cast throws.
                    newsOverviewAdapter =
                        NewsOverviewAdapter((activity as CyreZaActivity) as OnNewsClickListener).apply {
                            setData(list)
                        }
                    recyclerView.adapter = newsOverviewAdapter

                    // Tabs are rebuilt in header order, so tab i belongs to categoryIndexes[i].
                    newsTabLayout.clearTabs()
                    for (i in categoryNames.indices) {
                        newsTabLayout.addTab(categoryNames[i], categoryIndexes[i])
                    }
                    // Earlier listeners are removed first so that only one listener, holding this
                    // emission's categoryIndexes, drives the tabs.
                    recyclerView.clearOnScrollListeners()
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                disableScrollDetector = false
                            }
                            super.onScrollStateChanged(recyclerView, newState)
                        }

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            if (recyclerView.layoutManager is LinearLayoutManager && !disableScrollDetector) {
                                val layoutManager =
                                    recyclerView.layoutManager as LinearLayoutManager
                                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                                // Pick the category whose header lies within two items of the first visible one
                                var position = 0
                                // Example with indexes [0, 5, 12] and first visible item 4: at i =
                                // 1, 4 < 3 fails; at i = 2, 4 lies in [3, 10), so position becomes
                                // 1, and the last-header check needs 10 or more. With a single
                                // category the loop does not run and position stays 0.
                                for (i in 1 until categoryIndexes.size) {
                                    if (firstVisibleItem >= categoryIndexes[i - 1] - 2 && firstVisibleItem < categoryIndexes[i] - 2) {
                                        position = i - 1
                                    }
                                    if (i == categoryIndexes.size - 1 && firstVisibleItem >= categoryIndexes[categoryIndexes.size - 1] - 2) {
                                        position = i
                                    }
                                }
                                if (position != -1) {
                                    // An impression is logged only when selectPosition returns
                                    // true; the first one after a load or refresh takes that
                                    // origin, and later ones are tagged scroll_sub_screen.
                                    val wasSelected = newsTabLayout.selectPosition(position)
                                    if (wasSelected) {
                                        val firebase = AppModule.firebase.analytics()
                                        firebase.logPageImpression(
                                            "all_news",
                                            when {
                                                isLoading -> firebase.currentOrigin
                                                isRefreshing -> "refresh"
                                                else -> "scroll_sub_screen"
                                            },
                                            category = position,
                                            categoryName = newsOverviewAdapter!!.items[categoryIndexes[position]].analyticsName,
                                            context = recyclerView.context
                                        )
                                        currentCategory = newsOverviewAdapter!!.items[categoryIndexes[position]].analyticsName
                                        categoryPosition = position
                                        isLoading = false
                                        isRefreshing = false
                                    }
                                }
                            }
                            super.onScrolled(recyclerView, dx, dy)
                        }
                    })
                    AppModule.aATKitService.delayAdLoadingForRecyclerView(recyclerView)
                    newsTabLayout.setOnNewsTabSelected(object : NewsTabLayout.OnNewsTabSelected {
                        override fun newsTabSelected(tabNo: Int, position: Int) {
                            // Keeps onScrolled from reselecting tabs while the smooth scroll
                            // passes other headers; the idle state turns detection back on.
                            disableScrollDetector = true
                            // tabNo goes straight to scrollTo as an adapter position, while
                            // position indexes categoryIndexes to look up the analytics name.
                            scrollTo(tabNo)
                            val firebase = AppModule.firebase.analytics()
                            firebase.logPageImpression(
                                "all_news",
                                when {
                                    isLoading -> firebase.currentOrigin
                                    isRefreshing -> "refresh"
                                    else -> "select_category"
                                },
                                category = position,
                                categoryName = newsOverviewAdapter!!.items[categoryIndexes[position]].analyticsName,
                                context = recyclerView.context
                            )
                            currentCategory = newsOverviewAdapter!!.items[categoryIndexes[position]].analyticsName
                            categoryPosition = position
                            isLoading = false
                            isRefreshing = false
                        }
                    })
                }
            } ?: run {
                // An error without data after a load or refresh still logs one impression so the
                // pending flags are cleared; loading emissions without data log nothing.
                if (newsOverviewResp.state == Resource.Companion.State.ERROR && (isLoading || isRefreshing)) {
                    val firebase = AppModule.firebase.analytics()
                    firebase.logPageImpression(
                        "all_news",
                        if (isRefreshing) "refresh" else firebase.currentOrigin,
                        context = context
                    )
                    isLoading = false
                    isRefreshing = false
                }
            }
        }
        // The observer is attached before the load starts, and isLoading is set right after, so
        // trackView, called from onResume, waits until the load's own impression has been logged.
        newsOverviewModel.loadNewsOverview()
        Log.d("page_impression", "loadNewsOverview()")
        isLoading = true
        swipeRefresh.setOnRefreshListener {
            refresh()
        }
        // The theme is reapplied to the list and the tabs on every theme emission during the
        // view's life.
        AppModule.themeRepo.let { themeRepo ->
            themeRepo.theme.observe(
                viewLifecycleOwner
            ) {
                themeRepo.applyCurrentTheme(
                    requireContext(),
                    recyclerView,
                    newsTabLayout
                )
            }
        }
        return view
    }

    internal fun scrollTo(tabNo: Int) {
        // SNAP_TO_START aligns the target item with the top of the list, so the chosen category
        // header ends up at the top rather than just coming into view.
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = tabNo
        // Nothing happens if no layout manager is set.
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun regainedFocus() {
        super.regainedFocus()
        // Returning to this screen logs the same way as onResume, subject to trackView's checks.
        trackView()
    }

    override fun onResume() {
        super.onResume()
        Log.d("page_impression", "onResume()")
        trackView()
    }

    override fun onDestroy() {
        // Ad resources held by the adapter are released before destruction; if there is no adapter
        // there is nothing to clear.
        newsOverviewAdapter?.clearAdCache()
        super.onDestroy()
    }

    fun trackView() {
        // Skipped without focus or during the initial load; otherwise it logs the remembered
        // category, or none when categoryPosition is -1 and currentCategory is blank.
        if (hasFocus && !isLoading) {
            AppModule.adjust.trackEvent("qw1vrw")
            val firebase = AppModule.firebase.analytics()
            firebase.logPageImpression(
                "all_news",
                firebase.currentOrigin,
                category = if (categoryPosition != -1) categoryPosition else null,
                categoryName = currentCategory.takeIf { it.isNotBlank() },
                context = context
            )
        }
    }

    fun refresh() {
        // Marks the coming emissions so the next impression is tagged as a refresh.
        isRefreshing = true
        newsOverviewModel.loadNewsOverview()
    }

    fun scrollToTop() {
        // Tab 0 is selected directly and scroll detection stays off until the list goes idle, so
        // the jump to the top does not step through the other tabs; no impression is logged here.
        disableScrollDetector = true
        newsTabLayout.selectPosition(0)
        recyclerView.scrollToTop()
    }
}
