/*
 * Reads and watches the stored night-mode setting, mapping AppCompatDelegate mode ints either to a
 * text label or to AppUiMode values. It also wraps edits of a private preference file in one
 * batch. Both readers use the same key and the same API-dependent default, so an unset value is
 * read the same way by both.
 */
package com.belderex.core.util.extensions

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.belderex.core.a_newstructure.ui.model.AppUiMode
import com.belderex.core.base.util.observeIntPreference
import kotlinx.coroutines.flow.Flow

fun SharedPreferences.getDarkModeValue(): String =
    getInt(
        "PREF_ITEM_DARK_MODE",
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
    ).let {
        // Unknown ints fall back to light here, while observeDarkMode maps them to SYSTEM.
        when (it) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> "system"
            AppCompatDelegate.MODE_NIGHT_NO -> "light"
            AppCompatDelegate.MODE_NIGHT_YES -> "dark"
            else -> "light"
        }
    }

/**
 * observeIntPreference gives a LiveData here. It is mapped per emitted value and then exposed as a
 * Flow.
 */
fun SharedPreferences.observeDarkMode(): Flow<AppUiMode> =
    observeIntPreference(
        this,
        "PREF_ITEM_DARK_MODE",
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
    )
        .map {
            when (it) {
                AppCompatDelegate.MODE_NIGHT_NO -> AppUiMode.LIGHT
                AppCompatDelegate.MODE_NIGHT_YES -> AppUiMode.DARK
                else -> AppUiMode.SYSTEM
            }
        }
        .asFlow()

fun Context.editPreferences(prefs: SharedPreferences.Editor.() -> Unit) {
    // Edits made in the block are written together by apply(), which saves to disk asynchronously.
    with(getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE).edit()) {
        prefs()
        apply()
    }
}
