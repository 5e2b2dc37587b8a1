/*
 * Base activity that, in onCreate, locks orientation by device type, asks subclasses which app
 * modules to start, starts them through AppModule and calls onDeclaredDependenciesInit once they
 * are ready. That call happens at once, or after waiting on a LiveData built from the init
 * Completable. Subclasses can hook in before initialization, change the module list and react to
 * success or failure. Ad-related LiveData observers are attached in onResume and removed in
 * onPause, so each resume registers a fresh pair. Back presses and night-mode changes update
 * analytics, ads and theme, and the listener interfaces get empty defaults.
 */
package com.belderex.core

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.belderex.AppModule
import com.belderex.AppModule.Module
import com.belderex.R
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.util.CompletableState
import com.belderex.core.util.Utils
import com.belderex.core.util.toLiveData
import com.belderex.listeners.OddLoadingListener
import com.belderex.listeners.OnMatchClickListener
import com.belderex.listeners.OnNewsClickListener
import com.belderex.listeners.OnRecommendationsClickListener
import com.belderex.models.Match
import com.belderex.models.news.NewsArticle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.EnumSet
import java.util.Random

abstract class CyreZaActivity : AppCompatActivity(), OnNewsClickListener,
    OnMatchClickListener, OddLoadingListener, OnRecommendationsClickListener {

    private val TAG = javaClass.simpleName
    /**
     * When true, onConfigurationChanged returns before any night-mode handling, so system theme
     * switches neither recreate the activity nor reload the theme.
     */
    var forceDarkMode: Boolean = false

    protected open fun onCreatePreDependenciesInit(savedInstanceState: Bundle?) {}

    protected open fun dependencies(savedInstanceState: Bundle?): List<Pair<Module, Boolean>> {
        // By default every Module is started and every one except START_UP_SERVICE is flagged
        // true; with modules A, B and START_UP_SERVICE this yields [A to true, B to true,
        // START_UP_SERVICE to false].
        return Module.values().map { it to (it != Module.START_UP_SERVICE) }
    }

    protected open fun onDeclaredDependenciesInit(savedInstanceState: Bundle?) {
        AdLibraryService.initializeConsent(this)
    }

    protected open fun onDeclaredDependenciesError(savedInstanceState: Bundle?, throwable: Throwable) {}

    /**
     * Assigned only in the asynchronous branch of onCreate; when all modules are already complete,
     * the success hook runs directly and this flag keeps its previous value.
     */
    var isInitialized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In test runs the system bars are hidden with sticky immersive mode and the layout
        // extends under them.
        if (Utils.isTesting) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        // Tablets (R.bool.isTablet) may rotate freely; phones are locked to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        onCreatePreDependenciesInit(savedInstanceState)

        val dependencies = dependencies(savedInstanceState)

        val dependenciesList = dependencies.map { it.first }.toTypedArray()
        // Modules flagged true must be ready before the declared dependencies are reported as initialized
        val optionalDependencies = dependencies.filter { it.second }.map { it.first }.toTypedArray()
        // EnumSet.of needs at least one element, so an empty flagged list falls back to noneOf;
        // repeating the first element in the vararg does no harm because a set ignores duplicates.
        val optionalDependenciesSet: EnumSet<Module> = if (optionalDependencies.isNotEmpty()) {
            EnumSet.of(optionalDependencies[0], *optionalDependencies)
        } else {
            EnumSet.noneOf(Module::class.java)
        }

        // Starts every declared module, whether flagged or not.
        AppModule.initModules(application, EnumSet.of(dependenciesList[0], *dependenciesList))

        // If the app-wide init and the flagged modules are already done, the hook runs
        // synchronously; otherwise the wait chain becomes a LiveData bound to this activity's
        // lifecycle.
        if (AppModule.hasComplete() && AppModule.hasComplete(optionalDependenciesSet)) {
            onDeclaredDependenciesInit(savedInstanceState)
        } else {
            toFlowable(
                AppModule.waitOnInit()
                    .andThen(if (optionalDependenciesSet.isNotEmpty())
                        AppModule.waitFor(optionalDependenciesSet) else Completable.complete())
            )
                .toLiveData().let { completionState ->
                    completionState.observe(this, Observer { state ->
                        completionState.removeObservers(this)
                        // The observer was removed just above, so only the first state is handled;
                        // an error state carries the throwable set by toFlowable, which the !!
                        // below relies on.
                        this.isInitialized = state.hasSuccess()
                        if (state.hasSuccess()) {
                            onDeclaredDependenciesInit(savedInstanceState)
                        } else {
                            onDeclaredDependenciesError(savedInstanceState, state.throwable!!)
                        }
                    })
                }
        }
    }

    /**
     * Turns completion into one CompletableState.success() item and any error into
     * CompletableState.error(it), so the stream emits exactly one value and never ends with an
     * error.
     */
    private fun toFlowable(completable: Completable): Flowable<CompletableState> {
        return completable.toSingleDefault(CompletableState.success())
            .onErrorReturn { CompletableState.error(it) }
            .toFlowable()
    }

    /**
     * Drops the observers registered in onResume; without this each resume would add another pair
     * and each event would be handled more than once.
     */
    override fun onPause() {
        AdLibraryService.bannerLoaded.removeObservers(this)
        AdLibraryService.interstitialTriggered.removeObservers(this)
        AppModule.aATKitService.pauseAATKit(this)
        super.onPause()
    }

    override fun onBackPressed() {
        val analytics = AppModule.firebase.analytics()

        // A notification state still marked in transit is cleared when the user goes back, and the
        // origin is tagged before the back navigation runs.
        if (analytics.notificationState == analytics.NOTIFICATION_IN_TRANSIT) {
            analytics.notificationState = analytics.NOTIFICATION_NULL
        }
        analytics.currentOrigin = "go_back"
        super.onBackPressed()
        // An interstitial is requested only when this activity is not the root of its task.
        if (!isTaskRoot) {
            AppModule.firebase.loadInterstitial("back-button")
        }
    }

    protected fun showConsentWhenReady() {
        if (AppModule.consentManager.shouldShowConsent()){
            Log.d("GOOGLE_CMP", "showConsentWhenReady()")
            val managedConsentStatus = AdLibraryService.managedConsentStatus
            // If the managed consent status is already true, consent is shown right away;
            // otherwise an observer waits for true and stays registered for the activity's
            // lifecycle, so later true values also call showConsentIfNeeded.
            if (managedConsentStatus.value == true) {
                AdLibraryService.showConsentIfNeeded(this)
            } else {
                managedConsentStatus.observe(this, Observer {
                    if (it) {
                        AdLibraryService.showConsentIfNeeded(this)
                    }
                })
            }

        }

    }
    override fun onResume() {
        super.onResume()
        AppModule.aATKitService.resumeAATKit(this)
        // Both interstitial flags are reset on every resume.
        AppModule.firebase.analytics().showingInterstitial = false
        AdLibraryService.showingInterstitial = false
        AdLibraryService.bannerLoaded.observe(this, Observer {
            try {
                if (it) {
                    // Reset to false first, so the value LiveData re-delivers to the observer
                    // added on the next resume is not tracked again.
                    AdLibraryService.bannerLoaded.value = false
                    var adjust_banner_event = AppModule.firebase.getDouble("adjust_cpm_ad_banner_viewed")
                    AppModule.adjust.trackEvent("weyhq3", adjust_banner_event)
                    // The close button is shown with a probability equal to the remote value
                    // show_x_promo_on_banner; nextFloat is in [0, 1), so 0.3 shows it about 30% of
                    // the time, 0 never and 1 always; the result is logged as xPromo.
                    AdLibraryService.updateCloseButton(
                        AppModule.firebase.getDouble("show_x_promo_on_banner") > Random().nextFloat()
                    ).doOnSuccess {
                        AppModule.firebase.analytics().logAdEvent("impression", "banner", xPromo = it)
                    }.subscribe()

                }
            } catch (e: Exception) {
                // Tracking failures are logged and sent to Crashlytics instead of propagating out
                // of the LiveData callback.
                Log.w(TAG, e.message ?: "NULL MESSAGE")
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
        AdLibraryService.interstitialTriggered.observe(this, Observer {
            try {
                if (it) {
                    // Reset for the same reason as bannerLoaded above.
                    AdLibraryService.interstitialTriggered.value = false
                    var adjust_event = AppModule.firebase.getDouble("adjust_cpm_ad_fullscreen_viewed")
                    AppModule.adjust.trackEvent("7sj4z9", adjust_event)
                }
            } catch (e: Exception) {
                Log.w(TAG, e.message ?: "NULL MESSAGE")
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
    }

    /**
     * Empty defaults for the listener interfaces; subclasses override the ones they handle.
     */
    override fun onMatchClicked(match: Match?, competitionId: Int) {}

    override fun openNewsArticle(newsArticle: NewsArticle) {}

    override fun openNewsCategory(title: String, categoryId: Int, origin: String) {}

    override fun openVideoDetails(videoArticle: NewsArticle) {}

    override fun onOddLoaded(position: Int) {}

    override fun onOddNotLoaded(position: Int) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "Configuration change")
        if (forceDarkMode) return
        // Both night and day modes recreate the activity and reload the theme, while UNDEFINED
        // changes nothing.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                recreate()
                AppModule.themeRepo.reloadTheme(this)
                Log.d(TAG, "Configuration Dark")
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                recreate()
                AppModule.themeRepo.reloadTheme(this)
                Log.d(TAG, "Configuration Light")
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            }
        }
    }
}
