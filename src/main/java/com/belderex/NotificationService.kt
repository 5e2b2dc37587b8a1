/*
 * Sets up notification state during app start-up and sends the user's notification settings to the
 * server. onInit must run first, because it fills the preferences, locale, request parameters and
 * both view models that syncSettings and syncUserData read. syncSettings either uses the settings
 * it is given or fetches them through the notification view model, waiting on a one-shot observer
 * before it syncs. updateToken stores a push token and opens the preferences itself if onInit has
 * not yet done so.
 */
package com.belderex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belderex.core.ApplicationModule
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.belderex.view_models.NotificationViewModel
import com.belderex.view_models.CyreZaNetworkingViewModel
import com.google.gson.JsonObject
import io.reactivex.Completable
import java.util.Locale

class NotificationService : ApplicationModule(), LifecycleOwner {
    var prefs: SharedPreferences? = null
    lateinit var resources: Resources
    lateinit var locale: Locale
    lateinit var params: CoreDataParams
    lateinit var coreData: LiveData<Resource<CoreData>>
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var cyreZaNetworkingViewModel: CyreZaNetworkingViewModel
    var observer: Observer<JsonObject?>? = null

    override fun onInit(application: Application): Completable {
        resources = application.resources
        // updateToken opens this same file name, so both paths write to one store.
        prefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        locale = resources.configuration.locale
        // The DEVICE_TYPE passed here is read back as params.deviceType when settings are loaded in
        // syncSettings.
        params = CoreDataParams(Utils.getCountry(locale), Constants.DEVICE_TYPE, Utils.getLanguage(locale), Utils.versionCode)
        notificationViewModel = NotificationViewModel(application)
        cyreZaNetworkingViewModel = CyreZaNetworkingViewModel(application)

        // The fields above are set synchronously, before the returned Completable is even
        // subscribed, and the repository's init decides when it completes.
        return AppModule.coreDataRepo.init(application)
    }

    /**
     * The Completable completes only after syncUserData has run. When settingsIn is null, that
     * waits for the first non-null value from getAllNotificationSettings.
     */
    fun syncSettings(settingsIn: JsonObject?, analyticsReason: String, analyticsSettingType: String? = null): Completable {
        return Completable.create {
            if (settingsIn == null) {
                // Drops any observer left by an earlier call that is still waiting, so at most one
                // is attached at a time.
                if (observer != null) {
                    notificationViewModel.getAllNotificationSettings().removeObserver(observer!!)
                }
                observer = androidx.lifecycle.Observer { data ->
                    when {
                        data != null -> {
                            // Detaching before the sync makes the observer one-shot, so later
                            // emissions do not sync again.
                            notificationViewModel.getAllNotificationSettings().removeObserver(observer!!)
                            observer = null
                            syncUserData(data, analyticsReason, analyticsSettingType)
                            it.onComplete()
                        }
                        else -> {
                           // A null value is ignored, and the observer stays attached waiting for
                           // real data.
                           Log.d("TEST", "TEMP")
                        }
                    }
                }

                // The observer is attached before loadData, using the parameters built in onInit,
                // so it is in place when the loaded settings arrive.
                notificationViewModel.refreshData()
                notificationViewModel.getAllNotificationSettings().observe(this, observer!!)
                notificationViewModel.loadData(params.country, params.deviceType, params.language, params.versionCode)
            } else {
                syncUserData(settingsIn, analyticsReason, analyticsSettingType)
                it.onComplete()
            }
        }
    }

    private fun syncUserData(settings: JsonObject, analyticsReason: String, analyticsSettingType: String? = null) {
        // prefs!! needs onInit or updateToken to have set prefs first.
        val body = Utils.prepareBody(prefs!!, settings, locale)

        cyreZaNetworkingViewModel.syncUserData(body, prefs!!)
        // Both analytics arguments come through unchanged from syncSettings.
        AppModule.firebase.analytics().logSyncDataEvent(analyticsReason, analyticsSettingType)
    }

    fun updateToken(token: String, context: Context) {
        // Lets a token be stored before onInit runs, using the same preference file.
        if (prefs == null) {
            prefs = context.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        }

        Utils.setNotificationToken(prefs!!, token)
    }

    // Always reports STARTED so that observers registered with this owner stay active.
    override val lifecycle: Lifecycle
        get() {
            val lifecycle = LifecycleRegistry(this)
            lifecycle.markState(Lifecycle.State.STARTED)
            return lifecycle
        }
}
