/*
 * Service locator that builds one instance of each application module, keyed by the Module enum,
 * when the object is first used, and keeps it for the life of the process. Callers start a set of
 * modules with initModules, or use waitFor to wait on modules already started, and poll them with
 * hasComplete. All three work through getModule. Typed getters and matching properties cast the
 * shared instances to their concrete classes. onInit stores the instant-app flag, the context and
 * a FilesProvider rooted in the cache directory. The accessors for these return false, null or
 * throw until onInit has run.
 */
package com.belderex

import android.app.Application
import android.content.Context

import com.belderex.core.ApplicationModule
import com.belderex.core.remote.CyreZaApi
import com.belderex.core.remote.CyreZaRemoteService
import com.belderex.core.storages.files.FilesProvider
import com.belderex.core.util.ImageLoaderService
import com.belderex.core.util.CyreZaSharedPreferences
import com.belderex.repositories.ConsentManagerRepository
import com.belderex.repositories.CoreDataRepository
import com.belderex.repositories.CupMatchesRepository
import com.belderex.repositories.EnvironmentProfilesRepository
import com.belderex.repositories.FavoriteMatchesRepository
import com.belderex.repositories.FavouriteTeamRepository
import com.belderex.repositories.MatchDetailsRepository
import com.belderex.repositories.ModularHomeItemRepository
import com.belderex.repositories.NewsArticleRepository
import com.belderex.repositories.NotificationSettingsRepository
import com.belderex.repositories.PushGroupRepository
import com.belderex.repositories.RoundInfoRepository
import com.belderex.repositories.ScorersRepository
import com.belderex.repositories.SingleDayRepository
import com.belderex.repositories.TableInfoRepository
import com.belderex.repositories.ThemeRepository
import com.google.android.gms.common.wrappers.InstantApps

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.EnumSet

object AppModule : ApplicationModule() {
    private var mIsInstantApp: Boolean = false
    private var mContext: Context? = null
    private var mDefaultFilesProvider: FilesProvider? = null

    /**
     * Every Module constant has exactly one entry here, so getModule's !! cannot fail today; a new
     * enum constant needs a put here, or its lookups throw.
     */
    private val modules = hashMapOf<Module, ApplicationModule>().apply {
        put(Module.SHARED_PREFERENCES, CyreZaSharedPreferences())
        put(Module.IMAGE_LOADER, ImageLoaderService())
        put(Module.FIREBASE_SERVICE, FirebaseService())
        put(Module.REMOTE_SERVICE, CyreZaRemoteService())
        put(Module.START_UP_SERVICE, StartUpService())
        put(Module.AATKIT_SERVICE, AATKitService())
        put(Module.RATE_POP_UP_SERVICE, RatePopUpService())
        put(Module.CORE_DATA_REPOSITORY, CoreDataRepository())
        put(Module.PUSH_GROUP_REPOSITORY, PushGroupRepository())
        put(Module.NOTIFICATION_SETTINGS_REPOSITORY, NotificationSettingsRepository())
        put(Module.ROUND_INFO_REPOSITORY, RoundInfoRepository())
        put(Module.SCORERS_REPOSITORY, ScorersRepository())
        put(Module.TABLE_INFO_REPOSITORY, TableInfoRepository())
        put(Module.NEWS_REPOSITORY, NewsArticleRepository())
        put(Module.MATCH_DETAILS_REPOSITORY, MatchDetailsRepository())
        put(Module.NOTIFICATION_SERVICE, NotificationService())
        put(Module.PREMIUM_SERVICE, PremiumService())
        put(Module.ADJUST_SERVICE, AdjustService())
        put(Module.FAVORITE_MATCHES_REPOSITORY, FavoriteMatchesRepository())
        put(Module.CUP_MATCHES_REPOSITORY, CupMatchesRepository())
        put(Module.FAVOURITE_TEAM_REPOSITORY, FavouriteTeamRepository())
        put(Module.THEME_REPOSITORY, ThemeRepository())
        put(Module.SINGLE_DAY_MATCHES_REPOSITORY, SingleDayRepository())
        put(Module.CONSENT_MANAGER_REPOSITORY, ConsentManagerRepository())
        put(Module.MODULAR_HOME_ITEM_REPOSITORY, ModularHomeItemRepository())
        put(Module.ENVIRONMENT_PROFILES_REPOSITORY, EnvironmentProfilesRepository())
    }

    override fun onInit(application: Application): Completable {
        mIsInstantApp = InstantApps.isInstantApp(application)
        mContext = application
        // The path ends in "/", so the provider gets the cache directory with its trailing
        // separator.
        mDefaultFilesProvider = FilesProvider(application.cacheDir.path + "/")

        return Completable.complete()
    }

