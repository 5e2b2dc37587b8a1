/*
 * Tracks per-presentation display and dismissal statistics as an immutable serializable record
 * built from analytics events. The first event creates a record counting one display. Later events
 * return updated copies, so callers must store the returned value. Viewed events add a display,
 * record the session and merge in the campaign id. Closed events add a dismissal, and any other
 * event name returns the record unchanged.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import io.fenteno.views.getCurrentDate
import kotlinx.serialization.Serializable

@Serializable
data class PLYScreenEntity(
    val vendorId: String,
    val internalId: String,
    val displayCount: Int = 0,
    val dismissCount: Int = 0,
    val firstDisplayDate: String = getCurrentDate(),
    val lastDisplayDate: String = getCurrentDate(),
    val firstDismissDate: String? = null,
    val lastDismissDate: String? = null,
    val lastSessionNumber: Int = 0,
    val convertedDates: List<String> = emptyList(),
    val campaigns: List<String> = emptyList()
) {

    companion object {
        /**
         * Missing presentation ids become empty strings, and the campaign list holds the event's
         * campaign id only when it is present.
         */
        internal fun newScreenEntityFromEvent(
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYScreenEntity {
            return PLYScreenEntity(
                vendorId = event.properties.displayedPresentation ?: "",
                internalId = event.properties.internalPresentationId ?: "",
                displayCount = 1,
                firstDisplayDate = currentDate,
                lastDisplayDate = currentDate,
                lastSessionNumber = appSessions,
                convertedDates = listOf(),
                campaigns = listOfNotNull(event.properties.internalCampaignId)
            )
        }

        internal fun updatedScreenEntityFromEvent(
            screen: PLYScreenEntity,
            event: PLYEvent,
            currentDate: String,
            appSessions: Int
        ): PLYScreenEntity {
            // The event name is matched exactly, so any other spelling falls through to the
            // unchanged record.
            return when (event.name) {
                "PRESENTATION_VIEWED" -> {
                    screen.copy(
                        displayCount = screen.displayCount + 1,
                        lastDisplayDate = currentDate,
                        lastSessionNumber = appSessions,
                        campaigns = event.properties.internalCampaignId?.let { internalCampaignId ->
                            if (!screen.campaigns.contains(internalCampaignId)) {
                                // Campaigns stay duplicate-free and in first-seen order: ["a"]
                                // plus "b" gives ["a","b"], while ["a"] plus "a" stays ["a"].
                                screen.campaigns + internalCampaignId
                            } else {
                                screen.campaigns
                            }
                        } ?: screen.campaigns
                    )
                }
                "PRESENTATION_CLOSED" -> {
                    screen.copy(
                        dismissCount = screen.dismissCount + 1,
                        firstDismissDate = screen.firstDismissDate ?: currentDate,
                        lastDismissDate = currentDate
                    )
                }
                else -> screen
            }
        }
    }
}
