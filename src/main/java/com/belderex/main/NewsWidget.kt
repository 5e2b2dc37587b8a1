/*
 * Renders a home-screen news widget with Glance: the stored WidgetNewsInfo state picks which body
 * is drawn, and article thumbnails are loaded as bitmaps in the background. Inside provideContent,
 * each change of the state object relaunches an effect that calls loadWidgetData. That call
 * fetches images for the current articles, prunes stored images for articles no longer listed, and
 * writes the bitmap map into remembered Compose state. The header and the content block both read
 * the current state, so an update redraws the header and switches between the article list,
 * loading, error and empty views. Composition failures are sent to the error reporter after the
 * default handling.
 */
package com.belderex.main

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

import com.belderex.actioncallbacks.OpenNewsConfigCallback
import com.belderex.actioncallbacks.RefreshNewsWidgetActionCallback
import com.belderex.actioncallbacks.appWidgetIdKey
import com.belderex.composables.WidgetSize
import com.belderex.composables.WidgetType
import com.belderex.composables.common.Divider
import com.belderex.composables.common.WidgetEmptyState
import com.belderex.composables.common.WidgetHeader
import com.belderex.composables.common.showWidgetErrorState
import com.belderex.composables.common.showWidgetLoadingState
import com.belderex.composables.isSmallScreen
import com.belderex.composables.news.NewsWidgetContent
import com.belderex.di.WidgetsModule
import com.belderex.domain.WidgetImageManager
import com.belderex.model.WidgetNewsData
import com.belderex.model.WidgetNewsInfo
import com.belderex.statedefinition.NewsInfoStateDefinition
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.theme.WidgetTheme
import com.belderex.widget.ui.R

/**
 * Glance widget that shows news articles.
 */
class NewsWidget : GlanceAppWidget() {

    /**
     * currentState<WidgetNewsInfo>() in provideGlance reads the state kept by this definition, so
     * the type it stores has to be WidgetNewsInfo.
     */
    override val stateDefinition = NewsInfoStateDefinition

    /**
     * Responsive mode composes the content once for each of the four listed sizes, so
     * LocalSize.current equals one of these values; the exact equality check against
     * WidgetSize.compact below relies on that.
     */
    override val sizeMode =
        SizeMode.Responsive(
            setOf(
                WidgetSize.small,
                WidgetSize.medium,
                WidgetSize.compact,
                WidgetSize.large,
            ),
        )

