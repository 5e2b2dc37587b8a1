/*
 * Maps a possibly null ad tag into its domain model, turning each missing value into a non-null
 * one through the helpers.
 */
@file:JvmName("AdTagDataModelKt")

package com.belderex.core.a_newstructure.data.model

import com.belderex.core.a_newstructure.domain.model.AdTagDomainModel
import com.belderex.core.asNonNullInt
import com.belderex.core.asNonNullString

/**
 * A null receiver still produces a domain object, so callers can pass an absent tag without a
 * check.
 */
fun AdTagDataModel?.toAdTagDomainModel(): AdTagDomainModel {
    return AdTagDomainModel(
        adReference = this?.adReference.asNonNullString(),
        id = this?.id.asNonNullInt(),
        script = this?.script.asNonNullString()
    )
}
