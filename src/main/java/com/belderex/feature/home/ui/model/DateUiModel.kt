/*
 * Pairs a timestamp in seconds with the title shown for it.
 */
package com.belderex.feature.home.ui.model

data class DateUiModel(
    val timeStampInSeconds: Long,
    val title: String
)
