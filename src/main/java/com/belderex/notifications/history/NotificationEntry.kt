/*
 * Renders one row of the notification history list from a NotificationHistoryEntry. The row's
 * background depends on `highlighted`, and every text child inherits a content colour picked to
 * contrast with that background. Inside a padded column it shows a date/time header, the title and
 * body with a team or competition icon on the right, and an optional footer with a device-group
 * badge and the sync time. A divider is drawn over the bottom edge.
 */
package com.belderex.notifications.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry
import com.belderex.ui.basics.competitionIcon
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.pickContrastingColor

import org.joda.time.format.DateTimeFormat
import com.belderex.notifications.R

@Composable
internal fun NotificationEntry(
    modifier: Modifier = Modifier,
    entry: NotificationHistoryEntry,
    highlighted: Boolean
) {
    // The same colour is used for the background and as the input to pickContrastingColor below,
    // so text stays readable whether the row is highlighted or not.
    val backgroundColor = if (highlighted) {
        CyreZaTheme.colors.highlight
    } else {
        CyreZaTheme.colors.background
    }
    Box(
        modifier = modifier.background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Children of this Box are stacked rather than laid out in sequence. The optional topic
        // badge is drawn over the column's left padding, vertically centred on the row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Text composables that set no colour read LocalContentColor, so every Text below gets
            // the contrasting colour without passing it explicitly.
            CompositionLocalProvider(
                LocalContentColor provides backgroundColor.pickContrastingColor()
            ) {
                val context = LocalContext.current
                if (entry.hasTopic()) {
                    // The modifier order matters here: the outer 2dp horizontal padding adds
                    // margin, size fixes 14dp, and the inner 2dp padding leaves a 10dp area where
                    // the circle background is painted.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(14.dp)
                            .padding(2.dp)
                            .background(CyreZaTheme.colors.highlight, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_compet_100),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(CyreZaTheme.colors.textPrimary)
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Joda medium formatters print receivedAt using the default locale's
                        // medium-length date and time styles.
                        Text(
                            modifier = Modifier.alpha(0.56f),
                            text = DateTimeFormat.mediumDate().print(entry.receivedAt),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // This weighted spacer takes all leftover width in the row, pushing the
                        // time text to the right edge opposite the date.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            modifier = Modifier.alpha(0.56f),
                            text = DateTimeFormat.mediumTime().print(entry.receivedAt),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weight gives the text column whatever width the trailing icons
                        // leave, so long titles wrap instead of pushing the icons off the row.
                        Column(
                            modifier = Modifier.weight(1F),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Title and content are both built from entry.data with the current
                            // Context. Both are struck through when the notification was blocked,
                            // so blocked and delivered entries look different.
                            Text(
                                text = entry.data.getNotificationTitle(context),
                                textDecoration = if (entry.wasBlocked) TextDecoration.LineThrough else TextDecoration.None
                            )
                            Text(
                                text = entry.data.getNotificationContent(context),
                                fontSize = 12.sp,
                                textDecoration = if (entry.wasBlocked) TextDecoration.LineThrough else TextDecoration.None
                            )
                        }
                        // Both team crests when the match is known, otherwise the competition icon
                        if (entry.data.homeTeamId > 0 && entry.data.awayTeamId > 0) {
                            // Both ids must be positive to show crests. For example, home 12 with
                            // away 0 falls through to the competition check, and with compId 0 as
                            // well no icon is drawn. Team ids are passed as strings, while the
                            // competition id is passed unchanged.
                            teamIcon(Modifier.size(24.dp),
                                teamId = entry.data.homeTeamId.toString())
                            teamIcon(Modifier.size(24.dp),
                                teamId = entry.data.awayTeamId.toString())
                        } else if (entry.data.compId > 0) {
                            competitionIcon(Modifier.size(24.dp),
                                competitionId = entry.data.compId)
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (entry.isDeviceGroupPush()) {
                            // Same padding/size/padding pattern as the topic badge, but 20dp total
                            // leaves a 16dp circle. The icon is tinted to contrast with the badge
                            // colour rather than with the row background.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 2.dp)
                                    .size(20.dp)
                                    .padding(2.dp)
                                    .background(CyreZaTheme.colors.badgeBackground, shape = CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_build_24dp),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(CyreZaTheme.colors.badgeBackground.pickContrastingColor())
                                )
                            }
                        }
                        // When syncedAt is null this footer shows nothing for the sync time, and
                        // the row holds at most the device-group badge.
                        entry.syncedAt?.let { syncedAt ->
                            Text(
                                modifier = Modifier.alpha(0.56f),
                                text = "Synced at : ",
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                modifier = Modifier.alpha(0.56f),
                                text = DateTimeFormat.mediumDate().print(syncedAt),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )
                            // A fixed 4dp gap separates the sync date from the sync time. The
                            // header instead spreads its date and time apart with a weighted
                            // spacer.
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                modifier = Modifier.alpha(0.56f),
                                text = DateTimeFormat.mediumTime().print(syncedAt),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )

                        }
                    }
                }
            }
        }
        // Because it is aligned to BottomCenter inside the outer Box, the divider overlays the
        // bottom of the row instead of adding height below it.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
