/*
 * Exposes remote notification settings that reload whenever the settings params change. It also
 * stores the user's chosen settings locally in shared preferences as one string of joined Ints,
 * and keeps a core-data stream that is fetched again after each store.
 */
package com.belderex.view_models

import com.belderex.AppModule
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.switchMap
import com.belderex.models.PushNotificationSettingData
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams

class NotificationSettingsViewModel(application: Application) :
    CyreZaAndroidViewModel(application) {
    private val coreDataParams = MutableLiveData<CoreDataParams>()
    /**
     * Re-posting coreDataParams, as storeUserNotificationSettings does, makes this call
     * getCoreData again.
     */
    private val coreData = coreDataParams.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }.also {
        register(it)
    }

    private val params = MutableLiveData<NotificationSettingsParams>()
    private val notificationSettingsData =
        params.switchMap { AppModule.getNotificationSettingsRepo().getNotificationSettingsData(it) }.also { register(it) }

    fun getNotificationSettingsData(): LiveData<Resource<PushNotificationSettingData>> =
        notificationSettingsData

    fun loadNotificationSettingsData(
        country: String,
        deviceType: Int,
        language: String,
        versionCode: Long
    ) {
        val coreDataParams = CoreDataParams(country, deviceType, language, versionCode)
        val params = NotificationSettingsParams(coreDataParams)
        if (this.params.value != params)
            this.params.value = params
    }

    fun refresh() {
        // Reassigning the same value still notifies the switchMap, which fetches the settings
        // again; before the first load this does nothing.
        params.value?.let { params.value = it }
    }

    // preference storage
    private val preferences: SharedPreferences = application.getSharedPreferences(
        "ta4PrefFile",
        Context.MODE_PRIVATE
    )

    /**
     * Returns the stored string, or an empty string when the key is absent or holds null.
     */
    fun getUserNotificationSettings(): String {
        Log.d("PUSHSETTINGS", Utils.getUserPushSettings(preferences).toString())
        return if (preferences.contains("PREF_ITEM_NOTIFICATION_SETTINGS")) {
            preferences.getString("PREF_ITEM_NOTIFICATION_SETTINGS", "") ?: ""
        } else {
            ""
        }
    }

    fun storeUserNotificationSettings(settings: List<Int>) {
        preferences.edit {
            // Ints are concatenated with no separator, so [1, 0, 1] is stored as "101".
            putString("PREF_ITEM_NOTIFICATION_SETTINGS", settings.joinToString(""))
        }
        // postValue delivers on the main thread later, so the refresh is not immediate; it happens
        // only if core data params were already set.
        coreDataParams.value?.let { coreDataParams.postValue(coreDataParams.value) } // refresh
    }
}
