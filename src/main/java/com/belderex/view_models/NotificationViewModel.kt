/*
 * Holds a user's notification selections for each push group. They are stored in shared
 * preferences as digit strings keyed by push group id, and defaults come from core data when
 * nothing is stored. loadData sets the core data parameters that feed the core data request, and
 * setPushGroupId picks which stored string is watched. Both settings LiveData turn each push group
 * into a JSON array of ints: a stored string comes first, then the group's defaults for the
 * country, then its special settings, then empty selections. storeNotificationSettings writes
 * changes back and sets the parameters again so that observers recompute.
 */
package com.belderex.view_models

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.AppModule
import com.belderex.Constants
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Resource
import com.belderex.core.util.getStringLiveData
import com.belderex.core.util.map
import com.belderex.core.util.observeUntil
import com.belderex.core.util.switchMap
import com.belderex.core.util.zip
import com.belderex.models.PushGroupInfoParams
import com.belderex.models.coredata.Competition
import com.belderex.models.coredata.CoreDataParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single

class NotificationViewModel(application: Application): CyreZaAndroidViewModel(application) {
    /* Settings Data */
    private val preferences: SharedPreferences = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

    /* Core Data */
    private val params = MutableLiveData<CoreDataParams>()
    /**
     * Each new CoreDataParams value replaces the core data request, so setting params reloads the
     * data that both settings LiveData read.
     */
    private var coreData = params.switchMap { AppModule.coreDataRepo.getCoreData(it, false) }.also { register(it) }

    /* Push Group Info */
    private val pushGroupInfoParams = MutableLiveData<PushGroupInfoParams>()
    private var pushGroupData = pushGroupInfoParams.switchMap { AppModule.getPushGroupRepo().getPushGroupData(it) }.also { register(it) }

    /* Push Group Settings */
    private val pushGroupParams = MutableLiveData<Int>()
    /**
     * Watches the stored string for the current push group id; a change to that key makes
     * notificationSettings recompute from the latest core data.
     */
    private val pushGroupSettings = pushGroupParams.switchMap {
        preferences.getStringLiveData("PREF_ITEM_ACTIVE_TEAMS_$it", "" )
    }

