/*
 * Fills ad tag templates by replacing #NAME# tokens with live values, and opens ad clicks in an
 * external browser. Placeholder filling is split in two: replaceAdTagPlaceholders reads theme
 * colors and composition locals, so it must run inside a composition.
 * replaceAdTagStaticPlaceholders instead takes its device, consent, preference and attribution
 * sources as parameters. Each step is a plain string replace applied in sequence, and where a
 * value is missing the token is left in the string unchanged.
 */
package com.cyreza.ads.ui.util

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.Composable
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.base.util.Utils
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyreza.core.ui.compositionlocals.competitionIdLocal
import com.cyreza.core.ui.compositionlocals.matchIdLocal
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.toHexString
import java.util.Locale

fun WebView.openLinkInBrowser(url: Uri, trackClick: () -> Unit) {
    // trackClick runs only after startActivity returns; if no activity can handle the intent or
    // the launch throws, the exception goes to Crashlytics and the click is not tracked.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, url))

        trackClick()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

@Composable
fun String.replaceAdTagPlaceholders() =
    this
        .replace(
            "#DARKMODE#",
            if (CyreZaTheme.colors.isDark) "dark" else "light"
        )
        .let {
            val screenName = screenNameLocal.current
            // A blank screen name leaves #SCREEN_NAME# in the text as is.
            if (screenName.isNotBlank()) {
                it.replace("#SCREEN_NAME#", screenName)
            } else {
                it
            }
        }
        .let {
            val competitionId = competitionIdLocal.current
            // -1 means no competition or match is in scope; for example, with matchId -1 the
            // #MATCH_ID# token stays literal.
            if (competitionId != -1) {
                it.replace("#COMPETITION_ID#", competitionId.toString())
            } else {
                it
            }
        }
        .let {
            val matchId = matchIdLocal.current
            if (matchId != -1) {
                it.replace("#MATCH_ID#", matchId.toString())
            } else {
                it
            }
        }
        .replace(
            "#BACKGROUND_COLOR_CARD#",
            CyreZaTheme.colors.cardBackground.toHexString()
        )
        .replace(
            "#BACKGROUND_COLOR#",
            CyreZaTheme.colors.background.toHexString()
        )

/**
 * Replaces the tokens that don't depend on composition, so it can run outside Compose, though it
 * reads preferences, locale and consent state at call time.
 */
fun String.replaceAdTagStaticPlaceholders(
    consentManager: SourcePointConsentManager,
    adjustService: AdjustService,
    externalDeviceIdManager: ExternalDeviceIdManager,
    sharedPreferences: SharedPreferences,
    environmentProfilesRepository: EnvironmentProfilesRepository,
) =
    this
        .replace("#BUNDLE_ID#", "com.example.app")
        .replace("#DEVICE_TYPE#", "1")
        .replace("#DEVICE_MODEL#", Utils.getDeviceModel())
        .replace("#DEVICE_OS#", Utils.getOsVersion())
        .replace("#LANGUAGE#", Locale.getDefault().language)
        .replace("#COUNTRY#", Locale.getDefault().country)
        .replace("#APP#", "ta")
        .replace("#APP_VERSION#", "7.2.5")
        .replace("#APP_VERSION_CODE#", "202506262")
        .let {
            val deviceId: String = externalDeviceIdManager.deviceId
            if (deviceId.isNotBlank()) {
                it.replace("#EXTERNAL_DEVICE_ID#", deviceId)
            } else {
                it
            }
        }
        .let {
            // A stored team id of 7 gives "7", while no stored value yields the -1 default and the
            // token stays.
            val favId = sharedPreferences.getInt("theme_team_id", -1)
            if (favId != -1) {
                it.replace("#FAVOURITE_TEAM_ID#", favId.toString())
            } else {
                it
            }
        }
        .replace(
            "#PAUSE_NOTIFICATIONS_UNTIL#",
            Utils.getPauseNotificationsUntil(
                prefs = sharedPreferences,
                profileName = environmentProfilesRepository.getProfileName(),
            ).toString(),
        )
        .let {
            // Consent is read once and drives both steps: #GDPR# always becomes 1 or 0, but the TC
            // string tokens are filled only when vendor consents exist and otherwise remain in the
            // text.
            val hasVendorConsents: Boolean = consentManager.hasVendorConsents()
            it
                .replace("#GDPR#", if (hasVendorConsents) "1" else "0")
                .let { str ->
                    if (hasVendorConsents) {
                        str.replace(
                            "#TCSTRING#",
                            consentManager.tcString,
                        ).replace(
                            "#TCSTRING_VENDOR#",
                            consentManager.vendorConsents,
                        )
                    } else {
                        str
                    }
                }
        }
        .let {
            // The advertising id token is filled only with a non-blank Adjust adid.
            if (adjustService.adid.isNotBlank()) {
                it.replace("#IDFA#", adjustService.adid)
            } else {
                it
            }
        }
