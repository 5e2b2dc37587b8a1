/*
 * Renders the body of an in-app notification and picks one of three layouts from its data. A
 * long-press haptic fires once per distinct notification. A match notification is then turned into
 * a Match model for MatchInAppNotificationView. Other notifications go to
 * DefaultInAppNotificationView, and only conf notifications also get their competition id. Titles,
 * content, team names and image URLs are localized with the country and language, which default to
 * the device locale.
 */
package com.belderex.notifications

import android.graphics.PointF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import com.belderex.core.models.Match
import com.belderex.core.models.notifications.NotificationData
import java.util.Locale

@Composable
fun InAppNotificationContent(
    notificationData: NotificationData,
    country: String = Locale.getDefault().country,
    language: String = Locale.getDefault().language,
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current

    // The effect is keyed on the data's hash code, so recompositions with the same notification do
    // not vibrate again. A new notification with a different hash restarts the effect and vibrates
    // once more.
    LaunchedEffect("vibrate_${notificationData.hashCode()}") {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }

    when {
        // This check comes first, so a notification that qualifies for the match view takes it
        // over the conf branch below.
        notificationData.showMatchViewForInAppNotifications() -> {
            val match = Match(
                matchId = notificationData.matchId,
                homeTeamId = notificationData.homeTeamId,
                homeTeamName = notificationData.getHomeTeamName(country, language),
                homeTeamGoals = notificationData.homeTeamScore,
                awayTeamId = notificationData.awayTeamId,
                awayTeamName = notificationData.getAwayTeamName(country, language),
                awayTeamGoals = notificationData.awayTeamScore,
                status = notificationData.status,
                periodTime = notificationData.periodTime,
                hasLineup = notificationData.hasLineUp,
                hasTable = notificationData.hasTable,
                hasStats = notificationData.hasStats,
                hasTicker = notificationData.hasTicker,
            )
            MatchInAppNotificationView(
                title = notificationData.getInAppNotificationTitle(
                    context,
                    country,
                    language
                ),
                content = notificationData.getInAppNotificationContent(
                    context,
                    country,
                    language
                ),
                match = match,
                animateScore = notificationData.isGoal(),
                // Notification types 23 and 22 mark a goal for the home or away side
                displayScore = when (notificationData.type) {
                    // Types other than 23 and 22 pass null for displayScore. animateScore follows
                    // isGoal separately from this mapping.
                    23 -> true
                    22 -> false
                    else -> null
                },
                notificationImage = notificationData.getLocalizedImageUrlInApp(country, language)
            )
        }
        // Only this branch passes competitionId. As in the other branches, the focus point becomes
        // a PointF offset for the image.
        notificationData.isConfNotification() -> {
            DefaultInAppNotificationView(
                title = notificationData.getInAppNotificationTitle(context, country, language),
                content = notificationData.getInAppNotificationContent(context, country, language),
                imageUrl = notificationData.getLocalizedImageUrlInApp(country, language),
                competitionId = notificationData.compId,
                offset = PointF(notificationData.focusPointX, notificationData.focusPointY)
            )
        }
        else -> {
            // Fallback layout with the same title, content, image and focus offset, but no
            // competition id.
            DefaultInAppNotificationView(
                title = notificationData.getInAppNotificationTitle(context, country, language),
                content = notificationData.getInAppNotificationContent(context, country, language),
                imageUrl = notificationData.getLocalizedImageUrlInApp(country, language),
                offset = PointF(notificationData.focusPointX, notificationData.focusPointY)
            )
        }
    }
}
