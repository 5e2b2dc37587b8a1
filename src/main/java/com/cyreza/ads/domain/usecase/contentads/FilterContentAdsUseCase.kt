/*
 * Filters a mixed feed list so that only permitted content ads stay, and leaves every other item
 * in place. Each content ad must first pass a gate picked by its kind, then device, country and
 * app checks on the ad itself. Each content ad that survives is copied with its integrations
 * narrowed by the same checks plus installed-app and booking checks, and gets a uid built from the
 * key, position and size. Content ads left with no integrations are dropped last. The country
 * comes from the default locale and the flavour code is uppercased.
 */
package com.cyreza.ads.domain.usecase.contentads

import android.content.Context

import com.belderex.core.FlavourConstants
import com.belderex.core.a_newstructure.domain.model.AdIntegrationDomainModel
import com.belderex.core.a_newstructure.domain.model.ContentAdType
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel.ContentAd
import com.belderex.core.base.util.Utils
import com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase

import java.util.Locale

/**
 * Filters content ads based on flavor/country/device restrictions, removes content ads without
 * remaining ad integrations, and assigns index-based unique keys.
 */
class FilterContentAdsUseCase(
    private val context: Context,
    private val shouldShowContentAds: ShouldShowContentAds,
    private val shouldShowOddsUseCase: ShouldShowOddsUseCase,
    private val areAdsAllowedWithoutPremiumUseCase: AreAdsAllowedWithoutPremiumUseCase,
) {

    /**
     * An integration is kept only when all five conditions hold; a contentAdGlobalAdId of -1 means
     * no booking restriction.
     */
    private fun filterAdIntegrations(contentAd: ContentAd, currentCountryCode: String, currentFlavour: String, contentAdGlobalAdId: Int): List<AdIntegrationDomainModel> {
        return contentAd.adIntegrations.filter { adIntegration ->
            isIntegrationAllowedOnDeviceType(adIntegration) &&
                isIntegrationAllowedInCountry(adIntegration, currentCountryCode) &&
                isIntegrationAllowedForApp(adIntegration, currentFlavour) &&
                !isBlacklistedAppInstalled(adIntegration) &&
                // With a global ad id given, only integrations of that booking are kept
                (contentAdGlobalAdId == -1 || contentAdGlobalAdId == adIntegration.globalAdBookingId)
        }
    }

    private fun isContentAdAllowedForApp(contentAd: ContentAd, currentFlavour: String): Boolean {
        // A non-null whitelist that lacks the flavour rejects before the blacklist is consulted; a
        // null whitelist or null blacklist places no limit.
        if (contentAd.whitelistApps != null && contentAd.whitelistApps?.contains(currentFlavour) == false) {
            return false
        }

        return contentAd.blacklistApps?.contains(currentFlavour) != true
    }

    // Integration has instructions to not be shown if some app x is installed
    private fun isBlacklistedAppInstalled(adIntegration: AdIntegrationDomainModel): Boolean {
        // Only the android entry is checked, so a missing entry never blocks the integration.
        val appToCheck = adIntegration.blacklistAppInstalled?.android
        return appToCheck != null && Utils.isAppInstalled(context, appToCheck)
    }

    private fun isContentAdAllowedInCountry(contentAd: ContentAd, currentCountryCode: String): Boolean {
        // Same whitelist-then-blacklist rule as for apps, matched against the locale's country
        // code.
        if (contentAd.whitelistCountries != null && contentAd.whitelistCountries?.contains(currentCountryCode) == false) {
            return false
        }

        return contentAd.blacklistCountries?.contains(currentCountryCode) != true
    }

    /**
     * A null device list allows the ad; otherwise the list must contain 1.
     */
    private fun isContentAdAllowedOnDeviceType(contentAd: ContentAd): Boolean =
        contentAd.deviceTypes?.contains(1) ?: true

    private fun isIntegrationAllowedForApp(adIntegration: AdIntegrationDomainModel, currentFlavour: String): Boolean {
        if (adIntegration.whitelistApps != null && adIntegration.whitelistApps?.contains(currentFlavour) == false) {
            return false
        }

        return adIntegration.blacklistApps?.contains(currentFlavour) != true
    }

    private fun isIntegrationAllowedInCountry(adIntegration: AdIntegrationDomainModel, currentCountryCode: String): Boolean {
        if (adIntegration.whitelistCountries != null && adIntegration.whitelistCountries?.contains(currentCountryCode) == false) {
            return false
        }

        return adIntegration.blacklistCountries?.contains(currentCountryCode) != true
    }

    private fun isIntegrationAllowedOnDeviceType(adIntegration: AdIntegrationDomainModel): Boolean =
        adIntegration.deviceTypes?.contains(1) ?: true

    operator fun invoke(items: List<UniversalDomainModel>, uniqueKey: String, contentAdGlobalAdId: Int): List<UniversalDomainModel> {
        val currentCountryCode: String = Locale.getDefault().country
        // The app lists are matched against this uppercased code, so lower-case entries in them
        // never match.
        val currentFlavour: String = FlavourConstants.getFlavourCode().uppercase()

        val liveModeContentAds = items.filter { model ->
            if (model !is UniversalDomainModel.ContentAd) {
                return@filter true
            }
            when {
                // Branch order matters: an odds ad flagged for ad-free users uses the premium
                // check, not the odds check, and a requested global ad id bypasses only the
                // general content-ad setting.
                model.showForAdFreeUsers -> areAdsAllowedWithoutPremiumUseCase()
                model.contentType == ContentAdType.ODDS -> shouldShowOddsUseCase()
                // A requested global ad is shown regardless of the content ad setting
                contentAdGlobalAdId != -1 -> true
                else -> shouldShowContentAds()
            } &&
                isContentAdAllowedOnDeviceType(contentAd = model) &&
                isContentAdAllowedInCountry(contentAd = model, currentCountryCode = currentCountryCode) &&
                isContentAdAllowedForApp(contentAd = model, currentFlavour = currentFlavour)
        }

        // Indices count positions in the filtered list, including non-ad items, and keys are
        // assigned before empty ads are removed, so keys can have gaps; e.g. key "feed", index 2,
        // 300x250 gives uid "feed_2300x250", with no separator before the width.
        return liveModeContentAds
            .mapIndexed { index, model ->
                if (model is UniversalDomainModel.ContentAd) {
                    val indexedKey = "${uniqueKey}_$index"
                    model.copy(
                        adIntegrations = filterAdIntegrations(model, currentCountryCode, currentFlavour, contentAdGlobalAdId),
                        uid = "$indexedKey${model.width}x${model.height}",
                    )
                } else {
                    model
                }
            }
            .filter { model ->
                // Drop content ads without any remaining ad integrations
                if (model is UniversalDomainModel.ContentAd && model.adIntegrations.isEmpty()) {
                    return@filter false
                }

                true
            }
    }
}
