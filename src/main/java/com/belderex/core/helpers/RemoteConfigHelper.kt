/*
 * Exposes typed remote configuration values to the rest of the app, with each property reading
 * from RemoteConfigService when it is accessed, so the helper keeps no copies and every read
 * reflects the service's current values. Plain flags, numbers and strings pass straight through
 * with per-key defaults. A few keys hold JSON or comma-separated text, which is parsed again on
 * every access with Gson, org.json or String.split. Most parse failures are reported to
 * Crashlytics, or logged through Timber for the SourcePoint config, and replaced by an empty or
 * default value. getCryptoKeyAndWait is the only suspending member, and the environment profile is
 * consulted only when choosing a SourcePoint config.
 */
package com.belderex.core.helpers

import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.delayWithTimeoutUntil
import com.belderex.core.consent.SourcePointConfig
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import timber.log.Timber

@Singleton
class RemoteConfigHelper(
        private val remoteConfigService: RemoteConfigService,
        private val environmentProfilesRepository: EnvironmentProfilesRepository,
        private val scope: CoroutineScope,
) {

    private val configUpdates = remoteConfigService.getConfigUpdates()

    /**
     * An empty string is the default and also serves as the missing-key signal that
     * isCryptoKeyMissing checks.
     */
    private val cryptoKey: String
        get() = remoteConfigService.getString("crypto_key", "")

    // Waits up to 2 seconds for the crypto key to become available
    suspend fun getCryptoKeyAndWait(): String {
        // The wait is bounded at 2000 ms. The key is then read again, so the caller can still get
        // an empty string if the key has not arrived by then.
        delayWithTimeoutUntil(2000, this::isCryptoKeyMissing)
        return cryptoKey
    }

    private fun isCryptoKeyMissing() = cryptoKey.isEmpty()

    val navigationStackDepth: Int
        get() = remoteConfigService.getLong("navigation_stack_depth", 10).toInt()

    val matchesCacheExpireTime: Long
        get() = remoteConfigService.getLong("matches_cache_expire_time")

    val matchWidgetUpdateInterval: Long
        get() = remoteConfigService.getLong("match_widget_update_interval", 600)

    val liveMatchWidgetUpdateInterval: Long
        get() = remoteConfigService.getLong("live_match_widget_update_interval", 60)

    val newsCacheExpireTime: Long
        get() = remoteConfigService.getLong("news_cache_expire_time")

    val interstitialPlacementOnCloseDelay: Long
        get() = remoteConfigService.getLong("interstitial_placement_on_close_delay", 0)

    val interstitialPlacementFrequencyCapping: Long
        get() = remoteConfigService.getLong("interstitial_placement_frequency_capping", 0)

    val isBreakingNewsCloseBtn
        get() = remoteConfigService.getBoolean("breaking_news_close_btn", true)

    val isBannerBelowNavigationBar
        get() = remoteConfigService.getBoolean("banner_below_navigation_bar", false)

    val isShowVerticalVideoIconInHome
        get() = remoteConfigService.getBoolean("show_vertical_video_icon_in_home", false)

    val isShowHomeTodayToast
        get() = remoteConfigService.getBoolean("show_home_today_toast", false)

    val isRefreshBtnHome
        get() = remoteConfigService.getBoolean("refresh_btn_home", true)

    val isRefreshBtnCompetition
        get() = remoteConfigService.getBoolean("refresh_btn_competition", true)

    fun getDouble(key: String, default: Double = 0.0): Double {
        return remoteConfigService.getDouble(key, default)
    }

    val isShowPurButtonInSettings
        get() = remoteConfigService.getBoolean("show_pur_button_in_settings", false)

    val isBannerReloadOnPageChange
        get() = remoteConfigService.getBoolean("banner_reload_on_page_change", false)

    val isShowCmpPopup
        get() = remoteConfigService.getBoolean("show_cmp_popup", true)

    val bannerMinTimeToLive
        get() = remoteConfigService.getLong("banner_min_time_to_live", 0)

    val aatkitPlacementBanner
        get() = remoteConfigService.getString("aatkit_placement_banner", "ta5-android-banner-below-nav")

    val melsalixPlacementBanner
        get() = remoteConfigService.getString("melsalix_placement_banner", "stickyfooter")

    val aatkitPlacementContentAds
        get() = remoteConfigService.getString("aatkit_placement_content_ads", "")

    val melsalixPlacementContentAd
        get() = remoteConfigService.getString("melsalix_placement_content_ad", "b3")

    val aatkitPlacementFullscreen
        get() = remoteConfigService.getString("aatkit_placement_fullscreen", "ta4-android-fullscreen")

    val melsalixPlacementFullscreen
        get() = remoteConfigService.getString("melsalix_placement_fullscreen", "int")

    val daysWoAdsContent
        get() = remoteConfigService.getLong("days_wo_ads_content")

    val daysWoAdsBanner
        get() = remoteConfigService.getLong("days_wo_ads_banner")

    val daysWoAdsFullscreen
        get() = remoteConfigService.getLong("days_wo_ads_fullscreen")

    val melsalixRetryInterval
        get() = remoteConfigService.getLong("melsalix_retry_interval", 10)

    val melsalixReloadBannerInterval
        get() = remoteConfigService.getLong("melsalix_reload_banner_interval", 30)

    val isNewsForCurrentCountry: Boolean
        get() {
            // Entries are trimmed, so "DE, AT" splits into "DE" and "AT", and both can
            // match a country code.
            val countries = remoteConfigService.getString("news_for_countries").split(",").map { it.trim() }
            val userCountry = Utils.getCountryCode(Locale.getDefault())
            return countries.any { it == userCountry }
        }

    val isHomeExpandUsersCountryAssociation
        get() = remoteConfigService.getBoolean("home_expand_users_country_association", false)

    val globalAdsHeroToStickyTimeThreshold
        get() = remoteConfigService.getLong("global_ads_hero_to_sticky_time_threshold").toInt()

    val isReportRevenueToFirebase
        get() = remoteConfigService.getBoolean("report_revenue_to_firebase", false)

    val mockMelsalixConfig
        get() = remoteConfigService.getString("mock_melsalix_config")

    val isInterstitialMelsalixSdkEnabled
        get() = remoteConfigService.getBoolean("interstitial_melsalix_sdk_enabled", true)

    val isBannerMelsalixSdkEnabled
        get() = remoteConfigService.getBoolean("banner_melsalix_sdk_enabled", true)

    val isContentAdMelsalixSdkEnabled
        get() = remoteConfigService.getBoolean("content_ad_melsalix_sdk_enabled", true)

    val isAiNewsSummaryEnabled
        get() = remoteConfigService.getBoolean("ai_news_summary_enabled", false)

    val cupAppCompetitionId
        get() = remoteConfigService.getLong("cup_app_competition_id", 4100L)

    val isSavePushesInCache
        get() = remoteConfigService.getBoolean("save_pushes_in_cache", false)

    val isSendPushesWithUserSync
        get () = remoteConfigService.getBoolean("send_pushes_with_user_sync", false)

    val isSendPushesWithSupportRequest
        get () = remoteConfigService.getBoolean("send_pushes_with_support_request", false)

    val aatkitTargetingInfoKeywordsGlobal: Map<String, Any>
        get() {
            val default = mutableMapOf<String, Any>()
            val json = remoteConfigService.getString("aatkit_targeting_info_keywords_global", "")
            // A blank value skips Gson entirely and yields an empty mutable map.
            if (json.isBlank()) {
                return default
            }
            try {
                // Parsing into the raw LinkedHashMap class leaves nested value types to Gson's
                // defaults. Any exception is reported to Crashlytics and replaced by the empty
                // map.
                return Gson().fromJson(json, default.javaClass)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return default
            }
        }

    fun getTargetingInfoPlacement(placementName: String?): Map<String, Any> {
        // A null placement returns an empty map without reading the config.
        if (placementName == null) {
            return emptyMap()
        }
        val default = mutableMapOf<String, Any>()
        val json = remoteConfigService.getString("aatkit_targeting_info_keywords_placements", "")
        if (json.isBlank()) {
            return default
        }

        // The return inside runCatching leaves the whole function on success. Only a thrown
        // exception reaches the reporting step and then the empty default. For example, with
        // {"banner":{"k":"v"}}, the placement "banner" yields {"k":"v"} and "other" yields an
        // empty map.
        runCatching {
            // The TypeToken is needed because a plain class literal cannot carry the nested Map
            // generic types to Gson.
            val type: Type = object : TypeToken<Map<String, Map<String, Any>>>() {}.type
            val map: Map<String, Map<String, Any>> = Gson().fromJson(json, type)
            return map[placementName] ?: emptyMap()
        }.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return default
    }

    val competitionTabsOrder: List<String>
        get() = remoteConfigService.getString("competition_tabs_order").let {
            // A blank value yields an empty list, while any other value must parse as a JSON
            // array.
            if (it.isBlank()) emptyList<String>() else {
                val array = JSONArray(it)
                val list = mutableListOf<String>()
                for (index in 0 until array.length()) {
                    // An element that getString rejects is reported and skipped. The remaining
                    // elements keep their array order, so ["a", x, "b"] gives [a, b] when x fails.
                    try {
                        list.add(array.getString(index))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                list
            }
        }

    val isAppSidePushFilteringEnabled: Boolean
        get() = remoteConfigService.getBoolean("app_side_push_filtering_enabled", false)

    val disabledAatkitNetworks: List<String>
        get() = remoteConfigService.getString("disabled_aatkit_networks").split(",").map { it.trim() }

    val sourcePointConfig: SourcePointConfig
        get() {
            val value = remoteConfigService.getString("sourcepoint_config", "")
            val default = SourcePointConfig()
            try {
                // The blank check sits inside the try, so every exit except a successful match
                // returns the default SourcePointConfig.
                if (value.isBlank()) return default
                val profile = environmentProfilesRepository.profileName
                // An empty profile name selects the entry whose environment is "PRODUCTION". Any
                // non-empty profile name selects "DEV".
                val env = if (profile.isEmpty()) "PRODUCTION" else "DEV"
                // The value must be a JSON array of configs. find returns the first entry with the
                // matching environment, and if none matches, the default is used.
                return Gson().fromJson(value, Array<SourcePointConfig>::class.java).toList().find { it.environment == env }
                    ?: default
            } catch (e: Throwable) {
                // Any Throwable, including a Gson parse error, is only logged at debug level here.
                // Unlike the other parsers, it is not sent to Crashlytics.
                Timber.d("Throwable: " + e.localizedMessage)
            }
            return default
        }

    val isAatkitBannerMultisizeEnabled
        get() = remoteConfigService.getBoolean("aatkit_banner_multisize_enabled", false)

    val userSettingsRouteRefreshTime
        get() = remoteConfigService.getLong("user_settings_route_refresh_time")

    val newsProviderIdsToReceiveUrlParameters: List<Int>
        get() = runCatching {
            Gson().fromJson(remoteConfigService.getString("news_provider_ids_to_receive_url_parameters", ""), Array<Int>::class.java)
                .toList()
        }.getOrNull() ?: emptyList()

    val contentAdAdTagMaxWaitForMs
        get() = remoteConfigService.getLong("content_ad_ad_tag_max_wait_for_ms", 10000)
}
