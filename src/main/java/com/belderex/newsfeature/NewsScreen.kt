/*
 * Shows the news list under an app bar with a row of category tabs, and keeps the selected tab in
 * step with the scroll position. It also sends analytics events when the user scrolls, resumes the
 * screen or taps a tab. Items, loading state and the resource come from NewsOverviewModel's
 * LiveData, read as Compose state. The list scroll position drives scrollTabIndex through
 * getScrollIndex. Two pieces of state are shared by the tab, scroll and lifecycle handlers:
 * isManualTabClick and lastEventSent. isManualTabClick chooses between the tapped index and
 * scrollTabIndex for the tab row and mutes scroll analytics. lastEventSent suppresses repeated
 * events for the same analytics id.
 */
package com.belderex.newsfeature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.base.util.Resource
import com.belderex.newsfeature.view_models.NewsOverviewModel
import com.belderex.ui.appbar.RefreshAction
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.composition_locals.LocalNavController
import com.belderex.ui.list_items.NewsCategoryTitleListItem
import com.belderex.ui.universal_list.UniversalList
import com.belderex.ui.universal_list.UniversalListItem
import com.belderex.ui.universal_list.UniversalListViewModel
import com.cyreza.core.ui.components.CustomDivider
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.ui.util.fillWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun NewsScreen(model: UniversalListViewModel = hiltViewModel()) {

    val controller = LocalNavController.current
    val navController = controller.navController

    // The injected model parameter is used only to mirror refresh progress under the "all_news"
    // key. Loading, items and analytics all come from newsModel.
    val newsModel: NewsOverviewModel = hiltViewModel()
    val newsResource: Resource? by newsModel.resources.observeAsState()
    val context = LocalContext.current


    // Starts as an empty list, so the derived titles, index lookups and the analytics sentinel all
    // work before data arrives.
    val newsItems = newsModel.newsItems.observeAsState(listOf())

    // The titles keep the order of the category title items in the list, so tab i matches the i-th
    // title item. getScrollIndex depends on that match when it counts title items. The short name
    // is used when it is present.
    val categoryTitles by remember {
        derivedStateOf {
            newsItems.value.filterIsInstance<NewsCategoryTitleListItem>().map { item ->
                item.category.shortCategoryName ?: item.category.categoryName
            }
        }
    }

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val isAtEnd = remember { mutableStateOf(false) }

    LaunchedEffect(listState) {
        // Define a flow to monitor when the list is at the end
        snapshotFlow {
            // Example: first visible index 8 with 4 items on screen and 12 items in total gives 12
            // >= 12, so isAtEnd becomes true.
            listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size
        }.collect {
            isAtEnd.value = it >= listState.layoutInfo.totalItemsCount
        }
    }

    // Tab index derived from the current scroll position
    val scrollTabIndex by remember {
        derivedStateOf { getScrollIndex(listState, isAtEnd, newsItems) }
    }

    // Because the key is constant, this runs once while the screen stays composed. The load is
    // skipped if the model is already loaded. Collection begins only after that call returns, and
    // then it keeps mirroring refreshFlow into the shared refresh state.
    LaunchedEffect("news") {
        if (!newsModel.isLoaded) {
            newsModel.loadNewsOverview()
        }
        newsModel.refreshFlow.collect {
            model.getState("all_news").refreshState.setRefreshing(it)
        }
    }

    val showLoading by newsModel.loading.observeAsState(false)

    // Starts true, so scroll analytics stay muted and the tab row shows selectedIndex. It is
    // cleared by selectedTitle, by a finished tab tap or by onLeaveTop.
    val isManualTabClick = remember { mutableStateOf(true) }

    // Holds the analytics id of the last tracked event. It is compared against to skip repeats and
    // is passed to refresh.
    var lastEventSent by remember { mutableStateOf("") }

    val selectedTitle = {
        val visibleItems = newsItems.value
        if (visibleItems.isNotEmpty()) {
            // Example: with first visible index 5, take(6) looks at items 0 to 5 and tracks the
            // last one that has a non-blank analytics id.
            visibleItems.take(listState.firstVisibleItemIndex + 1).lastOrNull { !it.analyticsId.isNullOrBlank() }?.analyticsId?.let { title ->
                val analytics = newsModel.analytics
                analytics.trackEvent(
                    screen = "all_news",
                    action = analytics.defaultAction,
                    within = title,
                    context = context
                )
                lastEventSent = title
            }
        }
        isManualTabClick.value = false
    }

    LaunchedEffect("newsAnalytics") {
        snapshotFlow {
            // Uses -1 as a sentinel while the list is empty, so no lookup runs. Together with
            // distinctUntilChanged, each change of the top index is handled once.
            if(newsItems.value.isEmpty()) -1
            else listState.firstVisibleItemIndex
        }.distinctUntilChanged().collect { index ->
            withContext(Dispatchers.Main) {
                if(index == -1) return@withContext
                val snapshotItems = newsItems
                val title = snapshotItems.value.getOrNull(index)?.analyticsId

                // Skips items without an id, ids that were just sent, and any time a tab tap is in
                // progress, since the tap sends its own select_category event.
                if (title.isNullOrBlank() || title == lastEventSent || isManualTabClick.value) return@withContext

                val analytics = newsModel.analytics
                analytics.trackEvent(
                    screen = "all_news",
                    action = if(listState.isScrollInProgress) {
                        "scroll_sub_screen"
                    }else analytics.defaultAction,
                    within = title,
                    context = context
                )
                lastEventSent = title
            }
        }
    }

    // Saved under a key so the tapped tab index survives recreation.
    val selectedIndex = rememberSaveable(key = "clickedIndex") { mutableStateOf(0) }

    // Runs on pause. It freezes the tab row on the current scroll tab and mutes scroll analytics
    // until onResume runs selectedTitle.
    val onTabClickReset = {
        selectedIndex.value = scrollTabIndex
        isManualTabClick.value = true
    }

    ComposeLifecycle(
        onResume = selectedTitle,
        onPause = onTabClickReset
    )

    // Remembered with no keys, so the lambda keeps the first composition's scope and State
    // holders. Values read through those holders are still current.
    val onTabClick: (Int, String) -> Unit = remember {
        { index, title ->
            scope.launch {
                selectedIndex.value = index
                isManualTabClick.value = true
                // Matches on either the full or the short name, because a tab title may be either
                // one. The list then scrolls to the item after the title. For example, a title at
                // index 4 leads to scrollToItem(5).
                val categoryIndex = newsItems.value.indexOfFirst {
                    it is NewsCategoryTitleListItem &&
                        (it.category.categoryName == title || it.category.shortCategoryName == title)
                }
                listState.scrollToItem(categoryIndex + 1)
                val analyticsId = newsItems.value[categoryIndex].analyticsId
                newsModel.analytics.trackEvent(
                    screen = "all_news",
                    action = "select_category",
                    within = analyticsId,
                    context = context
                )
                // Recording the id keeps the scroll collector from sending the same id again after
                // the jump.
                lastEventSent = analyticsId
                isManualTabClick.value = false
            }
        }
    }

    Scaffold(
        topBar = {
            Column {
                CyreZaAppBar(navController, stringResource(com.belderex.core.R.string.news), actions = {
                    RefreshAction(showLoading) {
                        // A manual refresh passes the last tracked id along and moves the list
                        // back to the top.
                        newsModel.refresh(true, lastEventSent)
                        scope.launch { listState.scrollToItem(0) }
                    }
                })
                if (categoryTitles.isNotEmpty()) {
                    CustomDivider()
                    // Shows the tapped index while isManualTabClick is set, and the index derived
                    // from scrolling otherwise.
                    CyreZaTabRow(
                        Modifier.fillWidth(),
                        if (isManualTabClick.value) selectedIndex.value else scrollTabIndex,
                        0.dp
                    ) { selectedTab ->
                        categoryTitles.forEachIndexed { index, title ->
                            val isSelected by remember(selectedTab) { derivedStateOf { index == selectedTab } }
                            CyreZaTab(isSelected, { onTabClick(index, title) }, title)
                        }
                    }
                }
            }
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // The pull indicator follows the model's loading state.
                PullToRefresh(
                    isRefreshing = showLoading,
                    onRefresh = {
                        newsModel.refresh(true, lastEventSent)
                    }
                ) {
                    // onGoUp and onLeaveTop switch isManualTabClick on and off.
                    UniversalList(
                        modifier = Modifier.fillMaxSize(),
                        items = newsItems.value,
                        listState = listState,
                        screen = "all_news",
                        isNested = false,
                        resource = newsResource,
                        onRefresh = { newsModel.refresh(it) },
                        emptyState = {},
                        onGoUp = { isManualTabClick.value = true },
                        onLeaveTop = { isManualTabClick.value = false }
                    )
                }
            }
        }
    )
}

/**
 * Returns the number of category title items before index scrollIndex + 1, minus one, which is the
 * tab index. When the list is at its end, the last visible item is used instead of the first.
 * Example: 10 items with titles at 0, 4 and 7, and first visible index 5, give endIndex 6. Items 0
 * to 5 hold two titles, so the result is 1. A list with fewer than two items yields 0.
 */
private fun getScrollIndex(state: LazyListState, isAtEnd: MutableState<Boolean>, items: State<List<UniversalListItem>>): Int {
    val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    val scrollIndex = (if(isAtEnd.value) lastVisibleItem else null) ?: state.firstVisibleItemIndex
    return if (items.value.size > 1) {
        // Clamps the end so subList stays inside the list when the reference index is near the
        // end.
        val endIndex = (scrollIndex + 1).coerceIn(0, items.value.size - 1)
        if (endIndex > 0) {
            val filtered = items.value.subList(0, endIndex).filterIsInstance<NewsCategoryTitleListItem>()
            filtered.size - 1
        } else 0
    }
    else 0
}
