/*
 * Keeps an in-memory list of log strings, but only for event names that are switched on in shared
 * preferences, and publishes that list through LiveData. Callers add entries with log and reset
 * the list with clear, and observers read copies through logsLiveData.
 */
package com.belderex.core.base.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import javax.inject.Singleton

@Singleton
class AnalyticsHistory(
    private val sharedPreferences: SharedPreferences,
) {
    private val logs: MutableList<String> = mutableListOf()
    private val _logsLiveData: MutableLiveData<List<String>> = MutableLiveData()

    private fun getDebugEventNames(): Set<String> {
        return sharedPreferences.getStringSet("debug_analytics_string_set", mutableSetOf())
            ?: mutableSetOf()
    }

    fun log(eventName: String, log: String) {
        // The enabled set is read again from preferences on every call, so a change there takes
        // effect on the next log.
        val isDebugEnabled = getDebugEventNames().contains(eventName)

        if (isDebugEnabled) {
            logs.add(log)
            _logsLiveData.value = logs
        }
    }

    fun clear() {
        logs.clear()
        _logsLiveData.value = logs
    }

    // Emits a copy so observers never see the list change under them
    val logsLiveData: LiveData<List<String>>
        get() = _logsLiveData.map { ArrayList(it) }
}
