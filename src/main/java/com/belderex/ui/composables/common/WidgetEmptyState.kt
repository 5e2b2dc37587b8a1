/*
 * Renders a widget's empty state as a padded, start-aligned column: a title, an optional subtitle,
 * a fixed gap, then an optional badge-styled label. Each optional piece is composed only when its
 * argument is non-null. The caller's modifier reaches only the badge's wrapper, so it cannot
 * resize or pad the state as a whole.
 */
package com.belderex.ui.composables.common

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
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text

import com.belderex.ui.composables.toGlanceTextStyle
import com.belderex.ui.theme.CyrezaGlanceTheme
import com.belderex.widget.ui.R
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * [modifier] is applied to the box wrapping the [badge].
 */
@Composable
fun WidgetEmptyState(
    title: String,
    subtitle: String? = null,
    badge: String? = null,
    modifier: GlanceModifier = GlanceModifier,
) {
    // The outer 12 dp padding is fixed and is not touched by the modifier parameter.
    Box(modifier = GlanceModifier.padding(12.dp)) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style =
                    CyreZaTheme.typography.labelLarge.toGlanceTextStyle(
                        color = CyrezaGlanceTheme.colors.onSurface,
                    ),
            )
            // The subtitle uses a paragraph style in onSurfaceVariant, which keeps it visually
            // secondary to the labelLarge title.
            subtitle?.let {
                Text(
                    text = it,
                    style =
                        CyreZaTheme.typography.paragraphMedium.toGlanceTextStyle(
                            color = CyrezaGlanceTheme.colors.onSurfaceVariant,
                        ),
                )
            }
            // The 12 dp gap is composed even when both subtitle and badge are null, which leaves
            // trailing space under the title.
            Spacer(modifier = GlanceModifier.Companion.height(12.dp))
            badge?.let {
                // When badge is null this box is never composed, so a modifier passed without a
                // badge has no visible effect.
                Box(modifier = modifier) {
                    // The badge shape comes from a drawable background tinted with the theme's
                    // primary colour and padded 16 dp horizontally and 10 dp vertically. The text
                    // uses onPrimary so the label contrasts with that tint.
                    Text(
                        text = it,
                        modifier =
                            GlanceModifier
                                .background(
                                    imageProvider = ImageProvider(R.drawable.badge_background),
                                    colorFilter =
                                        ColorFilter.Companion.tint(
                                            colorProvider = CyrezaGlanceTheme.colors.primary,
                                        ),
                                ).padding(
                                    horizontal = 16.dp,
                                    vertical = 10.dp,
                                ),
                        style =
                            CyreZaTheme.typography.labelLarge
                                .toGlanceTextStyle(
                                    color = CyrezaGlanceTheme.colors.onPrimary,
                                ),
                    )
                }
            }
        }
    }
}
