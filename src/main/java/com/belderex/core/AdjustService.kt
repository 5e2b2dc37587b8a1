/*
 * Wraps the Adjust SDK for event, revenue and consent tracking, and also looks up the advertising
 * id. Adjust tracking, the install time and the preferences file are set up only when ADJUST_ID is
 * non-blank. trackToken and trackRevenue do nothing when tracking is off. addAdRevenue works on
 * its own and keeps a remainder in preferences between calls. updateConsent switches Adjust
 * between offline and online mode and mirrors the choice in offlineMode. The pause fields are
 * plain counters that callers read and write.
 */
package com.belderex.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belderex.core.a_newstructure.domain.model.Consent
import com.belderex.core.base.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Singleton
class AdjustService(application: Application, scope: CoroutineScope) {
    var enabled = false
        private set

    var adid = ""
        private set

    private var installTime = 0L
    private var prefs: SharedPreferences? = null

    init {
        if (ADJUST_ID.isNotBlank()) {
            enabled = true

            installTime = application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime

            prefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

            scope.launch(Dispatchers.IO) {
                runCatching {
                    // The callback keeps the last non-null id. Any exception is recorded in
                    // Crashlytics instead of being thrown.
                    Adjust.getGoogleAdId(application) { value -> value?.also { adid = it } }
                }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
            }
        }

        // This runs even when tracking is off. If the lookup fails or gives null, the current adid
        // is kept. Both coroutines write adid, so the one that finishes last wins.
        scope.launch(Dispatchers.IO) {
            adid = runCatching<String?> {
                AdvertisingIdClient.getAdvertisingIdInfo(application).id
            }
                .getOrNull() ?: adid
        }
    }

    // Stacks revenue and returns only whole thousandths; the remainder is kept for later calls
    fun addAdRevenue(revenue: Double) = runCatching {
        // Revenue is divided by 1000 and added to the stored stack. When prefs is null, the stack
        // counts as 0 and nothing is saved.
        val old =
            (prefs?.getFloat(KEY_ADJUST_REVENUE_STACK, 0f) ?: 0f) +
                    revenue.toFloat() / 1000
        // Example: stack 0.0004 plus revenue 1.5 gives 0.0019. rest = 0.0009 and new = 0.001.
        // Below 0.001 the whole amount is kept as rest and 0 is returned.
        val rest = if (old >= 0.001f) old % 0.001f else old
        val new = if (old >= 0.001f) {
            old - rest
        } else 0f

        // Only the remainder is written back, so the amount returned is not counted again on the
        // next call.
        prefs?.edit()?.putFloat(KEY_ADJUST_REVENUE_STACK, rest)?.apply()
        new
    }.getOrElse {
        FirebaseCrashlytics.getInstance().recordException(it)
        0f
    }

    private val offlineModeFlow = MutableStateFlow(false)
    val offlineMode: StateFlow<Boolean> = offlineModeFlow.asStateFlow()

    private var pendingPauseCount = 0

    private var delayPause = false

    private var sessionValue: Long = 0

    fun setSessionValue(longSessionValue: Long) {
        sessionValue = longSessionValue
    }

    private fun trackAdjustEvent(event: AdjustEvent) {
        Adjust.trackEvent(event)
    }

    /**
     * Offline mode applies only when GDPR applies and both measurement consents are off. The mode
     * is switched even when tracking is disabled.
     */
    fun updateConsent(consent: Consent) {
        val offlineMode =
            consent.doesGdprApplies &&
                    !consent.isMeasureAdPerformanceEnabled &&
                    !consent.isMeasureContentPerformanceEnabled

        if (offlineMode) {
            Adjust.switchToOfflineMode()
        } else {
            Adjust.switchBackToOnlineMode()
        }

        offlineModeFlow.update { offlineMode }
    }

    fun trackToken(
        token: String,
    ) {
        if (enabled) {
            AdjustEvent(token)
                .let { trackAdjustEvent(it) }
        }
    }

    fun setDelayPause(value: Boolean) {
        delayPause = value
    }

    fun isDelayPause() = delayPause
    fun getPendingPauseCount() = pendingPauseCount
    fun setPendingPauseCount(value: Int) {
        pendingPauseCount = value
    }

    /**
     * A positive revenue adds 2 to the pending count and any other revenue adds 1. Only a positive
     * revenue sends an event, in EUR.
     */
    fun trackRevenue(
        trackableRevenue: Double,
        delayPauseForThisEvent: Boolean,
    ) {
        if (enabled) {
            if (delayPauseForThisEvent) {
                delayPause = true
                pendingPauseCount += if (trackableRevenue > 0.0) 2 else 1
            }
            if (trackableRevenue > 0.0) {
                AdjustEvent("ld91yk").apply {
                    setRevenue(trackableRevenue, "EUR")
                }
                    .let(::trackAdjustEvent)
            }
        }
    }

    companion object {
        private const val ADJUST_ID = "YOUR_ADJUST_APP_TOKEN"
        private const val KEY_ADJUST_REVENUE_STACK = "adjustRevenueStack"
    }
}
