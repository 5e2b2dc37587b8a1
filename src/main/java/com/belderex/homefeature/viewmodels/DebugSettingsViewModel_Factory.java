/*
 * Builds DebugSettingsViewModel instances from twenty-six providers. These span environment
 * profiles, two SharedPreferences, configuration and remote services, notifications, clipboard
 * access, push and home settings, device identity, permissions, analytics, ads, premium state,
 * consent, the debug menu repository, ad configuration use cases and the match and news widget
 * managers. The constructor and create() only store the providers. get() resolves all of them at
 * call time and passes the values to newInstance(), which calls the view model constructor in the
 * same order. Every get() produces a new view model, and resolving the providers can build each
 * dependency's own graph in turn.
 */
package com.belderex.homefeature.viewmodels;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.SharedPreferences;

import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.NotificationService;
import com.belderex.core.PermissionManager;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;
import com.belderex.domain.MatchWidgetManger;
import com.belderex.domain.NewsWidgetManger;
import com.belderex.homefeature.utils.SettingsUtils;
import com.cyreza.ads.domain.usecase.ClearAdConfigurationCacheUseCase;
import com.cyreza.ads.domain.usecase.ReloadMelsaLixConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugSettingsViewModel_Factory implements Factory<DebugSettingsViewModel> {
  /**
   * Each provider below is dereferenced only in get(), so holding this factory does not create any
   * of the dependencies.
   */
  private Provider<Application> applicationProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  /**
   * The first of two SharedPreferences providers. It feeds the third constructor argument, while
   * otherSharedPreferencesProvider feeds the eighteenth.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  /**
   * Supplies the system ClipboardManager through the injection graph rather than fetching it from
   * a Context inside the view model.
   */
  private Provider<ClipboardManager> clipboardManagerProvider;

  private Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

  /**
   * Supplies a SettingsUtils, the type SettingsUtils_Factory builds from fifteen dependencies.
   * Resolving it here can therefore create a sizeable graph of its own.
   */
  private Provider<SettingsUtils> settingsUtilsProvider;

  private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  /**
   * Has the same type as sharedPreferencesProvider. The two are told apart only by their position
   * in the constructor, create() and newInstance(). Swapping them anywhere still compiles but
   * hands the view model the wrong preferences in each slot.
   */
  private Provider<SharedPreferences> otherSharedPreferencesProvider;

  private Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider;

  private Provider<AdjustService> adjustServiceProvider;

  private Provider<UIManager> uiManagerProvider;

  private Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  /**
   * The two use case providers supply ad configuration operations. Like every other provider here,
   * they are resolved once per get() call.
   */
  private Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider;

  private Provider<ReloadMelsaLixConfigUseCase> reloadMelsaLixConfigUseCaseProvider;

  /**
   * The widget manager types are spelled "Manger" in their own names, and the fields follow that
   * spelling.
   */
  private Provider<MatchWidgetManger> matchWidgetMangerProvider;

  private Provider<NewsWidgetManger> newsWidgetMangerProvider;

  /**
   * Stores all twenty-six providers without checks. A null provider surfaces only as a
   * NullPointerException from get(), and the position of each argument must match its field,
   * especially for the two SharedPreferences providers.
   */
  public DebugSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<SettingsUtils> settingsUtilsProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<SharedPreferences> otherSharedPreferencesProvider,
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<AdjustService> adjustServiceProvider, Provider<UIManager> uiManagerProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider,
      Provider<ReloadMelsaLixConfigUseCase> reloadMelsaLixConfigUseCaseProvider,
      Provider<MatchWidgetManger> matchWidgetMangerProvider,
      Provider<NewsWidgetManger> newsWidgetMangerProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.cyreZaRemoteServiceProvider = cyreZaRemoteServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.userPushSettingsRepositoryProvider = userPushSettingsRepositoryProvider;
    this.settingsUtilsProvider = settingsUtilsProvider;
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.otherSharedPreferencesProvider = otherSharedPreferencesProvider;
    this.userHomeSettingsRepositoryProvider = userHomeSettingsRepositoryProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.clearAdConfigurationCacheUseCaseProvider = clearAdConfigurationCacheUseCaseProvider;
    this.reloadMelsaLixConfigUseCaseProvider = reloadMelsaLixConfigUseCaseProvider;
    this.matchWidgetMangerProvider = matchWidgetMangerProvider;
    this.newsWidgetMangerProvider = newsWidgetMangerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, to which it delegates
   * directly. Each call returns a separate factory that shares the same provider objects.
   */
  public static DebugSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<SettingsUtils> settingsUtilsProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<SharedPreferences> otherSharedPreferencesProvider,
      Provider<UserHomeSettingsRepository> userHomeSettingsRepositoryProvider,
      Provider<AdjustService> adjustServiceProvider, Provider<UIManager> uiManagerProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<ClearAdConfigurationCacheUseCase> clearAdConfigurationCacheUseCaseProvider,
      Provider<ReloadMelsaLixConfigUseCase> reloadMelsaLixConfigUseCaseProvider,
      Provider<MatchWidgetManger> matchWidgetMangerProvider,
      Provider<NewsWidgetManger> newsWidgetMangerProvider) {
    return new DebugSettingsViewModel_Factory(applicationProvider, environmentProfilesRepositoryProvider, sharedPreferencesProvider, configRepositoryProvider, cyreZaRemoteServiceProvider, notificationServiceProvider, clipboardManagerProvider, userPushSettingsRepositoryProvider, settingsUtilsProvider, externalDeviceIdManagerProvider, permissionManagerProvider, cyreZaAnalyticsProvider, globalAdsRepositoryProvider, premiumManagerProvider, remoteConfigHelperProvider, remoteConfigServiceProvider, sourcePointConsentManagerProvider, otherSharedPreferencesProvider, userHomeSettingsRepositoryProvider, adjustServiceProvider, uiManagerProvider, debugMenuRepositoryProvider, clearAdConfigurationCacheUseCaseProvider, reloadMelsaLixConfigUseCaseProvider, matchWidgetMangerProvider, newsWidgetMangerProvider);
  }

  @Override
  public DebugSettingsViewModel get() {
    // Queries the providers left to right in constructor order. For example, if the eleventh,
    // permissionManagerProvider, throws, the first ten have already been resolved, the remaining
    // fifteen are skipped and no view model exists. Any side effects from the earlier resolutions
    // are not rolled back.
    return newInstance(applicationProvider.get(), environmentProfilesRepositoryProvider.get(), sharedPreferencesProvider.get(), configRepositoryProvider.get(), cyreZaRemoteServiceProvider.get(), notificationServiceProvider.get(), clipboardManagerProvider.get(), userPushSettingsRepositoryProvider.get(), settingsUtilsProvider.get(), externalDeviceIdManagerProvider.get(), permissionManagerProvider.get(), cyreZaAnalyticsProvider.get(), globalAdsRepositoryProvider.get(), premiumManagerProvider.get(), remoteConfigHelperProvider.get(), remoteConfigServiceProvider.get(), sourcePointConsentManagerProvider.get(), otherSharedPreferencesProvider.get(), userHomeSettingsRepositoryProvider.get(), adjustServiceProvider.get(), uiManagerProvider.get(), debugMenuRepositoryProvider.get(), clearAdConfigurationCacheUseCaseProvider.get(), reloadMelsaLixConfigUseCaseProvider.get(), matchWidgetMangerProvider.get(), newsWidgetMangerProvider.get());
  }

  /**
   * Builds the view model from dependencies already in hand, bypassing the providers. Apart from
   * the two SharedPreferences arguments, every parameter type is unique, so only that pair can be
   * swapped without a compile error.
   */
  public static DebugSettingsViewModel newInstance(Application application,
      EnvironmentProfilesRepository environmentProfilesRepository,
      SharedPreferences sharedPreferences, ConfigRepository configRepository,
      CyreZaRemoteService cyreZaRemoteService, NotificationService notificationService,
      ClipboardManager clipboardManager, UserPushSettingsRepository userPushSettingsRepository,
      SettingsUtils settingsUtils, ExternalDeviceIdManager externalDeviceIdManager,
      PermissionManager permissionManager, CyreZaAnalytics cyreZaAnalytics,
      GlobalAdsRepository globalAdsRepository, PremiumManager premiumManager,
      RemoteConfigHelper remoteConfigHelper, RemoteConfigService remoteConfigService,
      SourcePointConsentManager sourcePointConsentManager, SharedPreferences otherSharedPreferences,
      UserHomeSettingsRepository userHomeSettingsRepository, AdjustService adjustService,
      UIManager uiManager, DebugMenuRepository debugMenuRepository,
      ClearAdConfigurationCacheUseCase clearAdConfigurationCacheUseCase,
      ReloadMelsaLixConfigUseCase reloadMelsaLixConfigUseCase, MatchWidgetManger matchWidgetManger,
      NewsWidgetManger newsWidgetManger) {
    // Passes the arguments straight through in declaration order. This is the single place where
    // the factory's parameter order meets the view model constructor's order.
    return new DebugSettingsViewModel(application, environmentProfilesRepository, sharedPreferences, configRepository, cyreZaRemoteService, notificationService, clipboardManager, userPushSettingsRepository, settingsUtils, externalDeviceIdManager, permissionManager, cyreZaAnalytics, globalAdsRepository, premiumManager, remoteConfigHelper, remoteConfigService, sourcePointConsentManager, otherSharedPreferences, userHomeSettingsRepository, adjustService, uiManager, debugMenuRepository, clearAdConfigurationCacheUseCase, reloadMelsaLixConfigUseCase, matchWidgetManger, newsWidgetManger);
  }
}
