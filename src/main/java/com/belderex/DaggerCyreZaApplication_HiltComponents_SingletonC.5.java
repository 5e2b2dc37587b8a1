package com.belderex;
import android.app.Service;
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase;
import com.belderex.core.FirebaseMessagingService;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.StartUpService;
import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideHomeDaoDaoFactory;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.RateLimiterProvider;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.CupMatchesRepository;
import com.belderex.core.repositories.PushNotificationCacheRepository;
import com.belderex.feature.home.data.HomeRepository;
import com.belderex.feature.home.data.local.HomeLocalSource;
import com.belderex.feature.home.data.network.HomeNetworkSource;
import com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.notifications.FireBaseInstanceIDService;
import com.belderex.notifications.FireBaseInstanceIDService_MembersInjector;
import com.belderex.notifications.TopicNotificationFilter;
import com.belderex.notifications.CyreZaNotificationBuilder;
import com.belderex.notifications.history.NotificationHistoryRepository;
import com.belderex.notifications.utils.GroupNotificationsHandler;
import com.belderex.notifications.utils.NotificationHandler;
import com.belderex.notifications.utils.RefreshWidgetOnNotificationUseCase;
import com.belderex.ui.popup.UniversalPopupManager;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;
import com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase;
import com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase;
import com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase;
import com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase;
import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase;
import com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase;
import com.cyreza.core.competition.data.repo.local.RoundsInfoRepositoryProvider;
import com.cyreza.core.competition.data.repo.local.TableInfoRepositoryProvider;
import com.cyreza.core.competition.data.repo.remote.IRoundsInfoRemoteSource;
import com.cyreza.core.competition.data.repo.remote.ITableInfoRemoteSource;
import com.cyreza.core.competition.data.repo.remote.RoundsInfoRemoteSource;
import com.cyreza.core.competition.data.repo.remote.TableInfoRemoteSource;
import com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCupGroupTableDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchTableDataUseCase;
import com.cyreza.core.competition.domain.usecase.FlattenTableUseCase;
import com.cyreza.core.match.data.repo.local.LineupRepositoryProvider;
import com.cyreza.core.match.data.repo.local.MatchStatsRepositoryProvider;
import com.cyreza.core.match.data.repo.local.MatchTickerRepositoryProvider;
import com.cyreza.core.match.data.repo.remote.ILineupRemoteSource;
import com.cyreza.core.match.data.repo.remote.IMatchStatsRemoteSource;
import com.cyreza.core.match.data.repo.remote.IMatchTickerRemoteSource;
import com.cyreza.core.match.data.repo.remote.LineupRemoteSource;
import com.cyreza.core.match.data.repo.remote.MatchStatsRemoteSource;
import com.cyreza.core.match.data.repo.remote.MatchTickerRemoteSource;
import com.cyreza.core.match.domain.usecase.StorePushNotificationUseCase;
import com.cyreza.core.news.data.repo.INewsRepository;
import com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase;
import com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase;
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase;
import com.cyreza.core.news.domain.usecase.GroupVerticalNewsUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import com.cyreza.core.team.data.local.TeamRepositoryProvider;
import com.cyreza.core.team.data.remote.ITeamRemoteSource;
import com.cyreza.core.team.data.remote.TeamRemoteSource;
import com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.universallist.domain.UniversalListUpdateManager;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {
  /**
   * Application-wide component. Its providers are resolved lazily through SwitchingProvider when
   * first requested.
   */
  private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {
    /**
     * Raw Provider type: get() returns Object, so every call site casts to the expected class. A
     * field paired with the wrong type fails only at runtime.
     */
    private Provider adsManagerProvider;

    private Provider lineupRemoteSourceProvider;

    private Provider uiManagerProvider;

    private Provider cachedProvider;

    /**
     * No dependencies: each call returns a new instance.
     */
    private Provider matchStatsRemoteSourceProvider;

    private Provider matchTickerRemoteSourceProvider;

    private Provider newsRepositoryProvider;

    private Provider clearAdConfigurationCacheUseCaseProvider;

    private Provider notificationServiceProvider;

    private Provider premiumManagerProvider;

    /**
     * Takes no constructor arguments. Any sharing of this object depends on how its provider field
     * is wrapped, not on this case.
     */
    private Provider melsaLixAdServiceProvider;

    private Provider appDatabaseProvider;

    private Provider homeDaoProvider;

    private Provider dataAPIQueryParamsProviderProvider;

    private Provider scopedProvider;

    private Provider notificationHistoryDaoProvider;

    private Provider coroutineScopeProvider;

    private Provider fakeAdServiceProvider;

    private Provider remoteConfigHelperProvider;

    private Provider remoteConfigServiceProvider;

    private Provider lazyProvider;

    private Provider fetchCupGroupTableDataUseCaseProvider;

    private Provider roundsInfoRemoteSourceProvider;

    private Provider roundsInfoRepositoryProvider;

    private Provider fetchTableDataUseCaseProvider;

    private Provider shouldShowOddsUseCaseProvider;

    private Provider getFavoriteTeamUseCaseProvider;

    private Provider startUpServiceProvider;

    private Provider tableInfoRemoteSourceProvider;

    private Provider homeLocalSourceProvider;

    private Provider tableInfoRepositoryProvider;

    private Provider aatkitAdServiceProvider;

    private Provider homeNetworkSourceProvider;

    private Provider teamRemoteSourceProvider;

    private Provider teamRepositoryProvider;

    private Provider cyreZaAnalyticsProvider;

    private Provider cyreZaRemoteServiceProvider;

    /**
     * Self-reference passed to nested providers so they can call back into this component's
     * accessors.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    /**
     * One class serves many bindings, and the int id chooses which object get() builds. This keeps
     * the number of provider classes fixed as bindings are added.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction, and it must equal a case label in create() or create2().
       */
      private final int id;

      // Ids 0..99 are built by create(), ids 100..199 by create2().
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Integer division picks the builder by the hundreds digit. For example, id 137 gives 137
        // / 100 = 1 and goes to create2(), while id 42 gives 0 and goes to create(). A new id must
        // be given a case in the method that matches its hundreds digit, or it will reach that
        // method's default.
        switch (id / 100) {
          case 0: return (T) create();
          case 1: return (T) create2();
        }
        // Reached for any id of 200 or more, because no case handles a quotient above 1. Adding a
        // third block of ids would need a third builder method and a case here.
        throw new AssertionError(id);
      }

      /**
       * The (T) casts are unchecked. If an id is paired with the wrong T, the error surfaces as a
       * ClassCastException at the caller's use site, not inside this method.
       */
      @SuppressWarnings("unchecked")
      private T create2() {
        switch (id) {
          case 100: // com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase 
          // FlattenTableUseCase is built with new on every call, so each
          // UpdateTableScreenUiStateUseCase gets its own instance. The other three arguments come
          // through SingletonCImpl accessors.
          return (T) new UpdateTableScreenUiStateUseCase((FetchTableDataUseCase) SingletonCImpl.getFetchTableDataUseCaseProvider(singletonCImpl).get(), (FetchCupGroupTableDataUseCase) SingletonCImpl.getFetchCupGroupTableDataUseCaseProvider(singletonCImpl).get(), new FlattenTableUseCase(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 101: // com.cyreza.core.competition.domain.usecase.FetchTableDataUseCase 
          return (T) new FetchTableDataUseCase((TableInfoRepositoryProvider) SingletonCImpl.getTableInfoRepositoryProvider(singletonCImpl).get());

          case 102: // com.cyreza.core.competition.data.repo.local.TableInfoRepositoryProvider 
          // RateLimiterProvider.Companion.provide() is called once per construction, here and in
          // the other repository-provider cases. Each repository provider receives whatever that
          // call returns at that moment.
          return (T) new TableInfoRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (ITableInfoRemoteSource) SingletonCImpl.getTableInfoRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 103: // com.cyreza.core.competition.data.repo.remote.TableInfoRemoteSource 
          return (T) new TableInfoRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 104: // com.cyreza.core.competition.domain.usecase.FetchCupGroupTableDataUseCase 
          return (T) new FetchCupGroupTableDataUseCase((TableInfoRepositoryProvider) SingletonCImpl.getTableInfoRepositoryProvider(singletonCImpl).get());

          case 105: // com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase 
          return (T) new CalculateTableViewModeUseCase();

          case 106: // com.belderex.core.repositories.CupMatchesRepository 
          return (T) new CupMatchesRepository((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), SingletonCImpl.getFilesProvider(singletonCImpl), (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 107: // com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator 
          return (T) new UniversalListItemGenerator(SingletonCImpl.getGetValidContentAdIfAvailableUseCase(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ShouldShowOddsUseCase) SingletonCImpl.getShouldShowOddsUseCaseProvider(singletonCImpl).get());

          case 108: // com.belderex.notifications.history.NotificationHistoryRepository 
          return (T) new NotificationHistoryRepository((NotificationHistoryDao) SingletonCImpl.getNotificationHistoryDaoProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());

          case 109: // com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase 
          // This case and the reload case below take the same four ad dependencies, resolved
          // through the same singleton provider fields.
          return (T) new ClearAdConfigurationCacheUseCase((AATKitAdService) SingletonCImpl.getAatkitAdServiceProvider(singletonCImpl).get(), (MelsaLixAdService) SingletonCImpl.getMelsaLixAdServiceProvider(singletonCImpl).get(), (FakeAdService) SingletonCImpl.getFakeAdServiceProvider(singletonCImpl).get(), (AdsManager) SingletonCImpl.getAdsManagerProvider(singletonCImpl).get());

          case 110: // com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase 
          return (T) new ReloadMelsaLixConfigUseCase((AATKitAdService) SingletonCImpl.getAatkitAdServiceProvider(singletonCImpl).get(), (MelsaLixAdService) SingletonCImpl.getMelsaLixAdServiceProvider(singletonCImpl).get(), (FakeAdService) SingletonCImpl.getFakeAdServiceProvider(singletonCImpl).get(), (AdsManager) SingletonCImpl.getAdsManagerProvider(singletonCImpl).get());

          case 111: // com.belderex.feature.home.data.HomeRepository 
          return (T) new HomeRepository((HomeNetworkSource) SingletonCImpl.getHomeNetworkSourceProvider(singletonCImpl).get(), (HomeLocalSource) SingletonCImpl.getHomeLocalSourceProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get());

          case 112: // com.belderex.feature.home.data.network.HomeNetworkSource 
          return (T) new HomeNetworkSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 113: // com.belderex.feature.home.data.local.HomeLocalSource 
          return (T) new HomeLocalSource((HomeDao) SingletonCImpl.getHomeDaoProvider(singletonCImpl).get());

          case 114: // com.belderex.core.a_newstructure.data.local.room.dao.HomeDao 
          // The DAO is obtained from AppDatabase through the module factory rather than with new,
          // so the database provider is resolved first.
          return (T) CoreModule_ProvideHomeDaoDaoFactory.provideHomeDaoDao((AppDatabase) SingletonCImpl.getAppDatabaseProvider(singletonCImpl).get());

          case 115: // com.cyreza.core.universallist.domain.UniversalListUpdateManager 
          return (T) new UniversalListUpdateManager(SingletonCImpl.getObserveRemovedBreakingNewsUseCase(singletonCImpl), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());

          case 116: // com.belderex.core.notifications.InAppNotificationHandler 
          return (T) new InAppNotificationHandler((CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());

          case 117: // com.belderex.core.repositories.PushNotificationCacheRepository 
          return (T) new PushNotificationCacheRepository();

          case 118: // com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase 
          return (T) new UpdateLineupScreenUiStateUseCase(SingletonCImpl.getFetchMatchLineupUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 119: // com.cyreza.core.match.data.repo.local.LineupRepositoryProvider 
          return (T) new LineupRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (ILineupRemoteSource) SingletonCImpl.getLineupRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 120: // com.cyreza.core.match.data.repo.remote.LineupRemoteSource 
          return (T) new LineupRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 121: // com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase 
          return (T) new UpdateStatisticsScreenUiStateUseCase(SingletonCImpl.getFetchMatchStatsUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 122: // com.cyreza.core.match.data.repo.local.MatchStatsRepositoryProvider 
          return (T) new MatchStatsRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (IMatchStatsRemoteSource) SingletonCImpl.getMatchStatsRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 123: // com.cyreza.core.match.data.repo.remote.MatchStatsRemoteSource 
          return (T) new MatchStatsRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 124: // com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase 
          return (T) new UpdateMatchTickerScreenUiStateUseCase(SingletonCImpl.getFetchMatchTickerUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 125: // com.cyreza.core.match.data.repo.local.MatchTickerRepositoryProvider 
          return (T) new MatchTickerRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (IMatchTickerRemoteSource) SingletonCImpl.getMatchTickerRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 126: // com.cyreza.core.match.data.repo.remote.MatchTickerRemoteSource 
          return (T) new MatchTickerRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 127: // com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase 
          // A separate FlattenNewsUseCase and GroupVerticalNewsUseCase are built here on each
          // call. None is shared with the FetchNewsOverviewUseCase built in the next case.
          return (T) new FetchNewsCategoryUseCase((INewsRepository) SingletonCImpl.getNewsRepositoryProvider(singletonCImpl).get(), new FlattenNewsUseCase(), SingletonCImpl.getFilterNewsUseCase(singletonCImpl), new GroupVerticalNewsUseCase());

          case 128: // com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase 
          return (T) new FetchNewsOverviewUseCase((INewsRepository) SingletonCImpl.getNewsRepositoryProvider(singletonCImpl).get(), new FlattenNewsUseCase(), SingletonCImpl.getFilterNewsUseCase(singletonCImpl));

          case 129: // com.belderex.ui.popup.UniversalPopupManager 
          return (T) new UniversalPopupManager((CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get(), SingletonCImpl.getSharedPreferences(singletonCImpl), (StartUpService) SingletonCImpl.getStartUpServiceProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get());

          case 130: // com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase 
          return (T) new FetchCurrentRoundDataUseCase((RoundsInfoRepositoryProvider) SingletonCImpl.getRoundsInfoRepositoryProvider(singletonCImpl).get());

          case 131: // com.cyreza.core.competition.data.repo.local.RoundsInfoRepositoryProvider 
          return (T) new RoundsInfoRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (IRoundsInfoRemoteSource) SingletonCImpl.getRoundsInfoRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 132: // com.cyreza.core.competition.data.repo.remote.RoundsInfoRemoteSource 
          return (T) new RoundsInfoRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 133: // com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase 
          return (T) new FetchSelectedRoundDataUseCase((RoundsInfoRepositoryProvider) SingletonCImpl.getRoundsInfoRepositoryProvider(singletonCImpl).get());

          case 134: // com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase 
          return (T) new FetchTeamMatchesUseCase((TeamRepositoryProvider) SingletonCImpl.getTeamRepositoryProvider(singletonCImpl).get());

          case 135: // com.cyreza.core.team.data.local.TeamRepositoryProvider 
          return (T) new TeamRepositoryProvider(SingletonCImpl.getRepositoryFactory(singletonCImpl), (ITeamRemoteSource) SingletonCImpl.getTeamRemoteSourceProvider(singletonCImpl).get(), RateLimiterProvider.Companion.provide());

          case 136: // com.cyreza.core.team.data.remote.TeamRemoteSource 
          return (T) new TeamRemoteSource((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());

          case 137: // com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase 
          return (T) new ShowChooseFavoriteTeamModalIfNeededUseCase((CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (GetFavoriteTeamUseCase) SingletonCImpl.getFavoriteTeamUseCaseProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get(), SingletonCImpl.getSharedPreferences(singletonCImpl), (UIManager) SingletonCImpl.getUiManagerProvider(singletonCImpl).get());

          case 138: // com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase 
          return (T) new GetMelsaLixConfigLastFetchTimeUseCase();

          case 139: // com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase 
          // The clear-cache use case is obtained through its provider field, so this use case
          // receives whatever that provider returns and does not build a fresh one here.
          return (T) new OverwriteMelsalixConfigUseCase((RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), (ClearAdConfigurationCacheUseCase) SingletonCImpl.getClearAdConfigurationCacheUseCaseProvider(singletonCImpl).get());

          case 140: // com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase 
          return (T) new ShowBannerBelowNavigationUseCase((RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());

          case 141: // com.belderex.core.FirebaseMessagingService 
          return (T) new FirebaseMessagingService(SingletonCImpl.getSharedPreferences(singletonCImpl), (NotificationService) SingletonCImpl.getNotificationServiceProvider(singletonCImpl).get());

          case 142: // com.belderex.notifications.utils.GroupNotificationsHandler 
          return (T) new GroupNotificationsHandler((RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get(), SingletonCImpl.getSharedPreferences(singletonCImpl));

          // Reached for ids 143 to 199: they land in create2() through the quotient, but no case
          // builds them. Each case label must match the id the provider was created with, or get()
          // fails here at runtime rather than at compile time.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one Service. It keeps a reference to the singleton component to reach
   * application-wide bindings, and adds its own two lazily built objects.
   */
  private static final class ServiceCImpl extends CyreZaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Not final, because it is assigned in initialize() after the constructor has stored the
     * parent.
     */
    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<TopicNotificationFilter> topicNotificationFilterProvider;

    /**
     * The parent field must be assigned before initialize() runs, because the nested providers
     * created there capture it. If the order were swapped, they would hold null and fail on their
     * first get().
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(serviceParam);

    }

    /**
     * A static accessor that reaches the private factory method. Each call builds a new
     * CyreZaNotificationBuilder, with no caching.
     */
    static CyreZaNotificationBuilder getNotificationBuilder(ServiceCImpl impl) {
      return impl.createNotificationBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // DoubleCheck makes this handler lazy and built at most once per ServiceCImpl. Every
      // injection through this component then shares the same handler.
      this.notificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(singletonCImpl, serviceCImpl, 0));
      // Like the handler above, this is built on its first get() and reused afterward, so both
      // injected fields stay stable for the life of this component.
      this.topicNotificationFilterProvider = DoubleCheck.provider(new SwitchingProvider<TopicNotificationFilter>(singletonCImpl, serviceCImpl, 1));
    }

    @Override
    public void inject(FireBaseInstanceIDService service) {
      injectFireBaseInstanceIDService(service);
    }

    /**
     * Each member is set before the instance is returned. The use cases in the last two calls are
     * built fresh on every injection, unlike the two providers set in initialize().
     */
    private FireBaseInstanceIDService injectFireBaseInstanceIDService(
        FireBaseInstanceIDService instance) {
      // Each singleton-level dependency is fetched with get() at injection time, so the service
      // receives whatever the parent's provider returns at that moment.
      FireBaseInstanceIDService_MembersInjector.injectNotificationService(instance, (NotificationService) SingletonCImpl.getNotificationServiceProvider(singletonCImpl).get());
      // This is the same handler for every service injected through this ServiceCImpl, because the
      // provider is wrapped in DoubleCheck.
      FireBaseInstanceIDService_MembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectInAppNotificationHandler(instance, (InAppNotificationHandler) SingletonCImpl.getInAppNotificationHandlerProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectPremiumManager(instance, (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectNativePIPHandler(instance, (NativePIPHandler) SingletonCImpl.getNativePIPHandlerProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectVideoOverlayChannel(instance, (VideoOverlayChannel) SingletonCImpl.getVideoOverlayChannelProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectCoroutineScope(instance, (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectPermissionManager(instance, (PermissionManager) SingletonCImpl.getPermissionManagerProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectTopicNotificationFilter(instance, topicNotificationFilterProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectNotificationHistoryRepository(instance, (NotificationHistoryRepository) SingletonCImpl.getNotificationHistoryRepositoryProvider(singletonCImpl).get());
      FireBaseInstanceIDService_MembersInjector.injectRemoteConfigHelper(instance, (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get());
      // Built with new on every injection, so two injected services never share this use case.
      FireBaseInstanceIDService_MembersInjector.injectRefreshWidgetOnNotificationUseCase(instance, createRefreshWidgetOnNotificationUseCase());
      // Built anew per injection, but it wraps the cache repository obtained from the parent's
      // provider.
      FireBaseInstanceIDService_MembersInjector.injectStorePushNotificationUseCase(instance, createStorePushNotificationUseCase());
      return instance;
    }

    private RefreshWidgetOnNotificationUseCase createRefreshWidgetOnNotificationUseCase() {
      // The Context comes from ApplicationContextModule, so the use case holds the application
      // context and not the Service passed to this component.
      return new RefreshWidgetOnNotificationUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getNewsWidgetManager(singletonCImpl), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
    }

    private StorePushNotificationUseCase createStorePushNotificationUseCase() {
      return new StorePushNotificationUseCase((PushNotificationCacheRepository) SingletonCImpl.getPushNotificationCacheRepositoryProvider(singletonCImpl).get());
    }

    private CyreZaNotificationBuilder createNotificationBuilder() {
      // A new builder is built per call. Only the coroutine scope and group handler come from the
      // parent's providers.
      return new CyreZaNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (GroupNotificationsHandler) SingletonCImpl.getGroupNotificationsHandlerProvider(singletonCImpl).get());
    }

    /**
     * Carries both components, so a binding built here can draw on the service-level and
     * singleton-level dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }
    }
  }
}
