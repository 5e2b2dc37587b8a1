package com.belderex.ui.composables.news

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.belderex.domain.WidgetImageManager
import com.belderex.ui.composables.common.WidgetEmptyState
import com.belderex.ui.model.WidgetNewsInfo
import com.belderex.widget.ui.R

/**
 * Renders the content of the news widget.
 * Displays an empty state when there are no news, otherwise the news list.
 *
 * @param context Context for string resources
 * @param isCompact True if widget is in compact mode
 * @param isDark True if widget is in dark theme mode
 * @param state Available news of the widget
 */
@Composable
fun NewsWidgetContent(
    context: Context,
    isCompact: Boolean,
    isDark: Boolean,
    state: WidgetNewsInfo.Available,
    imageManager: WidgetImageManager<com.belderex.ui.model.WidgetNewsData>,
    thumbnails: Map<Int, String>
) {
    // An empty list shows the empty state; imageManager and thumbnails are only used on the
    // non-empty branch.
    if (state.news.isEmpty()) {
        // String resource C is the title and A the subtitle.
        val emptyTitle = context.getString(R.string.C)
        val emptySubtitle = context.getString(R.string.A)
        WidgetEmptyState(emptyTitle, emptySubtitle)
    } else {
        // Thumbnails are passed on unchanged, and their values may be null.
        WidgetNewsList(isDark, isCompact, state.news, imageManager, thumbnails)
    }
}
