/*
 * Sets up the process in order: Hilt injection, Firebase and remote config defaults, the AppModule
 * start, Adjust initialization once an external device id arrives, a global RxJava error handler,
 * the saved night mode and the activity tracker. It also supplies Coil with an image loader that
 * decodes SVG and supplies WorkManager with a configuration built on the injected Hilt worker
 * factory. Adjust event callbacks route through the companion's handleAppBackground, which reaches
 * AdjustService through the entry point stored in entry.
 */
package com.belderex

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.LifecycleObserver
import androidx.work.Configuration
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.LogLevel
import com.belderex.core.AccessibilityService
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.getEntryPoint
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

@HiltAndroidApp
class CyreZaApplication : Hilt_CyreZaApplication(), LifecycleObserver, ImageLoaderFactory, Configuration.Provider {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var externalDeviceIdManager: ExternalDeviceIdManager

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var accessibilityService: AccessibilityService

    private lateinit var entry: CyreZaApplicationEntryPoint

    override fun newImageLoader() =
        ImageLoader.Builder(this)
           .crossfade(true)
           .components(
                ComponentRegistry.Builder().apply {
                    add(SvgDecoder.Factory())
                }.build()
            )
            .build()

    /**
     * Uses the injected workerFactory, so it must not be read before Hilt injection in
     * super.onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Hilt injects the @Inject fields here, so sharedPreferences and externalDeviceIdManager
        // are usable only after this call.
        super<Hilt_CyreZaApplication>.onCreate()
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)

        // Read once on start; the value itself is not used
        sharedPreferences.getBoolean("key", false)

        // Subscribing starts the AppModule setup without blocking, with completion observed on the
        // main thread.
        AppModule.init(this).observeOn(AndroidSchedulers.mainThread()).subscribe()

        // Assigned before Adjust is initialized, because handleAppBackground reads adjustService
        // through this lateinit field once event listeners fire.
        entry = getEntryPoint(CyreZaApplicationEntryPoint::class.java)

        if ("YOUR_ADJUST_APP_TOKEN".isNotBlank()) {
            val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION).apply {
                // Success and failure run the same pause bookkeeping, and the event payload is
                // ignored.
                setOnEventTrackingSucceededListener { runOnEventSuccess({ handleAppBackground(this@CyreZaApplication) }, it) }
                setOnEventTrackingFailedListener { runOnEventFailure({ handleAppBackground(this@CyreZaApplication) }, it) }
                setLogLevel(LogLevel.ERROR)
            }

            // Adjust is initialized only when the device id callback fires.
            externalDeviceIdManager.fetchDeviceId {
                initAdjust(config, it)
            }
        } else {
            externalDeviceIdManager.fetchDeviceId { ignoreExternalDeviceId(it) }
        }

        // Errors that RxJava cannot deliver to a subscriber reach this handler and are logged and
        // recorded.
        RxJavaPlugins.setErrorHandler { acceptRxError(::logCrash, it) }

        // Apply the saved night mode
        val sharedPrefs = getSharedPreferences("ta4PrefFile", MODE_PRIVATE)
        AppCompatDelegate.setDefaultNightMode(Utils.getDarkMode(sharedPrefs))

        // Register custom activity lifecycle callbacks
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onTerminate() {
        // Blocks the calling thread until AppModule.terminate completes, so teardown finishes
        // before the superclass call.
        AppModule.terminate().blockingAwait()
        super.onTerminate()
    }

    /**
     * Created at construction, so it already exists when onCreate registers it and when
     * isAdShowing reads it.
     */
    private val activityLifecycleCallbacks = ActivityLifecycleCallbacks()

    companion object {
        // Returns false when the context's application is not a CyreZaApplication.
        fun isAdShowing(context: Context): Boolean {
            val application = context.applicationContext as? CyreZaApplication
            return application?.activityLifecycleCallbacks?.isAdActivityShowing() ?: false
        }

        private fun handleAppBackground(application: CyreZaApplication) {
            // With delay pause set and a pending count of 2, the first finished event lowers it to
            // 1 and the second to 0, which clears the flag and calls Adjust.onPause.
            if (application.entry.adjustService.isDelayPause()) {
                application.entry.adjustService.setPendingPauseCount(application.entry.adjustService.getPendingPauseCount() - 1)
                if (application.entry.adjustService.getPendingPauseCount() == 0) {
                    application.entry.adjustService.setDelayPause(false)
                    Adjust.onPause()
                }
            }
        }

        private fun runOnEventSuccess(function: () -> Unit, success: AdjustEventSuccess) = function()
        private fun runOnEventFailure(function: () -> Unit, failure: AdjustEventFailure) = function()

        private fun initAdjust(config: AdjustConfig, externalDeviceId: String) {
            // A blank id leaves the config without an external device id, and Adjust is
            // initialized either way.
            if (externalDeviceId.isNotBlank()) {
                config.setExternalDeviceId(externalDeviceId)
            }
            Adjust.initSdk(config)
        }

        private fun ignoreExternalDeviceId(externalDeviceId: String) = Unit

        private fun logCrash(throwable: Throwable) {
            var e = throwable
            if (e is UndeliverableException) {
                // Unwraps to the underlying error when there is one, so the log and Crashlytics
                // see the real failure rather than the wrapper.
                e = e.cause ?: e
            }

            Log.w("PremiumService", e.message ?: "NULL MESSAGE")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        private fun acceptRxError(function: (Throwable) -> Unit, error: Throwable) = function(error)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CyreZaApplicationEntryPoint {
        /**
         * Lets handleAppBackground, a companion function, reach the singleton AdjustService
         * through the stored entry.
         */
        val adjustService: AdjustService
    }
}
