/*
 * Holds the display and navigation data for one news card as an immutable value whose defaults let
 * a card be built from partial data. It formats a video length for display and picks the provider
 * icon URLs that match the premium flag.
 */
package com.belderex.feature.home.ui.model

import android.graphics.PointF
import androidx.compose.ui.graphics.Color

/**
 * urlAdFree defaults to whatever url was passed, so it only differs when given explicitly.
 */
data class NewsCardUIState(
    val title: String = "",
    val kicker: String = "",
    val imageUrl: String = "",
    val thumbnailImageUrl: String = "",
    val brandColor: Color = Color.Companion.a(),
    val isPremium: Boolean = false,
    val imageFocus: PointF = PointF(0.5f, 0.5f),
    val providerIconUrl: String = "",
    val providerIconUrlDark: String = "",
    val premiumProviderIconUrl: String = "",
    val premiumProviderIconUrlDark: String = "",
    val videoDuration: Int = 0,
    val url: String = "",
    val urlAdFree: String = url,
    val newsId: Int = 0,
    val provider: String = "",
    val providerColor: String = "",
    val label: String = "",
    val detailsType: Int = -1,
    val providerId: Int = -1,
    val trigger: String = "",
    val showCloseBtn: Boolean = false
) {
    /**
     * Treats videoDuration as whole seconds and renders minutes with zero-padded seconds: 125
     * gives "2:05" and 0 gives "0:00".
     */
    fun getVideoDurationText(): String {
        val minutes = videoDuration / 60
        val seconds = videoDuration % 60
        val paddedSeconds = seconds.toString().padStart(2, '0')
        return "${minutes}:${paddedSeconds}"
    }

    /**
     * Premium cards use the premium icon variants, and others use the regular ones.
     */
    val effectiveProviderIconUrlDark: String
        get() = if (isPremium) premiumProviderIconUrlDark else providerIconUrlDark
    val effectiveProviderIconUrl: String
        get() = if (isPremium) premiumProviderIconUrl else providerIconUrl
}
