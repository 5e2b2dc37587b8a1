/*
 * Derives consent state from IABTCF entries that a consent platform writes into the default
 * SharedPreferences, and decides whether the consent popup should be shown. onInit must run first.
 * Until then the preference-based methods return false, null or an empty string.
 */
package com.belderex.repositories

import android.app.Application
import android.content.SharedPreferences
import android.util.Log

import androidx.preference.PreferenceManager

import com.belderex.AppModule
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.ApplicationModule
import com.belderex.core.util.Utils

import io.reactivex.Completable

class ConsentManagerRepository : ApplicationModule() {

    private var defaultSharedPreferences: SharedPreferences? = null

    override fun onInit(application: Application): Completable {
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        return Completable.complete()
    }

    /**
     * Both conditions must hold. For example, the flag is true, 3 days have passed with the app
     * and the remote setting is 5, so the result is false.
     */
    fun shouldShowConsent() =
            AppModule.firebase.getBoolean("show_cmp_popup", false) && Utils.daysWithApp(AppModule.sharedPreferences.preferences) >= AppModule.firebase.getLong("show_cmp_popup_after_days")

    private fun getConsentStringInPrefs(sharedPrefs: SharedPreferences): String {
        Log.d("GOOGLE_CMP", sharedPrefs.all.toString())
        // A missing key yields the "" default. A null is turned into "" by the return below.
        val consentValues = sharedPrefs.getString("IABTCF_VendorConsents", "")
        Log.d("GOOGLE_CMP",
                if (consentValues.isNullOrBlank()) "There are no consents saved on this device" else
                    "IABTCF_VendorConsents: $consentValues")
        return consentValues ?: ""
    }

    fun consentsInSharedPrefsExists() =
            defaultSharedPreferences?.let { getConsentStringInPrefs(it).isNotBlank() } ?: false

    /**
     * Returns null before onInit. With no stored vendor consents, the result depends on
     * AdLibraryService.showCMP. A stored value of exactly "0" maps to "all_denied", and any other
     * non-blank value maps to "some_consent".
     */
    fun getConsentForAnalytics() =
            defaultSharedPreferences?.let { sharedPrefs ->
                if (!consentsInSharedPrefsExists()) {
                    when (AdLibraryService.showCMP) {
                        true -> "not_requested"
                        else -> "simple_consent"
                    }
                } else {
                    when (getConsentStringInPrefs(sharedPrefs)) {
                        "0" -> "all_denied"
                        else -> "some_consent"
                    }
                }
            }

    fun getTCString() = defaultSharedPreferences?.getString("IABTCF_TCString", "") ?: ""
}
