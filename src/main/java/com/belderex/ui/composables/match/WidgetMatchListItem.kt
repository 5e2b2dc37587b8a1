/*
 * Provides a lazy-list item, callable only inside a LazyItemScope, that fills its slot with one
 * centered label read from the core module's string resource f3.
 */
package com.belderex.ui.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import com.belderex.core.R
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * List item that shows a centered message text
 */
@Composable
internal fun LazyItemScope.renderItem() {
    // The context comes from Glance's LocalContext, so the item takes no parameters and resolves
    // the string each time it composes.
    val context = LocalContext.current
    val noFutureMatches =
        context.resources.getString(R.string.f3)

    // The text fills the whole item area, with 12dp of padding inside it, and TextAlign.Center
    // keeps the label centered across that width.
    Text(
        text = noFutureMatches,
        modifier = GlanceModifier
            .fillMaxWidth()
            .padding(12.dp)
            .fillMaxSize(),
        style = CyreZaTheme.typography.labelLarge.toGlanceTextStyle(
            CyrezaGlanceTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
    )
}
