/*
 * Decides which ad types the app may show and drives AATKit for them. init reads placement names,
 * day thresholds and stored flags, sets one gate per ad type, then calls setAdsEnabled. The first
 * time ads are enabled, that runs configSetup once, which configures AATKit, creates the gated
 * placements and registers a delegate for banner events. Banner state is shared by the delegate,
 * setAdBannerFrameLayout and the delayed collapse tasks: the last registered views, bannerLoaded,
 * bannerCollapsed and the handler. Activities must forward onPause and onResume so placement
 * auto-reload stops and starts with them.
 */
package com.belderex.adlibrary

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitConfiguration
import com.taltator.addapptr.AATKitRuntimeConfiguration
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacement
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.ManagedConsent
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.SimpleConsent
import com.taltator.addapptr.consent.CMPGoogle
import io.reactivex.Single

/**
 * As the completion listener for in-feed banner requests, this object receives their results in
 * onRequestCompleted.
 */
object AdLibraryService : BannerRequestCompletionListener {
    private const val TAG = "AdLibraryService"

    /**
     * Assigned only in init; configSetup reads them, and it can only run once init has stored the
     * application.
     */
    private lateinit var PLACEMENT_BANNER: String
    private lateinit var PLACEMENT_BANNER_BELOW_NAV_BAR: String
    private lateinit var PLACEMENT_FULL_SCREEN: String
    private lateinit var PLACEMENT_NATIVE: String
    private lateinit var PLACEMENT_MRT: String

    /**
     * Keys into the shared preferences file that init opens; init reads most of them once.
     */
    private const val DEBUG_SHAKE = "DEBUG_KEY_DEBUG_SHAKE"
    private const val FORCE_ADS = "DEBUG_KEY_FORCE_ADS"
    private const val BANNER_BELOW_NAVIGATION_BAR = "showBannerBelowNavigationBar"
    private const val PREF_ITEM_ODDS_ENABLED = "odds_visible"
    private const val PREF_ITEM_SPONSORED_CONTENT_ENABLED = "sponsored_content_visible"
    private const val PREF_FIRST_START_TIME = "userHasAppSince"
    private const val DEBUG_TEST_AATKIT = "DEBUG_TEST_AATKIT"

    /**
     * Seconds since the epoch; init compares it with the current time in seconds, so the default
     * of 0 leaves ads enabled.
     */
    private var adFreeUntil: Long = 0L
    /**
     * Set to true at the end of configSetup; it keeps configSetup from running twice and tells
     * initializeConsent whether AATKit must be reconfigured.
     */
    private var setUp = false
    var showCMP = true

    /**
     * Per-type gates fixed in init from the days since first start; they are true for every type
     * when ads are forced.
     */
    private var showBanner = false
    private var showFullscreen = false
    private var showMRT = false
    private var showNative = false
    private var showContent = false
    private var debugShake = false
    var shouldForceAds = false
    var aatKitResumed = false
    /** Whether a banner is loaded; CyreZaActivity observes it to show or hide the banner close button. */
    val bannerLoaded = MutableLiveData(false)
    /**
     * True once the banner area has been hidden, either by a collapse timer or by disabling ads.
     * While it is true the loading placeholder is not shown again; only attaching a loaded banner
     * resets it.
     */
    internal var bannerCollapsed = false
    /**
     * Lets a close button registered later in setAdBannerFrameLayout take the last shown state.
     * Every updateCloseButton call clears it, and it is set again only when the button fits.
     */
    private var closeButtonWasVisible = false
    /**
     * Stays -1 until configSetup creates the banner placement.
     */
    internal var bannerPlacementId = -1
    private var fullScreenPlacementId = -1
    private var adsEnabled = true
    var showingInterstitial = false
    var fromNotification = false
    /**
     * Set by configSetup only when the native gate is on.
     */
    var nativeAdManager: NativeAdManager? = null
        private set
    private var sharedPreferences: SharedPreferences? = null
    private var application: Application? = null
    private var bannerBelowNavBar = false
    private var managedConsent: ManagedConsent? = null
    private var inFeedBannerPlacement: BannerPlacement? = null

