package com.belderex;
import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.AppStateManager;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RatePopUpService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.StartUpService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.GPBilling;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.usecase.FetchNewsArticleSummary;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.belderex.notifications.NotificationNavigator;
import com.belderex.ui.list_items.news.AISummaryDialogActivity;
import com.belderex.ui.list_items.news.AISummaryDialogActivity_MembersInjector;
import com.belderex.ui.list_items.news.GetAiSummaryUseCase;
import com.belderex.ui.main.NewsWidgetConfigurationActivity;
import com.belderex.ui.main.NewsWidgetConfigurationActivity_MembersInjector;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.data.repository.BannerAdRepository;
import com.cyreza.ads.data.repository.ContentAdRepository;
import com.cyreza.ads.data.repository.InterstitialAdRepository;
import com.cyreza.ads.data.service.aatkit.AATKitAdService;
import com.cyreza.ads.data.service.test.FakeAdService;
import com.cyreza.ads.data.service.melsalix.MelsaLixAdService;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;
import com.cyreza.ads.domain.usecase.InitializeAdsUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnDestroyUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnPauseUseCase;
import com.cyreza.ads.domain.usecase.TriggerAdsOnResumeUseCase;
import com.cyreza.ads.domain.usecase.interstitial.ShowInterstitialAdUseCase;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the component implementations for the whole app. Activity components get shared objects
 * from the singleton component and create per-activity objects themselves.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

    /**
     * View model component; the nested class holds the name keys that select which view model to
     * create.
     */
    private static final class ViewModelCImpl extends CyreZaApplication_HiltComponents.ViewModelC {

        /**
         * Each string is the fully qualified name of a view model class, used as a key so the map
         * can be built from names without referring to the classes directly. A key that no longer
         * matches its class's actual name leaves that view model without a factory, so a rename or
         * package move must be reflected here.
         */
        @IdentifierNameString
        private static final class LazyClassKeyProvider {
            /**
             * The fields differ only in their value; field order carries no meaning.
             */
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

    private static final class ActivityCImpl extends CyreZaApplication_HiltComponents.ActivityC {
        /**
         * Self-reference handed to child builders, so view and fragment components can reach this
         * activity's bindings.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * Shared by every activity component; every singleton lookup below goes through it.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Parent scope, passed on to child builders and the view model builder so they keep the
         * full singleton-retained-activity chain.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * New use case per call, built with the application context and not the activity's. This
         * keeps the use case from pinning a finished activity.
         */
        private GetAiSummaryUseCase createGetAiSummaryUseCase() {
            return new GetAiSummaryUseCase(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (FetchNewsArticleSummary) SingletonCImpl.getFetchNewsArticleSummaryProvider(singletonCImpl).get());
        }

        /**
         * The summary use case is created fresh per activity instance, while analytics comes from
         * a shared provider. The same instance that was passed in is returned.
         */
        private AISummaryDialogActivity injectAISummaryDialogActivity2(
            AISummaryDialogActivity instance) {
            AISummaryDialogActivity_MembersInjector.injectAiSummaryUseCase(instance, createGetAiSummaryUseCase());
            AISummaryDialogActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Only analytics is injected; any other field of this activity stays as the activity left
         * it.
         */
        private NewsWidgetConfigurationActivity injectNewsWidgetConfigurationActivity2(
            NewsWidgetConfigurationActivity instance) {
            NewsWidgetConfigurationActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Fills every field of the activity from the component. Anything the activity reads before
         * this runs is still unset.
         */
        private CyreZaActivity injectCyreZaActivity(CyreZaActivity instance) {
            // Each cast assumes the provider yields exactly that type. A binding of another type
            // fails here with ClassCastException, not at startup.
            CyreZaActivity_MembersInjector.injectStartUpService(instance, (StartUpService) SingletonCImpl.getStartUpServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectConfigRepository(instance, (ConfigRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectRemoteConfigService(instance, (RemoteConfigService) SingletonCImpl.getRemoteConfigServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectFentenoManager(instance, (FentenoManager) SingletonCImpl.getFentenoManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectAnalytics(instance, (CyreZaAnalytics) SingletonCImpl.getCyreZaAnalyticsProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectConsentManager(instance, (SourcePointConsentManager) SingletonCImpl.getSourcePointConsentManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectPermissionManager(instance, (PermissionManager) SingletonCImpl.getPermissionManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectRatePopUpService(instance, (RatePopUpService) SingletonCImpl.getRatePopUpServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectNotificationService(instance, (NotificationService) SingletonCImpl.getNotificationServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectAccessibilityService(instance, (AccessibilityService) SingletonCImpl.getAccessibilityServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectAdjustService(instance, (AdjustService) SingletonCImpl.getAdjustServiceProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectChromeSessionProvider(instance, (ChromeSessionProvider) SingletonCImpl.getChromeSessionProviderProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectNativePIPHandler(instance, (NativePIPHandler) SingletonCImpl.getNativePIPHandlerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectNotificationNavigator(instance, (NotificationNavigator) SingletonCImpl.getNotificationNavigatorProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectGpBilling(instance, (GPBilling) SingletonCImpl.getGpBillingProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectPremiumManager(instance, (PremiumManager) SingletonCImpl.getPremiumManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectAppStateManager(instance, (AppStateManager) SingletonCImpl.getAppStateManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectUiManager(instance, (UIManager) SingletonCImpl.getUiManagerProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectInitializeAdsUseCase(instance, (InitializeAdsUseCase) SingletonCImpl.getInitializeAdsUseCaseProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectShowInterstitialAdUseCase(instance, (ShowInterstitialAdUseCase) SingletonCImpl.getShowInterstitialAdUseCaseProvider(singletonCImpl).get());
            // Resume and destroy use cases are built fresh for each injection, while the pause use
            // case comes from a shared provider. Which instance an activity holds therefore
            // differs between these three.
            CyreZaActivity_MembersInjector.injectTriggerAdsOnResumeUseCase(instance, createTriggerAdsOnResumeUseCase());
            CyreZaActivity_MembersInjector.injectTriggerAdsOnPauseUseCase(instance, (TriggerAdsOnPauseUseCase) SingletonCImpl.getTriggerAdsOnPauseUseCaseProvider(singletonCImpl).get());
            CyreZaActivity_MembersInjector.injectTriggerAdsOnDestroyUseCase(instance, createTriggerAdsOnDestroyUseCase());
            CyreZaActivity_MembersInjector.injectAdsStateUseCase(instance, (GetAdsStateUseCase) SingletonCImpl.getGetAdsStateUseCaseProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Same dependencies in the same order as the resume use case. It also gives a separate
         * instance per call, so state kept inside one use case object is not seen by the other.
         */
        private TriggerAdsOnDestroyUseCase createTriggerAdsOnDestroyUseCase() {
            return new TriggerAdsOnDestroyUseCase((AATKitAdService) SingletonCImpl.getAatKitAdServiceProvider(singletonCImpl).get(), (MelsaLixAdService) SingletonCImpl.getMelsaLixAdServiceProvider(singletonCImpl).get(), (FakeAdService) SingletonCImpl.getFakeAdServiceProvider(singletonCImpl).get(), (AdsManager) SingletonCImpl.getAdsManagerProvider(singletonCImpl).get(), (BannerAdRepository) SingletonCImpl.getBannerAdRepositoryProvider(singletonCImpl).get(), (InterstitialAdRepository) SingletonCImpl.getInterstitialAdRepositoryProvider(singletonCImpl).get(), (ContentAdRepository) SingletonCImpl.getContentAdRepositoryProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
        }

        /**
         * Returns a new instance on every call. The eight arguments come from shared providers, so
         * two instances still act on the same ad services, repositories and coroutine scope.
         * Argument order must match the constructor, and several neighbours share similar types.
         */
        private TriggerAdsOnResumeUseCase createTriggerAdsOnResumeUseCase() {
            return new TriggerAdsOnResumeUseCase((AATKitAdService) SingletonCImpl.getAatKitAdServiceProvider(singletonCImpl).get(), (MelsaLixAdService) SingletonCImpl.getMelsaLixAdServiceProvider(singletonCImpl).get(), (FakeAdService) SingletonCImpl.getFakeAdServiceProvider(singletonCImpl).get(), (AdsManager) SingletonCImpl.getAdsManagerProvider(singletonCImpl).get(), (BannerAdRepository) SingletonCImpl.getBannerAdRepositoryProvider(singletonCImpl).get(), (InterstitialAdRepository) SingletonCImpl.getInterstitialAdRepositoryProvider(singletonCImpl).get(), (ContentAdRepository) SingletonCImpl.getContentAdRepositoryProvider(singletonCImpl).get(), (CoroutineScope) SingletonCImpl.getCoroutineScopeProvider(singletonCImpl).get());
        }

        /**
         * Entry point the activity calls to receive its dependencies; it delegates to the
         * field-by-field injection above.
         */
        @Override
        public void inject(CyreZaActivity arg0) {
            injectCyreZaActivity(arg0);
        }

        /**
         * Returns a new builder on every call, so each view gets its own component under this
         * activity.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * New builder per call; each fragment component built from it hangs under this activity
         * component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * The view model builder gets the singleton and retained components but never this
         * activity component, so view models cannot reach activity-scoped objects. That matters
         * because a view model outlives the activity instance that first requested it.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.b(getLazyClassKeyMap(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }
    }
}
