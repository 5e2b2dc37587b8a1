package com.cyreza.core.universallist.old_universal_list

import android.content.Context
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.base.util.Utils
import com.belderex.core.models.CyreZaContentAd
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds
import com.cyreza.core.universallist.old_universal_list.ads.ContentAdListItem
import java.util.Locale

/**
 * UseCase to filter ad content based on device, country, flavor, installed apps and global ad booking constraints.
 */
class GetValidContentAdIfAvailableUseCase(
    private val globalAdsRepository: GlobalAdsRepository,
    private val shouldShowContentAds: ShouldShowContentAds
) {
    companion object {
        private fun getDefaultCountry(): String = Locale.getDefault().country

        private fun resolveCountry(lazyCountry: Lazy<String>): String {
            return lazyCountry.value
        }

        private fun getFlavorCode(): String = "ta".uppercase()

        private fun resolveFlavor(lazyFlavor: Lazy<String>): String {
            return lazyFlavor.value
        }
    }

    /**
     * Returns a filtered content ad if all conditions are met, or null otherwise.
     *
     * @param ad The content ad to check.
     * @param competitionId The current competition ID, or -1 if there is none.
     * @param screenName Name of the screen the ad would be shown on.
     * @param context Android context used for checking blacklisted apps.
     * @param keyPrefix Prefix of the key of the resulting list item.
     * @return [ContentAdListItem] if valid, or null if any condition fails.
     */
    fun getValidContentAd(
        ad: CyreZaContentAd?,
        competitionId: Int,
        screenName: String,
        context: Context,
        keyPrefix: String
    ): ContentAdListItem? {
        // Mutable because, under a global ad, the filter below rewrites it with a "global_"
        // prefix.
        var key = keyPrefix;

        if (ad == null) return null

        // Bail out unless content ads are enabled or a global ad exists for this screen
        val hasGlobalAd = globalAdsRepository.hasGlobalAd(screenName, competitionId)
        // Continue only if content ads are switched on or a global ad covers this screen and
        // competition.
        if (!shouldShowContentAds() && !hasGlobalAd) {
            return null
        }

        // Lazy, so the locale and flavor are read only if some list needs them, and at most once
        // per call.
        val defaultCountry = lazy { getDefaultCountry() }
        val flavorCode = lazy { getFlavorCode() }

        // Device type check
        val deviceTypes = ad.deviceTypes
        // A null list sets no limit. A non-null list must contain the value; the checks below
        // follow the same rule.
        if (deviceTypes != null && !deviceTypes.contains(1)) return null

        // Country whitelist check
        val whitelistCountries = ad.whitelistCountries
        if (whitelistCountries != null && !whitelistCountries.contains(resolveCountry(defaultCountry))) {
            return null
        }

        // Country blacklist check
        val blacklistCountries = ad.blacklistCountries
        if (blacklistCountries != null && blacklistCountries.contains(resolveCountry(defaultCountry))) {
            return null
        }

        // Flavor whitelist check
        val whitelistFlavors = ad.whitelistFlavors
        if (whitelistFlavors != null && !whitelistFlavors.contains(resolveFlavor(flavorCode))) {
            return null
        }

        // Flavor blacklist check
        val blacklistFlavors = ad.blacklistFlavors
        if (blacklistFlavors != null && blacklistFlavors.contains(resolveFlavor(flavorCode))) {
            return null
        }

        // Each integration repeats the ad-level checks on its own lists, then the installed-app
        // and booking checks. A null list gives no integrations, so the call returns null.
        val filteredAdIntegrations = ad.adIntegrations?.filter { integration ->
            if (integration.deviceTypes?.contains(1) == false) return@filter false
            if (integration.whitelistCountries?.contains(resolveCountry(defaultCountry)) == false) return@filter false
            if (integration.blacklistCountries?.contains(resolveCountry(defaultCountry)) == true) return@filter false
            if (integration.whitelistFlavors?.contains(resolveFlavor(flavorCode)) == false) return@filter false
            if (integration.blacklistFlavors?.contains(resolveFlavor(flavorCode)) == true) return@filter false
            integration.blacklistAppInstalled?.android?.let { blacklistAppId ->
                if (Utils.isAppInstalled(
                        context,
                        blacklistAppId
                    )
                ) return@filter false
            }
            if (hasGlobalAd) {
                // The prefix is added only once, as soon as any integration gets here, even if
                // that integration is then rejected.
                key = if (key.startsWith("global")) key else "global_$key"
                // With competitionId -1 a booking matches by screen name, otherwise by entity id.
                // Integrations without a booking id follow the content-ads switch.
                integration.globalAdBookingId?.toInt()?.let { adBookingId ->
                    val globalAds = globalAdsRepository.combinedAdsFlow.value
                    globalAds.filter { globalAd ->
                        if (competitionId != -1) globalAd.entityId == competitionId
                        else globalAd.globalAds?.any { it.screenName == screenName } ?: false
                    }.mapNotNull { it.id }.contains(adBookingId)
                } ?: shouldShowContentAds()
            } else {
                // Without a global ad, integrations tied to a booking are dropped.
                integration.globalAdBookingId == null
            }
        } ?: emptyList()

        if (filteredAdIntegrations.isNotEmpty()) {
            // Keep only the valid integrations on the ad
            val filteredAd = ad.copy(adIntegrations = filteredAdIntegrations)
            // For example, prefix "home" and a 300x250 ad under a global ad give
            // "global_home_300x250".
            val itemKey =
                "${key}_${ad.width}x${ad.height}"
            return ContentAdListItem(filteredAd, itemKey)
        }

        // No valid integration left
        return null
    }
}
