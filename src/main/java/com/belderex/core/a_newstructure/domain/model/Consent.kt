/*
 * Stores consent choices as flags and derives four combined signals from the purpose flags,
 * computed once when the object is built.
 */
package com.belderex.core.a_newstructure.domain.model

data class Consent(
    val isRejectAllConsent: Boolean = false,
    val isAcceptAllConsent: Boolean = false,
    val isDefaultConsent: Boolean = false,

    val doesGdprApplies: Boolean = true,

    val isStoreOrAccessInformationOnDeviceEnabled: Boolean = false,
    val isMeasureAdPerformanceEnabled: Boolean = false,
    val isMeasureContentPerformanceEnabled: Boolean = false,
    val isCreatePersonalizedAdsEnabled: Boolean = false,
    val isSelectPersonalizedAdsEnabled: Boolean = false
) {
    val isAdStorageEnabled = isStoreOrAccessInformationOnDeviceEnabled
    /**
     * True only when both device access and ad measurement are granted; device access alone yields
     * false.
     */
    val isAdUserDataEnabled =
        isStoreOrAccessInformationOnDeviceEnabled && isMeasureAdPerformanceEnabled
    /**
     * Needs both personalized-ad purposes.
     */
    val isAdPersonalizationEnabled = isCreatePersonalizedAdsEnabled && isSelectPersonalizedAdsEnabled

    val isAnalyticsStorageEnabled = isMeasureContentPerformanceEnabled
}
