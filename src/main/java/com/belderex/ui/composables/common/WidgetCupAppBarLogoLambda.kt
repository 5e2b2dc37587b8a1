/*
 * Draws an app-bar heading for a Glance widget: a 24 dp tall logo image followed by the text the
 * class was built with. renderLogoRow is an extension on RowScope, so a caller must invoke it
 * inside a Glance Row, which lays the logo and the text out side by side.
 */
package com.belderex.ui.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.text.Text

import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

internal class WidgetCupAppBarLogoLambda(
    val text: String,
) {

    @Composable
    fun RowScope.renderLogoRow() {
        // With no content description, accessibility services pass over the logo and the adjacent
        // text carries the meaning.
        Image(
            provider = ImageProvider(R.drawable.app_bar_logo),
            contentDescription = null,
            modifier =
                GlanceModifier
                    .height(24.dp),
        )
        Text(
            text = text,
            style =
                CyreZaTheme.typography.headingMedium
                    .copy(
                        color = CyreZaTheme.colors.onBackground,
                        fontSize = 24.sp,
                        lineHeight = 34.sp,
                    ).toGlanceTextStyle(),
        )
    }
}
