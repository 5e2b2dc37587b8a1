// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module

import android.content.Context
import android.content.SharedPreferences
import com.taltator.addapptr.AATKit

/** The SDK's own preferences file, reachable once AATKit.init gave it the application. */
object SharedPreferencesHelper {
    private const val FILE = "aatkit_preferences"

    private fun prefs(): SharedPreferences? =
        AATKit.getAdController()?.application?.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun write(key: String, value: String) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    fun write(key: String, value: Boolean) {
        prefs()?.edit()?.putBoolean(key, value)?.apply()
    }

    fun read(key: String, defaultValue: String?): String? = prefs()?.getString(key, defaultValue) ?: defaultValue

    fun read(key: String, defaultValue: Boolean): Boolean = prefs()?.getBoolean(key, defaultValue) ?: defaultValue

    fun remove(key: String) {
        prefs()?.edit()?.remove(key)?.apply()
    }
}
