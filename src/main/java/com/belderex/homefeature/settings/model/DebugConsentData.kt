/*
 * Holds a flat snapshot of subscription flags and consent values for debug use. Five booleans are
 * always present. The other consent fields are nullable booleans or strings, so a snapshot can
 * also carry values that were not available.
 */
package com.belderex.homefeature.settings.model

/**
 * As a data class, two snapshots with equal fields compare equal, and copy() can change single
 * fields.
 */
data class DebugConsentData(
    val isActivePremium: Boolean,
    val isActivePure: Boolean,
    val isAcceptAllConsent: Boolean,
    val isRejectAllConsent: Boolean,

    val defaultConsent: Boolean?,
    val consentedAll: Boolean?,
    val consentedToAny: Boolean?,
    val rejectedLI: Boolean?,
    val rejectedAny: Boolean?,
    val applies: Boolean?,
    val hasConsentData: Boolean?,
    val vendorListAdditions: Boolean?,
    val legalBasisChanges: Boolean?,

    val purposeConsent: String?,
    val vendorConsent: String?,
    val purposeLegInt: String?,
    val vendorLegInt: String?,
    val previousOptInAll: String?,
    val tcfString: String?,
    val consentUUID: String?,
    val vendorConsents: String?,
    val vendorLegitimateInterests: String?,
    val publisherConsent: String?,
    val publisherLegitimateInterests: String?,

    val purposeConsents: String?,

    val purposeLegitimateInterests: String?,
    val nonPersonalizedAds: String?,
    val consentSettings: String?,

    val isAdjustOn: Boolean
)
