/*
 * Opens a player's web profile in a themed Custom Tab and logs analytics around it.
 * openPlayerProfile is the only public entry point. It records the origin screen, applies remote
 * config defaults and resolves the base URL. If the URL is non-empty and the device is online, it
 * appends query parameters, creates a Chrome session whose callback logs a refresh, styles and
 * launches the tab, and then logs the impression. analytics.previousOrigin is written first and
 * read later into both the URL and the impression log. Failures inside the launch block go to
 * Crashlytics and never reach the caller.
 */
package com.cyreza.core.team.domain.usecase

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.belderex.core.AdjustService
import com.belderex.core.RemoteConfigService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.Utils
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.navigation.ScreenRoutes
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OpenPlayerProfileUseCase(
    private val adjustService: AdjustService,
    private val analytics: CyreZaAnalytics,
    private val remoteConfigService: RemoteConfigService,
    private val chromeSessionProvider: ChromeSessionProvider,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val consentManager: SourcePointConsentManager
) {

    /**
     * Reads the CPM for the profile-loaded key, then logs a page impression using the origin set
     * by openPlayerProfile and a navigation impression carrying that CPM. A null playerId gives a
     * null detailsId.
     */
    private fun trackProfileImpression(playerId: Long?, playerProviderId: String, context: Context) {
        val cpm = analytics.getCpm("adjust_cpm_player_profile_loaded")
        analytics.logPageImpression(
            "player_profile",
            analytics.previousOrigin,
            detailsId = playerId?.toInt(),
            playerProviderId = playerProviderId,
            context = context
        )
        analytics.logNavigation(
            "impression",
            "open-player-profile",
            adjustCpm = cpm
        )
    }

    /**
     * Given to the session as its callback. It logs the same page with the fixed origin "refresh"
     * instead of previousOrigin.
     */
    private fun trackProfileRefresh(playerId: Long?, context: Context, playerProviderId: String) {
        analytics.logPageImpression(
            "player_profile",
            "refresh",
            detailsId = playerId?.toInt(),
            context = context,
            playerProviderId = playerProviderId
        )
    }

    fun openPlayerProfile(
        playerId: Long?,
        providerPlayerId: String,
        screen: String,
        isDarkMode: Boolean,
        context: Context,
    ) {
        // Must come first, because the "origin" parameter and trackProfileImpression both read
        // previousOrigin afterwards.
        analytics.previousOrigin = screen

        // Defaults are applied before the URL and the colour keys are read from remote config.
        remoteConfigService.applyDefaults()

        val playerProfilesUrl = ScreenRoutes.getPlayerProfilesUrl(
            remoteConfigService,
            environmentProfilesRepository.getProfileName()
        )
        // An empty URL or an offline device returns silently, with nothing launched or logged.
        if(playerProfilesUrl.length > 0 && !Utils.isOffline(context)) {
            // Query parameters passed on to the player profile web page
            val params = mapOf(
                "provider_player_id" to providerPlayerId,
                "player_id" to playerId.toString(),
                "gdpr" to if (consentManager.hasVendorConsents()) "1" else "0",
                "gdpr_consent" to consentManager.tcString,
                "origin" to analytics.previousOrigin,
                "idfa" to adjustService.adid,
                "darkmode" to if (isDarkMode) "dark" else "light",
                "language" to java.util.Locale.getDefault().language,
                "country" to java.util.Locale.getDefault().country,
                "app" to "ta",
                "bundle_id" to "com.example.app",
                "device_type" to "1",
                "device_model" to Utils.getDeviceModel(),
                "should_show_ads" to if (analytics.isAdFree) "1" else "0",
                "web_client" to "custom-tab",
                "external_device_id" to analytics.externalDeviceIdManager.deviceId
            )
            // mapOf keeps insertion order, so the parameters follow the base URL as listed, each
            // value encoded. A null playerId is sent as the text "null".
            val finalUrl = Uri.parse(playerProfilesUrl).buildUpon().apply {
                params.forEach { (key, value) -> appendQueryParameter(key, value) }
            }.build()

            // An exception from session creation, colour parsing or launch skips the remaining
            // steps, including the impression log, and lands in onFailure.
            runCatching {
                val session = chromeSessionProvider.createSession(context, playerProfilesUrl) {
                    trackProfileRefresh(playerId, context, providerPlayerId)
                }

                // Color.parseColor throws IllegalArgumentException on a malformed config string,
                // which aborts the launch. The bar and its divider share one colour.
                val darkNavBarColor = CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(Color.parseColor(remoteConfigService.getString("player_profiles_browser_nav_bar_color_dark")))
                    .setNavigationBarDividerColor(Color.parseColor(remoteConfigService.getString("player_profiles_browser_nav_bar_color_dark")))
                    .build()
                
                val lightNavBarColor = CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(Color.parseColor(remoteConfigService.getString("player_profiles_browser_nav_bar_color_light")))
                    .setNavigationBarDividerColor(Color.parseColor(remoteConfigService.getString("player_profiles_browser_nav_bar_color_light")))
                    .build()

                val customTabsIntentBuilder = CustomTabsIntent.Builder(session)
                // Only the scheme matching isDarkMode gets colour params, and the tab is forced to
                // that scheme.
                if (isDarkMode) {
                    customTabsIntentBuilder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, darkNavBarColor)
                    customTabsIntentBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
                } else {
                    customTabsIntentBuilder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, lightNavBarColor)
                    customTabsIntentBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
                }
                val customTabsIntent = customTabsIntentBuilder.build()
                // If the target activity is already in the task, these flags clear the activities
                // above it and reuse it rather than stacking a new instance.
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                customTabsIntent.launchUrl(context, finalUrl)
                // Reached only if launchUrl returned without throwing.
                trackProfileImpression(playerId, providerPlayerId, context)
                analytics.backNavigation = true
            }.onFailure {
                // Recorded as a non-fatal, and openPlayerProfile then returns normally.
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
}