    /**
     * Returns the bitmap map from the image manager for an Available state and an empty map for
     * any other state. After loading, it removes stored images whose ids are not among the current
     * article ids; for example, with two articles whose ids are a and b, only images for a and b
     * are kept. Any exception is printed and rethrown to the caller.
     */
    private suspend fun loadWidgetData(
        context: Context,
        widgetInfo: WidgetNewsInfo,
        imageManager: WidgetImageManager<WidgetNewsData>,
    ): Map<String, Bitmap> {
        return try {
            // This early return inside try skips both the fetch and the cleanup, so images from an
            // earlier article list stay stored while the state is Loading, Error or Unavailable.
            if (widgetInfo !is WidgetNewsInfo.Available) {
                return emptyMap()
            }

            val manager = WidgetsModule.provideFetchNewsThumbnailUseCase(context)
            val articles = widgetInfo.articles

            // Each image path is fetched through the thumbnail use case; the lambda's context
            // parameter shadows the outer one, so the fetch receives whatever context loadImages
            // passes in.
            val result =
                imageManager.loadImages(articles) { imagePath, context ->
                    manager.fetch(imagePath, context)
                }
            // Cleanup runs only after loadImages returns normally; if loading throws, no images
            // are removed.
            imageManager.removeUnusedImages(
                articles.map { article -> article.id }.toSet(),
            )
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable,
    ) {
        // The default handling runs first and the same throwable is recorded afterwards, so if the
        // super call throws, nothing is recorded.
        super.onCompositionError(
            context,
            glanceId,
            appWidgetId,
            throwable,
        )
        WidgetsModule.provideErrorReporter(context).recordException(throwable)
    }

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        // Resolved once, outside the composition, and passed to both configuration actions under
        // appWidgetIdKey.
        val appWidgetId =
            GlanceAppWidgetManager(context).getAppWidgetId(id)

        // Each provideGlance call creates its own image manager, named after this widget's GlanceId.
        val imageManager = WidgetImageManager<WidgetNewsData>(context, "news_widget_$id")

        provideContent {
            val size = LocalSize.current
            val widgetInfo =
                currentState<WidgetNewsInfo>()
            val isDarkTheme =
                CyrezaGlanceTheme.isDarkTheme(context)
            val isExpanded = WidgetSize.isExpanded(size)
            // Starts empty for each new composition, so the first frame of an Available state
            // renders with no bitmaps until the effect below finishes.
            val widgetData =
                remember {
                    mutableStateOf<Map<String, Bitmap>>(
                        emptyMap()
                    )
                }

            // Keyed on the state object, so a new state cancels a running load and starts another;
            // runCatching swallows every failure, which leaves the previous map in place instead
            // of failing the composition.
            LaunchedEffect(widgetInfo) {
                runCatching {
                    widgetData.value = loadWidgetData(context, widgetInfo, imageManager)
                }
            }

            WidgetTheme(isDarkTheme) {
                Column(
                    modifier =
                        GlanceModifier.background(
                            imageProvider = ImageProvider(R.drawable.widget_background),
                            colorFilter =
                                ColorFilter.tint(
                                    CyrezaGlanceTheme.colors
                                        .widgetBackground,
                                ),
                        ),
                ) {
                    // Header
                    val refreshActionCallback =
                        actionRunCallback<RefreshNewsWidgetActionCallback>()
                    val onOpenConfig =
                        actionRunCallback<OpenNewsConfigCallback>(
                            actionParametersOf(
                                appWidgetIdKey to appWidgetId,
                            ),
                        )
                    // Compact layout is used when Glance picked exactly the compact size, or
                    // whenever isSmallScreen reports true, whatever the size.
                    val isCompactMode =
                        size == WidgetSize.compact ||
                            isSmallScreen(context)
                    // Reads meta from every state variant, so the title and the showAdd flag
                    // appear even while loading, on error or when unavailable.
                    WidgetHeader(
                        context = context,
                        isExpanded = isExpanded,
                        isCompactMode = isCompactMode,
                        isDarkTheme = isDarkTheme,
                        showAdd = widgetInfo.meta.showAdd,
                        refreshActionCallback = refreshActionCallback,
                        onOpenConfig = onOpenConfig,
                        widgetType = WidgetType.NEWS,
                        title = widgetInfo.meta.title,
                        tagName = "news_widget",
                    )

                    Divider()

                    // Content
                    when (widgetInfo) {
                        is WidgetNewsInfo.Available -> {
                            // This can still be the empty map, or the bitmaps of the previous
                            // article list, while the effect for this state is running.
                            val result =
                                widgetData.value

                            NewsWidgetContent(
                                context,
                                isDarkTheme,
                                isExpanded,
                                widgetInfo,
                                imageManager,
                                result,
                            )
                        }

                        is WidgetNewsInfo.Loading -> {
                            showWidgetLoadingState(context)
                        }

                        is WidgetNewsInfo.Error -> {
                            showWidgetErrorState(context)
                        }

                        is WidgetNewsInfo.Unavailable -> {
                            // The whole empty state is clickable and triggers the same
                            // configuration callback as the header, with the same appWidgetId.
                            WidgetEmptyState(
                                title =
                                    context.getString(
                                        R.string.news_widget_unavailable_title,
                                    ),
                                description =
                                    context.getString(
                                        R.string.news_widget_unavailable_description,
                                    ),
                                button =
                                    context.getString(
                                        R.string.widget_configure,
                                    ),
                                modifier =
                                    GlanceModifier
                                        .clickable(
                                            actionRunCallback<OpenNewsConfigCallback>(
                                                actionParametersOf(
                                                    appWidgetIdKey to appWidgetId,
                                                ),
                                            ),
                                        ),
                            )
                        }
                    }
                }
            }
        }
    }
}
