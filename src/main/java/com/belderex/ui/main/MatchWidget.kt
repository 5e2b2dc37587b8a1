/*
 * Renders a match widget for the home screen with Glance, laid out in one of three responsive
 * sizes. provideGlance reads the current size and the WidgetMatchInfo held through
 * MatchInfoStateDefinition, then draws a header, a divider and a body. The body depends on the
 * state: match content when Available, a loading view when Loading and an error view when
 * Unavailable. Composition errors are first passed to the library's default handling and then
 * recorded through the analytics object from WidgetsModule.
 */
package com.belderex.ui.main

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.currentState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import com.belderex.di.WidgetsModule
import com.belderex.ui.actioncallbacks.RefreshActionCallback
import com.belderex.ui.actioncallbacks.createOriginIntent
import com.belderex.ui.composables.needsCompactLayout
import com.belderex.ui.composables.WidgetSize
import com.belderex.ui.composables.WidgetType
import com.belderex.ui.composables.common.Divider
import com.belderex.ui.composables.common.WidgetErrorState
import com.belderex.ui.composables.common.WidgetHeader
import com.belderex.ui.composables.common.WidgetLoadingState
import com.belderex.ui.composables.match.MatchWidgetContent
import com.belderex.ui.model.WidgetMatchInfo
import com.belderex.ui.statedefinition.MatchInfoStateDefinition
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.ui.theme.WidgetTheme
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.appwidget.provideContent
import com.belderex.widget.ui.R

class MatchWidget : GlanceAppWidget() {

    /**
     * currentState<WidgetMatchInfo>() in provideGlance reads its value through this definition, so
     * the stored type must be WidgetMatchInfo.
     */
    override val stateDefinition = MatchInfoStateDefinition
    /**
     * In Responsive mode, LocalSize.current is one of these three sizes, so the body can compare
     * it with WidgetSize.large by plain equality.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(WidgetSize.small, WidgetSize.medium, WidgetSize.large),
    )

    /**
     * Called by the system if an error occurs during composition.
     */
    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable,
    ) {
        // super runs first so the default error handling stays in place, and only then is the
        // throwable logged to analytics.
        super.onCompositionError(context, glanceId, appWidgetId, throwable)
        WidgetsModule.provideAnalytics(context).recordException(throwable)
    }

    /**
     * Provide the UI of the widget.
     *
     * The layout depends on the current [LocalSize] and on the [WidgetMatchInfo] held in the widget state.
     *
     * @param context the current context to be used by this widget.
     * @param id id of the current GlanceAppWidget.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val size = LocalSize.current
            val matchInfo = currentState<WidgetMatchInfo>()
            val isDarkMode = CyrezaGlanceTheme.isDarkMode(context)
            // This flag only switches the match content to its denser layout; the header and the
            // other states ignore it.
            val compactLayout = WidgetSize.isCompact(size)

            WidgetTheme(isDarkMode = isDarkMode) {
                // One drawable serves both themes because it is tinted with the current theme's
                // background color.
                Column(
                    GlanceModifier
                        .background(
                            ImageProvider(R.drawable.widget_background),
                            colorFilter = ColorFilter.tint(CyrezaGlanceTheme.getColors().background),
                        )
                        .fillMaxSize(),
                ) {
                    // The header is drawn for every state, including Loading and Unavailable. Its
                    // title is refreshState.lastRefreshed and its spinner follows isRefreshing.
                    // Refresh runs RefreshActionCallback, and add-item starts the intent built by
                    // createOriginIntent for "match_widget".
                    WidgetHeader(
                        context = context,
                        isDarkMode = isDarkMode,
                        isRefreshing = matchInfo.refreshState.isRefreshing,
                        onRefresh = actionRunCallback<RefreshActionCallback>(),
                        onAddItem = actionStartActivity(createOriginIntent("match_widget")),
                        widgetType = WidgetType.MATCHES,
                        title = matchInfo.refreshState.lastRefreshed,
                        origin = "match_widget",
                    )
                    Divider()
                    // Scores always show for Available. Dates show only when the size is exactly
                    // large and the context does not call for a compact layout, so a large widget
                    // in such a context still hides them.
                    when (matchInfo) {
                        is WidgetMatchInfo.Available -> MatchWidgetContent(
                            context = context,
                            isCompact = compactLayout,
                            showScores = true,
                            showDates = size == WidgetSize.large && !context.needsCompactLayout(),
                            state = matchInfo,
                        )
                        is WidgetMatchInfo.Loading -> WidgetLoadingState(context)
                        is WidgetMatchInfo.Unavailable -> WidgetErrorState(context)
                    }
                }
            }
        }
    }
}
