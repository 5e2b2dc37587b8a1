/*
 * Decides how each incoming notification is grouped and which id it is posted under.
 * resolveDeliveryInfo classifies the payload with resolveNotificationType and takes the payload's
 * group behaviour string. When that string is blank, it uses a per-category setting instead, then
 * maps the behaviour to a group name and id wrapped in a NotificationDeliveryInfo. Settings are
 * read from shared preferences first and remote config second on every call, so a changed value
 * applies to the next notification. Match and conference notifications share one setting, while
 * news and flex each have their own.
 */
package com.example.notificationfeature.notifications.utils

import android.content.SharedPreferences
import com.belderex.core.RemoteConfigService
import com.belderex.core.models.notifications.NotificationData
import javax.inject.Singleton

/**
 * A class that acts as a factory for [NotificationDeliveryInfo].
 *
 * The group behaviour comes from the notification data and falls back to the remote config,
 * which can be overwritten by debug preferences.
 *
 * @property remoteConfig The remote config service.
 * @property sharedPreferences The shared preferences used for debug.
 */
@Singleton
class GroupNotificationsHandler(
    private val remoteConfig: RemoteConfigService,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * The flex setting is the debug preference if set, else the remote config value with
     * 'overwrite-none' as the default. That default matches no special case below, so it selects
     * the non-overwriting branch. A null preference read counts as empty.
     */
    private fun getFlexBehaviour(): String {
        // A non-empty debug preference overwrites the remote config value
        val result = sharedPreferences.getString("PREF_ITEM_DEBUG_FLEX_NOTIFICATION_GROUPING", "") ?: ""
        return if (result == "") {
            remoteConfig.getString("flex_notification_behaviour", "overwrite-none")
        } else {
            result
        }
    }

    /**
     * Same lookup as getFlexBehaviour, for the setting shared by match and conference
     * notifications.
     */
    private fun getMatchBehaviour(): String {
        // A non-empty debug preference overwrites the remote config value
        val result = sharedPreferences.getString("PREF_ITEM_DEBUG_MATCH_NOTIFICATION_GROUPING", "") ?: ""
        return if (result == "") {
            remoteConfig.getString("match_notification_behaviour", "overwrite-none")
        } else {
            result
        }
    }

    /**
     * Same lookup, for news notifications.
     */
    private fun getNewsBehaviour(): String {
        // A non-empty debug preference overwrites the remote config value
        val result = sharedPreferences.getString("PREF_ITEM_DEBUG_NEWS_NOTIFICATION_GROUPING", "") ?: ""
        return if (result == "") {
            remoteConfig.getString("news_notification_behaviour", "overwrite-none")
        } else {
            result
        }
    }

    /**
     * Every branch passes the resolved type and behaviour through, so callers can read back what
     * was chosen. Example: a type 9 payload with a blank groupBehavior and a match setting of
     * 'single-match-stack' gets group matchId and id matchEventId.
     */
    fun resolveDeliveryInfo(data: NotificationData): NotificationDeliveryInfo {
        val type = data.resolveNotificationType()
        return when (type) {
            NotificationType.MatchNotification -> {
                // The payload's own behaviour wins unless it is empty or whitespace only; only
                // then are preferences and remote config read.
                val groupBehavior = data.groupBehavior.ifBlank { getMatchBehaviour() }
                // 'overwrite-all' uses the fixed id -4, so every match notification in that mode
                // carries the same id. Unrecognised values, including 'overwrite-none', fall to
                // the last branch: one shared match group with an id per match event.
                when (groupBehavior) {
                    "overwrite-all" -> NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = -4,
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                    "overwrite-single-match" -> {
                        // With no group and an id derived from the match, all notifications of one
                        // match share an id while different matches stay apart.
                        NotificationDeliveryInfo(
                            data = data,
                            _group = "",
                            _id = data.matchId.toInt(),
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    "overwrite-single-match-thread" -> {
                        // Uses the same per-match id as above, but inside a shared thread group.
                        NotificationDeliveryInfo(
                            data = data,
                            _group = "MATCH_THREAD",
                            _id = data.matchId.toInt(),
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    "single-match-stack" -> {
                        // Each match forms its own group titled 'Home - Away', passed positionally
                        // as groupTitle, and each event gets its own id.
                        NotificationDeliveryInfo(
                            data = data,
                            _group = data.matchId.toString(),
                            _id = data.matchEventId,
                            "${data.homeTeam} - ${data.awayTeam}",
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    else -> NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = data.matchEventId,
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                }
            }
            // Conference notifications read the match setting but key on the competition id
            // instead of the match id.
            NotificationType.MatchConferenceNotification -> {
                val groupBehavior = data.groupBehavior.ifBlank { getMatchBehaviour() }
                
                // As for matches, 'overwrite-all' uses the fixed id -4 and the MATCH_GROUP name,
                // the same values match notifications use.
                when (groupBehavior) {
                    "overwrite-all" -> {
                        NotificationDeliveryInfo(
                            data = data,
                            _group = "MATCH_GROUP",
                            _id = -4,
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    "overwrite-single-match" -> {
                        NotificationDeliveryInfo(
                            data = data,
                            _group = "",
                            _id = data.compId,
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    "overwrite-single-match-thread" -> {
                        NotificationDeliveryInfo(
                            data = data,
                            _group = "MATCH_CONF_THREAD",
                            _id = data.compId,
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    "single-match-stack" -> {
                        // Each competition gets its own group titled with its name. The id is the
                        // current time truncated to Int, keeping its low 32 bits, so it changes
                        // between calls and can be negative.
                        NotificationDeliveryInfo(
                            data = data,
                            _group = data.compId.toString(),
                            _id = System.currentTimeMillis().toInt(),
                            data.competitionName,
                            groupBehaviour = groupBehavior,
                            notificationType = type
                        )
                    }
                    else -> NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                }
            }

            // News distinguishes only 'overwrite-all', with the fixed id -6, from everything else.
            NotificationType.NewsNotification -> {
                val groupBehavior = data.groupBehavior.ifBlank { getNewsBehaviour() }
                if (groupBehavior == "overwrite-all") {
                    NotificationDeliveryInfo(
                        data = data,
                        _group = "NEWS_GROUP",
                        _id = -6,
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                } else {
                    // Here the id is newsId, so two notifications with the same news id get the
                    // same id.
                    NotificationDeliveryInfo(
                        data = data,
                        _group = "NEWS_GROUP",
                        _id = data.newsId,
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                }
            }
            // Flex mirrors news, with the fixed id -7 for 'overwrite-all' and a timestamp id
            // otherwise, so each such notification gets a fresh id.
            NotificationType.FlexNotification -> {
                val groupBehavior = data.groupBehavior.ifBlank { getFlexBehaviour() }
                if (groupBehavior == "overwrite-all") {
                    NotificationDeliveryInfo(
                        data = data,
                        _group = "FLEX_GROUP",
                        _id = -7,
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                } else {
                    NotificationDeliveryInfo(
                        data = data,
                        _group = "FLEX_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupBehaviour = groupBehavior,
                        notificationType = type
                    )
                }
            }
        }
    }

    companion object
}
