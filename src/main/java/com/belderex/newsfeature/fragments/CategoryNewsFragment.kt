/*
 * Shows a paged, pull-to-refresh news list for one category, taking its id and title from the
 * fragment arguments. Each page is requested from the view model, and every result first passes
 * through the map step in onViewCreated. That step records the state, drives the spinner and error
 * view, and releases the pagination lock; only then does the observer append or replace adapter
 * rows and advance page. The fields page, loadingPagination and isRefreshed are shared by the
 * scroll listener, refresh and the observer.
 */
package com.belderex.newsfeature.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.CyreZaActivity
import com.belderex.core.CyreZaItemAdapter
import com.belderex.core.util.Resource
import com.belderex.core.util.map
import com.belderex.core.util.ui.EmptyStateView
import com.belderex.core.util.ui.MaxWidthDecoration
import com.belderex.core.util.ui.disappear
import com.belderex.newsfeature.R
import com.belderex.newsfeature.adapters.CategoryNewsAdapter
import com.belderex.newsfeature.view_models.CategoryNewsViewModel
import java.util.Locale

class CategoryNewsFragment : Fragment() {

    /**
     * -1 and the empty title stand for a missing argument; the id goes to the view model's init
     * unchanged.
     */
    private var categoryId: Int = -1
    private var categoryTitle: String = ""
    lateinit var categoryNewsViewModel: CategoryNewsViewModel

    private lateinit var locale: Locale
    private lateinit var emptyState: EmptyStateView
    private lateinit var noDataView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private var adapter: CategoryNewsAdapter? = null
    /**
     * Written by the map step for each result before the observer runs on that same result, so the
     * observer can skip LOADING emissions.
     */
    private var state: Resource.Companion.State = Resource.Companion.State.LOADING
    /**
     * Page of the most recent request, reported in the onResume impression.
     */
    var lastPageLoaded = 0
    private var loadOnResume = false
    /**
     * Next page to request. It starts at 0, refresh resets it, and the observer increments it once
     * per non-loading result.
     */
    var page = 0
    /**
     * Stops the scroll listener from sending a second request while one is in flight. It is set
     * before each request and cleared by the map step on any non-LOADING result.
     */
    var loadingPagination = false
    /**
     * True from refresh until the next scroll request; it tags page-0 impressions as refresh and
     * is passed to setNewsData.
     */
    var isRefreshed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getInt("categoryId") ?: -1
        categoryTitle = arguments?.getString("categoryTitle") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        activity?.invalidateOptionsMenu()

        val root = inflater.inflate(R.layout.category_news_fragment, container, false)
        swipeRefresh = root.findViewById(R.id.news_swipe_refresh)
        recyclerView = root.findViewById(R.id.news_recycler_view)
        noDataView = root.findViewById(R.id.error_no_data)
        emptyState = root.findViewById(R.id.news_empty_state)
        emptyState.disappear()

