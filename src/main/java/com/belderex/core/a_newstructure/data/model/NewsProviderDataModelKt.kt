/*
 * Maps a NewsProviderDataModel to a NewsProviderDomainModel, one field to the field of the same
 * name.
 */
package com.belderex.core.a_newstructure.data.model

import com.belderex.core.safeBoolean
import com.belderex.core.safeInt
import com.belderex.core.safeString
import com.belderex.core.a_newstructure.domain.model.NewsProviderDomainModel

/**
 * The receiver is nullable, so a null model still yields a domain model: every this?. read gives
 * null, and each value is whatever safeInt, safeBoolean or safeString returns for null.
 */
fun NewsProviderDataModel?.toDomainModel(): NewsProviderDomainModel {
    // Named arguments tie each value to its parameter by name rather than by position.
    return NewsProviderDomainModel(
        detailsType = this?.detailsType.safeInt(),
        id = this?.id.safeInt(),
        isDefaultVisible = this?.isDefaultVisible.safeBoolean(),
        isEnabled = this?.isEnabled.safeBoolean(),
        providerColor = this?.providerColor.safeString(),
        brandColor = this?.brandColor.safeString(),
        providerIconInvertedURL = this?.providerIconInvertedURL.safeString(),
        providerIconURL = this?.providerIconURL.safeString(),
        providerIconURLOld = this?.providerIconURLOld.safeString(),
        providerName = this?.providerName.safeString(),
        providerPremiumIconInvertedURL = this?.providerPremiumIconInvertedURL.safeString(),
        providerPremiumIconURL = this?.providerPremiumIconURL.safeString(),
        providerURL = this?.providerURL.safeString(),
    )
}
