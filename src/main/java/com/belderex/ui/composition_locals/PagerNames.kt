/*
 * Two thin composables that forward to HorizontalPagerWithProvider and only rename parameters:
 * count or pageCount becomes pageCount, itemSpacing or pageSpacing becomes pageSpacing, and the
 * PagerState passes through unchanged.
 */
package com.belderex.ui.composition_locals

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [HorizontalPagerWithProvider] under the names the match and competition screens use. */
@Composable
fun HorizontalPager(
    count: Int,
    state: PagerState,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    content: @Composable (page: Int) -> Unit,
) = HorizontalPagerWithProvider(pageCount = count, modifier = modifier, state = state, pageSpacing = itemSpacing, content = content)

/**
 * Same forwarding as HorizontalPager, except the state arrives as pagerState and every other
 * parameter name already matches the target.
 */
@Composable
fun PagerWithPosition(
    pageCount: Int,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pageSpacing: Dp = 0.dp,
    content: @Composable (page: Int) -> Unit,
) = HorizontalPagerWithProvider(pageCount = pageCount, modifier = modifier, state = pagerState, pageSpacing = pageSpacing, content = content)
