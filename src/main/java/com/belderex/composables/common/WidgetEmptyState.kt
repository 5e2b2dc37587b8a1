/*
 * Renders a centered, 12 dp padded message for a Glance widget: a title, an optional subtitle in a
 * muted color, and an optional badge on a primary-tinted background image. Text styles come from
 * CyreZaTheme typography, and colors come from CyrezaGlanceTheme.
 */
package com.belderex.composables.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import com.belderex.composables.toGlanceTextStyle
import com.belderex.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun WidgetEmptyState(
    title: String,
    subtitle: String? = null,
    badge: String? = null,
    modifier: GlanceModifier = GlanceModifier
) {
    Box(
        modifier = GlanceModifier.padding(12.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style =
                    CyreZaTheme.typography.bodyLarge.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.onSurface
                    )
            )
            // A null subtitle is left out entirely, so the Spacer follows the title directly.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style =
                        CyreZaTheme.typography.bodySmall.toGlanceTextStyle(
                            color = CyrezaGlanceTheme.colors.onSurfaceVariant
                        )
                )
            }
            // The Spacer is added whether or not a badge follows, so a 12 dp gap always trails the
            // text.
            Spacer(modifier = GlanceModifier.size(12.dp))
            if (badge != null) {
                // The caller's modifier applies only to this badge wrapper, so it has no effect
                // when badge is null.
                Box(modifier = modifier) {
                    // The background is applied before the padding, so the tint covers the padded
                    // area and extends 16 dp past the text on each side and 10 dp above and below.
                    // The text uses onPrimary to match the primary tint.
                    Text(
                        text = badge,
                        modifier =
                            GlanceModifier
                                .background(
                                    imageProvider = ImageProvider(R.drawable.n),
                                    colorFilter = ColorFilter.tint(CyrezaGlanceTheme.colors.primary)
                                ).padding(horizontal = 16.dp, vertical = 10.dp),
                        style = CyreZaTheme.typography.labelSmall.toGlanceTextStyle(CyrezaGlanceTheme.colors.onPrimary)
                    )
                }
            }
        }
    }
}
