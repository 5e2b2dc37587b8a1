package com.belderex;

import android.content.SharedPreferences;
import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.a_newstructure.domain.usecase.LaunchUserSettingsWorkerUseCase;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver;
import com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver_MembersInjector;
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver;
import com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver_MembersInjector;
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver;
import com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver_MembersInjector;
import com.belderex.core.data.local.repository.RepositoryFactory;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.PushGroupRepository;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.core.usecase.pushcategories.RefreshDefaultPushTypeSettingsUseCase;
import com.belderex.data.match.LocalMatchWidgetRepository;
import com.belderex.data.news.LocalNewsWidgetRepository;
import com.belderex.data.news.RemoteNewsWidgetRepository;
import com.belderex.domain.MatchWidgetManger;
import com.belderex.domain.NewsWidgetManger;
import com.belderex.domain.usecase.matches.GetWidgetMatchInfoUseCase;
import com.belderex.domain.usecase.news.FetchNewsThumbnailUseCase;
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver;
import com.belderex.newsfeature.ui.video.NativePIPBroadcastReceiver_MembersInjector;
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver;
import com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver_MembersInjector;
import com.belderex.ui.main.NewsWidgetReceiver;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.cyreza.core.news.data.repo.INewsRepository;
import com.cyreza.core.news.domain.usecase.ObserveRemovedBreakingNewsUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;
import com.cyreza.core.universallist.old_universal_list.GetValidContentAdIfAvailableUseCase;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the application-wide component. Everything bound here lives as long as the single
 * SingletonCImpl built from one ApplicationContextModule.
 */
