/*
 * Backs the debug grouping screen with three SharedPreferences string keys (match, news and flex)
 * and read-only remote config values for the same categories. Reads go through LiveData from
 * stringLiveData, which defaults to the empty string. Writes go to the same keys, so the key
 * literals in the fields and setters must stay identical.
 */
package com.belderex.homefeature.settings

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel

import com.belderex.core.RemoteConfigService
import com.belderex.core.base.util.stringLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class DebugNotificationGroupingViewModel @Inject constructor(
    application: Application,
    private val sharedPreferences: SharedPreferences,
    private val remoteConfig: RemoteConfigService,
) : AndroidViewModel(application) {
    private val matchGroupingLiveData = sharedPreferences.stringLiveData("PREF_ITEM_DEBUG_MATCH_NOTIFICATION_GROUPING", "")
    private val newsGroupingLiveData = sharedPreferences.stringLiveData("PREF_ITEM_DEBUG_NEWS_NOTIFICATION_GROUPING", "")
    private val flexGroupingLiveData = sharedPreferences.stringLiveData("PREF_ITEM_DEBUG_FLEX_NOTIFICATION_GROUPING", "")

    fun getFlexGroupingLiveData() = flexGroupingLiveData

    fun getMatchGroupingLiveData() = matchGroupingLiveData

    fun getNewsGroupingLiveData() = newsGroupingLiveData

    /**
     * The remote value is fetched on every call, and the screen calls these while composing, so
     * labels show whatever the service returns at that composition.
     */
    fun getFlexRemoteBehaviour() = remoteConfig.getString("flex_notification_behaviour", "")

    fun getMatchRemoteBehaviour() = remoteConfig.getString("match_notification_behaviour", "")

    fun getNewsRemoteBehaviour() = remoteConfig.getString("news_notification_behaviour", "")

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously.
     */
    fun setFlexGrouping(value: String) {
        sharedPreferences.edit().putString("PREF_ITEM_DEBUG_FLEX_NOTIFICATION_GROUPING", value).apply()
    }

    fun setMatchGrouping(value: String) {
        sharedPreferences.edit().putString("PREF_ITEM_DEBUG_MATCH_NOTIFICATION_GROUPING", value).apply()
    }

    fun setNewsGrouping(value: String) {
        sharedPreferences.edit().putString("PREF_ITEM_DEBUG_NEWS_NOTIFICATION_GROUPING", value).apply()
    }
}
