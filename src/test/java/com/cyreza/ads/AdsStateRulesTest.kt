/*
 * Checks which ad placements AdsState allows by asserting its derived flags and its combined
 * provider set. Each test either copies a consented base or builds a state directly, then reads
 * the flags for banners, interstitials and content ads.
 */
package com.cyreza.ads

import com.cyreza.ads.common.model.AdBlockReason
import com.cyreza.ads.data.model.AdProvider
import com.cyreza.ads.data.model.AdsState
import com.cyreza.ads.data.util.combinedActiveAdProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules every ad placement asks before it loads. */
class AdsStateRulesTest {

    /**
     * Shared base with only consent set. Tests derive variants with copy, so this instance stays
     * as it is.
     */
    private val consented = AdsState(areAdsAllowedForConsent = true)

    @Test
    fun withoutConsentNoAdIsShown() {
        val state = AdsState()
        assertFalse(state.areAdsAllowed)
        assertFalse(state.areBannerAdsAllowed)
        assertFalse(state.areInterstitialAdsAllowed)
        assertFalse(state.areContentAdsAllowed)
    }

    @Test
    fun premiumUsersGetNoAdsButStillTheAdFreeContent() {
        val premium = consented.copy(isUserPremium = true)
        assertFalse(premium.areAdsAllowed)
        assertFalse(premium.areBannerAdsAllowed)
        assertTrue(premium.areAdsAllowedWithoutPremium)
    }

    @Test
    fun aBlockReasonStopsOnlyItsPlacement() {
        // The reason is put only in the banner list, so banners go off while the global flag and
        // the other placements stay on.
        val state = consented.copy(bannerAdsBlockReason = listOf(AdBlockReason.TimeRequirement(3, 1)))
        assertTrue(state.areAdsAllowed)
        assertFalse(state.areBannerAdsAllowed)
        assertTrue(state.areInterstitialAdsAllowed)
        assertTrue(state.areContentAdsAllowed)
    }

    @Test
    fun debugForcedAdsIgnoreConsentButNotGlobalBookings() {
        // No consent and premium set, so only the debug flag can allow banners, and the
        // interstitial's own block reason still turns it off.
        val forced = AdsState(
            isForcedFromDebugMenu = true,
            isUserPremium = true,
            interstitialAdsBlockReason = listOf(AdBlockReason.GlobalAds),
        )
        assertTrue(forced.areBannerAdsAllowed)
        assertFalse(forced.areInterstitialAdsAllowed)
    }

    @Test
    fun eachProviderIsStartedOnceForAllPlacements() {
        val state = consented.copy(
            bannerActiveAdProviders = listOf(AdProvider.MelsaLix, AdProvider.AATKit),
            contentAdActiveAdProviders = listOf(AdProvider.AATKit),
            interstitialActiveAdProviders = listOf(AdProvider.MelsaLix, AdProvider.AATKit),
        )
        // Two providers named five times across three lists come back as a set of two.
        assertEquals(setOf(AdProvider.MelsaLix, AdProvider.AATKit), state.combinedActiveAdProviders())
    }
}
