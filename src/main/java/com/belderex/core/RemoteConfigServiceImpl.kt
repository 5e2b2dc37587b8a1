/*
 * Wraps a FirebaseRemoteConfig instance to fetch and activate config values, and records the
 * device country, language and time in SharedPreferences when an activation reports true.
 * Completion of activate, fetch and live updates is signalled by emitting Unit on shared flows,
 * launched in the given scope. updateFlow receives every signal, while fetchFlow receives only
 * those from fetch. The typed getters return the caller's default when a key's string value is
 * empty, and clearCache refetches only when the stored locale differs from the current one.
 */
package com.belderex.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Completable
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat

@Singleton
class RemoteConfigServiceImpl(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val sharedPreferences: SharedPreferences,
    private val scope: CoroutineScope
) : RemoteConfigService {

    /**
     * Default MutableSharedFlow has no replay or buffer, so collectors that subscribe after an
     * emission miss it, and emit suspends until current collectors take it.
     */
    private val fetchFlow = MutableSharedFlow<Unit>()
    private val updateFlow = MutableSharedFlow<Unit>()

    /**
     * Default settings are applied before fetchAndActivate. The emitter completes whether or not
     * the task succeeded, and onErrorComplete turns any error into completion.
     */
    override fun activate(): Completable = Completable.create { emitter ->
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener {
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    "fetch is complete -> ${it.result}"
                    // A true result means newly fetched values were activated. With false, the
                    // stored locale and time are left unchanged.
                    if (it.result) {
                        applyDefaults()
                    }

                    scope.launch {
                        updateFlow.emit(Unit)
                    }
                }
                emitter.onComplete()
            }
        }
    }.onErrorComplete()

    override fun getConfigUpdates(): MutableSharedFlow<Unit> = updateFlow

    override fun fetchConfig() {
        // 5 is the minimum fetch interval in seconds.
        fetch(5L)
    }

    override fun applyDefaults() {
        // The core-ktx edit block applies asynchronously by default.
        sharedPreferences.edit {
            putString("last_fetch_country", Locale.getDefault().country)
            putString("last_fetch_language", Locale.getDefault().language)
            putLong("last_fetch_time", System.currentTimeMillis())
        }

        "last language is -> ${Locale.getDefault().language}"
    }

    override fun clearCache() {
        // For example, with "US"/"en" stored and a de-DE locale, this refetches. With nothing
        // stored, isStale is false and nothing happens.
        if (isStale()) {
            fetch(5)
        }
    }

    /**
     * Before any record exists, the fields print empty and the time prints as epoch 0.
     */
    override fun getVersion(): String = "Last successful fetch: ${sharedPreferences.getString("last_fetch_country", "")}_${sharedPreferences.getString("last_fetch_language", "")}\n" +
            "Fetch time: ${DateTimeFormat.mediumDateTime().print(sharedPreferences.getLong("last_fetch_time", 0))}"

    override fun getString(key: String, default: String): String = if (hasKey(key)) firebaseRemoteConfig.getString(key) else default

    override fun getDouble(key: String, default: Double): Double = if (hasKey(key)) firebaseRemoteConfig.getDouble(key) else default

    override fun getLong(key: String, default: Long): Long = if (hasKey(key)) firebaseRemoteConfig.getLong(key) else default

    override fun getBoolean(key: String, default: Boolean): Boolean = if (hasKey(key)) firebaseRemoteConfig.getBoolean(
        key
    ) else default

    override fun refresh() {
        val config = firebaseRemoteConfig
        // Each call registers another listener. Updates activate immediately and signal only
        // updateFlow.
        config.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                config.activate().addOnCompleteListener {
                    RemoteConfigService::class.simpleName
                    "Updated remote config keys: ${configUpdate.updatedKeys}"
                    scope.launch {
                        updateFlow.emit(Unit)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // Errors are only logged, and no flow emission follows.
                FirebaseCrashlytics.getInstance().recordException(error)
                error.printStackTrace()
            }

        })
    }

    override fun getConfigChanges(): MutableSharedFlow<Unit> = fetchFlow

    // True when the locale stored at the last fetch differs from the current one
    fun isStale(): Boolean {
        val lastCountry: String? = sharedPreferences.getString("last_fetch_country", "")
        val lastLanguage: String? = sharedPreferences.getString("last_fetch_language", "")
        return !lastCountry.isNullOrBlank() && !lastLanguage.isNullOrBlank()
                && (lastCountry != Locale.getDefault().country || lastLanguage != Locale.getDefault().language)
    }

    private fun fetch(minInterval: Long) {
        firebaseRemoteConfig.fetch(minInterval).addOnCompleteListener {
            // Activation runs in the fetch completion listener regardless of the fetch task's
            // outcome.
            firebaseRemoteConfig.activate().addOnCompleteListener {
                "fetch is complete -> ${it.result}"
                if (it.result) {
                    applyDefaults()
                }

                scope.launch {
                    fetchFlow.emit(Unit)
                    updateFlow.emit(Unit)
                }
            }
        }
    }

    private fun hasKey(key: String): Boolean {
        // A key whose value is the empty string counts as absent, so callers get their default.
        return firebaseRemoteConfig.getString(key).length > 0
    }

    companion object
}
