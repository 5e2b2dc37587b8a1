package com.belderex;

import com.fentalix.inapppurchase.ui.FentenoFrameViewModel;
import com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase;
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel;
import com.belderex.competitionfeature.view_models.RoundsViewModel;
import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.base.util.AnalyticsHistory;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.manager.UIManager;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.CupMatchesRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.core.usecase.pushcategories.CheckPushCategoryActiveInCountryUseCase;
import com.belderex.core.view_models.NotificationSettingsViewModel;
import com.belderex.debugmenu.AdsDebugViewModel;
import com.belderex.feature.home.domain.usecase.HomeViewModelStateManger;
import com.belderex.feature.home.ui.HomeScreenViewModel;
import com.belderex.homefeature.settings.AdSettingsScreenViewModel;
import com.belderex.homefeature.settings.ChooseLeagueScreenViewModel;
import com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel;
import com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel;
import com.belderex.homefeature.settings.DebugNotificationGroupingViewModel;
import com.belderex.homefeature.settings.LegalScreenViewModel;
import com.belderex.homefeature.settings.PrivacyPolicyViewModel;
import com.belderex.homefeature.settings.support.SupportDialogViewModel;
import com.belderex.homefeature.viewmodels.CupMatchesViewModel;
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel;
import com.belderex.homefeature.viewmodels.LeaguesViewModel;
import com.belderex.homefeature.viewmodels.NotificationSoundsViewModel;
import com.belderex.homefeature.viewmodels.PushGroupViewModel;
import com.belderex.homefeature.viewmodels.SettingsViewModel;
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel;
import com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase;
import com.belderex.matchdetails.view_models.MatchDetailsViewModel;
import com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel;
import com.belderex.nav.ChromeTabViewModel;
import com.belderex.nav.bottombannerad.BottomBannerAdViewModel;
import com.belderex.newsfeature.ui.NewsArticleWebViewViewModel;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel;
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel;
import com.belderex.newsfeature.ui.view_models.NewsViewModel;
import com.belderex.notifications.InAppNotificationViewModel;
import com.belderex.notifications.NotificationNavigator;
import com.belderex.notifications.history.DebugNotificationHistoryViewModel;
import com.belderex.notifications.history.NotificationHistoryRepository;
import com.belderex.notifications.history.search.SearchNotificationHistory;
import com.belderex.onboarding.OnboardingViewModel;
import com.belderex.ui.AnalyticsDebugViewModel;
import com.belderex.ui.FrameRateCounterViewModel;
import com.belderex.ui.ScrollToTopViewModel;
import com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel;
import com.belderex.ui.appbar.CyreZaAppBarViewModel;
import com.belderex.ui.main.NewsWidgetConfigurationViewModel;
import com.belderex.ui.navigation.BottomSheetNavigatorViewModel;
import com.belderex.ui.popup.UniversalPopupManager;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;
import com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase;
import com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase;
import com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase;
import com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase;
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel;
import com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase;
import com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase;
import com.cyreza.core.match.domain.usecase.FlattenMatchesUseCase;
import com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase;
import com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import com.cyreza.core.team.data.local.FavoriteTeamRepository;
import com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel;
import com.cyreza.favoriteteam.ui.TeamViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the singleton-scoped dependency graph. Everything below reaches app-wide objects through
 * SingletonCImpl's static accessors, passing the SingletonCImpl instance explicitly.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * Component for one view-model scope. Hilt builds one per ViewModel, so anything taken from this
   * object (savedStateHandle, pipController, the per-view-model use cases) belongs to the one view
   * model being built. It is not shared across screens.
   */
  private static final class ViewModelCImpl extends CyreZaApplication_HiltComponents.ViewModelC {
    /**
     * Raw Provider fields, so every get() yields Object and each call site must cast. Each field
     * holds the provider for one view model type. The field names match the simple class names in
     * the switch below.
     */
    private Provider newsArticleWebViewViewModelProvider;

    private Provider newsCategoryViewModelProvider;

    private Provider newsViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider notificationSoundsViewModelProvider;

    private Provider pushGroupViewModelProvider;

    private Provider roundsViewModelProvider;

    private Provider scrollToTopViewModelProvider;

    private Provider teamViewModelProvider;

    private Provider cyreZaActivityViewModelProvider;

    private Provider universalListViewModelProvider;

    private Provider adSettingsScreenViewModelProvider;

    private Provider adsDebugViewModelProvider;

    private Provider analyticsDebugViewModelProvider;

    private Provider bottomBannerAdViewModelProvider;

    private Provider bottomSheetNavigatorViewModelProvider;

    private Provider chooseFavoriteTeamViewModelProvider;

    private Provider chooseLeagueScreenViewModelProvider;

    private Provider chooseThemeLeagueScreenViewModelProvider;

    private Provider chromeTabViewModelProvider;

    private Provider competitionScreenViewModelProvider;

    private Provider cupMatchesViewModelProvider;

    private Provider debugAnalyticsSettingsViewModelProvider;

    private Provider debugNotificationGroupingViewModelProvider;

    private Provider debugNotificationHistoryViewModelProvider;

    private Provider debugSettingsViewModelProvider;

    private Provider favoriteTeamAppBarActionViewModelProvider;

    private Provider frameRateCounterViewModelProvider;

    private Provider matchWidgetConfirmationViewModelProvider;

    /**
     * Self reference. It lets the same object be handed to SwitchingProvider and to the static
     * ViewModelCImpl accessors in the same shape as the parent components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Parent components, outermost first. A view-model component sits below activity-retained,
     * which sits below singleton, so singleton objects outlive every view model built here.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * One provider class serves all 43 view model types instead of one class per type. The int id
     * picks which constructor runs. Each instance therefore always builds the same type, fixed
     * when it is created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the provider's lifetime. It must match a case label below, or the first get()
       * throws rather than the constructor.
       */
      private final int id;

      /**
       * No checks are made here. An id outside the switch, or a null component, only fails once
       * get() runs.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The casts to T are unchecked. Type safety rests entirely on the id-to-type mapping chosen
       * at construction. A provider typed as one view model but given another view model's id
       * returns the wrong object, and the ClassCastException surfaces in the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids run 0 to 42 in alphabetical order of the view model's simple class name. Inserting a
        // view model shifts every later id, and every place that creates a SwitchingProvider with
        // a number must shift with it.
        switch (id) {
          case 0: // homefeature.settings.AdSettingsScreenViewModel 
          // Each dependency fetched via a provider's get() is cast from Object to its declared
          // type. A provider bound to a different type fails at this cast on creation.
          return (T) new AdSettingsScreenViewModel((CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (SetOddsVisibilityUseCase) SingletonCImpl.setOddsVisibilityUseCaseProvider(singletonCImpl).get(), (UserPreferencesRepository) SingletonCImpl.userPreferencesRepositoryProvider(singletonCImpl).get());

          case 1: // debugmenu.AdsDebugViewModel 
          return (T) new AdsDebugViewModel((DebugMenuRepository) SingletonCImpl.debugMenuRepositoryProvider(singletonCImpl).get(), (GetAdsStateUseCase) SingletonCImpl.getAdsStateUseCaseProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (AdsManager) SingletonCImpl.adsManagerProvider(singletonCImpl).get());

          case 2: // ui.AnalyticsDebugViewModel 
          return (T) new AnalyticsDebugViewModel((CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (AnalyticsHistory) SingletonCImpl.analyticsHistoryProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl));

          case 3: // nav.bottombannerad.BottomBannerAdViewModel 
          return (T) new BottomBannerAdViewModel((SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (ShowBannerAdUseCase) SingletonCImpl.showBannerAdUseCaseProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (DebugMenuRepository) SingletonCImpl.debugMenuRepositoryProvider(singletonCImpl).get());

          case 4: // ui.navigation.BottomSheetNavigatorViewModel 
          return (T) new BottomSheetNavigatorViewModel((CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 5: // com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel 
          // Two favourite-team lookups are passed: one from the singleton provider, one from this
          // view-model component. Their positions must stay aligned with the constructor. The
          // application context comes from the singleton's context module.
          return (T) new ChooseFavoriteTeamViewModel((UserHomeSettingsRepository) SingletonCImpl.userHomeSettingsRepositoryProvider(singletonCImpl).get(), (FavoriteTeamRepository) SingletonCImpl.favoriteTeamRepositoryProvider(singletonCImpl).get(), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), ViewModelCImpl.chooseFavoriteTeamNavigator(viewModelCImpl), ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (SetFavoriteTeamUseCase) SingletonCImpl.setFavoriteTeamUseCaseProvider(singletonCImpl).get(), (RemoveFavoriteTeamUseCase) SingletonCImpl.removeFavoriteTeamUseCaseProvider(singletonCImpl).get(), (GetFavoriteTeamUseCase) SingletonCImpl.getFavoriteTeamUseCaseProvider(singletonCImpl).get(), ViewModelCImpl.getFavoriteTeamUseCase(viewModelCImpl), ViewModelCImpl.getfetchLeaguesUseCase(viewModelCImpl));

          case 6: // homefeature.settings.ChooseLeagueScreenViewModel 
          return (T) new ChooseLeagueScreenViewModel((UserHomeSettingsRepository) SingletonCImpl.userHomeSettingsRepositoryProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 7: // homefeature.settings.ChooseThemeLeagueScreenViewModel 
          return (T) new ChooseThemeLeagueScreenViewModel((UserHomeSettingsRepository) SingletonCImpl.userHomeSettingsRepositoryProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 8: // nav.ChromeTabViewModel 
          return (T) new ChromeTabViewModel((RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (ChromeSessionProvider) SingletonCImpl.getChromeSessionProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (VideoOverlayChannel) SingletonCImpl.getVideoOverlayChannel(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (AreAdsAllowedUseCase) SingletonCImpl.getAreAdsAllowedUseCase(singletonCImpl).get());

          case 9: // competitionfeature.view_models.CompetitionScreenViewModel 
          // savedStateHandle is taken from this view-model component, so it holds the state of
          // this one view model. The same applies in cases 21, 24, 26, 34 and 38.
          return (T) new CompetitionScreenViewModel(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (GlobalAdsRepository) SingletonCImpl.globalAdsRepositoryProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), ViewModelCImpl.savedStateHandle(viewModelCImpl), (UpdateCompetitionNewsScreenStateUseCase) SingletonCImpl.updateCompetitionNewsScreenStateUseCaseProvider(singletonCImpl).get(), (UpdateScorersScreenUiStateUseCase) SingletonCImpl.updateScorersScreenUiStateUseCaseProvider(singletonCImpl).get(), (UpdateTableScreenUiStateUseCase) SingletonCImpl.updateTableScreenUiStateUseCaseProvider(singletonCImpl).get(), (CalculateTableViewModeUseCase) SingletonCImpl.calculateTableViewModeUseCaseProvider(singletonCImpl).get());

          case 10: // homefeature.viewmodels.CupMatchesViewModel 
          // Both the Application and a Context are passed from the same module, in separate
          // constructor positions.
          return (T) new CupMatchesViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (CupMatchesRepository) SingletonCImpl.cupMatchesRepositoryProvider(singletonCImpl).get(), (UniversalListItemGenerator) SingletonCImpl.universalListItemGeneratorProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get());

          case 11: // homefeature.settings.DebugAnalyticsSettingsViewModel 
          return (T) new DebugAnalyticsSettingsViewModel(SingletonCImpl.getADVertisementService(singletonCImpl));

          case 12: // homefeature.settings.DebugNotificationGroupingViewModel 
          return (T) new DebugNotificationGroupingViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), SingletonCImpl.getADVertisementService(singletonCImpl), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get());

          case 13: // notifications.history.DebugNotificationHistoryViewModel 
          // SearchNotificationHistory is created inline with no arguments. Each view model gets
          // its own instance rather than one shared through the graph.
          return (T) new DebugNotificationHistoryViewModel((NotificationHistoryRepository) SingletonCImpl.notificationHistoryRepositoryProvider(singletonCImpl).get(), (NotificationNavigator) SingletonCImpl.notificationNavigatorProvider(singletonCImpl).get(), SingletonCImpl.clipboardManager(singletonCImpl), new SearchNotificationHistory());

          case 14: // homefeature.viewmodels.DebugSettingsViewModel 
          // The largest constructor here. Several arguments (the ad service, clipboard manager,
          // yield config fetch-time use case, widget managers) come from direct accessor calls
          // without a cast; the rest come through providers. Keep the order exactly as the
          // constructor declares it. The pipController comes from this view-model component, not
          // the singleton.
          return (T) new DebugSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (CyreZaRemoteService) SingletonCImpl.cyreZaRemoteServiceProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), SingletonCImpl.clipboardManager(singletonCImpl), (UserPushSettingsRepository) SingletonCImpl.userPushSettingsRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.pipController(viewModelCImpl), (ExternalDeviceIdManager) SingletonCImpl.getExternalDeviceIdManager(singletonCImpl).get(), (PermissionManager) SingletonCImpl.getPermissionManager(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (GlobalAdsRepository) SingletonCImpl.globalAdsRepositoryProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), SingletonCImpl.getMelsaLixConfigLastFetchTimeUseCase(singletonCImpl), (UserHomeSettingsRepository) SingletonCImpl.userHomeSettingsRepositoryProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), (DebugMenuRepository) SingletonCImpl.debugMenuRepositoryProvider(singletonCImpl).get(), (ClearAdConfigurationCacheUseCase) SingletonCImpl.clearAdConfigurationCacheUseCaseProvider(singletonCImpl).get(), (ReloadMelsaLixConfigUseCase) SingletonCImpl.reloadMelsaLixConfigUseCaseProvider(singletonCImpl).get(), SingletonCImpl.matchWidgetManager(singletonCImpl), SingletonCImpl.appWidgetManager(singletonCImpl));

          case 15: // ui.appbar.FavoriteTeamAppBarActionViewModel 
          return (T) new FavoriteTeamAppBarActionViewModel((ThemeRepository) SingletonCImpl.themeRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get());

          case 16: // ui.FrameRateCounterViewModel 
          return (T) new FrameRateCounterViewModel(SingletonCImpl.getADVertisementService(singletonCImpl));

          case 17: // feature.home.ui.HomeScreenViewModel 
          // HomeViewModelStateManger is created fresh for each home view model. The league, round
          // and favourite-team use cases come from this view-model component, so they are not
          // shared with other screens.
          return (T) new HomeScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (GlobalAdsRepository) SingletonCImpl.globalAdsRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), ViewModelCImpl.fetchHomeLeaguesUseCase(viewModelCImpl), ViewModelCImpl.getfetchSelectedRoundDataUseCase(viewModelCImpl), ViewModelCImpl.getfetchCurrentRoundDataUseCase(viewModelCImpl), new HomeViewModelStateManger(), ViewModelCImpl.getHomeFavoriteTeamUseCase(viewModelCImpl), ViewModelCImpl.getisFirstAppLaunchUseCase(viewModelCImpl), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get());

          case 18: // notifications.InAppNotificationViewModel 
          return (T) new InAppNotificationViewModel((InAppNotificationHandler) SingletonCImpl.inAppNotificationHandlerProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (NotificationNavigator) SingletonCImpl.notificationNavigatorProvider(singletonCImpl).get(), (ChromeSessionProvider) SingletonCImpl.getChromeSessionProvider(singletonCImpl).get(), (VideoOverlayChannel) SingletonCImpl.getVideoOverlayChannel(singletonCImpl).get());

          case 19: // homefeature.viewmodels.LeaguesViewModel 
          return (T) new LeaguesViewModel((UserHomeSettingsRepository) SingletonCImpl.userHomeSettingsRepositoryProvider(singletonCImpl).get(), (ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (UserPushSettingsRepository) SingletonCImpl.userPushSettingsRepositoryProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 20: // homefeature.settings.LegalScreenViewModel 
          return (T) new LegalScreenViewModel((RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 21: // matchdetails.view_models.MatchDetailsViewModel 
          // Match-details use cases and the state holder come from this view-model component. The
          // widget manager and the list mapper come from the singleton.
          return (T) new MatchDetailsViewModel(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (InAppNotificationHandler) SingletonCImpl.inAppNotificationHandlerProvider(singletonCImpl).get(), SingletonCImpl.matchWidgetManager(singletonCImpl), SingletonCImpl.getADVertisementService(singletonCImpl), ViewModelCImpl.matchDetailsUseCases(viewModelCImpl), ViewModelCImpl.matchDetailsStateHolder(viewModelCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), ViewModelCImpl.savedStateHandle(viewModelCImpl), (UpdateTableScreenUiStateUseCase) SingletonCImpl.updateTableScreenUiStateUseCaseProvider(singletonCImpl).get(), (UpdateLineupScreenUiStateUseCase) SingletonCImpl.updateLineupScreenUiStateUseCaseProvider(singletonCImpl).get(), (UpdateStatisticsScreenUiStateUseCase) SingletonCImpl.updateStatisticsScreenUiStateUseCaseProvider(singletonCImpl).get(), (UpdateMatchTickerScreenUiStateUseCase) SingletonCImpl.updateMatchTickerScreenUiStateUseCaseProvider(singletonCImpl).get());

          case 22: // matchdetails.view_models.MatchWidgetConfirmationViewModel 
          return (T) new MatchWidgetConfirmationViewModel(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), SingletonCImpl.matchWidgetManager(singletonCImpl));

          case 23: // newsfeature.ui.NewsArticleWebViewViewModel 
          return (T) new NewsArticleWebViewViewModel((RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get());

          case 24: // newsfeature.ui.view_models.NewsCategoryViewModel 
          return (T) new NewsCategoryViewModel((FetchNewsCategoryUseCase) SingletonCImpl.fetchNewsCategoryUseCaseProvider(singletonCImpl).get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), ViewModelCImpl.savedStateHandle(viewModelCImpl));

          case 25: // newsfeature.ui.view_models.NewsVideoViewModel 
          // The coroutine scope comes from the singleton component, not the view model. The video
          // player state holder is per view model.
          return (T) new NewsVideoViewModel((NetworkConnectivityManager) SingletonCImpl.networkConnectivityManagerProvider(singletonCImpl).get(), (VideoOverlayChannel) SingletonCImpl.getVideoOverlayChannel(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get(), (NativePIPHandler) SingletonCImpl.getNativePIPHandler(singletonCImpl).get(), (FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), ViewModelCImpl.videoPlayerStateHolder(viewModelCImpl));

          case 26: // newsfeature.ui.view_models.NewsViewModel 
          return (T) new NewsViewModel((FetchNewsOverviewUseCase) SingletonCImpl.fetchNewsOverviewUseCaseProvider(singletonCImpl).get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (GlobalParamsUpdateManager) SingletonCImpl.globalParamsUpdateManagerProvider(singletonCImpl).get(), ViewModelCImpl.savedStateHandle(viewModelCImpl), ViewModelCImpl.newsState(viewModelCImpl));

          case 27: // ui.main.NewsWidgetConfigurationViewModel 
          // The widget fetch and get use cases are built by this view-model component. The
          // AppWidgetManager comes from the singleton.
          return (T) new NewsWidgetConfigurationViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), ViewModelCImpl.getWidgetFetchDataUseCase(viewModelCImpl), ViewModelCImpl.getWidgetGetDataUseCase(viewModelCImpl), SingletonCImpl.appWidgetManager(singletonCImpl));

          case 28: // core.view_models.NotificationSettingsViewModel 
          // CheckPushCategoryActiveInCountryUseCase is created inline, one per view model. The
          // notification settings use cases come from this view-model component.
          return (T) new NotificationSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), SingletonCImpl.getADVertisementService(singletonCImpl), ViewModelCImpl.getNotificationSettingsUseCases(viewModelCImpl), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get(), new CheckPushCategoryActiveInCountryUseCase());

          case 29: // homefeature.viewmodels.NotificationSoundsViewModel 
          return (T) new NotificationSoundsViewModel(SingletonCImpl.getADVertisementService(singletonCImpl), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)));

          case 30: // onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel((CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (NetworkConnectivityManager) SingletonCImpl.networkConnectivityManagerProvider(singletonCImpl).get(), (PermissionManager) SingletonCImpl.getPermissionManager(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get(), (FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get(), (UniversalPopupManager) SingletonCImpl.getUniversalPopupManager(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (SetFavoriteTeamUseCase) SingletonCImpl.setFavoriteTeamUseCaseProvider(singletonCImpl).get(), (RemoveFavoriteTeamUseCase) SingletonCImpl.removeFavoriteTeamUseCaseProvider(singletonCImpl).get());

          case 31: // homefeature.settings.PrivacyPolicyViewModel 
          return (T) new PrivacyPolicyViewModel((RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get());

          case 32: // inapppurchase.ui.FentenoFrameViewModel 
          // This class is imported from com.fentalix.inapppurchase.ui, a package distinct
          // from com.belderex, despite the short label above.
          return (T) new FentenoFrameViewModel((FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get());

          case 33: // homefeature.viewmodels.PushGroupViewModel 
          // Two coroutine scopes are passed: applicationTestScope first and the scope from
          // coroutineScopeProvider last. Both are CoroutineScope-compatible, so swapping them
          // would still compile. Keep each in its constructor position.
          return (T) new PushGroupViewModel(SingletonCImpl.applicationTestScope(singletonCImpl), (UserPushSettingsRepository) SingletonCImpl.userPushSettingsRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), (ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (PermissionManager) SingletonCImpl.getPermissionManager(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get());

          case 34: // competitionfeature.view_models.RoundsViewModel 
          // FlattenMatchesUseCase is created inline, so every rounds view model has its own
          // instance.
          return (T) new RoundsViewModel((FetchCurrentRoundDataUseCase) SingletonCImpl.fetchCurrentRoundDataUseCaseProvider(singletonCImpl).get(), (FetchSelectedRoundDataUseCase) SingletonCImpl.fetchSelectedRoundDataUseCaseProvider(singletonCImpl).get(), ViewModelCImpl.savedStateHandle(viewModelCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), new FlattenMatchesUseCase(), (UniversalListItemGenerator) SingletonCImpl.universalListItemGeneratorProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 35: // ui.ScrollToTopViewModel 
          return (T) new ScrollToTopViewModel((CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get());

          case 36: // homefeature.viewmodels.SettingsViewModel 
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (AccessibilityService) SingletonCImpl.accessibilityServiceProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (PermissionManager) SingletonCImpl.getPermissionManager(singletonCImpl).get(), SingletonCImpl.getAppUpdateManager(singletonCImpl), (FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get(), (ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), (GetFavoriteTeamUseCase) SingletonCImpl.getFavoriteTeamUseCaseProvider(singletonCImpl).get());

          case 37: // homefeature.settings.support.SupportDialogViewModel 
          // The pipController is built by this view-model component, as in case 14.
          return (T) new SupportDialogViewModel(ViewModelCImpl.pipController(viewModelCImpl), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get());

          case 38: // com.cyreza.favoriteteam.ui.TeamViewModel 
          return (T) new TeamViewModel((ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (GetFavoriteTeamUseCase) SingletonCImpl.getFavoriteTeamUseCaseProvider(singletonCImpl).get(), (FetchTeamMatchesUseCase) SingletonCImpl.fetchTeamMatchesUseCaseProvider(singletonCImpl).get(), ViewModelCImpl.savedStateHandle(viewModelCImpl));

          case 39: // homefeature.viewmodels.ThemeSettingsViewModel 
          // As in case 33, applicationTestScope and the singleton coroutine scope go to different
          // positions and must not be exchanged.
          return (T) new ThemeSettingsViewModel((ConfigRepository) SingletonCImpl.configRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (ThemeRepository) SingletonCImpl.themeRepositoryProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), SingletonCImpl.applicationTestScope(singletonCImpl), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get(), (NotificationService) SingletonCImpl.notificationServiceProvider(singletonCImpl).get());

          case 40: // CyreZaActivityViewModel 
          // Referenced without an import because it lives in this file's own package. The
          // bottom-sheet navigator comes from this view-model component. The yield config
          // fetch-time use case here comes through its provider, whereas case 14 calls a direct
          // accessor; whether both yield the same instance is decided inside SingletonCImpl.
          return (T) new CyreZaActivityViewModel(SingletonCImpl.getADVertisementService(singletonCImpl), (ThemeRepository) SingletonCImpl.themeRepositoryProvider(singletonCImpl).get(), (ShowChooseFavoriteTeamModalIfNeededUseCase) SingletonCImpl.showChooseFavoriteTeamModalIfNeededUseCaseProvider(singletonCImpl).get(), ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), (FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (NotificationNavigator) SingletonCImpl.notificationNavigatorProvider(singletonCImpl).get(), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), (UniversalPopupManager) SingletonCImpl.getUniversalPopupManager(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (ChromeSessionProvider) SingletonCImpl.getChromeSessionProvider(singletonCImpl).get(), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), SingletonCImpl.interstitialAdOverlayManager(singletonCImpl), (GetMelsaLixConfigLastFetchTimeUseCase) SingletonCImpl.getMelsaLixConfigLastFetchTimeUseCaseProvider(singletonCImpl).get(), (OverwriteMelsalixConfigUseCase) SingletonCImpl.overwriteMelsalixConfigUseCaseProvider(singletonCImpl).get(), (DebugMenuRepository) SingletonCImpl.debugMenuRepositoryProvider(singletonCImpl).get(), (ShowBannerBelowNavigationUseCase) SingletonCImpl.showBannerBelowNavigationUseCaseProvider(singletonCImpl).get(), ViewModelCImpl.bottomSheetNavigator(viewModelCImpl));

          case 41: // ui.appbar.CyreZaAppBarViewModel 
          return (T) new CyreZaAppBarViewModel(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (CoroutineScope) SingletonCImpl.coroutineScopeProvider(singletonCImpl).get());

          case 42: // com.cyreza.core.universallist.old_universal_list.UniversalListViewModel 
          // Banner ads come from a direct accessor call; content ads and the ad permission check
          // come through providers.
          return (T) new UniversalListViewModel((RemoteConfigService) SingletonCImpl.remoteConfigServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) SingletonCImpl.cyreZaAnalyticsProvider(singletonCImpl).get(), (AdjustService) SingletonCImpl.adjustServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) SingletonCImpl.sourcePointConsentManagerProvider(singletonCImpl).get(), SingletonCImpl.getADVertisementService(singletonCImpl), (EnvironmentProfilesRepository) SingletonCImpl.environmentProfilesRepositoryProvider(singletonCImpl).get(), (GlobalAdsRepository) SingletonCImpl.globalAdsRepositoryProvider(singletonCImpl).get(), (ChromeSessionProvider) SingletonCImpl.getChromeSessionProvider(singletonCImpl).get(), (VideoOverlayChannel) SingletonCImpl.getVideoOverlayChannel(singletonCImpl).get(), (FentenoManager) SingletonCImpl.getFentenoManager(singletonCImpl).get(), (PremiumManager) SingletonCImpl.getPremiumManager(singletonCImpl).get(), (ExternalDeviceIdManager) SingletonCImpl.getExternalDeviceIdManager(singletonCImpl).get(), (ThemeRepository) SingletonCImpl.themeRepositoryProvider(singletonCImpl).get(), (RemoteConfigHelper) SingletonCImpl.remoteConfigHelperProvider(singletonCImpl).get(), SingletonCImpl.getBannerAdUseCase(singletonCImpl), (UIManager) SingletonCImpl.uIManagerProvider(singletonCImpl).get(), (ShowContentAdUseCase) SingletonCImpl.getShowContentAdUseCase(singletonCImpl).get(), (AreAdsAllowedUseCase) SingletonCImpl.getAreAdsAllowedUseCase(singletonCImpl).get());

          // Reached only for an id with no case. The id is included so the failing provider can be
          // traced.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
