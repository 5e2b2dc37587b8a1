/*
 * Shows news as one scrolling list split by category header items, with a tab row in the top bar
 * that follows the scroll position and jumps the list to a category when tapped. The list's scroll
 * state drives three things: the highlighted tab (selectedTabIndex), the at-end flag, and category
 * impression tracking through the view model. The local isRefreshing flag is shared by tab clicks,
 * scroll to top, the refresh action and the lifecycle callbacks. While it is true, the tab row
 * shows clickedIndex instead of the scroll-derived tab. Refreshes come from the first load, a
 * timer, the app bar action and the list's refresh intents, and each one goes to the view model.
 */
package com.belderex.newsfeature.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.core.R
import com.belderex.feature.home.ui.model.PullToRefresh
import com.belderex.feature.home.ui.model.RefreshBtn
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.belderex.newsfeature.ui.view_models.NewsViewModel
import com.belderex.ui.ScrollToTopHandler
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.news.ui.model.NewsCategoryHeaderUIModel
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.components.divider.CustomDivider
import com.cyreza.core.ui.util.tabRowModifier
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("FrequentlyChangedStateReadInComposition")
@Composable
fun NewsScreen() {
    val viewModel: NewsViewModel = hiltViewModel()
    val controller = LocalNavigationController.current
    val navController = controller.navController

    val listState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()


    val categoryTitles by viewModel.categoryTitles.collectAsStateWithLifecycle()


    // Starts true, so the tab row shows clickedIndex until the resume effect clears it.
    var isRefreshing by remember { mutableStateOf<Boolean>(true) }
    var refTitle = remember { "" }

    // The index parameter only matters when the first visible item is not a header. In that case
    // the result is the last header among items 0..index: with headers at 0 and 3 and index 5, it
    // is item 3's subScreenName. An empty list or no matching header gives "".
    fun getSubScreenTitleAtIndex(index: Int): String {
        if (uiState.items.isEmpty()) return ""
        val item = uiState.items.getOrNull(listState.firstVisibleItemIndex)
        return (item as? NewsCategoryHeaderUIModel)?.subScreenName
            ?: uiState.items.take((index + 1))
                .filterIsInstance<NewsCategoryHeaderUIModel>()
                .lastOrNull()?.subScreenName
            ?: ""
    }
    // Store the current visible category.
    val currentTitle = remember { { getSubScreenTitleAtIndex(listState.firstVisibleItemIndex) } }


    // Written only by the effect keyed on listState and read by selectedTabIndex.
    var isAtListEnd by remember { mutableStateOf(false) }

    // Maps the scroll position to a tab by counting the headers in the list prefix, so tab n
    // matches the (n+1)th header. With items [H0, a, b, H1, c] and the first visible item at 3,
    // adjusted is 4 and subList(0, 4) holds two headers, giving tab 1. The clamp to size - 1 keeps
    // subList in range.
    val selectedTabIndex by remember {
        derivedStateOf {
            // Determine the current visible index.
            // If we are at the end, using the last visible item index feels more natural.
            val current = if (isAtListEnd) {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: listState.firstVisibleItemIndex
            } else {
                listState.firstVisibleItemIndex
            }

            // Guard for the edge case: if there's at most one item, keep index fixed at 0.
            if (uiState.items.size <= 1) 0 else {
                // Count the category headers up to and including the current item.
                val adjusted = (current + 1)
                    .coerceIn(0, uiState.items.size - 1)
                adjusted.takeIf { it > 0 }
                    ?.let { i ->
                        uiState.items.subList(0, i).filterIsInstance<NewsCategoryHeaderUIModel>()
                            .size - 1
                    } ?: 0
            }
        }
    }
    // Holds the clicked index on tab clicks.
    var clickedIndex by rememberSaveable(key = "clickedIndex") { mutableStateOf(0) }

    // Scroll to the clicked category and track it.
    val onTabClick: (index: Int, title: String) -> Unit = remember {
        { index, title ->
            coroutineScope.launch {
                // Set before scrolling, with isRefreshing raised, so the tab row shows the tapped
                // tab rather than the tabs passed during the jump.
                clickedIndex = index
                isRefreshing = true
                // A header matches if its full title or its short title equals the tapped label.
                // With no match, the flag is cleared and nothing scrolls.
                val targetIndex =
                    uiState.items.indexOfFirst { (it as? NewsCategoryHeaderUIModel)?.state?.title == title || (it as? NewsCategoryHeaderUIModel)?.state?.shortTitle == title }
                if (targetIndex == -1) {
                    isRefreshing = false
                    return@launch
                }
                // Makes the item after the header the first visible one, so the header itself is
                // scrolled just out of view.
                listState.scrollToItem(targetIndex + 1)
                (uiState.items[targetIndex] as? NewsCategoryHeaderUIModel)?.let { model ->
                    model.subScreenName?.let { section ->
                        refTitle = viewModel.trackCategoryPageImpression(
                            section,
                            "select_category",
                            refTitle,
                            isRefreshing
                        )
                    }
                }
                // Cleared only after the scroll and the select_category impression, which is
                // reported with the flag still true. Each tracking call passes refTitle in and
                // stores the returned value as the new refTitle. Once the flag is false, the tab
                // row goes back to the scroll-derived index.
                isRefreshing = false
            }
        }
    }


    // On each resume, clears the flag and reports an impression for the category at the first
    // visible item.
    LifecycleResumeEffect(Unit) {
        isRefreshing = false
        refTitle = viewModel.trackCategoryPageImpression(currentTitle())
        onPauseOrDispose {
            // When user leaves, reset the tab index to the last selected category.
            clickedIndex = selectedTabIndex
            isRefreshing = true
        }
    }

    // The constant key makes this run once when the screen enters composition. Later reloads come
    // from the timer and from user actions.
    LaunchedEffect("news") {
        if (!viewModel.isLoaded) {
            viewModel.refresh(isManualRefresh = false)
        }
    }

    // Reports an impression each time a header becomes the first visible item.
    LaunchedEffect("newsAnalytics") {
        // Get the first visible item index, or -1 while the list is empty.
        snapshotFlow {
            // Emitting -1 while the list is empty means distinctUntilChanged still lets index 0
            // through once items arrive.
            if (uiState.items.isNotEmpty()) {
                listState.firstVisibleItemIndex
            } else -1
        }
            .distinctUntilChanged()
            .collect { currentIndex ->
                withContext(Dispatchers.Main) {
                    if (currentIndex != -1) {
                        (uiState.items.getOrNull(currentIndex) as? NewsCategoryHeaderUIModel)?.let { model ->
                            model.subScreenName?.let { section ->
                                refTitle = viewModel.trackCategoryPageImpression(
                                    section,
                                    if (listState.canScrollForward) "scroll_sub_screen" else null,
                                    refTitle,
                                    isRefreshing
                                )
                            }
                        }
                    }
                }
            }
    }
    // Reloads automatically every uiState.refreshTime seconds, as a non-manual refresh.
    InfiniteTimer(
        intervalSeconds = uiState.refreshTime,
        onReachingTime = {
            viewModel.refresh(isManualRefresh = false)
        }
    )
    LaunchedEffect(listState) {
        // With the first visible item at 7, 3 items visible and 10 items in total, 10 >= 10, so
        // the list counts as at its end and selectedTabIndex uses the last visible item.
        snapshotFlow { listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size }
            .collect { visibleEnd ->
                // The list counts as at its end while the visible items reach the end of the list.
                isAtListEnd = visibleEnd >= listState.layoutInfo.totalItemsCount
            }
    }

    // The start and end callbacks raise and clear isRefreshing, so the tab row holds clickedIndex
    // while the list scrolls to the top.
    com.belderex.ui.ScrollToTop(listState, screenName = "all_news",
        onScrollStart = {
            isRefreshing = true
        },
        onScrollEnd = {
            isRefreshing = false
        })
    Scaffold(topBar = {
        Column {
            // The action's spinner follows uiState.isRefreshing from the view model. The local
            // isRefreshing flag only steers the tab row.
            CyreZaAppBar(
                navController,
                title = stringResource(id = R.string.t),
                actions = {
                    RefreshAction(
                        refreshing = uiState.isRefreshing,
                        onClick = {
                            isRefreshing = true
                            viewModel.refresh(isManualRefresh = true, subScreenName = currentTitle())
                            coroutineScope.launch {
                                // The flag stays up until this scroll finishes, so the tab row
                                // keeps clickedIndex while the list jumps to the top.
                                listState.scrollToItem(0)
                                isRefreshing = false
                            }
                        }
                    )
                },
            )
            if (categoryTitles.isNotEmpty()) {
                CustomDivider()
                Timber.d("categoryTitles: ${categoryTitles}")
                // The selected tab is clickedIndex while the flag is up, otherwise
                // selectedTabIndex.
                CyreZaTabRow(
                    Modifier.tabRowModifier(),
                    if (isRefreshing) clickedIndex else {
                        selectedTabIndex
                    },
                    0.dp,
                ) { selectedIndex ->
                    categoryTitles.forEachIndexed { index, title ->
                        val selected by remember(selectedIndex) { derivedStateOf { index == selectedIndex } }
                        // Keyed on index and title, so each tab keeps the same click lambda across
                        // recompositions.
                        val onClick = remember(index, title) { { onTabClick.invoke(index, title.toString()) } }
                        CyreZaTab(selected, onClick, title.toString())
                    }
                }
            }
        }
    },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                NewUniversalList(
                    isRefreshing = uiState.isRefreshing,
                    hasError = uiState.isError, onIntent = intentHandler@{ intent ->
                        when (intent) {
                            // All three refresh intents become a manual refresh tagged with the
                            // current category and an origin string. RefreshErrorBtn falls through
                            // to "refresh", and any other intent goes to viewModel.onIntent.
                            PullToRefresh, RefreshBtn, RefreshErrorBtn -> {
                                val origin = when (intent) {
                                    PullToRefresh -> "pull_to_refresh"
                                    RefreshBtn -> "refresh_btn"
                                    else -> "refresh"
                                }
                                viewModel.refresh(
                                    isManualRefresh = true,
                                    subScreenName = currentTitle(),
                                    origin = origin
                                )
                            }

                            else -> viewModel.onIntent(intent)
                        }
                    }, listItems = uiState.items, listState = listState, noDataContent = {}, screenName = "all_news"
                )

            }
        })
}
