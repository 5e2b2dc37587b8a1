package com.cyreza.core.news.domain.usecase

import com.cyreza.core.news.data.repo.VerticalVideoRepository

/**
 * Use Case to remember a vertical video as watched
 */
class MarkVideoAsWatchedUseCase(
    private val verticalVideoRepository: VerticalVideoRepository
) {
    suspend operator fun invoke(videoId: String) = verticalVideoRepository.markVideoAsWatched(videoId)
}
