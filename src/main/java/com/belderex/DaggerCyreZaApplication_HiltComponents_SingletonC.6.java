package com.belderex;

import androidx.lifecycle.SavedStateHandle;
import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.FirebaseMessagingService;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.RateLimiterProvider;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.manager.UIManager;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.pushsettings.domain.usecase.EnablePushBitsForTeamInPushGroups;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NotificationSettingsRepository;
import com.belderex.core.repositories.PushNotificationCacheRepository;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.data.news.LocalNewsWidgetRepository;
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase;
import com.belderex.domain.usecase.news.GetNewsCategoryForWidgetUseCase;
import com.belderex.feature.home.data.HomeRepository;
import com.belderex.feature.home.domain.usecase.GetHomeDataUseCase;
import com.belderex.feature.home.domain.usecase.GetHomeSubscreenNameUseCase;
import com.belderex.feature.home.domain.usecase.HomeIntentHandler;
import com.belderex.feature.home.domain.usecase.LogPagerImpressionUseCase;
import com.belderex.feature.home.domain.usecase.OnPageChangedHandler;
import com.belderex.feature.home.domain.usecase.PopulateHomeDataByDay;
import com.belderex.feature.home.domain.usecase.RefreshHomeDataUseCase;
import com.belderex.feature.home.domain.usecase.ToggleHomeScreenCards;
import com.belderex.feature.home.domain.usecase.UpdateHomeScreenUIStateUseCase;
import com.belderex.homefeature.utils.SettingsUtils;
import com.belderex.notifications.TopicNotificationFilter;
import com.belderex.notifications.utils.GroupNotificationsHandler;
import com.belderex.notifications.utils.NotificationHandler;
import com.cyreza.core.association.domain.usecase.GetAssociationsUseCase;
import com.cyreza.core.association.domain.usecase.GetSortedAssociationsFromCompetitionsUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsFromMatchesUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsUseCase;
import com.cyreza.core.match.data.repo.MatchDetailsRepository;
import com.cyreza.core.match.domain.usecase.CheckPushNotificationRaceConditionUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchDetailsUseCase;
import com.cyreza.core.match.domain.usecase.SortMatchesUseCase;
import com.cyreza.core.news.data.repo.INewsRepository;
import com.cyreza.core.news.data.repo.VerticalVideoRepository;
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase;
import com.cyreza.core.news.domain.usecase.GetRemovedBreakingNewsUseCase;
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase;
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase;
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase;
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase;
import com.cyreza.core.universallist.domain.UniversalListUpdateManager;
import com.cyreza.core.universallist.domain.usecase.BuildUniversalListUseCase;
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the dependency graph. Each nested component keeps a reference to the singleton
 * component, and singleton-scoped objects are always reached through that component's providers,
 * so every child scope shares the same instances.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * Service-scoped component. It builds objects that services need, using singleton bindings plus
   * anything that only exists at service scope, such as the notification builder.
   */
  private static final class ServiceCImpl extends CyreZaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * This self-reference lets nested providers and builders be handed this component explicitly,
     * since they are static classes with no implicit outer instance.
     */
    private final ServiceCImpl serviceCImpl = this;

    private Provider notificationHandlerProvider;

    /**
     * A single provider class serves every binding in this component. The integer id selects which
     * object get() builds, so no separate class is needed per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id must have a matching case. An id with no case reaches the default branch and
        // fails at runtime on the first get(), not when the provider is created.
        switch (id) {
          case 0: // com.belderex.notifications.utils.NotificationHandler
          // The context comes from the application context module. The notification builder is
          // resolved at service scope. Every other argument is fetched through a singleton
          // provider, so each NotificationHandler built here shares those dependencies with the
          // rest of the app.
          return (T) new NotificationHandler(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (FirebaseMessagingService) SingletonCImpl.getFirebaseMessagingServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), ServiceCImpl.notificationBuilder(serviceCImpl), (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get(), SingletonCImpl.getSharedPreferences(singletonCImpl), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (GroupNotificationsHandler) SingletonCImpl.getGroupNotificationsHandlerProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), (NotificationCacheDao) SingletonCImpl.getNotificationCacheDaoProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) SingletonCImpl.getEnvironmentProfilesRepositoryProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get());

          case 1: // com.belderex.notifications.TopicNotificationFilter
          // The shared preferences and remote config helper are the same singleton-level objects
          // passed to NotificationHandler. Settings written through one are therefore seen by the
          // other.
          return (T) new TopicNotificationFilter((UserPushSettingsRepository) SingletonCImpl.getUserPushSettingsRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), SingletonCImpl.getSharedPreferences(singletonCImpl));

          // Reaching this branch means an id was assigned without a case being added above. The
          // failing id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component. One instance backs all activities that share a retained scope,
   * and it is the parent that activity and view-model components are built from.
   */
  private static final class ActivityRetainedCImpl extends CyreZaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider activityRetainedLifecycleProvider;

    /**
     * The singleton reference must be set before initialize runs, because the providers created
     * there capture it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderProvider) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderProvider);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderProvider) {
      // DoubleCheck turns the switching provider into a scoped one. The first get() builds the
      // lifecycle object, and every later call returns that same instance, including under
      // concurrent access.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder is returned on every call. Both parent components are passed along, so the
      // resulting activity component can reach singleton and retained-scope bindings.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the field holds a raw Provider. Because the provider is wrapped
      // in DoubleCheck, repeated calls return the one lifecycle object for this retained scope.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the service provider, limited to the bindings of this retained
     * scope.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The lifecycle is produced by a static factory with no arguments. Scoping comes only
          // from the DoubleCheck wrapper around this provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. Most objects it hands out are unscoped: every create call builds a fresh
   * instance, while singleton dependencies inside them are shared.
   */
  private static final class ViewModelCImpl extends CyreZaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The providers are stored as raw Provider fields. Callers therefore cast the result of get()
     * to the expected type. They stay null until initialize or initialize2 assigns them.
     */
    private Provider provider0;

    private Provider provider1;

    private Provider provider2;

    private Provider provider3;

    private Provider provider4;

    private Provider provider5;

    private Provider provider6;

    private Provider provider7;

    private Provider provider8;

    private Provider provider9;

    private Provider provider10;

    private Provider provider11;

    private Provider provider12;

    private Provider provider13;

    private Provider provider14;

    private Provider provider15;

    private Provider provider16;

    private Provider provider17;

    private Provider provider18;

    private Provider provider19;

    private Provider provider20;

    private Provider provider21;

    private Provider provider22;

    private Provider provider23;

    private Provider provider24;

    private Provider provider25;

    private Provider provider26;

    private Provider provider27;

    private Provider provider28;

    private Provider provider29;

    private Provider provider30;

    private Provider provider31;

    private Provider provider32;

    private Provider provider33;

    private Provider provider34;

    private Provider provider35;

    private Provider provider36;

    private Provider provider37;

    private Provider provider38;

    private Provider provider39;

    private Provider provider40;

    private Provider provider41;

    private Provider provider42;

    /**
     * Each create method builds a new object per call. Only the ConfigRepository argument is
     * shared, because it is fetched from the singleton provider.
     */
    private GetCompetitionsUseCase createGetCompetitionsUseCase() {
      return new GetCompetitionsUseCase((ConfigRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get());
    }

    private RemoveBreakingNewsUseCase createRemoveBreakingNewsUseCase() {
      return new RemoveBreakingNewsUseCase((INewsRepository) SingletonCImpl.getNewsRepositoryProvider(singletonCImpl).get());
    }

    private MarkVideoAsWatchedUseCase createMarkVideoAsWatchedUseCase() {
      return new MarkVideoAsWatchedUseCase((VerticalVideoRepository) SingletonCImpl.getVerticalVideoRepositoryProvider(singletonCImpl).get());
    }

    private PopulateHomeDataByDay createPopulateHomeDataByDay() {
      // A new BuildUniversalListUseCase is built underneath every PopulateHomeDataByDay. The
      // day-population step and any other caller never share one list builder.
      return new PopulateHomeDataByDay(createBuildUniversalListUseCase());
    }

    private GetCompetitionsFromMatchesUseCase createGetCompetitionsFromMatchesUseCase() {
      return new GetCompetitionsFromMatchesUseCase((ConfigRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get());
    }

    private RefreshHomeDataUseCase createRefreshHomeDataUseCase() {
      return new RefreshHomeDataUseCase((HomeRepository) SingletonCImpl.getHomeRepositoryProvider(singletonCImpl).get());
    }

    private GetNewsCategoryForWidgetUseCase createGetNewsCategoryForWidgetUseCase() {
      return new GetNewsCategoryForWidgetUseCase((LocalNewsWidgetRepository) SingletonCImpl.getLocalNewsWidgetRepositoryProvider(singletonCImpl).get());
    }

    private GetVerticalVideoStatusUseCase createGetVerticalVideoStatusUseCase() {
      return new GetVerticalVideoStatusUseCase((VerticalVideoRepository) SingletonCImpl.getVerticalVideoRepositoryProvider(singletonCImpl).get());
    }

    private GetRemovedBreakingNewsUseCase createGetRemovedBreakingNewsUseCase() {
      return new GetRemovedBreakingNewsUseCase((INewsRepository) SingletonCImpl.getNewsRepositoryProvider(singletonCImpl).get());
    }

    private GetAssociationsUseCase createGetAssociationsUseCase() {
      return new GetAssociationsUseCase((ConfigRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (GlobalParamsUpdateManager) SingletonCImpl.getGlobalParamsUpdateManagerProvider(singletonCImpl).get());
    }

    private OpenPlayerProfileUseCase createOpenPlayerProfileUseCase() {
      return new OpenPlayerProfileUseCase((AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get(), (ChromeSessionProvider) SingletonCImpl.getChromeSessionProviderProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) SingletonCImpl.getEnvironmentProfilesRepositoryProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.getSourcePointConsentManagerProvider(singletonCImpl).get());
    }

    private BuildUniversalListUseCase createBuildUniversalListUseCase() {
      // SortMatchesUseCase and FlattenNewsUseCase take no dependencies and are constructed inline.
      // The competition and association use cases beneath them are rebuilt on every call.
      return new BuildUniversalListUseCase(new SortMatchesUseCase(), createGetCompetitionsFromMatchesUseCase(), createGetSortedAssociationsFromCompetitionsUseCase(), new FlattenNewsUseCase(), SingletonCImpl.getFilterContentAdsUseCase(singletonCImpl), filterNews());
    }

    private GetHomeDataUseCase createGetHomeDataUseCase() {
      // One call builds a whole subtree: PopulateHomeDataByDay, then BuildUniversalListUseCase,
      // then its competition and association use cases, plus a new GetUniversalListUpdatesUseCase.
      // The repositories, favorite-team use case and coroutine scope are the shared singleton
      // instances.
      return new GetHomeDataUseCase((GlobalAdsRepository) SingletonCImpl.getGlobalAdsRepositoryProvider(singletonCImpl).get(), (HomeRepository) SingletonCImpl.getHomeRepositoryProvider(singletonCImpl).get(), (UserHomeSettingsRepository) SingletonCImpl.getUserHomeSettingsRepositoryProvider(singletonCImpl).get(), createPopulateHomeDataByDay(), (GetFavoriteTeamUseCase) SingletonCImpl.getFavoriteTeamUseCaseProvider(singletonCImpl).get(), createGetUniversalListUpdatesUseCase(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
    }

    private GetUniversalListUpdatesUseCase createGetUniversalListUpdatesUseCase() {
      return new GetUniversalListUpdatesUseCase((UniversalListUpdateManager) SingletonCImpl.getUniversalListUpdateManagerProvider(singletonCImpl).get());
    }

    private HandleUniversalListIntentUseCase createHandleUniversalListIntentUseCase() {
      // The remove-breaking-news and mark-as-watched use cases are built fresh here. They are
      // separate objects from any built elsewhere, but they wrap the same singleton repositories.
      return new HandleUniversalListIntentUseCase((CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), (UIManager) SingletonCImpl.getUiManagerProvider(singletonCImpl).get(), createRemoveBreakingNewsUseCase(), createMarkVideoAsWatchedUseCase());
    }

    private HomeIntentHandler createHomeIntentHandler() {
      // This handler receives its own MarkVideoAsWatchedUseCase and also the one inside the new
      // HandleUniversalListIntentUseCase. That makes two instances per handler, both backed by the
      // same singleton VerticalVideoRepository.
      return new HomeIntentHandler((CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), createToggleHomeScreenCards(), createRefreshHomeDataUseCase(), createLogPagerImpressionUseCase(), (GlobalAdsRepository) SingletonCImpl.getGlobalAdsRepositoryProvider(singletonCImpl).get(), createHandleUniversalListIntentUseCase(), createMarkVideoAsWatchedUseCase(), createGetVerticalVideoStatusUseCase(), new GetVerticalVideosUseCase());
    }

    private GetSortedAssociationsFromCompetitionsUseCase createGetSortedAssociationsFromCompetitionsUseCase() {
      return new GetSortedAssociationsFromCompetitionsUseCase((ConfigRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get());
    }

    private ToggleHomeScreenCards createToggleHomeScreenCards() {
      return new ToggleHomeScreenCards((CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
    }

    private SettingsUtils createSettingsUtils() {
      // The Application object is taken from the application factory here, not the plain Context
      // factory used for NotificationHandler. All other arguments are singleton instances.
      return new SettingsUtils(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getSharedPreferences(singletonCImpl), (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get(), (FentenoManager) SingletonCImpl.getFentenoManagerProvider(singletonCImpl).get(), (ThemeRepository) SingletonCImpl.getThemeRepositoryProvider(singletonCImpl).get(), (CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (PermissionManager) SingletonCImpl.getPermissionManagerProvider(singletonCImpl).get(), (ExternalDeviceIdManager) SingletonCImpl.getExternalDeviceIdManagerProvider(singletonCImpl).get(), (AccessibilityService) SingletonCImpl.getAccessibilityServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.getSourcePointConsentManagerProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (NotificationCacheDao) SingletonCImpl.getNotificationCacheDaoProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) SingletonCImpl.getEnvironmentProfilesRepositoryProvider(singletonCImpl).get(), (UserPushSettingsRepository) SingletonCImpl.getUserPushSettingsRepositoryProvider(singletonCImpl).get());
    }

    private NotificationSettingsRepository createNotificationSettingsRepository() {
      // Each request gets a new repository instance. State held in its fields is not shared
      // between injections, while the remote service and query-params provider underneath are
      // shared.
      return new NotificationSettingsRepository(SingletonCImpl.getFilesProvider(singletonCImpl), (CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get());
    }

    private OnPageChangedHandler createOnPageChangedHandler() {
      return new OnPageChangedHandler(createLogPagerImpressionUseCase());
    }

    private CheckPushNotificationRaceConditionUseCase createCheckPushNotificationRaceConditionUseCase(
        ) {
      return new CheckPushNotificationRaceConditionUseCase((PushNotificationCacheRepository) SingletonCImpl.getPushNotificationCacheRepositoryProvider(singletonCImpl).get());
    }

    private MatchDetailsRepository createMatchDetailsRepository() {
      // The repository factory comes from the singleton component. The rate limiter is obtained
      // through the Kotlin companion call each time a MatchDetailsRepository is built.
      return new MatchDetailsRepository((CyreZaRemoteService) SingletonCImpl.getCyreZaRemoteServiceProvider(singletonCImpl).get(), (DataAPIQueryParamsProvider) SingletonCImpl.getQueryParamsProvider(singletonCImpl).get(), SingletonCImpl.getRepositoryFactory(singletonCImpl), RateLimiterProvider.Companion.provide());
    }

    private LogPagerImpressionUseCase createLogPagerImpressionUseCase() {
      return new LogPagerImpressionUseCase((CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get(), new GetHomeSubscreenNameUseCase());
    }

    private UpdateHomeScreenUIStateUseCase createUpdateHomeScreenUIStateUseCase() {
      // Building this use case also builds a complete HomeIntentHandler, with all of that
      // handler's freshly created sub-use-cases. Creating one is therefore considerably more
      // expensive than the call suggests.
      return new UpdateHomeScreenUIStateUseCase((RemoteConfigHelper) SingletonCImpl.getRemoteConfigHelperProvider(singletonCImpl).get(), createHomeIntentHandler(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), createGetVerticalVideoStatusUseCase(), new GetVerticalVideosUseCase());
    }

    // Switching providers for ids 0 to 24.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle stateHandleProvider,
        final ViewModelLifecycle viewModelLifecycleProvider) {
      // The provider ids are dense and positional: providerN always receives id N. A new binding
      // needs a new field, an assignment here or in initialize2, and a matching case in the
      // view-model switch.
      this.provider0 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.provider1 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.provider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.provider3 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.provider4 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.provider5 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.provider6 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.provider7 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.provider8 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.provider9 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.provider10 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.provider11 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.provider12 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.provider13 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provider14 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.provider15 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.provider16 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.provider17 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.provider18 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.provider19 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.provider20 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.provider21 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.provider22 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.provider23 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.provider24 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    // Switching providers for ids 25 to 42.
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle stateHandleProvider,
        final ViewModelLifecycle viewModelLifecycleProvider) {
      // Both initializers must run before any provider field is read. Otherwise the fields from
      // the skipped range stay null.
      this.provider25 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.provider26 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.provider27 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.provider28 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.provider29 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.provider30 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.provider31 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.provider32 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.provider33 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.provider34 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.provider35 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.provider36 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.provider37 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.provider38 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.provider39 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.provider40 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.provider41 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.provider42 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
    }

    /**
     * These static accessors reach the private create methods on a given component instance. Each
     * call returns a new object, not a cached one.
     */
    static CheckPushNotificationRaceConditionUseCase checkPushNotificationRaceConditionUseCase(ViewModelCImpl impl) {
      return impl.createCheckPushNotificationRaceConditionUseCase();
    }

    static EnablePushBitsForTeamInPushGroups enablePushBitsForTeamInPushGroups(ViewModelCImpl impl) {
      return impl.enablePushBitsForTeam();
    }

    static FetchMatchDetailsUseCase fetchMatchDetailsUseCase(ViewModelCImpl impl) {
      return impl.fetchMatchDetails();
    }

    static FetchNewsCategoriesUseCase fetchNewsCategoriesUseCase(ViewModelCImpl impl) {
      return impl.fetchNewsCategories();
    }

    static GetAssociationsUseCase getAssociationsUseCase(ViewModelCImpl impl) {
      return impl.createGetAssociationsUseCase();
    }

    static GetCompetitionsUseCase getCompetitionsUseCase(ViewModelCImpl impl) {
      return impl.createGetCompetitionsUseCase();
    }

    static GetHomeDataUseCase getHomeDataUseCase(ViewModelCImpl impl) {
      return impl.createGetHomeDataUseCase();
    }

    static GetNewsCategoryForWidgetUseCase getNewsCategoryForWidgetUseCase(ViewModelCImpl impl) {
      return impl.createGetNewsCategoryForWidgetUseCase();
    }

    static GetUniversalListUpdatesUseCase getUniversalListUpdatesUseCase(ViewModelCImpl impl) {
      return impl.createGetUniversalListUpdatesUseCase();
    }

    static HandleUniversalListIntentUseCase handleUniversalListIntentUseCase(ViewModelCImpl impl) {
      return impl.createHandleUniversalListIntentUseCase();
    }

    static HomeIntentHandler homeIntentHandler(ViewModelCImpl impl) {
      return impl.createHomeIntentHandler();
    }

    static MarkVideoAsWatchedUseCase markVideoAsWatchedUseCase(ViewModelCImpl impl) {
      return impl.createMarkVideoAsWatchedUseCase();
    }

    static NotificationSettingsRepository notificationSettingsRepository(ViewModelCImpl impl) {
      return impl.createNotificationSettingsRepository();
    }

    static OnPageChangedHandler onPageChangedHandler(ViewModelCImpl impl) {
      return impl.createOnPageChangedHandler();
    }

    static OpenPlayerProfileUseCase openPlayerProfileUseCase(ViewModelCImpl impl) {
      return impl.createOpenPlayerProfileUseCase();
    }

    static RefreshHomeDataUseCase refreshHomeDataUseCase(ViewModelCImpl impl) {
      return impl.createRefreshHomeDataUseCase();
    }

    static SettingsUtils settingsUtils(ViewModelCImpl impl) {
      return impl.createSettingsUtils();
    }

    static UpdateHomeScreenUIStateUseCase updateHomeScreenUIStateUseCase(ViewModelCImpl impl) {
      return impl.createUpdateHomeScreenUIStateUseCase();
    }
  }
}
