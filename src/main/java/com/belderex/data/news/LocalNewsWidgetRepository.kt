/*
 * Stores which news category each widget shows, in SharedPreferences. Each language gets one
 * comma-joined string of "categoryId_appWidgetId" entries under a key such as
 * "widget_news_ids_de". addFavoredCategory first strips the widget's entries from every language
 * key, then adds the new entry under the current language, so afterwards the widget has a single
 * entry. Lookups split each entry on the underscore to get the category back.
 */
package com.belderex.data.news

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.ui.composables.getAppLocale
import javax.inject.Singleton

@Singleton
class LocalNewsWidgetRepository(
    private val context: Context,
    private val preferences: SharedPreferences,
) {
    fun String.appendLanguage(): String {
        return "${this}_${context.getAppLocale().language}"
    }

    fun addFavoredCategory(categoryId: String, appWidgetId: String) {
        removeWidget(appWidgetId)

        val store = "${categoryId}_$appWidgetId"
        val widgetCategories = loadCategories()
            .apply { add(store) }

        saveCategories(widgetCategories)
    }

    fun loadCategories(
        preferenceKey: String = "widget_news_ids".appendLanguage(),
    ): MutableSet<String> {
        // A missing key gives an empty string. Its one empty split piece is filtered out, so the
        // result is an empty set.
        return (preferences.getString(preferenceKey, "") ?: "")
            .split(",")
            .filter { it.isNotEmpty() }
            .toMutableSet()
    }

    fun getCategoryIdForWidget(glanceId: String): String? {
        return loadCategories()
            .map {
                it.trim()
                    .split("_")
            }
            .firstOrNull {
                // For example, entry "sports_42" splits into [sports, 42]; glanceId "42" matches
                // it, and "sports" is returned.
                it[1].trim() == glanceId
            }
            ?.get(0)
            ?.trim()
    }

    fun getWidgetKeys(): List<String> {
        return preferences.all.keys
            .filter {
                it.contains("widget_news_ids")
            }
    }

    fun removeWidget(glanceId: String) {
        for (key in getWidgetKeys()) {
            val storedCategories = loadCategories(key)
                .filter {
                    // The leading underscore stops glanceId "2" from also removing "news_12".
                    !it.endsWith("_$glanceId")
                }

            saveCategories(
                newsCategories = storedCategories.toMutableSet(),
                preferenceKey = key,
            )
        }
    }

    fun saveCategories(
        newsCategories: Set<String>,
        preferenceKey: String = "widget_news_ids".appendLanguage(),
    ) {
        preferences.edit {
            putString(
                preferenceKey,
                newsCategories.joinToString(","),
            )
        }
    }

    companion object
}
