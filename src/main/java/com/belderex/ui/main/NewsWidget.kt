/*
 * Shows a news home-screen widget whose content comes from persisted Glance state, rendering a
 * loading, list, error or empty view under a shared header. provideGlance resolves the platform
 * widget id and creates one image manager keyed by the GlanceId, then composes content that reads
 * the current WidgetNewsInfo. Each time that state object changes, a LaunchedEffect runs
 * loadWidgetData. For available news, it fetches thumbnails through the image manager, passes the
 * current news ids for cleanup and returns a map that is kept in remembered state and handed to
 * NewsWidgetContent. The header buttons and the empty state fire action callbacks, and the config
 * callback receives the widget id.
 */
package com.belderex.ui.main

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import com.belderex.di.WidgetsModule
import com.belderex.domain.WidgetImageManager
import com.belderex.ui.actioncallbacks.OpenNewsConfigCallback
import com.belderex.ui.actioncallbacks.RefreshNewsWidgetActionCallback
import com.belderex.ui.actioncallbacks.widgetIdKey
import com.belderex.ui.composables.WidgetSize
import com.belderex.ui.composables.WidgetType
import com.belderex.ui.composables.common.Divider
import com.belderex.ui.composables.common.WidgetEmptyState
import com.belderex.ui.composables.common.WidgetErrorState
import com.belderex.ui.composables.common.WidgetLoadingState
import com.belderex.ui.composables.common.WidgetHeader
import com.belderex.ui.composables.needsCompactLayout
import com.belderex.ui.composables.news.NewsWidgetContent
import com.belderex.ui.model.WidgetNewsData
import com.belderex.ui.model.WidgetNewsInfo
import com.belderex.ui.statedefinition.NewsInfoStateDefinition
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.ui.theme.WidgetTheme
import com.belderex.widget.ui.R

class NewsWidget : GlanceAppWidget() {
    /**
     * currentState<WidgetNewsInfo>() inside provideContent reads from this definition, so the
     * widget recomposes whenever the stored WidgetNewsInfo changes.
     */
    override val stateDefinition = NewsInfoStateDefinition

    override val sizeMode: SizeMode = SizeMode.Responsive(
        sizes = setOf(WidgetSize.narrowSize(), WidgetSize.smallSize(), WidgetSize.wideSize())
    )

    /**
     * The default Glance error handling runs first, then the throwable is also sent to the crash
     * reporter.
     */
    override fun onCompositionError(context: Context, glanceId: GlanceId, appWidgetId: Int, throwable: Throwable) {
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        WidgetsModule.provideCrashReporter(context).reportCrash(throwable)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // This integer id, not the GlanceId, is what gets put into the action parameters under
        // widgetIdKey, so the config screen knows which widget to set up.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // Each provideGlance call creates its own manager, named after this widget's GlanceId.
        val imageManager = WidgetImageManager<WidgetNewsData>(context, "news_widget_$id")

        provideContent {
            val currentSize = LocalSize.current
            val widgetInfo = currentState<WidgetNewsInfo>()

            val isDark = CyrezaGlanceTheme.isDarkMode(context)

            val isWide = WidgetSize.isWide(currentSize)

            // The map is remembered so it survives recomposition, and it starts empty, so the
            // first pass renders with no thumbnails until the effect fills it in.
            val imagesState = remember { mutableStateOf<Map<Int, String>>(emptyMap()) }

            // --- Load images when widgetInfo changes ---
            LaunchedEffect(widgetInfo) {
                // loadWidgetData already turns its own failures into an empty map; if anything
                // still throws here, the assignment is skipped and the previous map stays.
                runCatching {
                    imagesState.value = loadWidgetData(context, widgetInfo, imageManager)
                }
            }

            WidgetTheme(isDarkMode = isDark) {
                Column(
                    modifier = GlanceModifier.background(
                        imageProvider = ImageProvider(R.drawable.widget_background),
                        colorFilter = ColorFilter.tint(CyrezaGlanceTheme.getColors().background)
                    )
                ) {
                    // A compact header is chosen when the current size is exactly the small size
                    // or the context asks for a compact layout.
                    val needsExtraSmallSize = currentSize == WidgetSize.smallSize() || context.needsCompactLayout()
                    val refreshState = widgetInfo.refreshState
                    // Search is shown only when the size is neither wide nor extra small, and the
                    // title shows the last-refreshed text from the state instead of a fixed label.
                    WidgetHeader(
                        context = context,
                        showSearch = !isWide && !needsExtraSmallSize,
                        isDarkMode = isDark,
                        isRefreshing = refreshState.isRefreshing,
                        onRefresh = actionRunCallback<RefreshNewsWidgetActionCallback>(),
                        onAddItem = actionRunCallback<OpenNewsConfigCallback>(
                            actionParametersOf(widgetIdKey to appWidgetId)
                        ),
                        widgetType = WidgetType.NEWS,
                        title = refreshState.lastRefreshed,
                        origin = "news_widget",
                    )
                    Divider()
                    // Only the body below the divider changes with the state, while the header and
                    // divider are always drawn.
                    when (widgetInfo) {
                        is WidgetNewsInfo.Loading -> {
                            WidgetLoadingState(context = context)
                        }

                        is WidgetNewsInfo.Available -> {
                            // The second argument is true for every size except wide, and
                            // thumbnails is the map loaded by the effect, so it may be empty while
                            // images are still loading.
                            NewsWidgetContent(
                                context,
                                !isWide,
                                isDark,
                                widgetInfo,
                                imageManager = imageManager,
                                thumbnails = imagesState.value,
                            )
                        }

                        is WidgetNewsInfo.Error -> {
                            WidgetErrorState(context = context)
                        }

                        is WidgetNewsInfo.Unavailable -> {
                            // The whole empty state is clickable and opens news configuration for
                            // this widget id, the same action as the header's add button.
                            WidgetEmptyState(
                                title = context.getString(R.string.news_empty_state_title),
                                subtitle = context.getString(R.string.news_empty_state_subtitle),
                                badge = context.getString(R.string.news_empty_state_button),
                                modifier = GlanceModifier.clickable(
                                    actionRunCallback<OpenNewsConfigCallback>(
                                        actionParametersOf(widgetIdKey to appWidgetId)
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty map for every state other than Available.
     */
    private suspend fun loadWidgetData(
        context: Context,
        widgetInfo: WidgetNewsInfo,
        imageManager: WidgetImageManager<WidgetNewsData>
    ): Map<Int, String> = runCatching {
        when (widgetInfo) {
            is WidgetNewsInfo.Available -> {
                // The thumbnail use case is obtained anew on each load and called once per image
                // path that the image manager asks for.
                WidgetsModule.provideFetchNewsThumbnailUseCase(context).let { fetchNewsThumbnailUseCase ->
                    imageManager.loadImagesFromSource(widgetInfo.news) { imgPath, cxt ->
                        fetchNewsThumbnailUseCase(imgPath, cxt)
                    }.also {
                        // This runs only after loading returns and receives the set of newsId
                        // values in the current list, with duplicate ids collapsed by toSet.
                        imageManager.deleteStaleFiles(widgetInfo.news.map { data -> data.newsId }.toSet())
                    }
                }
            }

            else -> emptyMap()
        }
    }.getOrElse {
        // Any failure in fetching or cleanup is printed and gives an empty map, so the widget
        // still renders the news without thumbnails.
        it.printStackTrace()
        emptyMap()
    }

}
