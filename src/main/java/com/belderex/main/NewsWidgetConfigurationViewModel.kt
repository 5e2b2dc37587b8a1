package com.belderex.main

import android.app.Application
import androidx.lifecycle.ViewModel
import com.belderex.domain.NewsWidgetManger
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the news widget configuration screen. It uses Application as the context, so it holds no
 * Activity reference.
 */
@HiltViewModel
class NewsWidgetConfigurationViewModel @Inject constructor(
    private val application: Application,
    private val fetchCategoriesUseCase: FetchNewsCategoriesUseCase,
    private val widgetManager: NewsWidgetManger,
) : ViewModel() {

    /**
     * Stores the chosen category under the widget's glanceId string.
     */
    fun saveCategory(categoryId: String, glanceId: String) {
        widgetManager.saveCategory(application, categoryId, glanceId)
    }

    suspend fun fetchCategories() = fetchCategoriesUseCase()

    fun clearWidgets() = widgetManager.clearWidgets(application)
}
