/*
 * Maps the ad configuration models onto domain models. A content ad maps each of its integrations,
 * and each integration maps its nested ad tag, placement ids and blacklist ids. Missing numbers
 * and flags become -1, 0 or false. Nullable strings go through stringOrEmpty.
 */
package com.belderex.core.models

import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.AdTagDomainModel
import com.belderex.core.a_newstructure.domain.model.BlacklistAppIdDomainModel
import com.belderex.core.a_newstructure.domain.model.PlacementIdsDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.listOrEmpty
import com.belderex.core.stringOrEmpty

fun AdIntegration.toAdIntegrationDomainModel(): AdIntegrationDomainModel {
    // The fourth argument is always -1. A missing adTag or placementIds is replaced by a
    // placeholder model, but a missing blacklistAppInstalled stays null in the result.
    return AdIntegrationDomainModel(
        adTag?.toAdTagDomainModel() ?: AdTagDomainModel("", -1, ""),
        deviceTypes,
        baseUrl.stringOrEmpty(),
        -1,
        globalAdBookingId ?: -1,
        id,
        placementIds?.toPlacementIdsDomainModel() ?: PlacementIdsDomainModel("", ""),
        type,
        whitelistFlavors,
        blacklistFlavors,
        whitelistCountries,
        blacklistCountries,
        loadIfNotCached ?: false,
        blacklistAppInstalled?.toBlacklistAppIdDomainModel(),
        maxWait,
        adReference,
    )
}

fun AdTag.toAdTagDomainModel(): AdTagDomainModel {
    // The middle argument is always -1, whatever the source holds.
    return AdTagDomainModel(adReference.stringOrEmpty(), -1, script.stringOrEmpty())
}

fun BlacklistAppId.toBlacklistAppIdDomainModel(): BlacklistAppIdDomainModel {
    return BlacklistAppIdDomainModel(ios.stringOrEmpty(), android.stringOrEmpty())
}

fun PlacementIds.toPlacementIdsDomainModel(): PlacementIdsDomainModel {
    // The arguments go android then ios here, the reverse of the BlacklistAppId mapping above.
    return PlacementIdsDomainModel(android.stringOrEmpty(), ios.stringOrEmpty())
}

/**
 * uid defaults to null and is passed last. Several slots get fixed placeholder values, and a null
 * adIntegrations list is passed through listOrEmpty.
 */
fun CyreZaContentAd.toUniversalDomainModel(uid: String? = null): UniversalDomainModel.ContentAd {
    return UniversalDomainModel.ContentAd(
        adIntegrations?.map { it.toAdIntegrationDomainModel() }.listOrEmpty(),
        deviceTypes, height, "", -1, "", marginBottom ?: 0,
        marginTop ?: 0, minKeepAliveSeconds ?: 0,
        reloadOnManualRefresh ?: false, reloadOnAutoRefresh ?: false,
        type, width, whitelistFlavors, blacklistFlavors, whitelistCountries, blacklistCountries, "",
        format.stringOrEmpty(), hideEmpty ?: false, uid
    )
}