        val layoutManager = LinearLayoutManager(activity)
        recyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            addItemDecoration(MaxWidthDecoration(8))
            itemAnimator = DefaultItemAnimator()
        }
        AppModule.aATKitService.delayAdLoadingForRecyclerView(recyclerView)

        // pagination
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Fires when the rows left below the screen drop to 25 or fewer. For example, 10
                // visible rows, first visible 70 and a total of 100 give 10+95=105 ≥ 100, so a
                // page loads; first visible 60 gives 95, which is below 100, so nothing loads. An
                // unknown first position (-1) still passes the ≥ 0 check, and an empty list never
                // triggers a request.
                if (!loadingPagination && (visibleItemCount + (firstVisibleItemPosition + 25)) >= totalItemCount && (firstVisibleItemPosition + 25) >= 0 && totalItemCount >= 1) {
                    isRefreshed = false
                    loadingPagination = true
                    // page is not advanced here; the observer does that when the result arrives,
                    // so loadingPagination alone blocks repeats.
                    categoryNewsViewModel.loadNewsResponse(page)
                    lastPageLoaded = page
                }
            }
        })

        swipeRefresh.setOnRefreshListener {
            refresh(false)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit is only set here, so reading categoryNewsViewModel earlier throws
        // UninitializedPropertyAccessException.
        categoryNewsViewModel = ViewModelProvider(this).get(CategoryNewsViewModel::class.java)
        categoryNewsViewModel.init(categoryId)
        adapter = CategoryNewsAdapter(activity as CyreZaActivity)
        recyclerView.adapter = adapter
        locale = resources.configuration.locale


        categoryNewsViewModel.newsList.map {

            state = it.state

            if (it.state == Resource.Companion.State.ERROR) {
                // The error view appears only when neither the result nor the list has rows; an
                // error with rows already shown leaves the list visible.
                if (it.data.isNullOrEmpty() && recyclerView.adapter?.itemCount?.equals(0) == true) {
                    emptyState.setToDataError {
                        refresh(false)
                    }
                }
            }

            swipeRefresh.isRefreshing = it.state == Resource.Companion.State.LOADING
            if (it.state != Resource.Companion.State.LOADING) loadingPagination = false

            return@map it.data

        }.observe(viewLifecycleOwner) { data ->

            data ?: return@observe
            // Loading emissions still reach the map step's spinner handling but never reach the
            // adapter.
            if (state == Resource.Companion.State.LOADING) return@observe

            //tracking
            if (page != 0) {
                AppModule.firebase.analytics().logPageImpression("category_news", "next_page", null, page,
                    categoryName = categoryTitle.ifBlank { null },
                    context = context)
            }
            // A page-0 result counts as a refresh impression only after refresh(); the first load
            // logs nothing here.
            if (page == 0 && isRefreshed) {
                AppModule.firebase.analytics().logPageImpression("category_news", "refresh", null, page,
                    categoryName = categoryTitle.ifBlank { null },
                    context = context)
            }
            // Advanced for empty results too, so the next request always asks for the following
            // page.
            page++

            if (data.isEmpty()) {
                if (adapter?.itemCount == 0) emptyState.setToDefault()
                else emptyState.disappear()

                // An empty page ends paging: the pagination lock is held until the next result,
                // and the empty state is shown only while nothing is listed.
                loadingPagination = true
            } else {
                val newsList = CyreZaItemAdapter.createList(data, requireContext(), showDescription = true, origin = "category_news")
                adapter!!.setNewsData(newsList, isRefreshed)
                emptyState.disappear()
            }
        }

        // Initial page-0 request; the spinner is shown at once rather than waiting for a LOADING
        // result.
        categoryNewsViewModel.loadNewsResponse(page)
        swipeRefresh.isRefreshing = true
        lastPageLoaded = page
    }

    /**
     * Restarts paging at page 0. With scrollToTop, the lock is set before jumping so the scroll
     * event cannot request a stale page; the next non-loading result releases it.
     */
    fun refresh(scrollToTop: Boolean) {
        if (scrollToTop) {
            loadingPagination = true
            recyclerView.layoutManager?.scrollToPosition(0)
        }
        page = 0
        lastPageLoaded = 0
        isRefreshed = true
        swipeRefresh.isRefreshing = true
        if (AdLibraryService.showAds()) AdLibraryService.nativeAdManager?.preload()
        adapter?.clearAdCache()
        categoryNewsViewModel.refresh()
        trackView()
    }

    override fun onResume() {

        super.onResume()
        trackView()

        val analytics = AppModule.firebase.analytics()
        // Uses lastPageLoaded and the analytics' current origin, so returning to the screen
        // reports the page last requested.
        analytics.logPageImpression("category_news", analytics.currentOrigin, null, lastPageLoaded,
            categoryName = categoryTitle.ifBlank { null },
            context = context)

        if (loadOnResume) {
            categoryNewsViewModel.loadNewsResponse(page)
            swipeRefresh.isRefreshing = true
            lastPageLoaded = page
            loadOnResume = false
        }
    }

    override fun onDestroy() {
        // Ad cache is released here as well as on refresh.
        adapter?.clearAdCache()
        super.onDestroy()
    }

    fun trackView() {
        AppModule.adjust.trackEvent("qw1vrw")
    }
}
