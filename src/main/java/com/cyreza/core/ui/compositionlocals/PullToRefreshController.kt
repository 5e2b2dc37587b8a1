package com.cyreza.core.ui.compositionlocals

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared between the collapsing toolbar and PullToRefresh: the toolbar sets whether pulling is
 * enabled, PullToRefresh reports whether its indicator is showing.
 */
class PullToRefreshController {
    val enabledFlow = MutableStateFlow(true)
    val enabledState: StateFlow<Boolean> = enabledFlow.asStateFlow()

    val indicatorVisibility = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = indicatorVisibility.asStateFlow()
}
