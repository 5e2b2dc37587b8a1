/*
 * Keeps one placement's display history as a serializable immutable record: a first event seeds
 * it, and later events yield updated copies. The seeding path counts the creating event as one
 * display with zero dismissals and wraps each present internal id in a one-element list. The
 * update path branches on the event name and never changes its input.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import io.fenteno.views.getCurrentDate
import kotlinx.serialization.Serializable

/**
 * Omitted date fields fall back to getCurrentDate() at construction time, including during
 * deserialization when the field is absent.
 */
@Serializable
data class PLYPlacementEntity(
    val vendorId: String,
    val internalId: String,
    val displayCount: Int = 0,
    val dismissCount: Int = 0,
    val lastDisplayDate: String = getCurrentDate(),
    val lastConversionDate: String? = null,
    val audiences: List<String> = emptyList(),
    val abTests: List<PLYABTestEntity> = emptyList(),
    val screens: List<String> = emptyList(),
    val campaigns: List<String> = emptyList()
) {
    companion object {
        /**
         * Missing placement ids become empty strings rather than nulls, so a built entity always
         * has non-null ids.
         */
        internal fun newPlacementEntityFromEvent(event: PLYEvent, currentDate: String) = PLYPlacementEntity(
            event.properties?.placementId ?: "",
            event.properties?.internalPlacementId ?: "",
            1, 0, currentDate, null,
            event.properties?.internalAudienceId?.let { listOf(it) } ?: emptyList(),
            event.properties?.internalAbTestId?.let {
                // Built only when internalAbTestId is present; each other missing A/B field
                // becomes an empty string.
                listOf(
                    PLYABTestEntity(
                        event.properties?.abTestId ?: "",
                        event.properties?.internalAbTestId ?: "",
                        event.properties?.abTestVariantId ?: "",
                        event.properties?.internalAbTestVariantId ?: "",
                        currentDate
                    )
                )
            } ?: emptyList(),
            event.properties?.internalPresentationId?.let { listOf(it) } ?: emptyList(),
            event.properties?.internalCampaignId?.let { listOf(it) } ?: emptyList(),
        )

        // A viewed presentation bumps the display count and records any new screen, campaign and audience;
        // a closed one bumps the dismiss count.
        internal fun updatedPlacementEntityFromEvent(placement: PLYPlacementEntity, event: PLYEvent, currentDate: String) =
            when (event.name){
                "PRESENTATION_VIEWED" -> placement.copy(
                    displayCount = placement.displayCount + 1,
                    lastDisplayDate = currentDate,
                    screens = event.properties?.internalPresentationId?.takeIf { !placement.screens.contains(it) }?.let {
                        // Appending only when takeIf passes keeps the lists free of duplicates:
                        // screens [a] with id b gives [a, b], while id a again yields null and
                        // keeps [a].
                        placement.screens + it
                    } ?: placement.screens,
                    campaigns = event.properties?.internalCampaignId?.takeIf { !placement.campaigns.contains(it) }?.let {
                        placement.campaigns + it
                    } ?: placement.campaigns,
                    audiences = event.properties?.internalAudienceId?.takeIf { !placement.audiences.contains(it) }?.let {
                        placement.audiences + it
                    } ?: placement.audiences,
                    abTests = if(event.properties?.internalAbTestId == null){
                        placement.abTests
                    }else{
                        // with brings the updateABTest extension from the PLYABTestEntity
                        // companion into scope; a null result keeps the existing list.
                        with(PLYABTestEntity) { placement.abTests.updateABTest(event, currentDate) } ?: placement.abTests
                    }
                )
                "PRESENTATION_CLOSED" -> placement.copy(
                    dismissCount = placement.dismissCount + 1
                )
                else -> placement
            }
    }
}
