/*
 * Shows a centred load-failure message inside a widget and adds a hint only while the device is in
 * battery saver. WidgetErrorState reads the power-save flag from PowerManager when it composes and
 * turns it into an optional extra string. It hands that string to the private FailedToLoadState,
 * which lays out an error icon, the fixed failure text and, when present, the hint.
 */
package com.belderex.ui.composables.common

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
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
private fun FailedToLoadState(
    context: Context,
    message: String?,
) {
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            provider = ImageProvider(R.drawable.ic_error),
            contentDescription = "",
            modifier = GlanceModifier.size(24.dp),
        )
        Spacer(modifier = GlanceModifier.height(12.dp))
        // The failure text is resolved from a string resource through the passed context, so it
        // follows the device's locale.
        Text(
            text = context.getString(R.string.widget_failed_to_load),
            style =
                CyreZaTheme.typography.paragraphMedium
                    .toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.onSurfaceVariant,
                    ),
        )
        // When message is null, neither the 6 dp spacer nor the second text is composed, so the
        // column ends right after the failure text.
        message?.let {
            Spacer(modifier = GlanceModifier.height(6.dp))
            Text(
                text = it,
                style =
                    CyreZaTheme.typography.paragraphMedium.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    ),
            )
        }
    }
}

@Composable
fun WidgetErrorState(context: Context) {
    // The flag is read during composition, so the hint reflects battery saver as it stood when
    // this content was built.
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val isPowerSaveMode = powerManager.isPowerSaveMode
    val extraMessage = if (isPowerSaveMode) context.getString(R.string.widget_power_save_mode_hint) else null

    Box(modifier = GlanceModifier.padding(12.dp)) {
        FailedToLoadState(context, extraMessage)
    }
}
