/*
 * Decides which campaigns to act on when an event arrives. processEvent picks the first trigger
 * whose event name matches. processTrigger keeps the campaigns the trigger lists that pass
 * isEligibleForCampaign, then runs every trigger action with those campaigns' public ids.
 * Eligibility reads the stored campaign entity from PLYUserDataStorage and the session count from
 * PLYSessionManager.
 */
package io.fenteno.managers

import androidx.lifecycle.DefaultLifecycleObserver
import io.fenteno.common.PLYCoroutineScope
import io.fenteno.common.start
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.ExposureUnit
import io.fenteno.models.FrequencyUnit
import io.fenteno.models.ImpressionUnit
import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.toDate
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.util.Date

internal object PLYCampaignManager: PLYCoroutineScope, DefaultLifecycleObserver {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    override val job: CompletableJob = SupervisorJob()

    // Execute actions for a trigger
    suspend fun executeActions(event: String, actions: List<Action>, campaigns: List<PLYCampaign>) {
        // Actions start in list order, and each receives the same list of eligible campaign public
        // ids.
        actions.forEach { action ->
            action.start(event, campaigns.map { it.publicId })
        }
    }

    // Utility to check campaign active window
    internal fun isCampaignStatusActive(campaign: PLYCampaign, currentDate: Date): Boolean {
        val startDate = campaign.startDate?.toDate()
        val endDate = campaign.endDate?.toDate()

        return when {
            // Both bounds are inclusive, so a date equal to startDate or endDate counts as active.
            startDate != null && endDate != null -> currentDate in startDate..endDate
            startDate == null && endDate != null -> currentDate <= endDate
            startDate != null && endDate == null -> currentDate >= startDate
            else -> false // No dates provided, campaign is not active
        }
    }

    // Eligibility check
    fun isEligibleForCampaign(campaign: PLYCampaign, currentDate: Date = Date()): Boolean {
        // A campaign with no stored entity counts as never displayed, so its impression count is
        // 0.
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        val impressionsCount = campaignEntity?.displayCount ?: 0

        return isCampaignStatusActive(campaign, currentDate) &&
                isWithinExposureWindow(campaign, currentDate) &&
                isWithinImpressionCap(campaign, impressionsCount) &&
                isWithinFrequencyCap(campaign, currentDate)
    }

    // Exposure window check
    internal fun isWithinExposureWindow(campaign: PLYCampaign, currentDate: Date): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        // With no recorded first display, the window has not started yet, so the campaign passes.
        val firstExposureDate = campaignEntity?.firstDisplayDate?.toDate() ?: return true
        val exposureWindow = campaign.exposureWindow ?: return true

        return when (exposureWindow.unit) {
            ExposureUnit.SECONDS -> {
                // Seconds become milliseconds: a value of 3600 ends the window 3,600,000 ms after
                // the first display. A date before the first display also fails.
                val windowEnd = firstExposureDate.time + (exposureWindow.value * 1000)
                firstExposureDate.time <= currentDate.time && currentDate.time <= windowEnd
            }
        }
    }

    // Frequency cap check
    internal fun isWithinFrequencyCap(campaign: PLYCampaign, currentDate: Date): Boolean {
        // With no stored entity the campaign has never been shown, so no cap applies.
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId) ?: return true
        val frequencyCap = campaign.frequencyCap ?: return true

        return when (frequencyCap.unit) {
            FrequencyUnit.SECONDS -> {
                val lastDisplayDate = campaignEntity.lastDisplayDate?.toDate() ?: return true
                // Integer division truncates: 59,999 ms gives 59 s, which fails a 60-second cap.
                val elapsedSeconds = (currentDate.time - lastDisplayDate.time) / 1000
                frequencyCap.value <= elapsedSeconds
            }
            FrequencyUnit.APP_SESSIONS -> {
                val lastAppSession = campaignEntity.lastSessionNumber
                // Example: current session 7 and last display in session 5 give 2, which fails a
                // cap of 3.
                val numberOfAppSessionsSinceLastDisplay = PLYSessionManager.numberOfAppSessions - lastAppSession
                frequencyCap.value <= numberOfAppSessionsSinceLastDisplay
            }
        }
    }

    // Impression cap check
    internal fun isWithinImpressionCap(campaign: PLYCampaign, displayCount: Int): Boolean {
        val impressionCap = campaign.impressionCap ?: return true

        return when (impressionCap.unit) {
            // The comparison is strict, so a cap of 3 allows a display only while the count is 0,
            // 1 or 2.
            ImpressionUnit.DISPLAYS -> displayCount < impressionCap.value
        }
    }

    // Main event processing
    suspend fun processEvent(event: PLYEvent, triggers: List<PLYTrigger>, campaigns: List<PLYCampaign>) {
        // Only the first matching trigger is processed, even if several triggers share the event
        // name.
        triggers
            .filter { event is PLYEvent.AppStarted }
            .firstOrNull { it.event == event.name }
            ?.let { trigger ->
                PLYLogger.d("Trigger matched for event: ${event.name}")
                processTrigger(trigger, campaigns)
            }
    }

    // Process trigger
    suspend fun processTrigger(trigger: PLYTrigger, campaigns: List<PLYCampaign>) {
        // A trigger without an event name is ignored.
        val eventName = trigger.event ?: return

        // Each campaign is checked against the current time through the default date argument.
        val eligibleCampaigns = campaigns
            .filter { trigger.campaignsId.contains(it.publicId) }
            .filter { isEligibleForCampaign(it) }

        // No actions run when no listed campaign is eligible.
        if (eligibleCampaigns.isEmpty()) return

        executeActions(eventName, trigger.actions, eligibleCampaigns)
    }
}
