/*
 * Turns a PagerState and a page index into animation inputs: a float visibility and a boolean
 * active flag. Both functions read only currentPage, targetPage and currentPageOffsetFraction, and
 * use a half-page edge fraction of 0.5. During a swipe, the current page fades out over the first
 * half of the offset and the target page fades in over the second half. Neither function changes
 * the state.
 */
package com.belderex.ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlin.math.absoluteValue

/**
 * Computes the visibility of a page in a [PagerState], meaning the extent to which it should be animated,
 * based on the current scroll position.
 */
@OptIn(ExperimentalFoundationApi::class)
fun getPageVisibility(pagerState: PagerState, index: Int): Float {
    return when {
        // A settled current page is fully visible, whatever its target.
        pagerState.currentPage == index && pagerState.currentPageOffsetFraction == 0f -> {
            1f
        }
        pagerState.currentPage == index -> {
            val edgeFraction = 0.5f
            when {
                pagerState.targetPage == index -> {
                    // Here the target is this same page. An offset of ±0.2 gives 1 - 0.2/0.5 =
                    // 0.6.
                    1f - pagerState.currentPageOffsetFraction.absoluteValue / edgeFraction
                }
                // This is a backward swipe with a negative offset. An offset of -0.3 gives 1 -
                // 0.3/0.5 = 0.4, and from -0.5 onward the else branch gives 0.
                pagerState.currentPage > pagerState.targetPage && pagerState.currentPageOffsetFraction > -edgeFraction -> {
                    1f - pagerState.currentPageOffsetFraction.absoluteValue / edgeFraction
                }
                pagerState.currentPage < pagerState.targetPage && pagerState.currentPageOffsetFraction < edgeFraction -> {
                    // This is a forward swipe with a positive offset. An offset of 0.2 gives 0.6,
                    // and from 0.5 onward the result is 0.
                    1f - pagerState.currentPageOffsetFraction / edgeFraction
                }
                else -> {
                    0f
                }
            }
        }
        pagerState.targetPage == index -> {
            val edgeFraction = 0.5f
            when {
                pagerState.targetPage > pagerState.currentPage && pagerState.currentPageOffsetFraction > edgeFraction -> {
                    // The incoming page only appears after the half-way point. An offset of 0.8
                    // gives 1 - 0.2/0.5 = 0.6, and an offset of 1 gives 1.
                    1f - (1f - pagerState.currentPageOffsetFraction) / edgeFraction
                }
                pagerState.targetPage < pagerState.currentPage && pagerState.currentPageOffsetFraction < -edgeFraction -> {
                    // This mirrors the forward case. An offset of -0.8 gives 1 - (1 - 0.8)/0.5 =
                    // 0.6.
                    1f - (1f - pagerState.currentPageOffsetFraction.absoluteValue) / edgeFraction
                }
                else -> {
                    0f
                }
            }
        }
        else -> {
            // Pages that are neither current nor target are hidden.
            0f
        }
    }
}

/**
 * A page is active when it is current and either settled or its own target, or when it is the
 * target and the offset is past 0.5 toward it. A current page moving toward a different target
 * with a non-zero offset returns false. So while the offset is still under 0.5, neither page
 * reports active.
 */
@OptIn(ExperimentalFoundationApi::class)
fun isPageActive(pagerState: PagerState, index: Int): Boolean {
    val edgeFraction = 0.5f
    return when {
        pagerState.currentPage == index && pagerState.currentPageOffsetFraction == 0f -> {
            true
        }
        pagerState.currentPage == index && pagerState.targetPage == index -> {
            true
        }
        pagerState.targetPage == index -> {
            when {
                pagerState.targetPage > pagerState.currentPage && pagerState.currentPageOffsetFraction > edgeFraction -> {
                    true
                }
                pagerState.targetPage < pagerState.currentPage && pagerState.currentPageOffsetFraction < -edgeFraction -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
        else -> {
            false
        }
    }
}
