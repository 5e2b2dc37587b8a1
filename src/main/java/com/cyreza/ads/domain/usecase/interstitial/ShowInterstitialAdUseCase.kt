/*
 * Drives interstitial ads. After one permission check, showInterstitial stores the caller's
 * context, callbacks and trigger, then starts a coroutine that tries to load right away and again
 * every two seconds. Each try must pass the permission check again, a frequency cap based on the
 * persisted last-shown time, and an atomic isLoading gate before the repository is started.
 * Repository events come back through handleAdEvent, whose handlers release or hold the gate,
 * update the timestamp and log analytics. All this state lives in the singleton, so a later
 * showInterstitial call replaces the earlier context and callbacks and restarts the timer until
 * cancelAndReset stops it.
 */
package com.cyreza.ads.domain.usecase.interstitial

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.core.AdjustService
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.manager.UIManager
import com.belderex.core.util.toMillis
import com.cyreza.ads.data.model.AdEvent
import com.cyreza.ads.data.repository.InterstitialAdRepository
import com.cyreza.ads.domain.formatInterstitialDebugInfo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class ShowInterstitialAdUseCase @Inject constructor(
    private val adRepository: InterstitialAdRepository,
    private val analytics: CyreZaAnalytics,
    private val shouldShowInterstitialsUseCase: ShouldShowInterstitialsUseCase,
    private val debugMenuRepository: DebugMenuRepository,
    private val scope: CoroutineScope,
    private val sourcePointConsentManager: SourcePointConsentManager,
    private val adjustService: AdjustService,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val prefs: SharedPreferences,
    private val uiManager: UIManager
) {

    companion object

    // ── Kontext ────────────────────────────────────────────────────────────────
    private var context: Context? = null

    // ── Timer-Zustand ──────────────────────────────────────────────────────────
    private var timerJob: Job? = null

    // ── Zustand ────────────────────────────────────────────────────────────────
    // Persistiert in SharedPreferences.
    private val lastShownTime = AtomicLong(prefs.getLong("last_interstitial_ad_shown_time", 0))
    /**
     * Gate for load attempts. While it is true, every timer tick is skipped. The close and click
     * handlers set it to true as well, not just an active load.
     */
    private val isLoading = AtomicBoolean(false)

    // Debug
    private var onDebugAdCallback: ((Pair<*, *>) -> Unit) = {}
    private fun isDebugMenuEnabled() = debugMenuRepository.isShowAdInfo
    // Callbacks
    private var onAdClosedCallback: (() -> Unit) = {}

    // Tracking
    private var trigger = ""

    // ── Öffentliche API ────────────────────────────────────────────────────────

    /**
     * Lädt Interstitial-Ads periodisch im Hintergrund (alle 2 Sekunden).
     *
     * @param context          App-Context
     * @param trigger          Analytics-String
     * @param onDebugInterstitialAd  Debug-Callback mit Ad-Metadaten
     * @param onInterstitialAdClosed Callback wenn das Interstitial geschlossen wurde
     */
    suspend fun showInterstitial(
        context: Context,
        trigger: String,
        onDebugInterstitialAd: (Pair<*, *>) -> Unit,
        onInterstitialAdClosed: () -> Unit
    ) {
        // Nicht starten wenn keine Ads erlaubt (einmaliger Check)
        if (!shouldShowInterstitialsUseCase.shouldShow(trigger)) return

        // These fields are overwritten on each call, so events from an earlier load report to the
        // most recent caller's callbacks.
        this.context = context
        this.onDebugAdCallback = onDebugInterstitialAd
        this.onAdClosedCallback = onInterstitialAdClosed
        this.trigger = trigger

        startTimer()
    }

    // ── Timer ──────────────────────────────────────────────────────────────────

    private fun startTimer() {
        // Cancels any running loop first, so repeated calls leave only one polling job.
        cancelTimer()

        timerJob = scope.launch {
            // Sofort einen Versuch starten
            startLoadingAd()

            // Dann alle 2 Sekunden prüfen
            while (true) {
                // The loop only ends when the job is cancelled, through cancelTimer or by
                // cancelling the injected scope.
                delay(2000L)
                startLoadingAd()
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Stoppt den Timer und setzt den Ladezustand zurück.
     */
    fun cancelAndReset() {
        cancelTimer()
        // Without this reset, a flag left at true by a pending close delay or a click would block
        // loads after a restart.
        isLoading.set(false)
    }

    private suspend fun startLoadingAd() {
        // Does nothing until showInterstitial has stored a context.
        val ctx = context ?: return
        if (!shouldShowInterstitialsUseCase.shouldShow(trigger)) {
            return
        }
        if (isFrequencyCapped()) {
            return
        }
        // Atomic, so only one of two overlapping ticks can start a load.
        if (!isLoading.compareAndSet(false, true)) {
            Timber.tag("TESTING_ADS").d("🟥 ShowInterstitial: Already loading an ad, skipping $trigger")
            return
        }
        if (debugMenuRepository.isShowDebugToastForInterstitials) {
            uiManager.showMessage("Loading interstitial ...")
        }

        // The gate stays closed until an event handler opens it.
        adRepository.start(ctx) { event ->
            handleAdEvent(event)
        }
    }

    private fun handleAdEvent(event: AdEvent) {
        Timber.tag("TESTING_ADS").d("Interstitial: handleAdEvent: ${event.javaClass.name}")
        when (event) {
            is AdEvent.AdLoaded -> handleAdLoaded(event)
            is AdEvent.AdError -> handleAdError()
            is AdEvent.AdClosed -> handleAdClosed()
            is AdEvent.AdClicked -> handleAdClicked(event)
            else -> Unit
        }

    }

    private fun handleAdLoaded(event: AdEvent.AdLoaded) {
        isLoading.set(false)
        // The timestamp is set when the ad loads, so the frequency cap is counted from the load.
        saveLastShownTime(System.currentTimeMillis())
        val cpm = remoteConfigHelper.getDouble("adjust_cpm_ad_fullscreen_viewed")
        analytics.logAdEvent("impression", "fullscreen", trigger, revenue = cpm, adProviderName = event.adProviderName, adNetworkName = event.adNetworkName)
        analytics.logPageImpression("fullscreen_ad", "AdLibraryService")

        if (isDebugMenuEnabled()) {
            context?.let {
                onDebugAdCallback(formatInterstitialDebugInfo(event.debugInfo, it, sourcePointConsentManager, adjustService))
            }
        }
    }

    /**
     * Setting the time to 0 turns off the cap, so the next tick two seconds later can retry.
     */
    private fun handleAdError() {
        isLoading.set(false)
        // Retry möglich – Timer feuert nach 2 Sekunden erneut
        saveLastShownTime(0L) // Cooldown zurücksetzen damit Timer sofort retry
    }

    private fun handleAdClosed() {
        // Keeps ticks blocked while the close delay runs. The delay is in seconds, so a value of 3
        // gives 3000 ms before loading is allowed again.
        isLoading.set(true)
        onAdClosedCallback()
        val closeDelay = remoteConfigHelper.interstitialPlacementOnCloseDelay

        scope.launch {
            delay(closeDelay * 1000)
            isLoading.set(false)
        }
    }

    private fun handleAdClicked(event: AdEvent.AdClicked) {
        // Blocks further loads after a click. Only a later close or cancelAndReset opens the gate
        // again.
        isLoading.set(true)
        analytics.logAdEvent("click", "fullscreen", trigger, adProviderName = event.adProviderName, adNetworkName = event.adNetworkName)
    }

    // ── Cooldown ───────────────────────────────────────────────────────────────

    private fun getLastShownTime(): Long = lastShownTime.get()

    private fun isFrequencyCapped(): Boolean {
        val now = System.currentTimeMillis()
        val lastShown = getLastShownTime()
        val cooldown = (remoteConfigHelper.interstitialPlacementFrequencyCapping).toMillis()
        // Example: with a 60000 ms cooldown, a last-shown time of 100000 and now at 130000, the
        // difference is 30000, which is below 60000, so the call is capped.
        val capped = now - lastShown < cooldown
        if (debugMenuRepository.isShowDebugToastForInterstitials && capped) {
            // With the numbers above, the message shows (60000 − 30000) / 1000 = 30 seconds.
            // runCatching keeps a failed message from stopping the check.
            runCatching { uiManager.showMessage("Frequency capping will be off in: ${(cooldown - (now - lastShown)) / 1000}") }
        }
        return capped
    }

    private fun saveLastShownTime(timestamp: Long) {
        lastShownTime.set(timestamp)
        // Writes the same preference key that was read at startup, so the cooldown carries over
        // between process restarts.
        prefs.edit { putLong("last_interstitial_ad_shown_time", timestamp) }
    }
}
