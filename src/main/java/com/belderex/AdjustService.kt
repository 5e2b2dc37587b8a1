/*
 * Sends analytics events to the Adjust SDK once onInit has run, which enables tracking, records
 * the start time, opens the preferences file and asks for the ad id asynchronously. Revenue calls
 * add a separate revenue event before the caller's own token event. Revenue is divided by 1000 and
 * added to a remainder kept in preferences, so only whole 0.001 steps are sent and the rest
 * carries over to the next call. Each tracked event first checks whether the one-time long-session
 * event is due.
 */
package com.belderex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belderex.core.ApplicationModule
import com.belderex.core.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable

class AdjustService : ApplicationModule() {
    /**
     * Stays empty until the ad-id callback delivers a non-null value; a null result leaves the
     * previous value in place.
     */
    private var idfa = ""
    var IDFA: String
        get() = idfa

        private set(value) {
            idfa = value
        }

    var adjustEnabled: Boolean = false
    private var startTimeStamp: Long = 0
    private var longSessionTracked: Boolean = false
    private var longSessionValue: Long = 0

    private var sharedPrefs: SharedPreferences? = null

    var eventsBeforePause = 0
    var finishTrackingBeforePause = false

    override fun onInit(application: Application): Completable {
        val appToken = "ADJUST_APP_TOKEN"

        if (appToken.isNotBlank()) {
            adjustEnabled = true
            // Reference point for checkLongSession; the long-session threshold is measured from
            // here.
            startTimeStamp = Utils.getUtcTimestamp()

            sharedPrefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

            Adjust.getGoogleAdId(application) { idfa ->
                if (null != idfa) {
                    IDFA = idfa
                }
            }
        }

        return io.reactivex.Completable.complete()
    }

    /**
     * Threshold added to startTimeStamp; zero or less disables the long-session event.
     */
    fun setSessionTimeDiff(longSessionValue: Long) {
        this.longSessionValue = longSessionValue
    }

    fun trackEvent(token: String) {
        if (adjustEnabled) {
            val event = AdjustEvent(token)
            trackAdjustEvent(event)
        }
    }

    /**
     * When delayPauseForThisEvent is set, eventsBeforePause grows by the number of events this
     * call sends: 2 if there is a revenue event plus the token event, else 1.
     */
    fun trackEvent(token: String, revenue: Double, delayPauseForThisEvent: Boolean = false) {
        if (adjustEnabled) {
            val realPrice = calculateTrackableRevenue(revenue)

            if (delayPauseForThisEvent) {
                finishTrackingBeforePause = true
                eventsBeforePause += if (realPrice > 0) 2 else 1
            }

            if (realPrice > 0) {
                val event = AdjustEvent("ld91yk")
                event.setRevenue(realPrice.toDouble(), CURRENCY)
                trackAdjustEvent(event)
            }

            trackEvent(token)
        }
    }

    private fun trackAdjustEvent(event: AdjustEvent) {
        this.checkLongSession()
        Adjust.trackEvent(event)
    }

    /**
     * Fires at most once per instance and is only checked when another event goes through
     * trackAdjustEvent. It sends its event straight to Adjust, so it does not re-enter this check.
     */
    private fun checkLongSession() {
        val currentTime = Utils.getUtcTimestamp()

        if (longSessionValue > 0 && startTimeStamp + longSessionValue < currentTime && !longSessionTracked) {
            val sessionEvent = AdjustEvent("36jgn6")
            Adjust.trackEvent(sessionEvent)
            longSessionTracked = true
        }
    }

    /**
     * Before onInit, sharedPrefs is null, so the !! throws; that exception and any other are
     * reported to Crashlytics and the result is 0. Example: a stored 0.0004 plus revenue 2.5
     * (0.0025) gives 0.0029, which returns about 0.002 and stores about 0.0009, within float
     * rounding.
     */
    fun calculateTrackableRevenue(revenue: Double): Float {
        return try {
            val rawRevenue = sharedPrefs!!.getFloat("adjustRevenueStack", 0.0f) +
                    (revenue.toFloat() / 1000)

            val trackRevenue: Float
            val keepData: Float

            if (rawRevenue >= 0.001) {
                keepData = rawRevenue % 0.001f
                trackRevenue = rawRevenue - keepData
            } else {
                trackRevenue = 0.0f
                keepData = rawRevenue
            }

            sharedPrefs!!.edit().putFloat("adjustRevenueStack", keepData).apply()
            trackRevenue
        }
        catch (e : Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            0.0f
        }
    }

    companion object {
        const val CURRENCY = "EUR"
    }
}
