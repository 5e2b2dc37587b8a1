/*
 * Uploads a user's settings object to the user API after rewriting a copy of it from preferences.
 * When notifications are off for the current API mode, every setting and push type is sent as
 * disabled; otherwise, if the debug all-teams flag is on, every setting is sent as enabled.
 */
package com.belderex.view_models

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.belderex.AppModule
import com.belderex.Constants.USER_API
import com.belderex.core.CyreZaAndroidViewModel
import com.belderex.core.util.Utils
import com.belderex.repositories.UserUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CyreZaNetworkingViewModel(application: Application) : CyreZaAndroidViewModel(application) {
    private var disposable: Disposable? = null

    fun syncUserData(body: JsonObject, prefs: SharedPreferences) {
        // Edits a deep copy, so the caller's body stays unchanged.
        val finalSettings = body.deepCopy()
        // Notifications off: send every setting and push type as disabled
        if((!Utils.liveNotificationsEnabled(prefs) && !AppModule.remoteService.isApiDebug())
            || (!Utils.debugNotificationsEnabled(prefs) && AppModule.remoteService.isApiDebug())){
            val disabledArray = JsonArray().apply { add(0) }
            // Each key gets the same array instance, so settings {a, b} both become [0].
            for(key in finalSettings.getAsJsonObject("settings").keySet()) {
                finalSettings.getAsJsonObject("settings").add(key, disabledArray)
            }
            val pushTypeCount = finalSettings.getAsJsonArray("push_type_settings").size()
            // Keeps the original length, so 3 push types become [0, 0, 0].
            val disabledPushArray = JsonArray(pushTypeCount).apply {
                repeat(pushTypeCount, { add(0) })
            }
            finalSettings.add("push_type_settings", disabledPushArray)
        }else if(Utils.debugAllTeamsActive(prefs)){
            val enabledArray = JsonArray().apply {
                // The range 0..62 is inclusive, so each key gets 63 ones.
                for (i in 0..62) add(1)
            }
            for(key in finalSettings.getAsJsonObject("settings").keySet()) {
                finalSettings.getAsJsonObject("settings").add(key, enabledArray)
            }
        }
        // Cancels any earlier upload still running, so only the newest settings are sent.
        disposable?.dispose()
        disposable = AppModule.getApi(USER_API).setUserSettings(finalSettings)
        .subscribeOn(Schedulers.io())
        .subscribe({
            Log.d("CyreZaNetworkingVM", "Sync Data Success")
            // The sync time is stored only on success; errors just print the stack trace.
            prefs.edit().putLong("lastUserSync", Utils.getUtcTimestamp()).apply()
        }, { e -> e.printStackTrace() })
    }


    override fun onCleared() {
        super.onCleared()
        disposable?.also { it.dispose() }
    }
}
