/*
 * Turns a shared-preferences key into LiveData scoped to the active environment profile.
 * profileNameLiveData observes the stored profile name and maps it to a prefix. switchMap then
 * swaps in a new boolean, long or string LiveData for the prefixed key whenever that name changes.
 * Observers therefore always see the setting belonging to the current profile.
 */
package com.belderex.core.repositories

import android.content.SharedPreferences

import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.belderex.core.base.util.booleanLiveData
import com.belderex.core.base.util.longLiveData
import com.belderex.core.base.util.stringLiveData

/**
 * An explicit defaultValue wins; otherwise the lambda computes a default from the current prefix.
 */
fun SharedPreferences.environmentBooleanLiveData(
    prefKey: String,
    defaultValue: Boolean? = null,
    environmentDependableDefaultValue: (String) -> Boolean = { _ -> false }
) = profileNameLiveData().switchMap { booleanLiveDataFor(this, prefKey, defaultValue, environmentDependableDefaultValue, it) }


private fun booleanLiveDataFor(
    preferences: SharedPreferences,
    prefKey: String,
    defaultValue: Boolean?,
    environmentDependableDefaultValue: (String) -> Boolean,
    it: String
) = if (defaultValue == null) {
    // The lambda receives the prefix itself, with its trailing underscore, for example "STAGE_",
    // or "" for production.
    booleanLiveData(preferences, it + prefKey, environmentDependableDefaultValue(it))
} else {
    booleanLiveData(preferences, it + prefKey, defaultValue)
}

fun SharedPreferences.environmentLongLiveData(
    prefKey: String,
    defaultValue: Long? = null,
    environmentDependableDefaultValue: (String) -> Long = { _ -> 0 }
) = profileNameLiveData().switchMap { longLiveDataFor(this, prefKey, defaultValue, environmentDependableDefaultValue, it) }

private fun longLiveDataFor(
    preferences: SharedPreferences,
    prefKey: String,
    defaultValue: Long?,
    environmentDependableDefaultValue: (String) -> Long,
    it: String
) =
    if (defaultValue == null) {
        longLiveData(preferences, it + prefKey, environmentDependableDefaultValue(it))
    } else {
        longLiveData(preferences, it + prefKey, defaultValue)
    }

fun SharedPreferences.environmentStringLiveData(prefKey: String, defaultValue: String) =
    profileNameLiveData().switchMap { stringLiveDataFor(this, prefKey, it, defaultValue) }

private fun stringLiveDataFor(
    preferences: SharedPreferences,
    prefKey: String,
    it: String,
    defaultValue: String
) =
    stringLiveData(preferences, it + prefKey, defaultValue)

// The production profile and an empty profile add no prefix
fun String.prefixWithProfile(profile: String): String {
    // "abc".prefixWithProfile("STAGE") gives "STAGE_abc", while "PRODUCTION" or "" leaves "abc".
    val sanitizedProfile = if (profile == "" || profile == "PRODUCTION") "" else profile
    return (if (sanitizedProfile.isNotBlank()) "${sanitizedProfile}_" else "") + this
}

/**
 * Null, blank or PRODUCTION map to no prefix; "STAGE" maps to "STAGE_", so prefKey "autoplay" is
 * read as "STAGE_autoplay".
 */
private fun SharedPreferences.profileNameLiveData() = stringLiveData(this, "PREFS_ITEM_DEBUG_ENV_PROFILE_NAME", "").map {
        if (it == null || it.isBlank() || it == "PRODUCTION") {
            ""
        } else {
            "${it}_"
        }
    }
