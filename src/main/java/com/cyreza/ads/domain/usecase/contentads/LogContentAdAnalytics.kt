/*
 * Logs one analytics event for one integration of a content ad, using only values fixed at
 * construction, so each call logs the same event again. The format gets a "global_" prefix when
 * the integration has a booking id other than -1. Only impressions carry revenue, taken from a CPM
 * looked up by event name. A blank ad reference falls back to the integration type.
 */
package com.cyreza.ads.domain.usecase.contentads

import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.analytics.CyreZaAnalytics

class LogContentAdAnalytics(
    private val model: AdIntegrationDomainModel,
    private val ad: UniversalDomainModel.ContentAd,
    private val eventType: String,
    private val showContentAdUseCase: ShowContentAdUseCase,
    private val adSource: String,
    private val adPage: String,
) {
    operator fun invoke() {
        val analytics: CyreZaAnalytics = showContentAdUseCase.getAnalytics()
        // Falls back to the ad size when no format is given
        val adFormat = buildString {
            // E.g. booking id 5 with a blank format and a 300x250 ad gives "global_300x250".
            if (model.globalAdBookingId != -1) append("global_")
            append(ad.format.ifBlank { "${ad.width}x${ad.height}" })
        }
        // Only the exact string "impression" gets a revenue value; every other event type takes
        // the else branch.
        if (eventType == "impression") {
            // The outbrain-feed check runs first, so an outbrain-feed integration with a global
            // booking still uses the recommendation CPM.
            val cpmEvent = if (model.adTag.adReference == "outbrain-feed") {
                "adjust_cpm_ad_recommendation_viewed"
            } else if (model.globalAdBookingId != -1) {
                "adjust_cpm_ad_global_viewed"
            } else {
                "adjust_cpm_ad_content_viewed"
            }
            val cpm = analytics.getCpm(cpmEvent)
            analytics.logAdEvent(
                eventType = "impression",
                format = adFormat,
                adReference = model.adTag.adReference.ifBlank { model.type },
                revenue = cpm,
                adProviderName = adSource,
                trigger = adPage
            )
        } else {
            analytics.logAdEvent(
                eventType = eventType,
                format = adFormat,
                adReference = model.adTag.adReference.ifBlank { model.type },
                adProviderName = adSource,
                trigger = adPage
            )
        }
    }
}