    /**
     * EnumSet iterates in enum declaration order, so each module's init is called in that order.
     * mergeArray then runs the results together and completes only when all of them complete, or
     * fails on the first error. An empty set completes at once. Completion and errors are
     * delivered on the Android main thread.
     */
    fun initModules(application: Application, modules: EnumSet<AppModule.Module>): Completable {
        return Completable.mergeArray(*modules
                .asSequence()
                .map ({ getModule(it) })
                .map ({ it.init(application) })
                .toList()
                .toTypedArray())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * True when no module in the set reports itself incomplete; find stops at the first incomplete
     * one, and an empty set gives true.
     */
    fun hasComplete(modules: EnumSet<AppModule.Module>): Boolean {
        return modules
                .asSequence()
                .map ({ getModule(it) })
                .find ({ !it.hasComplete() }) == null
    }

    /**
     * Throws NullPointerException for a key with no entry in the map.
     */
    fun getModule(module: Module): ApplicationModule =
            modules[module]!!


    /**
     * Unlike initModules, this calls waitOnInit rather than init, so it does not start modules
     * itself. It merges the results the same way and delivers on the main thread.
     */
    fun waitFor(modules: EnumSet<AppModule.Module>): Completable {
        return Completable.mergeArray(*modules
                .map ({ getModule(it).waitOnInit() })
                .toTypedArray())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each getter casts the shared instance and throws ClassCastException if the entry under that
     * key is of another class. Getters that index modules directly instead of calling getModule
     * throw on a missing entry from the cast of null rather than from the !!.
     */
    fun getCoreDataRepo(): CoreDataRepository = getModule(Module.CORE_DATA_REPOSITORY) as CoreDataRepository
    fun getPushGroupRepo(): PushGroupRepository = getModule(Module.PUSH_GROUP_REPOSITORY) as PushGroupRepository
    fun getNotificationSettingsRepo(): NotificationSettingsRepository = getModule(Module.NOTIFICATION_SETTINGS_REPOSITORY) as NotificationSettingsRepository
    fun getRoundInfoRepo(): RoundInfoRepository = getModule(Module.ROUND_INFO_REPOSITORY) as RoundInfoRepository
    fun getTableInfoRepo(): TableInfoRepository = getModule(Module.TABLE_INFO_REPOSITORY) as TableInfoRepository
    fun getScorersInfoRepo(): ScorersRepository = getModule(Module.SCORERS_REPOSITORY) as ScorersRepository
    fun getMatchDetailsRepo(): MatchDetailsRepository = getModule(Module.MATCH_DETAILS_REPOSITORY) as MatchDetailsRepository
    fun getFavoriteMatchesRepo(): FavoriteMatchesRepository = modules[Module.FAVORITE_MATCHES_REPOSITORY] as FavoriteMatchesRepository
    fun getCupMatchesRepo(): CupMatchesRepository = modules[Module.CUP_MATCHES_REPOSITORY] as CupMatchesRepository
    fun getNewsArticleRepo(): NewsArticleRepository = getModule(Module.NEWS_REPOSITORY) as NewsArticleRepository
    fun getRemoteService(): CyreZaRemoteService = modules[Module.REMOTE_SERVICE] as CyreZaRemoteService
    fun getStartUpService(): StartUpService = modules[Module.START_UP_SERVICE] as StartUpService
    fun getAATKitService(): AATKitService = modules[Module.AATKIT_SERVICE] as AATKitService
    fun getNotificationService(): NotificationService = modules[Module.NOTIFICATION_SERVICE] as NotificationService
    fun getSharedPreferences(): CyreZaSharedPreferences = getModule(Module.SHARED_PREFERENCES) as CyreZaSharedPreferences
    fun getFirebase(): FirebaseService = getModule(Module.FIREBASE_SERVICE) as FirebaseService
    fun getPremiumService(): PremiumService = getModule(Module.PREMIUM_SERVICE) as PremiumService
    fun getRatePopUpService(): RatePopUpService = getModule(Module.RATE_POP_UP_SERVICE) as RatePopUpService
    fun getAdjust(): AdjustService = getModule(Module.ADJUST_SERVICE) as AdjustService
    fun getConsentManager(): ConsentManagerRepository = getModule(Module.CONSENT_MANAGER_REPOSITORY) as ConsentManagerRepository
    fun getFavouriteTeamRepo(): FavouriteTeamRepository = getModule(Module.FAVOURITE_TEAM_REPOSITORY) as FavouriteTeamRepository
    fun getThemeRepo(): ThemeRepository = getModule(Module.THEME_REPOSITORY) as ThemeRepository
    fun getSingleDayMatchesRepo(): SingleDayRepository = getModule(Module.SINGLE_DAY_MATCHES_REPOSITORY) as SingleDayRepository
    fun getModularHomeItemRepo(): ModularHomeItemRepository = getModule(Module.MODULAR_HOME_ITEM_REPOSITORY) as ModularHomeItemRepository
    fun getImageLoaderService(): ImageLoaderService = getModule(Module.IMAGE_LOADER) as ImageLoaderService

    fun getEnvironmentProfilesRepository(): EnvironmentProfilesRepository =
        getModule(Module.ENVIRONMENT_PROFILES_REPOSITORY) as EnvironmentProfilesRepository

    /**
     * False until onInit has run.
     */
    fun isInstantApp() = mIsInstantApp

    /**
     * Null until onInit has stored the application.
     */
    fun getContext() = mContext
    /**
     * Throws NullPointerException if called before onInit.
     */
    fun getDefaultFilesProvider() = mDefaultFilesProvider!!

    /**
     * Delegates to the remote service; apiType is passed through unchanged.
     */
    fun getApi(apiType: Int): CyreZaApi = getRemoteService().getApi(apiType)

    // The getters above under the property names the old screens read them by.
    val firebase: FirebaseService @JvmName("firebaseModule") get() = getFirebase()
    val themeRepo: ThemeRepository @JvmName("themeRepoModule") get() = getThemeRepo()
    val adjust: AdjustService @JvmName("adjustModule") get() = getAdjust()
    val premiumService: PremiumService @JvmName("premiumServiceModule") get() = getPremiumService()
    val defaultFilesProvider: FilesProvider @JvmName("defaultFilesProviderModule") get() = getDefaultFilesProvider()
    val remoteService: CyreZaRemoteService @JvmName("remoteServiceModule") get() = getRemoteService()
    val notificationService: NotificationService @JvmName("notificationServiceModule") get() = getNotificationService()
    val sharedPreferences: CyreZaSharedPreferences @JvmName("sharedPreferencesModule") get() = getSharedPreferences()
    val coreDataRepo: CoreDataRepository @JvmName("coreDataRepoModule") get() = getCoreDataRepo()
    val imageLoaderService: ImageLoaderService @JvmName("imageLoaderServiceModule") get() = getImageLoaderService()
    val consentManager: ConsentManagerRepository @JvmName("consentManagerModule") get() = getConsentManager()
    val aatKitService: AATKitService @JvmName("aatKitServiceModule") get() = getAATKitService()
    /**
     * Same getter under a second spelling; both return the one AATKitService instance.
     */
    val aATKitService: AATKitService @JvmName("aATKitServiceModule") get() = getAATKitService()
    val cupMatchesRepo: CupMatchesRepository @JvmName("cupMatchesRepoModule") get() = getCupMatchesRepo()
    /**
     * Nullable because it mirrors mContext, which is null before onInit.
     */
    val context: Context? @JvmName("contextModule") get() = getContext()
    val isInstantApp: Boolean @JvmName("isInstantAppModule") get() = isInstantApp()
    val startUpService: StartUpService @JvmName("startUpServiceModule") get() = getStartUpService()
    val singleDayMatchesRepo: SingleDayRepository @JvmName("singleDayMatchesRepoModule") get() = getSingleDayMatchesRepo()
    val modularHomeItemRepo: ModularHomeItemRepository @JvmName("modularHomeItemRepoModule") get() = getModularHomeItemRepo()
    val environmentProfilesRepository: EnvironmentProfilesRepository @JvmName("environmentProfilesRepositoryModule") get() = getEnvironmentProfilesRepository()

    enum class Module {
        // Declaration order sets the EnumSet iteration order, and so the order in which
        // initModules calls init. It does not need to match the order of the puts in the modules
        // map.
        REMOTE_SERVICE,
        FIREBASE_SERVICE,
        START_UP_SERVICE,

        CORE_DATA_REPOSITORY,
        PUSH_GROUP_REPOSITORY,
        NOTIFICATION_SETTINGS_REPOSITORY,
        ROUND_INFO_REPOSITORY,
        SCORERS_REPOSITORY,
        TABLE_INFO_REPOSITORY,
        NOTIFICATION_SERVICE,
        NEWS_REPOSITORY,
        MATCH_DETAILS_REPOSITORY,
        SHARED_PREFERENCES,
        RATE_POP_UP_SERVICE,
        PREMIUM_SERVICE,
        ADJUST_SERVICE,
        FAVORITE_MATCHES_REPOSITORY,
        CUP_MATCHES_REPOSITORY,
        FAVOURITE_TEAM_REPOSITORY,
        THEME_REPOSITORY,
        SINGLE_DAY_MATCHES_REPOSITORY,
        CONSENT_MANAGER_REPOSITORY,
        MODULAR_HOME_ITEM_REPOSITORY,
        AATKIT_SERVICE,
        IMAGE_LOADER,
        ENVIRONMENT_PROFILES_REPOSITORY
    }
}
