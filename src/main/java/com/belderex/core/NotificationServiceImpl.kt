/*
 * Sends one profile's notification settings and related device and user state to the backend user
 * API, then records when the sync ran. syncSettings resolves the profile, loads its settings and,
 * when remote config allows, the cached notifications. It passes these to syncUserData, which
 * builds the payload and stores response flags in preferences. Afterwards every notification
 * history row is stamped with a sync time in the background. Dependencies that are not constructor
 * parameters come from a Hilt entry point that is looked up once and cached. updateToken stores a
 * new push token and starts a full sync only when the token changed.
 */
package com.belderex.core

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.Constants.USER_API
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Utils
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.SyncResponse
import com.belderex.core.premium.PremiumManager
import com.belderex.core.premium.FentenoManager
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.repositories.ThemeRepository
import com.belderex.core.repositories.UserPushSettingsRepository
import com.belderex.core.repositories.UserUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * This class handles the notification token and controls the data we send to the backend.
 */
@Singleton
class NotificationServiceImpl(
    private val application: Application,
    private val prefs: SharedPreferences,
    private val remoteService: CyreZaRemoteService,
    private val environmentRepository: EnvironmentProfilesRepository,
    private val externalDeviceIdManager: ExternalDeviceIdManager,
    private val accessibilityService: AccessibilityService,
    private val scope: CoroutineScope,
    private val notificationCacheDao: NotificationCacheDao,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val notificationHistoryDao: NotificationHistoryDao
) : NotificationService {

    /**
     * Hilt entry point that fetches singleton-scoped dependencies from the application component
     * on demand, rather than through the constructor.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SyncEventEntryPoint {
        fun getPremiumManager(): PremiumManager
        fun getFentenoManager(): FentenoManager
        fun getThemeRepository(): ThemeRepository
        fun getPermissionManager(): PermissionManager
        fun getSourcePointConsentManager(): SourcePointConsentManager
        fun getAdjustService(): AdjustService
        fun getCyreZaAnalytics(): CyreZaAnalytics
        fun getUserPushSettingsRepository(): UserPushSettingsRepository
    }
    
    /**
     * Null until the first getEntryPoint call; after that it holds the accessor, so later calls
     * reuse it without another lookup.
     */
    private var cachedEntryPoint: SyncEventEntryPoint? = null
    
    private fun getEntryPoint(): SyncEventEntryPoint {
        return cachedEntryPoint ?: run {
            val entryPoint = EntryPointAccessors.fromApplication(
                application.applicationContext,
                SyncEventEntryPoint::class.java
            )
            cachedEntryPoint = entryPoint
            entryPoint
        }
    }
    
    /**
     * Delegates all payload assembly to Utils.buildSettingsPayload. Besides the settings JSON and
     * the entry-point managers, it passes the current default locale and the external device id,
     * and it passes a null cache through unchanged.
     */
    private fun buildSyncPayload(
        settings: JsonObject,
        profileName: String,
        notificationsCache: List<NotificationCache>?
    ): JsonObject {
        return Utils.buildSettingsPayload(
            prefs = prefs,
            premiumManager = getEntryPoint().getPremiumManager(),
            fentenoManager = getEntryPoint().getFentenoManager(),
            themeRepository = getEntryPoint().getThemeRepository(),
            permissionManager = getEntryPoint().getPermissionManager(),
            accessibilityService = accessibilityService,
            consentManager = getEntryPoint().getSourcePointConsentManager(),
            adjustService = getEntryPoint().getAdjustService(),
            settingsJSON = settings,
            locale = Locale.getDefault(),
            context = application.applicationContext,
            externalDeviceId = externalDeviceIdManager.deviceId,
            profileName = profileName,
            notificationsCache = notificationsCache
        )
    }

    private suspend fun syncUserData(
        settings: JsonObject,
        analyticsReason: String?,
        appOrigin: String?,
        analyticsSettingType: String?,
        profileName: String,
        notificationsCache: List<NotificationCache>?,
    ) {
        // A new UserUseCase is built for each sync, over the API client for USER_API.
        val userUseCase = UserUseCase(remoteService.getApi2(USER_API))

        val jsonObject = buildSyncPayload(settings, profileName, notificationsCache)

        Timber.d("Syncing . . . ")

        // do the actual sync to the backend
        try {
            // A null appOrigin is sent as an empty string. If the request throws, the exception is
            // only logged, so lastUserSync, isTADevice and the analytics event are all skipped.
            val response: SyncResponse = userUseCase.sendUserData(appOrigin.orEmpty(), jsonObject)
            Timber.d("Sync Data Success")
            Timber.d("App Origin: $appOrigin")
            Timber.d("Payload: $jsonObject")
            Timber.d(response.toString())
            // commit = false applies the edit asynchronously. isTADevice is stored as true only
            // when the response flag is exactly true, so a null flag counts as false.
            prefs.edit(commit = false) {
                putLong("lastUserSync", System.currentTimeMillis())
                putBoolean("isTADevice", response.isTADevice == true)
            }
            getEntryPoint().getPremiumManager().setForcePremium(response.forcePremium)
            getEntryPoint().getCyreZaAnalytics().logSyncedUserData(
                reason = analyticsReason.orEmpty(),
                settingsType = analyticsSettingType,
            )
        } catch (e: Exception) {
            Timber.d("Sync error")
            Timber.d(e.toString())
            e.printStackTrace()
        }
    }


    /**
     * Fire-and-forget on the injected scope. It takes one snapshot from the first emission of
     * observeAll and rewrites each row with a single shared syncedAt value. If the flow completes
     * without emitting, nothing is updated.
     */
    private fun updateNotificationHistorySync() {
        scope.launch {
            val syncedAt = System.currentTimeMillis()
            val snapshot = notificationHistoryDao.observeAll().firstOrNull() ?: return@launch

            snapshot.forEach { row ->
                notificationHistoryDao.update(row.copy(syncedAt = syncedAt))
            }
        }
    }

    /**
     * Pushes a settings update to the backend using the given profile.
     *
     * @param profileName Profile whose settings are synced; defaults to the repository's current profile name.
     */
    override suspend fun syncSettings(
        analyticsReason: String?,
        appOrigin: String?,
        analyticsSettingType: String?,
        profileName: String?,
        reloadConfigDataBeforeSync: Boolean,
    ) {
        withContext(Dispatchers.IO) {
            val resolvedProfileName = profileName ?: environmentRepository.getProfileName()
            // A missing settings object becomes an empty JsonObject, so the sync still runs
            // without settings.
            val settings = getEntryPoint().getUserPushSettingsRepository().getAllNotificationSettingsForProfile(
                profileName = resolvedProfileName,
                reloadConfigData = reloadConfigDataBeforeSync,
            ) ?: JsonObject()
            val now = System.currentTimeMillis()
            // Cached notifications are only sent along when remote config enables it.
            val notificationsCache = if (remoteConfigHelper.isSendPushesWithUserSync) {
                // deleteExpired runs with the current time and the resolved profile before getAll
                // reads. Any exception from either call is reported to Crashlytics and becomes
                // null, and the sync continues without a cache.
                runCatching {
                    notificationCacheDao.deleteExpired(now, resolvedProfileName)
                    notificationCacheDao.getAll()
                }.onFailure { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                }.getOrNull()
            } else {
                null
            }

            // Errors from the backend request are caught inside syncUserData, so the history stamp
            // below still runs after a failed request.
            syncUserData(
                settings = settings,
                analyticsReason = analyticsReason,
                appOrigin = appOrigin,
                analyticsSettingType = analyticsSettingType,
                profileName = resolvedProfileName,
                notificationsCache = notificationsCache,
            )

            try {
                updateNotificationHistorySync()
            } catch (error: Exception) {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }

    override fun updateToken(newToken: String) {
        // The old value is read before saveNotificationDeviceToken runs, so the comparison uses
        // the previously held token.
        val oldToken = prefs.getString("notificationDeviceToken", "")
        
        Utils.saveNotificationDeviceToken(prefs, newToken)

        // on a token change, we do a sync
        if (newToken != oldToken) {
            // Launched on the injected scope from the main dispatcher; syncSettings moves its own
            // work to Dispatchers.IO. It reloads config data first and uses reason "periodical"
            // with origin "new_token".
            scope.launch {
                withContext(Dispatchers.Main) {
                    syncSettings("periodical", "new_token", reloadConfigDataBeforeSync = true)
                }
            }
        }
    }
}
