package com.belderex.domain.usecase.news

import android.content.Context
import android.graphics.Bitmap
import com.belderex.data.news.RemoteNewsWidgetRepository

/**
 * Loads the thumbnail of a news item for the news widget; null when it can't be loaded.
 */
class FetchNewsThumbnailUseCase(
    private val repository: RemoteNewsWidgetRepository,
) {
    suspend operator fun invoke(imageUrl: String, context: Context): Bitmap? =
        repository.fetchImage(imageUrl, context)
}
