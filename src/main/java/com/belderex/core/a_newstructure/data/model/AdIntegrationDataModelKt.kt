/*
 * Turns the decoded ad integration model into its domain model. Scalar fields pass through the
 * asNonNull helpers. The lists, maxWait and adReference are copied across as nullable values.
 */
@file:JvmName("AdIntegrationDataModelKt")

package com.belderex.core.a_newstructure.data.model

import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.asNonNullBoolean
import com.belderex.core.asNonNullInt
import com.belderex.core.asNonNullString

/**
 * The receiver may be null: every this? read then gives null, and the result is a domain model
 * built only from what the helpers and converters return for null.
 */
fun AdIntegrationDataModel?.toAdIntegrationDomainModel(): AdIntegrationDomainModel {
    // adTag is converted even when absent because its converter takes a nullable receiver, while
    // blacklistAppInstalled uses ?. and so stays null when missing.
    return AdIntegrationDomainModel(
        adTag = this?.adTag.toAdTagDomainModel(),
        baseUrl = this?.baseURL.asNonNullString(),
        displayOrder = this?.displayOrder.asNonNullInt(),
        globalAdBookingId = this?.globalAdBookingId.asNonNullInt(),
        id = this?.id.asNonNullInt(),
        placementIds = this?.placementIds.toPlacementIdsDomainModel(),
        type = this?.type.asNonNullString(),
        loadIfNotPreloaded = this?.loadIfNotPreloaded.asNonNullBoolean(),
        whitelistApps = this?.whitelistApp,
        whitelistCountries = this?.whitelistCountries,
        deviceTypes = this?.deviceTypes,
        blacklistApps = this?.blacklistApp,
        blacklistCountries = this?.blacklistCountries,
        blacklistAppInstalled = this?.blacklistAppInstalled?.toBlacklistAppIdDomainModel(),
        maxWait = this?.maxWait,
        adReference = this?.adReference
    )
}
