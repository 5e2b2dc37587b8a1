/*
 * Shows a Glance widget placeholder while data loads. WidgetLoadingState wraps the private
 * LoadingState in two nested padding boxes. LoadingState stacks a 24dp themed progress indicator,
 * a 12dp gap and a text line from string resource e in a horizontally centered column.
 */
package com.belderex.ui.composables.common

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
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
internal fun WidgetLoadingState(context: Context) {
    // The outer 12dp, the inner 16dp and the column's own 12dp add up, so the spinner starts 40dp
    // in from the widget edge on each side.
    Box(GlanceModifier.padding(12.dp)) {
        // Inner padding around the loading spinner
        Box(GlanceModifier.padding(16.dp)) {
            LoadingState(context)
        }
    }
}

@Composable
private fun LoadingState(context: Context) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = GlanceModifier.size(24.dp),
            color = CyrezaGlanceTheme.colors.primary,
        )
        Spacer(GlanceModifier.height(12.dp))
        // The color comes from the Glance theme's onSurface, and the size and weight come from the
        // shared design-system paragraph style, converted by toGlanceTextStyle.
        Text(
            text = context.getString(R.string.e),
            style = CyreZaTheme.typography.paragraphMedium.toGlanceTextStyle(
                CyrezaGlanceTheme.colors.onSurface
            ),
        )
    }
}
