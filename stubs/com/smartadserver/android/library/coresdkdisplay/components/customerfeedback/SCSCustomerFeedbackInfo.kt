// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import com.smartadserver.android.library.coresdkdisplay.util.identity.SCSIdentity

/** What a feedback report says about the ad on screen. */
data class SCSCustomerFeedbackInfo(
    val originalSiteId: Int? = null,
    val originalPageId: String? = null,
    val originalFormatId: Int? = null,
    val effectiveSiteId: Int? = null,
    val effectivePageId: String? = null,
    val effectiveFormatId: Int? = null,
    val buyId: String? = null,
    val tagId: String? = null,
    val isPrimarySdk: Boolean = true,
    val creativeId: String? = null,
    val creativeUrl: String? = null,
    val actionUrl: String? = null,
    val identity: SCSIdentity = SCSIdentity(),
    val adUnitType: String? = null,
    val adType: String? = null,
    val additionalInformation: Map<String, Any?>? = null,
)
