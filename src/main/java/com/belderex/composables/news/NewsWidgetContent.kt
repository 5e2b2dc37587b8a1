/*
 * Renders the body of a news widget from an available news state. With no articles it shows an
 * empty-state title and subtitle read from string resources through the given context. Otherwise
 * it passes the articles, image manager and thumbnail bitmaps to WidgetNewsList.
 */
package com.belderex.composables.news

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.belderex.composables.common.WidgetEmptyState
import com.belderex.domain.WidgetImageManager
import com.belderex.model.WidgetNewsInfo
import com.belderex.widget.ui.R

@Composable
fun NewsWidgetContent(
    context: Context,
    isCompact: Boolean,
    isHighlighted: Boolean,
    state: WidgetNewsInfo.Available,
    imageManager: WidgetImageManager,
    thumbnails: Map<String, Bitmap>,
) {
    if (state.articles.isEmpty()) {
        WidgetEmptyState(
            title = context.getString(R.string.news_empty_title),
            subtitle = context.getString(R.string.news_empty_subtitle),
        )
        // Returning here keeps the article list from also being composed beneath the empty-state
        // message.
        return
    }

    WidgetNewsList(
        isCompact = isCompact,
        isHighlighted = isHighlighted,
        articles = state.articles,
        imageManager = imageManager,
        thumbnails = thumbnails,
    )
}
