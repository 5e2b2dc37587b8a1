/*
 * Maps nullable data models to domain models. Placement ids accept a null receiver, blacklist ids
 * need a non-null receiver, and a video maps null to null.
 */
package com.belderex.core.a_newstructure.data.model

import com.belderex.core.a_newstructure.domain.model.BlacklistAppIdDomainModel
import com.belderex.core.a_newstructure.domain.model.PlacementIdsDomainModel
import com.belderex.core.a_newstructure.domain.model.VideoDomainModel

/**
 * Missing ids become "".
 */
fun PlacementIdsDataModel?.toPlacementIdsDomainModel() = PlacementIdsDomainModel(
    android = this?.android.orEmpty(),
    ios = this?.ios.orEmpty(),
)

/**
 * The ad mapper calls this through ?., so a missing blacklist stays null while a present one turns
 * its missing ids into "".
 */
fun BlacklistAppIdDataModel.toBlacklistAppIdDomainModel() = BlacklistAppIdDomainModel(
    ios = ios.orEmpty(),
    android = android.orEmpty(),
)

/**
 * No video gives null; missing durations become 0.
 */
fun VideoDataModel?.asDomain(): VideoDomainModel? = this?.let {
    // Both durations default to 0; for example, a null autoPlayDuration gives 0, while the URLs
    // and isDiscover pass through as they are.
    VideoDomainModel(
        durationSeconds = durationSeconds ?: 0,
        autoPlayDuration = autoPlayDuration ?: 0,
        videoUrl = videoUrl,
        videoThumbnailUrl = videoThumbnailUrl,
        isDiscover = isDiscover,
    )
}
