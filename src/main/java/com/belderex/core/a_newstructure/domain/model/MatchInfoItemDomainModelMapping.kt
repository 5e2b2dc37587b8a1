/*
 * Converts a MatchInfoItemDataModel into its domain model field by field, keeping no state.
 * JvmName names the Java facade class MatchInfoItemDomainModelKt, and Java code calls asDomain
 * statically on that class.
 */
@file:JvmName("MatchInfoItemDomainModelKt")

package com.belderex.core.a_newstructure.domain.model

import com.belderex.core.booleanOrFalse
import com.belderex.core.intOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.a_newstructure.data.model.match.MatchInfoItemDataModel

/**
 * Tracking URLs, countries, apps and both kick-off times pass through unchanged and may stay null;
 * every other field gets a helper call or a default.
 */
fun MatchInfoItemDataModel.asDomain() = MatchInfoItemDomainModel(
    infoType = this.infoType.stringOrEmpty(),
    icon = this.icon.stringOrEmpty(),
    title = this.title.stringOrEmpty(),
    subtitle = this.subtitle.stringOrEmpty(),
    iconUrl = this.iconUrl.stringOrEmpty(),
    ctaTitle = this.ctaTitle.stringOrEmpty(),
    ctaColor = this.ctaColor ?: "#000000",
    ctaUrl = this.ctaUrl.stringOrEmpty(),
    internalTrackingUrl = this.internalTrackingUrl,
    externalTrackingUrl = this.externalTrackingUrl,
    countries = this.countries,
    apps = this.apps,
    sponsored = this.sponsored.booleanOrFalse(),
    showOnlyAdFree = this.showOnlyAdFree.booleanOrFalse(),
    adReference = this.adReference.stringOrEmpty(),
    kickOff = this.kickOff,
    kickOffOriginal = this.kickOffOriginal,
    status = this.status.intOrNegativeOne(),
    attendance = this.attendance.intOrNegativeOne(),
    capacity = this.capacity.intOrNegativeOne(),
)
