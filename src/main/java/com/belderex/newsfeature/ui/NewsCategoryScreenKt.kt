/*
 * Shows a paged list of news for one category under an app bar with back and refresh actions. A
 * Hilt view model receives the category id, and its state is collected in a lifecycle-aware way.
 * That state's items and its refreshing, error and loading flags drive the list and its footer.
 * Scrolling near the list's end asks the view model for the next page, a timer triggers periodic
 * refreshes, and each resume records a page view.
 */
package com.belderex.newsfeature.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belderex.feature.home.ui.model.RefreshBtn
import com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel
import com.belderex.ui.ScrollToTop
import com.belderex.ui.appbar.CyreZaAppBar
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.components.InfiniteTimer
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.shadowLevelOne
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import com.cyreza.core.universallist.ui.components.NewUniversalList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun NewsCategoryScreen(categoryId: Int, name: String) {
  val viewModel: NewsCategoryViewModel = hiltViewModel<NewsCategoryViewModel>()
  val navController = LocalNavigationController.current.navController
  val listState = rememberLazyListState()
  val state by viewModel.state.collectAsStateWithLifecycle()
  val scope = rememberCoroutineScope()

  // Keyed on categoryId, so the view model is told again whenever the screen is recomposed with a
  // different category.
  LaunchedEffect(categoryId) { viewModel.setCategoryId(categoryId) }

  LifecycleResumeEffect(Unit) {
    viewModel.trackPage()
    // The block must end with onPauseOrDispose; nothing needs undoing on pause.
    onPauseOrDispose {}
  }

  // The interval comes from state, so a new refreshTime from the view model reaches the timer;
  // refresh(false) is the call made on each tick.
  InfiniteTimer(intervalSeconds = state.refreshTime) {
    viewModel.refresh(false)
  }

  // True once the last visible item is within the last 4 items of the list
  val isNearEnd = remember {
    derivedStateOf {
      val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
      val total = listState.layoutInfo.totalItemsCount
      // With 20 items, a last visible index of 17 gives 17 > 16 and true, while 16 gives false; an
      // empty list stays false.
      total > 0 && lastVisible > total - 4
    }
  }
  // Only a false-to-true change reaches loadNextPage, so resting at the end does not fire
  // repeatedly; a loaded page raises the total and resets the flag.
  LaunchedEffect(Unit) {
    snapshotFlow { isNearEnd.value }
      .distinctUntilChanged()
      .filter { it }
      .collect { viewModel.loadNextPage() }
  }

  ScrollToTop(listState, "category_news")

  Scaffold(
    topBar = {
      CyreZaAppBar(
        navController = navController,
        title = name,
        modifier = Modifier.shadowLevelOne().zIndex(5f),
        actions = {
          RefreshAction(state.isRefreshing, onClick = {
            viewModel.onIntent(RefreshBtn)
            scope.launch { listState.animateScrollToItem(0) }
          })
        },
        showBackButton = true,
        elevation = 0.dp)
    }) { padding ->
      val uiState = state
      Box(modifier = Modifier.background(CyreZaTheme.colors.background).padding(top = padding.calculateTopPadding())) {
        NewUniversalList(
          listItems = uiState.items,
          listState = listState,
          isRefreshing = uiState.isRefreshing,
          hasError = uiState.isError,
          onIntent = { viewModel.onIntent(it) },
          noDataContent = { NewsCategoryEmptyState() },
          footer = if (uiState.isLoading && uiState.currentPage > 0) {
            { NewsCategoryLoadingSpinner() }
          } else {
            null
          },
          contentPadding = PaddingValues(top = 16.dp),
          screenName = "category_news",
        )
      }
    }
}
