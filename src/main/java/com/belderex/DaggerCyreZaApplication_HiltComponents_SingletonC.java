package com.belderex;

import android.content.ClipboardManager;
import android.content.SharedPreferences;
import com.belderex.core.AdjustService;
import com.belderex.core.BlockStoreClientProvider_ProvideBlockStoreClientFactory;
import com.belderex.core.RatePopUpService_ReviewManagerModule_ProvideReviewManagerFactory;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.domain.repository.ConsentRepository;
import com.belderex.core.a_newstructure.domain.usecase.ConsentUseCase;
import com.belderex.core.analytics.FirebaseAnalyticsProvider_ProvideFirebaseAnalyticsFactory;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CoreDataAdapter;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.base.storages.files.FilesProvider;
import com.belderex.core.base.storages.files.FilesProviderModule_ProvideFilesProviderFactory;
import com.belderex.core.base.storages.files.FilesProviderModule_ProvidesFileMangerFactory;
import com.belderex.core.base.util.AppUpdateManagerModule_ProvideAppUpdateManagerFactory;
import com.belderex.core.base.util.ClipboardManagerModule_ProvideSharedPreferenceFactory;
import com.belderex.core.base.util.SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory;
import com.belderex.core.base.util.SharedPreferencesModule_ProvideSharedPreferenceFactory;
import com.belderex.core.base.util.CyreZaAnalyticsDataErrorInterceptor;
import com.belderex.core.data.local.FileManager;
import com.belderex.core.data.local.repository.RepositoryFactory;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ConfigCacheDataSource;
import com.belderex.core.repositories.ConfigInitialDataSource;
import com.belderex.core.repositories.ConfigRemoteDataSource;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.PushGroupRepository;
import com.belderex.core.usecase.ClearAppCacheUseCase;
import com.belderex.core.usecase.homesettings.FetchFavouriteCompetitionsFromCoreDataUseCase;
import com.belderex.core.usecase.homesettings.FetchFavouriteCompetitionsFromSharedPrefsUseCase;
import com.belderex.core.usecase.pushcategories.CheckPushCategoryActiveInCountryUseCase;
import com.belderex.core.usecase.pushcategories.RefreshDefaultPushTypeSettingsUseCase;
import com.belderex.data.match.LocalMatchWidgetRepository;
import com.belderex.data.match.RemoteMatchWidgetRepository;
import com.belderex.data.news.RemoteNewsWidgetRepository;
import com.belderex.domain.usecase.matches.FetchMatchIconsUseCase;
import com.belderex.domain.usecase.matches.FilterFinishedMatchesUseCase;
import com.belderex.domain.usecase.news.FetchNewsArticlesForCategoryUseCase;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase;
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds;
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase;
import com.cyreza.ads.ui.CacheContentAdsUseCase;
import com.cyreza.core.match.data.repo.local.LineupRepositoryProvider;
import com.cyreza.core.match.data.repo.local.MatchStatsRepositoryProvider;
import com.cyreza.core.match.data.repo.local.MatchTickerRepositoryProvider;
import com.cyreza.core.match.domain.usecase.FetchMatchLineupUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchStatsUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchTickerUseCase;
import com.cyreza.core.news.domain.usecase.FilterNewsUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root singleton component of the application. The only way in is builder(), and the one required
 * input is the ApplicationContextModule that every Context- or Application-based binding below
 * resolves through.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {
  /**
   * Each call hands out a new Builder, so separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build2() call creates a separate SingletonCImpl with its own provider fields, so two
   * calls on one builder yield two independent object graphs.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * Private so that builder() is the only way to create a Builder.
     */
    private Builder() {
    }

    /**
     * Calling this again replaces the module set earlier; the last value wins. Returns this for
     * chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.b(applicationContextModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming ApplicationContextModule if the module was never
     * set. The builder is not cleared afterwards, so it can be built again.
     */
    public CyreZaApplication_HiltComponents.SingletonC build2() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The provider fields are raw Provider types, so every get() result must be cast. A binding of
   * the wrong type shows up only as a ClassCastException when the value is fetched, not when the
   * component is built.
   */
  private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {
    private Provider bindingProvider1;

    private Provider bindingProvider2;

    private Provider bindingProvider3;

    private Provider localMatchWidgetRepositoryProvider;

    private Provider bindingProvider4;

    private Provider bindingProvider5;

    private Provider bindingProvider6;

    private Provider bindingProvider7;

    private Provider bindingProvider8;

    private Provider bindingProvider9;

    private Provider bindingProvider10;

    private Provider bindingProvider11;

    private Provider bindingProvider12;

    private Provider bindingProvider13;

    private Provider bindingProvider14;

    private Provider remoteMatchWidgetRepositoryProvider;

    private Provider bindingProvider15;

    private Provider bindingProvider16;

    private Provider bindingProvider17;

    private Provider bindingProvider18;

    private Provider bindingProvider19;

    private Provider remoteNewsWidgetRepositoryProvider;

    private Provider bindingProvider20;

    private Provider bindingProvider21;

    private Provider bindingProvider22;

    private Provider bindingProvider23;

    private Provider bindingProvider24;

    private Provider bindingProvider25;

    private Provider bindingProvider26;

    private Provider bindingProvider27;

    private Provider bindingProvider28;

    private Provider bindingProvider29;

    private Provider bindingProvider30;

    private Provider bindingProvider31;

    private Provider bindingProvider32;

    private Provider bindingProvider33;

    private Provider premiumManagerProvider;

    private Provider bindingProvider34;

    private Provider bindingProvider35;

    private Provider bindingProvider36;

    private Provider bindingProvider37;

    private Provider bindingProvider38;

    private Provider bindingProvider39;

    private Provider bindingProvider40;

    private Provider bindingProvider41;

    private Provider bindingProvider42;

    private Provider shouldShowContentAdsProvider;

    private Provider bindingProvider43;

    private Provider bindingProvider44;

    private Provider shouldShowOddsUseCaseProvider;

    private Provider bindingProvider45;

    private Provider areAdsAllowedWithoutPremiumUseCaseProvider;

    private Provider consentRepositoryProvider;

    private Provider bindingProvider46;

    private Provider bindingProvider47;

    private Provider cacheContentAdsUseCaseProvider;

    private Provider bindingProvider48;

    private Provider bindingProvider49;

    private Provider bindingProvider50;

    private Provider bindingProvider51;

    private Provider bindingProvider52;

    private Provider bindingProvider53;

    private Provider bindingProvider54;

    private Provider bindingProvider55;

    private Provider bindingProvider56;

    private Provider bindingProvider57;

    private Provider bindingProvider58;

    private Provider bindingProvider59;

    private Provider bindingProvider60;

    private Provider bindingProvider61;

    private Provider areAdsAllowedUseCaseProvider;

    private Provider bindingProvider62;

    private Provider bindingProvider63;

    private Provider bindingProvider64;

    private Provider bindingProvider65;

    private Provider coroutineScopeProvider;

    private Provider bindingProvider66;

    private Provider bindingProvider67;

    private Provider remoteConfigServiceProvider;

    private Provider bindingProvider68;

    private Provider bindingProvider69;

    private Provider appDatabaseProvider;

    private Provider bindingProvider70;

    private Provider bindingProvider71;

    private Provider environmentProfilesRepositoryProvider;

    private Provider bindingProvider72;

    private Provider bindingProvider73;

    private Provider remoteConfigHelperProvider;

    private Provider bindingProvider74;

    private Provider bindingProvider75;

    private Provider cyreZaRemoteServiceProvider;

    private Provider bindingProvider76;

    private Provider bindingProvider77;

    private Provider bindingProvider78;

    private Provider bindingProvider79;

    private Provider bindingProvider80;

    private Provider bindingProvider81;

    private Provider bindingProvider82;

    private Provider bindingProvider83;

    private Provider bindingProvider84;

    private Provider bindingProvider85;

    private Provider bindingProvider86;

    private Provider bindingProvider87;

    private Provider bindingProvider88;

    private Provider bindingProvider89;

    private Provider bindingProvider90;

    private Provider bindingProvider91;

    private Provider bindingProvider92;

    private Provider bindingProvider93;

    private Provider bindingProvider94;

    private Provider bindingProvider95;

    private Provider bindingProvider96;

    private Provider bindingProvider97;

    private Provider bindingProvider98;

    private Provider bindingProvider99;

    private Provider bindingProvider100;

    private Provider bindingProvider101;

    private Provider bindingProvider102;

    private Provider bindingProvider103;

    private Provider bindingProvider104;

    private Provider bindingProvider105;

    private Provider bindingProvider106;

    private Provider lineupRepositoryProviderProvider;

    private Provider bindingProvider107;

    private Provider bindingProvider108;

    private Provider bindingProvider109;

    private Provider adjustServiceProvider;

    private Provider bindingProvider110;

    private Provider bindingProvider111;

    private Provider cyreZaAnalyticsProvider;

    private Provider bindingProvider112;

    private Provider matchStatsRepositoryProviderProvider;

    private Provider queryParamsProvider;

    private Provider bindingProvider113;

    private Provider bindingProvider114;

    private Provider configRepositoryProvider;

    private Provider bindingProvider115;

    private Provider bindingProvider116;

    private Provider bindingProvider117;

    private Provider bindingProvider118;

    private Provider matchTickerRepositoryProviderProvider;

    private Provider bindingProvider119;

    private Provider bindingProvider120;

    private Provider bindingProvider121;

    private final SingletonCImpl self = this;

    /**
     * Final and shared: every context or application lookup in this class goes through this one
     * module instance, so all such bindings draw on the same source.
     */
    private final ApplicationContextModule applicationContextModule;

    // Static accessors used by the nested component classes.
    static Provider getAdjustServiceProvider(SingletonCImpl impl) {
      // Provider accessors return the Provider itself rather than a value, so the caller decides
      // when and how often get() runs. Accessors typed as concrete classes, such as the
      // interceptor or mapper ones, build a new instance on every call.
      return impl.adjustServiceProvider;
    }

    static Provider getBindingProvider97(SingletonCImpl impl) {
      return impl.bindingProvider97;
    }

    static Provider getBindingProvider118(SingletonCImpl impl) {
      return impl.bindingProvider118;
    }

    /**
     * Delegates to the private factory method, so each call returns a separately constructed
     * interceptor rather than one shared instance.
     */
    static CyreZaAnalyticsDataErrorInterceptor getCyreZaAnalyticsDataErrorInterceptor(SingletonCImpl impl) {
      return impl.cyreZaAnalyticsDataErrorInterceptor();
    }

    /**
     * Builds a new repository per call. filesProvider() is also re-resolved each time, while the
     * remote service and query parameters come from whatever their providers return at that
     * moment.
     */
    private PushGroupRepository pushGroupRepository() {
      return new PushGroupRepository(filesProvider(), (CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) queryParamsProvider.get());
    }

    static Provider getBindingProvider48(SingletonCImpl impl) {
      return impl.bindingProvider48;
    }

    static Provider getBindingProvider104(SingletonCImpl impl) {
      return impl.bindingProvider104;
    }

    static Provider getBindingProvider81(SingletonCImpl impl) {
      return impl.bindingProvider81;
    }

    static UniversalListDomainModelMapper getUniversalListDomainModelMapper(SingletonCImpl impl) {
      return impl.universalListDomainModelMapper();
    }

    /**
     * Uses sharedPreferences(), not defaultSharedPreferences(). The two come from different
     * factory methods, so swapping them changes which preferences instance the use case reads and
     * writes. The country check is constructed inline with no dependencies, so it is new on every
     * call.
     */
    private RefreshDefaultPushTypeSettingsUseCase refreshDefaultPushTypeSettingsUseCase() {
      return new RefreshDefaultPushTypeSettingsUseCase((CyreZaRemoteService) cyreZaRemoteServiceProvider.get(),
          (DataAPIQueryParamsProvider) queryParamsProvider.get(), sharedPreferences(), new CheckPushCategoryActiveInCountryUseCase());
    }

    static Provider getBindingProvider105(SingletonCImpl impl) {
      return impl.bindingProvider105;
    }

    static Provider getBindingProvider74(SingletonCImpl impl) {
      return impl.bindingProvider74;
    }

    static Provider getBindingProvider73(SingletonCImpl impl) {
      return impl.bindingProvider73;
    }

    /**
     * Resolved through the factory on every call. A caller that keeps the returned manager keeps
     * that one instance.
     */
    private AppUpdateManager appUpdateManager() {
      return AppUpdateManagerModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    /**
     * Combines a FileManager built fresh for this call with the analytics instance from its
     * provider.
     */
    private RepositoryFactory repositoryFactory() {
      return new RepositoryFactory(fileManager(), (CyreZaAnalytics) cyreZaAnalyticsProvider.get());
    }

    static Provider getBindingProvider99(SingletonCImpl impl) {
      return impl.bindingProvider99;
    }

    static Provider getBindingProvider79(SingletonCImpl impl) {
      return impl.bindingProvider79;
    }

    static Provider getBindingProvider95(SingletonCImpl impl) {
      return impl.bindingProvider95;
    }

    /**
     * Like the other context-based factories here, this asks the factory again on every call
     * instead of caching the client.
     */
    private BlockstoreClient blockstoreClient() {
      return BlockStoreClientProvider_ProvideBlockStoreClientFactory.provideBlockStoreClient(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    private ReviewManager reviewManager() {
      return RatePopUpService_ReviewManagerModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    static Provider getBindingProvider107(SingletonCImpl impl) {
      return impl.bindingProvider107;
    }

    static Provider getBindingProvider9(SingletonCImpl impl) {
      return impl.bindingProvider9;
    }

    static Provider getBindingProvider8(SingletonCImpl impl) {
      return impl.bindingProvider8;
    }

    /**
     * Needs the context, the coroutine scope and the database. The scope and database come from
     * providers, and the use case itself is new per call.
     */
    private ClearAppCacheUseCase clearAppCacheUseCase() {
      return new ClearAppCacheUseCase(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule),
          (CoroutineScope) coroutineScopeProvider.get(), (AppDatabase) appDatabaseProvider.get());
    }

    /**
     * Named preferences, used by the push settings refresh and by CoreDataAdapter. Keep both on
     * this method so they keep seeing the same store.
     */
    private SharedPreferences sharedPreferences() {
      return SharedPreferencesModule_ProvideSharedPreferenceFactory.provideSharedPreference(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    /**
     * Exposes the module so nested classes can resolve Context or Application themselves, through
     * the same module this component uses.
     */
    static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    static Provider getBindingProvider111(SingletonCImpl impl) {
      return impl.bindingProvider111;
    }

    static Provider getBindingProvider49(SingletonCImpl impl) {
      return impl.bindingProvider49;
    }

    /**
     * The factory method is named after shared preferences, but the value it returns is the
     * ClipboardManager typed here.
     */
    private ClipboardManager clipboardManager() {
      return ClipboardManagerModule_ProvideSharedPreferenceFactory.provideSharedPreference(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    /**
     * Takes both the Context and the Application from the same module. The constructor
     * distinguishes them only by parameter position.
     */
    private CyreZaAnalyticsDataErrorInterceptor cyreZaAnalyticsDataErrorInterceptor() {
      return new CyreZaAnalyticsDataErrorInterceptor(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule),
          ApplicationContextModule_ProvideApplicationFactory.b(applicationContextModule));
    }

    static Provider getAreAdsAllowedUseCaseProvider(SingletonCImpl impl) {
      return impl.areAdsAllowedUseCaseProvider;
    }

    static Provider getBindingProvider116(SingletonCImpl impl) {
      return impl.bindingProvider116;
    }

    static Provider getBindingProvider109(SingletonCImpl impl) {
      return impl.bindingProvider109;
    }

    /**
     * Takes the Application, not the plain Context, as do ConfigInitialDataSource and
     * CoreDataAdapter.
     */
    private ConfigCacheDataSource configCacheDataSource() {
      return new ConfigCacheDataSource(ApplicationContextModule_ProvideApplicationFactory.b(applicationContextModule));
    }

    /**
     * Mixes provider-supplied dependencies with ones built for this call: the content-ad filter
     * and the in-match ad use case are created fresh each time, while the config helper, ad cache,
     * ads-allowed check and config repository come from providers.
     */
    private UniversalListDomainModelMapper universalListDomainModelMapper() {
      return new UniversalListDomainModelMapper((RemoteConfigHelper) remoteConfigHelperProvider.get(), getInMatchContentAdUseCase(), filterContentAdsUseCase(),
          (CacheContentAdsUseCase) cacheContentAdsUseCaseProvider.get(), (AreAdsAllowedUseCase) areAdsAllowedUseCaseProvider.get(),
          ApplicationContextModule_ProvideContextFactory.b(applicationContextModule), (ConfigRepository) configRepositoryProvider.get());
    }

    static Provider getBindingProvider112(SingletonCImpl impl) {
      return impl.bindingProvider112;
    }

    static Provider getBindingProvider60(SingletonCImpl impl) {
      return impl.bindingProvider60;
    }

    static Provider getBindingProvider121(SingletonCImpl impl) {
      return impl.bindingProvider121;
    }

    /**
     * New per call. Its only input is the Application from the shared module.
     */
    private ConfigInitialDataSource configInitialDataSource() {
      return new ConfigInitialDataSource(ApplicationContextModule_ProvideApplicationFactory.b(applicationContextModule));
    }

    static Provider getBindingProvider29(SingletonCImpl impl) {
      return impl.bindingProvider29;
    }

    static Provider getBindingProvider22(SingletonCImpl impl) {
      return impl.bindingProvider22;
    }

    static Provider getBindingProvider57(SingletonCImpl impl) {
      return impl.bindingProvider57;
    }

    /**
     * Draws on the same remote service and query-parameter providers as pushGroupRepository and
     * the push settings refresh, so all three follow whatever those providers return.
     */
    private ConfigRemoteDataSource configRemoteDataSource() {
      return new ConfigRemoteDataSource((CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) queryParamsProvider.get());
    }

    static Provider getBindingProvider50(SingletonCImpl impl) {
      return impl.bindingProvider50;
    }

    static Provider getBindingProvider23(SingletonCImpl impl) {
      return impl.bindingProvider23;
    }

    static Provider getBindingProvider114(SingletonCImpl impl) {
      return impl.bindingProvider114;
    }

    /**
     * Combines consent storage with analytics and AdjustService, all fetched from providers when
     * this method runs.
     */
    private ConsentUseCase consentUseCase() {
      return new ConsentUseCase((ConsentRepository) consentRepositoryProvider.get(), (CyreZaAnalytics) cyreZaAnalyticsProvider.get(), (AdjustService) adjustServiceProvider.get());
    }

    static Provider getBindingProvider69(SingletonCImpl impl) {
      return impl.bindingProvider69;
    }

    static Provider getBindingProvider75(SingletonCImpl impl) {
      return impl.bindingProvider75;
    }

    static Provider getBindingProvider67(SingletonCImpl impl) {
      return impl.bindingProvider67;
    }

    /**
     * Reads the named preferences from sharedPreferences(), not the default ones. Remote config
     * and the environment profiles repository come from providers.
     */
    private CoreDataAdapter coreDataAdapter() {
      return new CoreDataAdapter(ApplicationContextModule_ProvideApplicationFactory.b(applicationContextModule),
          (RemoteConfigService) remoteConfigServiceProvider.get(), sharedPreferences(), (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get());
    }

    static Provider getBindingProvider58(SingletonCImpl impl) {
      return impl.bindingProvider58;
    }

    static Provider getBindingProvider64(SingletonCImpl impl) {
      return impl.bindingProvider64;
    }

    static Provider getBindingProvider7(SingletonCImpl impl) {
      return impl.bindingProvider7;
    }

    /**
     * Separate from sharedPreferences(): this one goes through the default-preference factory
     * method.
     */
    private SharedPreferences defaultSharedPreferences() {
      return SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory.provideDefaultSharedPreference(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    static Provider getBindingProvider77(SingletonCImpl impl) {
      return impl.bindingProvider77;
    }

    static Provider getBindingProvider93(SingletonCImpl impl) {
      return impl.bindingProvider93;
    }

    static Provider getBindingProvider47(SingletonCImpl impl) {
      return impl.bindingProvider47;
    }

    /**
     * Each call builds a new use case around the result of imageLoaderService() at that moment.
     * The shared-prefs variant below does the same.
     */
    private FetchFavouriteCompetitionsFromCoreDataUseCase fetchFavouriteCompetitionsFromCoreDataUseCase() {
      return new FetchFavouriteCompetitionsFromCoreDataUseCase(imageLoaderService());
    }

    static Provider getBindingProvider32(SingletonCImpl impl) {
      return impl.bindingProvider32;
    }

    static Provider getBindingProvider35(SingletonCImpl impl) {
      return impl.bindingProvider35;
    }

    static Provider getBindingProvider44(SingletonCImpl impl) {
      return impl.bindingProvider44;
    }

    private FetchFavouriteCompetitionsFromSharedPrefsUseCase fetchFavouriteCompetitionsFromSharedPrefsUseCase() {
      return new FetchFavouriteCompetitionsFromSharedPrefsUseCase(imageLoaderService());
    }

    static Provider getBindingProvider34(SingletonCImpl impl) {
      return impl.bindingProvider34;
    }

    static Provider getBindingProvider45(SingletonCImpl impl) {
      return impl.bindingProvider45;
    }

    static Provider getBindingProvider52(SingletonCImpl impl) {
      return impl.bindingProvider52;
    }

    /**
     * Wraps the remote match widget repository returned by its provider when this method runs.
     */
    private FetchMatchIconsUseCase fetchMatchIconsUseCase() {
      return new FetchMatchIconsUseCase((RemoteMatchWidgetRepository) remoteMatchWidgetRepositoryProvider.get());
    }

    static Provider getConfigRepositoryProvider(SingletonCImpl impl) {
      return impl.configRepositoryProvider;
    }

    static Provider getPremiumManagerProvider(SingletonCImpl impl) {
      return impl.premiumManagerProvider;
    }

    static Provider getBindingProvider68(SingletonCImpl impl) {
      return impl.bindingProvider68;
    }

    /**
     * Each call returns a new use case, but the lineup repository inside comes from its provider.
     */
    private FetchMatchLineupUseCase fetchMatchLineupUseCase() {
      return new FetchMatchLineupUseCase((LineupRepositoryProvider) lineupRepositoryProviderProvider.get());
    }

    static Provider getBindingProvider115(SingletonCImpl impl) {
      return impl.bindingProvider115;
    }

    static Provider getAppDatabaseProvider(SingletonCImpl impl) {
      return impl.appDatabaseProvider;
    }

    static Provider getBindingProvider108(SingletonCImpl impl) {
      return impl.bindingProvider108;
    }

    /**
     * Each call returns a new use case wrapping the stats repository returned by its provider.
     */
    private FetchMatchStatsUseCase fetchMatchStatsUseCase() {
      return new FetchMatchStatsUseCase((MatchStatsRepositoryProvider) matchStatsRepositoryProviderProvider.get());
    }

    static Provider getBindingProvider71(SingletonCImpl impl) {
      return impl.bindingProvider71;
    }

    static Provider getBindingProvider86(SingletonCImpl impl) {
      return impl.bindingProvider86;
    }

    static Provider getBindingProvider113(SingletonCImpl impl) {
      return impl.bindingProvider113;
    }

    /**
     * Each call returns a new use case wrapping the ticker repository returned by its provider.
     */
    private FetchMatchTickerUseCase fetchMatchTickerUseCase() {
      return new FetchMatchTickerUseCase((MatchTickerRepositoryProvider) matchTickerRepositoryProviderProvider.get());
    }

    static Provider getQueryParamsProvider(SingletonCImpl impl) {
      return impl.queryParamsProvider;
    }

    static Provider getBindingProvider87(SingletonCImpl impl) {
      return impl.bindingProvider87;
    }

    static Provider getBindingProvider91(SingletonCImpl impl) {
      return impl.bindingProvider91;
    }

    /**
     * Needs both the remote news repository and the PremiumManager. Both are fetched from
     * providers when this method runs.
     */
    private FetchNewsArticlesForCategoryUseCase fetchNewsArticlesForCategoryUseCase() {
      return new FetchNewsArticlesForCategoryUseCase((RemoteNewsWidgetRepository) remoteNewsWidgetRepositoryProvider.get(),
          (PremiumManager) premiumManagerProvider.get());
    }

    static Provider getBindingProvider102(SingletonCImpl impl) {
      return impl.bindingProvider102;
    }

    static Provider getBindingProvider90(SingletonCImpl impl) {
      return impl.bindingProvider90;
    }

    /**
     * Returns a newly resolved AppUpdateManager rather than a Provider, so each call goes back
     * through the factory.
     */
    static AppUpdateManager getAppUpdateManager(SingletonCImpl impl) {
      return impl.appUpdateManager();
    }

    /**
     * Resolved through the factory on each call. repositoryFactory() therefore receives its own
     * FileManager every time it is built.
     */
    private FileManager fileManager() {
      return FilesProviderModule_ProvidesFileMangerFactory.providesFileManger(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    static Provider getEnvironmentProfilesRepositoryProvider(SingletonCImpl impl) {
      return impl.environmentProfilesRepositoryProvider;
    }

    static Provider getCoroutineScopeProvider(SingletonCImpl impl) {
      return impl.coroutineScopeProvider;
    }

    /**
     * Returns a newly resolved client rather than a Provider, so each call goes back through the
     * factory.
     */
    static BlockstoreClient getBlockstoreClient(SingletonCImpl impl) {
      return impl.blockstoreClient();
    }

    /**
     * Resolved again on every call, so each PushGroupRepository gets the FilesProvider the factory
     * returns at that time.
     */
    private FilesProvider filesProvider() {
      return FilesProviderModule_ProvideFilesProviderFactory.provideFilesProvider(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    static Provider getBindingProvider78(SingletonCImpl impl) {
      return impl.bindingProvider78;
    }

    static Provider getBindingProvider28(SingletonCImpl impl) {
      return impl.bindingProvider28;
    }

    /**
     * Hands out a new ClearAppCacheUseCase per call. Only the scope and database inside it come
     * from providers.
     */
    static ClearAppCacheUseCase getClearAppCacheUseCase(SingletonCImpl impl) {
      return impl.clearAppCacheUseCase();
    }

    /**
     * Combines three ad-decision use cases with the context. All three come from providers, and
     * the filter itself is new per call.
     */
    private FilterContentAdsUseCase filterContentAdsUseCase() {
      return new FilterContentAdsUseCase(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule),
          (ShouldShowContentAds) shouldShowContentAdsProvider.get(), (ShouldShowOddsUseCase) shouldShowOddsUseCaseProvider.get(),
          (AreAdsAllowedWithoutPremiumUseCase) areAdsAllowedWithoutPremiumUseCaseProvider.get());
    }

    static Provider getBindingProvider70(SingletonCImpl impl) {
      return impl.bindingProvider70;
    }

    static Provider getBindingProvider101(SingletonCImpl impl) {
      return impl.bindingProvider101;
    }

    /**
     * Returns a newly resolved ClipboardManager rather than a Provider.
     */
    static ClipboardManager getClipboardManager(SingletonCImpl impl) {
      return impl.clipboardManager();
    }

    /**
     * Wraps the local match widget repository returned by its provider when this method runs.
     */
    private FilterFinishedMatchesUseCase filterFinishedMatchesUseCase() {
      return new FilterFinishedMatchesUseCase((LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get());
    }

    static Provider getBindingProvider110(SingletonCImpl impl) {
      return impl.bindingProvider110;
    }

    static Provider getBindingProvider56(SingletonCImpl impl) {
      return impl.bindingProvider56;
    }

    /**
     * Each call constructs a new cache data source around the shared module's Application.
     */
    static ConfigCacheDataSource getConfigCacheDataSource(SingletonCImpl impl) {
      return impl.configCacheDataSource();
    }

    private FilterNewsUseCase filterNewsUseCase() {
      return new FilterNewsUseCase(getRemovedBreakingNewsUseCase());
    }

    static Provider getBindingProvider94(SingletonCImpl impl) {
      return impl.bindingProvider94;
    }

    static Provider getBindingProvider80(SingletonCImpl impl) {
      return impl.bindingProvider80;
    }

    /**
     * Each call constructs a new initial data source around the shared module's Application.
     */
    static ConfigInitialDataSource getConfigInitialDataSource(SingletonCImpl impl) {
      return impl.configInitialDataSource();
    }

    /**
     * Resolved through the analytics factory with the module's context each time it is called.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return FirebaseAnalyticsProvider_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    static Provider getBindingProvider10(SingletonCImpl impl) {
      return impl.bindingProvider10;
    }

    static Provider getRemoteConfigHelperProvider(SingletonCImpl impl) {
      return impl.remoteConfigHelperProvider;
    }

    /**
     * Each call builds a new remote data source, while its service and query parameters come from
     * the shared providers.
     */
    static ConfigRemoteDataSource getConfigRemoteDataSource(SingletonCImpl impl) {
      return impl.configRemoteDataSource();
    }
  }
}
