/*
 * Converts the nullable JSON data model into the domain model field by field; JvmName fixes the
 * class that Java callers use, as NewsProviderDataModelKt.asDomain(model).
 */
@file:JvmName("NewsProviderDataModelKt")

package com.belderex.core.a_newstructure.data.model.news

import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.domain.model.NewsProviderDomainModel

/**
 * Safe calls let this run on a null receiver, where every this?. yields null; each value, null or
 * not, then passes through the int, boolean or string helper that matches its type.
 */
fun NewsProviderDataModel?.asDomain() = NewsProviderDomainModel(
    detailsType = this?.detailsType.intOrNegativeOne(),
    id = this?.id.intOrNegativeOne(),
    isDefaultVisible = this?.isDefaultVisible.booleanOrFalse(),
    isEnabled = this?.isEnabled.booleanOrFalse(),
    providerColor = this?.providerColor.stringOrEmpty(),
    brandColor = this?.brandColor.stringOrEmpty(),
    providerIconInvertedURL = this?.providerIconInvertedURL.stringOrEmpty(),
    providerIconURL = this?.providerIconURL.stringOrEmpty(),
    providerIconURLOld = this?.providerIconURLOld.stringOrEmpty(),
    providerName = this?.providerName.stringOrEmpty(),
    providerPremiumIconInvertedURL = this?.providerPremiumIconInvertedURL.stringOrEmpty(),
    providerPremiumIconURL = this?.providerPremiumIconURL.stringOrEmpty(),
    providerURL = this?.providerURL.stringOrEmpty(),
)
