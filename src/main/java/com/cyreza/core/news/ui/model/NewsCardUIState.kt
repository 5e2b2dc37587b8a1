/*
 * Holds everything one news card needs to render and to open its article, as an immutable value.
 * Three getters derive display data from the stored fields: a formatted video length and the
 * provider icon URLs chosen by premium status.
 */
package com.cyreza.core.news.ui.model

import android.graphics.PointF

import androidx.compose.ui.graphics.Color

import com.belderex.core.a_newstructure.domain.model.NewsType

data class NewsCardUIState(
    val title: String = "",
    val kicker: String = "",
    val imageUrl: String = "",
    val thumbnailImageUrl: String = "",
    val brandColor: Color = Color.Black,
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
    val showCloseBtn: Boolean = false,
    val newsType: NewsType? = null,
    val providerNewsId: String = "",
    val contentType: NewsContentType = NewsContentType.NEWS,
    val video: VideoUiState? = null,
) {
    /**
     * Splits videoDuration into whole minutes and leftover seconds, padding seconds to two digits:
     * 125 gives "2:05". Minutes are not capped, so 3700 gives "61:40".
     */
    val formatVideoDuration: String
        get() {
            val minutes = videoDuration / 60
            val seconds = videoDuration % 60
            return "$minutes:${seconds.toString().padStart(2, '0')}"
        }

    /**
     * Uses the premium icon only when isPremium is true; the dark variant below follows the same
     * rule.
     */
    val iconUrl: String
        get() = if (isPremium) premiumProviderIconUrl else providerIconUrl

    val iconUrlDark: String
        get() = if (isPremium) premiumProviderIconUrlDark else providerIconUrlDark
}