@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

    /**
     * Provider fields are raw types, so every get() result is cast at its use site. A binding
     * wired to the wrong type fails with ClassCastException at that cast, not when the component
     * is built.
     */
    private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {
        private Provider delayedNewsWidgetWorkerProvider;
        private Provider provider127;
        private Provider localMatchWidgetRepositoryProvider;
        private Provider provider128;
        private Provider deleteMatchWidgetDataWorkerProvider;
        private Provider provider129;
        private Provider localNewsWidgetRepositoryProvider;
        private Provider provider132;
        private Provider deleteNewsCategoryWidgetDataWorkerProvider;
        private Provider provider131;
        private Provider provider130;
        private Provider matchWidgetWorkerProvider;
        private Provider bindingProvider1;
        private Provider provider133;
        private Provider remoteNewsWidgetRepositoryProvider;
        private Provider bindingProvider2;
        private Provider provider136;
        private Provider newsRepositoryProvider;
        private Provider provider135;
        private Provider bindingProvider3;
        private Provider provider134;
        private Provider fentenoManagerProvider;
        private Provider provider137;
        private Provider provider138;
        private Provider premiumManagerProvider;
        private Provider provider139;
        private Provider newsWidgetWorkerProvider;
        private Provider provider140;
        private Provider userSettingsWorkerProvider;
        private Provider provider141;
        private Provider themeRepositoryProvider;
        private Provider provider142;
        private Provider userPushSettingsRepositoryProvider;
        private Provider permissionManagerProvider;
        private Provider bindingProvider4;
        private Provider bindingProvider5;
        private Provider videoOverlayChannelProvider;
        private Provider bindingProvider6;
        private Provider provider96;
        private Provider provider103;
        private Provider provider102;
        private Provider provider101;
        private Provider bindingProvider7;
        private Provider provider104;
        private Provider coroutineScopeProvider;
        private Provider bindingProvider8;
        private Provider provider100;
        private Provider bindingProvider9;
        private Provider provider105;
        private Provider bindingProvider10;
        private Provider provider106;
        private Provider bindingProvider11;
        private Provider bindingProvider12;
        private Provider provider107;
        private Provider remoteConfigHelperProvider2;
        private Provider provider108;
        private Provider remoteServiceProvider;
        private Provider bindingProvider13;
        private Provider provider109;
        private Provider externalDeviceIdManagerProvider;
        private Provider provider110;
        private Provider bindingProvider14;
        private Provider bindingProvider15;
        private Provider provider112;
        private Provider accessibilityServiceProvider;
        private Provider bindingProvider16;
        private Provider provider114;
        private Provider bindingProvider17;
        private Provider bindingProvider18;
        private Provider provider113;
        private Provider bindingProvider19;
        private Provider provider111;
        private Provider notificationServiceProvider;
        private Provider bindingProvider20;
        private Provider provider115;
        private Provider sourcePointConsentManagerProvider;
        private Provider bindingProvider21;
        private Provider provider116;
        private Provider bindingProvider22;
        private Provider bindingProvider23;
        private Provider provider117;
        private Provider bindingProvider24;
        private Provider bindingProvider25;
        private Provider provider120;
        private Provider bindingProvider26;
        private Provider bindingProvider27;
        private Provider provider119;
        private Provider bindingProvider28;
        private Provider bindingProvider29;
        private Provider provider118;
        private Provider adjustServiceProvider;
        private Provider bindingProvider30;
        private Provider provider123;
        private Provider aatkitAdServiceProvider;
        private Provider bindingProvider31;
        private Provider provider122;
        private Provider bindingProvider32;
        private Provider bindingProvider33;
        private Provider provider121;
        private Provider configRepositoryProvider;
        private Provider bindingProvider34;
        private Provider provider126;
        private Provider configWorkerProvider;
        private Provider bindingProvider35;
        private Provider provider125;
        private Provider delayedMatchWidgetWorkerProvider;
        private Provider bindingProvider36;
        private Provider provider124;
        /**
         * Passed to every SwitchingProvider and child builder so they all resolve against this one
         * component instance.
         */
        private final SingletonCImpl self = this;
        private final ApplicationContextModule applicationContextModule;

        /**
         * Each slot provider is wrapped by DoubleCheck so its binding is created once, on the
         * first get(), and the same object is returned afterwards, also across threads. The
         * assignment order within this method does not follow the id order and need not. A
         * SwitchingProvider constructor only stores two fields, and DoubleCheck defers creation,
         * so no binding is built here.
         */
        @SuppressWarnings("unchecked")
        private void initializeSlotProvidersA(ApplicationContextModule applicationContextModuleParam) {
            this.provider96 = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
            this.provider103 = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
            this.provider102 = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
            this.provider101 = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
            this.provider104 = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
            this.provider100 = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
            this.provider105 = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
            this.provider106 = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
            this.provider107 = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
            this.provider108 = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
            this.provider109 = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
            this.provider110 = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
            this.provider112 = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
            this.provider114 = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
            this.provider113 = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
            this.provider111 = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
            this.provider115 = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
            this.provider116 = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
            this.provider117 = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
            this.provider120 = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
            this.provider119 = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
            this.provider118 = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
            this.provider123 = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
            this.provider122 = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
            this.provider121 = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
        }

        /**
         * The static access methods let other classes in this file reach a component's fields. The
         * Provider variants return the shared provider. The create variants build a new object on
         * every call.
         */
        static Provider accessBindingProvider23(SingletonCImpl impl) {
            return impl.bindingProvider23;
        }

        static Provider accessProvider137(SingletonCImpl impl) {
            return impl.provider137;
        }

        static GetValidContentAdIfAvailableUseCase accessGetValidContentAdIfAvailableUseCase(SingletonCImpl impl) {
            return impl.createGetValidContentAdIfAvailableUseCase();
        }

        /**
         * Second half of the slot providers, covering ids 124 to 142. Together with the first
         * half, every id from 96 to 142 gets exactly one memoized provider. A new id needs both a
         * field and an assignment here, or its field stays null.
         */
        @SuppressWarnings("unchecked")
        private void initializeSlotProvidersB(ApplicationContextModule applicationContextModuleParam) {
            this.provider126 = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
            this.provider125 = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
            this.provider124 = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
            this.provider127 = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
            this.provider128 = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
            this.provider129 = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
            this.provider132 = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
            this.provider131 = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
            this.provider130 = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
            this.provider133 = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
            this.provider136 = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
            this.provider135 = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
            this.provider134 = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
            this.provider137 = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
            this.provider138 = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
            this.provider139 = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
            this.provider140 = DoubleCheck.provider(new SwitchingProvider<>(self, 140));
            this.provider141 = DoubleCheck.provider(new SwitchingProvider<>(self, 141));
            this.provider142 = DoubleCheck.provider(new SwitchingProvider<>(self, 142));
        }

        static Provider accessBindingProvider1(SingletonCImpl impl) {
            return impl.bindingProvider1;
        }

        static Provider accessBindingProvider4(SingletonCImpl impl) {
            return impl.bindingProvider4;
        }

        static GetWidgetMatchInfoUseCase accessGetWidgetMatchInfoUseCase(SingletonCImpl impl) {
            return impl.createGetWidgetMatchInfoUseCase();
        }

        /**
         * Analytics for the receiver is taken from aatkitAdServiceProvider, the same provider
         * behind getAnalytics and getCyreZaAnalytics.
         */
        private BottomToolbarBroadcastReceiver injectBottomToolbarBroadcastReceiver2(BottomToolbarBroadcastReceiver receiver) {
            BottomToolbarBroadcastReceiver_MembersInjector.injectCyreZaAnalytics(receiver, (CyreZaAnalytics) aatkitAdServiceProvider.get());
            return receiver;
        }

        static Provider accessProvider138(SingletonCImpl impl) {
            return impl.provider138;
        }

        static Provider accessBindingProvider27(SingletonCImpl impl) {
            return impl.bindingProvider27;
        }

        static SharedPreferences accessDefaultSharedPreferences(SingletonCImpl impl) {
            return impl.createDefaultSharedPreferences();
        }

        /**
         * The receiver gets the same ExternalDeviceIdManager provider that CyreZaApplication
         * receives.
         */
        private ExternalDeviceIdReceiver injectExternalDeviceIdReceiver2(ExternalDeviceIdReceiver receiver) {
            ExternalDeviceIdReceiver_MembersInjector.injectExternalDeviceIdManager(receiver, (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get());
            return receiver;
        }

        static Provider accessBindingProvider3(SingletonCImpl impl) {
            return impl.bindingProvider3;
        }

        static Provider accessSourcePointConsentManagerProvider(SingletonCImpl impl) {
            return impl.sourcePointConsentManagerProvider;
        }

        static LaunchUserSettingsWorkerUseCase accessLaunchUserSettingsWorkerUseCase(SingletonCImpl impl) {
            return impl.createLaunchUserSettingsWorkerUseCase();
        }

        /**
         * Same PremiumManager provider as PremiumSubscriptionReceiver and getPremiumManager.
         */
        private GetSubscriptionsReceiver injectGetSubscriptionsReceiver2(GetSubscriptionsReceiver receiver) {
            GetSubscriptionsReceiver_MembersInjector.injectPremiumManager(receiver, (PremiumManager) premiumManagerProvider.get());
            return receiver;
        }

        static Provider accessBindingProvider2(SingletonCImpl impl) {
            return impl.bindingProvider2;
        }

        static Provider accessBindingProvider6(SingletonCImpl impl) {
            return impl.bindingProvider6;
        }

        static MatchWidgetManger accessMatchWidgetManger(SingletonCImpl impl) {
            return impl.createMatchWidgetManger();
        }

        private NativePIPBroadcastReceiver injectNativePIPBroadcastReceiver2(NativePIPBroadcastReceiver receiver) {
            NativePIPBroadcastReceiver_MembersInjector.injectVideoOverlayChannel(receiver,
                    (VideoOverlayChannel) videoOverlayChannelProvider.get());
            return receiver;
        }

        static Provider accessProvider142(SingletonCImpl impl) {
            return impl.provider142;
        }

        static Provider accessProvider103(SingletonCImpl impl) {
            return impl.provider103;
        }

        static NewsWidgetManger accessNewsWidgetManger(SingletonCImpl impl) {
            return impl.createNewsWidgetManger();
        }

        /**
         * All three members come from providers, so the receiver sees the component's current
         * bindings at injection time. The coroutine scope is supplied from outside and is not
         * created per receiver here.
         */
        private PremiumSubscriptionReceiver injectPremiumSubscriptionReceiver2(PremiumSubscriptionReceiver receiver) {
            PremiumSubscriptionReceiver_MembersInjector.injectPremiumManager(receiver, (PremiumManager) premiumManagerProvider.get());
            PremiumSubscriptionReceiver_MembersInjector.injectRemoteConfigHelper(receiver, (RemoteConfigHelper) remoteConfigHelperProvider2.get());
            PremiumSubscriptionReceiver_MembersInjector.injectCoroutineScope(receiver, (CoroutineScope) coroutineScopeProvider.get());
            return receiver;
        }

        static Provider accessProvider113(SingletonCImpl impl) {
            return impl.provider113;
        }

        static Provider accessProvider102(SingletonCImpl impl) {
            return impl.provider102;
        }

        static ObserveRemovedBreakingNewsUseCase accessObserveRemovedBreakingNewsUseCase(SingletonCImpl impl) {
            return impl.createObserveRemovedBreakingNewsUseCase();
        }

        /**
         * SharedPreferences and the worker factory are built by create methods on each call, while
         * the device id manager and accessibility service come from providers. The worker factory
         * is what lets WorkManager build the workers listed in createWorkerProvidersMap.
         */
        private CyreZaApplication injectCyreZaApplication2(CyreZaApplication application) {
            CyreZaApplication_MembersInjector.injectSharedPreferences(application, createSharedPreferences());
            CyreZaApplication_MembersInjector.injectExternalDeviceIdManager(application, (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get());
            CyreZaApplication_MembersInjector.injectWorkerFactory(application, createHiltWorkerFactory());
            CyreZaApplication_MembersInjector.injectAccessibilityService(application, (AccessibilityService) accessibilityServiceProvider.get());
            return application;
        }

        static Provider accessBindingProvider8(SingletonCImpl impl) {
            return impl.bindingProvider8;
        }

        static Provider accessProvider112(SingletonCImpl impl) {
            return impl.provider112;
        }

        static Provider accessProvider136(SingletonCImpl impl) {
            return impl.provider136;
        }

        static PushGroupRepository accessPushGroupRepository(SingletonCImpl impl) {
            return impl.createPushGroupRepository();
        }

        /**
         * Reads applicationContextModule, so it only works after the constructor has assigned that
         * field. A new use case is returned on every call.
         */
        private LaunchUserSettingsWorkerUseCase createLaunchUserSettingsWorkerUseCase() {
            return new LaunchUserSettingsWorkerUseCase(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule), (RemoteConfigHelper) remoteConfigHelperProvider2.get());
        }

        static Provider accessBindingProvider12(SingletonCImpl impl) {
            return impl.bindingProvider12;
        }

        static Provider accessProvider111(SingletonCImpl impl) {
            return impl.provider111;
        }

        static Provider accessProvider135(SingletonCImpl impl) {
            return impl.provider135;
        }

        static RefreshDefaultPushTypeSettingsUseCase accessRefreshDefaultPushTypeSettingsUseCase(SingletonCImpl impl) {
            return impl.createRefreshDefaultPushTypeSettingsUseCase();
        }

        // Worker class names mapped to their assisted factory providers.
        private Map createWorkerProvidersMap() {
            // Keys must be the fully qualified names of the worker classes. Lookup is by class
            // name string, so renaming or moving a worker without updating its key leaves that
            // worker without a factory. ImmutableMap does not accept the same key twice, so each
            // worker appears once. The expected size of 8 matches the eight entries and only
            // pre-sizes the builder.
            return ImmutableMap.builderWithExpectedSize(8).put("com.belderex.core.repositories.ConfigWorker", configWorkerProvider)
                    .put("com.belderex.data.match.DelayedMatchWidgetWorker", delayedMatchWidgetWorkerProvider)
                    .put("com.belderex.data.news.DelayedNewsWidgetWorker", delayedNewsWidgetWorkerProvider)
                    .put("com.belderex.data.match.DeleteMatchWidgetDataWorker", deleteMatchWidgetDataWorkerProvider)
                    .put("com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker", deleteNewsCategoryWidgetDataWorkerProvider)
                    .put("com.belderex.data.match.MatchWidgetWorker", matchWidgetWorkerProvider)
                    .put("com.belderex.data.news.NewsWidgetWorker", newsWidgetWorkerProvider)
                    .put("com.belderex.core.workers.UserSettingsWorker", userSettingsWorkerProvider).a();
        }

        static Provider accessBindingProvider13(SingletonCImpl impl) {
            return impl.bindingProvider13;
        }

        static Provider accessProvider116(SingletonCImpl impl) {
            return impl.provider116;
        }

        static Provider accessThemeRepositoryProvider(SingletonCImpl impl) {
            return impl.themeRepositoryProvider;
        }

        static RepositoryFactory accessRepositoryFactory(SingletonCImpl impl) {
            return impl.createRepositoryFactory();
        }

        /**
         * Not scoped: each call gives a new MatchWidgetManger, while its
         * LocalMatchWidgetRepository comes from the shared provider.
         */
        private MatchWidgetManger createMatchWidgetManger() {
            return new MatchWidgetManger((LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get());
        }

        static Provider accessBindingProvider15(SingletonCImpl impl) {
            return impl.bindingProvider15;
        }

        static Provider accessBindingProvider18(SingletonCImpl impl) {
            return impl.bindingProvider18;
        }

        static Provider accessAatkitAdServiceProvider(SingletonCImpl impl) {
            return impl.aatkitAdServiceProvider;
        }

        static ReviewManager accessReviewManager(SingletonCImpl impl) {
            return impl.createReviewManager();
        }

        /**
         * Not scoped: each call creates a new manager. Its analytics dependency is the same
         * aatkitAdServiceProvider binding used elsewhere.
         */
        private NewsWidgetManger createNewsWidgetManger() {
            return new NewsWidgetManger((LocalNewsWidgetRepository) localNewsWidgetRepositoryProvider.get(), (CyreZaAnalytics) aatkitAdServiceProvider.get());
        }

        static Provider accessAccessibilityServiceProvider(SingletonCImpl impl) {
            return impl.accessibilityServiceProvider;
        }

        static Provider accessBindingProvider16(SingletonCImpl impl) {
            return impl.bindingProvider16;
        }

        static Provider accessRemoteServiceProvider(SingletonCImpl impl) {
            return impl.remoteServiceProvider;
        }

        static SharedPreferences accessSharedPreferences(SingletonCImpl impl) {
            return impl.createSharedPreferences();
        }

        /**
         * A new use case on every call, wrapping whatever newsRepositoryProvider supplies as
         * INewsRepository.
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
            return (CyreZaAnalytics) aatkitAdServiceProvider.get();
        }

        @Override
        public AdjustService getAdjustService() {
            return (AdjustService) adjustServiceProvider.get();
        }

        @Override
        public ConfigRepository getConfigRepository() {
            return (ConfigRepository) configRepositoryProvider.get();
        }

        /**
         * Same provider as getAnalytics; changing the binding behind aatkitAdServiceProvider
         * changes both.
         */
        @Override
        public CyreZaAnalytics getCyreZaAnalytics() {
            return (CyreZaAnalytics) aatkitAdServiceProvider.get();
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
         * Each call returns a fresh builder whose service components use this component as their
         * parent.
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
        public NotificationService getNotificationService() {
            return (NotificationService) notificationServiceProvider.get();
        }

        @Override
        public ThemeRepository getThemeRepository() {
            return (ThemeRepository) themeRepositoryProvider.get();
        }

        /**
         * NewsWidgetReceiver gets no members from this component, so the override leaves the
         * receiver untouched.
         */
        @Override
        public void injectNewsWidgetReceiver(NewsWidgetReceiver newsWidgetReceiver) {
        }

        @Override
        public void injectBottomToolbarBroadcastReceiver(BottomToolbarBroadcastReceiver bottomToolbarBroadcastReceiver) {
            injectBottomToolbarBroadcastReceiver2(bottomToolbarBroadcastReceiver);
        }

        @Override
        public CyreZaRemoteService getCyreZaRemoteService() {
            return (CyreZaRemoteService) remoteServiceProvider.get();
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

        /**
         * Public and unscoped: callers get a new FetchNewsThumbnailUseCase each time, sharing the
         * RemoteNewsWidgetRepository from its provider.
         */
        @Override
        public FetchNewsThumbnailUseCase createFetchNewsThumbnailUseCase() {
            return new FetchNewsThumbnailUseCase((RemoteNewsWidgetRepository) remoteNewsWidgetRepositoryProvider.get());
        }

        /**
         * Each call returns a new builder tied to this component through self.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(self);
        }

        /**
         * applicationContextModule must be set before any initializer runs, because the create
         * methods and the initializers read the context from it. The groups run in this order, so
         * the core providers are assigned before those initialized after them. The two slot groups
         * come last.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initializeCoreProviders(applicationContextModuleParam);
            initializeDataProviders(applicationContextModuleParam);
            initializeNetworkProviders(applicationContextModuleParam);
            initializeRepositoryProviders(applicationContextModuleParam);
            initializeSlotProvidersA(applicationContextModuleParam);
            initializeSlotProvidersB(applicationContextModuleParam);
        }

        // Provider that resolves its binding from the switching id.
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonCImpl;

            /**
             * Fixed at construction. It must match one of the ids the component knows how to
             * build, from 96 to 142 in the slot initializers.
             */
            private final int switchingId;

            SwitchingProvider(SingletonCImpl singletonCImplParam, int switchingIdParam) {
                this.singletonCImpl = singletonCImplParam;
                this.switchingId = switchingIdParam;
            }

            /**
             * Static access to the owning component for code that holds only the provider.
             */
            static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
                return provider.singletonCImpl;
            }
        }
    }
}