    /**
     * The views most recently passed to setAdBannerFrameLayout; the banner delegate and the
     * delayed collapse tasks act on whatever is stored here when they run.
     */
    internal var bannerFrameLayout: FrameLayout? = null
    internal var containerFrameLayout: ViewGroup? = null
    internal var bannerLoadingFrameLayout: View? = null
    private var closeButton: ImageView? = null

    /**
     * Becomes true when the consent platform reports that it needs a user interface. postValue
     * lets the callback set it from any thread.
     */
    val managedConsentStatus = MutableLiveData(false)

    /**
     * Only the needs-user-interface callback changes state; the other callbacks only log.
     */
    private val managedConsentDelegate = object : ManagedConsent.ManagedConsentDelegate {
        override fun managedConsentNeedsUserInterface(managedConsent: ManagedConsent) {
            managedConsentStatus.postValue(true)
            Log.d(TAG, "managedConsentNeedsUserInterface()")
        }

        override fun managedConsentCMPFailedToLoad(managedConsent: ManagedConsent, error: String) {
            Log.d(TAG, "managedConsentCMPFailedToLoad($error)")
        }

        override fun managedConsentCMPFinished(state: ManagedConsent.ManagedConsentState) {
            Log.d(TAG, "managedConsentCMPFinished()")
        }

        override fun managedConsentCMPFailedToShow(managedConsent: ManagedConsent, error: String) {
            Log.d(TAG, "managedConsentCMPFailedToShow($error)")
        }
    }

    /**
     * Set to true each time a banner ad arrives; nothing in this object resets it.
     */
    internal val notifyBannerLoaded = MutableLiveData(false)
    private val notifyInterstitialTriggered = MutableLiveData(false)

    /**
     * Holds the last in-feed banner layout; it is exposed read-only as inFeedBannerLayout.
     */
    private val mrtLayoutLiveData: MutableLiveData<FrameLayout?> = MutableLiveData(null)
    /**
     * configSetup sets this as the AATKit delegate, and native ad managers and the banner delegate
     * are added to it.
     */
    private val aatkitDelegator = AATKitDelegator()
    /**
     * The no-argument Handler binds to the looper of the thread that first touches this object.
     * The 10-second collapse timers are posted here.
     */
    internal val handler = Handler()
    /**
     * Network names from init, matched in configSetup against AdNetwork enum names.
     */
    private val disabledNetworks = mutableListOf<String>()


    val interstitialTriggered: MutableLiveData<Boolean>
        get() = notifyInterstitialTriggered

    val inFeedBannerLayout: LiveData<FrameLayout?>
        get() = mrtLayoutLiveData

    /**
     * Java callers see this as getNotifyBannerLoaded, and it returns notifyBannerLoaded, not
     * bannerLoaded.
     */
    @JvmName("getNotifyBannerLoaded")
    fun getBannerLoaded(): MutableLiveData<Boolean> = notifyBannerLoaded

    fun setShowCMPPopup(showCMPPopup: Boolean) {
        showCMP = showCMPPopup
    }

