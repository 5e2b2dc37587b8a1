/*
 * Decides how an incoming notification is grouped and identified. createDeliveryInfo first
 * classifies the payload with resolveNotificationType. It then takes the grouping behaviour from
 * the payload itself or, when that is blank, from one of three private lookups that prefer a debug
 * preference over remote config. The chosen behaviour string selects the group key, notification
 * id and group title packed into a NotificationDeliveryInfo. Apart from the injected preferences
 * and remote config the class keeps no state, so calls need no particular order.
 */
package com.belderex.notifications.utils

import android.content.SharedPreferences
import com.belderex.core.RemoteConfigService
import com.belderex.core.models.notifications.NotificationData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance serves all callers. When the payload gives no behaviour, preferences and remote
 * config are read again on each call, so a changed debug value takes effect with the next
 * notification.
 */
@Singleton
class GroupNotificationsHandler @Inject constructor(
    private val remoteConfig: RemoteConfigService,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Behaviour for flex notifications. A stored debug value overrides remote config. A missing
     * preference and an empty one both read as "", and only then is remote config asked, with
     * "overwrite-none" passed as the default.
     */
    private fun getFlexNotificationBehavior(): String {
        val debugHint = sharedPreferences.getString(
            "PREF_ITEM_DEBUG_FLEX_NOTIFICATION_GROUPING", ""
        ) ?: ""
        if (debugHint == "") {
            return remoteConfig.getString(
                "flex_notification_behaviour",
                default = "overwrite-none"
            )
        }

        return debugHint
    }

    /**
     * Same precedence as the flex lookup but with match keys; both match and match-conference
     * notifications use it.
     */
    private fun getMatchNotificationBehavior(): String {
        val debugHint = sharedPreferences.getString(
            "PREF_ITEM_DEBUG_MATCH_NOTIFICATION_GROUPING", ""
        ) ?: ""
        if (debugHint == "") {
            return remoteConfig.getString(
                "match_notification_behaviour",
                default = "overwrite-none"
            )
        }

        return debugHint
    }

    /**
     * Same precedence again, with news keys.
     */
    private fun getNewsNotificationBehavior(): String {
        val debugHint = sharedPreferences.getString(
            "PREF_ITEM_DEBUG_NEWS_NOTIFICATION_GROUPING", ""
        ) ?: ""
        if (debugHint == "") {
            return remoteConfig.getString(
                "news_notification_behaviour",
                default = "overwrite-none"
            )
        }

        return debugHint
    }

    /**
     * Each branch returns directly, so exactly one NotificationDeliveryInfo comes out per call.
     * The behaviour passed on as groupBehaviour is the one actually used, even when it matches no
     * case.
     */
    fun createDeliveryInfo(data: NotificationData): NotificationDeliveryInfo {
        val nt = data.resolveNotificationType()
        when (nt) {
            NotificationType.MatchNotification -> {
                // A payload value that is not blank wins over any configured behaviour; a
                // whitespace-only value counts as blank.
                var behaviour: String = data.groupBehavior
                if (behaviour.isBlank()) {
                    behaviour = this.getMatchNotificationBehavior()
                }
                // overwrite-all gives every match notification the fixed id -4.
                // overwrite-single-match (no group) and overwrite-single-match-thread both use
                // matchId.toInt() as the id, so all notifications for one match share an id.
                // single-match-stack groups by match id with a title such as "Home - Away" and
                // keeps one id per event. overwrite-none and any unknown string fall back to the
                // match group with the event id.
                when (behaviour) {
                    "overwrite-none" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = data.matchEventId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-all" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = -4,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-single-match" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "",
                        data.matchId.toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "single-match-stack" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "${data.matchId}",
                        _id = data.matchEventId,
                        groupTitle = "${data.homeTeam} - ${data.awayTeam}",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-single-match-thread" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_THREAD",
                        data.matchId.toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    else -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = data.matchEventId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                }
            }
            // Conference payloads key on the competition rather than the match: compId for the
            // single-match cases and competitionName as the stack title. Where match alerts use
            // the event id, these use the current time in milliseconds cut to Int, which normally
            // differs from one call to the next.
            NotificationType.MatchConferenceNotification -> {
                var behaviour: String = data.groupBehavior
                if (behaviour.isBlank()) {
                    behaviour = this.getMatchNotificationBehavior()
                }
                when(behaviour) {
                    "overwrite-none" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-all" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = -4,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-single-match" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "",
                        data.compId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "single-match-stack" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "${data.compId}",
                        _id = System.currentTimeMillis().toInt(),
                        groupTitle = data.competitionName,
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-single-match-thread" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_CONF_THREAD",
                        data.compId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    else -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "MATCH_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                }
            }
            // For news only overwrite-all differs, sharing the fixed id -6; every other behaviour
            // uses newsId in the news group.
            NotificationType.NewsNotification -> {
                var behaviour: String = data.groupBehavior
                if (behaviour.isBlank()) {
                    behaviour = this.getNewsNotificationBehavior()
                }
                when(behaviour) {
                    "overwrite-all" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "NEWS_GROUP",
                        _id = -6,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-none" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "NEWS_GROUP",
                        _id = data.newsId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    else -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "NEWS_GROUP",
                        _id = data.newsId,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                }
            }
            // Apart from overwrite-all with the fixed id -7, each flex notification gets a
            // time-based id in the flex group.
            NotificationType.FlexNotification -> {
                var behaviour: String = data.groupBehavior
                if (behaviour.isBlank()) {
                    behaviour = this.getFlexNotificationBehavior()
                }
                when (behaviour) {
                    "overwrite-all" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "FLEX_GROUP",
                        _id = -7,
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    "overwrite-none" -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "FLEX_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                    else -> return NotificationDeliveryInfo(
                        data = data,
                        _group = "FLEX_GROUP",
                        _id = System.currentTimeMillis().toInt(),
                        groupTitle = "",
                        groupBehaviour = behaviour,
                        nt
                    )
                }
            }
        }
    }

    companion object

}
