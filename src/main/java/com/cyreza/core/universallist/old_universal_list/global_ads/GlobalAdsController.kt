/*
 * Drives a hero banner and a sticky footer ad for one screen from the repository's bookings. After
 * the first frame, HeroBannerCollector reads each bookings list and writes the ads for this screen
 * and competition into heroState and stickyState, while each refresh trigger runs clearAds. The UI
 * reads heroBannerFlow and stickyFooterFlow, which lay screenActiveFlow over those states. It
 * reports back through setHeroOnScreen and setStickyOnScreen, whose counters clearAds checks.
 * Visibility changes are launched on the given scope, so they take effect asynchronously rather
 * than before the calling method returns.
 */
package com.cyreza.core.universallist.old_universal_list.global_ads

import androidx.lifecycle.LifecycleOwner
import com.belderex.core.GlobalAdsRepository
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.combineState
import com.belderex.core.models.coredata.GlobalAdBookingsModel
import com.belderex.core.models.coredata.GlobalAdModel
import com.belderex.core.screenOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class GlobalAdsController(
    private val globalAdsRepository: GlobalAdsRepository,
    private val scope: CoroutineScope,
    private val screenName: String,
    private val owner: LifecycleOwner,
    private val analytics: CyreZaAnalytics
) {

    private val heroState = MutableStateFlow(GlobalAdState())
    private val stickyState = MutableStateFlow(GlobalAdState())

    /**
     * Each report from the UI bumps these counters, so clearAds can tell whether a report arrived
     * during its delay.
     */
    private var heroOnScreenUpdates = 0
    private var stickyOnScreenUpdates = 0

    private val screenActiveFlow = MutableStateFlow(false)

    /**
     * -1 means no competition filter in findGlobalAd.
     */
    private var currentCompetitionId: Int = -1

    /**
     * Null until the collector handles the first bookings list, then set to true or false by
     * HeroBannerCollector.
     */
    val forceSwitchFlow = MutableStateFlow<Boolean?>(null)

    /** Whether the screen lays its grid out wide (4 columns instead of 2); null until known. */
    val isWideLayout = MutableStateFlow<Boolean?>(null)

    /** The bottom inset (px) the list reports, kept for the footer ad's placement. */
    var bottomInsetPadding: Int = 0
        private set

    fun setBottomInsetPadding(padding: Int) {
        bottomInsetPadding = padding
    }

    /**
     * When a competition is set, a booking whose entityId differs yields no ad at all. Example:
     * with currentCompetitionId 7 and bookings.entityId 3, this returns null even if screen and
     * type match.
     */
    private fun findGlobalAd(bookings: GlobalAdBookingsModel, type: String): GlobalAdModel? =
        bookings.globalAds
            ?.filter { it.screenOf() == screenName }
            ?.filter { if (currentCompetitionId != -1) bookings.entityId == currentCompetitionId else true }
            ?.firstOrNull { it.type == type }

    /**
     * While the screen is active, a hero that is not Gone is reported Visible whatever its stored
     * visibility; Gone stays Gone.
     */
    fun heroBannerFlow(): StateFlow<GlobalAdState> =
        combineState(heroState, screenActiveFlow) { ad, isActive ->
            ad.copy(
                visibility = if (isActive && ad.visibility != GlobalAdVisibility.Gone) GlobalAdVisibility.Visible else ad.visibility
            )
        }

    fun getHeroToStickyTimeThreshold() = globalAdsRepository.heroToStickyTimeThreshold.toLong()

    /**
     * The counterpart of heroBannerFlow: while the screen is active, a sticky footer that is not
     * Gone is reported Hidden, so it does not show alongside the forced hero.
     */
    fun stickyFooterFlow(): StateFlow<GlobalAdState> =
        combineState(stickyState, screenActiveFlow) { ad, isActive ->
            ad.copy(
                visibility = if (isActive && ad.visibility != GlobalAdVisibility.Gone) GlobalAdVisibility.Hidden else ad.visibility
            )
        }

    fun isScreenActive() = screenActiveFlow.value

    fun setHeroOnScreen(onScreen: Boolean) {
        heroOnScreenUpdates++
        heroState.update { it.copy(isOnScreen = onScreen) }
    }

    fun setStickyOnScreen(onScreen: Boolean) {
        stickyOnScreenUpdates++
        stickyState.update { it.copy(isOnScreen = onScreen) }
    }

    /**
     * The id is stored before the repository re-evaluates, so bookings handled afterwards are
     * filtered by the new id.
     */
    fun setCompetition(currentCompetitionId: Int) {
        this.currentCompetitionId = currentCompetitionId
        globalAdsRepository.evaluateCurrentScreen(screenName, currentCompetitionId)
    }

    /**
     * Without forceSwitch this does nothing unless the UI last reported the hero as on screen.
     */
    fun switchBanners(forceSwitch: Boolean = false) {
        if (forceSwitch || heroState.value.isOnScreen) {
            toggleHeroBannerVisibility(false)
            toggleStickyFooterVisibility(true)
        }
    }

    fun keepHeroBanner() {
        // The emission is launched, so isScreenActive may still return the old value right after
        // this call.
        scope.launch {
            screenActiveFlow.emit(true)
        }
    }

    fun releaseHeroBanner() {
        scope.launch {
            screenActiveFlow.emit(false)
        }
    }

    fun onAdImpression(ad: GlobalAdState) {
        trackAdEvent("impression", ad.globalAdFormat())

        // Impressions also log a revenue event; clicks do not.
        analytics.trackRevenue("adjust_cpm_ad_global_viewed")
    }

    fun onAdClicked(ad: GlobalAdState) {
        trackAdEvent("click", ad.globalAdFormat())
    }

    fun showHeroBannerHideSticky() {
        toggleHeroBannerVisibility(true)
        toggleStickyFooterVisibility(false)
    }

    private fun toggleHeroBannerVisibility(isVisible: Boolean) {
        scope.launch {
            heroState.update {
                it.copy(
                    visibility = when {
                        // Gone is kept here, so toggling never brings back an ad slot that had no
                        // booking; only the collector moves Gone to Hidden.
                        it.visibility == GlobalAdVisibility.Gone -> it.visibility
                        isVisible -> GlobalAdVisibility.Visible
                        else -> GlobalAdVisibility.Hidden
                    }
                )
            }
        }
    }

    private fun toggleStickyFooterVisibility(isVisible: Boolean) {
        scope.launch {
            stickyState.update {
                it.copy(
                    visibility = when {
                        it.visibility == GlobalAdVisibility.Gone -> it.visibility
                        isVisible -> GlobalAdVisibility.Visible
                        else -> GlobalAdVisibility.Hidden
                    }
                )
            }
        }
    }

    private fun trackAdEvent(event: String, adType: String) {
        analytics.logAdEvent(event, adType)
    }

    // Maps the ad type to the format name used for tracking.
    private fun GlobalAdState.globalAdFormat(): String =
        when (bannerAd?.type) {
            "HERO_BANNER" -> "global_hero_banner"
            "STICKY_FOOTER" -> "global_sticky_footer"
            else -> bannerAd?.type ?: "unknown"
        }

    // Briefly resets the on-screen flags, then restores the previous values unless the UI reported
    // new ones meanwhile.
    private suspend fun clearAds() {
        val wasHeroShowing = heroState.value.isOnScreen
        val wasStickyShowing = stickyState.value.isOnScreen
        val heroUpdates = heroOnScreenUpdates
        val stickyUpdates = stickyOnScreenUpdates

        heroState.update { it.copy(isOnScreen = false) }
        stickyState.update { it.copy(isOnScreen = false) }

        // For these 50 ms the UI sees both on-screen flags as false.
        delay(50)

        // The old value is restored only if setHeroOnScreen was not called during the delay;
        // otherwise the newer report wins.
        if (heroOnScreenUpdates == heroUpdates) heroState.update { it.copy(isOnScreen = wasHeroShowing) }
        if (stickyOnScreenUpdates == stickyUpdates) stickyState.update { it.copy(isOnScreen = wasStickyShowing) }
    }

    private class HeroBannerCollector(
        private val controller: GlobalAdsController
    ) : FlowCollector<List<GlobalAdBookingsModel>> {
        override suspend fun emit(value: List<GlobalAdBookingsModel>) {
            var hasHero = false
            var hasSticky = false

            var moduleIdHasMatched = false

            // Bookings are checked in order, so a later booking with a matching ad overwrites the
            // bannerAd and bookingId set by an earlier one.
            value.forEach { bookings ->

                val heroAd = controller.findGlobalAd(bookings, "HERO_BANNER")

                heroAd?.run {
                    hasHero = true
                    controller.heroState.update {
                        it.copy(
                            visibility = when {
                                // Finding an ad only lifts Gone to Hidden and leaves Visible or
                                // Hidden as they are; actual showing comes from the switch methods
                                // or the screen-active overlay.
                                it.visibility == GlobalAdVisibility.Gone -> GlobalAdVisibility.Hidden
                                else -> it.visibility
                            },
                            bannerAd = heroAd,
                            bookingId = bookings.id
                        )
                    }
                }

                val stickyAd = controller.findGlobalAd(bookings, "STICKY_FOOTER")

                stickyAd?.run {
                    hasSticky = true
                    controller.stickyState.update {
                        it.copy(
                            visibility = when {
                                it.visibility == GlobalAdVisibility.Gone -> GlobalAdVisibility.Hidden
                                else -> it.visibility
                            },
                            bannerAd = stickyAd,
                            bookingId = bookings.id
                        )
                    }
                }

                // This becomes true once any booking's entityId equals the current competition id,
                // even if that booking held no ad for this screen.
                if (!moduleIdHasMatched) {
                    moduleIdHasMatched = bookings.entityId == controller.currentCompetitionId
                }
            }
            // With no match, the state is replaced by a fresh default, which drops the ad, the
            // booking id and the on-screen flag.
            if (!hasHero) controller.heroState.emit(GlobalAdState())
            if (!hasSticky) controller.stickyState.emit(GlobalAdState())

            // With no hero to hand over from, the sticky footer is made Visible at once.
            if (!hasHero && hasSticky) {
                controller.stickyState.update {
                    it.copy(visibility = GlobalAdVisibility.Visible)
                }
            }

            // Example: no hero and no sticky, but one booking whose entityId equals the
            // competition id, gives true; false needs all three conditions to fail.
            if (!hasHero && !hasSticky && !moduleIdHasMatched) {
                controller.forceSwitchFlow.emit(false)
            } else controller.forceSwitchFlow.emit(true)
        }
    }

    private class ClearAdsCollector(
        private val controller: GlobalAdsController
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            controller.clearAds()
        }
    }

    init {
        scope.launch {
            // Collection of bookings starts only after the next frame.
            awaitFrame()
            globalAdsRepository.combinedAdsFlow.collect(HeroBannerCollector(this@GlobalAdsController))
        }

        scope.launch {
            // Triggers are handled one at a time inside collect, so the next clearAds starts only
            // after the previous one's delay ends.
            globalAdsRepository.triggerRefreshFlow.collect(ClearAdsCollector(this@GlobalAdsController))
        }
    }

    companion object
}
