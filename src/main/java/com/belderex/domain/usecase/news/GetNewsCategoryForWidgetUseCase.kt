package com.belderex.domain.usecase.news

import com.belderex.data.news.LocalNewsWidgetRepository

/**
 * The news category stored for one placed news widget, or null when none was chosen yet.
 */
class GetNewsCategoryForWidgetUseCase(
    private val repository: LocalNewsWidgetRepository,
) {
    operator fun invoke(appWidgetId: String): String? = repository.getCategoryIdForWidget(appWidgetId)
}
