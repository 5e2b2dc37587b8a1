/*
 * Keeps a serializable record of one A/B test assignment per internal test id and merges incoming
 * events into a list of such records, keyed on the event's internal test id.
 */
package io.fenteno.storage.userData

import io.fenteno.ext.PLYEvent
import kotlinx.serialization.Serializable

@Serializable
data class PLYABTestEntity(
    val vendorId: String,
    val internalId: String,
    val variantId: String,
    val internalVariantId: String,
    val date: String
) {
    companion object {
        // Replaces the entry with the event's A/B test id by an updated copy, or appends a new entry.
        internal fun List<PLYABTestEntity>.updateABTest(event: PLYEvent, currentDate: String): List<PLYABTestEntity> {
            // A null internalAbTestId never equals the non-null internalId, so such events always
            // go to the append branch.
            val abTest = firstOrNull { it.internalId == event.properties.internalAbTestId }
            return if (abTest != null) {
                // Drops every entry with that id, then re-adds a copy of the first one at the end,
                // keeping its vendorId.
                filterNot {
                    it.internalId == event.properties.internalAbTestId
                } + abTest.copy(
                    variantId = event.properties.abTestVariantId ?: "",
                    internalVariantId = event.properties.internalAbTestVariantId ?: "",
                    date = currentDate
                )
            } else {
                // Missing event properties become empty strings.
                this + PLYABTestEntity(
                    vendorId = event.properties.abTestId ?: "",
                    internalId = event.properties.internalAbTestId ?: "",
                    variantId = event.properties.abTestVariantId ?: "",
                    internalVariantId = event.properties.internalAbTestVariantId ?: "",
                    date = currentDate
                )
            }
        }
    }
}
