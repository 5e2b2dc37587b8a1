// Stand-in for the Sourcepoint consent library (com.sourcepoint.cmplibrary), which no registry serves: called members only.
// It asks for GDPR consent with a plain accept/reject view and stores the answer the way a CMP does (IABTCF_* preferences).
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.exception.CampaignType

data class GranularStatus(
    val defaultConsent: Boolean? = null,
    val purposeConsent: String? = null,
    val vendorConsent: String? = null,
    val purposeLegInt: String? = null,
    val vendorLegInt: String? = null,
    val previousOptInAll: Boolean? = null,
)

data class ConsentStatus(
    val consentedAll: Boolean? = null,
    val consentedToAny: Boolean? = null,
    val rejectedAny: Boolean? = null,
    val rejectedLI: Boolean? = null,
    val hasConsentData: Boolean? = null,
    val vendorListAdditions: Boolean? = null,
    val legalBasisChanges: Boolean? = null,
    val granularStatus: GranularStatus? = null,
)

data class GDPRPurposeGrants(val granted: Boolean = false, val purposeGrants: Map<String, Boolean> = emptyMap())

data class GDPRConsent(
    val uuid: String? = null,
    val euconsent: String = "",
    val applies: Boolean = true,
    val tcData: Map<String, Any?> = emptyMap(),
    val grants: Map<String, GDPRPurposeGrants> = emptyMap(),
    val consentStatus: ConsentStatus? = null,
)

data class SPGDPR(val consent: GDPRConsent)

data class SPConsents(val gdpr: SPGDPR? = null)

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageLanguage: com.sourcepoint.cmplibrary.model.MessageLanguage,
    val messageTimeout: Long,
    val campaigns: List<Pair<CampaignType, List<Pair<String, String>>>>,
)
