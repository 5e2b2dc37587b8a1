package com.cyreza.core.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyreza.core.ui.compositionlocals.PullToRefreshControllerLocal
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/**
 * A pull-to-refresh wrapper composable that enhances the Material `pullRefresh` API
 * with smooth animations, haptic feedback, and a loading indicator.
 *
 * This composable wraps the provided [content] and listens for pull gestures once enabled
 * via [PullToRefreshController]. It triggers [onRefresh] when the pull threshold is exceeded,
 * and displays a themed [LoadingSpinner] during refresh.
 *
 * Example usage:
 * ```
 * PullToRefresh(
 *     refreshing = isRefreshing,
 *     onRefresh = { viewModel.refresh() }
 * ) {
 *     LazyColumn { ... }
 * }
 * ```
 *
 * @param modifier Modifier to apply to the outermost layout container.
 * @param refreshing Whether the content is currently refreshing. Controls spinner visibility and indicator state.
 * @param onRefresh Lambda to call when the user triggers a refresh.
 * @param content Composable content to wrap, typically a scrollable container like [androidx.compose.foundation.lazy.LazyColumn].
 *
 * @see androidx.compose.material.pullrefresh.rememberPullRefreshState
 * @see PullToRefreshController
 */
@Composable
public fun PullToRefresh(
	modifier: Modifier = Modifier,
	refreshing: Boolean,
	onRefresh: () -> Unit,
	content: @Composable () -> Unit
) {
	// The indicator follows this local flag, not the parameter. It turns true as soon as the pull
	// is released, before the caller updates refreshing.
	var isRefreshing by remember { mutableStateOf(false) }

	// Keyed on both flags so a refresh the caller never reports still clears after the delay. If
	// refreshing turns true, the pending reset is cancelled.
	LaunchedEffect(refreshing, isRefreshing) {
		if (!refreshing) {
			// Keeps the spinner visible for 300 ms after the caller reports completion.
			delay(RefreshResetDelay)
			isRefreshing = false
		}
	}

	val state = rememberPullRefreshState(
		refreshing = isRefreshing,
		onRefresh = {
			isRefreshing = true
			onRefresh()
		}
	)
	val progressState = remember { derivedStateOf { state.progress } }

	// Follows the pull up to the threshold, then moves on with damping
	val indicatorOffset = when {
		// While refreshing, the indicator rests at the threshold position.
		isRefreshing -> IndicatorOffset.dp
		else -> {
			// Up to the threshold, progress 0.5 gives 40 dp. Past it, damping applies to the whole
			// progress: 1.5 gives (1 + 1.5 × 0.166) × 80 ≈ 100 dp.
			val progress = state.progress
			((progress.coerceAtMost(1f) + if (progress in 0f..1f) 0f else progress * OverscrollDamping) * IndicatorOffset).dp
		}
	}
	val animatedIndicatorOffset by animateDpAsState(
		targetValue = indicatorOffset,
		animationSpec = spring(
			stiffness = AnimationStiffness
		)
	)
	val haptic = LocalHapticFeedback.current

	// drop(1) skips the initial below-threshold value, so the haptic fires only on crossing the
	// threshold, in either direction.
	LaunchedEffect(Unit) {
		snapshotFlow { state.progress }
			.map { it >= 1f }
			.distinctUntilChanged()
			.drop(1)
			.collect {
				haptic.performHapticFeedback(HapticFeedbackType.LongPress)
			}
	}

	val pullToRefreshController = PullToRefreshControllerLocal.current
	val enabledState = pullToRefreshController.enabledState.collectAsStateWithLifecycle()

	Box(
		modifier = modifier.pullRefresh(
			state = state,
			enabled = enabledState.value
		)
	) {
		val shouldIndicatorShow by remember {
			derivedStateOf { animatedIndicatorOffset > 0.dp }
		}

		// Reports visibility only when it flips, not on every animation frame.
		LaunchedEffect(shouldIndicatorShow) {
			pullToRefreshController.indicatorVisibility.emit(shouldIndicatorShow)
		}

		Box(
			modifier = Modifier
				.alpha(if (shouldIndicatorShow) 1f else 0f)
				.size(IndicatorBoxSize)
				.align(Alignment.TopCenter)
				.zIndex(2f)
				.graphicsLayer {
					// Subtracting the box height puts it fully above the top edge at offset 0. At
					// 80 dp its top sits 30 dp down.
					translationY = (animatedIndicatorOffset.toPx() - size.height)
				}
				.shadow(BoxElevation, CircleShape)
				.background(CyreZaTheme.colors.surface, CircleShape),
			contentAlignment = Alignment.Center
		) {
			// The sweep reaches a full circle exactly at the threshold and stays full past it.
			LoadingSpinner(
				color = CyreZaTheme.colors.primary,
				size = IndicatorSize.dp,
				strokeWidth = 5.dp,
				showImmediately = isRefreshing,
				useEasing = true,
				maxAngle = 360f * min(1f, progressState.value),
				durationMillis = AnimationDurationMillis
			)
		}

		content()
	}
}

private const val AnimationDurationMillis: Int = 400
private const val AnimationStiffness: Float = 1500f
private const val RefreshResetDelay: Long = 300L
private const val IndicatorOffset: Int = 80
private const val OverscrollDamping: Float = 0.166f
private val IndicatorSize: Int = 30
private val IndicatorBoxSize: Dp = 50.dp
private val BoxElevation: Dp = 3.dp
