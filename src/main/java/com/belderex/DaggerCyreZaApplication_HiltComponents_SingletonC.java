/*
 * Builds and wires the application's object graph for Dagger Hilt. A singleton component creates
 * every app-wide object, and child components for services, retained activity state, view models,
 * activities, fragments and views hang off it. Each scoped binding is a Provider field. A shared
 * SwitchingProvider class maps an integer id to one constructor call, and DoubleCheck or
 * SingleCheck wraps it so the object is built on the first get() and reused after that. Unscoped
 * objects come from private factory methods that construct anew on every call. Child components
 * keep a reference to the singleton component and read its providers directly or through static
 * accessors.
 */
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
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.base.util.ImageLoaderService;
import com.belderex.core.base.util.SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory;
import com.belderex.core.pushsettings.domain.usecase.GetInitialPushGroupSettingsUseCase;
import com.belderex.core.pushsettings.domain.usecase.GetPushGroupSettingsAsJsonArrayUseCase;
import com.belderex.core.pushsettings.domain.usecase.GetSettingsForPushGroupUseCase;
import com.belderex.core.usecase.homesettings.GetFavouriteCompetitionsUseCase;
import com.belderex.domain.usecase.matches.GetWidgetMatchInfoUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.core.match.domain.usecase.GetInMatchContentAdUseCase;
import com.cyreza.core.news.data.repo.INewsRepository;
import com.cyreza.core.news.domain.usecase.GetRemovedBreakingNewsUseCase;
import com.cyreza.core.universallist.old_universal_list.GetValidContentAdIfAvailableUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import com.belderex.core.AccessibilityService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.a_newstructure.domain.usecase.LaunchUserSettingsWorkerUseCase;
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver;
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver_MembersInjector;
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver;
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver_MembersInjector;
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver;
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver_MembersInjector;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.data.news.LocalNewsWidgetRepository;
import com.belderex.domain.MatchWidgetManger;
import com.belderex.domain.NewsWidgetManger;
import com.belderex.domain.usecase.news.FetchNewsThumbnailUseCase;
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver;
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver_MembersInjector;
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver;
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver_MembersInjector;
import com.belderex.ui.main.NewsWidgetReceiver;
import com.google.common.collect.ImmutableMap;
import com.cyreza.core.news.domain.usecase.ObserveRemovedBreakingNewsUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import java.util.Map;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase;
import com.belderex.core.AppStateManager;
import com.belderex.core.FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory;
import com.belderex.core.NotificationServiceImpl;
import com.belderex.core.RatePopUpService;
import com.belderex.core.RemoteConfigServiceImpl;
import com.belderex.core.StartUpService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;
import com.belderex.core.a_newstructure.data.repository.ConsentRepositoryImp;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideAppDatabaseFactory;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideNotificationCacheDaoFactory;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideNotificationHistoryDaoFactory;
import com.belderex.core.analytics.AnalyticsDebugger;
import com.belderex.core.analytics.AnalyticsReporter;
import com.belderex.core.analytics.FirebaseAnalyticsReporter;
import com.belderex.core.base.remote.RateLimiterProvider;
import com.belderex.core.base.util.AnalyticsHistory;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.belderex.core.manager.UIManager;
import com.belderex.core.notifications.CoroutinesScopesModule_ProvidesCoroutineScopeFactory;
import com.belderex.core.premium.GPBilling;
import com.belderex.core.repositories.ConfigWorker;
import com.belderex.core.repositories.ConfigWorker_AssistedFactory;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.core.usecase.FetchNewsArticleSummary;
import com.belderex.core.workers.UserSettingsWorker;
import com.belderex.core.workers.UserSettingsWorker_AssistedFactory;
import com.belderex.data.match.DelayedMatchWidgetWorker;
import com.belderex.data.match.DelayedMatchWidgetWorker_AssistedFactory;
import com.belderex.data.match.DeleteMatchWidgetDataWorker;
import com.belderex.data.match.DeleteMatchWidgetDataWorker_AssistedFactory;
import com.belderex.data.match.MatchWidgetWorker;
import com.belderex.data.match.MatchWidgetWorker_AssistedFactory;
import com.belderex.data.news.DelayedNewsWidgetWorker;
import com.belderex.data.news.DelayedNewsWidgetWorker_AssistedFactory;
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker;
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker_AssistedFactory;
import com.belderex.data.news.NewsWidgetWorker;
import com.belderex.data.news.NewsWidgetWorker_AssistedFactory;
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
import com.cyreza.ads.domain.usecase.BlockAdsUseCase;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;
import com.cyreza.ads.domain.usecase.InitializeAdsUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase;
import com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase;
import com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase;
import com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShouldShowInterstitialsUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase;
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase;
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
import com.cyreza.core.team.data.local.FavoriteTeamRepository;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase;
import com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase;
import android.app.Service;
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase;
import com.belderex.core.FirebaseMessagingService;
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao;
import com.belderex.core.a_newstructure.di.CoreModule_ProvideHomeDaoDaoFactory;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.belderex.core.repositories.CupMatchesRepository;
import com.belderex.core.repositories.PushNotificationCacheRepository;
import com.belderex.feature.home.data.HomeRepository;
import com.belderex.feature.home.data.local.HomeLocalSource;
import com.belderex.feature.home.data.network.HomeNetworkSource;
import com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase;
import com.belderex.notifications.FireBaseInstanceIDService;
import com.belderex.notifications.FireBaseInstanceIDService_MembersInjector;
import com.belderex.notifications.TopicNotificationFilter;
import com.belderex.notifications.CyreZaNotificationBuilder;
import com.belderex.notifications.history.NotificationHistoryRepository;
import com.belderex.notifications.utils.GroupNotificationsHandler;
import com.belderex.notifications.utils.NotificationHandler;
import com.belderex.notifications.utils.RefreshWidgetOnNotificationUseCase;
import com.belderex.ui.popup.UniversalPopupManager;
import com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase;
import com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase;
import com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase;
import com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase;
import com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase;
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
import com.cyreza.core.match.data.repo.remote.ILineupRemoteSource;
import com.cyreza.core.match.data.repo.remote.IMatchStatsRemoteSource;
import com.cyreza.core.match.data.repo.remote.IMatchTickerRemoteSource;
import com.cyreza.core.match.data.repo.remote.LineupRemoteSource;
import com.cyreza.core.match.data.repo.remote.MatchStatsRemoteSource;
import com.cyreza.core.match.data.repo.remote.MatchTickerRemoteSource;
import com.cyreza.core.match.domain.usecase.StorePushNotificationUseCase;
import com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase;
import com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase;
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase;
import com.cyreza.core.news.domain.usecase.GroupVerticalNewsUseCase;
import com.cyreza.core.team.data.local.TeamRepositoryProvider;
import com.cyreza.core.team.data.remote.ITeamRemoteSource;
import com.cyreza.core.team.data.remote.TeamRemoteSource;
import com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase;
import com.cyreza.core.universallist.domain.UniversalListUpdateManager;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;
import androidx.lifecycle.SavedStateHandle;
import com.belderex.core.pushsettings.domain.usecase.EnablePushBitsForTeamInPushGroups;
import com.belderex.core.repositories.NotificationSettingsRepository;
import com.belderex.domain.usecase.news.FetchNewsCategoriesUseCase;
import com.belderex.domain.usecase.news.GetNewsCategoryForWidgetUseCase;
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
import com.cyreza.core.association.domain.usecase.GetAssociationsUseCase;
import com.cyreza.core.association.domain.usecase.GetSortedAssociationsFromCompetitionsUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsFromMatchesUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsUseCase;
import com.cyreza.core.match.data.repo.MatchDetailsRepository;
import com.cyreza.core.match.domain.usecase.CheckPushNotificationRaceConditionUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchDetailsUseCase;
import com.cyreza.core.match.domain.usecase.SortMatchesUseCase;
import com.cyreza.core.news.data.repo.VerticalVideoRepository;
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase;
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase;
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase;
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase;
import com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase;
import com.cyreza.core.universallist.domain.usecase.BuildUniversalListUseCase;
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.LazyClassKeyMap;
import com.fentalix.inapppurchase.ui.FentenoFrameViewModel;
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel;
import com.belderex.competitionfeature.view_models.RoundsViewModel;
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
import com.belderex.matchdetails.view_models.MatchDetailsViewModel;
import com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel;
import com.belderex.nav.ChromeTabViewModel;
import com.belderex.nav.bottombannerad.BottomBannerAdViewModel;
import com.belderex.newsfeature.ui.NewsArticleWebViewViewModel;
import com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel;
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel;
import com.belderex.newsfeature.ui.view_models.NewsViewModel;
import com.belderex.notifications.InAppNotificationViewModel;
import com.belderex.notifications.history.DebugNotificationHistoryViewModel;
import com.belderex.notifications.history.search.SearchNotificationHistory;
import com.belderex.onboarding.OnboardingViewModel;
import com.belderex.ui.AnalyticsDebugViewModel;
import com.belderex.ui.FrameRateCounterViewModel;
import com.belderex.ui.ScrollToTopViewModel;
import com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel;
import com.belderex.ui.appbar.CyreZaAppBarViewModel;
import com.belderex.ui.main.NewsWidgetConfigurationViewModel;
import com.belderex.ui.navigation.BottomSheetNavigatorViewModel;
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel;
import com.cyreza.core.match.domain.usecase.FlattenMatchesUseCase;
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel;
import com.cyreza.favoriteteam.ui.TeamViewModel;
import com.belderex.ui.list_items.news.AISummaryDialogActivity;
import com.belderex.ui.list_items.news.AISummaryDialogActivity_MembersInjector;
import com.belderex.ui.list_items.news.GetAiSummaryUseCase;
import com.belderex.ui.main.NewsWidgetConfigurationActivity;
import com.belderex.ui.main.NewsWidgetConfigurationActivity_MembersInjector;
import com.cyreza.ads.domain.usecase.TriggerAdsOnDestroyUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnResumeUseCase;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.IdentifierNameString;
import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.fentalix.inapppurchase.ui.FentenoFrameViewModel_HiltModules;
import com.belderex.competitionfeature.view_models.CompetitionScreenViewModel_HiltModules;
import com.belderex.competitionfeature.view_models.RoundsViewModel_HiltModules;
import com.belderex.core.view_models.NotificationSettingsViewModel_HiltModules;
import com.belderex.debugmenu.AdsDebugViewModel_HiltModules;
import com.belderex.feature.home.ui.HomeScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.AdSettingsScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.ChooseLeagueScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel_HiltModules;
import com.belderex.homefeature.settings.DebugNotificationGroupingViewModel_HiltModules;
import com.belderex.homefeature.settings.LegalScreenViewModel_HiltModules;
import com.belderex.homefeature.settings.PrivacyPolicyViewModel_HiltModules;
import com.belderex.homefeature.settings.support.SupportDialogViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.CupMatchesViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.DebugSettingsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.LeaguesViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.NotificationSoundsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.PushGroupViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.SettingsViewModel_HiltModules;
import com.belderex.homefeature.viewmodels.ThemeSettingsViewModel_HiltModules;
import com.belderex.matchdetails.view_models.MatchDetailsViewModel_HiltModules;
import com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel_HiltModules;
import com.belderex.nav.ChromeTabViewModel_HiltModules;
import com.belderex.nav.bottombannerad.BottomBannerAdViewModel_HiltModules;
import com.belderex.newsfeature.ui.NewsArticleWebViewViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsVideoViewModel_HiltModules;
import com.belderex.newsfeature.ui.view_models.NewsViewModel_HiltModules;
import com.belderex.notifications.InAppNotificationViewModel_HiltModules;
import com.belderex.notifications.history.DebugNotificationHistoryViewModel_HiltModules;
import com.belderex.onboarding.OnboardingViewModel_HiltModules;
import com.belderex.ui.AnalyticsDebugViewModel_HiltModules;
import com.belderex.ui.FrameRateCounterViewModel_HiltModules;
import com.belderex.ui.ScrollToTopViewModel_HiltModules;
import com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel_HiltModules;
import com.belderex.ui.appbar.CyreZaAppBarViewModel_HiltModules;
import com.belderex.ui.main.NewsWidgetConfigurationViewModel_HiltModules;
import com.belderex.ui.navigation.BottomSheetNavigatorViewModel_HiltModules;
import com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel_HiltModules;
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel_HiltModules;
import com.cyreza.favoriteteam.ui.TeamViewModel_HiltModules;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Entry point for creating the singleton component. The outer class holds no state; builder() is
 * the only way to start, and every other type here is a private nested class reached from the
 * component that builder() produces.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {
  /**
   * Each call returns a fresh, empty Builder. Nothing is shared between builders, so a caller that
   * wants one graph for the whole process must call build() only once.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() call creates a separate SingletonCImpl with its own provider fields, so two
   * calls on one builder yield two independent object graphs.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called. build() refuses to continue while it
     * is null, because every Context and Application in the graph is read from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private so that builder() is the only way to obtain a Builder and the module requirement
     * cannot be bypassed.
     */
    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so an unset module is reported here rather
     * than later when a Context is first needed. Calling it twice keeps the second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule if the setter was never called.
     * Otherwise it hands the module to SingletonCImpl, whose constructor creates all provider
     * wrappers but builds none of the bound objects yet.
     */
    public CyreZaApplication_HiltComponents.SingletonC build() {
      // The check is placed before construction so that a half-configured component never exists,
      // even briefly.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Holds the application-wide graph. Scoped bindings live in Provider fields filled by six
   * initialize methods in the constructor; unscoped ones are private methods that construct a new
   * object on each call. The nested SwitchingProvider and the child components read these fields
   * and methods, which is why many private members also have static accessors taking the component
   * as a parameter.
   */
  private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {
    // One provider field per binding; the SwitchingProvider id it is built with is its case below.
    private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

    /**
     * Typed as the AnalyticsReporter interface, while case 1 builds FirebaseAnalyticsReporter;
     * CyreZaAnalytics is the only binding here that reads it.
     */
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    /**
     * One consent manager for the whole app. Analytics, ads, navigation, several view models and
     * the activity all receive this same instance through the provider.
     */
    private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

    /**
     * RemoteConfigHelper is read by almost every ad, screen-state and view model binding, so its
     * first get() usually happens early and pulls in RemoteConfigService and
     * EnvironmentProfilesRepository.
     */
    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

    /**
     * Typed as the RemoteConfigService interface; case 4 builds RemoteConfigServiceImpl, and
     * callers never see the implementation type.
     */
    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    /**
     * One CoroutineScope for the whole app, created once by case 5 and handed to most bindings
     * that launch work, so every holder shares the same scope and anything that cancels it affects
     * all of them.
     */
    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

    /**
     * Room database built once by case 7. The three DAO bindings (cases 13, 14 and 114) are each
     * read from this one database object.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * The single backend client. Every remote source, widget repository and news repository reads
     * it, so its configuration, built in case 8, applies to all of them.
     */
    private Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider;

    private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

    private Provider<UIManager> uIManagerProvider;

    /**
     * Declared as NotificationService but case 11 builds NotificationServiceImpl; the service
     * component, activity and many view models read it through this field.
     */
    private Provider<NotificationService> notificationServiceProvider;

    private Provider<AccessibilityService> accessibilityServiceProvider;

    private Provider<NotificationCacheDao> notificationCacheDaoProvider;

    private Provider<NotificationHistoryDao> notificationHistoryDaoProvider;

    private Provider<AnalyticsHistory> analyticsHistoryProvider;

    private Provider<AnalyticsDebugger> analyticsDebuggerProvider;

    private Provider<DebugMenuRepository> debugMenuRepositoryProvider;

    /**
     * AppStateManager has no dependencies, yet it is scoped so that analytics, the global ads
     * repository and the banner repository observe the same instance.
     */
    private Provider<AppStateManager> appStateManagerProvider;

    private Provider<AdjustService> adjustServiceProvider;

    /**
     * Worker factory fields use SingleCheck rather than DoubleCheck: the factory is cached after
     * the first get(), but concurrent first calls are not locked and may each build one. The
     * anonymous factories in the switch have no fields of their own, so whichever instance is kept
     * behaves the same.
     */
    private Provider<ConfigWorker_AssistedFactory> configWorker_AssistedFactoryProvider;

    /**
     * ConfigRepository is read by ConfigWorker, GlobalAdsRepository, StartUpService and many view
     * models; case 21 builds it with its three data sources and CoreDataAdapter at the one
     * construction.
     */
    private Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Query parameter provider shared by every remote source; it is built from the Context only.
     */
    private Provider<DataAPIQueryParamsProvider> dataAPIQueryParamsProviderProvider;

    private Provider<DelayedMatchWidgetWorker_AssistedFactory> delayedMatchWidgetWorker_AssistedFactoryProvider;

    private Provider<DelayedNewsWidgetWorker_AssistedFactory> delayedNewsWidgetWorker_AssistedFactoryProvider;

    private Provider<DeleteMatchWidgetDataWorker_AssistedFactory> deleteMatchWidgetDataWorker_AssistedFactoryProvider;

    private Provider<LocalMatchWidgetRepository> localMatchWidgetRepositoryProvider;

    private Provider<DeleteNewsCategoryWidgetDataWorker_AssistedFactory> deleteNewsCategoryWidgetDataWorker_AssistedFactoryProvider;

    private Provider<LocalNewsWidgetRepository> localNewsWidgetRepositoryProvider;

    private Provider<MatchWidgetWorker_AssistedFactory> matchWidgetWorker_AssistedFactoryProvider;

    private Provider<RemoteMatchWidgetRepository> remoteMatchWidgetRepositoryProvider;

    private Provider<NewsWidgetWorker_AssistedFactory> newsWidgetWorker_AssistedFactoryProvider;

    private Provider<RemoteNewsWidgetRepository> remoteNewsWidgetRepositoryProvider;

    /**
     * PremiumManager is one of the most widely read bindings here; its first get() resolves
     * FentenoManager, GPBilling, NotificationService and UIManager through case 33.
     */
    private Provider<PremiumManager> premiumManagerProvider;

    private Provider<FentenoManager> fentenoManagerProvider;

    private Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

    private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

    private Provider<GPBilling> gPBillingProvider;

    private Provider<UserSettingsWorker_AssistedFactory> userSettingsWorker_AssistedFactoryProvider;

    private Provider<ThemeRepository> themeRepositoryProvider;

    private Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

    private Provider<PermissionManager> permissionManagerProvider;

    private Provider<VideoOverlayChannel> videoOverlayChannelProvider;

    private Provider<BlockAdsUseCase> blockAdsUseCaseProvider;

    /**
     * AdsManager is the hub of the ad bindings: use cases 43, 52, 68, 92 and 93, the three ad
     * repositories and the trigger use cases all read this one instance.
     */
    private Provider<AdsManager> adsManagerProvider;

    /**
     * Typed as the ConsentRepository interface; case 45 builds ConsentRepositoryImp over the
     * shared SourcePointConsentManager.
     */
    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

    private Provider<StartUpService> startUpServiceProvider;

    private Provider<RatePopUpService> ratePopUpServiceProvider;

    private Provider<ChromeSessionProvider> chromeSessionProviderProvider;

    private Provider<NativePIPHandler> nativePIPHandlerProvider;

    private Provider<NotificationNavigator> notificationNavigatorProvider;

    private Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

    private Provider<InitializeAdsUseCase> initializeAdsUseCaseProvider;

    private Provider<AATKitAdService> aATKitAdServiceProvider;

    private Provider<MelsaLixAdService> melsaLixAdServiceProvider;

    private Provider<FakeAdService> fakeAdServiceProvider;

    private Provider<LoadBannerCacheAdUseCase> loadBannerCacheAdUseCaseProvider;

    private Provider<AATKitBannerAdService> aATKitBannerAdServiceProvider;

    private Provider<LoadContentAdsCacheAdUseCase> loadContentAdsCacheAdUseCaseProvider;

    private Provider<AATKitContentAdService> aATKitContentAdServiceProvider;

    private Provider<InitializeInterstitialAdUseCase> initializeInterstitialAdUseCaseProvider;

    private Provider<AATKitInterstitialAdService> aATKitInterstitialAdServiceProvider;

    private Provider<ShowInterstitialAdUseCase> showInterstitialAdUseCaseProvider;

    private Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

    private Provider<MelsaLixInterstitialAdService> melsaLixInterstitialAdServiceProvider;

    private Provider<FakeInterstitialAdService> fakeInterstitialAdServiceProvider;

    private Provider<ShouldShowInterstitialsUseCase> shouldShowInterstitialsUseCaseProvider;

    private Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

    private Provider<BannerAdRepository> bannerAdRepositoryProvider;

    private Provider<MelsaLixBannerAdService> melsaLixBannerAdServiceProvider;

    private Provider<FakeGenericAdService> fakeGenericAdServiceProvider;

    private Provider<ContentAdRepository> contentAdRepositoryProvider;

    private Provider<MelsaLixContentAdService> melsaLixContentAdServiceProvider;

    private Provider<TriggerAdsOnPauseUseCase> triggerAdsOnPauseUseCaseProvider;

    private Provider<FetchNewsArticleSummary> fetchNewsArticleSummaryProvider;

    private Provider<SetOddsVisibilityUseCase> setOddsVisibilityUseCaseProvider;

    private Provider<ShowBannerAdUseCase> showBannerAdUseCaseProvider;

    private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

    private Provider<FavoriteTeamRepository> favoriteTeamRepositoryProvider;

    private Provider<SetFavoriteTeamUseCase> setFavoriteTeamUseCaseProvider;

    private Provider<RemoveFavoriteTeamUseCase> removeFavoriteTeamUseCaseProvider;

    private Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider;

    private Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Typed as the VerticalVideoRepository interface; case 85 builds VerticalVideoRepositoryImpl
     * from plain preferences.
     */
    private Provider<VerticalVideoRepository> verticalVideoRepositoryProvider;

    private Provider<UpdateCompetitionNewsScreenStateUseCase> updateCompetitionNewsScreenStateUseCaseProvider;

    private Provider<FetchCompetitionNewsUseCase> fetchCompetitionNewsUseCaseProvider;

    private Provider<CompetitionNewsRepositoryProvider> competitionNewsRepositoryProviderProvider;

    /**
     * The interface-typed remote source fields let the repository providers depend on an interface
     * while cases 89, 99, 103, 120, 123, 126 and 132 build the concrete classes.
     */
    private Provider<ICompetitionNewsRemoteSource> iCompetitionNewsRemoteSourceProvider;

    private Provider<FetchCompetitionHighlightsUseCase> fetchCompetitionHighlightsUseCaseProvider;

    private Provider<ShouldShowContentAds> shouldShowContentAdsProvider;

    private Provider<ShouldShowOddsUseCase> shouldShowOddsUseCaseProvider;

    private Provider<AreAdsAllowedWithoutPremiumUseCase> areAdsAllowedWithoutPremiumUseCaseProvider;

    private Provider<CacheContentAdsUseCase> cacheContentAdsUseCaseProvider;

    private Provider<ShowContentAdUseCase> showContentAdUseCaseProvider;

    private Provider<UpdateScorersScreenUiStateUseCase> updateScorersScreenUiStateUseCaseProvider;

    private Provider<FetchCompetitionScorersUseCase> fetchCompetitionScorersUseCaseProvider;

    private Provider<ScorersRepositoryProvider> scorersRepositoryProviderProvider;

    private Provider<IScorersRemoteSource> iScorersRemoteSourceProvider;

    private Provider<UpdateTableScreenUiStateUseCase> updateTableScreenUiStateUseCaseProvider;

    private Provider<FetchTableDataUseCase> fetchTableDataUseCaseProvider;

    private Provider<TableInfoRepositoryProvider> tableInfoRepositoryProviderProvider;

    private Provider<ITableInfoRemoteSource> iTableInfoRemoteSourceProvider;

    private Provider<FetchCupGroupTableDataUseCase> fetchCupGroupTableDataUseCaseProvider;

    private Provider<CalculateTableViewModeUseCase> calculateTableViewModeUseCaseProvider;

    private Provider<CupMatchesRepository> cupMatchesRepositoryProvider;

    private Provider<UniversalListItemGenerator> universalListItemGeneratorProvider;

    private Provider<NotificationHistoryRepository> notificationHistoryRepositoryProvider;

    private Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider;

    private Provider<ReloadMelsaLixConfigUseCase> reloadMelsaLixConfigUseCaseProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<HomeNetworkSource> homeNetworkSourceProvider;

    private Provider<HomeLocalSource> homeLocalSourceProvider;

    /**
     * HomeDao is taken from the same AppDatabase as the notification DAOs, through case 114.
     */
    private Provider<HomeDao> homeDaoProvider;

    private Provider<UniversalListUpdateManager> universalListUpdateManagerProvider;

    private Provider<InAppNotificationHandler> inAppNotificationHandlerProvider;

    private Provider<PushNotificationCacheRepository> pushNotificationCacheRepositoryProvider;

    private Provider<UpdateLineupScreenUiStateUseCase> updateLineupScreenUiStateUseCaseProvider;

    private Provider<LineupRepositoryProvider> lineupRepositoryProviderProvider;

    private Provider<ILineupRemoteSource> iLineupRemoteSourceProvider;

    private Provider<UpdateStatisticsScreenUiStateUseCase> updateStatisticsScreenUiStateUseCaseProvider;

    private Provider<MatchStatsRepositoryProvider> matchStatsRepositoryProviderProvider;

    private Provider<IMatchStatsRemoteSource> iMatchStatsRemoteSourceProvider;

    private Provider<UpdateMatchTickerScreenUiStateUseCase> updateMatchTickerScreenUiStateUseCaseProvider;

    private Provider<MatchTickerRepositoryProvider> matchTickerRepositoryProviderProvider;

    private Provider<IMatchTickerRemoteSource> iMatchTickerRemoteSourceProvider;

    private Provider<FetchNewsCategoryUseCase> fetchNewsCategoryUseCaseProvider;

    private Provider<FetchNewsOverviewUseCase> fetchNewsOverviewUseCaseProvider;

    private Provider<UniversalPopupManager> universalPopupManagerProvider;

    private Provider<FetchCurrentRoundDataUseCase> fetchCurrentRoundDataUseCaseProvider;

    private Provider<RoundsInfoRepositoryProvider> roundsInfoRepositoryProviderProvider;

    private Provider<IRoundsInfoRemoteSource> iRoundsInfoRemoteSourceProvider;

    private Provider<FetchSelectedRoundDataUseCase> fetchSelectedRoundDataUseCaseProvider;

    private Provider<FetchTeamMatchesUseCase> fetchTeamMatchesUseCaseProvider;

    private Provider<TeamRepositoryProvider> teamRepositoryProviderProvider;

    /**
     * Unlike the other remote source fields this one is typed with the concrete TeamRemoteSource,
     * and case 135 passes it where an ITeamRemoteSource is expected.
     */
    private Provider<TeamRemoteSource> teamRemoteSourceProvider;

    private Provider<ShowChooseFavoriteTeamModalIfNeededUseCase> showChooseFavoriteTeamModalIfNeededUseCaseProvider;

    private Provider<GetMelsaLixConfigLastFetchTimeUseCase> getMelsaLixConfigLastFetchTimeUseCaseProvider;

    private Provider<OverwriteMelsalixConfigUseCase> overwriteMelsalixConfigUseCaseProvider;

    private Provider<ShowBannerBelowNavigationUseCase> showBannerBelowNavigationUseCaseProvider;

    /**
     * This FirebaseMessagingService is an ordinary scoped object built by case 141 from
     * preferences and NotificationService, read by NotificationHandler in the service component.
     */
    private Provider<FirebaseMessagingService> firebaseMessagingServiceProvider;

    private Provider<GroupNotificationsHandler> groupNotificationsHandlerProvider;

        /**
         * Set by a field initializer, which Java runs before the constructor body, so the
         * initialize methods already see a non-null reference when they pass it to every
         * SwitchingProvider.
         */
        private final SingletonCImpl self = this;

    /**
     * Kept for the component's whole lifetime. Every Context and Application in the graph is read
     * from it on demand through the ApplicationContextModule factory methods, never cached in
     * another field.
     */
    private final ApplicationContextModule applicationContextModule;

    // Static accessors used by the nested component classes.
    static Provider getAdjustServiceProvider(SingletonCImpl impl) {
      // Returns the scoped provider itself, not an instance; the AdjustService is built only when
      // a caller invokes get(), and every caller then receives the same object.
      return impl.adjustServiceProvider;
    }



    /**
     * Builds a new interceptor on each call, holding the Context and the Application from the same
     * module. Inside the singleton graph, case 8 obtains one through the instance method when
     * CyreZaRemoteService is first built.
     */
    static CyreZaAnalyticsDataErrorInterceptor getCyreZaAnalyticsDataErrorInterceptor(SingletonCImpl impl) {
      return impl.cyreZaAnalyticsDataErrorInterceptor();
    }

    /**
     * Unscoped: each call creates a new PushGroupRepository over a fresh FilesProvider, while the
     * remote service and query parameter provider are the shared scoped ones.
     * UserPushSettingsRepository gets one at its single construction, and PushGroupViewModel and
     * ThemeSettingsViewModel each get their own through accessPushGroupRepository.
     */
    private PushGroupRepository pushGroupRepository() {
      return new PushGroupRepository(filesProvider(), (CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) dataAPIQueryParamsProviderProvider.get());
    }




    /**
     * Lets SwitchingProvider cases and view model factories reach the private mapper factory. Each
     * call yields a new mapper, with its own GetInMatchContentAdUseCase and
     * FilterContentAdsUseCase inside.
     */
    static UniversalListDomainModelMapper getUniversalListDomainModelMapper(SingletonCImpl impl) {
      return impl.universalListDomainModelMapper();
    }

    /**
     * New use case per call; CheckPushCategoryActiveInCountryUseCase has no arguments and is
     * constructed inline each time. Within this component, case 40 calls it once when
     * UserPushSettingsRepository is built.
     */
    private RefreshDefaultPushTypeSettingsUseCase refreshDefaultPushTypeSettingsUseCase() {
      return new RefreshDefaultPushTypeSettingsUseCase((CyreZaRemoteService) cyreZaRemoteServiceProvider.get(),
          (DataAPIQueryParamsProvider) dataAPIQueryParamsProviderProvider.get(), sharedPreferences(), new CheckPushCategoryActiveInCountryUseCase());
    }




    /**
     * Asks the app update module for a manager on every call, passing the application Context.
     * SettingsViewModel reaches it through getAppUpdateManager, so each settings view model
     * receives what the module returns at that moment.
     */
    private AppUpdateManager appUpdateManager() {
      return AppUpdateManagerModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New RepositoryFactory per call, combining a fresh FileManager with the shared analytics.
     * NewsRepository, MatchDetailsRepository and each repository provider receive their own
     * factory at construction, so they do not share a factory object.
     */
    private RepositoryFactory repositoryFactory() {
      return new RepositoryFactory(fileManager(), (CyreZaAnalytics) cyreZaAnalyticsProvider.get());
    }




    /**
     * Each call asks the block store module for a client from the application Context.
     * ExternalDeviceIdManager (case 9) takes one, and because that binding is scoped this happens
     * once per component through that path.
     */
    private BlockstoreClient blockstoreClient() {
      return BlockStoreClientProvider_ProvideBlockStoreClientFactory.provideBlockStoreClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ReviewManager reviewManager() {
      return RatePopUpService_ReviewManagerModule_ProvideReviewManagerFactory.provideReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }




    /**
     * New ClearAppCacheUseCase per call, holding the application context, the shared scope and the
     * shared database. StartUpService (case 47) takes one at its only construction, and the static
     * accessor hands out further independent instances.
     */
    private ClearAppCacheUseCase clearAppCacheUseCase() {
      return new ClearAppCacheUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          (CoroutineScope) coroutineScopeProvider.get(), (AppDatabase) appDatabaseProvider.get());
    }

    /**
     * Every binding that needs plain SharedPreferences calls this method, so the preferences
     * object is requested from the module each time rather than held in a field. Which preferences
     * file it opens is decided inside the module method.
     */
    private SharedPreferences sharedPreferences() {
      return SharedPreferencesModule_ProvideSharedPreferenceFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }



    /**
     * The clipboard manager is obtained from its module per call; the debug notification history
     * and debug settings view models each receive one through getClipboardManager at construction.
     */
    private ClipboardManager clipboardManager() {
      return ClipboardManagerModule_ProvideSharedPreferenceFactory.provideClipboardManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes both the Context and the Application from the same module; only case 8 uses it inside
     * the graph, when CyreZaRemoteService is first built.
     */
    private CyreZaAnalyticsDataErrorInterceptor cyreZaAnalyticsDataErrorInterceptor() {
      return new CyreZaAnalyticsDataErrorInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }




    /**
     * The three config data sources (cache, initial, remote) are unscoped. ConfigRepository takes
     * one of each when it is first built, and the static accessors hand out separate additional
     * instances.
     */
    private ConfigCacheDataSource configCacheDataSource() {
      return new ConfigCacheDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Builds a new mapper on each call, and with it a new GetInMatchContentAdUseCase and
     * FilterContentAdsUseCase; the content ad, ads allowed, remote config and config repository
     * dependencies inside are the shared scoped ones. Screen state use cases and several view
     * models each hold their own mapper.
     */
    private UniversalListDomainModelMapper universalListDomainModelMapper() {
      return new UniversalListDomainModelMapper((RemoteConfigHelper) remoteConfigHelperProvider.get(), createGetInMatchContentAdUseCase(), filterContentAdsUseCase(),
          (CacheContentAdsUseCase) cacheContentAdsUseCaseProvider.get(), (AreAdsAllowedUseCase) areAdsAllowedUseCaseProvider.get(),
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (ConfigRepository) configRepositoryProvider.get());
    }




    /**
     * Reads only the Application, so it can be constructed without any other binding existing
     * first.
     */
    private ConfigInitialDataSource configInitialDataSource() {
      return new ConfigInitialDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }




    /**
     * Shares the scoped CyreZaRemoteService and DataAPIQueryParamsProvider with every other remote
     * source in this graph; only the data source object itself is new per call.
     */
    private ConfigRemoteDataSource configRemoteDataSource() {
      return new ConfigRemoteDataSource((CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) dataAPIQueryParamsProviderProvider.get());
    }




    /**
     * Unscoped: AdsManager and CyreZaActivityViewModel each get their own ConsentUseCase, though
     * all of them wrap the same ConsentRepository, analytics and AdjustService instances.
     */
    private ConsentUseCase consentUseCase() {
      return new ConsentUseCase((ConsentRepository) consentRepositoryProvider.get(), (CyreZaAnalytics) cyreZaAnalyticsProvider.get(), (AdjustService) adjustServiceProvider.get());
    }




    /**
     * New adapter per call; ConfigRepository is the caller inside the singleton graph. Building it
     * resolves RemoteConfigService and EnvironmentProfilesRepository if they do not exist yet.
     */
    private CoreDataAdapter coreDataAdapter() {
      return new CoreDataAdapter(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
          (RemoteConfigService) remoteConfigServiceProvider.get(), sharedPreferences(), (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get());
    }




    /**
     * A separate preferences source from sharedPreferences(), read through a different module
     * method. SourcePointConsentManager (case 2) is the binding that takes both.
     */
    private SharedPreferences defaultSharedPreferences() {
      return SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }




    /**
     * Both favourite competition fetch use cases get their own ImageLoaderService, and
     * createGetFavouriteCompetitionsUseCase builds one of each, so one call to it creates two
     * image loader services.
     */
    private FetchFavouriteCompetitionsFromCoreDataUseCase fetchFavouriteCompetitionsFromCoreDataUseCase() {
      return new FetchFavouriteCompetitionsFromCoreDataUseCase(createImageLoaderService());
    }




    private FetchFavouriteCompetitionsFromSharedPrefsUseCase fetchFavouriteCompetitionsFromSharedPrefsUseCase() {
      return new FetchFavouriteCompetitionsFromSharedPrefsUseCase(createImageLoaderService());
    }




    /**
     * Reads the scoped RemoteMatchWidgetRepository; each call still creates a new use case around
     * it, so GetWidgetMatchInfoUseCase gets a fresh one every time it is built.
     */
    private FetchMatchIconsUseCase fetchMatchIconsUseCase() {
      return new FetchMatchIconsUseCase((RemoteMatchWidgetRepository) remoteMatchWidgetRepositoryProvider.get());
    }




    /**
     * Wraps the scoped LineupRepositoryProvider; UpdateLineupScreenUiStateUseCase (case 118) gets
     * one through getFetchMatchLineupUseCase. The stats and ticker methods below follow the same
     * pattern for cases 121 and 124.
     */
    private FetchMatchLineupUseCase fetchMatchLineupUseCase() {
      return new FetchMatchLineupUseCase((LineupRepositoryProvider) lineupRepositoryProviderProvider.get());
    }




    private FetchMatchStatsUseCase fetchMatchStatsUseCase() {
      return new FetchMatchStatsUseCase((MatchStatsRepositoryProvider) matchStatsRepositoryProviderProvider.get());
    }




    private FetchMatchTickerUseCase fetchMatchTickerUseCase() {
      return new FetchMatchTickerUseCase((MatchTickerRepositoryProvider) matchTickerRepositoryProviderProvider.get());
    }




    /**
     * Combines the scoped news widget repository with PremiumManager. The first call can therefore
     * build the premium chain (FentenoManager, GlobalAdsRepository, analytics). NewsWidgetWorker
     * takes a new one for each worker.
     */
    private FetchNewsArticlesForCategoryUseCase fetchNewsArticlesForCategoryUseCase() {
      return new FetchNewsArticlesForCategoryUseCase((RemoteNewsWidgetRepository) remoteNewsWidgetRepositoryProvider.get(),
          (PremiumManager) premiumManagerProvider.get());
    }


    // Static accessors to the component's providers and factory methods.
    static Provider getBindingProvider90(SingletonCImpl impl) {
      // The 90 in the accessor name is the SwitchingProvider id of
      // FetchCompetitionHighlightsUseCase, the binding whose provider it returns.
      return impl.fetchCompetitionHighlightsUseCaseProvider;
    }

    static AppUpdateManager getAppUpdateManager(SingletonCImpl impl) {
      return impl.appUpdateManager();
    }

    /**
     * Only repositoryFactory() calls it here, so every RepositoryFactory gets a fresh FileManager
     * from the module rather than a shared one.
     */
    private FileManager fileManager() {
      return FilesProviderModule_ProvidesFileMangerFactory.providesFileManger(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }



    static BlockstoreClient getBlockstoreClient(SingletonCImpl impl) {
      return impl.blockstoreClient();
    }

    /**
     * Fresh FilesProvider per call; PushGroupRepository, CupMatchesRepository and
     * NotificationSettingsRepository each take one.
     */
    private FilesProvider filesProvider() {
      return FilesProviderModule_ProvideFilesProviderFactory.provideFilesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }



    static ClearAppCacheUseCase getClearAppCacheUseCase(SingletonCImpl impl) {
      return impl.clearAppCacheUseCase();
    }

    /**
     * Combines three scoped ad rule use cases (content ads, odds, ads without premium) with the
     * Context. All three depend on AdsManager, directly or through GetAdsStateUseCase, so the
     * first call resolves it.
     */
    private FilterContentAdsUseCase filterContentAdsUseCase() {
      return new FilterContentAdsUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          (ShouldShowContentAds) shouldShowContentAdsProvider.get(), (ShouldShowOddsUseCase) shouldShowOddsUseCaseProvider.get(),
          (AreAdsAllowedWithoutPremiumUseCase) areAdsAllowedWithoutPremiumUseCaseProvider.get());
    }



    static ClipboardManager getClipboardManager(SingletonCImpl impl) {
      return impl.clipboardManager();
    }

    /**
     * New per call over the scoped LocalMatchWidgetRepository; GetWidgetMatchInfoUseCase builds
     * one each time it is created.
     */
    private FilterFinishedMatchesUseCase filterFinishedMatchesUseCase() {
      return new FilterFinishedMatchesUseCase((LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get());
    }



    static ConfigCacheDataSource getConfigCacheDataSource(SingletonCImpl impl) {
      return impl.configCacheDataSource();
    }

    /**
     * The singleton-level FilterNewsUseCase, reached by the news fetch use cases (cases 127 and
     * 128) through getFilterNewsUseCase. ViewModelCImpl.filterNews() builds an equivalent one over
     * the same scoped repository.
     */
    private FilterNewsUseCase filterNewsUseCase() {
      return new FilterNewsUseCase(createGetRemovedBreakingNewsUseCase());
    }



    static ConfigInitialDataSource getConfigInitialDataSource(SingletonCImpl impl) {
      return impl.configInitialDataSource();
    }

    /**
     * Cases 0 and 1 both call this, so CyreZaAnalytics and FirebaseAnalyticsReporter each take
     * whatever the module returns on their own call.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return FirebaseAnalyticsProvider_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }



    static ConfigRemoteDataSource getConfigRemoteDataSource(SingletonCImpl impl) {
      return impl.configRemoteDataSource();
    }
    /**
     * Uses ConfigRepository, plain preferences and the environment profiles together with both
     * fetch strategies; UserHomeSettingsRepository (case 78) takes one at construction.
     */
    private GetFavouriteCompetitionsUseCase createGetFavouriteCompetitionsUseCase() {
      return new GetFavouriteCompetitionsUseCase((ConfigRepository) configRepositoryProvider.get(), sharedPreferences(),
          (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get(), fetchFavouriteCompetitionsFromCoreDataUseCase(), fetchFavouriteCompetitionsFromSharedPrefsUseCase());
    }


    static ConsentUseCase getConsentUseCase(SingletonCImpl impl) {
      return impl.consentUseCase();
    }

    /**
     * New content ad use case per call. The FilterContentAdsUseCase inside is new too, while
     * CacheContentAdsUseCase and ShowContentAdUseCase are the scoped instances.
     * universalListDomainModelMapper() creates one for each mapper.
     */
    private GetInMatchContentAdUseCase createGetInMatchContentAdUseCase() {
      return new GetInMatchContentAdUseCase(filterContentAdsUseCase(), (CacheContentAdsUseCase) cacheContentAdsUseCaseProvider.get(),
          (ShowContentAdUseCase) showContentAdUseCaseProvider.get());
    }

    static CoreDataAdapter getCoreDataAdapter(SingletonCImpl impl) {
      return impl.coreDataAdapter();
    }

    /**
     * GetInitialPushGroupSettingsUseCase is created inline with no arguments; this helper and
     * createGetSettingsForPushGroupUseCase each make their own.
     */
    private GetPushGroupSettingsAsJsonArrayUseCase createGetPushGroupSettingsAsJsonArrayUseCase() {
      return new GetPushGroupSettingsAsJsonArrayUseCase((EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get(), sharedPreferences(),
          new GetInitialPushGroupSettingsUseCase());
    }

    static SharedPreferences getDefaultSharedPreferences(SingletonCImpl impl) {
      return impl.defaultSharedPreferences();
    }

    /**
     * Reads the scoped NewsRepository through its INewsRepository type, so every breaking news
     * filter here works on the same repository instance.
     */
    private GetRemovedBreakingNewsUseCase createGetRemovedBreakingNewsUseCase() {
      return new GetRemovedBreakingNewsUseCase((INewsRepository) newsRepositoryProvider.get());
    }



    static FetchMatchLineupUseCase getFetchMatchLineupUseCase(SingletonCImpl impl) {
      return impl.fetchMatchLineupUseCase();
    }

    /**
     * Needs ConfigRepository and the shared scope; UserPushSettingsRepository and
     * EnablePushBitsForTeamInPushGroups on the view model side each get a new instance from here.
     */
    private GetSettingsForPushGroupUseCase createGetSettingsForPushGroupUseCase() {
      return new GetSettingsForPushGroupUseCase(sharedPreferences(), (ConfigRepository) configRepositoryProvider.get(), (CoroutineScope) coroutineScopeProvider.get(),
          new GetInitialPushGroupSettingsUseCase(), (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get());
    }



    static FetchMatchStatsUseCase getFetchMatchStatsUseCase(SingletonCImpl impl) {
      return impl.fetchMatchStatsUseCase();
    }

    /**
     * Depends on GlobalAdsRepository, whose first resolution pulls in ConfigRepository and
     * analytics. UniversalListItemGenerator (case 107) and UniversalListViewModel each receive a
     * new instance through the accessor.
     */
    private GetValidContentAdIfAvailableUseCase createGetValidContentAdIfAvailableUseCase() {
      return new GetValidContentAdIfAvailableUseCase((GlobalAdsRepository) globalAdsRepositoryProvider.get(),
          (ShouldShowContentAds) shouldShowContentAdsProvider.get());
    }


    static FetchMatchTickerUseCase getFetchMatchTickerUseCase(SingletonCImpl impl) {
      return impl.fetchMatchTickerUseCase();
    }

    /**
     * Each MatchWidgetWorker creates one of these, together with a fresh FetchMatchIconsUseCase
     * and FilterFinishedMatchesUseCase; the two match widget repositories inside are shared.
     */
    private GetWidgetMatchInfoUseCase createGetWidgetMatchInfoUseCase() {
      return new GetWidgetMatchInfoUseCase((RemoteMatchWidgetRepository) remoteMatchWidgetRepositoryProvider.get(),
          (LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get(), fetchMatchIconsUseCase(), filterFinishedMatchesUseCase());
    }


    static FetchNewsArticlesForCategoryUseCase getFetchNewsArticlesForCategoryUseCase(SingletonCImpl impl) {
      return impl.fetchNewsArticlesForCategoryUseCase();
    }

    /**
     * The third preferences source, read from its own module method. Within this document only
     * DebugSettingsViewModel (view model case 14) asks for it.
     */
    private SharedPreferences createGoogleSharedPreferences() {
      return SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory.provideGoogleSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }


    static FilesProvider getFilesProvider(SingletonCImpl impl) {
      return impl.filesProvider();
    }

    /**
     * Builds a new HiltWorkerFactory over a new worker map on each call; injectCyreZaApplication2
     * installs one on the application. The map holds providers of assisted factories, not workers,
     * so workers are created only when the factory is asked for one.
     */
    private HiltWorkerFactory createHiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerProvidersMap());
    }



    static FilterContentAdsUseCase getFilterContentAdsUseCase(SingletonCImpl impl) {
      return impl.filterContentAdsUseCase();
    }

    /**
     * New ImageLoaderService per call, holding the Application and a preferences object from
     * sharedPreferences().
     */
    private ImageLoaderService createImageLoaderService() {
      return new ImageLoaderService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), sharedPreferences());
    }


    static Provider getShouldShowContentAdsProvider(SingletonCImpl impl) {
      return impl.shouldShowContentAdsProvider;
    }

    static FilterNewsUseCase getFilterNewsUseCase(SingletonCImpl impl) {
      return impl.filterNewsUseCase();
    }

    // Each provider wraps a SwitchingProvider whose index selects the binding it builds.
    private void initialize1(ApplicationContextModule applicationContextModuleParam) {
      // Assignment order inside the initialize methods does not need to follow dependency order: a
      // SwitchingProvider looks up the fields it needs only when get() runs, and no get() happens
      // until the constructor has finished all six methods.
      analyticsReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
      // Id 4 builds RemoteConfigServiceImpl; RemoteConfigHelper, CyreZaRemoteService,
      // StartUpService and many view models read it through this interface-typed field.
      remoteConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
      appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
      environmentProfilesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
      // RemoteConfigHelper (3) is assigned after its two dependencies (4 and 6) only by
      // convention; wrapping it earlier would behave identically.
      remoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      cyreZaRemoteServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
      externalDeviceIdManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
      uIManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
      accessibilityServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
      notificationCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
      notificationHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
      notificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
      // SourcePointConsentManager (id 2) is assigned after NotificationService (11) and UIManager
      // (10), two of the ten values its case reads.
      sourcePointConsentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
      analyticsHistoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
      debugMenuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
      analyticsDebuggerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
      appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
      adjustServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
      // CyreZaAnalytics has id 0 but is assigned near the end of this method; ids follow first
      // discovery while assignments follow dependencies, and neither order matters at runtime.
      cyreZaAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      dataAPIQueryParamsProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
      configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
      // First SingleCheck wrapper. All eight worker assisted factories (ids 20, 23, 24, 25, 27,
      // 29, 31 and 38) use SingleCheck; every other singleton binding uses DoubleCheck.
      configWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 20));
      delayedMatchWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 23));
      delayedNewsWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 24));
    }


    static FirebaseAnalytics getFirebaseAnalytics(SingletonCImpl impl) {
      return impl.firebaseAnalytics();
    }

    private void initialize2(ApplicationContextModule applicationContextModuleParam) {
      // LocalMatchWidgetRepository (26) is scoped, so the MatchWidgetManger instances created per
      // worker and per view model all share one repository.
      localMatchWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
      deleteMatchWidgetDataWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 25));
      localNewsWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
      deleteNewsCategoryWidgetDataWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 27));
      remoteMatchWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
      matchWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 29));
      remoteNewsWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
      // NetworkConnectivityManager (35) is read by FentenoManager, GlobalAdsRepository and two
      // view models, all as one instance.
      networkConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
      globalAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
      fentenoManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
      gPBillingProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
      // PremiumManager (33) is assigned after FentenoManager and GPBilling, two of the bindings
      // its case reads; see case 33 for the chain it pulls in.
      premiumManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
      newsWidgetWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 31));
      userSettingsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(self, 38));
      themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
      userPushSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
      permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
      // ConsentRepository (45) and UserPreferencesRepository (46) precede AdsManager (44), which
      // takes a ConsentUseCase built over the former and reads the latter directly.
      consentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
      userPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
      adsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
      // Dependency chain 42 to 43 to 44: VideoOverlayChannel needs BlockAdsUseCase, which needs
      // AdsManager, so the first overlay get() builds the whole ad hub.
      blockAdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
      videoOverlayChannelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
      startUpServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
      ratePopUpServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
      // ChromeSessionProvider (49) has no constructor arguments; being scoped, every holder, from
      // the activity to several view models, shares the one session provider.
      chromeSessionProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
    }



    static GetFavouriteCompetitionsUseCase getFavouriteCompetitionsUseCase(SingletonCImpl impl) {
      return impl.createGetFavouriteCompetitionsUseCase();
    }

    private void initialize3(ApplicationContextModule applicationContextModuleParam) {
      // NativePIPHandler is shared between CyreZaActivity, FireBaseInstanceIDService and
      // NewsVideoViewModel through this one scoped provider.
      nativePIPHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
      areAdsAllowedUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
      // NotificationNavigator (51) reads AreAdsAllowedUseCase (52), VideoOverlayChannel and
      // ChromeSessionProvider, all scoped, so it receives the same instances as the activity and
      // view models.
      notificationNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
      // All three base ad services (54 AATKit, 55 MelsaLix, 56 fake) are scoped and created
      // together whenever InitializeAdsUseCase, TriggerAdsOnPauseUseCase or the ad configuration
      // use cases are first built.
      aATKitAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
      melsaLixAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
      fakeAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
      aATKitBannerAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
      loadBannerCacheAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
      aATKitContentAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
      loadContentAdsCacheAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
      aATKitInterstitialAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
      initializeInterstitialAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
      // InitializeAdsUseCase (53) reads the three base services plus the banner, content and
      // interstitial preload use cases, so its first get() creates all of them.
      initializeAdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
      melsaLixInterstitialAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
      fakeInterstitialAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
      // InterstitialAdRepository (64) holds the MelsaLix, AATKit and fake interstitial services at
      // once; the choice between them is made inside the repository, not in this component.
      interstitialAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
      getAdsStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
      shouldShowInterstitialsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
      // ShowInterstitialAdUseCase (63) comes last in its group; it reads 64 and 67, and 67 in turn
      // reads 68.
      showInterstitialAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
      melsaLixBannerAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
      fakeGenericAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
      // BannerAdRepository (69) also reads AppStateManager, the dependency-free binding with id
      // 18.
      bannerAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
      melsaLixContentAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
      contentAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
      // TriggerAdsOnPauseUseCase is the only lifecycle ad trigger kept in the singleton scope; the
      // resume and destroy triggers are built anew per activity injection in ActivityCImpl.
      triggerAdsOnPauseUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
    }


    static GetPushGroupSettingsAsJsonArrayUseCase getPushGroupSettingsAsJsonArrayUseCase(SingletonCImpl impl) {
      return impl.createGetPushGroupSettingsAsJsonArrayUseCase();
    }

    private void initialize4(ApplicationContextModule applicationContextModuleParam) {
      // FetchNewsArticleSummary is scoped here but reached from the activity component, where
      // GetAiSummaryUseCase wraps it for each AISummaryDialogActivity injection.
      fetchNewsArticleSummaryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
      setOddsVisibilityUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
      showBannerAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
      userHomeSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
      favoriteTeamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
      // The three favourite team use cases (80 to 82) all wrap the one scoped
      // FavoriteTeamRepository (79), so a team set through one is visible through the others'
      // repository.
      setFavoriteTeamUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
      removeFavoriteTeamUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
      getFavoriteTeamUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
      globalParamsUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
      // NewsRepository (84) is reached as INewsRepository by the breaking news use cases and both
      // news fetch use cases, and all of them share this one instance.
      newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
      // Both fields wrap the same SwitchingProvider for index 85. verticalVideoRepositoryProvider is the bare
      // provider, so each get() builds a new instance. cachedBindingProvider85 wraps it in
      // DoubleCheck and always returns one shared instance. Pick the field according to which
      // behaviour a caller needs.
      verticalVideoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 85));
      // Competition news chain: 89 remote source, 88 repository provider, 87 fetch use case, 86
      // screen state use case. Highlights (90) share 88 with 87.
      iCompetitionNewsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
      competitionNewsRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
      fetchCompetitionNewsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
      fetchCompetitionHighlightsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
      // Ids 91 to 95 are the content ad rules used by FilterContentAdsUseCase and the mapper; 94
      // (CacheContentAdsUseCase) reads 95, whose provider is assigned just before it.
      shouldShowContentAdsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
      shouldShowOddsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
      areAdsAllowedWithoutPremiumUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
      showContentAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
      cacheContentAdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
      updateCompetitionNewsScreenStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
      // Scorers chain: 99 remote source, 98 repository provider, 97 fetch use case, completed by
      // 96 at the top of initializeSlotProvidersA.
      iScorersRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
      scorersRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
      fetchCompetitionScorersUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
    }



    static GetSettingsForPushGroupUseCase getSettingsForPushGroupUseCase(SingletonCImpl impl) {
      return impl.createGetSettingsForPushGroupUseCase();
    }
        @SuppressWarnings("unchecked")
        private void initializeSlotProvidersA(ApplicationContextModule applicationContextModuleParam) {
            // Id 96 is the top of the scorers chain; besides 97 it reads a fresh mapper through
            // getUniversalListDomainModelMapper at its one construction.
            this.updateScorersScreenUiStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
            // Table chain: 103 remote source, 102 repository provider, 101 and 104 fetch use
            // cases, 100 screen state. 101 and 104 share the one 102 instance.
            this.iTableInfoRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
            this.tableInfoRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
            this.fetchTableDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
            this.fetchCupGroupTableDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
            this.updateTableScreenUiStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
            this.calculateTableViewModeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
            this.cupMatchesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
            // UniversalListItemGenerator (107) is scoped, so CupMatchesViewModel and
            // RoundsViewModel share one generator and its content ad lookup.
            this.universalListItemGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
            this.notificationHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
            // The two ad configuration use cases (109 and 110) read the same four scoped ad
            // objects; DebugSettingsViewModel holds both.
            this.clearAdConfigurationCacheUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
            this.reloadMelsaLixConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
            // Home data chain: network source 112 and local source 113 (over the HomeDao from 114)
            // feed HomeRepository (111).
            this.homeNetworkSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
            this.homeDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
            this.homeLocalSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
            this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
            this.universalListUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
            // InAppNotificationHandler (116) is shared by FireBaseInstanceIDService,
            // MatchDetailsViewModel and InAppNotificationViewModel.
            this.inAppNotificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
            // PushNotificationCacheRepository (117) takes no arguments;
            // StorePushNotificationUseCase in the service component and
            // CheckPushNotificationRaceConditionUseCase in the view model component both read this
            // one instance.
            this.pushNotificationCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
            // Match detail chains follow: lineup 120, 119, 118 and statistics 123, 122, 121; the
            // fetch use cases between each repository provider and screen state use case are
            // unscoped.
            this.iLineupRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
            this.lineupRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
            this.updateLineupScreenUiStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
            this.iMatchStatsRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
            this.matchStatsRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
            this.updateStatisticsScreenUiStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
        }



        static GetValidContentAdIfAvailableUseCase accessGetValidContentAdIfAvailableUseCase(SingletonCImpl impl) {
            return impl.createGetValidContentAdIfAvailableUseCase();
        }

        @SuppressWarnings("unchecked")
        private void initializeSlotProvidersB(ApplicationContextModule applicationContextModuleParam) {
            // Match ticker chain 126, 125, 124, the same shape as the lineup and statistics
            // chains.
            this.iMatchTickerRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
            this.matchTickerRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
            this.updateMatchTickerScreenUiStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
            // Both news fetch use cases (127 and 128) read the one NewsRepository and each builds
            // its own FilterNewsUseCase.
            this.fetchNewsCategoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
            this.fetchNewsOverviewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
            // UniversalPopupManager (129) reads StartUpService and PremiumManager, so its first
            // get() can build both of them.
            this.universalPopupManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
            // Rounds chain: 132 remote source, 131 repository provider, shared by 130 (current
            // round) and 133 (selected round).
            this.iRoundsInfoRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
            this.roundsInfoRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
            this.fetchCurrentRoundDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
            this.fetchSelectedRoundDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
            // Team chain: 136 remote source, 135 repository provider, 134 FetchTeamMatchesUseCase.
            this.teamRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
            this.teamRepositoryProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
            this.fetchTeamMatchesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
            this.showChooseFavoriteTeamModalIfNeededUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
            this.getMelsaLixConfigLastFetchTimeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
            this.overwriteMelsalixConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
            this.showBannerBelowNavigationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
            // FirebaseMessagingService (141) is built like any other scoped object;
            // NotificationHandler in the service component reads it.
            this.firebaseMessagingServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
            // GroupNotificationsHandler (142) is shared by NotificationHandler and every
            // CyreZaNotificationBuilder the service component creates.
            this.groupNotificationsHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
        }



        static GetWidgetMatchInfoUseCase accessGetWidgetMatchInfoUseCase(SingletonCImpl impl) {
            return impl.createGetWidgetMatchInfoUseCase();
        }

        /**
         * Analytics for the receiver is taken from aATKitAdServiceProvider, the same provider
         * behind getAnalytics and getCyreZaAnalytics.
         */
        private BottomToolbarBroadcastReceiver injectBottomToolbarBroadcastReceiver2(BottomToolbarBroadcastReceiver receiver) {
            BottomToolbarBroadcastReceiver_MembersInjector.injectAnalytics(receiver, (CyreZaAnalytics) cyreZaAnalyticsProvider.get());
            return receiver;
        }



        static SharedPreferences accessDefaultSharedPreferences(SingletonCImpl impl) {
            return impl.defaultSharedPreferences();
        }

        /**
         * The receiver gets the same ExternalDeviceIdManager provider that CyreZaApplication
         * receives.
         */
        private ExternalDeviceIdReceiver injectExternalDeviceIdReceiver2(ExternalDeviceIdReceiver receiver) {
            ExternalDeviceIdReceiver_MembersInjector.injectExternalDeviceIdManager(receiver, (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get());
            return receiver;
        }



        static LaunchUserSettingsWorkerUseCase accessLaunchUserSettingsWorkerUseCase(SingletonCImpl impl) {
            return impl.createLaunchUserSettingsWorkerUseCase();
        }

        /**
         * Receivers are created by the platform, so their dependencies arrive through member
         * injection instead of constructors; this one gets the scoped PremiumManager.
         */
        private GetSubscriptionsReceiver injectGetSubscriptionsReceiver2(GetSubscriptionsReceiver receiver) {
            GetSubscriptionsReceiver_MembersInjector.injectPremiumManager(receiver, (PremiumManager) premiumManagerProvider.get());
            return receiver;
        }



        static MatchWidgetManger accessMatchWidgetManger(SingletonCImpl impl) {
            return impl.createMatchWidgetManger();
        }

        private NativePIPBroadcastReceiver injectNativePIPBroadcastReceiver2(NativePIPBroadcastReceiver receiver) {
            // NativePIPBroadcastReceiver receives the same VideoOverlayChannel that
            // NotificationNavigator, FireBaseInstanceIDService and several view models hold.
            NativePIPBroadcastReceiver_MembersInjector.injectVideoOverlayChannel(receiver,
                    (VideoOverlayChannel) videoOverlayChannelProvider.get());
            return receiver;
        }



        static NewsWidgetManger accessNewsWidgetManger(SingletonCImpl impl) {
            return impl.createNewsWidgetManger();
        }

        /**
         * Sets three members in turn; the first get() on PremiumManager can build the premium
         * chain before the receiver is returned.
         */
        private PremiumSubscriptionReceiver injectPremiumSubscriptionReceiver2(PremiumSubscriptionReceiver receiver) {
            PremiumSubscriptionReceiver_MembersInjector.injectPremiumManager(receiver, (PremiumManager) premiumManagerProvider.get());
            PremiumSubscriptionReceiver_MembersInjector.injectRemoteConfigHelper(receiver, (RemoteConfigHelper) remoteConfigHelperProvider.get());
            PremiumSubscriptionReceiver_MembersInjector.injectCoroutineScope(receiver, (CoroutineScope) coroutineScopeProvider.get());
            return receiver;
        }



        static ObserveRemovedBreakingNewsUseCase accessObserveRemovedBreakingNewsUseCase(SingletonCImpl impl) {
            return impl.createObserveRemovedBreakingNewsUseCase();
        }

        /**
         * Sets the application's four members. Preferences come from the module, the device id
         * manager and accessibility service are the scoped instances, and the worker factory is
         * built fresh here from the eight assisted factory providers.
         */
        private CyreZaApplication injectCyreZaApplication2(CyreZaApplication application) {
            CyreZaApplication_MembersInjector.injectSharedPreferences(application, sharedPreferences());
            CyreZaApplication_MembersInjector.injectExternalDeviceIdManager(application, (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get());
            CyreZaApplication_MembersInjector.injectWorkerFactory(application, createHiltWorkerFactory());
            CyreZaApplication_MembersInjector.injectAccessibilityService(application, (AccessibilityService) accessibilityServiceProvider.get());
            return application;
        }




        static PushGroupRepository accessPushGroupRepository(SingletonCImpl impl) {
            return impl.pushGroupRepository();
        }

        /**
         * New per call, holding the Context and RemoteConfigHelper; StartUpService (case 47) takes
         * one at construction.
         */
        private LaunchUserSettingsWorkerUseCase createLaunchUserSettingsWorkerUseCase() {
            return new LaunchUserSettingsWorkerUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (RemoteConfigHelper) remoteConfigHelperProvider.get());
        }




        static RefreshDefaultPushTypeSettingsUseCase accessRefreshDefaultPushTypeSettingsUseCase(SingletonCImpl impl) {
            return impl.refreshDefaultPushTypeSettingsUseCase();
        }

        // Worker class names mapped to their assisted factory providers.
        private Map createWorkerProvidersMap() {
            // Keys must equal the workers' fully qualified class names, because HiltWorkerFactory
            // finds the provider by the class name it is asked to create; moving or renaming a
            // worker without updating its string leaves it out of this map. Exactly eight entries
            // match the expected size, and a repeated key would make build() throw
            // IllegalArgumentException.
            return ImmutableMap.builderWithExpectedSize(8).put("com.belderex.core.repositories.ConfigWorker", configWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.match.DelayedMatchWidgetWorker", delayedMatchWidgetWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.news.DelayedNewsWidgetWorker", delayedNewsWidgetWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.match.DeleteMatchWidgetDataWorker", deleteMatchWidgetDataWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker", deleteNewsCategoryWidgetDataWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.match.MatchWidgetWorker", matchWidgetWorker_AssistedFactoryProvider)
                    .put("com.belderex.data.news.NewsWidgetWorker", newsWidgetWorker_AssistedFactoryProvider)
                    .put("com.belderex.core.workers.UserSettingsWorker", userSettingsWorker_AssistedFactoryProvider).build();
        }




        static RepositoryFactory accessRepositoryFactory(SingletonCImpl impl) {
            return impl.repositoryFactory();
        }

        /**
         * New manager per call around the one scoped LocalMatchWidgetRepository; widget workers,
         * MatchDetailsViewModel, MatchWidgetConfirmationViewModel and DebugSettingsViewModel each
         * take their own.
         */
        private MatchWidgetManger createMatchWidgetManger() {
            return new MatchWidgetManger((LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get());
        }




        static ReviewManager accessReviewManager(SingletonCImpl impl) {
            return impl.reviewManager();
        }

        /**
         * Not scoped: each call creates a new manager. Its analytics dependency is the same
         * aATKitAdServiceProvider binding used elsewhere.
         */
        private NewsWidgetManger createNewsWidgetManger() {
            return new NewsWidgetManger((LocalNewsWidgetRepository) localNewsWidgetRepositoryProvider.get(), (CyreZaAnalytics) cyreZaAnalyticsProvider.get());
        }




        static SharedPreferences accessSharedPreferences(SingletonCImpl impl) {
            return impl.sharedPreferences();
        }

        /**
         * Wraps the scoped NewsRepository; UniversalListUpdateManager (case 115) takes one at its
         * single construction.
         */
        private ObserveRemovedBreakingNewsUseCase createObserveRemovedBreakingNewsUseCase() {
            return new ObserveRemovedBreakingNewsUseCase((INewsRepository) newsRepositoryProvider.get());
        }

        /**
         * Shares its provider with getCyreZaAnalytics, so both accessors return the same
         * binding.
         */
        @Override
        public CyreZaAnalytics getAnalytics() {
            return (CyreZaAnalytics) cyreZaAnalyticsProvider.get();
        }

        /**
         * Entry point accessors like this one return the scoped instance, building it on the first
         * call from anywhere in the graph.
         */
        @Override
        public AdjustService getAdjustService() {
            return (AdjustService) adjustServiceProvider.get();
        }

        @Override
        public ConfigRepository configRepository() {
            return (ConfigRepository) configRepositoryProvider.get();
        }

        /**
         * Builds a new SettingsUtils on each call with fifteen arguments;
         * ViewModelCImpl.createSettingsUtils passes the same fifteen in the same order, so a
         * change to the SettingsUtils constructor has to be made in both places.
         */
        @Override
        public SettingsUtils settingsUtils() {
            // singletonCImpl here is the field declared at the end of this class, which refers to
            // this same component object.
            return new SettingsUtils(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.sharedPreferences(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), (CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), (ExternalDeviceIdManager) singletonCImpl.externalDeviceIdManagerProvider.get(), (AccessibilityService) singletonCImpl.accessibilityServiceProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (NotificationCacheDao) singletonCImpl.notificationCacheDaoProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get());
        }

        /**
         * Same provider as getAnalytics; changing the binding behind aATKitAdServiceProvider
         * changes both.
         */
        @Override
        public CyreZaAnalytics getCyreZaAnalytics() {
            return (CyreZaAnalytics) cyreZaAnalyticsProvider.get();
        }

        @Override
        public void injectGetSubscriptionsReceiver(GetSubscriptionsReceiver getSubscriptionsReceiver) {
            injectGetSubscriptionsReceiver2(getSubscriptionsReceiver);
        }

        @Override
        public void injectNativePIPBroadcastReceiver(NativePIPBroadcastReceiver nativePIPBroadcastReceiver) {
            injectNativePIPBroadcastReceiver2(nativePIPBroadcastReceiver);
        }

        @Override
        public PremiumManager getPremiumManager() {
            return (PremiumManager) premiumManagerProvider.get();
        }

        @Override
        public FentenoManager getFentenoManager() {
            return (FentenoManager) fentenoManagerProvider.get();
        }

        @Override
        public SourcePointConsentManager getSourcePointConsentManager() {
            return (SourcePointConsentManager) sourcePointConsentManagerProvider.get();
        }

        /**
         * Each call returns a new builder bound to this component; every service component built
         * from it has its own NotificationHandler and TopicNotificationFilter.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(self);
        }

        @Override
        public PermissionManager getPermissionManager() {
            return (PermissionManager) permissionManagerProvider.get();
        }

        @Override
        public NotificationService notificationService() {
            return (NotificationService) notificationServiceProvider.get();
        }

        @Override
        public ThemeRepository getThemeRepository() {
            return (ThemeRepository) themeRepositoryProvider.get();
        }

        @Override
        public void injectNewsWidgetReceiver(NewsWidgetReceiver newsWidgetReceiver) {
        }

        @Override
        public void injectBottomToolbarBroadcastReceiver(BottomToolbarBroadcastReceiver bottomToolbarBroadcastReceiver) {
            injectBottomToolbarBroadcastReceiver2(bottomToolbarBroadcastReceiver);
        }

        @Override
        public CyreZaRemoteService cyreZaRemoteService() {
            return (CyreZaRemoteService) cyreZaRemoteServiceProvider.get();
        }

        @Override
        public void injectCyreZaApplication(CyreZaApplication cyreZaApplication) {
            injectCyreZaApplication2(cyreZaApplication);
        }

        @Override
        public void injectPremiumSubscriptionReceiver(PremiumSubscriptionReceiver premiumSubscriptionReceiver) {
            injectPremiumSubscriptionReceiver2(premiumSubscriptionReceiver);
        }

        @Override
        public void injectExternalDeviceIdReceiver(ExternalDeviceIdReceiver externalDeviceIdReceiver) {
            injectExternalDeviceIdReceiver2(externalDeviceIdReceiver);
        }

        @Override
        public UserPushSettingsRepository getUserPushSettingsRepository() {
            return (UserPushSettingsRepository) userPushSettingsRepositoryProvider.get();
        }

        @Override
        public FetchNewsThumbnailUseCase createFetchNewsThumbnailUseCase() {
            return new FetchNewsThumbnailUseCase((RemoteNewsWidgetRepository) remoteNewsWidgetRepositoryProvider.get());
        }

        /**
         * Returns a new builder each call; the retained component it builds holds its own
         * lifecycle provider but reads every singleton binding from this component.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(self);
        }

        /**
         * Returns an empty set, so no module contributes a value to this flag set and Hilt's
         * default fragment context behaviour applies.
         */
        @Override
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
            return com.google.common.collect.ImmutableSet.<Boolean>of();
        }

        /**
         * The module is stored before the providers exist, and every case that needs a Context
         * reads it from that field at get() time. The six initialize methods only create provider
         * wrappers, so construction builds none of the bound objects.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize1(applicationContextModuleParam);
            initialize2(applicationContextModuleParam);
            initialize3(applicationContextModuleParam);
            initialize4(applicationContextModuleParam);
            initializeSlotProvidersA(applicationContextModuleParam);
            initializeSlotProvidersB(applicationContextModuleParam);
        }

    /**
     * One Provider class for all 143 singleton bindings, ids 0 to 142: the id selects which
     * constructor call get() performs. Each instance is wrapped once in DoubleCheck or
     * SingleCheck, so under DoubleCheck the switch runs at most once per id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back reference used by every case to reach the component's provider fields, factory
       * methods and module.
       */
      private final SingletonCImpl singletonCImpl;

            SwitchingProvider(SingletonCImpl singletonCImplParam, int switchingIdParam) {
                this.singletonCImpl = singletonCImplParam;
                this.id = switchingIdParam;
            }

            static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
                return provider.singletonCImpl;
            }

      /**
       * Fixed at construction; a value outside 0 to 142 reaches a default branch that throws
       * AssertionError.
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
          return new CyreZaAnalytics(singletonCImpl.analyticsReporterProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.analyticsHistoryProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.analyticsDebuggerProvider.get(), singletonCImpl.appStateManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.firebaseAnalytics());

          // Created only through analyticsReporterProvider; CyreZaAnalytics receives it as an
          // AnalyticsReporter.
          case 1: // com.belderex.core.analytics.FirebaseAnalyticsReporter
          return new FirebaseAnalyticsReporter(singletonCImpl.firebaseAnalytics());

          // SourcePointConsentManager reads ten values, including both preference sources,
          // CyreZaRemoteService, NotificationService and UIManager; being scoped, one instance
          // serves analytics, ads, navigation and many view models.
          case 2: // com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager
          return new SourcePointConsentManager(singletonCImpl.sharedPreferences(), singletonCImpl.defaultSharedPreferences(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.coroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.uIManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.notificationServiceProvider.get());

          // RemoteConfigHelper layers on RemoteConfigService and EnvironmentProfilesRepository;
          // nearly every ad and screen binding reads it.
          case 3: // com.belderex.core.helpers.RemoteConfigHelper
          return new RemoteConfigHelper(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get());

          case 4: // com.belderex.core.RemoteConfigServiceImpl
          // The Firebase remote config instance is obtained from its module with no arguments at
          // this one construction.
          return new RemoteConfigServiceImpl(FirebaseRemoteConfigProvider_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), singletonCImpl.sharedPreferences(), singletonCImpl.coroutineScopeProvider.get());

          case 5: // kotlinx.coroutines.CoroutineScope
          // A module method with no inputs supplies the scope; the field is DoubleCheck-wrapped,
          // so this runs once per component.
          return CoroutinesScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope();

          case 6: // com.belderex.core.repositories.EnvironmentProfilesRepository
          // Needs the AppDatabase, so the first environment lookup also creates the database
          // object through case 7.
          return new EnvironmentProfilesRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.appDatabaseProvider.get(), singletonCImpl.coroutineScopeProvider.get());

          case 7: // com.belderex.core.a_newstructure.data.local.room.AppDatabase
          // Built from the application Context; the DAO cases 13, 14 and 114 each read this one
          // database.
          return CoreModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.belderex.core.base.remote.CyreZaRemoteService
          // Every remote source and repository that talks to the backend reads this one
          // CyreZaRemoteService; its interceptor comes from cyreZaAnalyticsDataErrorInterceptor()
          // at this construction.
          return new CyreZaRemoteService(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.cyreZaAnalyticsDataErrorInterceptor(), singletonCImpl.environmentProfilesRepositoryProvider.get());

          case 9: // com.belderex.core.ExternalDeviceIdManager
          // Takes a block store client obtained at this construction; CyreZaApplication,
          // ExternalDeviceIdReceiver, analytics and the ad repositories all receive this one
          // manager.
          return new ExternalDeviceIdManager(singletonCImpl.blockstoreClient(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 10: // com.belderex.core.manager.UIManager
          // Needs only the shared scope; being scoped, ads, premium, popups and many view models
          // receive the same UIManager.
          return new UIManager(singletonCImpl.coroutineScopeProvider.get());

          case 11: // com.belderex.core.NotificationServiceImpl
          // NotificationServiceImpl reads both notification DAOs and RemoteConfigHelper among its
          // ten arguments, so its first build resolves the database and remote config chain.
          return new NotificationServiceImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.notificationCacheDaoProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.notificationHistoryDaoProvider.get());

          case 12: // com.belderex.core.AccessibilityService
          return new AccessibilityService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 13: // com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
          // DAO from the shared database; NotificationServiceImpl, NotificationNavigator,
          // SettingsUtils and NotificationHandler all read this instance.
          return CoreModule_ProvideNotificationCacheDaoFactory.provideNotificationCacheDao(singletonCImpl.appDatabaseProvider.get());

          case 14: // com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
          // NotificationHistoryRepository (108) is the other reader of this DAO besides
          // NotificationServiceImpl.
          return CoreModule_ProvideNotificationHistoryDaoFactory.provideNotificationHistoryDao(singletonCImpl.appDatabaseProvider.get());

          case 15: // com.belderex.core.base.util.AnalyticsHistory
          // AnalyticsHistory wraps preferences only; AnalyticsDebugViewModel reads it alongside
          // analytics.
          return new AnalyticsHistory(singletonCImpl.sharedPreferences());

          case 16: // com.belderex.core.analytics.AnalyticsDebugger
          // AnalyticsDebugger depends on DebugMenuRepository (17), whose provider is assigned just
          // before id 16 in initialize1.
          return new AnalyticsDebugger(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.belderex.core.a_newstructure.data.repository.DebugMenuRepository
          // DebugMenuRepository is read by the analytics debugger, the ad services, AdsManager and
          // several debug view models, all as one instance.
          return new DebugMenuRepository(singletonCImpl.sharedPreferences(), singletonCImpl.coroutineScopeProvider.get());

          case 18: // com.belderex.core.AppStateManager
          // It has no dependencies. BannerAdRepository, GlobalAdsRepository and CyreZaAnalytics
          // take it.
          return new AppStateManager();

          case 19: // com.belderex.core.AdjustService
          // AdjustService needs only the Application and scope; it is handed out through
          // getAdjustServiceProvider as well as directly from this field.
          return new AdjustService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 20: // com.belderex.core.repositories.ConfigWorker_AssistedFactory
          // The factory keeps no ConfigRepository reference: it asks the provider each time a
          // worker is created, receiving the scoped instance then.
          return new ConfigWorker_AssistedFactory() {
            @Override
            public ConfigWorker create(Context context, WorkerParameters parameters) {
              return new ConfigWorker(context, parameters, singletonCImpl.configRepositoryProvider.get());
            }
          };

          case 21: // com.belderex.core.repositories.ConfigRepository
          // ConfigRepository combines three unscoped data sources and a CoreDataAdapter, each
          // created once at this construction, with the shared scope, RemoteConfigService and
          // Context.
          return new ConfigRepository(singletonCImpl.configRemoteDataSource(), singletonCImpl.configCacheDataSource(), singletonCImpl.configInitialDataSource(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.coreDataAdapter(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 22: // com.belderex.core.models.coredata.DataAPIQueryParamsProvider
          return new DataAPIQueryParamsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.belderex.data.match.DelayedMatchWidgetWorker_AssistedFactory
          // The delayed widget workers take only their WorkManager arguments, so these two
          // factories read nothing from the component.
          return new DelayedMatchWidgetWorker_AssistedFactory() {
            @Override
            public DelayedMatchWidgetWorker create(Context context, WorkerParameters parameters) {
              return new DelayedMatchWidgetWorker(context, parameters);
            }
          };

          case 24: // com.belderex.data.news.DelayedNewsWidgetWorker_AssistedFactory
          return new DelayedNewsWidgetWorker_AssistedFactory() {
            @Override
            public DelayedNewsWidgetWorker create(Context context, WorkerParameters parameters) {
              return new DelayedNewsWidgetWorker(context, parameters);
            }
          };

          case 25: // com.belderex.data.match.DeleteMatchWidgetDataWorker_AssistedFactory
          return new DeleteMatchWidgetDataWorker_AssistedFactory() {
            @Override
            public DeleteMatchWidgetDataWorker create(Context context, WorkerParameters parameters) {
              // Each DeleteMatchWidgetDataWorker gets its own MatchWidgetManger over the shared
              // local match widget repository.
              return new DeleteMatchWidgetDataWorker(context, parameters, singletonCImpl.createMatchWidgetManger());
            }
          };

          case 26: // com.belderex.data.match.LocalMatchWidgetRepository
          return new LocalMatchWidgetRepository(singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get());

          case 27: // com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker_AssistedFactory
          return new DeleteNewsCategoryWidgetDataWorker_AssistedFactory() {
            @Override
            public DeleteNewsCategoryWidgetDataWorker create(Context context, WorkerParameters parameters) {
              // Each DeleteNewsCategoryWidgetDataWorker gets its own NewsWidgetManger, which holds
              // the shared local news widget repository and analytics.
              return new DeleteNewsCategoryWidgetDataWorker(context, parameters, singletonCImpl.createNewsWidgetManger());
            }
          };

          case 28: // com.belderex.data.news.LocalNewsWidgetRepository
          return new LocalNewsWidgetRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          case 29: // com.belderex.data.match.MatchWidgetWorker_AssistedFactory
          return new MatchWidgetWorker_AssistedFactory() {
            @Override
            public MatchWidgetWorker create(Context context, WorkerParameters parameters) {
              // Builds the widget info use case and a manager per worker; RemoteConfigHelper and
              // analytics are the shared instances.
              return new MatchWidgetWorker(context, parameters, singletonCImpl.createGetWidgetMatchInfoUseCase(), singletonCImpl.createMatchWidgetManger(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());
            }
          };

          case 30: // com.belderex.data.match.RemoteMatchWidgetRepository
          return new RemoteMatchWidgetRepository(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 31: // com.belderex.data.news.NewsWidgetWorker_AssistedFactory
          return new NewsWidgetWorker_AssistedFactory() {
            @Override
            public NewsWidgetWorker create(Context context, WorkerParameters parameters) {
              // Per worker: a new FetchNewsArticlesForCategoryUseCase and NewsWidgetManger. The
              // first worker may trigger construction of PremiumManager through the fetch use
              // case.
              return new NewsWidgetWorker(context, parameters, singletonCImpl.fetchNewsArticlesForCategoryUseCase(), singletonCImpl.createNewsWidgetManger(), singletonCImpl.cyreZaAnalyticsProvider.get());
            }
          };

          case 32: // com.belderex.data.news.RemoteNewsWidgetRepository
          return new RemoteNewsWidgetRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 33: // com.belderex.core.premium.PremiumManager
          // PremiumManager needs FentenoManager. That needs GlobalAdsRepository, which needs
          // ConfigRepository and CyreZaAnalytics, so the first request here resolves that whole
          // chain.
          return new PremiumManager(singletonCImpl.sharedPreferences(), singletonCImpl.fentenoManagerProvider.get(), singletonCImpl.gPBillingProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.uIManagerProvider.get());

          case 34: // com.belderex.core.premium.FentenoManager
          // FentenoManager takes eleven dependencies, among them GlobalAdsRepository,
          // CyreZaAnalytics and SourcePointConsentManager; none of them reads PremiumManager, so
          // building it does not loop back into case 33.
          return new FentenoManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkConnectivityManagerProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.globalAdsRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get());

          case 35: // com.belderex.core.repositories.NetworkConnectivityManager
          return new NetworkConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 36: // com.belderex.core.GlobalAdsRepository
          // GlobalAdsRepository reads twelve values, including ConfigRepository and
          // CyreZaAnalytics; FentenoManager, the home and competition view models and content ad
          // lookups share it.
          return new GlobalAdsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.networkConnectivityManagerProvider.get(), singletonCImpl.appStateManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 37: // com.belderex.core.premium.GPBilling
          // GPBilling needs only a Context and the scope; CyreZaActivity and PremiumManager
          // receive the same instance.
          return new GPBilling(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 38: // com.belderex.core.workers.UserSettingsWorker_AssistedFactory
          return new UserSettingsWorker_AssistedFactory() {
            @Override
            public UserSettingsWorker create(Context context, WorkerParameters parameters) {
              // Each UserSettingsWorker gets the shared NotificationService at creation.
              return new UserSettingsWorker(context, parameters, singletonCImpl.notificationServiceProvider.get());
            }
          };

          case 39: // com.belderex.core.repositories.ThemeRepository
          // ThemeRepository reads PremiumManager, so the first theme lookup can build the premium
          // chain.
          return new ThemeRepository(singletonCImpl.sharedPreferences(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.coroutineScopeProvider.get());

          case 40: // com.belderex.core.repositories.UserPushSettingsRepository
          // Built once with a new PushGroupRepository and three new push settings use cases; those
          // helpers belong to this repository instance for as long as it is held.
          return new UserPushSettingsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.pushGroupRepository(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.createGetPushGroupSettingsAsJsonArrayUseCase(), singletonCImpl.createGetSettingsForPushGroupUseCase(), singletonCImpl.refreshDefaultPushTypeSettingsUseCase());

          case 41: // com.belderex.core.PermissionManager
          // Needs analytics, so the first get() here builds CyreZaAnalytics if it does not exist
          // yet.
          return new PermissionManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.coroutineScopeProvider.get());

          case 42: // com.cyreza.core.news.ui.VideoOverlayChannel
          // VideoOverlayChannel reads BlockAdsUseCase, so building it also builds AdsManager and
          // its consent and premium dependencies.
          return new VideoOverlayChannel(singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.blockAdsUseCaseProvider.get());

          case 43: // com.cyreza.ads.domain.usecase.BlockAdsUseCase
          return new BlockAdsUseCase(singletonCImpl.adsManagerProvider.get());

          case 44: // com.cyreza.ads.data.repository.AdsManager
          // AdsManager takes nine values including a new ConsentUseCase, PremiumManager and
          // GlobalAdsRepository; every ad rule use case and ad repository reads this single
          // instance.
          return new AdsManager(singletonCImpl.consentUseCase(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), singletonCImpl.globalAdsRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.userPreferencesRepositoryProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 45: // com.belderex.core.a_newstructure.data.repository.ConsentRepositoryImp
          return new ConsentRepositoryImp(singletonCImpl.sourcePointConsentManagerProvider.get());

          case 46: // com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository
          return new UserPreferencesRepository(singletonCImpl.sharedPreferences());

          case 47: // com.belderex.core.StartUpService
          // StartUpService reads twelve values, including a new LaunchUserSettingsWorkerUseCase
          // and ClearAppCacheUseCase made for it here; being scoped, CyreZaActivity and
          // UniversalPopupManager share it.
          return new StartUpService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.configRepositoryProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.notificationServiceProvider.get(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.createLaunchUserSettingsWorkerUseCase(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.clearAppCacheUseCase());

          case 48: // com.belderex.core.RatePopUpService
          // RatePopUpService takes the manager obtained from its module at this one construction
          // together with RemoteConfigService and preferences; CyreZaActivity receives it.
          return new RatePopUpService(singletonCImpl.reviewManager(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.sharedPreferences());

          case 49: // com.belderex.core.chromesession.ChromeSessionProvider
          return new ChromeSessionProvider();

          case 50: // com.belderex.newsfeature.ui.video.NativePIPHandler
          return new NativePIPHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.coroutineScopeProvider.get());

          case 51: // com.belderex.notifications.NotificationNavigator
          // NotificationNavigator takes ten dependencies; the debug history view model,
          // InAppNotificationViewModel, CyreZaActivityViewModel and CyreZaActivity share it.
          return new NotificationNavigator(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.videoOverlayChannelProvider.get(), singletonCImpl.chromeSessionProviderProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.notificationCacheDaoProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.areAdsAllowedUseCaseProvider.get());

          case 52: // com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase
          // AreAdsAllowedUseCase reads AdsManager only.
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
          return new FakeAdService();

          case 57: // com.cyreza.ads.domain.usecase.banner.LoadBannerCacheAdUseCase
          // Banner preloading is wired to the AATKit banner service alone; the MelsaLix banner
          // service appears in BannerAdRepository (case 69).
          return new LoadBannerCacheAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.aATKitBannerAdServiceProvider.get());

          case 58: // com.cyreza.ads.data.service.aatkit.AATKitBannerAdService
          return new AATKitBannerAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 59: // com.cyreza.ads.domain.usecase.contentads.LoadContentAdsCacheAdUseCase
          // Content ad preloading likewise reads only the AATKit content service.
          return new LoadContentAdsCacheAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.aATKitContentAdServiceProvider.get());

          case 60: // com.cyreza.ads.data.service.aatkit.AATKitContentAdService
          return new AATKitContentAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 61: // com.cyreza.ads.domain.usecase.interstitial.InitializeInterstitialAdUseCase
          // Interstitial initialization reads only the AATKit interstitial service, which takes no
          // constructor arguments.
          return new InitializeInterstitialAdUseCase(singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.aATKitInterstitialAdServiceProvider.get());

          case 62: // com.cyreza.ads.data.service.aatkit.AATKitInterstitialAdService
          return new AATKitInterstitialAdService();

          case 63: // com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase
          // ShowInterstitialAdUseCase reads ten values, including InterstitialAdRepository and
          // ShouldShowInterstitialsUseCase; CyreZaActivity and TriggerAdsOnPauseUseCase hold this
          // instance.
          return new ShowInterstitialAdUseCase(singletonCImpl.interstitialAdRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.shouldShowInterstitialsUseCaseProvider.get(), singletonCImpl.debugMenuRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.uIManagerProvider.get());

          case 64: // com.cyreza.ads.data.repository.InterstitialAdRepository
          return new InterstitialAdRepository(singletonCImpl.melsaLixInterstitialAdServiceProvider.get(), singletonCImpl.aATKitInterstitialAdServiceProvider.get(), singletonCImpl.fakeInterstitialAdServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsManagerProvider.get());

          case 65: // com.cyreza.ads.data.service.melsalix.MelsaLixInterstitialAdService
          return new MelsaLixInterstitialAdService(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.coroutineScopeProvider.get());

          case 66: // com.cyreza.ads.data.service.test.FakeInterstitialAdService
          return new FakeInterstitialAdService(singletonCImpl.coroutineScopeProvider.get());

          case 67: // com.cyreza.ads.domain.usecase.interstitial.ShouldShowInterstitialsUseCase
          // ShouldShowInterstitialsUseCase combines GetAdsStateUseCase with RemoteConfigHelper.
          return new ShouldShowInterstitialsUseCase(singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 68: // com.cyreza.ads.domain.usecase.GetAdsStateUseCase
          // GetAdsStateUseCase reads AdsManager; banner, content ad and interstitial rules all go
          // through this one instance.
          return new GetAdsStateUseCase(singletonCImpl.adsManagerProvider.get());

          case 69: // com.cyreza.ads.data.repository.BannerAdRepository
          return new BannerAdRepository(singletonCImpl.melsaLixBannerAdServiceProvider.get(), singletonCImpl.aATKitBannerAdServiceProvider.get(), singletonCImpl.fakeGenericAdServiceProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.appStateManagerProvider.get());

          case 70: // com.cyreza.ads.data.service.melsalix.MelsaLixBannerAdService
          return new MelsaLixBannerAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 71: // com.cyreza.ads.data.service.test.FakeGenericAdService
          return new FakeGenericAdService();

          case 72: // com.cyreza.ads.data.repository.ContentAdRepository
          // The MelsaLix and AATKit content services and the generic fake service are all
          // resolved for this repository.
          return new ContentAdRepository(singletonCImpl.melsaLixContentAdServiceProvider.get(), singletonCImpl.aATKitContentAdServiceProvider.get(), singletonCImpl.fakeGenericAdServiceProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 73: // com.cyreza.ads.data.service.melsalix.MelsaLixContentAdService
          return new MelsaLixContentAdService(singletonCImpl.cyreZaAnalyticsProvider.get());

          case 74: // com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase
          // TriggerAdsOnPauseUseCase reads nine values: the three base ad services, AdsManager,
          // the banner, interstitial and content ad repositories, the scope and
          // ShowInterstitialAdUseCase. Its first get() therefore builds most of the ad graph.
          return new TriggerAdsOnPauseUseCase(singletonCImpl.aATKitAdServiceProvider.get(), singletonCImpl.melsaLixAdServiceProvider.get(), singletonCImpl.fakeAdServiceProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.bannerAdRepositoryProvider.get(), singletonCImpl.interstitialAdRepositoryProvider.get(), singletonCImpl.contentAdRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.showInterstitialAdUseCaseProvider.get());

          case 75: // com.belderex.core.usecase.FetchNewsArticleSummary
          // Uses the shared remote service and query parameters; GetAiSummaryUseCase wraps it per
          // activity injection.
          return new FetchNewsArticleSummary(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 76: // com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase
          return new SetOddsVisibilityUseCase(singletonCImpl.sharedPreferences());

          case 77: // com.cyreza.ads.domain.usecase.banner.ShowBannerAdUseCase
          // ShowBannerAdUseCase is read by BottomBannerAdViewModel; it shares GetAdsStateUseCase
          // and BannerAdRepository with the other ad bindings.
          return new ShowBannerAdUseCase(singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.bannerAdRepositoryProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.adsManagerProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.remoteConfigHelperProvider.get());

          case 78: // com.belderex.core.UserHomeSettingsRepository
          // UserHomeSettingsRepository takes a new GetFavouriteCompetitionsUseCase at its one
          // construction, which in turn builds two fetch use cases and two ImageLoaderService
          // objects.
          return new UserHomeSettingsRepository(singletonCImpl.configRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.createGetFavouriteCompetitionsUseCase());

          case 79: // com.cyreza.core.team.data.local.FavoriteTeamRepository
          // FavoriteTeamRepository sits behind the set, remove and get favourite team use cases;
          // ChooseFavoriteTeamViewModel also reads it directly.
          return new FavoriteTeamRepository(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sharedPreferences());

          case 80: // com.cyreza.core.team.domain.usecase.SetFavoriteTeamUseCase
          return new SetFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 81: // com.cyreza.core.team.domain.usecase.RemoveFavoriteTeamUseCase
          return new RemoveFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 82: // com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase
          return new GetFavoriteTeamUseCase(singletonCImpl.favoriteTeamRepositoryProvider.get());

          case 83: // com.belderex.core.manager.GlobalParamsUpdateManager
          // GlobalParamsUpdateManager reads PremiumManager and analytics; NewsViewModel and
          // GetAssociationsUseCase share it.
          return new GlobalParamsUpdateManager(singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.premiumManagerProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 84: // com.cyreza.core.news.data.repo.NewsRepository
          // RateLimiterProvider.INSTANCE.provideRateLimiterMax() is called directly, not through a component
          // field. Each construction of NewsRepository makes its own create() call.
          return new NewsRepository(singletonCImpl.sharedPreferences(), singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.repositoryFactory(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 85: // com.cyreza.core.news.data.repo.VerticalVideoRepositoryImpl
          // VerticalVideoRepositoryImpl reads preferences only; MarkVideoAsWatchedUseCase and
          // GetVerticalVideoStatusUseCase receive it as VerticalVideoRepository.
          return new VerticalVideoRepositoryImpl(singletonCImpl.sharedPreferences());

          case 86: // com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase
          // The screen state use case takes both fetch use cases and its own new mapper; because
          // 86 is scoped, that mapper is created once for it.
          return new UpdateCompetitionNewsScreenStateUseCase(singletonCImpl.fetchCompetitionNewsUseCaseProvider.get(), singletonCImpl.fetchCompetitionHighlightsUseCaseProvider.get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 87: // com.cyreza.core.competition.domain.usecase.FetchCompetitionNewsUseCase
          return new FetchCompetitionNewsUseCase(singletonCImpl.competitionNewsRepositoryProviderProvider.get());

          case 88: // com.cyreza.core.competition.data.repo.local.CompetitionNewsRepositoryProvider
          // Like NewsRepository, this takes its own direct RateLimiterProvider.INSTANCE.provideRateLimiterMax()
          // result, plus the result of repositoryCache().
          return new CompetitionNewsRepositoryProvider(singletonCImpl.repositoryFactory(), singletonCImpl.iCompetitionNewsRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 89: // com.cyreza.core.competition.data.repo.remote.CompetitionNewsRemoteSource
          return new CompetitionNewsRemoteSource(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 90: // com.cyreza.core.competition.domain.usecase.FetchCompetitionHighlightsUseCase
          // Highlights read the same CompetitionNewsRepositoryProvider as
          // FetchCompetitionNewsUseCase, so the two share its repository factory and rate limiter.
          return new FetchCompetitionHighlightsUseCase(singletonCImpl.competitionNewsRepositoryProviderProvider.get());

          case 91: // com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds
          // Reads GetAdsStateUseCase only; ShouldShowOddsUseCase and content ad filtering both
          // build on it.
          return new ShouldShowContentAds(singletonCImpl.getAdsStateUseCaseProvider.get());

          case 92: // com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase
          // ShouldShowOddsUseCase reads ShouldShowContentAds (91), whose provider is assigned just
          // before 92 in initialize4.
          return new ShouldShowOddsUseCase(singletonCImpl.userPreferencesRepositoryProvider.get(), singletonCImpl.shouldShowContentAdsProvider.get(), singletonCImpl.adsManagerProvider.get());

          case 93: // com.cyreza.ads.domain.usecase.AreAdsAllowedWithoutPremiumUseCase
          return new AreAdsAllowedWithoutPremiumUseCase(singletonCImpl.adsManagerProvider.get());

          case 94: // com.cyreza.ads.ui.CacheContentAdsUseCase
          // CacheContentAdsUseCase reads ShowContentAdUseCase (95) among its values; the mapper
          // and GetInMatchContentAdUseCase receive this scoped instance.
          return new CacheContentAdsUseCase(singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.externalDeviceIdManagerProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.showContentAdUseCaseProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get());

          case 95: // com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase
          // ShowContentAdUseCase reads ContentAdRepository (72), so its first build resolves all
          // three content ad services.
          return new ShowContentAdUseCase(singletonCImpl.contentAdRepositoryProvider.get(), singletonCImpl.coroutineScopeProvider.get(), singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get());

          case 96: // com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase
          // FlattenScorersUseCase has no arguments and is created inline; the screen state use
          // case keeps that one instance.
          return new UpdateScorersScreenUiStateUseCase(singletonCImpl.fetchCompetitionScorersUseCaseProvider.get(), new FlattenScorersUseCase(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 97: // com.cyreza.core.competition.domain.usecase.FetchCompetitionScorersUseCase
          return new FetchCompetitionScorersUseCase(singletonCImpl.scorersRepositoryProviderProvider.get());

          case 98: // com.cyreza.core.competition.data.repo.local.ScorersRepositoryProvider
          return new ScorersRepositoryProvider(singletonCImpl.repositoryFactory(), singletonCImpl.iScorersRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 99: // com.cyreza.core.competition.data.repo.remote.ScoresRemoteSource
          return new ScoresRemoteSource(singletonCImpl.cyreZaRemoteServiceProvider.get(), singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          // Any id without a case lands here; get() routes only ids 0 to 99 to this method.
          default: throw new AssertionError(id);
        }
      }

      // Ids 0..99 are built by create(), ids 100..199 by create2().
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id / 100 uses integer division: id 85 gives 0 and goes to get0, id 142 gives 1 and goes
        // to create2. Ids from 200 up give 2 or more and reach the AssertionError below, and
        // negative ids above -100 also give 0 and hit get0's default branch.
        switch (id / 100) {
          // The cast is unchecked: a field created with the wrong id would not fail here but where
          // the caller casts the result to its expected type, with a ClassCastException.
          case 0: return (T) get0();
          case 1: return (T) create2();
        }
        throw new AssertionError(id);
      }

      @SuppressWarnings("unchecked")
      private T create2() {
        switch (id) {
          case 100: // com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase 
          // Table screen state combines both table fetch use cases, a new FlattenTableUseCase and
          // its own mapper.
          return (T) new UpdateTableScreenUiStateUseCase((FetchTableDataUseCase) singletonCImpl.fetchTableDataUseCaseProvider.get(), (FetchCupGroupTableDataUseCase) singletonCImpl.fetchCupGroupTableDataUseCaseProvider.get(), new FlattenTableUseCase(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 101: // com.cyreza.core.competition.domain.usecase.FetchTableDataUseCase 
          return (T) new FetchTableDataUseCase((TableInfoRepositoryProvider) singletonCImpl.tableInfoRepositoryProviderProvider.get());

          case 102: // com.cyreza.core.competition.data.repo.local.TableInfoRepositoryProvider 
          // RateLimiterProvider.INSTANCE.provideRateLimiterMax() is called once per construction, here and in
          // the other repository-provider cases. Each repository provider receives whatever that
          // call returns at that moment.
          return (T) new TableInfoRepositoryProvider(singletonCImpl.repositoryFactory(), (ITableInfoRemoteSource) singletonCImpl.iTableInfoRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 103: // com.cyreza.core.competition.data.repo.remote.TableInfoRemoteSource 
          return (T) new TableInfoRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 104: // com.cyreza.core.competition.domain.usecase.FetchCupGroupTableDataUseCase 
          // Cup group tables read the same TableInfoRepositoryProvider as regular tables.
          return (T) new FetchCupGroupTableDataUseCase((TableInfoRepositoryProvider) singletonCImpl.tableInfoRepositoryProviderProvider.get());

          case 105: // com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase 
          // No dependencies; scoped anyway, so every CompetitionScreenViewModel shares one
          // calculator.
          return (T) new CalculateTableViewModeUseCase();

          case 106: // com.belderex.core.repositories.CupMatchesRepository 
          // CupMatchesRepository gets its FilesProvider through the static accessor, so its one
          // construction receives a fresh FilesProvider.
          return (T) new CupMatchesRepository((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), SingletonCImpl.getFilesProvider(singletonCImpl), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 107: // com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator 
          // The generator is built with its own GetValidContentAdIfAvailableUseCase from the
          // accessor, while ShouldShowOddsUseCase is the scoped one.
          return (T) new UniversalListItemGenerator(SingletonCImpl.accessGetValidContentAdIfAvailableUseCase(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ShouldShowOddsUseCase) singletonCImpl.shouldShowOddsUseCaseProvider.get());

          case 108: // com.belderex.notifications.history.NotificationHistoryRepository 
          return (T) new NotificationHistoryRepository((NotificationHistoryDao) singletonCImpl.notificationHistoryDaoProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 109: // com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase 
          // Clearing ad configuration needs all three base ad services and AdsManager;
          // OverwriteMelsalixConfigUseCase (139) and DebugSettingsViewModel read this scoped
          // instance.
          return (T) new ClearAdConfigurationCacheUseCase((AATKitAdService) singletonCImpl.aATKitAdServiceProvider.get(), (MelsaLixAdService) singletonCImpl.melsaLixAdServiceProvider.get(), (FakeAdService) singletonCImpl.fakeAdServiceProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());

          case 110: // com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase 
          // Takes the same four dependencies as case 109 in the same order.
          return (T) new ReloadMelsaLixConfigUseCase((AATKitAdService) singletonCImpl.aATKitAdServiceProvider.get(), (MelsaLixAdService) singletonCImpl.melsaLixAdServiceProvider.get(), (FakeAdService) singletonCImpl.fakeAdServiceProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());

          case 111: // com.belderex.feature.home.data.HomeRepository 
          return (T) new HomeRepository((HomeNetworkSource) singletonCImpl.homeNetworkSourceProvider.get(), (HomeLocalSource) singletonCImpl.homeLocalSourceProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get());

          case 112: // com.belderex.feature.home.data.network.HomeNetworkSource 
          return (T) new HomeNetworkSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 113: // com.belderex.feature.home.data.local.HomeLocalSource 
          return (T) new HomeLocalSource((HomeDao) singletonCImpl.homeDaoProvider.get());

          case 114: // com.belderex.core.a_newstructure.data.local.room.dao.HomeDao 
          // HomeDao comes from the same shared database as the notification DAOs.
          return (T) CoreModule_ProvideHomeDaoDaoFactory.provideHomeDao((AppDatabase) singletonCImpl.appDatabaseProvider.get());

          case 115: // com.cyreza.core.universallist.domain.UniversalListUpdateManager 
          // UniversalListUpdateManager observes removed breaking news through a use case made once
          // for it here.
          return (T) new UniversalListUpdateManager(SingletonCImpl.accessObserveRemovedBreakingNewsUseCase(singletonCImpl), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 116: // com.belderex.core.notifications.InAppNotificationHandler 
          return (T) new InAppNotificationHandler((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 117: // com.belderex.core.repositories.PushNotificationCacheRepository 
          // No-argument construction; the one instance is read by both the service component's
          // store use case and the view model component's race condition check.
          return (T) new PushNotificationCacheRepository();

          case 118: // com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase 
          // getFetchMatchLineupUseCase creates a new fetch use case over the scoped
          // LineupRepositoryProvider for this one construction.
          return (T) new UpdateLineupScreenUiStateUseCase(SingletonCImpl.getFetchMatchLineupUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 119: // com.cyreza.core.match.data.repo.local.LineupRepositoryProvider 
          return (T) new LineupRepositoryProvider(singletonCImpl.repositoryFactory(), (ILineupRemoteSource) singletonCImpl.iLineupRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 120: // com.cyreza.core.match.data.repo.remote.LineupRemoteSource 
          return (T) new LineupRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 121: // com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase 
          return (T) new UpdateStatisticsScreenUiStateUseCase(SingletonCImpl.getFetchMatchStatsUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 122: // com.cyreza.core.match.data.repo.local.MatchStatsRepositoryProvider 
          return (T) new MatchStatsRepositoryProvider(singletonCImpl.repositoryFactory(), (IMatchStatsRemoteSource) singletonCImpl.iMatchStatsRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 123: // com.cyreza.core.match.data.repo.remote.MatchStatsRemoteSource 
          return (T) new MatchStatsRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 124: // com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase 
          return (T) new UpdateMatchTickerScreenUiStateUseCase(SingletonCImpl.getFetchMatchTickerUseCase(singletonCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl));

          case 125: // com.cyreza.core.match.data.repo.local.MatchTickerRepositoryProvider 
          return (T) new MatchTickerRepositoryProvider(singletonCImpl.repositoryFactory(), (IMatchTickerRemoteSource) singletonCImpl.iMatchTickerRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 126: // com.cyreza.core.match.data.repo.remote.MatchTickerRemoteSource 
          return (T) new MatchTickerRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 127: // com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase 
          // News category fetching uses new FlattenNewsUseCase and GroupVerticalNewsUseCase
          // objects and a FilterNewsUseCase from the singleton accessor; case 128 is the same
          // without the grouping step.
          return (T) new FetchNewsCategoryUseCase((INewsRepository) singletonCImpl.newsRepositoryProvider.get(), new FlattenNewsUseCase(), SingletonCImpl.getFilterNewsUseCase(singletonCImpl), new GroupVerticalNewsUseCase());

          case 128: // com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase 
          return (T) new FetchNewsOverviewUseCase((INewsRepository) singletonCImpl.newsRepositoryProvider.get(), new FlattenNewsUseCase(), SingletonCImpl.getFilterNewsUseCase(singletonCImpl));

          case 129: // com.belderex.ui.popup.UniversalPopupManager 
          // UniversalPopupManager reads StartUpService; CyreZaActivityViewModel and
          // OnboardingViewModel share this one popup manager.
          return (T) new UniversalPopupManager((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.sharedPreferences(), (StartUpService) singletonCImpl.startUpServiceProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get());

          case 130: // com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase 
          return (T) new FetchCurrentRoundDataUseCase((RoundsInfoRepositoryProvider) singletonCImpl.roundsInfoRepositoryProviderProvider.get());

          case 131: // com.cyreza.core.competition.data.repo.local.RoundsInfoRepositoryProvider 
          return (T) new RoundsInfoRepositoryProvider(singletonCImpl.repositoryFactory(), (IRoundsInfoRemoteSource) singletonCImpl.iRoundsInfoRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 132: // com.cyreza.core.competition.data.repo.remote.RoundsInfoRemoteSource 
          return (T) new RoundsInfoRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 133: // com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase 
          return (T) new FetchSelectedRoundDataUseCase((RoundsInfoRepositoryProvider) singletonCImpl.roundsInfoRepositoryProviderProvider.get());

          case 134: // com.cyreza.core.team.domain.usecase.FetchTeamMatchesUseCase 
          return (T) new FetchTeamMatchesUseCase((TeamRepositoryProvider) singletonCImpl.teamRepositoryProviderProvider.get());

          case 135: // com.cyreza.core.team.data.local.TeamRepositoryProvider 
          return (T) new TeamRepositoryProvider(singletonCImpl.repositoryFactory(), (ITeamRemoteSource) singletonCImpl.teamRemoteSourceProvider.get(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());

          case 136: // com.cyreza.core.team.data.remote.TeamRemoteSource 
          return (T) new TeamRemoteSource((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());

          case 137: // com.cyreza.choosefavoriteteam.domain.usecase.ShowChooseFavoriteTeamModalIfNeededUseCase 
          // Reads GetFavoriteTeamUseCase (82) and UIManager; CyreZaActivityViewModel holds it.
          return (T) new ShowChooseFavoriteTeamModalIfNeededUseCase((CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (GetFavoriteTeamUseCase) singletonCImpl.getFavoriteTeamUseCaseProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.sharedPreferences(), (UIManager) singletonCImpl.uIManagerProvider.get());

          case 138: // com.cyreza.ads.domain.usecase.GetMelsaLixConfigLastFetchTimeUseCase 
          // No arguments; scoped so CyreZaActivityViewModel instances share one.
          return (T) new GetMelsaLixConfigLastFetchTimeUseCase();

          case 139: // com.cyreza.ads.domain.usecase.OverwriteMelsalixConfigUseCase 
          // Reads ClearAdConfigurationCacheUseCase (109), the scoped instance
          // DebugSettingsViewModel also holds.
          return (T) new OverwriteMelsalixConfigUseCase((RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (ClearAdConfigurationCacheUseCase) singletonCImpl.clearAdConfigurationCacheUseCaseProvider.get());

          case 140: // com.cyreza.ads.domain.usecase.banner.ShowBannerBelowNavigationUseCase 
          return (T) new ShowBannerBelowNavigationUseCase((RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 141: // com.belderex.core.FirebaseMessagingService 
          // Constructed directly here from preferences and NotificationService, and
          // NotificationHandler in the service component receives it.
          return (T) new FirebaseMessagingService(singletonCImpl.sharedPreferences(), (NotificationService) singletonCImpl.notificationServiceProvider.get());

          case 142: // com.belderex.notifications.utils.GroupNotificationsHandler 
          return (T) new GroupNotificationsHandler((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.sharedPreferences());

          // Ids from 100 up without a case land here, including 143 to 199, which get() routes to
          // this method.
          default: throw new AssertionError(id);
        }
      }
        }

    /**
     * Second self reference to this component, set by a field initializer like self;
     * settingsUtils() reads it.
     */
    private final SingletonCImpl singletonCImpl = this;

  }

  /**
   * Per-service component: reads every scoped singleton binding through singletonCImpl and adds
   * two bindings of its own, NotificationHandler and TopicNotificationFilter, each cached for this
   * component's lifetime. Its one injection target is FireBaseInstanceIDService.
   */
  private static final class ServiceCImpl extends CyreZaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Field initializer, so it is set before initialize() passes it to the switching providers.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * Scoped to this service component: one NotificationHandler per ServiceCImpl, not per
     * application.
     */
    private Provider<NotificationHandler> notificationHandlerProvider;

    private Provider<TopicNotificationFilter> topicNotificationFilterProvider;

    /**
     * The constructor only wraps the two providers; nothing is built until the service is
     * injected.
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
      // Ids 0 and 1 here are keys of this component's own SwitchingProvider, unrelated to the
      // singleton ids with the same numbers.
      this.notificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(singletonCImpl, serviceCImpl, 0));
      this.topicNotificationFilterProvider = DoubleCheck.provider(new SwitchingProvider<TopicNotificationFilter>(singletonCImpl, serviceCImpl, 1));
    }

    @Override
    public void inject(FireBaseInstanceIDService service) {
      injectFireBaseInstanceIDService(service);
    }

    /**
     * Sets thirteen members in order; most are singleton-scoped instances, the NotificationHandler
     * and TopicNotificationFilter come from this component, and the two use cases are new per
     * injection.
     */
    private FireBaseInstanceIDService injectFireBaseInstanceIDService(
        FireBaseInstanceIDService instance) {
      FireBaseInstanceIDService_MembersInjector.injectNotificationService(instance, (NotificationService) singletonCImpl.notificationServiceProvider.get());
      // The first injection triggers NotificationHandler construction, which creates a new
      // CyreZaNotificationBuilder through getNotificationBuilder.
      FireBaseInstanceIDService_MembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectInAppNotificationHandler(instance, (InAppNotificationHandler) singletonCImpl.inAppNotificationHandlerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectPremiumManager(instance, (PremiumManager) singletonCImpl.premiumManagerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectNativePIPHandler(instance, (NativePIPHandler) singletonCImpl.nativePIPHandlerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectVideoOverlayChannel(instance, (VideoOverlayChannel) singletonCImpl.videoOverlayChannelProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectCoroutineScope(instance, (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectPermissionManager(instance, (PermissionManager) singletonCImpl.permissionManagerProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectTopicNotificationFilter(instance, topicNotificationFilterProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectNotificationHistoryRepository(instance, (NotificationHistoryRepository) singletonCImpl.notificationHistoryRepositoryProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectRemoteConfigHelper(instance, (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get());
      FireBaseInstanceIDService_MembersInjector.injectRefreshWidgetOnNotificationUseCase(instance, createRefreshWidgetOnNotificationUseCase());
      FireBaseInstanceIDService_MembersInjector.injectStorePushNotificationUseCase(instance, createStorePushNotificationUseCase());
      return instance;
    }

    /**
     * Each injection gets its own use case and its own NewsWidgetManger, holding the shared scope.
     */
    private RefreshWidgetOnNotificationUseCase createRefreshWidgetOnNotificationUseCase() {
      return new RefreshWidgetOnNotificationUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.createNewsWidgetManger(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
    }

    /**
     * Wraps the singleton PushNotificationCacheRepository, the same instance the view model
     * component's race condition check reads.
     */
    private StorePushNotificationUseCase createStorePushNotificationUseCase() {
      return new StorePushNotificationUseCase((PushNotificationCacheRepository) singletonCImpl.pushNotificationCacheRepositoryProvider.get());
    }

    /**
     * New builder each call with the shared GroupNotificationsHandler; NotificationHandler takes
     * one when it is built.
     */
    private CyreZaNotificationBuilder createNotificationBuilder() {
      return new CyreZaNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (GroupNotificationsHandler) singletonCImpl.groupNotificationsHandlerProvider.get());
    }

    /**
     * This component's own switching provider: it holds both component references so a case can
     * read singleton and service bindings.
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

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.belderex.notifications.utils.NotificationHandler
          // NotificationHandler takes twelve arguments; the notification builder is the only one
          // built for this service component, the rest are singletons or preferences.
          return (T) new NotificationHandler(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (FirebaseMessagingService) singletonCImpl.firebaseMessagingServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), ServiceCImpl.getNotificationBuilder(serviceCImpl), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), singletonCImpl.sharedPreferences(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (GroupNotificationsHandler) singletonCImpl.groupNotificationsHandlerProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (NotificationCacheDao) singletonCImpl.notificationCacheDaoProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get());

          case 1: // com.belderex.notifications.TopicNotificationFilter
          // TopicNotificationFilter reads UserPushSettingsRepository, so its first build can
          // resolve the push settings chain.
          return (T) new TopicNotificationFilter((UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.sharedPreferences());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives configuration changes of one activity; it holds only the
   * ActivityRetainedLifecycle provider and builds activity components.
   */
  private static final class ActivityRetainedCImpl extends CyreZaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider; getActivityRetainedLifecycle casts the result.
     */
    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderProvider) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderProvider);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderProvider) {
      // DoubleCheck makes the lifecycle object one per retained component, so every activity
      // component built from it shares that lifecycle.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder sharing this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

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
          // The lifecycle comes from a module method with no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per view model component holding 43 unscoped view model providers plus factory methods for the
   * use cases view models need. It reads all shared objects from the singleton component; nothing
   * built here is cached, so each view model gets fresh use cases.
   */
  private static final class ViewModelCImpl extends CyreZaApplication_HiltComponents.ViewModelC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;












































    /**
     * The use case factories here each build a new object per call; they are private and reached
     * by the SwitchingProvider through the static accessors further down.
     */
    private GetCompetitionsUseCase createGetCompetitionsUseCase() {
      return new GetCompetitionsUseCase((ConfigRepository) singletonCImpl.configRepositoryProvider.get());
    }

    private RemoveBreakingNewsUseCase createRemoveBreakingNewsUseCase() {
      return new RemoveBreakingNewsUseCase((INewsRepository) singletonCImpl.newsRepositoryProvider.get());
    }

    /**
     * Reads the scoped vertical video repository as its interface type.
     */
    private MarkVideoAsWatchedUseCase createMarkVideoAsWatchedUseCase() {
      return new MarkVideoAsWatchedUseCase((VerticalVideoRepository) singletonCImpl.verticalVideoRepositoryProvider.get());
    }

    /**
     * New PopulateHomeDataByDay wrapping a new BuildUniversalListUseCase each call.
     */
    private PopulateHomeDataByDay createPopulateHomeDataByDay() {
      return new PopulateHomeDataByDay(createBuildUniversalListUseCase());
    }

    private GetCompetitionsFromMatchesUseCase createGetCompetitionsFromMatchesUseCase() {
      return new GetCompetitionsFromMatchesUseCase((ConfigRepository) singletonCImpl.configRepositoryProvider.get());
    }

    private RefreshHomeDataUseCase createRefreshHomeDataUseCase() {
      return new RefreshHomeDataUseCase((HomeRepository) singletonCImpl.homeRepositoryProvider.get());
    }

    private GetNewsCategoryForWidgetUseCase createGetNewsCategoryForWidgetUseCase() {
      return new GetNewsCategoryForWidgetUseCase((LocalNewsWidgetRepository) singletonCImpl.localNewsWidgetRepositoryProvider.get());
    }

    private GetVerticalVideoStatusUseCase createGetVerticalVideoStatusUseCase() {
      return new GetVerticalVideoStatusUseCase((VerticalVideoRepository) singletonCImpl.verticalVideoRepositoryProvider.get());
    }

    private GetRemovedBreakingNewsUseCase createGetRemovedBreakingNewsUseCase() {
      return new GetRemovedBreakingNewsUseCase((INewsRepository) singletonCImpl.newsRepositoryProvider.get());
    }

    /**
     * Reads ConfigRepository and GlobalParamsUpdateManager; ChooseFavoriteTeamViewModel takes one.
     */
    private GetAssociationsUseCase createGetAssociationsUseCase() {
      return new GetAssociationsUseCase((ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (GlobalParamsUpdateManager) singletonCImpl.globalParamsUpdateManagerProvider.get());
    }

    /**
     * Six arguments, all scoped singletons; the inline construction in view model case 40 passes
     * the same six in the same order.
     */
    private OpenPlayerProfileUseCase createOpenPlayerProfileUseCase() {
      return new OpenPlayerProfileUseCase((AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get());
    }

    /**
     * Builds a new list builder with two fresh no-argument helpers (SortMatchesUseCase and
     * FlattenNewsUseCase), new competition and association use cases, a FilterContentAdsUseCase
     * from the singleton accessor and a FilterNewsUseCase from this component.
     */
    private BuildUniversalListUseCase createBuildUniversalListUseCase() {
      return new BuildUniversalListUseCase(new SortMatchesUseCase(), createGetCompetitionsFromMatchesUseCase(), createGetSortedAssociationsFromCompetitionsUseCase(), new FlattenNewsUseCase(), SingletonCImpl.getFilterContentAdsUseCase(singletonCImpl), filterNews());
    }

    /**
     * HomeScreenViewModel's data use case: seven inputs, of which PopulateHomeDataByDay and
     * GetUniversalListUpdatesUseCase are new per call.
     */
    private GetHomeDataUseCase createGetHomeDataUseCase() {
      return new GetHomeDataUseCase((GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), (HomeRepository) singletonCImpl.homeRepositoryProvider.get(), (UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), createPopulateHomeDataByDay(), (GetFavoriteTeamUseCase) singletonCImpl.getFavoriteTeamUseCaseProvider.get(), createGetUniversalListUpdatesUseCase(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
    }

    private GetUniversalListUpdatesUseCase createGetUniversalListUpdatesUseCase() {
      return new GetUniversalListUpdatesUseCase((UniversalListUpdateManager) singletonCImpl.universalListUpdateManagerProvider.get());
    }

    /**
     * Builds two more fresh use cases (removing breaking news and marking videos) for each intent
     * handler.
     */
    private HandleUniversalListIntentUseCase createHandleUniversalListIntentUseCase() {
      return new HandleUniversalListIntentUseCase((CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (UIManager) singletonCImpl.uIManagerProvider.get(), createRemoveBreakingNewsUseCase(), createMarkVideoAsWatchedUseCase());
    }

    /**
     * HomeIntentHandler takes ten inputs, seven of them new objects;
     * createMarkVideoAsWatchedUseCase runs twice, once directly and once inside the universal list
     * intent handler, giving two separate instances.
     */
    private HomeIntentHandler createHomeIntentHandler() {
      return new HomeIntentHandler((CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), createToggleHomeScreenCards(), createRefreshHomeDataUseCase(), createLogPagerImpressionUseCase(), (GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), createHandleUniversalListIntentUseCase(), createMarkVideoAsWatchedUseCase(), createGetVerticalVideoStatusUseCase(), new GetVerticalVideosUseCase());
    }

    private GetSortedAssociationsFromCompetitionsUseCase createGetSortedAssociationsFromCompetitionsUseCase() {
      return new GetSortedAssociationsFromCompetitionsUseCase((ConfigRepository) singletonCImpl.configRepositoryProvider.get());
    }

    private ToggleHomeScreenCards createToggleHomeScreenCards() {
      return new ToggleHomeScreenCards((CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
    }

    /**
     * Same construction as the singleton settingsUtils() with the same fifteen arguments;
     * DebugSettingsViewModel and SupportDialogViewModel each get one through
     * settingsUtils(ViewModelCImpl).
     */
    private SettingsUtils createSettingsUtils() {
      return new SettingsUtils(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.sharedPreferences(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), (CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), (ExternalDeviceIdManager) singletonCImpl.externalDeviceIdManagerProvider.get(), (AccessibilityService) singletonCImpl.accessibilityServiceProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (NotificationCacheDao) singletonCImpl.notificationCacheDaoProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get());
    }

    /**
     * New repository per call with a fresh FilesProvider; NotificationSettingsViewModel takes one.
     */
    private NotificationSettingsRepository createNotificationSettingsRepository() {
      return new NotificationSettingsRepository(SingletonCImpl.getFilesProvider(singletonCImpl), (CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get());
    }

    /**
     * OnPageChangedHandler gets its own LogPagerImpressionUseCase, separate from the one inside
     * HomeIntentHandler.
     */
    private OnPageChangedHandler createOnPageChangedHandler() {
      return new OnPageChangedHandler(createLogPagerImpressionUseCase());
    }

    private CheckPushNotificationRaceConditionUseCase createCheckPushNotificationRaceConditionUseCase(
        ) {
      // Reads the same PushNotificationCacheRepository that the service component's
      // StorePushNotificationUseCase holds.
      return new CheckPushNotificationRaceConditionUseCase((PushNotificationCacheRepository) singletonCImpl.pushNotificationCacheRepositoryProvider.get());
    }

    private MatchDetailsRepository createMatchDetailsRepository() {
      // MatchDetailsRepository is unscoped, so every FetchMatchDetailsUseCase, and thus every
      // MatchDetailsViewModel, gets its own repository, RepositoryFactory and a rate limiter from
      // provideRateLimiterMax() at that moment.
      return new MatchDetailsRepository((CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (DataAPIQueryParamsProvider) singletonCImpl.dataAPIQueryParamsProviderProvider.get(), singletonCImpl.repositoryFactory(), RateLimiterProvider.INSTANCE.provideRateLimiterMax());
    }

    private LogPagerImpressionUseCase createLogPagerImpressionUseCase() {
      // GetHomeSubscreenNameUseCase has no arguments and is created inline per call.
      return new LogPagerImpressionUseCase((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), new GetHomeSubscreenNameUseCase());
    }

    private UpdateHomeScreenUIStateUseCase createUpdateHomeScreenUIStateUseCase() {
      // Builds a second HomeIntentHandler, separate from the one HomeScreenViewModel receives
      // directly.
      return new UpdateHomeScreenUIStateUseCase((RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), createHomeIntentHandler(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), createGetVerticalVideoStatusUseCase(), new GetVerticalVideosUseCase());
    }

    // Switching providers for ids 0 to 24.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle stateHandleProvider,
        final ViewModelLifecycle viewModelLifecycleProvider) {
      // Plain SwitchingProvider with no DoubleCheck: every get() constructs a new view model, and
      // keeping it alive across configuration changes is the ViewModelStore's job.
      this.adSettingsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adsDebugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.analyticsDebugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bottomBannerAdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bottomSheetNavigatorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chooseFavoriteTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chooseLeagueScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.chooseThemeLeagueScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.chromeTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.competitionScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cupMatchesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.debugAnalyticsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.debugNotificationGroupingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.debugNotificationHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.debugSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.favoriteTeamAppBarActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.frameRateCounterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.inAppNotificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.leaguesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.legalScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.matchDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.matchWidgetConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.newsArticleWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.newsCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    // Switching providers for ids 25 to 42.
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle stateHandleProvider,
        final ViewModelLifecycle viewModelLifecycleProvider) {
      this.newsVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.newsWidgetConfigurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.notificationSoundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.privacyPolicyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.fentenoFrameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.pushGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.roundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.scrollToTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.supportDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.teamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.themeSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      // Id 40 is CyreZaActivityViewModel, whose class lives directly in com.belderex alongside
      // this component.
      this.cyreZaActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.cyreZaAppBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.universalListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
    }

    /**
     * Static accessors give the SwitchingProvider cases access to the private factory methods;
     * each call builds a new object.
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

    /**
     * Raw Provider fields, one per view model; getHiltViewModelMap returns these same provider
     * objects.
     */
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

    private Provider homeScreenViewModelProvider;

    private Provider inAppNotificationViewModelProvider;

    private Provider leaguesViewModelProvider;

    private Provider legalScreenViewModelProvider;

    private Provider matchDetailsViewModelProvider;

    private Provider matchWidgetConfirmationViewModelProvider;
    private Provider newsArticleWebViewViewModelProvider;

    private Provider newsCategoryViewModelProvider;

    private Provider newsVideoViewModelProvider;

    private Provider newsViewModelProvider;

    private Provider newsWidgetConfigurationViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider notificationSoundsViewModelProvider;

    private Provider onboardingViewModelProvider;

    private Provider privacyPolicyViewModelProvider;

    private Provider fentenoFrameViewModelProvider;

    private Provider pushGroupViewModelProvider;

    private Provider roundsViewModelProvider;

    private Provider scrollToTopViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider supportDialogViewModelProvider;

    private Provider teamViewModelProvider;

    private Provider themeSettingsViewModelProvider;

    private Provider cyreZaActivityViewModelProvider;

    private Provider cyreZaAppBarViewModelProvider;

    private Provider universalListViewModelProvider;

    /**
     * Both initialize methods run in the constructor, so every provider field is set before the
     * map can be requested.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are class name strings from this component's LazyClassKeyProvider and values are the
      // unscoped providers; LazyClassKeyMap lets callers look up by Class. The builder is sized
      // for 43 entries, one per view model id 0 to 42, and a repeated key would make build() throw
      // IllegalArgumentException.
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(43)
          .put(LazyClassKeyProvider.adSettingsScreenViewModelClass, adSettingsScreenViewModelProvider)
          .put(LazyClassKeyProvider.adsDebugViewModelClass, adsDebugViewModelProvider)
          .put(LazyClassKeyProvider.analyticsDebugViewModelClass, analyticsDebugViewModelProvider)
          .put(LazyClassKeyProvider.bottomBannerAdViewModelClass, bottomBannerAdViewModelProvider)
          .put(LazyClassKeyProvider.bottomSheetNavigatorViewModelClass, bottomSheetNavigatorViewModelProvider)
          .put(LazyClassKeyProvider.chooseFavoriteTeamViewModelClass, chooseFavoriteTeamViewModelProvider)
          .put(LazyClassKeyProvider.chooseLeagueScreenViewModelClass, chooseLeagueScreenViewModelProvider)
          .put(LazyClassKeyProvider.chooseThemeLeagueScreenViewModelClass, chooseThemeLeagueScreenViewModelProvider)
          .put(LazyClassKeyProvider.chromeTabViewModelClass, chromeTabViewModelProvider)
          .put(LazyClassKeyProvider.competitionScreenViewModelClass, competitionScreenViewModelProvider)
          .put(LazyClassKeyProvider.cupMatchesViewModelClass, cupMatchesViewModelProvider)
          .put(LazyClassKeyProvider.debugAnalyticsSettingsViewModelClass, debugAnalyticsSettingsViewModelProvider)
          .put(LazyClassKeyProvider.debugNotificationGroupingViewModelClass, debugNotificationGroupingViewModelProvider)
          .put(LazyClassKeyProvider.debugNotificationHistoryViewModelClass, debugNotificationHistoryViewModelProvider)
          .put(LazyClassKeyProvider.debugSettingsViewModelClass, debugSettingsViewModelProvider)
          .put(LazyClassKeyProvider.favoriteTeamAppBarActionViewModelClass, favoriteTeamAppBarActionViewModelProvider)
          .put(LazyClassKeyProvider.frameRateCounterViewModelClass, frameRateCounterViewModelProvider)
          .put(LazyClassKeyProvider.homeScreenViewModelClass, homeScreenViewModelProvider)
          .put(LazyClassKeyProvider.inAppNotificationViewModelClass, inAppNotificationViewModelProvider)
          .put(LazyClassKeyProvider.leaguesViewModelClass, leaguesViewModelProvider)
          .put(LazyClassKeyProvider.legalScreenViewModelClass, legalScreenViewModelProvider)
          .put(LazyClassKeyProvider.matchDetailsViewModelClass, matchDetailsViewModelProvider)
          .put(LazyClassKeyProvider.matchWidgetConfirmationViewModelClass, matchWidgetConfirmationViewModelProvider)
          .put(LazyClassKeyProvider.newsArticleWebViewViewModelClass, newsArticleWebViewViewModelProvider)
          .put(LazyClassKeyProvider.newsCategoryViewModelClass, newsCategoryViewModelProvider)
          .put(LazyClassKeyProvider.newsVideoViewModelClass, newsVideoViewModelProvider)
          .put(LazyClassKeyProvider.newsViewModelClass, newsViewModelProvider)
          .put(LazyClassKeyProvider.newsWidgetConfigurationViewModelClass, newsWidgetConfigurationViewModelProvider)
          .put(LazyClassKeyProvider.notificationSettingsViewModelClass, notificationSettingsViewModelProvider)
          .put(LazyClassKeyProvider.notificationSoundsViewModelClass, notificationSoundsViewModelProvider)
          .put(LazyClassKeyProvider.onboardingViewModelClass, onboardingViewModelProvider)
          .put(LazyClassKeyProvider.privacyPolicyViewModelClass, privacyPolicyViewModelProvider)
          .put(LazyClassKeyProvider.fentenoFrameViewModelClass, fentenoFrameViewModelProvider)
          .put(LazyClassKeyProvider.pushGroupViewModelClass, pushGroupViewModelProvider)
          .put(LazyClassKeyProvider.roundsViewModelClass, roundsViewModelProvider)
          .put(LazyClassKeyProvider.scrollToTopViewModelClass, scrollToTopViewModelProvider)
          .put(LazyClassKeyProvider.settingsViewModelClass, settingsViewModelProvider)
          .put(LazyClassKeyProvider.supportDialogViewModelClass, supportDialogViewModelProvider)
          .put(LazyClassKeyProvider.teamViewModelClass, teamViewModelProvider)
          .put(LazyClassKeyProvider.themeSettingsViewModelClass, themeSettingsViewModelProvider)
          .put(LazyClassKeyProvider.cyreZaActivityViewModelClass, cyreZaActivityViewModelProvider)
          .put(LazyClassKeyProvider.cyreZaAppBarViewModelClass, cyreZaAppBarViewModelProvider)
          .put(LazyClassKeyProvider.universalListViewModelClass, universalListViewModelProvider)
          .build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty: none of the 43 view models is created through an assisted factory.
      return ImmutableMap.of();
    }

    /**
     * Built with a new GetSettingsForPushGroupUseCase from the singleton accessor;
     * ChooseFavoriteTeamViewModel takes one.
     */
    private EnablePushBitsForTeamInPushGroups enablePushBitsForTeam() {
      return new EnablePushBitsForTeamInPushGroups(SingletonCImpl.getSettingsForPushGroupUseCase(singletonCImpl), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get());
    }

    private FetchMatchDetailsUseCase fetchMatchDetails() {
      return new FetchMatchDetailsUseCase(createMatchDetailsRepository());
    }

    private FetchNewsCategoriesUseCase fetchNewsCategories() {
      return new FetchNewsCategoriesUseCase((RemoteNewsWidgetRepository) singletonCImpl.remoteNewsWidgetRepositoryProvider.get());
    }

    /**
     * Same construction as the singleton filterNewsUseCase(), through this component's own
     * GetRemovedBreakingNewsUseCase factory; createBuildUniversalListUseCase uses it.
     */
    private FilterNewsUseCase filterNews() {
      return new FilterNewsUseCase(createGetRemovedBreakingNewsUseCase());
    }

    /**
     * View model switching provider holding all three component references; cases read singleton
     * bindings directly and view model level use cases through ViewModelCImpl's static accessors.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // homefeature.settings.AdSettingsScreenViewModel 
          // Ad settings share UserPreferencesRepository with ShouldShowOddsUseCase (singleton case
          // 92).
          return (T) new AdSettingsScreenViewModel((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (SetOddsVisibilityUseCase) singletonCImpl.setOddsVisibilityUseCaseProvider.get(), (UserPreferencesRepository) singletonCImpl.userPreferencesRepositoryProvider.get());

          case 1: // debugmenu.AdsDebugViewModel 
          // Debug view model reading ad state, remote config and AdsManager directly.
          return (T) new AdsDebugViewModel((DebugMenuRepository) singletonCImpl.debugMenuRepositoryProvider.get(), (GetAdsStateUseCase) singletonCImpl.getAdsStateUseCaseProvider.get(), singletonCImpl.sharedPreferences(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get());

          case 2: // ui.AnalyticsDebugViewModel 
          return (T) new AnalyticsDebugViewModel((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (AnalyticsHistory) singletonCImpl.analyticsHistoryProvider.get(), singletonCImpl.sharedPreferences());

          case 3: // nav.bottombannerad.BottomBannerAdViewModel 
          // BottomBannerAdViewModel takes the scoped ShowBannerAdUseCase, so every bottom banner
          // view model drives the same banner use case.
          return (T) new BottomBannerAdViewModel((SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (AdjustService) singletonCImpl.adjustServiceProvider.get(), (ShowBannerAdUseCase) singletonCImpl.showBannerAdUseCaseProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (DebugMenuRepository) singletonCImpl.debugMenuRepositoryProvider.get());

          case 4: // ui.navigation.BottomSheetNavigatorViewModel 
          return (T) new BottomSheetNavigatorViewModel((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 5: // com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel 
          // Eleven arguments; three of them (the push bits, associations and competitions use
          // cases) are new per view model through ViewModelCImpl accessors, the rest are shared.
          return (T) new ChooseFavoriteTeamViewModel((UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), (FavoriteTeamRepository) singletonCImpl.favoriteTeamRepositoryProvider.get(), (UIManager) singletonCImpl.uIManagerProvider.get(), ViewModelCImpl.enablePushBitsForTeamInPushGroups(viewModelCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (SetFavoriteTeamUseCase) singletonCImpl.setFavoriteTeamUseCaseProvider.get(), (RemoveFavoriteTeamUseCase) singletonCImpl.removeFavoriteTeamUseCaseProvider.get(), (GetFavoriteTeamUseCase) singletonCImpl.getFavoriteTeamUseCaseProvider.get(), ViewModelCImpl.getAssociationsUseCase(viewModelCImpl), ViewModelCImpl.getCompetitionsUseCase(viewModelCImpl));

          case 6: // homefeature.settings.ChooseLeagueScreenViewModel 
          return (T) new ChooseLeagueScreenViewModel((UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 7: // homefeature.settings.ChooseThemeLeagueScreenViewModel 
          return (T) new ChooseThemeLeagueScreenViewModel((UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 8: // nav.ChromeTabViewModel 
          // Nine shared singleton dependencies and nothing new per view model.
          return (T) new ChromeTabViewModel((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (VideoOverlayChannel) singletonCImpl.videoOverlayChannelProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (AreAdsAllowedUseCase) singletonCImpl.areAdsAllowedUseCaseProvider.get());

          case 9: // competitionfeature.view_models.CompetitionScreenViewModel 
          // Thirteen arguments; the universal list intent handler is new per view model, while the
          // three screen state use cases and the table view mode calculator are scoped and shared
          // by all competition screens.
          return (T) new CompetitionScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (UIManager) singletonCImpl.uIManagerProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sharedPreferences(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl), (UpdateCompetitionNewsScreenStateUseCase) singletonCImpl.updateCompetitionNewsScreenStateUseCaseProvider.get(), (UpdateScorersScreenUiStateUseCase) singletonCImpl.updateScorersScreenUiStateUseCaseProvider.get(), (UpdateTableScreenUiStateUseCase) singletonCImpl.updateTableScreenUiStateUseCaseProvider.get(), (CalculateTableViewModeUseCase) singletonCImpl.calculateTableViewModeUseCaseProvider.get());

          case 10: // homefeature.viewmodels.CupMatchesViewModel 
          // Takes the Application and the Context from the same module; both refer to the
          // application rather than an activity.
          return (T) new CupMatchesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CupMatchesRepository) singletonCImpl.cupMatchesRepositoryProvider.get(), (UniversalListItemGenerator) singletonCImpl.universalListItemGeneratorProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (UIManager) singletonCImpl.uIManagerProvider.get());

          case 11: // homefeature.settings.DebugAnalyticsSettingsViewModel 
          return (T) new DebugAnalyticsSettingsViewModel(singletonCImpl.sharedPreferences());

          case 12: // homefeature.settings.DebugNotificationGroupingViewModel 
          return (T) new DebugNotificationGroupingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.sharedPreferences(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get());

          case 13: // notifications.history.DebugNotificationHistoryViewModel 
          // A new SearchNotificationHistory is created inline for each view model; the clipboard
          // manager is fetched from its module per construction.
          return (T) new DebugNotificationHistoryViewModel((NotificationHistoryRepository) singletonCImpl.notificationHistoryRepositoryProvider.get(), (NotificationNavigator) singletonCImpl.notificationNavigatorProvider.get(), SingletonCImpl.getClipboardManager(singletonCImpl), new SearchNotificationHistory());

          case 14: // homefeature.viewmodels.DebugSettingsViewModel 
          // Largest view model construction here, twenty-six arguments, including a new
          // SettingsUtils, the separate Google preferences and new match and news widget managers.
          return (T) new DebugSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (CyreZaRemoteService) singletonCImpl.cyreZaRemoteServiceProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), SingletonCImpl.getClipboardManager(singletonCImpl), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get(), ViewModelCImpl.settingsUtils(viewModelCImpl), (ExternalDeviceIdManager) singletonCImpl.externalDeviceIdManagerProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.createGoogleSharedPreferences(), (UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (UIManager) singletonCImpl.uIManagerProvider.get(), (DebugMenuRepository) singletonCImpl.debugMenuRepositoryProvider.get(), (ClearAdConfigurationCacheUseCase) singletonCImpl.clearAdConfigurationCacheUseCaseProvider.get(), (ReloadMelsaLixConfigUseCase) singletonCImpl.reloadMelsaLixConfigUseCaseProvider.get(), SingletonCImpl.accessMatchWidgetManger(singletonCImpl), SingletonCImpl.accessNewsWidgetManger(singletonCImpl));

          case 15: // ui.appbar.FavoriteTeamAppBarActionViewModel 
          return (T) new FavoriteTeamAppBarActionViewModel((ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (PremiumManager) singletonCImpl.premiumManagerProvider.get());

          case 16: // ui.FrameRateCounterViewModel 
          return (T) new FrameRateCounterViewModel(singletonCImpl.sharedPreferences());

          case 17: // feature.home.ui.HomeScreenViewModel 
          // HomeScreenViewModel gets five per view model objects from ViewModelCImpl plus a new
          // HomeViewModelStateManger; the UI state use case builds its own intent handler, so each
          // home view model ends up with two.
          return (T) new HomeScreenViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), ViewModelCImpl.getHomeDataUseCase(viewModelCImpl), ViewModelCImpl.updateHomeScreenUIStateUseCase(viewModelCImpl), ViewModelCImpl.homeIntentHandler(viewModelCImpl), new HomeViewModelStateManger(), ViewModelCImpl.onPageChangedHandler(viewModelCImpl), ViewModelCImpl.refreshHomeDataUseCase(viewModelCImpl), (UIManager) singletonCImpl.uIManagerProvider.get());

          case 18: // notifications.InAppNotificationViewModel 
          return (T) new InAppNotificationViewModel((InAppNotificationHandler) singletonCImpl.inAppNotificationHandlerProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (NotificationNavigator) singletonCImpl.notificationNavigatorProvider.get(), (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get(), (VideoOverlayChannel) singletonCImpl.videoOverlayChannelProvider.get());

          case 19: // homefeature.viewmodels.LeaguesViewModel 
          return (T) new LeaguesViewModel((UserHomeSettingsRepository) singletonCImpl.userHomeSettingsRepositoryProvider.get(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 20: // homefeature.settings.LegalScreenViewModel 
          return (T) new LegalScreenViewModel((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 21: // matchdetails.view_models.MatchDetailsViewModel 
          // Fourteen arguments; the match widget manager, fetch details use case with its own
          // repository, race condition check, mapper and intent handler are new, and the four
          // screen state use cases are shared.
          return (T) new MatchDetailsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (InAppNotificationHandler) singletonCImpl.inAppNotificationHandlerProvider.get(), singletonCImpl.createMatchWidgetManger(), singletonCImpl.sharedPreferences(), ViewModelCImpl.fetchMatchDetailsUseCase(viewModelCImpl), ViewModelCImpl.checkPushNotificationRaceConditionUseCase(viewModelCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl), (UpdateTableScreenUiStateUseCase) singletonCImpl.updateTableScreenUiStateUseCaseProvider.get(), (UpdateLineupScreenUiStateUseCase) singletonCImpl.updateLineupScreenUiStateUseCaseProvider.get(), (UpdateStatisticsScreenUiStateUseCase) singletonCImpl.updateStatisticsScreenUiStateUseCaseProvider.get(), (UpdateMatchTickerScreenUiStateUseCase) singletonCImpl.updateMatchTickerScreenUiStateUseCaseProvider.get());

          case 22: // matchdetails.view_models.MatchWidgetConfirmationViewModel 
          return (T) new MatchWidgetConfirmationViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.createMatchWidgetManger());

          case 23: // newsfeature.ui.NewsArticleWebViewViewModel 
          return (T) new NewsArticleWebViewViewModel((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get());

          case 24: // newsfeature.ui.view_models.NewsCategoryViewModel 
          // Shares FetchNewsCategoryUseCase (127) with every other news category view model but
          // gets its own mapper and intent handler.
          return (T) new NewsCategoryViewModel((FetchNewsCategoryUseCase) singletonCImpl.fetchNewsCategoryUseCaseProvider.get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl));

          case 25: // newsfeature.ui.view_models.NewsVideoViewModel 
          return (T) new NewsVideoViewModel((NetworkConnectivityManager) singletonCImpl.networkConnectivityManagerProvider.get(), (VideoOverlayChannel) singletonCImpl.videoOverlayChannelProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (NativePIPHandler) singletonCImpl.nativePIPHandlerProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), ViewModelCImpl.markVideoAsWatchedUseCase(viewModelCImpl));

          case 26: // newsfeature.ui.view_models.NewsViewModel 
          // Shares FetchNewsOverviewUseCase (128) and GlobalParamsUpdateManager; the mapper,
          // intent handler and list updates use case are new.
          return (T) new NewsViewModel((FetchNewsOverviewUseCase) singletonCImpl.fetchNewsOverviewUseCaseProvider.get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (GlobalParamsUpdateManager) singletonCImpl.globalParamsUpdateManagerProvider.get(), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl), ViewModelCImpl.getUniversalListUpdatesUseCase(viewModelCImpl));

          case 27: // ui.main.NewsWidgetConfigurationViewModel 
          // Widget configuration gets a new categories fetch use case, a new category lookup and a
          // new NewsWidgetManger.
          return (T) new NewsWidgetConfigurationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.fetchNewsCategoriesUseCase(viewModelCImpl), ViewModelCImpl.getNewsCategoryForWidgetUseCase(viewModelCImpl), singletonCImpl.createNewsWidgetManger());

          case 28: // core.view_models.NotificationSettingsViewModel 
          // CheckPushCategoryActiveInCountryUseCase is created inline, the same no-argument helper
          // RefreshDefaultPushTypeSettingsUseCase receives.
          return (T) new NotificationSettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.sharedPreferences(), ViewModelCImpl.notificationSettingsRepository(viewModelCImpl), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), new CheckPushCategoryActiveInCountryUseCase());

          case 29: // homefeature.viewmodels.NotificationSoundsViewModel 
          return (T) new NotificationSoundsViewModel(singletonCImpl.sharedPreferences(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 30: // onboarding.OnboardingViewModel 
          // Fifteen shared dependencies; the set and remove favourite team use cases are the same
          // instances ChooseFavoriteTeamViewModel holds.
          return (T) new OnboardingViewModel((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sharedPreferences(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (NetworkConnectivityManager) singletonCImpl.networkConnectivityManagerProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (UniversalPopupManager) singletonCImpl.universalPopupManagerProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (SetFavoriteTeamUseCase) singletonCImpl.setFavoriteTeamUseCaseProvider.get(), (RemoveFavoriteTeamUseCase) singletonCImpl.removeFavoriteTeamUseCaseProvider.get());

          case 31: // homefeature.settings.PrivacyPolicyViewModel 
          return (T) new PrivacyPolicyViewModel((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get());

          case 32: // inapppurchase.ui.FentenoFrameViewModel 
          // This class is imported from com.fentalix.inapppurchase.ui, a package distinct
          // from com.belderex, despite the short label above.
          return (T) new FentenoFrameViewModel((FentenoManager) singletonCImpl.fentenoManagerProvider.get());

          case 33: // homefeature.viewmodels.PushGroupViewModel 
          // PushGroupViewModel gets a new PushGroupRepository through the static accessor while
          // sharing UserPushSettingsRepository, which holds a repository of its own.
          return (T) new PushGroupViewModel(SingletonCImpl.accessPushGroupRepository(singletonCImpl), (UserPushSettingsRepository) singletonCImpl.userPushSettingsRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 34: // competitionfeature.view_models.RoundsViewModel 
          // A new FlattenMatchesUseCase is created inline; the rounds fetch use cases and
          // UniversalListItemGenerator are shared.
          return (T) new RoundsViewModel((FetchCurrentRoundDataUseCase) singletonCImpl.fetchCurrentRoundDataUseCaseProvider.get(), (FetchSelectedRoundDataUseCase) singletonCImpl.fetchSelectedRoundDataUseCaseProvider.get(), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), new FlattenMatchesUseCase(), (UniversalListItemGenerator) singletonCImpl.universalListItemGeneratorProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 35: // ui.ScrollToTopViewModel 
          return (T) new ScrollToTopViewModel((CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());

          case 36: // homefeature.viewmodels.SettingsViewModel 
          // Fifteen arguments, all shared except the AppUpdateManager fetched from its module at
          // this construction.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AccessibilityService) singletonCImpl.accessibilityServiceProvider.get(), singletonCImpl.sharedPreferences(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (PermissionManager) singletonCImpl.permissionManagerProvider.get(), SingletonCImpl.getAppUpdateManager(singletonCImpl), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (UIManager) singletonCImpl.uIManagerProvider.get(), (GetFavoriteTeamUseCase) singletonCImpl.getFavoriteTeamUseCaseProvider.get());

          case 37: // homefeature.settings.support.SupportDialogViewModel 
          return (T) new SupportDialogViewModel(ViewModelCImpl.settingsUtils(viewModelCImpl), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sharedPreferences(), (UIManager) singletonCImpl.uIManagerProvider.get());

          case 38: // com.cyreza.favoriteteam.ui.TeamViewModel 
          // Team screen shares FetchTeamMatchesUseCase (134) and GetFavoriteTeamUseCase, with its
          // own mapper and intent handler.
          return (T) new TeamViewModel((ConfigRepository) singletonCImpl.configRepositoryProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), SingletonCImpl.getUniversalListDomainModelMapper(singletonCImpl), (GetFavoriteTeamUseCase) singletonCImpl.getFavoriteTeamUseCaseProvider.get(), (FetchTeamMatchesUseCase) singletonCImpl.fetchTeamMatchesUseCaseProvider.get(), ViewModelCImpl.handleUniversalListIntentUseCase(viewModelCImpl));

          case 39: // homefeature.viewmodels.ThemeSettingsViewModel 
          return (T) new ThemeSettingsViewModel((ConfigRepository) singletonCImpl.configRepositoryProvider.get(), singletonCImpl.sharedPreferences(), (ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), SingletonCImpl.accessPushGroupRepository(singletonCImpl), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get(), (NotificationService) singletonCImpl.notificationServiceProvider.get());

          case 40: // CyreZaActivityViewModel 
          // Twenty-two arguments. ConsentUseCase and OpenPlayerProfileUseCase are new for each
          // view model; the rest are shared singletons or preferences.
          return (T) new CyreZaActivityViewModel(singletonCImpl.sharedPreferences(), (ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), (ShowChooseFavoriteTeamModalIfNeededUseCase) singletonCImpl.showChooseFavoriteTeamModalIfNeededUseCaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (NotificationNavigator) singletonCImpl.notificationNavigatorProvider.get(), (UIManager) singletonCImpl.uIManagerProvider.get(), (UniversalPopupManager) singletonCImpl.universalPopupManagerProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), singletonCImpl.consentUseCase(), (GetMelsaLixConfigLastFetchTimeUseCase) singletonCImpl.getMelsaLixConfigLastFetchTimeUseCaseProvider.get(), (OverwriteMelsalixConfigUseCase) singletonCImpl.overwriteMelsalixConfigUseCaseProvider.get(), (DebugMenuRepository) singletonCImpl.debugMenuRepositoryProvider.get(), (ShowBannerBelowNavigationUseCase) singletonCImpl.showBannerBelowNavigationUseCaseProvider.get(), new com.cyreza.core.team.domain.usecase.OpenPlayerProfileUseCase(singletonCImpl.adjustServiceProvider.get(), singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.chromeSessionProviderProvider.get(), singletonCImpl.environmentProfilesRepositoryProvider.get(), singletonCImpl.sourcePointConsentManagerProvider.get()));

          case 41: // ui.appbar.CyreZaAppBarViewModel 
          return (T) new CyreZaAppBarViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), singletonCImpl.sharedPreferences(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());

          case 42: // com.cyreza.core.universallist.old_universal_list.UniversalListViewModel 
          // Eighteen arguments; GetValidContentAdIfAvailableUseCase is built fresh through the
          // singleton accessor and everything else is shared.
          return (T) new UniversalListViewModel((RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get(), (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get(), (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get(), (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get(), singletonCImpl.sharedPreferences(), (EnvironmentProfilesRepository) singletonCImpl.environmentProfilesRepositoryProvider.get(), (GlobalAdsRepository) singletonCImpl.globalAdsRepositoryProvider.get(), (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get(), (VideoOverlayChannel) singletonCImpl.videoOverlayChannelProvider.get(), (FentenoManager) singletonCImpl.fentenoManagerProvider.get(), (PremiumManager) singletonCImpl.premiumManagerProvider.get(), (ExternalDeviceIdManager) singletonCImpl.externalDeviceIdManagerProvider.get(), (ThemeRepository) singletonCImpl.themeRepositoryProvider.get(), (RemoteConfigHelper) singletonCImpl.remoteConfigHelperProvider.get(), SingletonCImpl.accessGetValidContentAdIfAvailableUseCase(singletonCImpl), (UIManager) singletonCImpl.uIManagerProvider.get(), (ShowContentAdUseCase) singletonCImpl.showContentAdUseCaseProvider.get(), (AreAdsAllowedUseCase) singletonCImpl.areAdsAllowedUseCaseProvider.get());

          // An id without a case, 43 or above, throws here; the provider fields use only 0 to 42.
          default: throw new AssertionError(id);
        }
      }
    }

        /**
         * Fully qualified class names used as keys in getHiltViewModelMap; each must match the
         * real view model class name, and the same names appear in ActivityCImpl's
         * LazyClassKeyProvider for getViewModelKeys.
         */
        @IdentifierNameString
        private static final class LazyClassKeyProvider {
            static String onboardingViewModelClass = "com.belderex.onboarding.OnboardingViewModel";

            static String debugNotificationGroupingViewModelClass = "com.belderex.homefeature.settings.DebugNotificationGroupingViewModel";

            static String favoriteTeamAppBarActionViewModelClass = "com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel";

            static String privacyPolicyViewModelClass = "com.belderex.homefeature.settings.PrivacyPolicyViewModel";

            static String universalListViewModelClass = "com.cyreza.core.universallist.old_universal_list.UniversalListViewModel";

            static String homeScreenViewModelClass = "com.belderex.feature.home.ui.HomeScreenViewModel";

            static String bottomBannerAdViewModelClass = "com.belderex.nav.bottombannerad.BottomBannerAdViewModel";

            static String debugSettingsViewModelClass = "com.belderex.homefeature.viewmodels.DebugSettingsViewModel";

            static String newsCategoryViewModelClass = "com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel";

            static String matchWidgetConfirmationViewModelClass = "com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel";

            static String roundsViewModelClass = "com.belderex.competitionfeature.view_models.RoundsViewModel";

            static String newsArticleWebViewViewModelClass = "com.belderex.newsfeature.ui.NewsArticleWebViewViewModel";

            static String matchDetailsViewModelClass = "com.belderex.matchdetails.view_models.MatchDetailsViewModel";

            static String teamViewModelClass = "com.cyreza.favoriteteam.ui.TeamViewModel";

            /**
             * CyreZaActivityViewModel sits directly in com.belderex, unlike the feature view
             * models in subpackages.
             */
            static String cyreZaActivityViewModelClass = "com.belderex.CyreZaActivityViewModel";

            static String competitionScreenViewModelClass = "com.belderex.competitionfeature.view_models.CompetitionScreenViewModel";

            static String leaguesViewModelClass = "com.belderex.homefeature.viewmodels.LeaguesViewModel";

            static String cupMatchesViewModelClass = "com.belderex.homefeature.viewmodels.CupMatchesViewModel";

            static String bottomSheetNavigatorViewModelClass = "com.belderex.ui.navigation.BottomSheetNavigatorViewModel";

            static String chooseLeagueScreenViewModelClass = "com.belderex.homefeature.settings.ChooseLeagueScreenViewModel";

            static String newsViewModelClass = "com.belderex.newsfeature.ui.view_models.NewsViewModel";

            static String themeSettingsViewModelClass = "com.belderex.homefeature.viewmodels.ThemeSettingsViewModel";

            static String adsDebugViewModelClass = "com.belderex.debugmenu.AdsDebugViewModel";

            static String inAppNotificationViewModelClass = "com.belderex.notifications.InAppNotificationViewModel";

            /**
             * The one key outside the com.belderex and com.cyreza packages.
             */
            static String fentenoFrameViewModelClass = "com.fentalix.inapppurchase.ui.FentenoFrameViewModel";

            static String chromeTabViewModelClass = "com.belderex.nav.ChromeTabViewModel";

            static String debugNotificationHistoryViewModelClass = "com.belderex.notifications.history.DebugNotificationHistoryViewModel";

            static String notificationSettingsViewModelClass = "com.belderex.core.view_models.NotificationSettingsViewModel";

            static String scrollToTopViewModelClass = "com.belderex.ui.ScrollToTopViewModel";

            static String newsWidgetConfigurationViewModelClass = "com.belderex.ui.main.NewsWidgetConfigurationViewModel";

            static String analyticsDebugViewModelClass = "com.belderex.ui.AnalyticsDebugViewModel";

            static String pushGroupViewModelClass = "com.belderex.homefeature.viewmodels.PushGroupViewModel";

            static String adSettingsScreenViewModelClass = "com.belderex.homefeature.settings.AdSettingsScreenViewModel";

            static String chooseThemeLeagueScreenViewModelClass = "com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel";

            static String supportDialogViewModelClass = "com.belderex.homefeature.settings.support.SupportDialogViewModel";

            static String debugAnalyticsSettingsViewModelClass = "com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel";

            static String notificationSoundsViewModelClass = "com.belderex.homefeature.viewmodels.NotificationSoundsViewModel";

            static String chooseFavoriteTeamViewModelClass = "com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel";

            static String frameRateCounterViewModelClass = "com.belderex.ui.FrameRateCounterViewModel";

            static String settingsViewModelClass = "com.belderex.homefeature.viewmodels.SettingsViewModel";

            static String legalScreenViewModelClass = "com.belderex.homefeature.settings.LegalScreenViewModel";

            static String cyreZaAppBarViewModelClass = "com.belderex.ui.appbar.CyreZaAppBarViewModel";

            static String newsVideoViewModelClass = "com.belderex.newsfeature.ui.view_models.NewsVideoViewModel";
        }
  }

  /**
   * Per activity component: injects CyreZaActivity, AISummaryDialogActivity and
   * NewsWidgetConfigurationActivity, hands out fragment and view builders and supplies the view
   * model factory. It creates nothing of its own besides a few per injection use cases.
   */
  private static final class ActivityCImpl extends CyreZaApplication_HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * New per injection, wrapping the scoped FetchNewsArticleSummary.
         */
        private GetAiSummaryUseCase createGetAiSummaryUseCase() {
            return new GetAiSummaryUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (FetchNewsArticleSummary) singletonCImpl.fetchNewsArticleSummaryProvider.get());
        }

        private AISummaryDialogActivity injectAISummaryDialogActivity2(
            AISummaryDialogActivity instance) {
            // Two members: a fresh AI summary use case and the shared analytics.
            AISummaryDialogActivity_MembersInjector.injectGetAiSummaryUseCase(instance, createGetAiSummaryUseCase());
            AISummaryDialogActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());
            return instance;
        }

        private NewsWidgetConfigurationActivity injectNewsWidgetConfigurationActivity2(
            NewsWidgetConfigurationActivity instance) {
            NewsWidgetConfigurationActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());
            return instance;
        }

        /**
         * Sets twenty-four members; twenty-two are singleton-scoped instances, while the resume
         * and destroy ad triggers are built anew for each injection. Injection can be the first
         * get() for several ad bindings, so the first activity injection can build much of the ad
         * graph.
         */
        private CyreZaActivity injectCyreZaActivity2(CyreZaActivity instance) {
            CyreZaActivity_MembersInjector.injectStartUpService(instance, (StartUpService) singletonCImpl.startUpServiceProvider.get());
            CyreZaActivity_MembersInjector.injectConfigRepository(instance, (ConfigRepository) singletonCImpl.configRepositoryProvider.get());
            CyreZaActivity_MembersInjector.injectRemoteConfigService(instance, (RemoteConfigService) singletonCImpl.remoteConfigServiceProvider.get());
            CyreZaActivity_MembersInjector.injectFentenoManager(instance, (FentenoManager) singletonCImpl.fentenoManagerProvider.get());
            CyreZaActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) singletonCImpl.cyreZaAnalyticsProvider.get());
            CyreZaActivity_MembersInjector.injectConsentManager(instance, (SourcePointConsentManager) singletonCImpl.sourcePointConsentManagerProvider.get());
            CyreZaActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) singletonCImpl.permissionManagerProvider.get());
            CyreZaActivity_MembersInjector.injectRatePopUpService(instance, (RatePopUpService) singletonCImpl.ratePopUpServiceProvider.get());
            CyreZaActivity_MembersInjector.injectNotificationService(instance, (NotificationService) singletonCImpl.notificationServiceProvider.get());
            CyreZaActivity_MembersInjector.injectAccessibilityService(instance, (AccessibilityService) singletonCImpl.accessibilityServiceProvider.get());
            CyreZaActivity_MembersInjector.injectAdjustService(instance, (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectChromeSessionProvider(instance, (ChromeSessionProvider) singletonCImpl.chromeSessionProviderProvider.get());
            CyreZaActivity_MembersInjector.injectNativePIPHandler(instance, (NativePIPHandler) singletonCImpl.nativePIPHandlerProvider.get());
            CyreZaActivity_MembersInjector.injectNotificationNavigator(instance, (NotificationNavigator) singletonCImpl.notificationNavigatorProvider.get());
            CyreZaActivity_MembersInjector.injectGpBilling(instance, (GPBilling) singletonCImpl.gPBillingProvider.get());
            CyreZaActivity_MembersInjector.injectPremiumManager(instance, (PremiumManager) singletonCImpl.premiumManagerProvider.get());
            CyreZaActivity_MembersInjector.injectAppStateManager(instance, (AppStateManager) singletonCImpl.appStateManagerProvider.get());
            CyreZaActivity_MembersInjector.injectUiManager(instance, (UIManager) singletonCImpl.uIManagerProvider.get());
            CyreZaActivity_MembersInjector.injectInitializeAdsUseCase(instance, (InitializeAdsUseCase) singletonCImpl.initializeAdsUseCaseProvider.get());
            CyreZaActivity_MembersInjector.injectShowInterstitialAdUseCase(instance, (ShowInterstitialAdUseCase) singletonCImpl.showInterstitialAdUseCaseProvider.get());
            CyreZaActivity_MembersInjector.injectTriggerAdsOnResumeUseCase(instance, createTriggerAdsOnResumeUseCase());
            CyreZaActivity_MembersInjector.injectTriggerAdsOnPauseUseCase(instance, (TriggerAdsOnPauseUseCase) singletonCImpl.triggerAdsOnPauseUseCaseProvider.get());
            CyreZaActivity_MembersInjector.injectTriggerAdsOnDestroyUseCase(instance, createTriggerAdsOnDestroyUseCase());
            CyreZaActivity_MembersInjector.injectGetAdsStateUseCase(instance, (GetAdsStateUseCase) singletonCImpl.getAdsStateUseCaseProvider.get());
            return instance;
        }

        /**
         * The destroy and resume triggers take the same eight dependencies in the same order; only
         * the pause trigger is kept as a singleton.
         */
        private TriggerAdsOnDestroyUseCase createTriggerAdsOnDestroyUseCase() {
            return new TriggerAdsOnDestroyUseCase((AATKitAdService) singletonCImpl.aATKitAdServiceProvider.get(), (MelsaLixAdService) singletonCImpl.melsaLixAdServiceProvider.get(), (FakeAdService) singletonCImpl.fakeAdServiceProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get(), (BannerAdRepository) singletonCImpl.bannerAdRepositoryProvider.get(), (InterstitialAdRepository) singletonCImpl.interstitialAdRepositoryProvider.get(), (ContentAdRepository) singletonCImpl.contentAdRepositoryProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
        }

        private TriggerAdsOnResumeUseCase createTriggerAdsOnResumeUseCase() {
            return new TriggerAdsOnResumeUseCase((AATKitAdService) singletonCImpl.aATKitAdServiceProvider.get(), (MelsaLixAdService) singletonCImpl.melsaLixAdServiceProvider.get(), (FakeAdService) singletonCImpl.fakeAdServiceProvider.get(), (AdsManager) singletonCImpl.adsManagerProvider.get(), (BannerAdRepository) singletonCImpl.bannerAdRepositoryProvider.get(), (InterstitialAdRepository) singletonCImpl.interstitialAdRepositoryProvider.get(), (ContentAdRepository) singletonCImpl.contentAdRepositoryProvider.get(), (CoroutineScope) singletonCImpl.coroutineScopeProvider.get());
        }

        @Override
        public void injectCyreZaActivity(CyreZaActivity arg0) {
            injectCyreZaActivity2(arg0);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // New builder each call, carrying all three parent references.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Combines the view model key set with a new ViewModelCBuilder over this activity's
            // retained component; each view model component built from it reads the same singleton
            // graph.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

    /**
     * Keys are class name strings, values what each view model's KeyModule.provide() returns; the
     * key set names the same 43 view models as getHiltViewModelMap, and a view model listed here
     * but absent there would have no provider.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map getViewModelKeys() {
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>builderWithExpectedSize(43).put(LazyClassKeyProvider.adSettingsScreenViewModelClassName, AdSettingsScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.adsDebugViewModelClassName, AdsDebugViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.analyticsDebugViewModelClassName, AnalyticsDebugViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.bottomBannerAdViewModelClassName, BottomBannerAdViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.bottomSheetNavigatorViewModelClassName, BottomSheetNavigatorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseFavoriteTeamViewModelClassName, ChooseFavoriteTeamViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseLeagueScreenViewModelClassName, ChooseLeagueScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chooseThemeLeagueScreenViewModelClassName, ChooseThemeLeagueScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.chromeTabViewModelClassName, ChromeTabViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.competitionScreenViewModelClassName, CompetitionScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cupMatchesViewModelClassName, CupMatchesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugAnalyticsSettingsViewModelClassName, DebugAnalyticsSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugNotificationGroupingViewModelClassName, DebugNotificationGroupingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugNotificationHistoryViewModelClassName, DebugNotificationHistoryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.debugSettingsViewModelClassName, DebugSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.favoriteTeamAppBarActionViewModelClassName, FavoriteTeamAppBarActionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.frameRateCounterViewModelClassName, FrameRateCounterViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.homeScreenViewModelClassName, HomeScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.inAppNotificationViewModelClassName, InAppNotificationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.leaguesViewModelClassName, LeaguesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.legalScreenViewModelClassName, LegalScreenViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.matchDetailsViewModelClassName, MatchDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.matchWidgetConfirmationViewModelClassName, MatchWidgetConfirmationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsArticleWebViewViewModelClassName, NewsArticleWebViewViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsCategoryViewModelClassName, NewsCategoryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsVideoViewModelClassName, NewsVideoViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsViewModelClassName, NewsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsWidgetConfigurationViewModelClassName, NewsWidgetConfigurationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.notificationSettingsViewModelClassName, NotificationSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.notificationSoundsViewModelClassName, NotificationSoundsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.onboardingViewModelClassName, OnboardingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.privacyPolicyViewModelClassName, PrivacyPolicyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.fentenoFrameViewModelClassName, FentenoFrameViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.pushGroupViewModelClassName, PushGroupViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.roundsViewModelClassName, RoundsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.scrollToTopViewModelClassName, ScrollToTopViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.settingsViewModelClassName, SettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.supportDialogViewModelClassName, SupportDialogViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.teamViewModelClassName, TeamViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.themeSettingsViewModelClassName, ThemeSettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cyreZaActivityViewModelClassName, CyreZaActivityViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.cyreZaAppBarViewModelClassName, CyreZaAppBarViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.universalListViewModelClassName, UniversalListViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public void injectAISummaryDialogActivity(AISummaryDialogActivity activity) {
      injectAISummaryDialogActivity2(activity);
    }

    @Override
    public void injectNewsWidgetConfigurationActivity(NewsWidgetConfigurationActivity activity) {
      injectNewsWidgetConfigurationActivity2(activity);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns only the builder, unlike getHiltInternalFactoryFactory, which wraps a builder
      // together with the key set.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Stores the two parents; ActivityCBuilder has already checked the Activity for null before
     * this runs.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    // Fully qualified view model class names used as lazy class map keys.
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String adsDebugViewModelClassName = "com.belderex.debugmenu.AdsDebugViewModel";

      static String cyreZaAppBarViewModelClassName = "com.belderex.ui.appbar.CyreZaAppBarViewModel";

      static String universalListViewModelClassName = "com.cyreza.core.universallist.old_universal_list.UniversalListViewModel";

      static String notificationSettingsViewModelClassName = "com.belderex.core.view_models.NotificationSettingsViewModel";

      static String debugSettingsViewModelClassName = "com.belderex.homefeature.viewmodels.DebugSettingsViewModel";

      static String debugNotificationGroupingViewModelClassName = "com.belderex.homefeature.settings.DebugNotificationGroupingViewModel";

      static String leaguesViewModelClassName = "com.belderex.homefeature.viewmodels.LeaguesViewModel";

      static String newsViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsViewModel";

      static String competitionScreenViewModelClassName = "com.belderex.competitionfeature.view_models.CompetitionScreenViewModel";

      static String legalScreenViewModelClassName = "com.belderex.homefeature.settings.LegalScreenViewModel";

      static String privacyPolicyViewModelClassName = "com.belderex.homefeature.settings.PrivacyPolicyViewModel";

      static String matchWidgetConfirmationViewModelClassName = "com.belderex.matchdetails.view_models.MatchWidgetConfirmationViewModel";

      static String chooseFavoriteTeamViewModelClassName = "com.cyreza.choosefavoriteteam.ui.ChooseFavoriteTeamViewModel";

      static String chooseThemeLeagueScreenViewModelClassName = "com.belderex.homefeature.settings.ChooseThemeLeagueScreenViewModel";

      static String bottomSheetNavigatorViewModelClassName = "com.belderex.ui.navigation.BottomSheetNavigatorViewModel";

      static String newsVideoViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsVideoViewModel";

      static String pushGroupViewModelClassName = "com.belderex.homefeature.viewmodels.PushGroupViewModel";

      static String scrollToTopViewModelClassName = "com.belderex.ui.ScrollToTopViewModel";

      static String frameRateCounterViewModelClassName = "com.belderex.ui.FrameRateCounterViewModel";

      static String homeScreenViewModelClassName = "com.belderex.feature.home.ui.HomeScreenViewModel";

      static String teamViewModelClassName = "com.cyreza.favoriteteam.ui.TeamViewModel";

      static String settingsViewModelClassName = "com.belderex.homefeature.viewmodels.SettingsViewModel";

      static String cupMatchesViewModelClassName = "com.belderex.homefeature.viewmodels.CupMatchesViewModel";

      static String newsWidgetConfigurationViewModelClassName = "com.belderex.ui.main.NewsWidgetConfigurationViewModel";

      static String inAppNotificationViewModelClassName = "com.belderex.notifications.InAppNotificationViewModel";

      static String supportDialogViewModelClassName = "com.belderex.homefeature.settings.support.SupportDialogViewModel";

      static String chooseLeagueScreenViewModelClassName = "com.belderex.homefeature.settings.ChooseLeagueScreenViewModel";

      static String debugAnalyticsSettingsViewModelClassName = "com.belderex.homefeature.settings.DebugAnalyticsSettingsViewModel";

      static String notificationSoundsViewModelClassName = "com.belderex.homefeature.viewmodels.NotificationSoundsViewModel";

      static String matchDetailsViewModelClassName = "com.belderex.matchdetails.view_models.MatchDetailsViewModel";

      static String onboardingViewModelClassName = "com.belderex.onboarding.OnboardingViewModel";

      static String bottomBannerAdViewModelClassName = "com.belderex.nav.bottombannerad.BottomBannerAdViewModel";

      static String analyticsDebugViewModelClassName = "com.belderex.ui.AnalyticsDebugViewModel";

      static String favoriteTeamAppBarActionViewModelClassName = "com.belderex.ui.appbar.FavoriteTeamAppBarActionViewModel";

      static String adSettingsScreenViewModelClassName = "com.belderex.homefeature.settings.AdSettingsScreenViewModel";

      static String themeSettingsViewModelClassName = "com.belderex.homefeature.viewmodels.ThemeSettingsViewModel";

      static String chromeTabViewModelClassName = "com.belderex.nav.ChromeTabViewModel";

      static String debugNotificationHistoryViewModelClassName = "com.belderex.notifications.history.DebugNotificationHistoryViewModel";

      static String newsCategoryViewModelClassName = "com.belderex.newsfeature.ui.view_models.NewsCategoryViewModel";

      static String fentenoFrameViewModelClassName = "com.fentalix.inapppurchase.ui.FentenoFrameViewModel";

      static String newsArticleWebViewViewModelClassName = "com.belderex.newsfeature.ui.NewsArticleWebViewViewModel";

      static String cyreZaActivityViewModelClassName = "com.belderex.CyreZaActivityViewModel";

      static String roundsViewModelClassName = "com.belderex.competitionfeature.view_models.RoundsViewModel";
    }
    }

  /**
   * Holds references to all four enclosing components and declares no bindings or inject methods
   * of its own.
   */
  private static final class ViewWithFragmentCImpl extends CyreZaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Per fragment component; it defers view model factories to its activity and builds
   * view-with-fragment components.
   */
  private static final class FragmentCImpl extends CyreZaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment and its activity use the same key set
      // and a ViewModelCBuilder over the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Per view component holding its three parents and declaring no bindings of its own.
   */
  private static final class ViewCImpl extends CyreZaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Both setters must be called before build(); each rejects null at once, and build() throws
   * IllegalStateException naming the unset type.
   */
  private static final class ViewModelCBuilder implements CyreZaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ViewModelC build() {
      // Checks run in field order, so with both values unset the SavedStateHandle is reported
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for the retained component; one SavedStateHandleHolder is required.
   */
  private static final class ActivityRetainedCBuilder implements CyreZaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for an activity component; it carries the singleton and retained references and
   * requires the Activity.
   */
  private static final class ActivityCBuilder implements CyreZaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component; it requires the Fragment and passes all three parent
   * references on.
   */
  private static final class FragmentCBuilder implements CyreZaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view-with-fragment component; it requires the View and passes all four parent
   * references on.
   */
  private static final class ViewWithFragmentCBuilder implements CyreZaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component under an activity; it requires the View.
   */
  private static final class ViewCBuilder implements CyreZaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a service component; it requires the Service.
   */
  private static final class ServiceCBuilder implements CyreZaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public CyreZaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() creates a separate ServiceCImpl, so NotificationHandler and
      // TopicNotificationFilter are built once per service component, not once per application.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
}
