/*
 * Builds a support request that carries the device's settings and sends it to the remote API. The
 * suspend sendSupportMessage may first prune and read cached notifications, if remote config
 * allows it. It then resolves the notification settings and passes the injected collaborators to
 * Utils.buildSettingsPayload. Finally it adds the support fields and posts the JSON object. The
 * companion form finds the singleton instance through a Hilt entry point and wraps the same
 * suspend call in a Completable.
 */
package com.belderex.homefeature.utils

import android.app.Application
import android.content.SharedPreferences
import com.belderex.AppModule
import com.belderex.Constants.USER_API
import com.belderex.core.AccessibilityService
import com.belderex.core.AdjustService
import com.belderex.core.ExternalDeviceIdManager
import com.belderex.core.PermissionManager
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext

/**
 * Holds only read-only collaborators that the payload builder reads, so an instance keeps no
 * mutable state between calls.
 */
class SettingsUtils(
    private val application: Application,
    private val prefs: SharedPreferences,
    private val premiumManager: PremiumManager,
    private val fentenoManager: FentenoManager,
    private val themeRepository: ThemeRepository,
    private val remoteService: CyreZaRemoteService,
    private val permissionManager: PermissionManager,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val accessibilityService: AccessibilityService,
    private val sourcePointConsentManager: SourcePointConsentManager,
    private val adjustService: AdjustService,
    private val notificationCacheDao: NotificationCacheDao,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val environmentRepo: EnvironmentProfilesRepository,
    private val userPushSettingsRepository: UserPushSettingsRepository
) {

    /**
     * Sends a support request with the device's settings payload; cached notifications are
     * attached only when enabled by remote config.
     */
    suspend fun sendSupportMessage(
        message: String?,
        email: String?,
        notificationSettings: JsonObject? = null
    ) {
        // Read once before switching to the IO dispatcher, so deleteExpired gets the time the
        // request started.
        val now = System.currentTimeMillis()
        val notificationCacheRows: List<NotificationCache>? = if (remoteConfigHelper.isSendPushesWithSupportRequest) {
            withContext(Dispatchers.IO) {
                // A failure in either DAO call is recorded to Crashlytics and turns into null, so
                // the request still goes out without cache rows instead of failing.
                runCatching {
                    // Pruning runs before the read, so getAll sees only the rows that are left
                    // afterwards.
                    notificationCacheDao.deleteExpired(now, environmentRepo.profileName)
                    notificationCacheDao.getAll()
                }.getOrElse {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    null
                }
            }
        } else {
            null
        }

        // Settings passed in by the caller win; otherwise they are loaded for the current profile.
        val notificationSettingsResolved =
            notificationSettings ?: userPushSettingsRepository.getAllNotificationSettingsForProfile(
                environmentRepo.profileName,
                false
            )!!

        // The profile name and the default locale are read at send time, so a request reflects
        // whichever profile and locale are current when it is built.
        val requestData = Utils.buildSettingsPayload(
            prefs,
            premiumManager,
            fentenoManager,
            themeRepository,
            permissionManager,
            accessibilityService,
            sourcePointConsentManager,
            adjustService,
            notificationSettingsResolved,
            Locale.getDefault(),
            application.applicationContext,
            externalDeviceIdManager.deviceId,
            environmentRepo.profileName,
            notificationCacheRows
        ).apply {
            // These are added after the base payload, and Gson's addProperty replaces a member of
            // the same name. A null message or email is stored as JSON null.
            addProperty("is_support", true)
            addProperty("message", message)
            addProperty("email", email)
            addProperty("sound_enabled", Utils.isSoundEnabled(prefs))
            addProperty("vibration_enabled", Utils.isVibrationEnabled(prefs))
            addProperty("popup_notification", Utils.isPopupNotificationEnabled(prefs))
        }
        // Errors here are not caught, so they reach the caller; in the companion form they become
        // the Completable's error.
        remoteService.getApi2(USER_API).sendSupportRequest(requestData)
    }

    /** How the old screens (SupportFragment, the debug menu), which Hilt doesn't inject, reach this class. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SettingsUtilsEntryPoint {
        /**
         * Returns the SettingsUtils binding from the singleton component, so every caller shares
         * the application-wide instance.
         */
        fun settingsUtils(): SettingsUtils
    }

    companion object {
        /**
         * The old screens' form: the same support request as [sendSupportMessage] above, sent through the
         * application's instance and answered on the main thread.
         */
        fun sendSupportMessage(
            prefs: SharedPreferences,
            userMessage: String?,
            email: String?,
            notificationSettings: JsonObject?
        ): Completable = rxCompletable {
            // This block runs only when the Completable is subscribed, because rxCompletable does
            // nothing until then. The entry point is therefore looked up on each subscription
            // rather than when the Completable is created.
            EntryPointAccessors.fromApplication(AppModule.context!!, SettingsUtilsEntryPoint::class.java)
                .settingsUtils()
                .sendSupportMessage(userMessage, email, notificationSettings)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
