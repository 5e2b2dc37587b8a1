package com.belderex.notifications

import android.content.SharedPreferences
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.notifications.NotificationData
import com.belderex.core.repositories.UserPushSettingsRepository
import dagger.hilt.android.scopes.ServiceScoped

@ServiceScoped
class TopicNotificationFilter(
    private val userPushSettingsRepository: UserPushSettingsRepository,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Gibt true zurück, wenn AppSidePushFiltering (Teamfilterung) für den Kontext
     * der Notification aktiv ist. Ist der Debug-Schlüssel gesetzt, gilt dessen Wert;
     * ist die Debug-Option für alle Teams aktiv, false. Ansonsten gilt der
     * Remote-Config-Wert.
     */
    private fun isTopicFilteringActive(notificationData: NotificationData): Boolean {
        val contextKey = notificationData.environment
        val hasDebugFilterKey = Utils.hasDebugForceTopicFilteringKey(sharedPreferences, contextKey)

        return when {
            hasDebugFilterKey -> {
                Utils.isDebugForceTopicFiltering(sharedPreferences, contextKey)
            }

            Utils.isDebugActivateAllTeams(sharedPreferences, contextKey) -> false

            else -> remoteConfigHelper.isAppSidePushFilteringEnabled
        }
    }

    /**
     * Prüft eine Notification anhand von:
     * 1. Feature Flag (AppSidePushFiltering)
     * 2. Category Settings
     * 3. Team Filtering (pushbitTeams)
     */
    fun shouldDismiss(notificationData: NotificationData): Boolean {
        notificationData.pushgroupID.toString()
        notificationData.pushbitTeams

        // Notifications with neither team bits nor a type bit are rejected before any setting is
        // read.
        if (notificationData.pushbitTeams.isBlank() && notificationData.pushTypeBit == -1) {
            return false
        }
        if (!isTopicFilteringActive(notificationData)) {
            return false
        }

        // SCHRITT 2: Beachten Sie die Kategorie-Einstellung
        val categorySettings = userPushSettingsRepository.getNotificationCategorySettings(notificationData.environment)
        // Type bit -1 or an index past the list end yields null, which falls through to team
        // filtering.
        val isCategoryEnabled = categorySettings.getOrNull(notificationData.pushTypeBit)

        // A category value of exactly 0 dismisses the notification without team filtering.
        if (isCategoryEnabled == 0) {
            return true
        }

        // SCHRITT 3: Beachten Sie die Team-Filterung (immer ausführen, wenn die Kategorie aktiviert ist)
        val notificationTeamsBits = try {
            // Parses input like "[3,7]" into [3, 7]. Blank input, spaces around numbers or any
            // non-integer entry make the whole list empty.
            notificationData.pushbitTeams.removePrefix("[").removeSuffix("]").split(",").map { it.toInt() }
        } catch (e: Exception) {
            emptyList()
        }

        notificationTeamsBits.toString()

        if (notificationTeamsBits.isEmpty()) {
             return false
        }

        // Indexed by team bit; a value of 1 marks that team active.
        val activeLeaguePushgroupIDs = userPushSettingsRepository.getActiveTeams(notificationData.pushgroupID, notificationData.environment)

        if (activeLeaguePushgroupIDs.isEmpty()) {
            return false
        }

        var hasMatchingTeam = false
        for (bitIndex in notificationTeamsBits) {
            // Bits beyond the active list count as inactive.
            if (activeLeaguePushgroupIDs.getOrNull(bitIndex) == 1) {
                hasMatchingTeam = true
                break
            }
        }

        // True only when none of the notification's bits is active. For example, bits [3,7] with 1
        // at index 7 give false.
        return !hasMatchingTeam
    }
}
