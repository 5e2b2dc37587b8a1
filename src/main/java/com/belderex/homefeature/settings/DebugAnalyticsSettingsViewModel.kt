/*
 * Keeps the debug analytics event names as one string set in the injected SharedPreferences under
 * a single key. The set is exposed through analyticsLiveData for the dialog. Both writers rewrite
 * the whole set in one edit block.
 */
package com.belderex.homefeature.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.stringSetLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashSet
import javax.inject.Inject

private const val DEBUG_ANALYTICS_STRING_SET = "debug_analytics_string_set"

@HiltViewModel
class DebugAnalyticsSettingsViewModel @Inject constructor(
    private val prefs: SharedPreferences
): CyreZaViewModel() {

    val analyticsLiveData = prefs.stringSetLiveData(
        DEBUG_ANALYTICS_STRING_SET,
        LinkedHashSet<String>()
    )

    /**
     * Falls back to an empty set when the key is absent or the stored value is null.
     */
    private fun loadAnalytics(): Set<String> {
        return prefs.getStringSet(
            DEBUG_ANALYTICS_STRING_SET,
            LinkedHashSet()
        ) ?: LinkedHashSet()
    }

    fun replaceAnalytics(
        legacyAnalytics: String
    ) {
        prefs.edit {
            putStringSet(
                DEBUG_ANALYTICS_STRING_SET,
                legacyAnalytics.split(",").map { it.trim() }.toSet()
            )
        }
    }

    fun toggleAnalytic(
        analytic: String
    ) {
        prefs.edit {
            putStringSet(
                DEBUG_ANALYTICS_STRING_SET,
                if (loadAnalytics().contains(analytic)) {
                    loadAnalytics().minus(analytic)
                } else {
                    loadAnalytics().plus(analytic)
                }
            )
        }
    }
}
