/*
 * Supplies the language row of the settings list. Tapping it starts the system per-app locale
 * settings screen for this package. Any failure to start that screen is reported to Crashlytics
 * instead of crashing the app.
 */
package com.belderex.homefeature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belderex.homefeature.R
import com.belderex.ui.basics.SettingsListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belderex.core.R as CoreR

internal class SettingsScreenLanguageItem(
    private val context: Context
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        SettingsListItem(
            title = stringResource(CoreR.string.settings_language),
            icon = R.drawable.ic_language,
            onClick = {
                try {
                    // The action is given as a raw string, and the "package:" URI narrows the
                    // screen to this app's own entry.
                    val intent = Intent("android.settings.APP_LOCALE_SETTINGS").apply {
                        data = Uri.parse("package:" + context.packageName)
                    }
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        )
    }
}
