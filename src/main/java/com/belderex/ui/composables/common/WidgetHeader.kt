/*
 * Draws the header of a Glance app widget in two layouts, and exactly one of them is visible. A
 * single row shows when both showBack and showSearch are false, and a stacked column shows when
 * either is true. Both layouts are built on every composition, and visibility switches between
 * them instead of an if/else. Each layout places a tappable logo at the start and the refresh and
 * add controls at the end. The onRefresh and onAddItem Actions are handed unchanged to the
 * clickable modifiers of those icons. The "last update" texts built from title are always Gone, so
 * title changes nothing that is shown.
 */
package com.belderex.ui.composables.common

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.Visibility
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.visibility

import com.belderex.ui.actioncallbacks.createOriginIntent
import com.belderex.ui.composables.WidgetType
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * The caller's modifier goes on the single row and is also passed to LastUpdateLabel's inner row.
 * Whatever that modifier sets therefore applies at both levels.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun WidgetHeader(
    modifier: GlanceModifier = GlanceModifier,
    context: Context,
    showBack: Boolean = false,
    showSearch: Boolean = false,
    isDarkMode: Boolean = false,
    isRefreshing: Boolean = false,
    onRefresh: Action,
    onAddItem: Action,
    widgetType: WidgetType,
    title: String = "",
    origin: String = "",
) {
    // Single-row header, shown only while neither showBack nor showSearch is set
    Row(
        modifier = modifier
            .fillMaxWidth()
            .visibility(if (showBack || showSearch) Visibility.Gone else Visibility.Visible)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background((CyrezaGlanceTheme.getColors().background)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the logo starts the activity built by createOriginIntent(origin). defaultWeight
        // lets the logo share the row's leftover width with the spacer that follows.
        WidgetAppLogo(
            dark = isDarkMode,
            modifier = GlanceModifier
                .defaultWeight()
                .height(18.dp)
                .width(92.dp)
                .clickable(actionStartActivity(createOriginIntent(origin))),
        )

        // With zero width and a weight, this spacer takes up leftover width. That pushes the
        // refresh and add controls to the end of the row.
        Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
        // isRefreshing decides whether the spinner or the
        // refresh button is shown.
        LastUpdateLabel(
            title = title,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            onAddItem = onAddItem,
            modifier = modifier,
            widgetType = widgetType,
            isDarkMode = isDarkMode,
            context = context,
        )
    }
    // Stacked header, shown in place of the row above
    Column(
        modifier = GlanceModifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .visibility(if (showBack || showSearch) Visibility.Visible else Visibility.Gone)
            .background((CyrezaGlanceTheme.getColors().background)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This top row of the stacked layout holds the same logo and icons as the single row, but
        // without LastUpdateLabel.
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the single-row logo, this one has no weight, so it keeps its fixed 92 by 18
            // dp size.
            WidgetAppLogo(
                dark = isDarkMode,
                modifier = GlanceModifier
                    .height(18.dp)
                    .width(92.dp)
                    .clickable(actionStartActivity(createOriginIntent(origin))),
            )
            Spacer(modifier = GlanceModifier.width(0.dp).defaultWeight())
            WidgetRefreshIcon(isRefreshing = isRefreshing, onRefresh = onRefresh)
            // The gap here is 8 dp, while LastUpdateLabel uses 12 dp between the same two icons.
            Spacer(modifier = GlanceModifier.width(8.dp))
            AddItemIcon(widgetType = widgetType, isDarkMode = isDarkMode, onAddItem = onAddItem)
        }
        // This weighted spacer is 1 dp tall and separates the icon row from the text row below it.
        Spacer(modifier = GlanceModifier.height(1.dp).defaultWeight())
        // This row is always Gone. Its text is still formatted from R.string.widget_last_update
        // and title on every composition, but it is never displayed.
        Row(
            modifier = GlanceModifier.visibility(Visibility.Gone),
        ) {
            Text(
                text = context.getString(R.string.widget_last_update, title),
                modifier = GlanceModifier
                    .defaultWeight(),
                style = CyreZaTheme.typography
                    .labelSmall
                    .toGlanceTextStyle(
                        color = CyrezaGlanceTheme.getColors().text,
                        textAlign = TextAlign.Start,
                    ),
            )
        }
    }
}

/**
 * AddItemIcon is called from both header layouts. Both branches give the image a 20 dp size and
 * make it clickable with onAddItem.
 */
@Composable
fun AddItemIcon(widgetType: WidgetType, isDarkMode: Boolean, onAddItem: Action) {
    // MATCHES keeps the drawable's own colors (colorFilter is null), and isDarkMode picks the
    // variant image. NEWS is tinted with the theme iconTint instead.
    when (widgetType) {
        WidgetType.MATCHES -> {
            Image(
                provider = if (isDarkMode) ImageProvider(R.drawable.ic_add_match_variant) else ImageProvider(R.drawable.ic_add_match),
                contentDescription = "Add",
                modifier = GlanceModifier.size(20.dp).clickable(onAddItem),
                colorFilter = null,
            )
        }

        WidgetType.NEWS -> {
            Image(
                provider = ImageProvider(R.drawable.ic_add),
                contentDescription = "add",
                modifier = GlanceModifier.size(20.dp).clickable(onAddItem),
                colorFilter = ColorFilter.tint(CyrezaGlanceTheme.getColors().iconTint),
            )
        }
    }
}

/**
 * LastUpdateLabel is only used by the single-row layout. Its text and first spacer are Gone, so
 * only the refresh and add icons take up space.
 */
@Composable
private fun LastUpdateLabel(
    title: String,
    isRefreshing: Boolean,
    onRefresh: Action,
    onAddItem: Action,
    modifier: GlanceModifier = GlanceModifier,
    widgetType: WidgetType,
    isDarkMode: Boolean,
    context: Context,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This text is end-aligned to sit beside the icons, but it is set Gone, so it takes no
        // space.
        Text(
            text = context.getString(R.string.widget_last_update, title),
            modifier = GlanceModifier.defaultWeight().visibility(Visibility.Gone),
            style = CyreZaTheme.typography
                .labelSmall
                .toGlanceTextStyle(
                    color = CyrezaGlanceTheme.getColors().text,
                    textAlign = TextAlign.End,
                ),
        )
        // This spacer is also Gone, so no gap appears before the refresh icon.
        Spacer(modifier = GlanceModifier.width(8.dp).visibility(Visibility.Gone))
        WidgetRefreshIcon(isRefreshing = isRefreshing, onRefresh = onRefresh)
        Spacer(modifier = GlanceModifier.width(12.dp))
        AddItemIcon(widgetType = widgetType, isDarkMode = isDarkMode, onAddItem = onAddItem)
    }
}

/**
 * A Box stacks the spinner and the refresh button in the same spot, and isRefreshing makes exactly
 * one of them visible. For example, with isRefreshing true the spinner is Visible and the button
 * is Gone. Taps then do nothing until the widget recomposes with isRefreshing false.
 */
@Composable
fun WidgetRefreshIcon(isRefreshing: Boolean, onRefresh: Action, modifier: GlanceModifier = GlanceModifier) {
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = GlanceModifier.size(20.dp).visibility(if (isRefreshing) Visibility.Visible else Visibility.Gone),
            color = CyrezaGlanceTheme.getColors().iconTint,
        )
        // The click handler sits on the wrapper Box and not on the Image. Making the Box Gone
        // therefore removes the tap target together with the icon.
        Box(
            modifier = GlanceModifier
                .clickable(onRefresh)
                .visibility(if (isRefreshing) Visibility.Gone else Visibility.Visible),
            content = {
                Image(
                    provider = ImageProvider(R.drawable.ic_refresh),
                    contentDescription = "Refresh Icon",
                    modifier = GlanceModifier.size(20.dp),
                    colorFilter = ColorFilter.tint(CyrezaGlanceTheme.getColors().iconTint),
                )
            },
        )
    }
}
