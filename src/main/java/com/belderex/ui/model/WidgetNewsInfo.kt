/*
 * Models a news widget's content as a closed, serializable set of states: news available, loading,
 * failed with a message, or unavailable.
 */
package com.belderex.ui.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface WidgetNewsInfo {
    /**
     * Every subtype overrides this, so callers can read the refresh status without first checking
     * which state they hold.
     */
    val refreshState: RefreshState

    @Serializable
    data class Available(
        val news: List<WidgetNewsData>,
        override val refreshState: RefreshState
    ): WidgetNewsInfo

    @Serializable
    data class Loading(
        override val refreshState: RefreshState
    ): WidgetNewsInfo

    @Serializable
    data class Error(
        val message: String,
        override val refreshState: RefreshState
    ): WidgetNewsInfo

    @Serializable
    data class Unavailable(
        override val refreshState: RefreshState
    ): WidgetNewsInfo
}
