/*
 * Runs application start-up as one Rx Completable chain. It first initializes all listed modules
 * in parallel, then loads remote config and core data, then applies config values to attribution
 * and ad settings. startUp picks a first-start path or a returning-user path from a shared
 * preferences flag. Both paths fetch remote config before core data, and both fall back to bundled
 * defaults when the core data fetch fails. The returning path also bumps the use counter, may run
 * a periodic notification sync followed by an icon refresh, and may report a loyalty event.
 * `resources` must be set in onInit before startUp, defaultCoreData or evictTeamIcon run.
 */
package com.belderex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import coil.memory.MemoryCache
import com.belderex.adlibrary.AdLibraryService
import com.belderex.core.ApplicationModule
import com.belderex.core.repositories.EnvironmentProfilesRepository
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.observeUntil
import com.belderex.core.util.toCompletable
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.belderex.repositories.ImageCacheUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class StartUpService : ApplicationModule() {
    companion object {
        /**
         * Remote config key holding the hours between user syncs, converted to seconds by
         * userRefreshTime.
         */
        private const val USER_REFRESH_KEY = "hours_between_user_sync"
    }

    /**
     * Assigned at the start of onInit; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources

    override fun onInit(application: Application): Completable {
        resources = application.resources
        // mergeArray subscribes to every init at once and completes only when all of them do; one
        // error fails the whole chain. The defers keep startUp and the config reads from running
        // until the inits have finished.
        return (
            Completable.mergeArray(
                AppModule.coreDataRepo.init(application),
                AppModule.firebase.init(application),
                AppModule.aATKitService.init(application),
                AppModule.adjust.init(application),
                AppModule.notificationService.init(application),
                AppModule.imageLoaderService.init(application),
            ).andThen(
                Completable.defer { startUp(application) },
            ).andThen(
                Completable.defer {
                    // Runs after startUp, so these reads see the remote config that startUp
                    // fetched and activated.
                    AppModule.adjust.setSessionTimeDiff(
                        AppModule.firebase.getLong("adjust_long_session_seconds"),
                    )
                    // Skipped when nativeAdManager is null; the remote long is truncated to Int.
                    AdLibraryService.nativeAdManager?.stackSize =
                        AppModule.firebase.getLong("ads_native_stack_size").toInt()
                    AdLibraryService.setShowBannerBelowNavBar(
                        AppModule.firebase.getBoolean("banner_below_navigation_bar", false))
                    Completable.complete()
                },
            )
            )
    }

    private fun startUp(application: Application): Completable {
        val sharedPrefs =
            application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

        // A missing key reads as true, so a fresh install takes this branch until the flag is
        // cleared at the end of it.
        return if (sharedPrefs.getBoolean("PREF_FIRST_START", true)) {
            fetchFirebaseRemoteConfig().andThen(
                Completable.defer {
                    println("fetch core")
                    fetchCoreData(application)
                },
            ).onErrorResumeNext {
                println("error default core")
                defaultCoreData()
            }.doOnComplete {
                println("complete fetch core prefs")
                val editor: SharedPreferences.Editor = sharedPrefs.edit()
                editor.putBoolean("isTablet", resources.getBoolean(R.bool.isTablet)) // Storing boolean - true/false
                editor.putBoolean("PREF_FIRST_START", false)
                editor.putInt(
                    "useCount",
                    1 + sharedPrefs.getInt("useCount", 0),
                ) // increase useCount by 1
                // Install time in epoch seconds, not milliseconds.
                editor.putLong("userHasAppSince", System.currentTimeMillis() / 1000)
                editor.apply()
            }.andThen(
                Completable.defer {
                    AppModule.notificationService.syncSettings(
                        null,
                        "first_start",
                    )
                },
            )
        } else {
            // forceFetch is true when the stored version_name differs from the installed one. For
            // example, the default "5.0.0" against an installed "5.1.0" gives true. version_name
            // is written later, by shouldSync.
            fetchFirebaseRemoteConfig().andThen(
                Completable.defer {
                    fetchCoreData(
                        application,
                        forceFetch = sharedPrefs.isNewVersion(application),
                    )
                },
            ).onErrorResumeNext {
                defaultCoreData()
            }.doOnComplete {
                val editor: SharedPreferences.Editor = sharedPrefs.edit()
                editor.putInt(
                    "useCount",
                    1 + sharedPrefs.getInt("useCount", 0),
                ) // increase useCount by 1
                editor.apply()

                // Built on every returning launch, even when no sync follows.
                val iconCache =
                    ImageCacheUseCase(EntryPointAccessors.fromApplication(application, EnvironmentProfilesRepository.EnvironmentEntryPoint::class.java).cyreZaRemoteService().getApi2(Constants.IMAGE_API), sharedPrefs)
                // -1 when no icon sync has been recorded yet; it is passed unchanged to
                // fetchIcons.
                val lastIconSync = sharedPrefs.getLong("lastIconSync", -1)
                var refresh = true
                val token = Utils.getNotificationToken(sharedPrefs)
                // tokens with the legacy "ID_" or "APA" prefix always trigger a sync
                if (!token.startsWith("ID_") &&
                    !token.startsWith("APA")
                ) {
                    refresh = false
                }
                // shouldSync is evaluated first and may store the new version_name as a side
                // effect.
                if (shouldSync(sharedPrefs, application) || refresh) {
                    AppModule.notificationService
                        .syncSettings(
                            null,
                            "periodical",
                        )
                        .doOnComplete {
                            // Icon sync starts only after the notification sync completes. Both
                            // subscriptions are fire-and-forget, and syncImages swallows its own
                            // errors.
                            syncImages(
                                iconCache,
                                lastIconSync,
                            ).subscribe()
                        }
                        .subscribe()
                }

                // 7 is passed to the firebase wrapper as the fallback. The event is sent on every
                // returning launch once the day count exceeds the threshold.
                val threshold: Long = AppModule.firebase.getLong("loyal_user_after_days", 7L)
                if (Utils.daysWithApp(sharedPrefs) > threshold) {
                    AppModule.adjust.trackEvent("718rrq")
                }
            }
        }
    }

    /**
     * Returns true when the stored name, or "5.0.0" if none is stored, differs from the installed
     * versionName. It also returns true when the installed name is null.
     */
    private fun SharedPreferences.isNewVersion(application: Application): Boolean {
        return getString(
            "version_name",
            "5.0.0",
        ) != application.getVersionName()
    }

    private fun Application.getVersionName() = packageManager?.getPackageInfo(packageName, 0)?.versionName

    /**
     * Returns true on a new version, after recording it. Otherwise it returns true once at least
     * userRefreshTime seconds have passed since lastUserSync. For example, with 24 hours (86400 s)
     * and a last sync 3600 s ago, it returns false. With lastUserSync -1, the elapsed time is
     * roughly the current epoch seconds, so it returns true.
     */
    private fun shouldSync(sharedPrefs: SharedPreferences, application: Application): Boolean {
        val lastUserSync = sharedPrefs.getLong("lastUserSync", -1)
        val flashCheckPeriod = (System.currentTimeMillis() / 1000 - lastUserSync)
        val isNewVersion = sharedPrefs.isNewVersion(application)
        if (isNewVersion) {
            sharedPrefs
                .edit()
                .putString("version_name", application.getVersionName())
                .apply()
            return true
        }
        return if (flashCheckPeriod < userRefreshTime) {
            false
        } else {
            true
        }
    }

    /**
     * Bridges the repository's Resource stream into a Completable. LOADING values are ignored,
     * ERROR emits the resource's error, and any other state completes.
     */
    private fun fetchCoreData(context: Context, forceFetch: Boolean = false): Completable {
        return Completable.create { emitter ->
            val local = getLocal(context)
            // Country and language both come from the device's primary locale.
            val coreDataParams =
                CoreDataParams(
                    Utils.getCountry(local),
                    Constants.DEVICE_TYPE,
                    Utils.getLanguage(local),
                    Utils.versionCode,
                )

            val coreDataObservable =
                AppModule.coreDataRepo.getCoreData(
                    coreDataParams,
                    forceFetch,
                )

            // The predicate stops observation after the first value that is not LOADING.
            coreDataObservable.observeUntil({
                it!!.state != Resource.Companion.State.LOADING
            }) { resource ->
                if (resource!!.state == Resource.Companion.State.LOADING) {
                    return@observeUntil
                }
                if (resource.state == Resource.Companion.State.ABORTED) {
                    throw AssertionError("fetching core data should not be aborted")
                }
                if (resource.state == Resource.Companion.State.ERROR) {
                    emitter.onError(resource.error!!)
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    private fun fetchFirebaseRemoteConfig(): Completable {
        // Completes when the fetch-and-activate task finishes, whether it succeeded or failed.
        // onErrorComplete turns thrown errors into completion, so config problems never fail
        // start-up.
        return Completable.create { emitter ->
            val firebaseRemoteInstance = AppModule.firebase.getFirebaseInstance()
            firebaseRemoteInstance
                ?.fetchAndActivate()
                ?.addOnCompleteListener {
                    emitter.onComplete()
                }
        }.onErrorComplete()
    }

    private fun defaultCoreData(): Completable {
        // Reads the bundled raw resource, base64-gzip decodes it and parses it as CoreData on the
        // io scheduler; the store then runs on the main thread.
        return Single.fromCallable {
            val stream = resources
                .openRawResource(R.raw.core_data_defaults)
            val encryptedData = stream.bufferedReader().use { it.readText() }
            val data = Utils.decodeBase64Gzip(encryptedData)
            val gson = Gson()
            gson.fromJson(data, CoreData::class.java)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { coreData ->
                AppModule.coreDataRepo
                    .storeCoreDataToLocal(coreData)
                    .toCompletable(
                        { res -> res!!.state == Resource.Companion.State.SUCCESS },
                        { null },
                    )
            }
    }

    private fun getLocal(context: Context): Locale {
        // Configuration.locales exists from API 24; its first entry is the primary locale.
        return if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }

    /**
     * Removes the 64 and 256 pixel variants of a team icon from the image loader's memory cache,
     * so the next load is not served from memory.
     */
    private fun evictTeamIcon(teamIconId: Int) {
        val needsInvertedImages = resources.getString(R.string.needs_inverted_images)

        val smallIconUri = Uri.parse(Constants.getTeamIconUrl(teamIconId, 64, needsInvertedImages))
        val largeIconUri = Uri.parse(Constants.getTeamIconUrl(teamIconId, 256, needsInvertedImages))

        AppModule.imageLoaderService.imageLoader.memoryCache?.remove(MemoryCache.Key(smallIconUri.toString()))
        AppModule.imageLoaderService.imageLoader.memoryCache?.remove(MemoryCache.Key(largeIconUri.toString()))
    }

    /**
     * Fetches team ids for the given timestamp and evicts each id's icons. It then stores the
     * current UTC time as lastIconSync. Errors are printed and turned into completion.
     */
    private fun syncImages(imageCache: ImageCacheUseCase, timestamp: Long): Completable {
        return Completable.create { sub ->
            imageCache.fetchIcons(timestamp).subscribe(
                { ids ->
                    ids.teamsId.forEach {
                        // Negative ids are skipped.
                        if (it.toInt() >= 0) {
                            evictTeamIcon(it.toInt())
                        }
                    }
                    imageCache.saveLastIconSync(Utils.getUtcTimestamp())
                    sub.onComplete()
                },
                {
                    it.printStackTrace()
                    sub.onError(it)
                },
            )
        }.onErrorComplete()
    }

    /**
     * Recomputed on each access from the remote hours value, e.g. 24 hours gives 86400 seconds.
     */
    private val userRefreshTime: Long
        get() = TimeUnit.HOURS.toSeconds(
            FirebaseRemoteConfig.getInstance()
                .getLong(USER_REFRESH_KEY).toLong(),
        )
}
