package com.cyreza.core.news.domain.usecase

import com.cyreza.core.news.data.repo.INewsRepository
import kotlinx.coroutines.flow.Flow

/** Emits the id of the closed breaking news now and on every change. */
class ObserveRemovedBreakingNewsUseCase(
    private val repository: INewsRepository
) {
    operator fun invoke(): Flow<Int> = repository.observeRemovedBreakingNews()
}
