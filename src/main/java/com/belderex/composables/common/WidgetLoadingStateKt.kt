/*
 * Builds the widget's loading view. The public composable wraps the private renderer in two nested
 * padded boxes, 12 dp then 16 dp. The renderer adds another 12 dp inside its full-size column, so
 * content is inset 40 dp from each edge. The column centers a primary-colored spinner above the
 * localized loading text.
 */
package com.belderex.composables.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.height
import androidx.glance.text.Text
import com.belderex.composables.toGlanceTextStyle
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Loading state shown in a widget
 */
@Composable
fun showWidgetLoadingState(context: Context) {
    Box(
        modifier = GlanceModifier.padding(12.dp),
        content = {
            Box(
                modifier = GlanceModifier.padding(16.dp),
                content = {
                    renderLoadingState(context)
                }
            )
        }
    )
}

/**
 * Spinner with a loading message
 */
@Composable
private fun renderLoadingState(context: Context) {
    Column(
        modifier = GlanceModifier.fillMaxSize().padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 24 dp size matches the error state's icon, so both states keep the same layout.
        CircularProgressIndicator(
            modifier = GlanceModifier.size(24.dp),
            color = CyrezaGlanceTheme.colors.primary
        )
        
        // 4.dp * 3 gives 12 dp between spinner and text, the same gap as the error state.
        Spacer(modifier = GlanceModifier.height(4.dp * 3))
        
        // Uses the same typography and onSurface color as the error message.
        Text(
            text = context.getString(R.string.widget_loading),
            style = toGlanceTextStyle(
                CyreZaTheme.typography.bodyMedium,
                CyrezaGlanceTheme.colors.onSurface
            )
        )
    }
}
