/*
 * Contract with one query: whether the provider has a given tracking code.
 */
package com.belderex.core.universalist

interface UniversalListStateProvider {
    fun hasTrackingCode(trackingCode: String): Boolean
}
