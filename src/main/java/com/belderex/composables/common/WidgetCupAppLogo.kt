/*
 * Draws an app bar header in Glance: a fixed 24 dp icon followed in the same Row by the title
 * text. The title's style starts from the design system's headlineSmall and is converted to a
 * Glance TextStyle.
 */
package com.belderex.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Row
import androidx.glance.layout.size
import androidx.glance.text.Text
import com.belderex.composables.toGlanceTextStyle
import com.belderex.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun WidgetCupAppBarLogo(title: String) {
    Row {
        Image(
            provider = ImageProvider(R.drawable.O),
            contentDescription = null,
            modifier = GlanceModifier.size(24.dp)
        )

        // copy keeps headlineSmall's other attributes but replaces the color, the font size (24
        // sp) and the line height (34 sp). The color comes from CyreZaTheme here, not from
        // CyrezaGlanceTheme.
        val headLineTitle = CyreZaTheme.typography.headlineSmall
        Text(
            text = title,
            style =
                headLineTitle
                    .copy(
                        color = CyreZaTheme.colors.onSurface,
                        fontSize = 24.sp,
                        lineHeight = 34.sp
                    ).toGlanceTextStyle()
        )
    }
}
