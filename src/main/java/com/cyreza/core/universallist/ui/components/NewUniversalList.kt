/*
 * Renders a screen body that shows one of four states: a loading spinner, an error screen with a
 * retry button, a no-data screen, or the list itself. The composable first provides screenName to
 * all nested content. It then wraps everything in PullToRefresh and picks a single branch,
 * checking the conditions in a fixed order. Every user action, whether a refresh gesture, a retry
 * tap or something done inside an item, goes out through onIntent. The three non-list states are
 * shifted up by half of the shared content offset.
 */
package com.cyreza.core.universallist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.universallist.ui.model.RefreshErrorBtn
import com.belderex.ui.R
import com.belderex.ui.collapsing_toolbar.LocalContentOffsetPx
import com.belderex.ui.composition_locals.LocalHorizontalPadding
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.ui.components.EmptyState
import com.cyreza.core.ui.components.LoadingSpinner
import com.cyreza.core.ui.components.NoDataEmptyState
import com.cyreza.core.ui.components.PullToRefresh
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.util.renderUniversalList

/**
 * The modifier parameter reaches only the LazyColumn, so it has no effect on the spinner, error or
 * no-data states. headerOffset is used only as bottom padding, and only when contentPadding is
 * null.
 */
@Composable
fun NewUniversalList(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    isLoading: Boolean = false,
    hasError: Boolean = false,
    onIntent: (UniversalListIntent) -> Unit,
    listItems: List<UniversalListUIModel>,
    listState: LazyListState,
    contentPadding: PaddingValues? = null,
    headerOffset: Dp = 0.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    noDataContent: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    header: @Composable (() -> Unit)? = null,
    screenName: String,
) {
    // Everything below, including the items emitted by renderUniversalList, reads screenName from
    // screenNameLocal.
    CompositionLocalProvider(
        screenNameLocal provides screenName
    ) {

        val density = LocalDensity.current
        // LocalContentOffsetPx holds pixels, so density converts it to dp for the offset modifiers
        // below. For example, 200 px at density 2 gives 100 dp, and each centered state then moves
        // up by 50 dp.
        val contentOffset = density.run { LocalContentOffsetPx.current.toDp() }

        // isRefreshing drives the refresh indicator, and the pull gesture emits the PullToRefresh
        // intent through onIntent.
        PullToRefresh(
            refreshing = isRefreshing,
            onRefresh = { onIntent(com.belderex.feature.home.ui.model.PullToRefresh) }
        ) {

            Box(
                modifier = Modifier
                    .background(CyreZaTheme.colors.background)
            ) {
                // Show spinner only if list is empty and loading/refreshing
                if (listItems.isEmpty() && (isRefreshing || isLoading)) {
                    // This branch is checked first, so an empty list that is loading or refreshing
                    // shows the spinner even when hasError is true.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier.offset(y = -contentOffset / 2),
                            contentAlignment = Alignment.Center
                        ) {
                            // Center on screen, compensate content offset
                            LoadingSpinner()
                        }
                    }
                }
                else if (hasError) {
                    // This branch is reached once the spinner case fails. With hasError true, the
                    // error screen replaces the list even when listItems is not empty.
                    val title = stringResource(id = R.string.error_state_title)
                    val subtitle = stringResource(id = R.string.error_state_subtitle)
                    val button = stringResource(id = R.string.error_state_button)

                    // Two theme flags choose the image: isLight picks the light or dark set, and
                    // customized picks the alternate within that set. For example, a dark,
                    // customized theme gets empty_state_error_dark_alternate.
                    val icon = if (CyreZaTheme.colors.isLight) {
                        if (!CyreZaTheme.colors.customized) R.drawable.empty_state_error_light else R.drawable.empty_state_error_light_alternate
                    } else {
                        if (!CyreZaTheme.colors.customized) R.drawable.empty_state_error_dark else R.drawable.empty_state_error_dark_alternate
                    }



                    // The action button emits RefreshErrorBtn, so the screen owner decides how to
                    // retry.
                    EmptyState(
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(y = -contentOffset / 2) // Center on screen, compensate content offset
                            .padding(16.dp),
                        imageRes = icon,
                        title = title,
                        subtitle = subtitle,
                        actionLabel = button,
                        imageSize = 199.dp,
                        onAction = { onIntent(RefreshErrorBtn) }
                    )

                }
                // Handle zero result dynamic content
                else if (listItems.isEmpty() && !isRefreshing) {
                    // This branch is reached only when the list is empty, nothing is loading or
                    // refreshing, and there is no error. The vertical scroll lets no-data content
                    // that is taller than the box still be scrolled.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(y = -contentOffset / 2) // Center on screen, compensate content offset
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.Center
                    ) {
                        // A supplied noDataContent fully replaces the default NoDataEmptyState,
                        // which receives onIntent for its own actions.
                        if (noDataContent != null) {
                            noDataContent()
                        } else {
                            NoDataEmptyState(onIntent)
                        }
                    }
                } else {
                    // The list is shown whenever items exist and there is no error, including
                    // while a refresh is running.
                    LazyColumn(
                        modifier = modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = contentPadding ?: PaddingValues(
                            start = LocalHorizontalPadding.current,
                            top = 0.dp,
                            end = LocalHorizontalPadding.current,
                            bottom = headerOffset
                        ),
                        verticalArrangement = verticalArrangement
                    ) {
                        if (header != null) {
                            // The header is emitted as the first item, so it scrolls along with
                            // the list rather than staying fixed.
                            item {
                                header()
                            }
                        }
                        // This adds the entries for listItems between the optional header and
                        // footer, and passes onIntent along for item interactions.
                        renderUniversalList(
                            listItems,
                            onIntent,
                        )


                        if (footer != null) {
                            // The footer is emitted last, after all rendered entries.
                            item {
                                footer()
                            }
                        }
                    }
                }
            }
        }
    }

}
