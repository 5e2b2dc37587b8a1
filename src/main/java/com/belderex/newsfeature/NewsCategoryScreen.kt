/*
 * Shows a paged, refreshable news list for one category, with an app bar titled by name. On first
 * composition the view model receives the category id and loads the first page. After that, a
 * scroll watcher asks for the next page each time the visible end of the list comes near the last
 * loaded item. The app bar action and pull-to-refresh both call the view model's refresh and share
 * its loading flag.
 */
package com.belderex.newsfeature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.newsfeature.view_models.CategoryNewsViewModel
import com.belderex.ui.appbar.RefreshAction
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.basics.ComposeLifecycle
import com.belderex.ui.composition_locals.localNavigationController
import com.belderex.ui.universal_list.UniversalList
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.ui.util.paddingTop
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun NewsCategoryScreen(categoryId: Int, name: String) {
    val navController = localNavigationController().current.navController
    val viewModel = hiltViewModel<CategoryNewsViewModel>()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val newsResource = viewModel.newsResource.observeAsState()
    // Starts as an empty list, so the list has something to show before the LiveData first emits.
    val list = viewModel.getListItems(context).observeAsState(listOf())

    // The category id is set before the first page is requested, so that page is fetched for this
    // category; the Unit key runs this once while the screen stays in composition.
    LaunchedEffect(Unit) {
        viewModel.setCategoryId(categoryId)
        viewModel.loadNextPage()
    }

    // derivedStateOf lets readers recompose only when the boolean flips, not on every scroll
    // offset change.
    val refreshFlag by remember {
        derivedStateOf {
            listState.isNearListEnd(buffer = 4)
        }
    }

    ComposeLifecycle(onResume = {
        // Tracking is skipped while the page is -1
        if (viewModel.page.value != -1) {
            val analytics = viewModel.analytics
            analytics.trackEvent("category_news", analytics.currentScreen(), categoryId, viewModel.page.value)
        }
    })

    // Because of distinctUntilChanged and filter, a page loads only when the flag turns from false
    // to true, so staying near the end does not request pages again and again.
    LaunchedEffect(Unit) {
        snapshotFlow { refreshFlag }.distinctUntilChanged().filter { it }.collect {
            viewModel.loadNextPage()
        }
    }

    // Defaults to false until loading emits.
    val refreshing by viewModel.loading.observeAsState(false)
    Column(verticalArrangement = Arrangement.Top) {
        CyreZaAppBar(
            navController = navController,
            title = name,
            modifier = Modifier
                .paddingTop()
                .zIndex(5f),
            actions = { RefreshAction(refreshing = refreshing, onRefresh = viewModel::refresh) },
            showBackButton = true,
            elevation = 0.dp,
        )

        // The weight gives the list all the height left below the app bar.
        Box(modifier = Modifier.weight(1f)) {
            PullToRefresh(refreshing = refreshing, onRefreshTrigger = viewModel::refresh) {
                UniversalList(
                    modifier = Modifier.fillMaxSize(),
                    list = list.value,
                    loadResource = newsResource.value,
                    onEndReached = { viewModel.loadNextPage() },
                    state = listState,
                    viewType = "category_news",
                    emptyStateView = { com.belderex.ui.composables.EmptyState(R.string.empty_state_news_title, R.string.empty_state_news) },
                    contentPadding = PaddingValues(top = 16.dp),
                )
            }
        }
    }
}

// True when the last visible item lies within [buffer] items of the list's end.
private fun LazyListState.isNearListEnd(buffer: Int) = layoutInfo.let { info ->
    val lastIndex = (info.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
    // With 20 items and the last visible index at 17, lastIndex is 18, and 18 > 20 - 4 gives true;
    // an empty list always gives false.
    info.totalItemsCount > 0 && lastIndex > info.totalItemsCount - buffer
}
