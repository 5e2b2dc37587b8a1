/*
 * Exposes one SharedPreferences key as LiveData: subclasses supply the typed read through
 * getSharedPrefsValue, and the base class reloads the value when it gains an active observer and
 * again whenever that key changes while observed.
 */
package com.belderex.core.storages.preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class SharedPreferencesLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defValue: T
) : LiveData<T>(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onActive() {
        super.onActive()
        // Reading before registering gives observers the current value even if the key changed
        // while there were no observers.
        value = getSharedPrefsValue(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onInactive()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // The listener fires for every key in the file, so other keys are ignored; a null key
        // never equals this.key and is skipped.
        if (key == this.key) {
            value = getSharedPrefsValue(key, defValue)
        }
    }

    abstract fun getSharedPrefsValue(key: String, defValue: T): T
}