    /**
     * Must run before the other methods. It stores the inputs, reads the preferences, computes the
     * gates and, as its last step, may trigger configSetup through setAdsEnabled.
     */
    fun init(
        application: Application,
        PLACEMENT_BANNER: String,
        PLACEMENT_BANNER_BELOW_NAV_BAR: String,
        PLACEMENT_FULL_SCREEN: String,
        PLACEMENT_NATIVE: String,
        PLACEMENT_MRT: String,
        daysBanner: Long,
        daysFullscreen: Long,
        daysMRT: Long,
        daysNative: Long,
        daysContent: Long,
        disabledNetworksRemoteConfig: String,
        showCMPPopup: Boolean,

    ) {
        this.application = application
        this.PLACEMENT_BANNER = PLACEMENT_BANNER
        this.PLACEMENT_BANNER_BELOW_NAV_BAR = PLACEMENT_BANNER_BELOW_NAV_BAR
        this.PLACEMENT_FULL_SCREEN = PLACEMENT_FULL_SCREEN
        this.PLACEMENT_NATIVE = PLACEMENT_NATIVE
        this.PLACEMENT_MRT = PLACEMENT_MRT
        disabledNetworks.clear()
        // For example, "A, B" becomes the entries A and B after trimming.
        disabledNetworks.addAll(disabledNetworksRemoteConfig.split(",").map { it.trim() })
        showCMP = showCMPPopup

        sharedPreferences = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        bannerBelowNavBar = sharedPreferences?.getBoolean(BANNER_BELOW_NAVIGATION_BAR, false)
                ?: false
        debugShake = sharedPreferences?.getBoolean(DEBUG_SHAKE, false) ?: false
        shouldForceAds = sharedPreferences?.getBoolean(FORCE_ADS, false) ?: false
        adFreeUntil = sharedPreferences?.getLong("zhktmmgm", 0) ?: 0

        // Whole days since the first-start time stored in the preferences; 0 if that time was
        // never stored.
        val daysWithApp = sharedPreferences?.let { daysWithApp(it) } ?: 0

        Log.d(TAG, "$daysBanner, $daysFullscreen, $daysMRT, $daysNative")
        Log.d(TAG, " = = $daysWithApp")

        // For example, 3 days with the app and daysBanner 7 give false unless ads are forced; a
        // threshold of 0 allows the banner from the first day.
        showBanner = daysWithApp >= daysBanner || shouldForceAds
        showFullscreen = daysWithApp >= daysFullscreen || shouldForceAds
        showMRT = daysWithApp >= daysMRT || shouldForceAds
        showNative = daysWithApp >= daysNative || shouldForceAds
        showContent = daysWithApp >= daysContent || shouldForceAds


        Log.d(TAG, "$showBanner, $showFullscreen, $showMRT, $showNative")

        // ARE ADS ENABLED ?
        setAdsEnabled(adFreeUntil <= System.currentTimeMillis() / 1000)
    }

    /**
     * Creates the consent object at most once, and only while the consent popup is enabled. If
     * AATKit is already set up, it reconfigures AATKit so the new consent takes effect; otherwise
     * configSetup passes it in later.
     */
    fun initializeConsent(activity: Activity) {
        Log.d(TAG, "initialize consent if null")
        if (managedConsent == null && showCMP) {
            Log.d(TAG, "initializing . . .")
            managedConsent = ManagedConsent(CMPGoogle(activity), activity, managedConsentDelegate).also {
                if (setUp) {
                    val configuration = AATKitRuntimeConfiguration()
                    configuration.setConsent(it)
                    AATKit.reconfigure(configuration)
                }
            }
        }
    }

    /**
     * Does nothing until initializeConsent has created the consent object.
     */
    fun showConsentIfNeeded(activity: Activity) {
        managedConsent?.showIfNeeded(activity)
    }

    /**
     * True only when consent exists, the platform has asked for a user interface, and the popup is
     * enabled.
     */
    fun canShowConsentButton() = managedConsent != null && managedConsentStatus.value == true && showCMP

    fun editConsent(activity: Activity) {
        managedConsent?.editConsent(activity)
    }