    /**
     * For each push group, a stored string wins. Next comes defaultSettings when the group's
     * defaultFor lists the country, then specialSettings when no group lists the country, else
     * empty selections of defaultSettings' length. Each character becomes one int, so a stored
     * "101" gives [1,0,1]. Groups with id -1 are left out.
     */
    private var notificationSettings: LiveData<JsonObject?> = pushGroupSettings.switchMap { coreData }.map {
        if (it?.state != Resource.Companion.State.SUCCESS || it.data == null) {
            return@map null
        }
        val jsonObject = JsonObject()
        val params = params.value!!
        val country = params.country
        it.data.pushGroupInfos.filter { info -> info.id != -1 }.forEach { info ->
            val competitions = JsonArray()
            if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_${info.id}")) {
                preferences.getString("PREF_ITEM_ACTIVE_TEAMS_${info.id}", "")!!.forEach { c-> competitions.add(c.toString().toInt())}
            }
            else if (info.defaultFor.contains(country)) {
                info.defaultSettings.forEach { c -> competitions.add(c.toString().toInt()) }
            }
            else if (!userFromKnownCountry(country)) {
                info.specialSettings.forEach { c -> competitions.add(c.toString().toInt()) }
            }
            else {
                Constants.emptySelections(info.defaultSettings.length).forEach { c -> competitions.add(c.toString().toInt()) }
            }
            jsonObject.add(info.id.toString(), competitions)
        }
        jsonObject
    }

    /**
     * Same derivation as notificationSettings, but it recomputes whenever params is set rather
     * than when one group's stored string changes.
     */
    val allNotificationSettings: LiveData<JsonObject?> = params.switchMap { coreData }.map {
        if (it?.state != Resource.Companion.State.SUCCESS || it.data == null) {
            return@map null
        }
        val params = params.value!!
        val country = params.country
        val pushGroupInfos = it.data.pushGroupInfos
        val jsonObject = JsonObject()
        pushGroupInfos.filter { info -> info.id != -1 }.forEach { info ->
            val competitions = JsonArray()
            if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_${info.id}")) {
                preferences.getString("PREF_ITEM_ACTIVE_TEAMS_${info.id}", "")!!.forEach { c-> competitions.add(c.toString().toInt())}
            }
            else if (info.defaultFor.contains(country)) {
                info.defaultSettings.forEach { c -> competitions.add(c.toString().toInt()) }
            }
            else if (!userFromKnownCountry(country)) {
                info.specialSettings.forEach { c -> competitions.add(c.toString().toInt()) }
            }
            else {
                Constants.emptySelections(info.defaultSettings.length).forEach { c -> competitions.add(c.toString().toInt()) }
            }
            jsonObject.add(info.id.toString(), competitions)
        }

        jsonObject
    }

    fun getNotificationSettings() = notificationSettings

    fun storeNotificationSettings(settings: List<Int>) {
        // Joining with no separator undoes the per-character read, so [1,0,1] is stored as "101".
        // The key uses the current push group id, so setPushGroupId must be called first.
        preferences.edit().putString("PREF_ITEM_ACTIVE_TEAMS_${pushGroupParams.value!!}", settings.joinToString("")).apply()
        // Setting params to its own value makes the derived settings read the preferences again;
        // nothing is posted before loadData has run.
        params.value?.let { params.postValue(it) }
    }

    /**
     * Sets the given bit value for every team of the matching competition within one push group,
     * stores the result and starts a settings sync.
     */
    fun activateAllCompetitionNotifications(pushGroupId: Int, competition: Competition, bit: Int) {
        setPushGroupId(pushGroupId)
        Log.d("ALL_NOTIFICATION_PAR", pushGroupParams.value.toString())
        var retries = 0
        params.value?.apply {
            val pushGroupInfoParams = PushGroupInfoParams(CoreDataParams(country, deviceType, language, versionCode), pushGroupId)
            this@NotificationViewModel.pushGroupInfoParams.value = pushGroupInfoParams
        }
        // The predicate becomes true after more than three emissions that carry push group data; a
        // matching competition sets retries to 10 so that it is true at once.
        pushGroupData.zip(notificationSettings).observeUntil({retries > 3}) {
            if (it.first.data != null && retries <= 3) {
                Log.d("ALL_NOTIFICATION_0", pushGroupId.toString())
                Log.d("ALL_NOTIFICATION_1", competition.id.toString())
                val pushGroup = it.first.data?.data?.firstOrNull { c -> Log.d("ALL_NOTIFICATION_2", "${c.name} == ${competition.name}"); c.id == competition.id }
                pushGroup?.let { p ->
                    retries = 10
                    Log.d("ALL_NOTIFICATION_3", p.pushGroupNumber.toString())
                    val teamBits = p.teams.map { team -> team.bitValue }
                    Log.d("ALL_NOTIFICATION_4", teamBits.toString())
                    val settings = it.second?.get(pushGroupId.toString())?.asJsonArray?.map { s -> s.asInt }?.toMutableList()
                    settings?.let { curSettings ->
                        teamBits.forEach { b -> curSettings[b] = bit }
                        storeNotificationSettings(curSettings)
                        AppModule.notificationService.syncSettings(null,"changed_settings", "team").subscribe()
                    }
                }

                Log.d("ALL_NOTIFICATION_5", it.second.toString())
                Log.d("ALL_NOTIFICATION_6", it.second?.get(pushGroupId.toString()).toString())
                retries++
            }
        }
    }

    @JvmName("allNotificationSettingsLiveData")
    fun getAllNotificationSettings(): LiveData<JsonObject?> {
        return allNotificationSettings
    }

    private fun userFromKnownCountry(country: String): Boolean {
        // True when any push group lists the country as a default; it reads whatever core data is
        // loaded when called.
        return coreData.value?.data?.pushGroupInfos?.find { it.defaultFor.contains(country) } != null
    }

    fun loadData(country: String, deviceType: Int, language: String, versionCode: Long) {
        val newParams = CoreDataParams(country, deviceType, language, versionCode)
        // Skipping equal params keeps the core data request from being replaced with the same
        // arguments.
        if (params.value != newParams) {
            params.value = newParams
        }
    }

    fun refreshData() {
        // Setting the unchanged value again makes the core data request and both settings LiveData
        // run again.
        params.value?.let { params.value = it }
    }

    fun setPushGroupId(id: Int) {
        // Only a changed id switches the watched preference key.
        if (pushGroupParams.value?.equals(id) != true) {
            pushGroupParams.value = id
        }
    }

    /**
     * Emits the stored string at once if one exists. Otherwise it observes core data until it
     * carries data, then picks defaults in the same order as the LiveData after the stored-string
     * check.
     */
    fun getSettingsForPushGroup(id: Int): Single<String> {
        return Single.create { emitter ->
            if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_$id")) {
                emitter.onSuccess(preferences.getString("PREF_ITEM_ACTIVE_TEAMS_$id", "")!!)
            }
            else {
                val country = params.value?.country
                coreData.observeUntil({it?.data != null}) {
                    // Core data that lists no push group with this id ends the Single with an error.
                    val pushGroupInfos = it?.data?.pushGroupInfos ?: return@observeUntil
                    val pushGroupInfo = pushGroupInfos.find { info -> info.id == id }
                        ?: return@observeUntil emitter.onError(NoSuchElementException("No push group $id in the core data"))
                    emitter.onSuccess( if (pushGroupInfo.defaultFor.contains(country)) {
                        pushGroupInfo.defaultSettings
                    }
                    else if (!userFromKnownCountry(country!!)) {
                        pushGroupInfo.specialSettings
                    }
                    else {
                        Constants.emptySelections(pushGroupInfo.defaultSettings.length)
                    }
                    )
                }
            }
        }
    }

    fun clearPushgroupModifications() {
        // Removes the stored string of every push group in the settings, so later reads fall back
        // to core data defaults; groups with no stored string are not touched.
        getAllNotificationSettings().observeUntil({it != null}) { data ->
            data?.keySet()?.forEach { if (preferences.contains("PREF_ITEM_ACTIVE_TEAMS_$it")) preferences.edit().apply { remove("PREF_ITEM_ACTIVE_TEAMS_$it"); apply() } }
        }
    }
}
