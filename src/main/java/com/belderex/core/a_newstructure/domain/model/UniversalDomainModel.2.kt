package com.belderex.core.a_newstructure.domain.model

/**
 * Sealed, so a `when` over it can be exhaustive without an else branch; adding a subtype breaks
 * such expressions until they handle it.
 */
sealed interface UniversalDomainModel {
    /**
     * Both shown models default this to null, so consumers must handle items without one.
     */
    val uid: String?

    data class DatePager(
        val rangeFuture: Int,
        val rangePast: Int,
        val showCalendar: Boolean,
        override val uid: String? = null,
    ) : UniversalDomainModel

    /**
     * showForAdFreeUsers defaults to false, so ad-free users get this ad only when it is set
     * explicitly.
     */
    data class ContentAd(
        val adIntegrations: List<AdIntegrationDomainModel>,
        val deviceTypes: List<Int>?,
        val height: Int,
        val hookOrigin: String,
        val id: Int,
        val key: String,
        val marginBottom: Int,
        val marginTop: Int,
        val minKeepAliveSeconds: Int,
        val reloadOnManualRefresh: Boolean,
        val reloadOnAutoRefresh: Boolean,
        val type: String,
        val width: Int,
        val whitelistApps: List<String>?,
        val blacklistApps: List<String>?,
        val whitelistCountries: List<String>?,
        val blacklistCountries: List<String>?,
        val adKey: String = "",
        val format: String,
        val hideEmpty: Boolean,
        override val uid: String? = null,
        val contentType: ContentAdType = ContentAdType.DEFAULT,
        val showForAdFreeUsers: Boolean = false,
    ) : UniversalDomainModel
}
