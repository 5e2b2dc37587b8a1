/*
 * Sets up the app process in onCreate. It initialises Firebase and remote config defaults, then
 * starts AppModule initialisation without waiting for it. When a token is set, it configures
 * Adjust and forwards activity resume and pause to it. It observes the process lifecycle to report
 * foreground and background status to analytics. It installs a global RxJava error handler that
 * logs and records to Crashlytics. Finally it applies the saved night mode.
 */
package com.belderex.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.belderex.AppModule
import com.belderex.R
import com.belderex.CyreZaAnalytics
import com.belderex.core.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

class CyreZaApplication : Application(), LifecycleObserver {

    private class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            Log.d("ADJUST", "Adjust.onResume()")
            Adjust.onResume()
        }

        // pause is deferred when tracking has to finish first
        override fun onActivityPaused(activity: Activity) {
            if (!AppModule.adjust.finishTrackingBeforePause) {
                Log.d("ADJUST", "instant Adjust.onPause()")
                Adjust.onPause()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The default FirebaseApp has to exist before the FirebaseRemoteConfig and
        // FirebaseCrashlytics instances below are obtained.
        FirebaseApp.initializeApp(this)

        with(FirebaseRemoteConfig.getInstance()){
            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }

        // Initialisation runs asynchronously and onCreate does not wait for it. Completion is
        // observed on the main thread, and its result is not used here.
        AppModule.init(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        val adjustToken = "YOUR_ADJUST_APP_TOKEN"
        // Adjust is configured only for a non-blank token. When it is skipped, the activity
        // callbacks are never registered and Adjust.onResume and onPause are never called.
        if (adjustToken.isNotBlank()) {
            val config = AdjustConfig(this, adjustToken, "production")
            val onEventTrackingAttempted: () -> Unit = { }
            config.setOnEventTrackingSucceededListener {
                onEventTrackingAttempted()
            }
            config.setOnEventTrackingFailedListener {
                onEventTrackingAttempted()
            }
            config.setLogLevel(LogLevel.ERROR)
            Adjust.onCreate(config)
            registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        }

        // ProcessLifecycleOwner reports pause and resume for the app as a whole, not for each
        // activity, which drives the three status methods below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Receives errors that RxJava cannot deliver to a subscriber. An UndeliverableException is
        // unwrapped to its cause so the real error is logged and recorded. The wrapper itself is
        // kept when it has no cause.
        RxJavaPlugins.setErrorHandler { throwable ->
            var e: Throwable = throwable

            if (e is UndeliverableException) {
                e = e.cause ?: e
            }

            // A null message is logged as fixed text so every error still leaves a log line.
            e.message?.let {
                Log.w("PremiumService", it)
            } ?: run {
                Log.w("PremiumService", "NULL MESSAGE")
            }

            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // dark mode
        val appPreferences = getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        // Applied process-wide during onCreate, so activities created afterwards start in the
        // chosen mode.
        AppCompatDelegate.setDefaultNightMode(Utils.getDarkMode(appPreferences))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        // The background transition is signalled first, then the status is set to BACKGROUND.
        AppModule.firebase.analytics().appHasEnteredBackground()
        AppModule.firebase.analytics().setAppStatus(CyreZaAnalytics.AppStatus.BACKGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        AppModule.firebase.analytics().setAppStatus(CyreZaAnalytics.AppStatus.OPEN)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestroyed() {
        AppModule.firebase.analytics().setAppStatus(CyreZaAnalytics.AppStatus.CLOSED)
    }

    override fun onTerminate() {
        // Blocks until AppModule teardown completes, so super.onTerminate() runs only afterwards.
        AppModule.terminate().blockingAwait()

        super.onTerminate()
    }
}
