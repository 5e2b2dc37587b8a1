/*
 * Hilt-injected view model that passes the injected AnalyticsHistory through unchanged. It also
 * exposes a LiveData flag telling whether the string set saved in SharedPreferences under one key
 * holds any entries.
 */
package com.belderex.ui

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaViewModel
import com.belderex.core.base.util.AnalyticsHistory
import com.belderex.core.base.util.stringSetLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AnalyticsDebugViewModel @Inject constructor(
    private val analytics: CyreZaAnalytics,
    val analyticsHistory: AnalyticsHistory,
    private val sharedPreferences: SharedPreferences
) : CyreZaViewModel() {

    /**
     * Each read of this getter builds a new LiveData chain, so observers should keep one instance;
     * a null or empty set gives false, and any entry gives true.
     */
    val nonEmptyState: LiveData<Boolean>
        get() = sharedPreferences.stringSetLiveData("debug_analytics_string_set", mutableSetOf())
            .map { allQueued ->
                !allQueued.isNullOrEmpty()
            }
}
