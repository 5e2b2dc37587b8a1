package com.belderex.core.consent

import com.google.gson.annotations.SerializedName

/**
 * Represents the SourcePoint Consent Management configuration.
 *
 * Provides the identifiers and settings used for the SourcePoint Consent Management SDK.
 */
data class SourcePointConfig(
    @SerializedName("account_id")
    val accountId: Int = -1,
    @SerializedName("property_id")
    val propertyId: Int = -1,
    @SerializedName("property_name")
    val propertyName: String = "",
    @SerializedName("privacy_manager_id_pure")
    val privacyManagerIdForPure: String = "",
    @SerializedName("privacy_manager_id_premium")
    val privacyManagerIdForPremium: String = "",
    @SerializedName("pure_action")
    val pureAction: String = "",
    @SerializedName("env")
    val environment: String = ""
)
