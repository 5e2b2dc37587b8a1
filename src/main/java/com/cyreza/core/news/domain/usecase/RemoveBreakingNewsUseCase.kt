package com.cyreza.core.news.domain.usecase

import com.cyreza.core.news.data.repo.INewsRepository

/** Remembers the breaking news the user closed, so it is no longer shown. */
class RemoveBreakingNewsUseCase(
    private val repository: INewsRepository
) {
    operator fun invoke(newsId: Int) = repository.setRemovedBreakingNews(newsId)
}
