package com.cyreza.core.news.domain.usecase

import com.cyreza.core.news.data.repo.INewsRepository

/** Id of the breaking news the user closed, -1 if none. */
class GetRemovedBreakingNewsUseCase(
    private val repository: INewsRepository
) {
    fun getRemovedBreakingNewsId(): Int = repository.getRemovedBreakingNews()
}
