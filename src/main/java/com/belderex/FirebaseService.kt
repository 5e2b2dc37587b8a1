package com.belderex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.ApplicationModule
import com.belderex.core.util.AnalyticsHistory
import com.belderex.core.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.reactivex.Completable

import org.json.JSONArray

class FirebaseService : ApplicationModule() {

    private var firebase: FirebaseRemoteConfig? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Constructed while firebaseAnalytics is still null. The real instance is handed over later
     * through setFirebaseAnalytics in onInit or onNotificationInit.
     */
    private var cyreZaAnalytics: CyreZaAnalytics = CyreZaAnalytics(firebaseAnalytics)

    val analyticsHistory: MutableLiveData<AnalyticsHistory> = MutableLiveData<AnalyticsHistory>().apply {
        value = AnalyticsHistory()
    }

    override fun onInit(application: Application): Completable {
        // Must be assigned before the next line and before the token listener, because both
        // dereference it with !!.
        sharedPreferences = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        // Sets the stored token as the Crashlytics user id right away, so crashes are attributed
        // before the async token fetch completes.
        FirebaseCrashlytics.getInstance().setUserId(Utils.getNotificationToken(sharedPreferences!!))
        // Both init paths share this guard, so whichever runs first does the setup and the other
        // skips it.
        if (firebase == null || firebaseAnalytics == null) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (!it.isSuccessful) {
                    val exception = it.exception
                    Log.w("FirebaseService", "getInstanceId failed", exception)
                    // recordException needs a non-null Throwable. A task can fail without an
                    // exception, so TokenRetrievalUnsuccessfulError is recorded in that case.
                    FirebaseCrashlytics.getInstance().recordException(if (exception == null) TokenRetrievalUnsuccessfulError() else exception)
                    return@addOnCompleteListener
                }

                // Get new messaging token
                val token = it.result
                if (token != null) {
                    FirebaseCrashlytics.getInstance().setUserId(token)
                }
                Log.d("FirebaseService", "instanceId token = $token")

                token?.let {
                    // Evaluated before updateToken is called, so the check compares against the
                    // value stored before this update.
                    val tokenHasNewValue = token != Utils.getNotificationToken(sharedPreferences!!)
                    AppModule.getNotificationService().updateToken(token, application)
                    if(tokenHasNewValue) {
                        // The settings resync runs only when the token changed, not on every
                        // start.
                        AppModule.getNotificationService().syncSettings(null, "periodical")
                    }
                }
            }

            println("firebase init")

            firebase = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()

            firebase!!.setConfigSettingsAsync(configSettings)
            firebaseAnalytics = FirebaseAnalytics.getInstance(application)
            cyreZaAnalytics.setFirebaseAnalytics(firebaseAnalytics)
        }
        // Completes immediately. The token fetch and the config settings call keep running
        // asynchronously.
        return Completable.complete()
    }

    /**
     * Falls back to the shared singleton when neither init path has run yet.
     */
    fun getFirebaseInstance(): FirebaseRemoteConfig = firebase ?: FirebaseRemoteConfig.getInstance()

    /**
     * Get a String from FirebaseRemoteConfig object
     * If it doesn't exist, return the default
     * If firebase object isn't instantiated, return default
     * @param key Key for the saved resource
     * @param default A default value to return
     */
    fun getString(key: String, default: String = "") =
        firebase?.getString(key) ?: default

    /**
     * Get a Long from FirebaseRemoteConfig object
     * If firebase object isn't instantiated, return default
     * @param key Key for the saved resource
     * @param default A default value to return
     */
    fun getLong(key: String, default: Long = -1) =
        firebase?.getLong(key) ?: default


    /**
     * Get a Boolean from FirebaseRemoteConfig object
     * If it doesn't exist, return the default
     * If firebase object isn't instantiated, return default
     * @param key Key for the saved resource
     * @param default A default value to return
     */
    fun getBoolean(key: String, default: Boolean) =
        if (doesValueExist(key)) {
            firebase!!.getBoolean(key)
        } else {
            default
        }


    /**
     * Get a Double from FirebaseRemoteConfig object
     * If firebase object isn't instantiated, return default
     * @param key Key for the saved resource
     * @param default A default value to return
     */
    fun getDouble(key: String, default: Double = 0.0) =
        firebase?.getDouble(key) ?: default

    /**
     * Check if a value exists on FirebaseRemoteConfig object
     * If firebase object isn't instantiated, return false
     * @param key Key for the saved resource
     */
    private fun doesValueExist(key: String): Boolean {
        // An empty string counts as absent. getBoolean relies on this to return its default for
        // unset keys instead of false.
        val value = firebase?.getString(key) ?: return false
        return value.isNotEmpty()
    }

    fun onNotificationInit(context: Context) {
        if (firebase == null || firebaseAnalytics == null) {
            // This path can run without onInit, so FirebaseApp is initialized explicitly here. No
            // token listener is registered on this path.
            FirebaseApp.initializeApp(context)
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            cyreZaAnalytics.setFirebaseAnalytics(firebaseAnalytics)
            firebase = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            firebase!!.setConfigSettingsAsync(configSettings)
        }
    }


    fun loadInterstitial(trigger: String) {
        if(!AdLibraryService.aatKitResumed){
            return
        }

        // Launch-type triggers show no interstitial when the app was opened from a notification.
        if(AdLibraryService.fromNotification && (trigger == "start-app" || trigger == "open-competition" || trigger == "open-match")){
            return
        }

        // Expects a JSON array of trigger names, e.g. ["start-app","open-match"]. With trigger
        // "open-match", index 1 matches. An empty value skips the check, and malformed JSON throws
        // JSONException.
        val possibleTypes = getString("active_interstitial_trigger")
        Log.d("loadInterstitial", "$trigger : $possibleTypes")
        if (possibleTypes.isNotEmpty()) {
            val jsonArray = JSONArray(possibleTypes)
            var i = 0
            val len = jsonArray.length()
            if (len > 0) {
                // The do-while only runs because len > 0 was checked first, so index 0 always
                // exists.
                do {
                    if (jsonArray[i].toString() == trigger) {
                        Log.d("loadInterstitial", "Showing ad ...")
                        if(AdLibraryService.showInterstitial()){
                            analytics().logAdEvent("impression", "fullscreen", trigger)
                            analytics().logPageImpression("fullscreen_ad", "AdLibraryService")

                            analytics().setShowingInterstitial(true)
                            AdLibraryService.showingInterstitial = true
                        }
                        // Returns on the first match whether or not the ad was shown, so each call
                        // makes at most one attempt.
                        return
                    }
                    ++i
                } while (i < len)
            }
        }
    }

    fun displayAnalytics(eventName: String, historyEntry: String) {
        // Records only events whose name equals the debug text stored in preferences.
        if (Utils.getDebugAnalyticsText(sharedPreferences) == eventName) {
            analyticsHistory.value.apply {
                this?.add(historyEntry)
            }
            // Re-posts the same mutated instance so observers refresh. postValue also works from
            // background threads.
            analyticsHistory.postValue(analyticsHistory.value)
        }
    }

    fun clearAnalyticsHistory() {
        analyticsHistory.value.apply {
            this?.clear()
        }
        analyticsHistory.postValue(analyticsHistory.value)
    }

    fun analytics(): CyreZaAnalytics {
        return cyreZaAnalytics
    }
}
