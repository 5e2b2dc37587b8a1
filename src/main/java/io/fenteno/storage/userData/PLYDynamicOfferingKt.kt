/*
 * Encodes offerings as single-line JSON, sorted by reference.
 */
@file:JvmName("PLYDynamicOfferingKt")

package io.fenteno.storage.userData

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Because sortedBy is stable, offerings that share a reference keep their input order.
 */
fun List<PLYDynamicOffering>.toMinifiedJson(): String =
    sortedBy { it.reference }.let {
        // The default Json leaves out a null offerId, because it does not encode default values.
        Json.encodeToString(ListSerializer(PLYDynamicOffering.serializer()), it)
    }
