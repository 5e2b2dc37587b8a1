/*
 * Shows a list of news items as a scrolling Glance column, with a divider between rows. Each row
 * is built from one entry of news. It is wrapped in two padded boxes and drawn by WidgetNewsItem,
 * which also gets the shared image manager, the thumbnail map and the display flags.
 */
package com.belderex.ui.composables.news

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.padding

import com.belderex.domain.WidgetImageManager
import com.belderex.ui.composables.common.Divider
import com.belderex.ui.model.WidgetNewsData
import com.belderex.ui.theme.CyrezaGlanceTheme

@Composable
fun WidgetNewsList(
    useAltPlaceholder: Boolean = false,
    compact: Boolean,
    news: List<WidgetNewsData>,
    imageManager: WidgetImageManager<WidgetNewsData>,
    thumbnails: Map<Int, String>
) {
    LazyColumn {
        items(
            count = news.size,
            itemId = { index: Int -> news[index].newsId.toLong() }
        ) {
            val data = news[it]

            Column {
                // Padding is split across two boxes: the outer one adds 8dp at the end, and the
                // inner one adds 8dp at the start, top and bottom.
                Box(
                    modifier = GlanceModifier
                        .padding(end = 8.dp)
                        .background(CyrezaGlanceTheme.colors.background)
                ) {
                    Box(modifier = GlanceModifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp)) {
                        WidgetNewsItem(compact, useAltPlaceholder, data, imageManager, thumbnails)
                    }
                }
                // No divider after the last item
                if (it != news.lastIndex) {
                    Divider()
                }
            }
        }
    }
}
