/*
 * Tracks how often and when a campaign has been displayed, as a serializable value. The companion
 * builds an entity from a display event on first display, or copies an existing one with the count
 * incremented, the latest date and session, and any new placement.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
internal data class PLYCampaignEntity(
    val vendorId: String,
    val internalCampaignId: String,
    val displayCount: Int = 0,
    val firstDisplayDate: String? = null,
    val lastDisplayDate: String? = null,
    val lastSessionNumber: Int = 0,
    /*
        A placement is added to the list the first time a campaign is displayed on this placement
     */
    val placements: List<String> = listOf()
) {
    companion object {
        /**
         * For a first display, the count starts at 1 and both dates are set to currentDate.
         * Missing campaign ids become empty strings.
         */
        internal fun newCampaignEntityFromEvent(event: PLYEvent, currentDate: String, appSessions: Int): PLYCampaignEntity {
            return PLYCampaignEntity(
                vendorId = event.properties.campaignId ?: "",
                internalCampaignId = event.properties.internalCampaignId ?: "",
                displayCount = 1,
                firstDisplayDate = currentDate,
                lastDisplayDate = currentDate,
                lastSessionNumber = appSessions,
                placements = event.properties.placementId?.let { listOf(it) } ?: listOf()
            )
        }

        /**
         * firstDisplayDate is kept from the existing entity. For example, a displayCount of 3
         * becomes 4.
         */
        internal fun updatedCampaignEntityFromEvent(campaign: PLYCampaignEntity, event: PLYEvent, currentDate: String, appSessions: Int): PLYCampaignEntity {
            val newDisplayCount = campaign.displayCount + 1

            val newPlacements = event.properties.placementId?.let { placementId ->

                val placementToAdd: String? = if (campaign.placements.contains(placementId)) null else placementId
                placementToAdd?. let {
                    campaign.placements + it
                }?: run {
                    campaign.placements
                }

            } ?: run {
                campaign.placements
            }

            return campaign.copy(
                displayCount = newDisplayCount,
                lastDisplayDate = currentDate,
                lastSessionNumber = appSessions,
                placements = newPlacements
            )
        }
    }
}
