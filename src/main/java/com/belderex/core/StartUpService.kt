/*
 * Runs the app's start-up sequence once, when the singleton is constructed. It first does
 * synchronous work: it records the start time, schedules the user-settings worker, clears the
 * cache after a version change, requests subscriptions and refreshes remote config. It then chains
 * Rx Completables: activate remote config, load core config, then either first-start bookkeeping
 * with a notification sync or the regular tasks (use count, icon sync, retention events).
 * Coroutine work is bridged into that chain by completing emitters from inside scope.launch. Only
 * when the whole chain completes does startUpState turn true.
 */
package com.belderex.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.belderex.Constants.IMAGE_API
import com.belderex.core.a_newstructure.domain.usecase.LaunchUserSettingsWorkerUseCase
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Utils
import com.belderex.core.models.TeamIconCache
import com.belderex.core.premium.PremiumManager
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.repositories.ImageCacheUseCase
import com.belderex.core.usecase.ClearAppCacheUseCase
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import javax.inject.Singleton

/**
 * All state lives in shared preferences plus the two fields below, so every start-up step reads
 * and writes the same preference keys.
 */
@Singleton
class StartUpService(
    application: Application,
    private val sharedPrefs: SharedPreferences,
    private val configRepository: ConfigRepository,
    private val remoteConfigService: RemoteConfigService,
    private val adjustService: AdjustService,
    private val notificationService: NotificationService,
    private val remoteService: CyreZaRemoteService,
    private val analytics: CyreZaAnalytics,
    private val scope: CoroutineScope,
    private val launchUserSettingsWorkerUseCase: LaunchUserSettingsWorkerUseCase,
    private val premiumManager: PremiumManager,
    private val clearAppCacheUseCase: ClearAppCacheUseCase
) {
    /**
     * Read only at first start, when the tablet flag is written to preferences.
     */
    private var resources: Resources =
        application.resources
    /**
     * startUp overwrites this during construction, so by the time getStartTimeMillis can be called
     * it holds that launch's start time.
     */
    private var startTimeMillis: Long = 0 // Wird beim App -Start gesetzt
    /**
     * Goes from false to true once per instance, after the start-up chain completes; consumers
     * collect it through getStartUpState.
     */
    private val startUpState = MutableStateFlow(false)

    /**
     * The synchronous parts of startUp run inside the constructor. The subscription is
     * fire-and-forget with no error handler.
     */
    init {
        // The appended source never completes; it only marks the start-up as finished
        startUp(application)
            .andThen(CompletableSource { onStartUpSubscribed(it) })
            .subscribe()
    }

    /**
     * Measures the time from launch to the end of the first core-data load. For example, 2000 ms
     * sets the onboarding flag, while 4000 ms only logs a skip and leaves the flag unwritten.
     */
    private fun onFirstStartFetched() {
        val startUpDuration = System.currentTimeMillis() - (startTimeMillis)
        "${startUpDuration}ms"

        // The bound is inclusive, so exactly 3500 ms still shows onboarding.
        if (startUpDuration <= 3500) {
            sharedPrefs.edit { putBoolean("SHOULD_SHOW_ONBOARDING", true) }
        } else {
            analytics.logOnboardingEvent("skip")
        }

        // Setting PREF_FIRST_START to false sends every later launch down the regular branch of
        // startUp. userHasAppSince is stored in epoch seconds, not milliseconds.
        sharedPrefs.edit(commit = false) {
            putBoolean("isTablet", resources.getBoolean(R.bool.a))
            putBoolean("PREF_FIRST_START", false)
            putInt("useCount", sharedPrefs.getInt("useCount", 0) + 1)
            putLong("userHasAppSince", System.currentTimeMillis() / 1000)
        }
    }

    /**
     * Completes the emitter only after syncSettings returns inside the coroutine, so the start-up
     * chain waits for the settings sync.
     */
    private fun launchFirstStartNotification(emitter: CompletableEmitter) {
        scope.launch {
            notificationService.syncSettings("first_start", "initial_app_start")
            emitter.onComplete()
        }
    }

    /**
     * Runs on every non-first launch after core data has loaded. forceFetch here is the
     * version-changed flag.
     */
    private fun runStartUpTasks(forceFetch: Boolean, application: Application) {
        sharedPrefs.edit {
            putInt(
                "useCount",
                sharedPrefs.getInt("useCount", 0) + 1
            )
        }

        val imageCacheUseCase = ImageCacheUseCase(
            remoteService.getApi2(IMAGE_API),
            sharedPrefs
        )

        // The value is -1 when icons have never been synced, and that value is passed straight to
        // fetchIcons.
        val lastSyncAt = sharedPrefs.getLong("lastIconSync", -1)

        if (Utils.getNotificationDeviceToken(sharedPrefs).substring(0, 2) == "ID_") {

        } else if (Utils.getNotificationDeviceToken(sharedPrefs).substring(0, 2) == "APA") {

        }

        // After an app update, re-enables item notifications if the user had turned them off, and
        // keeps them muted via a timestamp.
        if (forceFetch) {
            muteItemNotificationsForYear()
        }

        // Not part of the start-up chain, so startUpState can become true before icons finish
        // syncing.
        syncIconCache(imageCacheUseCase, lastSyncAt).subscribe()
        trackRollingRetention(application)
    }

    /**
     * onErrorComplete turns a failed fetch into completion. Because lastIconSync is then left
     * unchanged, the next launch retries from the old timestamp.
     */
    private fun syncIconCache(imageCache: ImageCacheUseCase, timestamp: Long): Completable {
        return Completable.create { emitter ->
            loadTeamIcons(imageCache, timestamp, emitter)
        }
            .onErrorComplete()
    }

    private fun loadTeamIcons(imageCacheUseCase: ImageCacheUseCase, lastSyncAt: Long, emitter: CompletableEmitter) {
        imageCacheUseCase.fetchIcons(lastSyncAt).subscribe(
            { cache -> onTeamIconsLoaded(imageCacheUseCase, emitter, cache) },
            { e ->
                e.printStackTrace()
                emitter.onError(e)
            }
        )
    }

    /**
     * The sync time is saved only after a successful fetch and the loop over its team ids, so the
     * next fetch starts from this moment. Negative ids are skipped.
     */
    private fun onTeamIconsLoaded(imageCacheUseCase: ImageCacheUseCase, emitter: CompletableEmitter, cache: TeamIconCache) {
        for (teamId in cache.teamsId) {
            val id = teamId.toInt()
            if (id >= 0) {
                prefetchTeamIcon(id)
            }
        }
        imageCacheUseCase.saveLastIconSync(Utils.getCurrentEpochSeconds())
        emitter.onComplete()
    }

    /**
     * Reads its own preference file rather than sharedPrefs. Each milestone's Adjust token and
     * analytics event fire at most once, guarded by a flag stored in that file. The return value
     * only says whether the day threshold is reached, not whether anything fired.
     */
    private fun trackRetention(
        application: Application,
        retentionKey: String,
        retentionKeyFirebase: String,
        retentionKeyAdjust: String,
        retentionValue: Int
    ):Boolean {
        val prefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        val shouldTrackRetention = Utils.getDaysSinceAppStartCalendar(prefs) >= retentionValue

        if (prefs.getBoolean(retentionKey, false).not() && shouldTrackRetention) {
            adjustService.trackToken(retentionKeyAdjust)
            analytics.logEvent(retentionKeyFirebase)
            prefs.edit().putBoolean(retentionKey, true).apply()
        }
        return shouldTrackRetention
    }

    /**
     * Only milestones not yet flagged fire. For example, a user who first returns on day 10 fires
     * the 1, 3 and 7 day events in one launch, and the 14 and 30 day events stay pending.
     */
    private fun trackRollingRetention(application: Application) {
        trackRetention(
            application = application,
            retentionKey = "DAY_1_ROLLING_RETENTION_KEY",
            retentionKeyFirebase = "d1_rolling_retention",
            retentionKeyAdjust = "nyhw1w",
            retentionValue = 1
        )
        trackRetention(
            application = application,
            retentionKey = "DAY_3_ROLLING_RETENTION_KEY",
            retentionKeyFirebase = "d3_rolling_retention",
            retentionKeyAdjust = "fcex44",
            retentionValue = 3
        )

        trackRetention(
            application = application,
            retentionKey = "DAY_7_ROLLING_RETENTION_KEY",
            retentionKeyFirebase = "d7_rolling_retention",
            retentionKeyAdjust = "kkbbo1",
            retentionValue = 7
        )

        trackRetention(
            application = application,
            retentionKey = "DAY_14_ROLLING_RETENTION_KEY",
            retentionKeyFirebase = "d14_rolling_retention",
            retentionKeyAdjust = "obk4td",
            retentionValue = 14
        )

        trackRetention(
            application = application,
            retentionKey = "DAY_30_ROLLING_RETENTION_KEY",
            retentionKeyFirebase = "d30_rolling_retention",
            retentionKeyAdjust = "z5n4o3",
            retentionValue = 30
        )
    }

    /**
     * Storing the current version name makes isAppVersionChanged return false on the next launch.
     */
    private fun saveAppVersion(application: Application) {
        sharedPrefs.edit {
            putString("version_name", getAppVersionName(application))
            putLong("last_app_update_time", System.currentTimeMillis())
        }
    }


    /**
     * Called only after startUp's Completable completes. The observer is never signalled.
     */
    private fun onStartUpSubscribed(observer: CompletableObserver) {
        adjustService.setSessionValue(remoteConfigService.getLong("adjust_long_session_seconds"))

        startUpState.update { _ ->
            true
        }
    }

    private fun prefetchTeamIcon(@Suppress("UNUSED_PARAMETER") teamId: Int) {}

    /**
     * Deferring work to subscription means the config load starts only when the chain reaches this
     * step.
     */
    private fun fetchCoreData(forceFetch: Boolean = false): Completable {
        return Completable.create { emitter ->
            launchCoreDataFetch(forceFetch, emitter)
        }
    }

    /**
     * join suspends until the job returned by loadConfigData finishes, so completion means the
     * config data has been loaded.
     */
    private fun launchCoreDataFetch(forceFetch: Boolean, emitter: CompletableEmitter) {
        scope.launch {
            configRepository.loadConfigData(forceFetch).join()
            emitter.onComplete()
        }
    }

    private fun getAppVersionName(application: Application): String? {
        return application.packageManager
            ?.getPackageInfo(application.packageName, 0)
            ?.versionName
    }

    /**
     * With no stored version the default "5.0.0" is compared. A first launch of, say, 6.1
     * therefore counts as changed, and the cache is cleared.
     */
    private fun isAppVersionChanged(application: Application): Boolean {
        val prefsVersion = sharedPrefs.getString("version_name", "5.0.0")
        val currentVersion = getAppVersionName(application)
        return prefsVersion != currentVersion
    }

    /**
     * The new mute end is the start of the day one year from now, in epoch seconds.
     */
    private fun muteItemNotificationsForYear() {
        if (sharedPrefs.getBoolean("PREF_ITEM_NOTIFICATION_ENABLED", true).not()) {
            sharedPrefs.edit {
                putBoolean("PREF_ITEM_NOTIFICATION_ENABLED", true)
                putLong(
                    "PREF_ITEM_NOTIFICATION_MUTE_DURATION",
                    with(Utils) { DateTime.now().plusYears(1).withTimeAtStartOfDay().getEpochSeconds() }
                )
            }
        }
    }

    /**
     * Everything before the return runs synchronously in the constructor. The returned Completable
     * only describes the asynchronous steps, which start on subscription.
     */
    private fun startUp(application: Application): Completable {
        // Setzt die Zeit beim App-Start auf die aktuelle Systemzeit
        startTimeMillis = System.currentTimeMillis()

        // Read before anything in this launch can write the key.
        val isFirstStart = sharedPrefs.getBoolean("PREF_FIRST_START", true)
        launchUserSettingsWorkerUseCase.schedule()

        val appVersionChanged = isAppVersionChanged(application)
        if (appVersionChanged) {
            saveAppVersion(application)
            clearAppCacheUseCase.clearAppCache()
        }

        premiumManager.requestSubscriptions()

        remoteConfigService.refresh()

        // First start: the core fetch is never forced. onFirstStartFetched runs between the fetch
        // and the notification sync, and the chain completes only after that sync.
        return if (isFirstStart) {
            remoteConfigService.activate().andThen(
                Completable.defer {
                    println("fetch core")
                    fetchCoreData()
                }
                .doOnComplete { onFirstStartFetched() }
                .andThen(Completable.create { emitter ->
                    launchFirstStartNotification(emitter)
                })
            )
        } else {

            // Regular start: core data is force-fetched only when the app version changed.
            // runStartUpTasks runs after the fetch succeeds.
            remoteConfigService
                .activate()
                .andThen(
                    Completable.defer { fetchCoreData(appVersionChanged) }
                    .doOnComplete {
                        runStartUpTasks(appVersionChanged, application)
                    })
        }
    }


    fun getStartTimeMillis(): Long = startTimeMillis

    /**
     * Exposed read-only, so only this class can mark start-up as finished.
     */
    fun getStartUpState(): StateFlow<Boolean> = startUpState

    companion object
}
