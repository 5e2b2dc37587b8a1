package com.belderex;

import android.content.SharedPreferences;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.a_newstructure.domain.usecase.ConsentUseCase;
import com.belderex.core.base.remote.CoreDataAdapter;
import com.belderex.core.base.storages.files.FilesProvider;
import com.belderex.core.base.util.ImageLoaderService;
import com.belderex.core.base.util.SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory;
import com.belderex.core.pushsettings.domain.usecase.GetInitialPushGroupSettingsUseCase;
import com.belderex.core.pushsettings.domain.usecase.GetPushGroupSettingsAsJsonArrayUseCase;
import com.belderex.core.pushsettings.domain.usecase.GetSettingsForPushGroupUseCase;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.usecase.homesettings.GetFavouriteCompetitionsUseCase;
import com.belderex.data.match.LocalMatchWidgetRepository;
import com.belderex.data.match.RemoteMatchWidgetRepository;
import com.belderex.domain.usecase.matches.GetWidgetMatchInfoUseCase;
import com.belderex.domain.usecase.news.FetchNewsArticlesForCategoryUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase;
import com.cyreza.ads.domain.usecase.contentads.ShouldShowContentAds;
import com.cyreza.ads.domain.usecase.contentads.ShowContentAdUseCase;
import com.cyreza.ads.ui.CacheContentAdsUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchLineupUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchStatsUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchTickerUseCase;
import com.cyreza.core.match.domain.usecase.GetInMatchContentAdUseCase;
import com.cyreza.core.news.data.repo.INewsRepository;
import com.cyreza.core.news.domain.usecase.FilterNewsUseCase;
import com.cyreza.core.news.domain.usecase.GetRemovedBreakingNewsUseCase;
import com.cyreza.core.universallist.old_universal_list.GetValidContentAdIfAvailableUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerCyreZaApplication_HiltComponents_SingletonC {

  /**
   * Holds the app-wide object graph. Fields wrapped in DoubleCheck hold one shared instance each,
   * and the create methods build a new object on every call.
   */
  private static final class SingletonCImpl extends CyreZaApplication_HiltComponents.SingletonC {
    private Provider bindingProvider24;
    private Provider bindingProvider76;
    private Provider provider130;
    private Provider localMatchWidgetRepositoryProvider;
    private Provider bindingProvider77;
    private Provider provider131;
    private Provider bindingProvider25;
    private Provider bindingProvider78;
    private Provider bindingProvider28;
    private Provider bindingProvider79;
    private Provider provider133;
    private Provider bindingProvider27;
    private Provider bindingProvider80;
    private Provider provider134;
    private Provider remoteMatchWidgetRepositoryProvider;
    private Provider bindingProvider81;
    private Provider provider135;
    private Provider bindingProvider29;
    private Provider bindingProvider82;
    private Provider provider136;
    private Provider bindingProvider32;
    private Provider bindingProvider83;
    private Provider bindingProvider35;
    private Provider newsRepositoryProvider;
    private Provider globalAdsRepositoryProvider;
    private Provider bindingProvider85;
    private Provider provider139;
    private Provider bindingProvider34;
    private Provider cachedBindingProvider85;
    private Provider bindingProvider37;
    private Provider bindingProvider89;
    private Provider bindingProvider33;
    private Provider bindingProvider88;
    private Provider bindingProvider31;
    private Provider bindingProvider87;
    private Provider provider143;
    private Provider bindingProvider38;
    private Provider bindingProvider90;
    private Provider provider144;
    private Provider bindingProvider39;
    private Provider shouldShowContentAdsProvider;
    private Provider bindingProvider40;
    private Provider bindingProvider92;
    private Provider bindingProvider41;
    private Provider bindingProvider93;
    private Provider bindingProvider45;
    private Provider showContentAdUseCaseProvider;
    private Provider bindingProvider46;
    private Provider cacheContentAdsUseCaseProvider;
    private Provider bindingProvider44;
    private Provider bindingProvider86;
    private Provider bindingProvider43;
    private Provider bindingProvider99;
    private Provider bindingProvider42;
    private Provider bindingProvider98;
    private Provider bindingProvider47;
    private Provider bindingProvider97;
    private Provider bindingProvider48;
    private Provider bindingProvider49;
    private Provider bindingProvider50;
    private Provider provider104;
    private Provider bindingProvider52;
    private Provider provider105;
    private Provider bindingProvider1;
    private Provider bindingProvider51;
    private Provider provider106;
    private Provider coroutineScopeProvider;
    private Provider bindingProvider54;
    private Provider provider107;
    private Provider bindingProvider4;
    private Provider bindingProvider55;
    private Provider provider108;
    private Provider bindingProvider7;
    private Provider bindingProvider56;
    private Provider provider109;
    private Provider environmentProfilesRepositoryProvider;
    private Provider bindingProvider58;
    private Provider provider110;
    private Provider bindingProvider3;
    private Provider bindingProvider57;
    private Provider provider111;
    private Provider bindingProvider8;
    private Provider bindingProvider60;
    private Provider provider112;
    private Provider bindingProvider9;
    private Provider bindingProvider59;
    private Provider provider113;
    private Provider bindingProvider10;
    private Provider bindingProvider62;
    private Provider provider114;
    private Provider bindingProvider12;
    private Provider bindingProvider61;
    private Provider provider115;
    private Provider bindingProvider13;
    private Provider bindingProvider53;
    private Provider provider116;
    private Provider bindingProvider14;
    private Provider bindingProvider65;
    private Provider provider117;
    private Provider bindingProvider11;
    private Provider bindingProvider66;
    private Provider bindingProvider2;
    private Provider bindingProvider64;
    private Provider bindingProvider15;
    private Provider bindingProvider68;
    private Provider bindingProvider17;
    private Provider bindingProvider67;
    private Provider bindingProvider16;
    private Provider bindingProvider63;
    private Provider bindingProvider18;
    private Provider bindingProvider70;
    private Provider bindingProvider19;
    private Provider bindingProvider71;
    private Provider bindingProvider0;
    private Provider bindingProvider69;
    private Provider bindingProvider22;
    private Provider bindingProvider73;
    private Provider configRepositoryProvider;
    private Provider bindingProvider72;
    private Provider bindingProvider20;
    private Provider bindingProvider74;
    private Provider bindingProvider23;
    private Provider bindingProvider75;
    /**
     * Passed to every SwitchingProvider so that, when asked, it can reach this component's
     * providers and create methods.
     */
    private final SingletonCImpl self = this;
    private final ApplicationContextModule applicationContextModule;

    /**
     * Builds a new use case on every call. The config and environment-profile repositories come
     * from DoubleCheck providers, so every caller shares one instance of each. The two fetch
     * helpers are built new each time. configRepositoryProvider is only assigned in initialize1,
     * so calling this before then dereferences null.
     */
    private GetFavouriteCompetitionsUseCase createGetFavouriteCompetitionsUseCase() {
      return new GetFavouriteCompetitionsUseCase((ConfigRepository) configRepositoryProvider.get(), createSharedPreferences(),
          (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get(), createFetchFavouriteCompetitionsFromCoreDataUseCase(), createFetchFavouriteCompetitionsFromSharedPrefsUseCase());
    }

    // Static accessors to the component's providers and factory methods.
    static Provider getBindingProvider90(SingletonCImpl impl) {
      // Returns the stored field itself. Until the initialize method that assigns it has run, this
      // is null.
      return impl.bindingProvider90;
    }

    static Provider getBindingProvider4(SingletonCImpl impl) {
      return impl.bindingProvider4;
    }

    /**
     * Unlike the provider getters, this calls a create method, so each call builds a new instance.
     */
    static ConsentUseCase getConsentUseCase(SingletonCImpl impl) {
      return impl.createConsentUseCase();
    }

    private GetInMatchContentAdUseCase createGetInMatchContentAdUseCase() {
      // The filter use case is built new each call. The cache and show use cases are the shared
      // DoubleCheck instances assigned in initialize4 under indices 94 and 95.
      return new GetInMatchContentAdUseCase(createFilterContentAdsUseCase(), (CacheContentAdsUseCase) cacheContentAdsUseCaseProvider.get(),
          (ShowContentAdUseCase) showContentAdUseCaseProvider.get());
    }

    static Provider getBindingProvider87(SingletonCImpl impl) {
      return impl.bindingProvider87;
    }

    static Provider getBindingProvider32(SingletonCImpl impl) {
      return impl.bindingProvider32;
    }

    static CoreDataAdapter getCoreDataAdapter(SingletonCImpl impl) {
      return impl.createCoreDataAdapter();
    }

    private GetPushGroupSettingsAsJsonArrayUseCase createGetPushGroupSettingsAsJsonArrayUseCase() {
      // The initial push-group settings use case is constructed directly, with no dependencies.
      // Each caller gets its own copy rather than a shared one.
      return new GetPushGroupSettingsAsJsonArrayUseCase((EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get(), createSharedPreferences(),
          new GetInitialPushGroupSettingsUseCase());
    }

    static Provider getBindingProvider97(SingletonCImpl impl) {
      return impl.bindingProvider97;
    }

    static Provider getBindingProvider81(SingletonCImpl impl) {
      return impl.bindingProvider81;
    }

    static SharedPreferences getDefaultSharedPreferences(SingletonCImpl impl) {
      return impl.createDefaultSharedPreferences();
    }

    private GetRemovedBreakingNewsUseCase createGetRemovedBreakingNewsUseCase() {
      // News repository comes from index 84 (newsRepositoryProvider), so every
      // removed-breaking-news use case reads through the same repository instance.
      return new GetRemovedBreakingNewsUseCase((INewsRepository) newsRepositoryProvider.get());
    }

    static Provider getProvider106(SingletonCImpl impl) {
      return impl.provider106;
    }

    static Provider getProvider133(SingletonCImpl impl) {
      return impl.provider133;
    }

    static FetchMatchLineupUseCase getFetchMatchLineupUseCase(SingletonCImpl impl) {
      return impl.createFetchMatchLineupUseCase();
    }

    private GetSettingsForPushGroupUseCase createGetSettingsForPushGroupUseCase() {
      // The coroutine scope comes from index 5 (coroutineScopeProvider) and is shared. Work
      // launched on it by one instance of this use case runs in the same scope as work from any
      // other component that holds it.
      return new GetSettingsForPushGroupUseCase(createSharedPreferences(), (ConfigRepository) configRepositoryProvider.get(), (CoroutineScope) coroutineScopeProvider.get(),
          new GetInitialPushGroupSettingsUseCase(), (EnvironmentProfilesRepository) environmentProfilesRepositoryProvider.get());
    }

    static Provider getProvider135(SingletonCImpl impl) {
      return impl.provider135;
    }

    static Provider getProvider134(SingletonCImpl impl) {
      return impl.provider134;
    }

    static FetchMatchStatsUseCase getFetchMatchStatsUseCase(SingletonCImpl impl) {
      return impl.createFetchMatchStatsUseCase();
    }

    private GetValidContentAdIfAvailableUseCase createGetValidContentAdIfAvailableUseCase() {
      // Both dependencies are shared DoubleCheck instances. Only the use case object itself is new
      // per call.
      return new GetValidContentAdIfAvailableUseCase((GlobalAdsRepository) globalAdsRepositoryProvider.get(),
          (ShouldShowContentAds) shouldShowContentAdsProvider.get());
    }

    static Provider getBindingProvider75(SingletonCImpl impl) {
      return impl.bindingProvider75;
    }

    static Provider getBindingProvider98(SingletonCImpl impl) {
      return impl.bindingProvider98;
    }

    static FetchMatchTickerUseCase getFetchMatchTickerUseCase(SingletonCImpl impl) {
      return impl.createFetchMatchTickerUseCase();
    }

    private GetWidgetMatchInfoUseCase createGetWidgetMatchInfoUseCase() {
      // Both repositories are the shared DoubleCheck instances from indices 26 and 30. The
      // icon-fetching and finished-match-filtering helpers are built new with each call.
      return new GetWidgetMatchInfoUseCase((RemoteMatchWidgetRepository) remoteMatchWidgetRepositoryProvider.get(),
          (LocalMatchWidgetRepository) localMatchWidgetRepositoryProvider.get(), createFetchMatchIconsUseCase(), createFilterFinishedMatchesUseCase());
    }

    static Provider getProvider130(SingletonCImpl impl) {
      return impl.provider130;
    }

    static Provider getBindingProvider99(SingletonCImpl impl) {
      return impl.bindingProvider99;
    }

    static FetchNewsArticlesForCategoryUseCase getFetchNewsArticlesForCategoryUseCase(SingletonCImpl impl) {
      return impl.createFetchNewsArticlesForCategoryUseCase();
    }

    private SharedPreferences createGoogleSharedPreferences() {
      // Builds the preferences from the application context on each call. Nothing here keeps the
      // result.
      return SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory.provideGoogleSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static Provider getProvider131(SingletonCImpl impl) {
      return impl.provider131;
    }

    static Provider getBindingProvider80(SingletonCImpl impl) {
      return impl.bindingProvider80;
    }

    static FilesProvider getFilesProvider(SingletonCImpl impl) {
      return impl.createFilesProvider();
    }

    private HiltWorkerFactory createHiltWorkerFactory() {
      // Builds a new worker-factory map and a new HiltWorkerFactory on each call. Holding on to
      // one result does not pick up changes to the map.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerFactoryMap());
    }

    static Provider getProvider136(SingletonCImpl impl) {
      return impl.provider136;
    }

    static Provider getBindingProvider76(SingletonCImpl impl) {
      return impl.bindingProvider76;
    }

    static FilterContentAdsUseCase getFilterContentAdsUseCase(SingletonCImpl impl) {
      return impl.createFilterContentAdsUseCase();
    }

    private ImageLoaderService createImageLoaderService() {
      // Uses the Application object, not a shorter-lived context, so holding the service for the
      // life of the process does not keep an activity alive.
      return new ImageLoaderService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), createSharedPreferences());
    }

    static Provider getProvider105(SingletonCImpl impl) {
      return impl.provider105;
    }

    static Provider getShouldShowContentAdsProvider(SingletonCImpl impl) {
      // Returns the DoubleCheck wrapper, so callers share the same ShouldShowContentAds instance
      // that createGetValidContentAdIfAvailableUseCase uses.
      return impl.shouldShowContentAdsProvider;
    }

    static FilterNewsUseCase getFilterNewsUseCase(SingletonCImpl impl) {
      return impl.createFilterNewsUseCase();
    }

    // Each provider wraps a SwitchingProvider whose index selects the binding it builds.
    private void initialize1(ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck locks on first get(), so at most one instance is ever built, even under
      // concurrent first access. After that, every get() returns the cached object.
      bindingProvider1 = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
      bindingProvider4 = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
      bindingProvider7 = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
      environmentProfilesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
      bindingProvider3 = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      bindingProvider8 = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
      bindingProvider9 = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
      bindingProvider10 = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
      bindingProvider12 = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
      bindingProvider13 = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
      bindingProvider14 = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
      bindingProvider11 = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
      bindingProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
      bindingProvider15 = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
      bindingProvider17 = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
      bindingProvider16 = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
      bindingProvider18 = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
      bindingProvider19 = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
      bindingProvider0 = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      bindingProvider22 = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
      configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
      // SingleCheck caches the first result but takes no lock. If two threads race on the first
      // get(), both may build an instance, and afterwards one value is kept. Use it only where
      // building twice is harmless; otherwise switch to DoubleCheck.
      bindingProvider20 = SingleCheck.provider(new SwitchingProvider<>(self, 20));
      bindingProvider23 = SingleCheck.provider(new SwitchingProvider<>(self, 23));
      bindingProvider24 = SingleCheck.provider(new SwitchingProvider<>(self, 24));
    }

    static Provider getProvider139(SingletonCImpl impl) {
      return impl.provider139;
    }

    static Provider getBindingProvider67(SingletonCImpl impl) {
      return impl.bindingProvider67;
    }

    static FirebaseAnalytics getFirebaseAnalytics(SingletonCImpl impl) {
      return impl.createFirebaseAnalytics();
    }

    /**
     * Every initialize method must run before any provider here has get() called on it. A
     * SwitchingProvider may read any of these fields while building, and an unassigned field is
     * null.
     */
    private void initialize2(ApplicationContextModule applicationContextModuleParam) {
      localMatchWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
      // Index 25 is single-checked, while index 26 (localMatchWidgetRepositoryProvider), assigned
      // just above, uses the locking DoubleCheck.
      bindingProvider25 = SingleCheck.provider(new SwitchingProvider<>(self, 25));
      bindingProvider28 = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
      bindingProvider27 = SingleCheck.provider(new SwitchingProvider<>(self, 27));
      remoteMatchWidgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
      bindingProvider29 = SingleCheck.provider(new SwitchingProvider<>(self, 29));
      bindingProvider32 = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
      bindingProvider35 = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
      // globalAdsRepositoryProvider uses index 36 and is shared, like every other DoubleCheck
      // provider here.
      globalAdsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
      bindingProvider34 = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
      bindingProvider37 = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
      bindingProvider33 = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
      // Indices 31 and 38 are single-checked. Their neighbours are double-checked, so concurrent
      // first access behaves differently for these two.
      bindingProvider31 = SingleCheck.provider(new SwitchingProvider<>(self, 31));
      bindingProvider38 = SingleCheck.provider(new SwitchingProvider<>(self, 38));
      bindingProvider39 = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
      bindingProvider40 = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
      bindingProvider41 = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
      bindingProvider45 = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
      bindingProvider46 = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
      bindingProvider44 = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
      bindingProvider43 = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
      bindingProvider42 = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
      bindingProvider47 = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
      bindingProvider48 = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
      bindingProvider49 = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
    }

    static Provider getBindingProvider1(SingletonCImpl impl) {
      return impl.bindingProvider1;
    }

    static Provider getBindingProvider92(SingletonCImpl impl) {
      return impl.bindingProvider92;
    }

    static GetFavouriteCompetitionsUseCase getFavouriteCompetitionsUseCase(SingletonCImpl impl) {
      return impl.createGetFavouriteCompetitionsUseCase();
    }

    private void initialize3(ApplicationContextModule applicationContextModuleParam) {
      bindingProvider50 = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
      // Here, too, the lines follow no index order. For example, 52 is assigned before 51, and 53
      // after 61. Assignment order does not matter because construction is deferred until get().
      bindingProvider52 = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
      bindingProvider51 = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
      bindingProvider54 = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
      bindingProvider55 = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
      bindingProvider56 = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
      bindingProvider58 = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
      bindingProvider57 = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
      bindingProvider60 = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
      bindingProvider59 = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
      bindingProvider62 = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
      bindingProvider61 = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
      bindingProvider53 = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
      bindingProvider65 = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
      bindingProvider66 = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
      bindingProvider64 = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
      bindingProvider68 = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
      bindingProvider67 = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
      bindingProvider63 = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
      bindingProvider70 = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
      bindingProvider71 = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
      bindingProvider69 = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
      bindingProvider73 = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
      bindingProvider72 = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
      bindingProvider74 = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
    }

    static Provider getProvider144(SingletonCImpl impl) {
      return impl.provider144;
    }

    static Provider getBindingProvider77(SingletonCImpl impl) {
      return impl.bindingProvider77;
    }

    static GetPushGroupSettingsAsJsonArrayUseCase getPushGroupSettingsAsJsonArrayUseCase(SingletonCImpl impl) {
      return impl.createGetPushGroupSettingsAsJsonArrayUseCase();
    }

    private void initialize4(ApplicationContextModule applicationContextModuleParam) {
      bindingProvider75 = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
      bindingProvider76 = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
      bindingProvider77 = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
      bindingProvider78 = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
      bindingProvider79 = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
      bindingProvider80 = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
      bindingProvider81 = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
      bindingProvider82 = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
      bindingProvider83 = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
      // Index 84 is newsRepositoryProvider, the repository that the removed-breaking-news use case
      // reads from.
      newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
      // Both fields wrap the same SwitchingProvider for index 85. bindingProvider85 is the bare
      // provider, so each get() builds a new instance. cachedBindingProvider85 wraps it in
      // DoubleCheck and always returns one shared instance. Pick the field according to which
      // behaviour a caller needs.
      cachedBindingProvider85 = DoubleCheck.provider(bindingProvider85 = new SwitchingProvider<>(self, 85));
      bindingProvider89 = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
      bindingProvider88 = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
      bindingProvider87 = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
      bindingProvider90 = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
      // Index 91 is the shared ShouldShowContentAds that createGetValidContentAdIfAvailableUseCase
      // reads.
      shouldShowContentAdsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
      bindingProvider92 = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
      bindingProvider93 = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
      // Index 95 is assigned before 94. The order matters to nothing, since neither is built until
      // its first get().
      showContentAdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
      // Index 94 is the cache use case shared by every GetInMatchContentAdUseCase.
      cacheContentAdsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
      // Index 86 is assigned after 87 to 99, even though those come later by number. All that
      // matters is that the assignment happens before first use.
      bindingProvider86 = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
      bindingProvider99 = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
      bindingProvider98 = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
      bindingProvider97 = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
    }

    static Provider getBindingProvider37(SingletonCImpl impl) {
      return impl.bindingProvider37;
    }

    static Provider getProvider143(SingletonCImpl impl) {
      return impl.provider143;
    }

    static GetSettingsForPushGroupUseCase getSettingsForPushGroupUseCase(SingletonCImpl impl) {
      // Builds a new push-group settings use case on each call. The config repository, coroutine
      // scope and environment-profile repository inside it are the shared instances.
      return impl.createGetSettingsForPushGroupUseCase();
    }
  }
}