    /**
     * Builds the configuration, disables networks and calls AATKit.init before any placement is
     * created. Delegates are added after init, and setUp is set last.
     */
    private fun configSetup(application: Application) {
        val configuration = AATKitConfiguration(application)
        configuration.setConsentRequired(true)
        // Passes the object from initializeConsent, which is still null if that has not run yet;
        // initializeConsent then reconfigures AATKit once it creates the object.
        if (showCMP) {
            configuration.setConsent(managedConsent)
        } else {
            configuration.setConsent(SimpleConsent(NonIABConsent.OBTAINED))
        }
        configuration.setUseGeoLocation(false)
        configuration.setDelegate(aatkitDelegator)
        // Controlled by the DEBUG_TEST_AATKIT preference.
        if (shouldUseTestModeForAds()) {
            Log.d(TAG, "AATKit test mode enabled")
            configuration.setTestModeAccountId(254)
        }

        // Both branches pass the same flag to AATKit; only the log line differs.
        if (debugShake) {
            Log.d(TAG, "AATKit Debug Screen enabled")
            configuration.setUseDebugShake(debugShake)
        } else {
            Log.d(TAG, "AATKit Debug Screen disabled")
            configuration.setUseDebugShake(debugShake)
        }

        disabledNetworks.forEach {
            Log.d("ADS_", "searching for $it")
            // The match is exact and case-sensitive; names with no matching enum value are logged
            // and skipped.
            val network = AdNetwork.values().firstOrNull { n -> n.name == it }
            if (network != null) {
                Log.d("ADS_", "removing $it")
                AATKit.setNetworkEnabled(network, false)
            } else {
                Log.d("ADS_", "$it not found")
            }
        }

        AATKit.init(configuration)
        if (showBanner) {
            // Only one banner placement is created. The choice uses bannerBelowNavBar as read in
            // init, so a changed preference counts only after the next init.
            bannerPlacementId = if (bannerBelowNavBar) {
                AATKit.createPlacement(PLACEMENT_BANNER_BELOW_NAV_BAR, PlacementSize.Banner320x53)
            } else {
                AATKit.createPlacement(PLACEMENT_BANNER, PlacementSize.Banner320x53)
            }

        }
        if (showFullscreen) {
            fullScreenPlacementId = AATKit.createPlacement(PLACEMENT_FULL_SCREEN, PlacementSize.Fullscreen)
        }

        if (showMRT) {
            val bannerConfiguration = BannerConfiguration()
            inFeedBannerPlacement = AATKit.createBannerPlacement(PLACEMENT_MRT, bannerConfiguration)
        }

        if (showNative) {
            nativeAdManager = NativeAdManager(PLACEMENT_NATIVE).also {
                this.aatkitDelegator.add(it)
            }
        }

        // Reacts only to events for the banner placement, and it swallows any exception.
        aatkitDelegator.add(object : BaseAATKitDelegator() {
            override fun aatkitNoAd(placementId: Int) {
                try {
                    when (placementId) {
                        // No ad arrived, so the view is detached and the placeholder is shown
                        // unless the banner is already collapsed. A collapse is scheduled for 10
                        // seconds later, the banner is marked not loaded, and the close button is
                        // asked to hide.
                        bannerPlacementId -> {
                            removeBannerFromParent()
                            if (!bannerCollapsed) {
                                bannerLoadingFrameLayout?.visibility = View.VISIBLE
                            }
                            handler.postDelayed({
                                containerFrameLayout?.visibility = View.GONE
                                bannerFrameLayout?.visibility = View.GONE
                                bannerLoadingFrameLayout?.visibility = View.GONE
                                bannerCollapsed = true
                            }, 10000L)
                            bannerLoaded.value = false
                            updateCloseButton(false)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                } catch (exception: Exception) {

                }
            }

            override fun aatkitHaveAd(placementId: Int) {
                try {
                    when (placementId) {
                        // Detaches the view, then reattaches it through setAdBannerFrameLayout
                        // with the stored views. bannerLoaded is set first, so that call cancels
                        // pending collapses and shows the banner.
                        bannerPlacementId -> {
                            removeBannerFromParent()
                            bannerLoaded.value = true
                            setAdBannerFrameLayout(containerFrameLayout, bannerFrameLayout, bannerLoadingFrameLayout)
                            notifyBannerLoaded.value = true
                        }
                    }
                } catch (exception: Exception) {

                }
            }

            // An empty banner is handled exactly like a missing ad.
            override fun aatkitShowingEmpty(placementId: Int) {
                try {
                    Log.d(TAG, "AdLibraryService: aatkitShowingEmpty")
                    when (placementId) {
                        bannerPlacementId -> {
                            removeBannerFromParent()
                            if (!bannerCollapsed) {
                                bannerLoadingFrameLayout?.visibility = View.VISIBLE
                            }
                            handler.postDelayed({
                                containerFrameLayout?.visibility = View.GONE
                                bannerFrameLayout?.visibility = View.GONE
                                bannerLoadingFrameLayout?.visibility = View.GONE
                                bannerCollapsed = true
                            }, 10000L)
                            bannerLoaded.value = false
                            updateCloseButton(false)
                        }
                    }
                } catch (exception: Exception) {

                }
            }
        })
        setUp = true
    }

    /**
     * Each call creates a new manager and registers it with the delegator; the stack size is set
     * after registration.
     */
    fun setUpNewNativeAdManager(newNativePlacement: String, count: Int, supportsMainImage: Boolean): NativeAdManager = NativeAdManager(newNativePlacement, supportsMainImage).also {
        this.aatkitDelegator.add(it)
        it.stackSize = count
    }

    /**
     * Forced ads override both the ad-free period and a disabled state.
     */
    fun showAds(): Boolean = adsEnabled || shouldForceAds

    fun showMRT(): Boolean = showAds() && showMRT

    fun showContentAd(): Boolean {
        return showAds() && showContent
    }

    /**
     * The first enable runs configSetup, which needs the application stored by init. Disabling
     * hides the banner views and marks the banner collapsed. Enabling after setup does not undo
     * the collapse; the next setAdBannerFrameLayout call with a loaded banner does.
     */
    fun setAdsEnabled(adsEnabled: Boolean) {
        this.adsEnabled = adsEnabled || shouldForceAds
        if (this.adsEnabled && !setUp) {
            application?.let { configSetup(it) }
        } else if (!this.adsEnabled) {
            containerFrameLayout?.visibility = View.GONE
            bannerFrameLayout?.visibility = View.GONE
            bannerLoadingFrameLayout?.visibility = View.GONE
            bannerCollapsed = true
        }
    }

    /**
     * Requires the in-feed placement that configSetup creates when the MRT gate is on; if it was
     * not created, !! throws NullPointerException. The result arrives in onRequestCompleted.
     */
    fun requestInFeedBanner() {
        BannerRequest(null).also {
            it.bannerSizes = setOf(BannerSize.Banner300x250)
            inFeedBannerPlacement!!.requestAd(it, this)
        }
    }

    /**
     * The error is not inspected. A new layout, including null, is posted only when it differs
     * from the current value.
     */
    override fun onRequestCompleted(layout: BannerPlacementLayout?, error: BannerRequestError?) {
        if (mrtLayoutLiveData.value != layout) {
            mrtLayoutLiveData.postValue(layout)
        }
    }

    /**
     * Stores the banner views and brings their visibility in line with the banner state. The
     * banner delegate also calls it again on every new ad.
     */
    fun setAdBannerFrameLayout(
        containerView: ViewGroup?,
        adView: FrameLayout?,
        bannerLoadingContainer: View?,
        closeAdButton: ImageView? = null,
        onCloseButtonClick: () -> Unit = {}
    ) {
        // With the banner gate off, only the container is hidden, and the views are not stored.
        if (!showBanner) {
            containerView?.visibility = View.GONE
            return
        }
        // Returns without changing anything if ads are off or no ad view is given.
        if (!showAds() || adView == null) return
        containerFrameLayout = containerView
        bannerFrameLayout = adView
        bannerLoadingFrameLayout = bannerLoadingContainer
        closeAdButton?.apply {
            closeButton = this
            visibility = if (closeButtonWasVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                onCloseButtonClick()
            }
        }
        // Reconciles the container with the flag: a collapsed banner is hidden, and a hidden
        // container is shown when the banner is not collapsed.
        if (containerFrameLayout?.visibility == View.VISIBLE && bannerCollapsed) {
            containerFrameLayout?.visibility = View.GONE
            bannerLoadingFrameLayout?.visibility = View.GONE
            bannerFrameLayout?.visibility = View.GONE
        } else if (containerFrameLayout?.visibility == View.GONE && !bannerCollapsed) {
            containerFrameLayout?.visibility = View.VISIBLE
            bannerFrameLayout?.visibility = View.VISIBLE
        }
        // A view may have only one parent, so it is removed from any previous parent before it is
        // added; otherwise addView throws IllegalStateException.
        val bannerPlacementView = AATKit.getPlacementView(bannerPlacementId)
        if (bannerPlacementView != null) {
            val params =
                    FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            // Sets the banner frame height to WRAP_CONTENT, taken from the new params.
            bannerFrameLayout?.layoutParams?.height = params.height
            if (bannerPlacementView.parent != null) {
                (bannerPlacementView.parent as ViewGroup).removeView(bannerPlacementView)
            }
            bannerFrameLayout?.addView(bannerPlacementView, params)
        }
        // removeCallbacksAndMessages(null) cancels every pending task on this handler, including
        // all collapse timers, before the banner is shown.
        if (bannerLoaded.value == true) {
            handler.removeCallbacksAndMessages(null)
            bannerLoadingFrameLayout?.visibility = View.GONE
            containerFrameLayout?.visibility = View.VISIBLE
            bannerFrameLayout?.visibility = View.VISIBLE
            bannerCollapsed = false
        } else {
            // Not loaded yet: the placeholder shows unless the banner is collapsed, and the area
            // collapses after 10000 ms. Each call posts another timer.
            if (!bannerCollapsed) {
                bannerLoadingFrameLayout?.visibility = View.VISIBLE
            }
            bannerFrameLayout?.visibility = View.GONE
            handler.postDelayed({
                containerFrameLayout?.visibility = View.GONE
                bannerLoadingFrameLayout?.visibility = View.GONE
                bannerFrameLayout?.visibility = View.GONE
                bannerCollapsed = true
            }, 10000L)
        }
    }

    /**
     * Stops auto-reload and only prints any exception.
     */
    fun stopAATKit() {
        try {
            stopAutoReloads()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // An id stays -1 when its placement was never created; that placement is skipped.
    private fun stopAutoReloads() {
        if (bannerPlacementId != -1) {
            AATKit.stopPlacementAutoReload(bannerPlacementId)
        }
        if (fullScreenPlacementId != -1) {
            AATKit.stopPlacementAutoReload(fullScreenPlacementId)
        }
    }

    /**
     * Runs only while ads may be shown. It clears aatKitResumed and stops reloads before pausing
     * AATKit.
     */
    fun onPause(activity: Activity) {
        if (showAds()) {
            try {
                aatKitResumed = false
                stopAutoReloads()
                Log.d("BLUEZTACK", "AATKit.onActivityPause(activity)")
                AATKit.onActivityPause(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * While an interstitial is showing, nothing is resumed and aatKitResumed keeps its value.
     * Banner reload restarts only when the caller says the screen has a banner.
     */
    fun onResume(activity: Activity, hasBanner: Boolean) {
        if (showingInterstitial) {
            Log.d("BLUE_STACK", "AATKit SHOWING INTERSTITIAL")
            return
        }
        if (showAds()) {
            try {
                Log.d("BLUE_STACK", "AATKit.onActivityResume(activity)")
                AATKit.onActivityResume(activity)
                if (hasBanner && bannerPlacementId != -1) {
                    AATKit.startPlacementAutoReload(bannerPlacementId)
                }
                if (fullScreenPlacementId != -1) {
                    AATKit.startPlacementAutoReload(fullScreenPlacementId)
                }
                aatKitResumed = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun removeBannerFromParent() {
        val aatKitBanner = AATKit.getPlacementView(bannerPlacementId)
        if (aatKitBanner.parent != null) {
            (aatKitBanner.parent as ViewGroup).removeView(aatKitBanner)
        }
    }

    /**
     * Shows an interstitial only if ads may be shown and one is ready. Success sets
     * interstitialTriggered to true; any exception gives false.
     */
    fun showInterstitial(): Boolean {
        if (showAds() && AATKit.hasAdForPlacement(fullScreenPlacementId)) {
            try {
                if (AATKit.showPlacement(fullScreenPlacementId)) {
                    notifyInterstitialTriggered.value = true
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    // Emits whether the close button is shown; it stays hidden if it would not fit inside the container.
    fun updateCloseButton(show: Boolean): Single<Boolean> {
        // Cleared at once on every call, before any work on the returned Single.
        closeButtonWasVisible = false
        // The body runs only when the Single is subscribed.
        return Single.create<Boolean> {
            var closeStatus = false
            val button = this.closeButton
            if (button == null) {
                it.onSuccess(closeStatus)
                return@create
            }
            if (show) {
                // A background thread makes the button INVISIBLE so it is laid out but not seen,
                // then polls every 300 ms until it has a width. It shows the button only if its
                // right edge stays inside the container. For example, x 300 plus width 48 gives
                // 348; against a container 340 wide, the button stays hidden.
                Thread {
                    button.post {
                        button.visibility = View.INVISIBLE
                    }
                    while (button.measuredWidth == 0) {
                        Thread.sleep(300)
                    }
                    val measuredX = button.x + button.measuredWidth
                    // If no container is stored, the width is taken as 0, so the button is always
                    // hidden.
                    if (measuredX >= containerFrameLayout?.measuredWidth ?: 0) {
                        button.post {
                            button.visibility = View.GONE
                        }
                    } else {
                        button.post {
                            button.visibility = View.VISIBLE
                        }
                        closeStatus = true
                        closeButtonWasVisible = true
                    }
                    it.onSuccess(closeStatus)
                }.start()
            } else {
                // The hide path runs on the subscribing thread and always emits false.
                button.visibility = View.GONE
                it.onSuccess(closeStatus)
            }
        }
    }

    /**
     * Test mode is read from its preference each time configSetup runs.
     */
    private fun shouldUseTestModeForAds(): Boolean {
        return sharedPreferences?.getBoolean(DEBUG_TEST_AATKIT, false) ?: false
    }

    /**
     * Only writes the preference; the in-memory flag changes at the next init.
     */
    fun setShowBannerBelowNavBar(shouldShowBannerBelowNavBar: Boolean) {
        sharedPreferences?.edit()?.putBoolean(BANNER_BELOW_NAVIGATION_BAR, shouldShowBannerBelowNavBar)
                ?.apply()
    }

    /**
     * False whenever ads may not be shown, whatever the preference says.
     */
    fun shouldShowBannerBelowNavBar(): Boolean {
        if (!showAds()) {
            return false
        }
        return bannerBelowNavBar
    }

    fun setOddsVisible(oddsVisible: Boolean) =
        sharedPreferences?.edit()?.putBoolean(PREF_ITEM_ODDS_ENABLED, oddsVisible)?.apply()

    /**
     * Defaults to false when the preference is missing or the file is not open.
     */
    fun getOddsVisible(): Boolean {
        return sharedPreferences?.getBoolean(PREF_ITEM_ODDS_ENABLED, false) ?: false
    }

    fun setSponsoredContentVisible(sponsoredContentVisible: Boolean) =
        sharedPreferences?.edit()?.putBoolean(PREF_ITEM_SPONSORED_CONTENT_ENABLED, sponsoredContentVisible)?.apply()

    fun getSponsoredContentVisible(): Boolean {
        return true
    }

    /**
     * Only stores the flag; shouldForceAds is reread at the next init.
     */
    fun setForceAds(checked: Boolean) =
        sharedPreferences?.edit()?.putBoolean(FORCE_ADS, checked)?.apply()

    /**
     * If no first-start time is stored, the current time is used, which gives 0 days.
     */
    fun daysWithApp(sharedPrefs: SharedPreferences): Int {
        return getDaysSinceTime(sharedPrefs.getLong(PREF_FIRST_START_TIME, System.currentTimeMillis() / 1000))
    }

    /**
     * Integer division rounds down: 200000 seconds give 3333 minutes, then 55 hours, then 2 days.
     * A timestamp in the future gives 0 or a negative count.
     */
    fun getDaysSinceTime(timestamp: Long): Int {
        return (((System.currentTimeMillis() / 1000) - timestamp) / 60 / 60 / 24).toInt()
    }

}
