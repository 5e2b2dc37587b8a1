/*
 * Builds a concrete ad request by replacing #NAME# tokens in a template string with screen, match,
 * device, consent and identifier values taken from the passed services. Each step rewrites the
 * running string, and any token whose value is missing stays in the output as it is. themeName
 * maps a flag to "dark" or "light".
 */
package com.belderex.ui.list_items.ads

import android.content.SharedPreferences

import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.base.util.Utils
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository

import java.util.Locale

/**
 * The receiver is not changed and a new string is returned. A competitionId or matchId of -1, or a
 * blank screenName, counts as no value.
 */
fun String.fillTemplatePlaceholders(
    screenName: String,
    competitionId: Int,
    matchId: Int,
    theme: String,
    consentManager: SourcePointConsentManager,
    adjustService: AdjustService,
    externalDeviceIdManager: ExternalDeviceIdManager,
    themeRepository: ThemeRepository,
    sharedPreferences: SharedPreferences,
    environmentProfilesRepository: EnvironmentProfilesRepository,
): String {
    var adRequest = this
    adRequest = adRequest.replace("#DARKMODE#", theme)
    if (screenName.isNotBlank()) {
        adRequest = adRequest.replace("#SCREEN_NAME#", screenName)
    }
    if (competitionId != -1) {
        adRequest = adRequest.replace("#COMPETITION_ID#", competitionId.toString())
    }
    if (matchId != -1) {
        adRequest = adRequest.replace("#MATCH_ID#", matchId.toString())
    }
    // Every token ends in '#', so #APP# cannot match inside #APP_VERSION#, and #APP_VERSION#
    // cannot match inside #APP_VERSION_CODE#. The order of these calls does not change the result.
    adRequest = adRequest.replace("#BUNDLE_ID#", "com.example.app")
        .replace("#DEVICE_TYPE#", "1")
        .replace("#DEVICE_MODEL#", Utils.getDeviceModel())
        .replace("#DEVICE_OS#", Utils.getOsVersion())
        .replace("#LANGUAGE#", Locale.getDefault().language)
        .replace("#COUNTRY#", Locale.getDefault().country)
        .replace("#APP#", "ta")
        .replace("#APP_VERSION#", "7.2.5")
        .replace("#APP_VERSION_CODE#", "202506262")
    externalDeviceIdManager.deviceId.takeIf { it.isNotBlank() }?.let { deviceId ->
        adRequest = adRequest.replace("#EXTERNAL_DEVICE_ID#", deviceId)
    }
    val favouriteTeamId = themeRepository.teamId
    if (favouriteTeamId != -1) {
        adRequest = adRequest.replace(
            "#FAVOURITE_TEAM_ID#",
            favouriteTeamId.toString(),
        )
    }
    // Unlike the optional tokens, this one is always replaced, with the string form of what Utils
    // returns for the current profile.
    adRequest = adRequest.replace(
        "#PAUSE_NOTIFICATIONS_UNTIL#",
        Utils.getPauseNotificationsUntil(
            prefs = sharedPreferences,
            profileName = environmentProfilesRepository.getProfileName(),
        ).toString(),
    )
    val hasConsent = consentManager.hasVendorConsents()
    // #GDPR# is always filled, while the two TC string tokens are filled only with consent.
    // Without vendor consent, #GDPR# becomes 0 and #TCSTRING# stays in the output.
    adRequest = adRequest.replace("#GDPR#", if (hasConsent) "1" else "0")
    if (hasConsent) {
        adRequest = adRequest
            .replace("#TCSTRING#", consentManager.tcString)
            .replace("#TCSTRING_VENDOR#", consentManager.vendorConsents)
    }
    if (adjustService.adid.isNotBlank()) {
        adRequest = adRequest.replace("#IDFA#", adjustService.adid)
    }
    return adRequest
}

fun Boolean.themeName(): String = if (this) "dark" else "light"
