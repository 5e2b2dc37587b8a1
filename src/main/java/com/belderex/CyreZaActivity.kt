/*
 * Hosts the app's Compose UI and ties app-wide services to this activity's lifecycle. onCreate
 * sets window and orientation options, draws the themed content, and starts long-running
 * collectors for ads, toasts, notification-permission events and consent requests. It then checks
 * Play in-app updates and reads any notification or deep-link payload from the launching intent.
 * onResume, onPause and onDestroy forward each lifecycle change to the ad, analytics, Adjust,
 * session and app-state services. The update manager and its install listener live in fields
 * shared by the update check, onResume and onDestroy.
 */
package com.belderex

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.ExperimentalGraphicsApi
import androidx.compose.ui.platform.LocalContext
import androidx.core.animation.doOnEnd
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.annotation.ExperimentalCoilApi
import com.adjust.sdk.Adjust
import com.belderex.core.AccessibilityService
import com.belderex.core.AdjustService
import com.belderex.core.AppStateManager
import com.belderex.core.NotificationService
import com.belderex.core.PermissionManager
import com.belderex.core.RatePopUpService
import com.belderex.core.RemoteConfigService
import com.belderex.core.StartUpService
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.chromesession.ChromeSessionProvider
import com.belderex.core.manager.UIManager
import com.belderex.core.premium.GPBilling
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.debugmenu.InterstitialAdDebugButtonActivity
import com.belderex.newsfeature.ui.video.NativePIPHandler
import com.belderex.notifications.NotificationNavigator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.taltator.addapptr.AATKit
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase
import com.cyreza.ads.domain.usecase.InitializeAdsUseCase
import com.cyreza.ads.domain.usecase.TriggerAdsOnDestroyUseCase
import com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase
import com.cyreza.ads.domain.usecase.TriggerAdsOnResumeUseCase
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalGraphicsApi
@ExperimentalCoilApi
class CyreZaActivity : Hilt_CyreZaActivity() {

    @Inject
    lateinit var triggerAdsOnPauseUseCase: TriggerAdsOnPauseUseCase

    @Inject
    lateinit var triggerAdsOnDestroyUseCase: TriggerAdsOnDestroyUseCase

    /**
     * Source of the ads state that initAds collects; each emitted state is handed to
     * initializeAdsUseCase.
     */
    @Inject
    lateinit var getAdsStateUseCase: GetAdsStateUseCase

    /**
     * Created lazily by checkForAppUpdate or onResume, whichever runs first, and reused after
     * that. It stays null when the remote flag disables in-app updates.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Kept so the previous listener can be unregistered before a new flexible update registers
     * one, and so onDestroy can unregister it. Without it, repeated checks would stack listeners
     * and fire duplicate progress and dialog events.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    @Inject
    lateinit var startUpService: StartUpService

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    @Inject
    lateinit var fentenoManager: FentenoManager

    @Inject
    lateinit var analytics: CyreZaAnalytics

    @Inject
    lateinit var consentManager: SourcePointConsentManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var ratePopUpService: RatePopUpService

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var accessibilityService: AccessibilityService

    @Inject
    lateinit var adjustService: AdjustService

    @Inject
    lateinit var chromeSessionProvider: ChromeSessionProvider

    @Inject
    lateinit var nativePIPHandler: NativePIPHandler

    @Inject
    lateinit var notificationNavigator: NotificationNavigator

    @Inject
    lateinit var gpBilling: GPBilling

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var uiManager: UIManager

    @Inject
    lateinit var initializeAdsUseCase: InitializeAdsUseCase

    @Inject
    lateinit var showInterstitialAdUseCase: ShowInterstitialAdUseCase

    @Inject
    lateinit var triggerAdsOnResumeUseCase: TriggerAdsOnResumeUseCase

    /**
     * Activity-scoped view model. It supplies the UI event streams, the theme and dark-mode state,
     * and the update progress and dialog triggers.
     */
    private val viewModel: CyreZaActivityViewModel by viewModels()

