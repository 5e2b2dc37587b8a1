/*
 * Converts the ad integration data model to its domain form, reusing the placement and blacklist
 * mappers from DataModelMappers. The tag and placement ids map from nullable receivers and so
 * always yield a domain object. blacklistAppInstalled is mapped only when present.
 */
package com.belderex.core.a_newstructure.data.model.ads

import com.belderex.core.a_newstructure.data.model.toBlacklistAppIdDomainModel
import com.belderex.core.a_newstructure.data.model.toPlacementIdsDomainModel
import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.AdTagDomainModel
import com.belderex.core.asNonNullBoolean
import com.belderex.core.asNonNullInt
import com.belderex.core.asNonNullString

/**
 * Missing numbers become 0, texts "" and flags false; the lists, maxWait and adReference stay null
 * when absent.
 */
fun AdIntegrationDataModel.asDomain() = AdIntegrationDomainModel(
    adTag = adTag.asDomain(),
    deviceTypes = deviceTypes,
    baseUrl = baseURL.asNonNullString(),
    displayOrder = displayOrder.asNonNullInt(),
    globalAdBookingId = globalAdBookingId.asNonNullInt(),
    id = id.asNonNullInt(),
    placementIds = placementIds.toPlacementIdsDomainModel(),
    type = type.asNonNullString(),
    whitelistApps = whitelistApp,
    blacklistApps = blacklistApp,
    whitelistCountries = whitelistCountries,
    blacklistCountries = blacklistCountries,
    loadIfNotPreloaded = loadIfNotPreloaded.asNonNullBoolean(),
    blacklistAppInstalled = blacklistAppInstalled?.toBlacklistAppIdDomainModel(),
    maxWait = maxWait,
    adReference = adReference,
)

/**
 * A null receiver still builds a tag from the helpers' defaults, so adTag in the integration model
 * is never null.
 */
fun AdTagDataModel?.asDomain() = AdTagDomainModel(
    adReference = this?.adReference.asNonNullString(),
    id = this?.id.asNonNullInt(),
    script = this?.script.asNonNullString(),
)
