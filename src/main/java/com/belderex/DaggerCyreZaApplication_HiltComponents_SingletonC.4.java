package com.belderex;

import android.content.Context;
import androidx.work.WorkerParameters;
import com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase;
import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.AppStateManager;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.NotificationService;
import com.belderex.core.NotificationServiceImpl;
import com.belderex.core.PermissionManager;
import com.belderex.core.RatePopUpService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.RemoteConfigServiceImpl;
import com.belderex.core.StartUpService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;
import com.belderex.core.a_newstructure.data.repository.ConsentRepositoryImp;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideAppDatabaseFactory;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideNotificationCacheDaoFactory;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideNotificationHistoryDaoFactory;
import com.belderex.core.analytics.AnalyticsDebugger;
import com.belderex.core.analytics.AnalyticsReporter;
import com.belderex.core.analytics.FirebaseAnalyticsReporter;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.RateLimiterProvider;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.base.util.AnalyticsHistory;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.manager.UIManager;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.core.notifications.CoroutinesScopesModule_ProvidesCoroutineScopeFactory;
import com.belderex.core.premium.GPBilling;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.ConfigWorker;
import com.belderex.core.repositories.ConfigWorker_AssistedFactory;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.core.usecase.FetchNewsArticleSummary;
import com.belderex.core.workers.UserSettingsWorker;
import com.belderex.core.workers.UserSettingsWorker_AssistedFactory;
import com.belderex.data.match.DelayedMatchWidgetWorker;
import com.belderex.data.match.DelayedMatchWidgetWorker_AssistedFactory;
import com.belderex.data.match.DeleteMatchWidgetDataWorker;
import com.belderex.data.match.DeleteMatchWidgetDataWorker_AssistedFactory;
import com.belderex.data.match.LocalMatchWidgetRepository;
import com.belderex.data.match.MatchWidgetWorker;
import com.belderex.data.match.MatchWidgetWorker_AssistedFactory;
import com.belderex.data.match.RemoteMatchWidgetRepository;
import com.belderex.data.news.DelayedNewsWidgetWorker;
import com.belderex.data.news.DelayedNewsWidgetWorker_AssistedFactory;
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker;
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker_AssistedFactory;
import com.belderex.data.news.LocalNewsWidgetRepository;
import com.belderex.data.news.NewsWidgetWorker;
import com.belderex.data.news.NewsWidgetWorker_AssistedFactory;
import com.belderex.data.news.RemoteNewsWidgetRepository;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.notifications.NotificationNavigator;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.repository.BannerAdRepository;
import com.cyreza.ads.data.repository.ContentAdRepository;
import com.cyreza.ads.data.repository.InterstitialAdRepository;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.aatkit.AATKitBannerAdService;
import com.cyreza.ads.data.service.aatkit.AATKitContentAdService;
import com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.test.FakeGenericAdService;
import com.cyreza.ads.data.service.test.FakeInterstitialAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixBannerAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixContentAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixInterstitialAdService;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase;
import com.cyreza.ads.domain.usecase.BlockAdsUseCase;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;
import com.cyreza.ads.domain.usecase.InitializeAdsUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase;
import com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase;
import com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShouldShowInterstitialsUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase;
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase;
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase;
import com.cyreza.ads.ui.CacheContentAdsUseCase;
import com.cyreza.core.competition.data.repo.local.CompetitionNewsRepositoryProvider;
import com.cyreza.core.competition.data.repo.local.ScorersRepositoryProvider;
import com.cyreza.core.competition.data.repo.remote.CompetitionNewsRemoteSource;
import com.cyreza.core.competition.data.repo.remote.ICompetitionNewsRemoteSource;
import com.cyreza.core.competition.data.repo.remote.IScorersRemoteSource;
import com.cyreza.core.competition.data.repo.remote.ScoresRemoteSource;
import com.cyreza.core.competition.domain.usecase.FetchCompetitionHighlightsUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCompetitionNewsUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCompetitionScorersUseCase;
import com.cyreza.core.competition.domain.usecase.FlattenScorersUseCase;
import com.cyreza.core.news.data.repo.NewsRepository;
import com.cyreza.core.news.data.repo.VerticalVideoRepositoryImpl;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import com.cyreza.core.team.data.local.FavoriteTeamRepository;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * Bindings requested through a provider have a field here. sharedPreferences(), httpClient(),
   * repositoryCache() and similar are reached through methods instead.
   */
  private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {

    private Provider<AdjustService> adjustServiceProvider;

    private Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

    private Provider<AdsManager> adsManagerProvider;

    private Provider<UIManager> uIManagerProvider;

    private Provider<AnalyticsDebugger> analyticsDebuggerProvider;

    private Provider<LoadBannerCacheAdUseCase> loadBannerCacheAdUseCaseProvider;

    private Provider<AnalyticsHistory> analyticsHistoryProvider;

    private Provider<LoadContentAdsCacheAdUseCase> loadContentAdsCacheAdUseCaseProvider;

    private Provider<AppStateManager> appStateManagerProvider;

    private Provider auxiliaryProvider;

    private Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

    private Provider<BannerAdRepository> bannerAdRepositoryProvider;

    private Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

    private Provider<BlockAdsUseCase> blockAdsUseCaseProvider;

    private Provider<ChromeSessionProvider> chromeSessionProviderProvider;

    /**
     * The field is typed as the interface, and case 11 supplies NotificationServiceImpl.
     */
    private Provider<NotificationService> notificationServiceProvider;

    private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

    private Provider<ICompetitionNewsRemoteSource> competitionNewsRemoteSourceProvider;

    private Provider<CompetitionNewsRepositoryProvider> competitionNewsRepositoryProviderProvider;

    private Provider<VideoOverlayChannel> videoOverlayChannelProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<PremiumManager> premiumManagerProvider;

    private Provider<MelsaLixAdService> melsaLixAdServiceProvider;

    private Provider<ContentAdRepository> contentAdRepositoryProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<DataAPIQueryParamsProvider> dataAPIQueryParamsProviderProvider;

    private Provider<NotificationCacheDao> notificationCacheDaoProvider;

    private Provider<DebugMenuRepository> debugMenuRepositoryProvider;

    private Provider<NotificationHistoryDao> notificationHistoryDaoProvider;

    private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

    /**
     * This is the shared scope from case 5 that most bindings receive.
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

    private Provider<FentenoManager> fentenoManagerProvider;

    private Provider<FakeAdService> fakeAdServiceProvider;

    private Provider<FakeGenericAdService> fakeGenericAdServiceProvider;

    private Provider<FakeInterstitialAdService> fakeInterstitialAdServiceProvider;

    private Provider<FavoriteTeamRepository> favoriteTeamRepositoryProvider;

    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    private Provider<FetchCompetitionHighlightsUseCase> fetchCompetitionHighlightsUseCaseProvider;

    /**
     * The field is typed as the interface, and case 4 supplies RemoteConfigServiceImpl.
     */
    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider<FetchCompetitionNewsUseCase> fetchCompetitionNewsUseCaseProvider;

    private Provider<FetchCompetitionScorersUseCase> fetchCompetitionScorersUseCaseProvider;

    private Provider<ScorersRepositoryProvider> scorersRepositoryProviderProvider;

    private Provider<IScorersRemoteSource> scorersRemoteSourceProvider;

    private Provider<ShouldShowContentAds> shouldShowContentAdsProvider;

    private Provider<ShouldShowInterstitialsUseCase> shouldShowInterstitialsUseCaseProvider;

    /**
     * The field is typed as the interface, and case 1 supplies FirebaseAnalyticsReporter.
     */
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<GPBilling> gPBillingProvider;

    private Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

    private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

    private Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

    private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

    private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

    private Provider<AATKitAdService> aATKitAdServiceProvider;

    private Provider<AATKitBannerAdService> aATKitBannerAdServiceProvider;

    private Provider<AATKitContentAdService> aATKitContentAdServiceProvider;

    private Provider<AATKitInterstitialAdService> aATKitInterstitialAdServiceProvider;

    private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

    private Provider<AccessibilityService> accessibilityServiceProvider;

    private Provider<InitializeInterstitialAdUseCase> initializeInterstitialAdUseCaseProvider;

    private Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider;

    /**
     * A self-reference, so that the switch cases and the anonymous worker factories reach bindings
     * through one name.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The only source of both the Application and the Context used in the switch, through the two
     * module factory methods.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * A single provider class serves every binding. The id picks the case, so a new binding needs
     * a new case and a matching id rather than a new class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Every case reads its dependencies from this component's fields and methods.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * This is fixed per instance and selects the one case that this provider ever builds.
       */
      private final int id;

      // Creates the instance bound to this provider's id (ids 0 to 99).
      private Object get0() {
        switch (id) {
          // Ids are only keys into this switch. The id a provider field is created with must match
          // its case here, or that field yields an object of the wrong type. For ids 0 to 19 the
          // numbers follow the order in which bindings are first met among constructor arguments,
          // depth first from CyreZaAnalytics.
          case 0: // com.belderex.core.analytics.CyreZaAnalytics
          // CyreZaAnalytics takes thirteen arguments, among them SourcePointConsentManager,
          // which in turn reaches CyreZaRemoteService and NotificationService. Resolving this
          // case therefore walks a large part of the graph.
          return new CyreZaAnalytics(singletonCImpl.analyticsReporterProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.analyticsHistoryProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.analyticsDebuggerProvider.get(), singletonCImpl.appStateManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.firebaseAnalytics());

          case 1: // com.belderex.core.analytics.FirebaseAnalyticsReporter
          // FirebaseAnalyticsReporter is the object behind the AnalyticsReporter field. It wraps
          // whatever firebaseAnalytics() returns.
          return new FirebaseAnalyticsReporter(singletonCImpl.firebaseAnalytics());

          case 2: // com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
          // SourcePointConsentManager needs both the application Context and the Application, and
          // both come from the same ApplicationContextModule.
          return new SourcePointConsentManager(singletonCImpl.sharedPreferences(), singletonCImpl.consentSettings(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.uIManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.notificationServiceProvider.get());

          case 3: // com.belderex.core.helpers.RemoteConfigHelper
          return new RemoteConfigHelper(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 4: // com.belderex.core.RemoteConfigServiceImpl
          // Firebase Remote Config is obtained from the module factory call directly. Only this
          // class is what the RemoteConfigService field yields.
          return new RemoteConfigServiceImpl(FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), singletonCImpl.sharedPreferences(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 5: // kotlinx.coroutines.CoroutineScope
          // This binding has no dependencies, and nearly every other case requests it. Changing
          // what it returns touches most objects in the graph.
          return CoroutinesScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope();

          case 6: // com.belderex.core.repositories.EnvironmentProfilesRepository
          return new EnvironmentProfilesRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.appDatabaseProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 7: // com.belderex.core.a_newstructure.data.local.room.AppDatabase
          // The database is built from the application Context. EnvironmentProfilesRepository (6)
          // and both DAO bindings (13, 14) reach it through appDatabaseProvider.
          return CoreModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.belderex.core.base.remote.CyreZaRemoteService
          return new CyreZaRemoteService(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.httpClient(), singletonCImpl.environmentProfilesRepositoryProvider.get());

          case 9: // com.belderex.core.ExternalDeviceIdManager
          // The client comes from blockstoreClient(), a method call, not a provider field.
          return new ExternalDeviceIdManager(singletonCImpl.blockstoreClient(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 10: // com.belderex.core.manager.UIManager
          return new UIManager(singletonCImpl.providesCoroutineScopeProvider.get());

          case 11: // com.belderex.core.NotificationServiceImpl
          // This object is what the NotificationService field yields. It needs both DAO bindings,
          // so requesting it also goes through the AppDatabase binding.
          return new NotificationServiceImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.notificationCacheDaoProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.notificationHistoryDaoProvider.get());

          case 12: // com.belderex.core.AccessibilityService
          return new AccessibilityService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 13: // com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
          // The DAO is taken from the AppDatabase binding, so requesting it goes through case 7
          // first.
          return CoreModule_ProvideNotificationCacheDaoFactory.provideNotificationCacheDao(singletonCImpl.appDatabaseProvider.get());

          case 14: // com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
          return CoreModule_ProvideNotificationHistoryDaoFactory.provideNotificationHistoryDao(singletonCImpl.appDatabaseProvider.get());

          case 15: // com.belderex.core.base.util.AnalyticsHistory
          return new AnalyticsHistory(singletonCImpl.sharedPreferences());

          case 16: // com.belderex.core.analytics.AnalyticsDebugger
          return new AnalyticsDebugger(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
          return new DebugMenuRepository(singletonCImpl.sharedPreferences(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 18: // com.belderex.core.AppStateManager
          // It has no dependencies. BannerAdRepository, GlobalAdsRepository and CyreZaAnalytics
          // take it.
          return new AppStateManager();

          case 19: // com.belderex.core.AdjustService
          return new AdjustService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 20: // com.belderex.core.repositories.ConfigWorker_AssistedFactory
          return new ConfigWorker_AssistedFactory() {
            @Override
            public ConfigWorker create(Context context, WorkerParameters parameters) {
              // ConfigRepository is requested inside create(), so it is resolved once for each
              // worker built, not when the factory object itself is made.
              return new ConfigWorker(context, parameters, singletonCImpl.configRepositoryProvider.get());
            }
          };

          case 21: // com.belderex.core.repositories.ConfigRepository
          // The CoroutineScope binding is requested twice here, once for each scope parameter of
          // ConfigRepository. Both arguments come from the same binding.
          return new ConfigRepository(singletonCImpl.configRemoteDataSource(), singletonCImpl.configCacheDataSource(), singletonCImpl.configInitialDataSource(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.dataRateLimiterManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 22: // com.belderex.core.models.coredata.DataAPIQueryParamsProvider
          return new DataAPIQueryParamsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.belderex.data.match.DelayedMatchWidgetWorker_AssistedFactory
          return new DelayedMatchWidgetWorker_AssistedFactory() {
            @Override
            public DelayedMatchWidgetWorker create(Context context, WorkerParameters parameters) {
              // This worker receives only the Context and WorkerParameters passed to create().
              // Nothing from the component is injected.
              return new DelayedMatchWidgetWorker(context, parameters);
            }
          };

          case 24: // com.belderex.data.news.DelayedNewsWidgetWorker_AssistedFactory
          return new DelayedNewsWidgetWorker_AssistedFactory() {
            @Override
            public DelayedNewsWidgetWorker create(Context context, WorkerParameters parameters) {
              // Like DelayedMatchWidgetWorker, it is built only from the create() arguments.
              return new DelayedNewsWidgetWorker(context, parameters);
            }
          };

          case 25: // com.belderex.data.match.DeleteMatchWidgetDataWorker_AssistedFactory
          return new DeleteMatchWidgetDataWorker_AssistedFactory() {
            @Override
            public DeleteMatchWidgetDataWorker create(Context context, WorkerParameters parameters) {
              // localMatchWidgetRepository() is called inside create(), so each worker gets
              // whatever that method returns at the moment it is built.
              return new DeleteMatchWidgetDataWorker(context, parameters, singletonCImpl.localMatchWidgetRepository());
            }
          };

          case 26: // com.belderex.data.match.LocalMatchWidgetRepository
          return new LocalMatchWidgetRepository(singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get());

          case 27: // com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker_AssistedFactory
          return new DeleteNewsCategoryWidgetDataWorker_AssistedFactory() {
            @Override
            public DeleteNewsCategoryWidgetDataWorker create(Context context, WorkerParameters parameters) {
              // The repository comes from localNewsWidgetRepository(), called once per create().
              return new DeleteNewsCategoryWidgetDataWorker(context, parameters, singletonCImpl.localNewsWidgetRepository());
            }
          };

          case 28: // com.belderex.data.news.LocalNewsWidgetRepository
          return new LocalNewsWidgetRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 29: // com.belderex.data.match.MatchWidgetWorker_AssistedFactory
          return new MatchWidgetWorker_AssistedFactory() {
            @Override
            public MatchWidgetWorker create(Context context, WorkerParameters parameters) {
              // All four component dependencies are resolved inside create(), once per worker.
              return new MatchWidgetWorker(context, parameters, singletonCImpl.remoteMatchWidgetRepository(), singletonCImpl.localMatchWidgetRepository(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());
            }
          };

          case 30: // com.belderex.data.match.RemoteMatchWidgetRepository
          return new RemoteMatchWidgetRepository(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 31: // com.belderex.data.news.NewsWidgetWorker_AssistedFactory
          return new NewsWidgetWorker_AssistedFactory() {
            @Override
            public NewsWidgetWorker create(Context context, WorkerParameters parameters) {
              // The remote and local repositories come from method calls and analytics from its
              // provider, all at create() time.
              return new NewsWidgetWorker(context, parameters, singletonCImpl.remoteNewsWidgetRepository(), singletonCImpl.localNewsWidgetRepository(), singletonCImpl.cyreZaAnalyticsProvider.get());
            }
          };

          case 32: // com.belderex.data.news.RemoteNewsWidgetRepository
          return new RemoteNewsWidgetRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 33: // com.belderex.core.premium.PremiumManager
          // PremiumManager needs FentenoManager. That needs GlobalAdsRepository, which needs
          // ConfigRepository and CyreZaAnalytics, so the first request here resolves that whole
          // chain.
          return new PremiumManager(singletonCImpl.sharedPreferences(), singletonCImpl.fentenoManagerProvider.get(), singletonCImpl.gPBillingProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.uIManagerProvider.get());

          case 34: // com.belderex.core.premium.FentenoManager
          return new FentenoManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkConnectivityManagerProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.globalAdsRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get());

          case 35: // com.belderex.core.repositories.NetworkConnectivityManager
          return new NetworkConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 36: // com.belderex.core.GlobalAdsRepository
          return new GlobalAdsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.networkConnectivityManagerProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 37: // com.belderex.core.premium.GPBilling
          return new GPBilling(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 38: // com.belderex.core.workers.UserSettingsWorker_AssistedFactory
          return new UserSettingsWorker_AssistedFactory() {
            @Override
            public UserSettingsWorker create(Context context, WorkerParameters parameters) {
              // NotificationService is requested per worker inside create().
              return new UserSettingsWorker(context, parameters, singletonCImpl.notificationServiceProvider.get());
            }
          };

          case 39: // com.belderex.core.repositories.ThemeRepository
          return new ThemeRepository(singletonCImpl.sharedPreferences(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 40: // com.belderex.core.repositories.UserPushSettingsRepository
          // Several collaborators come from component methods rather than provider fields:
          // pushSettingsPreferences(), getPushSettingsMapFromStringUseCase(), checkCopaUseCase()
          // and pushSettingsScheduler().
          return new UserPushSettingsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.pushSettingsPreferences(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.getPushSettingsMapFromStringUseCase(), singletonCImpl.checkCopaUseCase(), singletonCImpl.pushSettingsScheduler());

          case 41: // com.belderex.core.PermissionManager
          return new PermissionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 42: // com.cyreza.core.news.ui.VideoOverlayChannel
          // VideoOverlayChannel reaches AdsManager through BlockAdsUseCase.
          return new VideoOverlayChannel(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.blockAdsUseCaseProvider.get());

          case 43: // com.cyreza.ads.domain.usecase.BlockAdsUseCase
          return new BlockAdsUseCase(singletonCImpl.adsManagerProvider.get());

          case 44: // com.cyreza.ads.data.repository.AdsManager
          // Many ad bindings depend on AdsManager: 43, 52, 64, 68, 69, 72, 74, 77, 92 and 93. Its
          // consent dependency comes from consentRepository(), not from a field.
          return new AdsManager(singletonCImpl.consentRepository(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), singletonCImpl.globalAdsRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.userPreferencesRepositoryProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 45: // com.belderex.core.a_newstructure.data.repository.ConsentRepositoryImp
          // This wraps the SourcePointConsentManager binding and has no other dependency.
          return new ConsentRepositoryImp(singletonCImpl.sourcePointConsentManagerProvider.get());

          case 46: // com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
          return new UserPreferencesRepository(singletonCImpl.sharedPreferences());

          case 47: // com.belderex.core.StartUpService
          // Besides its provider fields, StartUpService takes currentVersionModel() and
          // startUpConfig(), which are method calls on the component.
          return new StartUpService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.configRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.currentVersionModel(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.startUpConfig());

          case 48: // com.belderex.core.RatePopUpService
          // reviewManager() is called at each construction rather than read from a field.
          return new RatePopUpService(singletonCImpl.reviewManager(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.sharedPreferences());

          case 49: // com.belderex.core.chromesession.ChromeSessionProvider
          // It has no dependencies. NotificationNavigator (51) is the case here that takes it.
          return new ChromeSessionProvider();

          case 50: // com.belderex.newsfeature.ui.video.NativePIPHandler
          return new NativePIPHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get());

          case 51: // com.belderex.notifications.NotificationNavigator
          return new NotificationNavigator(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.videoOverlayChannelProvider.get(), singletonCImpl.chromeSessionProviderProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.notificationCacheDaoProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.areAdsAllowedUseCaseProvider.get());

          case 52: // com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
          return new AreAdsAllowedUseCase(singletonCImpl.adsManagerProvider.get());

          case 53: // com.cyreza.ads.domain.usecase.InitializeAdsUseCase
          // The AATKit, MelsaLix and fake ad services are all resolved whenever this use case is
          // built. No choice between them is made here.
          return new InitializeAdsUseCase(singletonCImpl.aATKitAdServiceProvider.get(), singletonCImpl.melsaLixAdServiceProvider.get(), singletonCImpl.fakeAdServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.loadBannerCacheAdUseCaseProvider.get(), singletonCImpl.loadContentAdsCacheAdUseCaseProvider.get(), singletonCImpl.initializeInterstitialAdUseCaseProvider.get(), singletonCImpl.uIManagerProvider.get());

          case 54: // com.cyreza.ads.data.service.aatkit.AATKitAdService
          return new AATKitAdService(singletonCImpl.debugMenuRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get());

          case 55: // com.cyreza.ads.data.service.melsalix.MelsaLixAdService
          return new MelsaLixAdService(singletonCImpl.debugMenuRepositoryProvider.get());

          case 56: // com.cyreza.ads.data.service.test.FakeAdService
          // The fake service is part of the same graph as the real ones and has no dependencies.
          return new FakeAdService();

          case 57: // com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase
          return new LoadBannerCacheAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.aATKitBannerAdServiceProvider.get());

          case 58: // com.cyreza.ads.data.service.aatkit.AATKitBannerAdService
          return new AATKitBannerAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 59: // com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase
          return new LoadContentAdsCacheAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.aATKitContentAdServiceProvider.get());

          case 60: // com.cyreza.ads.data.service.aatkit.AATKitContentAdService
          return new AATKitContentAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 61: // com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase
          return new InitializeInterstitialAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.aATKitInterstitialAdServiceProvider.get());

          case 62: // com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService
          // It has no dependencies. Cases 61 and 64 share this binding.
          return new AATKitInterstitialAdService();

          case 63: // com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase
          return new ShowInterstitialAdUseCase(singletonCImpl.interstitialAdRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.shouldShowInterstitialsUseCaseProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.uIManagerProvider.get());

          case 64: // com.cyreza.ads.data.repository.InterstitialAdRepository
          // All three interstitial services are resolved together with AdsManager whenever the
          // repository is built.
          return new InterstitialAdRepository(singletonCImpl.melsaLixInterstitialAdServiceProvider.get(), singletonCImpl.aATKitInterstitialAdServiceProvider.get(), singletonCImpl.fakeInterstitialAdServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsManagerProvider.get());

          case 65: // com.cyreza.ads.data.service.melsalix.MelsaLixInterstitialAdService
          return new MelsaLixInterstitialAdService(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 66: // com.cyreza.ads.data.service.test.FakeInterstitialAdService
          return new FakeInterstitialAdService(singletonCImpl.providesCoroutineScopeProvider.get());

          case 67: // com.cyreza.ads.domain.usecase.interstitial.ShouldShowInterstitialsUseCase
          return new ShouldShowInterstitialsUseCase(singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 68: // com.cyreza.ads.domain.usecase.GetAdsStateUseCase
          return new GetAdsStateUseCase(singletonCImpl.adsManagerProvider.get());

          case 69: // com.cyreza.ads.data.repository.BannerAdRepository
          // All three banner service variants are resolved here, plus AppStateManager.
          return new BannerAdRepository(singletonCImpl.melsaLixBannerAdServiceProvider.get(), singletonCImpl.aATKitBannerAdServiceProvider.get(), singletonCImpl.fakeGenericAdServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.appStateManagerProvider.get());

          case 70: // com.cyreza.ads.data.service.melsalix.MelsaLixBannerAdService
          return new MelsaLixBannerAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 71: // com.cyreza.ads.data.service.test.FakeGenericAdService
          // This has no dependencies and is used by both BannerAdRepository and
          // ContentAdRepository.
          return new FakeGenericAdService();

          case 72: // com.cyreza.ads.data.repository.ContentAdRepository
          // The MelsaLix and AATKit content services and the generic fake service are all
          // resolved for this repository.
          return new ContentAdRepository(singletonCImpl.melsaLixContentAdServiceProvider.get(), singletonCImpl.aATKitContentAdServiceProvider.get(), singletonCImpl.fakeGenericAdServiceProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 73: // com.cyreza.ads.data.service.melsalix.MelsaLixContentAdService
          return new MelsaLixContentAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 74: // com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase
          // Building this resolves the three ad services, the three ad repositories, AdsManager
          // and ShowInterstitialAdUseCase, which together cover most of the ads graph.
          return new TriggerAdsOnPauseUseCase(singletonCImpl.aATKitAdServiceProvider.get(), singletonCImpl.melsaLixAdServiceProvider.get(), singletonCImpl.fakeAdServiceProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.bannerAdRepositoryProvider.get(), singletonCImpl.interstitialAdRepositoryProvider.get(), singletonCImpl.contentAdRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.showInterstitialAdUseCaseProvider.get());

          case 75: // com.belderex.core.usecase.FetchNewsArticleSummary
          return new FetchNewsArticleSummary(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 76: // com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase
          return new SetOddsVisibilityUseCase(singletonCImpl.sharedPreferences());

          case 77: // com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase
          return new ShowBannerAdUseCase(singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.bannerAdRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 78: // com.belderex.core.UserHomeSettingsRepository
          // homeSettingsStorage() is passed in by method call, alongside the ConfigRepository and
          // analytics bindings.
          return new UserHomeSettingsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.homeSettingsStorage());

          case 79: // com.cyreza.core.team.data.local.FavoriteTeamRepository
          return new FavoriteTeamRepository(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 80: // com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase
          // SetFavoriteTeamUseCase, RemoveFavoriteTeamUseCase and GetFavoriteTeamUseCase all take
          // the same FavoriteTeamRepository binding (79).
          return new SetFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 81: // com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase
          return new RemoveFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 82: // com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
          return new GetFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 83: // com.belderex.core.manager.GlobalParamsUpdateManager
          return new GlobalParamsUpdateManager(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 84: // com.cyreza.core.news.data.repo.NewsRepository
          // RateLimiterProvider.INSTANCE.create() is called directly, not through a component
          // field. Each construction of NewsRepository makes its own create() call.
          return new NewsRepository(singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.repositoryCache(), RateLimiterProvider.INSTANCE.create());

          case 85: // com.cyreza.core.news.data.repo.VerticalVideoRepositoryImpl
          return new VerticalVideoRepositoryImpl(singletonCImpl.sharedPreferences());

          case 86: // com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase
          // The scope comes from screenStateScope(), not from the CoroutineScope binding that most
          // other cases use.
          return new UpdateCompetitionNewsScreenStateUseCase(singletonCImpl.fetchCompetitionNewsUseCaseProvider.get(), singletonCImpl.fetchCompetitionHighlightsUseCaseProvider.get(), singletonCImpl.screenStateScope());

          case 87: // com.cyreza.core.competition.domain.usecase.FetchCompetitionNewsUseCase
          // This and FetchCompetitionHighlightsUseCase (90) both read from the
          // CompetitionNewsRepositoryProvider binding.
          return new FetchCompetitionNewsUseCase(singletonCImpl.competitionNewsRepositoryProviderProvider.get());

          case 88: // com.cyreza.core.competition.data.repo.local.CompetitionNewsRepositoryProvider
          // Like NewsRepository, this takes its own direct RateLimiterProvider.INSTANCE.create()
          // result, plus the result of repositoryCache().
          return new CompetitionNewsRepositoryProvider(singletonCImpl.repositoryCache(), singletonCImpl.competitionNewsRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.create());

          case 89: // com.cyreza.core.competition.data.repo.remote.CompetitionNewsRemoteSource
          // CompetitionNewsRemoteSource is what the ICompetitionNewsRemoteSource field yields.
          return new CompetitionNewsRemoteSource(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 90: // com.cyreza.core.competition.domain.usecase.FetchCompetitionHighlightsUseCase
          return new FetchCompetitionHighlightsUseCase(singletonCImpl.competitionNewsRepositoryProviderProvider.get());

          case 91: // com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds
          return new ShouldShowContentAds(singletonCImpl.getAdsStateUseCaseProvider.get());

          case 92: // com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase
          // Odds visibility is decided from user preferences, the content-ad decision and
          // AdsManager together.
          return new ShouldShowOddsUseCase(singletonCImpl.userPreferencesRepositoryProvider.get(), singletonCImpl.shouldShowContentAdsProvider.get(), singletonCImpl.adsManagerProvider.get());

          case 93: // com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase
          return new AreAdsAllowedWithoutPremiumUseCase(singletonCImpl.adsManagerProvider.get());

          case 94: // com.cyreza.ads.ui.CacheContentAdsUseCase
          return new CacheContentAdsUseCase(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.showContentAdUseCaseProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get());

          case 95: // com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
          return new ShowContentAdUseCase(singletonCImpl.contentAdRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 96: // com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase
          // FlattenScorersUseCase is built with new at this point. Every
          // UpdateScorersScreenUiStateUseCase gets its own instance, and there is no component
          // field for it.
          return new UpdateScorersScreenUiStateUseCase(singletonCImpl.fetchCompetitionScorersUseCaseProvider.get(), new FlattenScorersUseCase(), singletonCImpl.screenStateScope());

          case 97: // com.cyreza.core.competition.domain.usecase.FetchCompetitionScorersUseCase
          return new FetchCompetitionScorersUseCase(singletonCImpl.scorersRepositoryProviderProvider.get());

          case 98: // com.cyreza.core.competition.data.repo.local.ScorersRepositoryProvider
          // Same pattern as case 88: repositoryCache(), the scorers remote source and a direct
          // create() call on RateLimiterProvider.
          return new ScorersRepositoryProvider(singletonCImpl.repositoryCache(), singletonCImpl.scorersRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.create());

          case 99: // com.cyreza.core.competition.data.repo.remote.ScoresRemoteSource
          // ScoresRemoteSource is what the IScorersRemoteSource field yields.
          return new ScoresRemoteSource(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          // Any id without a case ends here in an AssertionError that carries the id, so a
          // provider built with an uncovered id fails at once instead of handing back an object of
          // another type.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
