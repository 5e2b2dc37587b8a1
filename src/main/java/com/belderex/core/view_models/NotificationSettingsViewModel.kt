/*
 * Keeps a list of on/off values for push notification categories, indexed by each category's
 * pushBit, and stores it in shared preferences as a string of digits. Setting refreshTrigger
 * switches settingsSource to a new repository load. Each loaded data set rebuilds pushBitSettings
 * from the stored string, falling back to whether the category is active in the country, and posts
 * it to _settingsLiveData. A toggle writes the list back to preferences and sets the trigger
 * again, so the list is rebuilt from the string just saved. syncIfChanged calls the notification
 * service on the injected scope only while hasChanges is set.
 */
package com.belderex.core.view_models

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.belderex.core.Constants
import com.belderex.core.NotificationService
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.CyreZaAndroidViewModel
import com.belderex.core.base.util.Utils
import com.belderex.core.base.util.distinctUntilChanged
import com.belderex.core.models.PushCategory
import com.belderex.core.models.PushNotificationSettingData
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.NotificationSettingsRepository
import com.belderex.core.usecase.pushcategories.CheckPushCategoryActiveInCountryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    application: Application,
    private val preferences: SharedPreferences,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val environmentProfilesRepository: EnvironmentProfilesRepository,
    private val notificationService: NotificationService,
    private val analytics: CyreZaAnalytics,
    private val scope: CoroutineScope,
    private val checkPushCategoryActiveInCountryUseCase: CheckPushCategoryActiveInCountryUseCase,
) : CyreZaAndroidViewModel(application) {

    private val _settingsLiveData = MutableLiveData<List<Int>>(emptyList())
    private var pushBitSettings: MutableList<Int> = mutableListOf()

    private var hasChanges = false
    private val refreshTrigger = MutableLiveData<Unit>()

    private val settingsSource: LiveData<com.belderex.core.base.util.Resource<out PushNotificationSettingData>>

    init {
        // refreshTrigger has no initial value, so nothing loads until refresh, reload or
        // saveSettings sets it.
        settingsSource = refreshTrigger.switchMap { loadSettingsLiveData() }
        val processed = settingsSource
            .map { extractSettingsData(it) }
            .distinctUntilChanged()
        processed.observe(this) { applySettingsData(it) }
        observeLiveData(settingsSource)
    }

    private fun loadSettingsString(): String {
        Timber.d(Utils.getPushTypeSettings(preferences, environmentProfilesRepository.getProfileName()).toString())
        val key = environmentProfilesRepository.prefixKey("PREF_ITEM_NOTIFICATION_SETTINGS")
        // A missing key gives an empty string, and then every category takes its value from the
        // country check.
        return (if (preferences.contains(key)) preferences.getString(key, "") else "") ?: ""
    }

    private fun loadSettingsLiveData() = notificationSettingsRepository.getNotificationSettings()

    private fun extractSettingsData(resource: com.belderex.core.base.util.Resource<out PushNotificationSettingData>): PushNotificationSettingData? = resource.data

    private fun applySettingsData(data: PushNotificationSettingData?) {
        data ?: return

        pushBitSettings.clear()
        // The list size is the highest pushBit plus one: for example, bits 0, 3 and 5 give six
        // slots, and slots 1, 2 and 4 stay 0.
        val pushBitCount = data.data.fold(0) { acc, entry ->
            acc.coerceAtLeast(
                entry.pushCategories.fold(0) { inner, cat -> inner.coerceAtLeast(cat.pushBit!! + 1) }
            )
        }
        pushBitSettings = IntArray(pushBitCount).toMutableList()

        // check for special local notification settings
        val pushSettings = loadSettingsString()

        data.data.forEach { pushType ->
            pushType.pushCategories.forEach { cat ->
                cat.pushBit?.let { bit ->
                    if (pushSettings.length > bit)
                        // Each character of the stored string is read as one digit: for a stored
                        // "1011", bit 2 gives 1.
                        pushBitSettings[bit] = pushSettings[bit].toString().toInt()
                    else
                        pushBitSettings[bit] = if(checkPushCategoryActiveInCountryUseCase.isActiveInCountry(cat)) 1 else 0
                }
            }
        }

        // A rebuilt list that no longer matches the stored string marks a pending sync. For
        // example, a stored "10" against a rebuilt "100" sets the flag, and nothing here clears
        // it.
        if (pushBitSettings.joinToString("") != pushSettings) hasChanges = true
        _settingsLiveData.postValue(pushBitSettings)
        Timber.d(pushBitSettings.toString())
    }

    private fun saveSettings(settings: List<Int>) {
        preferences.edit().putString(
            environmentProfilesRepository.prefixKey("PREF_ITEM_NOTIFICATION_SETTINGS"),
            settings.joinToString(separator="")
        ).apply()
        // Setting the trigger reloads from the repository, and applySettingsData then rereads the
        // string saved above.
        refreshTrigger.value = Unit
    }

    fun syncIfChanged() {
        if (!hasChanges) return

        // The flag is cleared before syncSettings runs and set again if it throws, so a throwing
        // sync leaves it set for the next call.
        hasChanges = false
        scope.launch {
            try {
                notificationService.syncSettings(
                    "changed_settings",
                    "notification_categories",
                    "notification_category",
                    environmentProfilesRepository.getProfileName()
                )
            } catch (e: Exception) {
                hasChanges = true
                // The exception is rethrown inside the launched coroutine, so the injected scope
                // decides what happens to it.
                throw e
            }
        }
    }

    fun getSettingsLiveData(): LiveData<List<Int>> = _settingsLiveData

    fun getSettingsSource(): LiveData<com.belderex.core.base.util.Resource<out PushNotificationSettingData>> = settingsSource

    fun refresh() {
        refreshTrigger.value = Unit
    }

    fun onCategoryToggled(pushCategory: PushCategory, isChecked: Boolean) {
        hasChanges = true
        // The slot is the category's pushBit, the same index that applySettingsData filled. The
        // list's size comes from the last loaded data.
        pushBitSettings[pushCategory.pushBit!!] = if(isChecked) 1 else 0

        saveSettings(pushBitSettings)
        Timber.d(pushBitSettings.toString())
        _settingsLiveData.postValue(pushBitSettings)

        // The event records the new state as a label, along with the category's pushTypeId and its
        // bit.
        analytics.logSettingsEvent(
            Constants.Analytics.toLabel(isChecked),
            "notification_category",
            "${pushCategory.pushTypeId}",
            itemBit = pushCategory.pushBit
        )
    }

    fun reload() {
        refreshTrigger.value = Unit
    }
}
