/*
 * Builds the widget's error view. The public composable reads battery saver state from the system
 * PowerManager. When battery saver is on, it passes a localized power-save hint down as the detail
 * text; otherwise it passes null. The private renderer stacks an error icon, the failed-to-load
 * message and, when a detail string arrives, a second centered line. All of these sit horizontally
 * centered in a full-size column inside a 12 dp padded box.
 */
package com.belderex.composables.common

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import com.belderex.composables.toGlanceTextStyle
import com.belderex.composables.toGlanceTextStyleAligned
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Error state shown in a widget
 */
@Composable
fun showWidgetErrorState(context: Context) {
    // The power-save flag is read on each composition, so the hint follows battery saver state as
    // it is when the widget is rendered.
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // While battery saver is on, a hint is shown below the error message
    val errorMessage = if (powerManager.isPowerSaveMode) {
        context.getString(R.string.widget_power_save_hint)
    } else {
        // Passing null makes the renderer skip both the extra spacer and the detail line.
        null
    }

    Box(
        modifier = GlanceModifier.padding(12.dp),
        content = {
            renderFailedToLoadState(context, errorMessage)
        }
    )
}

/**
 * Shows the load failure message and, if given, a detail line
 */
@Composable
private fun renderFailedToLoadState(context: Context, detailText: String?) {
    Column(
        modifier = GlanceModifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Error icon
        Image(
            provider = ImageProvider(com.belderex.widget.ui.R.drawable.ic_error),
            contentDescription = "",
            modifier = GlanceModifier.size(24.dp)
        )
        
        // 4.dp * 3 gives a 12 dp gap between icon and message, the same gap the loading state uses
        // under its spinner.
        Spacer(modifier = GlanceModifier.height(4.dp * 3))
        
        // Error message
        Text(
            text = context.getString(R.string.widget_failed_to_load),
            style = toGlanceTextStyle(
                CyreZaTheme.typography.bodyMedium,
                CyrezaGlanceTheme.colors.onSurface
            )
        )
        
        // Optional detail text
        detailText?.let {
            // The spacer is inside the let, so the 6 dp gap appears only when a detail line is
            // actually drawn.
            Spacer(modifier = GlanceModifier.height(6.dp))
            // The detail line uses the aligned style with TextAlign.Center, so a hint that wraps
            // over several lines stays centered; the main message uses the plain style.
            Text(
                text = it,
                style = toGlanceTextStyleAligned(
                    CyreZaTheme.typography.bodyMedium,
                    CyrezaGlanceTheme.colors.onSurface,
                    TextAlign.Center
                )
            )
        }
    }
}
