/*
 * Decides whether ads are shown and sets up the ad SDK lazily. onInit stores the application,
 * reads the debug flags from preferences and initializes the SDK at once only if ads should show.
 * Otherwise the enabled setter can initialize it later, once onInit has stored the application.
 * Initialization builds the SDK configuration and creates the banner and in-feed managers.
 * register attaches a per-activity observer that forwards resume and pause to the SDK only while
 * ads are wanted and initialized.
 */
package com.belderex.adlibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration

import io.reactivex.Completable

class AdService(private val bannerPlacement: String,
                private val fullscreenPlacement: String,
                private val nativePlacement: String,
                private val mrtPlacement: String): LifecycleObserver {

    companion object {
        private const val TAG = "AdLibraryService"

        private const val DEBUG_SHAKE = "DEBUG_KEY_DEBUG_SHAKE"
        private const val FORCE_ADS = "DEBUG_KEY_FORCE_ADS"
        private const val PREF_ITEM_ODDS_ENABLED = "odds_visible"
        private const val PREF_ITEM_THIRD_PARTY_NEWS_ENABLED = "thirdPartyNewsEnabled"
    }

    private var application: Application?
    private var sharedPreferences: SharedPreferences?

    private var adsInitialized = false
    private var adsEnabled = false
    private var debugShake = false
    private var forceAds = false

    private val aatkitDelegator = AATKitDelegator()

    private var bannerAdManager: BannerAdManager? = null
    private var fullscreenAdManager: FullscreenAdManager? = null
    private var nativeAdManager: NativeAdManager? = null
    private var inFeedBannerAdManager: InFeedBannerAdManager?  = null

    private var adFreeUntil = 0L

    init {
        application = null
        sharedPreferences = null
    }

    /**
     * forceAds shows ads even when adsEnabled is false.
     */
    val shouldShowAds get() = adsEnabled || forceAds

    var enabled: Boolean
        get() = adsEnabled
        set(value) {
            adsEnabled = value
            // Initialization needs the application from onInit, so enabling before onInit only
            // records the flag, and onInit then recomputes adsEnabled itself.
            if (value && !adsInitialized) application?.let { app -> initAds(app) }
            bannerAdManager?.enabled = value
        }

    fun onInit(application: Application): Completable {
        this.application = application
        sharedPreferences = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        debugShake = sharedPreferences?.getBoolean(DEBUG_SHAKE, false) ?: false
        forceAds = sharedPreferences?.getBoolean(FORCE_ADS, false) ?: false
        // With adFreeUntil at Long.MAX_VALUE, the comparison below is false for any clock value.
        // adsEnabled therefore starts false, and ads initialize here only when forceAds is set.
        adFreeUntil = Long.MAX_VALUE
        adsEnabled = adFreeUntil <= System.currentTimeMillis() / 1000

        if (shouldShowAds) {
            initAds(application)
        }

        return Completable.complete()
    }

    private fun initAds(application: Application) {
        val configuration = AATKitConfiguration(application).apply {
            setConsentRequired(true)
            setUseGeoLocation(false)
            setDelegate(aatkitDelegator)
            testModeAccountId = 254
            // Both branches set useDebugShake to the same flag; they differ only in the log line.
            if (debugShake) {
                Log.d(TAG, "AATKit Debug Screen enabled")
                useDebugShake = debugShake
            } else {
                Log.d(TAG, "AATKit Debug Screen disabled")
                useDebugShake = debugShake
            }
        }
        // The SDK is initialized before the managers are built, because BannerAdManager creates
        // its placement in its constructor.
        AATKit.init(configuration)
        bannerAdManager = BannerAdManager(this, bannerPlacement)
        inFeedBannerAdManager = InFeedBannerAdManager(this, mrtPlacement)
        adsInitialized = true
    }

    /**
     * Holds each registered observer until its activity is destroyed, when the observer removes
     * itself.
     */
    private val activityObservers = mutableSetOf<AdLifecycleObserver>()

    fun register(activity: Activity) {

        activityObservers.add(object : AdLifecycleObserver(activity) {
            override fun onActivityResume() {
                super.onActivityResume()
                if (shouldShowAds && adsInitialized) {
                    // Exceptions from the SDK are printed and not rethrown, so they do not
                    // propagate into the activity's resume.
                    try {
                        AATKit.onActivityResume(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onActivityPause() {
                super.onActivityPause()
                if (shouldShowAds && adsInitialized) {
                    try {
                        AATKit.onActivityPause(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onActivityDestroy() {
                super.onActivityDestroy()
                activityObservers.remove(this)
            }
        })
    }
}
