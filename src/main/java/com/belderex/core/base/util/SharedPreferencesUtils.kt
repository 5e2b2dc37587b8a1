/*
 * Turns one SharedPreferences key into an observable stream: SharedPreferenceLiveData for LiveData
 * observers and the private preferenceFlow for coroutines. Both run a caller-given reader once
 * when observing starts and again when the change listener reports that key or a null key (sent
 * after clear() on newer Android). The other functions pick the typed getter and default, and many
 * are aliases or Java-callable variants renamed with JvmName.
 */
package com.belderex.core.base.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds the value of one key: it is read when the first observer comes and again on every change
 * of that key while observed. The listener is a field, so SharedPreferences (which keeps its
 * listeners weakly) does not lose it.
 */
class SharedPreferenceLiveData<T>(
    private val preferences: SharedPreferences,
    val key: String,
    private val read: SharedPreferences.() -> T
) : LiveData<T>() {

    /**
     * Listeners are called on the main thread, so setting value directly is allowed; after clear()
     * the reader yields its default.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key || changedKey == null) value = preferences.read()
    }

    override fun onActive() {
        super.onActive()
        // Re-reading here picks up writes made while inactive, when no listener was registered.
        value = preferences.read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        // Without this, the preferences would keep notifying this object after its last observer
        // left.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

/**
 * Emits the current value of [key] at once and again after every change of it.
 */
private fun <T> SharedPreferences.preferenceFlow(key: String, read: SharedPreferences.() -> T): Flow<T> =
    callbackFlow {
        // trySend, because the listener is not a coroutine; with distinctUntilChanged after, a
        // null-key signal emits only if the value differs.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key || changedKey == null) trySend(prefs.read())
        }
        // Collectors get the current value first, even if the key never changes.
        send(read())
        registerOnSharedPreferenceChangeListener(listener)
        // callbackFlow needs awaitClose to stay open; on cancel it removes the listener.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

/**
 * The reader captures defaultValue: key absent with default true emits true.
 */
fun SharedPreferences.booleanLiveData(key: String, defaultValue: Boolean): SharedPreferenceLiveData<Boolean> =
    SharedPreferenceLiveData(this, key) { getBoolean(key, defaultValue) }

/**
 * Java-callable form taking the preferences as a parameter.
 */
fun booleanLiveData(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean): LiveData<Boolean> =
    sharedPreferences.booleanLiveData(key, defaultValue)

/**
 * The elvis keeps null from reaching observers.
 */
fun SharedPreferences.stringLiveData(key: String, defaultValue: String): LiveData<String> =
    SharedPreferenceLiveData(this, key) { getString(key, defaultValue) ?: defaultValue }

/**
 * On the JVM the extension above has the same three parameters, so this variant needs its own
 * name.
 */
@JvmName("stringLiveDataOf")
fun stringLiveData(sharedPreferences: SharedPreferences, key: String, defaultValue: String): LiveData<String> =
    sharedPreferences.stringLiveData(key, defaultValue)

/**
 * Int getter; defaultValue while the key is absent.
 */
fun SharedPreferences.intLiveData(key: String, defaultValue: Int): LiveData<Int> =
    SharedPreferenceLiveData(this, key) { getInt(key, defaultValue) }

/**
 * Long getter; defaultValue while the key is absent.
 */
fun SharedPreferences.longLiveData(key: String, defaultValue: Long): LiveData<Long> =
    SharedPreferenceLiveData(this, key) { getLong(key, defaultValue) }

/**
 * Renamed for the same JVM clash as stringLiveDataOf.
 */
@JvmName("longLiveDataOf")
fun longLiveData(sharedPreferences: SharedPreferences, key: String, defaultValue: Long): LiveData<Long> =
    sharedPreferences.longLiveData(key, defaultValue)

/**
 * A null set becomes defaultValue.
 */
fun SharedPreferences.stringSetLiveData(key: String, defaultValue: Set<String>): LiveData<Set<String>> =
    SharedPreferenceLiveData(this, key) { getStringSet(key, defaultValue) ?: defaultValue }

/**
 * Alias of intLiveData.
 */
fun SharedPreferences.sharedPreferencesIntLiveData(key: String, defaultValue: Int): LiveData<Int> =
    intLiveData(key, defaultValue)

/**
 * Renamed to avoid clashing with the extension above.
 */
@JvmName("sharedPreferencesIntLiveDataOf")
fun sharedPreferencesIntLiveData(sharedPreferences: SharedPreferences, key: String, defaultValue: Int): LiveData<Int> =
    sharedPreferences.intLiveData(key, defaultValue)

/**
 * Alias of booleanLiveData.
 */
fun SharedPreferences.sharedPreferencesBooleanLiveData(key: String, defaultValue: Boolean): LiveData<Boolean> =
    booleanLiveData(key, defaultValue)

/**
 * Renamed to avoid clashing with the extension above.
 */
@JvmName("sharedPreferencesBooleanLiveDataOf")
fun sharedPreferencesBooleanLiveData(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean): LiveData<Boolean> =
    sharedPreferences.booleanLiveData(key, defaultValue)

/**
 * Same result as stringLiveData.
 */
fun stringPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: String): LiveData<String> =
    preferences.stringLiveData(key, defaultValue)

/**
 * Same result as intLiveData.
 */
fun intPreferenceLiveData(preferences: SharedPreferences, key: String, defaultValue: Int): LiveData<Int> =
    preferences.intLiveData(key, defaultValue)

/**
 * Writing the same boolean twice emits once.
 */
fun SharedPreferences.booleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
    preferenceFlow(key) { getBoolean(key, defaultValue) }

/**
 * Alias of booleanFlow.
 */
fun SharedPreferences.observeBoolean(key: String, defaultValue: Boolean): Flow<Boolean> =
    booleanFlow(key, defaultValue)

/**
 * A boolean switch that is off until it is stored.
 */
fun SharedPreferences.sharedPreferencesFlow(key: String): Flow<Boolean> =
    booleanFlow(key, false)

/**
 * Null from getString becomes defaultValue.
 */
fun SharedPreferences.sharedPreferenceFlow(key: String, defaultValue: String): Flow<String> =
    preferenceFlow(key) { getString(key, defaultValue) ?: defaultValue }

/**
 * -1 while nothing is stored under [key].
 */
fun SharedPreferences.observePreferenceLong(key: String): Flow<Long> =
    preferenceFlow(key) { getLong(key, -1L) }

/**
 * Returns LiveData from intLiveData, like intPreferenceLiveData.
 */
fun observeIntPreference(preferences: SharedPreferences, key: String, defaultValue: Int): LiveData<Int> =
    preferences.intLiveData(key, defaultValue)

/**
 * The debug switch under [key] as a flow of booleans, [defaultValue] while it is not stored.
 */
fun getLongFlow(preferences: SharedPreferences, key: String, defaultValue: Boolean): Flow<Boolean> =
    preferences.booleanFlow(key, defaultValue)
