/*
 * Draws the match home-screen widget with Glance from the WidgetMatchInfo state kept by
 * MatchInfoStateDefinition. Every variant of that state gets the same header and divider, and the
 * body below them depends on the variant. The responsive size mode makes Glance compose the
 * content once for each declared size, and LocalSize tells each pass which size it is drawing. A
 * composition failure goes to the superclass first and is then logged through the analytics
 * tracker.
 */
package com.belderex.main

import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import com.belderex.actioncallbacks.RefreshActionCallback
import com.belderex.actioncallbacks.createOriginIntent
import com.belderex.composables.WidgetSize
import com.belderex.composables.WidgetType
import com.belderex.composables.common.Divider
import com.belderex.composables.common.WidgetHeader
import com.belderex.composables.common.showWidgetErrorState
import com.belderex.composables.common.showWidgetLoadingState
import com.belderex.composables.isSmallScreen
import com.belderex.composables.match.renderWidgetContent
import com.belderex.model.WidgetMatchInfo
import com.belderex.statedefinition.MatchInfoStateDefinition
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.theme.WidgetTheme
import com.belderex.di.WidgetsModule
import com.belderex.widget.ui.R

class MatchWidget : GlanceAppWidget() {
    override val stateDefinition = MatchInfoStateDefinition
    /**
     * Glance builds one layout for each of these four sizes and the host shows the one that fits,
     * so LocalSize.current always equals one of them; the plain equality test against
     * WidgetSize.large further down depends on that.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(WidgetSize.small, WidgetSize.medium, WidgetSize.large, WidgetSize.extraLarge)
    )


    override fun onCompositionError(
        context: android.content.Context,
        glanceId: androidx.glance.GlanceId,
        appWidgetId: Int,
        throwable: Throwable,
    ) {
        // The base class handles the failed composition before anything is logged, so its own
        // error handling still runs even if the analytics call throws.
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        // The tracker is fetched from WidgetsModule with the context passed in, because this class
        // has no injected fields.
        val analytics = WidgetsModule.provideMatchWidgetAnalyticsTracking(context)
        analytics.logException(throwable)
    }

    override suspend fun provideGlance(context: android.content.Context, id: androidx.glance.GlanceId) {
        provideContent {
            val size = LocalSize.current
            // Reads the stored state for this widget id; when that state is updated, Glance
            // recomposes this content.
            val matchState = currentState<WidgetMatchInfo>()
            val isDarkMode = CyrezaGlanceTheme.isDarkMode(context)

            // One compact flag drives both the header layout and the match content, so the two
            // always agree on size.
            val isCompact = WidgetSize.isCompact(size)

            WidgetTheme(isDarkMode) {
                Column(
                    modifier = GlanceModifier.background(
                        imageProvider = ImageProvider(R.drawable.widget_background),
                        colorFilter = ColorFilter.tint(CyrezaGlanceTheme.colors.background)
                    )
                ) {
                    // The header is read from the common state type before branching, so the flag
                    // and title show in the Loading and Unavailable states too.
                    val headerFlag = matchState.header.flag
                    val widgetTitle = matchState.header.title
                    // The small logo is used at exactly the large size, or at any size on a small
                    // screen; for example, medium on a normal screen gives false and large gives
                    // true.
                    val showSmallLogo = size == WidgetSize.large || context.isSmallScreen()

                    // No parameters are passed; Glance hands the tapped widget's GlanceId to the
                    // callback, which is how it knows which instance to refresh.
                    val refreshAction = actionRunCallback<RefreshActionCallback>(
                        parameters = actionParametersOf()
                    )
                    // The tag matches the analyticsSource given to the header, so taps from this
                    // widget carry the same source string.
                    val openAppAction = actionStartActivity(createOriginIntent("match_widget"))

                    WidgetHeader(
                        context = context,
                        compact = isCompact,
                        showSmallLogo = showSmallLogo,
                        isDarkMode = isDarkMode,
                        flag = headerFlag,
                        refreshAction = refreshAction,
                        onOpenAppClick = openAppAction,
                        widget = WidgetType.MATCHES,
                        widgetTitle = widgetTitle,
                        analyticsSource = "match_widget",
                    )

                    Divider()

                    // Only the Available branch reads match data; the other two states draw shared
                    // placeholder composables.
                    when (matchState) {
                        is WidgetMatchInfo.Available -> {
                            // A countdown is shown only when the layout is not compact and the
                            // device is not a small screen; a compact layout on a large screen
                            // gives false.
                            val showCountDown = !isCompact && !context.isSmallScreen()
                            renderWidgetContent(
                                context = context,
                                isDarkTheme = isDarkMode,
                                compact = isCompact,
                                showCountdown = showCountDown,
                                matchInfo = matchState
                            )
                        }

                        is WidgetMatchInfo.Loading -> showWidgetLoadingState(context)
                        is WidgetMatchInfo.Unavailable -> showWidgetErrorState(context)
                    }
                }
            }
        }
    }
}
