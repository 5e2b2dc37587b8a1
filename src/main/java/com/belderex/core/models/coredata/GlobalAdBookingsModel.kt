package com.belderex.core.models.coredata

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class GlobalAdBookingsModel (
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("created_at")
        val createdAt: String? = null,

        @SerializedName("updated_at")
        val updatedAt: String? = null,

        @SerializedName("key")
        val key: String? = null,

        @SerializedName("from")
        val from: String? = null,

        @SerializedName("to")
        val to: String? = null,

        @SerializedName("entity_id")
        val entityId: Int? = null,

        @SerializedName("entity_id_type")
        val entityIdType: String? = null,

        @SerializedName("device_types")
        val deviceTypes: List<Int>? = null,

        @SerializedName("whitelist_countries")
        val whitelistCountries: List<String>? = null,

        @SerializedName("whitelist_apps")
        val whitelistApps: List<String>? = null,

        @SerializedName("blacklist_countries")
        val blacklistCountries: List<String>? = null,

        @SerializedName("blacklist_apps")
        val blacklistApps: List<String>? = null,

        @SerializedName("allow_interstitials")
        val allowInterstitials: Boolean? = null,

        @SerializedName("allow_banners")
        val allowBanners: Boolean? = null,

        @SerializedName("allow_content_ads")
        val allowContentAds: Boolean? = null,

        @SerializedName("allow_native_ads")
        val allowNativeAds: Boolean? = null,

        @SerializedName("script_fallback")
        val scriptFallback: String? = null,

        @SerializedName("global_ads")
        val globalAds: List<GlobalAdModel>? = null
) {
    // The quoted 'Z' is matched as literal text, so no offset is read and the time is taken as
    // UTC. Text in another shape throws IllegalArgumentException, and the pattern is
    // rebuilt on every access.
    val fromDateTime: DateTime
        get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZoneUTC().parseDateTime(from)

    // Parsed the same way as fromDateTime, including the literal 'Z' and the exception on any other
    // shape.
    val toDateTime: DateTime
        get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZoneUTC().parseDateTime(to)
}
