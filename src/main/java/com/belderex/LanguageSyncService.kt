/*
 * Requests a Play Core on-demand language split when the device's default language differs from
 * the language code the app's resources report. It does this only for a fixed list of supported
 * language codes.
 */
package com.belderex

import android.content.Context

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest

import java.util.Locale

object LanguageSyncService {
    fun syncLanguageResources(context: Context) {
        val locale = Locale.getDefault().language
        val appLanguage = context.resources.getString(R.string.language_code)

        // Download the language split when the system language differs from the installed resources
        if (locale != appLanguage) {
            if (isSupported(locale)) {
                val splitInstallManager = SplitInstallManagerFactory.create(context)
                // The install task's result is not observed here. This call only starts the
                // request.
                val request = SplitInstallRequest.newBuilder().addLanguage(Locale.forLanguageTag(locale)).build()
                splitInstallManager.startInstall(request)
            }
        }
    }

    private fun isSupported(locale: String) = listOf("en", "de", "es", "fr", "it", "nl", "pt", "tr").contains(locale)

}
