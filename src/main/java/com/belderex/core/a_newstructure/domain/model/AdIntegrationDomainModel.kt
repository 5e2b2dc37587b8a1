/*
 * Plain domain-layer holder for one ad integration's settings: its ad tag, placement ids, app and
 * country filter lists, and loading limits.
 */
package com.belderex.core.a_newstructure.domain.model

/**
 * The nullable lists and fields can be null, unlike the tag, placement ids and base url.
 */
data class AdIntegrationDomainModel(
    val adTag: AdTagDomainModel,
    val deviceTypes: List<Int>?,
    val baseUrl: String,
    val displayOrder: Int,
    val globalAdBookingId: Int,
    val id: Int,
    val placementIds: PlacementIdsDomainModel,
    val type: String,
    val whitelistApps: List<String>?,
    val blacklistApps: List<String>?,
    val whitelistCountries: List<String>?,
    val blacklistCountries: List<String>?,
    val loadIfNotPreloaded: Boolean,
    val blacklistAppInstalled: BlacklistAppIdDomainModel?,
    val maxWait: Long?,
    val adReference: String?,
)
