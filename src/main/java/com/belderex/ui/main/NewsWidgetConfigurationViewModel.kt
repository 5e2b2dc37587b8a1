/*
 * Supports the news widget configuration screen. It reads the category already saved for a widget,
 * loads the categories on offer, stores the chosen one through NewsWidgetManger, and asks for
 * widgets to be redrawn. Widget ids arrive here as strings, not ints.
 */
package com.belderex.ui.main

import android.app.Application
import androidx.lifecycle.ViewModel
import com.belderex.domain.NewsWidgetManger
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase
import com.belderex.domain.usecase.news.GetNewsCategoryForWidgetUseCase
import com.belderex.ui.model.WidgetNewsCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsWidgetConfigurationViewModel @Inject constructor(
    private val application: Application,
    private val fetchCategoriesUseCase: FetchNewsCategoriesUseCase,
    private val getNewsCategoryForWidgetUseCase: GetNewsCategoryForWidgetUseCase,
    private val widgetManager: NewsWidgetManger,
) : ViewModel() {

    /**
     * The category already stored for this widget, or null on its first configuration.
     */
    fun getSelectedCategoryId(appWidgetId: String): String? = getNewsCategoryForWidgetUseCase(appWidgetId)

    /**
     * Stores the chosen category under the widget's id string.
     */
    fun saveSelectedCategory(categoryId: String, appWidgetId: String) {
        // The Application is passed instead of an Activity context, so the manager gets no
        // reference to the screen.
        widgetManager.configureWidget(application, categoryId, appWidgetId)
    }

    /**
     * This is a suspend function, so callers must run it in a coroutine; the list comes straight
     * from the use case without filtering or sorting.
     */
    suspend fun loadCategories(): List<WidgetNewsCategory> = fetchCategoriesUseCase.fetchCategories()

    /**
     * The redraw request is separate from saving, so the screen has to call it after saving for
     * the new category to show.
     */
    fun updateWidgets() = widgetManager.refreshWidget(application)
}