    /**
     * The collector lives from CREATED until destroy, so every new ads state re-runs initializeAds
     * with this activity.
     */
    private fun initAds() {
        lifecycleScope.launch {
            // Repeat when the lifecycle is created, and cancel when it's destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getAdsStateUseCase.execute().collect { adsState ->
                    initializeAdsUseCase.initializeAds(this@CyreZaActivity, adsState)
                }
            }
        }
        // Called outside the launched coroutine, so it starts right away. Placed after the collect
        // inside the launch, it would wait until the suspended collect ended.
        observeInterstitialAd()
    }

    /**
     * Shows an interstitial for each trigger from the UI manager while the activity is at least
     * STARTED. Triggers emitted while stopped are not collected here. The first callback gets
     * debug info and opens the debug screen; the second callback does nothing.
     */
    private fun observeInterstitialAd() {
        lifecycleScope.launch {
            // Repeat when the lifecycle is started, and cancel when it's stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiManager.events.collect { trigger ->
                    showInterstitialAdUseCase.showInterstitial(this@CyreZaActivity, trigger, { debugInfo ->
                        finishDebugActivity()
                        // The callback value is cast without a check, so anything other than a
                        // Pair throws ClassCastException here. Any open debug screen is finished
                        // first, so only the newest one stays on top.
                        @Suppress("UNCHECKED_CAST")
                        openDebugInfo(debugInfo as Pair<String, String>)
                    }, {})
                }
            }
        }
    }

    /**
     * Shows each UI-manager message as a short toast, only while STARTED. Dispatchers.Main keeps
     * Toast on the UI thread.
     */
    private fun observeShowToast() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiManager.messages.collect { message ->
                    showToast(message)
                }
            }
        }
    }

    /**
     * Each permission event opens the prompt that fits the OS level. From API 33 this is the
     * runtime POST_NOTIFICATIONS dialog, whose answer arrives in onRequestPermissionsResult under
     * code 1002. Older versions have no such runtime permission, so the settings screen is opened
     * instead. There is no repeatOnLifecycle here, so the collector runs until destroy, even while
     * the activity is stopped.
     */
    private fun requestNotificationSettings() = lifecycleScope.launch {
        permissionManager.permissionEventFlow.collect {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), POST_NOTIFICATIONS_PERMISSION_REQUEST_CODE)
            } else {
                permissionManager.openNotificationSettings()
            }
        }
    }

    /**
     * The receiving activity reads both strings by these two keys, so the keys must match on both
     * sides.
     */
    private fun openDebugInfo(debugInfo: Pair<String, String>) {
        val intent = Intent(this, InterstitialAdDebugButtonActivity::class.java)
        intent.putExtra(INTENT_KEY_FORMATTED_DATA, debugInfo.first)
        intent.putExtra(INTENT_KEY_RAW_DATA, debugInfo.second)
        startActivity(intent)
    }

    private fun showToast(text: String, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, text, length).show()
    }

    /**
     * A missing remote flag counts as enabled, because the default is true. When an update is
     * available, the immediate flag wins over the flexible one; with neither flag set, nothing
     * starts. Example: immediate=false and flex=true gives a flexible flow, unless showFlexible is
     * false.
     */
    private fun checkForAppUpdate(showFlexible: Boolean = true) {
        if (!remoteConfigService.getBoolean(IN_APP_UPDATES_ENABLED, true)) return

        val appUpdateManager =
            appUpdateManager ?: AppUpdateManagerFactory.create(this).also {
                appUpdateManager = it
            }

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                when {
                    remoteConfigService.getBoolean(
                        IN_APP_UPDATES_FORCE_IMMEDIATE,
                        default = false
                    ) -> {
                        startImmediateUpdate(appUpdateManager, appUpdateInfo)
                    }

                    remoteConfigService.getBoolean(
                        IN_APP_UPDATES_FORCE_FLEX,
                        default = false
                    ) -> {
                        startFlexibleUpdate(appUpdateManager, appUpdateInfo, showFlexible)
                    }
                }
            }
        }
    }

    /**
     * Reports the current notification state to permissionManager without prompting. onResume
     * calls it each time, so a change made in system settings while the app was away is picked up
     * on return. API 33+ reads the runtime permission; older versions read the app-wide
     * notifications switch.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {

                    permissionManager.notificationsAreAllowed()
                }

                else -> {

                    permissionManager.notificationsAreBlocked()
                }
            }
        } else {
            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()


            if (notificationsEnabled) {
                permissionManager.notificationsAreAllowed()
            } else {
                permissionManager.notificationsAreBlocked()
            }
        }

    }

    private fun finishDebugActivity() {
        InterstitialAdDebugButtonActivity.getInstance()?.finish()
    }

    /**
     * A false showFlexible skips the flow entirely, including listener registration. Only
     * DOWNLOADING and DOWNLOADED are handled: progress goes to the view model, and a finished
     * download asks it to show the install dialog. Every other install status is ignored.
     */
    private fun startFlexibleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        showFlexible: Boolean,
    ) {
        if (!showFlexible) return

        // Before starting an update, register a listener for updates.
        installStateListener?.let { appUpdateManager.unregisterListener(it) }
        val listener = InstallStateUpdatedListener { state ->
            when {
                state.installStatus() == InstallStatus.DOWNLOADING -> {
                    viewModel.setProgress(state)
                }

                state.installStatus() == InstallStatus.DOWNLOADED -> {
                    viewModel.triggerUpdateDialog(appUpdateManager)
                }
            }
        }
        installStateListener = listener
        appUpdateManager.registerListener(listener)

        // Start an update.
        appUpdateManager.startUpdateFlowForResult(
            // Pass the intent that is returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // Or 'AppUpdateType.IMMEDIATE' for immediate updates.
            AppUpdateType.FLEXIBLE,
            // The current activity making the update request.
            this,
            // Include a request code to later monitor this update request.
            UPDATE_ACTIVITY_REQUEST_CODE
        )
    }


    /**
     * Starts Play's full-screen blocking update. Its result comes back in onActivityResult under
     * UPDATE_ACTIVITY_REQUEST_CODE.
     */
    private fun startImmediateUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
        // Start an update.
        appUpdateManager.startUpdateFlowForResult(
            // Pass the intent that is returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            AppUpdateType.IMMEDIATE, // or AppUpdateType.FLEXIBLE
            // The current activity making the update request.
            this,
            // Include a request code to later monitor this update request.
            UPDATE_ACTIVITY_REQUEST_CODE
        )
    }


    /**
     * On a non-OK update result, the check runs again with showFlexible=false. A forced immediate
     * update is started again, but a flexible one is not reshown. Example: the user cancels a
     * flexible flow, the flex flag is the only one set, and the retry does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UPDATE_ACTIVITY_REQUEST_CODE -> {
                if (resultCode != RESULT_OK) {
                    // If the update is cancelled or fails, you can request to start the update again.
                    checkForAppUpdate(showFlexible = false)
                }
            }
        }
    }


    /**
     * The order matters: window options come first, then content, and the collectors and intent
     * handling start after setContent. Callbacks that need the view model or Compose state
     * therefore find them ready.
     */
    @OptIn(ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Replaces the default splash exit with the 150 ms fade in fadeOutSplash.
        installSplashScreen().setOnExitAnimationListener { splashScreenView -> fadeOutSplash(splashScreenView) }

        // From API 30 the window is not resized for the keyboard; older versions resize it
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        // The isTablet resource boolean picks free rotation on tablets and locks phones to
        // portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }




        actionBar?.hide()

        setContent {
            // Starts as false until startUpService emits. Both the system bar style and
            // CyreZaContent depend on this value.
            val startUpState = startUpService.getStartUpState().collectAsStateWithLifecycle(
                initialValue = false
            )

            val profileColorLiveData = viewModel.debugEnvProfileColorLiveData.observeAsState("")
            // -1 is the value before the LiveData has one. It falls into the else branch below and
            // follows the system, like any value other than 1 (light) or 2 (dark).
            val darkModeState = viewModel.darkModeLiveData.observeAsState(-1)
            val themeState = viewModel.themeFlow.collectAsStateWithLifecycle(null)

            val darkTheme = when (darkModeState.value) {
                1 -> false
                2 -> true
                else -> isSystemInDarkTheme()
            }

            // The cast throws if the composition's context is not a ComponentActivity; here it is
            // this activity.
            val activity = LocalContext.current as ComponentActivity

            // apply edge-to-edge system bar styles for the current theme
            DisposableEffect(darkTheme, startUpState.value) {
                val statusBarStyle = if (startUpState.value) {
                    if (darkTheme) {
                        // Dark theme
                        SystemBarStyle.dark(Color.TRANSPARENT)
                    } else {
                        // Dark content on transparent background for light theme
                        SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                    }
                } else {
                    SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
                }

                activity.enableEdgeToEdge(statusBarStyle, statusBarStyle)
                onDispose { }
            }
            CyreZaTheme(
                isDarkMode = darkTheme,
                environmentProfileColor = profileColorLiveData.value,
                theme = themeState.value,
            ) {
                CyreZaContent(startUpState)
            }
        }

        // These run once per creation. Every collector launched here is cancelled with
        // lifecycleScope when the activity is destroyed.
        initAds()
        observeShowToast()
        checkForAppUpdate()
        ratePopUpService.launchReview(this)
        requestNotificationSettings()
        // onNewIntent reuses the same handler, so a payload is read both on first launch and when
        // the running activity receives a new intent.
        handleIntent(intent, origin = "ON_CREATE")
        handleConsent()
    }

    /**
     * Both collectors show the consent layer over this activity. They run until the activity is
     * destroyed.
     */
    private fun handleConsent() {
        // collectLatest cancels work for an older request if a newer one arrives while showConsent
        // is still suspended.
        lifecycleScope.launch {
            consentManager.showRequests
                .collectLatest { request ->
                    // Every request asks for the consent screen.
                    val shouldShow = request == Unit
                    if (shouldShow) {
                        consentManager.showConsent(this@CyreZaActivity)
                    } else {
                        Timber.d("[CyreZaConsent] skipping showing of ads consent")
                    }
                }
        }

        // Each forceShow value is passed to showConsent, unlike showRequests, which shows it
        // without an extra argument.
        lifecycleScope.launch {
            consentManager.forceShow.collectLatest {
                consentManager.showConsent(this@CyreZaActivity, it)
            }
        }
    }

    /**
     * A notification payload wins over deep-link data; a blank payload counts as absent, so the
     * deep link is used instead. Only the notification extra is removed afterwards. A later read
     * of this same Intent object will not find the payload again, but the deep-link data stays.
     */
    private fun handleIntent(intent: Intent?, origin: String) {
        val notificationData = intent?.getStringExtra(DATA_KEY_NOTIFICATION)
        val deeplinkData = intent?.data

        Timber.d("handleIntent() $origin")

        if (!notificationData.isNullOrBlank()) {
            Timber.d("NOTS_DATA: $notificationData")
            viewModel.notificationData = notificationData
        } else if (deeplinkData != null) {
            Timber.d("DEEPLINK_DATA: $deeplinkData")
            viewModel.setDeepLink(deeplinkData)
        }

        intent?.removeExtra(DATA_KEY_NOTIFICATION)
    }

    /**
     * emit is a suspending call, so it runs in a coroutine. Collectors of isNativePIPActive
     * receive each entry into and exit from picture-in-picture.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        lifecycleScope.launch {
            nativePIPHandler.isNativePIPActive.emit(
                isInPictureInPictureMode
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, origin = "ON_NEW_INTENT")
    }


    /**
     * Only called for configuration changes this activity handles itself; otherwise the activity
     * is recreated. The new uiMode carries the night-mode bits, and the config data is reloaded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        accessibilityService.setThemeMode(newConfig.uiMode)
        configRepository.loadConfigData()
    }

    /**
     * Tears down what the activity set up. The install listener is unregistered and cleared so it
     * no longer refers to this activity, and the consent manager is disposed after
     * super.onDestroy.
     */
    override fun onDestroy() {
        Timber.tag("ANALYTICS").d("instant Adjust.onPause()")
        analytics.onAppClosed()

        appStateManager.markClosed()
        triggerAdsOnDestroyUseCase.triggerAdsOnDestroy()
        installStateListener?.let { appUpdateManager?.unregisterListener(it) }
        installStateListener = null
        super.onDestroy()
        consentManager.dispose()
    }

    /**
     * Adjust.onPause runs here only when adjustService does not ask to delay it. Chrome's session
     * is unbound, and the matching bind happens in onResume.
     */
    override fun onPause() {
        AATKit.onActivityPause(this@CyreZaActivity)
        triggerAdsOnPauseUseCase.triggerAdsOnPause()
        if (!adjustService.isDelayPause()) {
            Timber.tag("ADJUST").d("instant Adjust.onPause()")
            Adjust.onPause()
        }

        analytics.onAppBackgrounded()

        chromeSessionProvider.unbind()
        appStateManager.markPaused()
        super.onPause()
    }

    /**
     * Each resume re-binds Chrome's session, asks for a timer interstitial, reloads config,
     * rechecks subscriptions and purchases, and refreshes notification state. A flexible update
     * that finished downloading while the app was away gets its install dialog here.
     */
    override fun onResume() {
        super.onResume()
        AATKit.onActivityResume(this@CyreZaActivity)
        chromeSessionProvider.bind(this)
        triggerAdsOnResumeUseCase.triggerAdsOnResume()
        uiManager.showInterstitialAd("timer")

        Adjust.onResume()
        analytics.onAppOpened()

        appStateManager.markOpen()
        configRepository.loadConfigData()
        fentenoManager.checkSubscriptions(FentenoManager.CheckSubscriptionsReason.OnResume)

        remoteConfigService.clearCache()

        if (remoteConfigService.getBoolean(IN_APP_UPDATES_ENABLED, true)) {
            val appUpdateManager =
                appUpdateManager ?: AppUpdateManagerFactory.create(this).also {
                    appUpdateManager = it
                }

            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    viewModel.triggerUpdateDialog(appUpdateManager)
                }
            }
        }


        requestNotificationPermission()
        gpBilling.queryPurchases()

    }

    /**
     * The previous origin is recorded only after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        analytics.previousOrigin = "go_back"
    }

    /**
     * The result is matched by the request code used in requestNotificationSettings. An empty
     * grantResults, as when the dialog is dismissed without an answer, counts as denied. Both
     * branches report with shouldTrack=true, unlike the untracked state refresh in onResume.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == POST_NOTIFICATIONS_PERMISSION_REQUEST_CODE) {
            // Check if the permission was granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.tag("NOTIFICATIONS_LOG").d("Notifications allowed!")

                lifecycleScope.launch {
                    permissionManager.notificationsAreAllowed(shouldTrack = true)
                }

            } else {
                Timber.tag("NOTIFICATIONS_LOG").d("Notifications disallowed!")
                // Permission denied
                lifecycleScope.launch {
                    permissionManager.notificationsAreBlocked(shouldTrack = true)
                }
            }
        }
    }

    /**
     * The remote config keys pick the update behaviour. The two request codes must stay distinct
     * so update results and permission results go to the right handler.
     */
    companion object {
        private const val IN_APP_UPDATES_ENABLED = "in_app_updates_enabled"
        private const val IN_APP_UPDATES_FORCE_IMMEDIATE = "in_app_updates_force_immediate"
        private const val IN_APP_UPDATES_FORCE_FLEX = "in_app_updates_force_flex"
        private const val UPDATE_ACTIVITY_REQUEST_CODE = 1001
        private const val POST_NOTIFICATIONS_PERMISSION_REQUEST_CODE = 1002
        private const val DATA_KEY_NOTIFICATION = "notification_data"
        private const val INTENT_KEY_FORMATTED_DATA = "INTENT_KEY_FORMATTED_DATA"
        private const val INTENT_KEY_RAW_DATA = "INTENT_KEY_RAW_DATA"


        /**
         * ofFloat with a single value animates from the view's current alpha down to 0. remove()
         * is called only when the animation ends; if it were skipped, the splash view would stay
         * over the content.
         */
        private fun fadeOutSplash(splashScreenView: SplashScreenViewProvider) {
            val fadeOut = ObjectAnimator.ofFloat(
                splashScreenView.view,
                View.ALPHA,
                0f,
            )

            fadeOut.apply {
                duration = 150L


                // Call SplashScreenView.remove at the end of your custom animation.
                doOnEnd { splashScreenView.remove() }

                // Run your animation.
                start()
            }
        }

    }

}
