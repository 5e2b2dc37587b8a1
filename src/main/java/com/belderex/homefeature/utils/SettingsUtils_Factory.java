/*
 * Constructs a SettingsUtils from fifteen injected dependencies, which cover the application,
 * preferences, premium and theme state, remote services, permissions, consent, notification
 * caching and push settings. get() reads every provider field at call time and forwards the
 * results to newInstance(), which calls the SettingsUtils constructor in the same order. Each
 * get() call yields a new SettingsUtils. Whether the underlying dependencies are shared between
 * calls depends on how each provider is bound, not on this class.
 */
package com.belderex.homefeature.utils;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.AccessibilityService;
import com.belderex.core.AdjustService;
import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.PermissionManager;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.ThemeRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsUtils_Factory implements Factory<SettingsUtils> {
  /**
   * Each provider field is read only inside get(), so nothing is resolved until a SettingsUtils is
   * actually requested.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider;

  private Provider<PermissionManager> permissionManagerProvider;

  private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  private Provider<AccessibilityService> accessibilityServiceProvider;

  private Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private Provider<AdjustService> adjustServiceProvider;

  /**
   * Supplies a Room DAO type from the local data layer, resolved the same way as the other
   * fourteen dependencies.
   */
  private Provider<NotificationCacheDao> notificationCacheDaoProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

  @Override
  public SettingsUtils get() {
    // Providers are called left to right in field order. If any of them throws, the later ones are
    // skipped and no SettingsUtils is created.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), premiumManagerProvider.get(), fentenoManagerProvider.get(), themeRepositoryProvider.get(), cyreZaRemoteServiceProvider.get(), permissionManagerProvider.get(), externalDeviceIdManagerProvider.get(), accessibilityServiceProvider.get(), sourcePointConsentManagerProvider.get(), adjustServiceProvider.get(), notificationCacheDaoProvider.get(), remoteConfigHelperProvider.get(), environmentProfilesRepositoryProvider.get(), userPushSettingsRepositoryProvider.get());
  }

  /**
   * Builds a SettingsUtils from dependencies the caller already holds. All fifteen parameter types
   * differ, so passing arguments out of order fails to compile instead of silently mixing up
   * values.
   */
  public static SettingsUtils newInstance(Application application,
      SharedPreferences sharedPreferences, PremiumManager premiumManager,
      FentenoManager fentenoManager, ThemeRepository themeRepository,
      CyreZaRemoteService cyreZaRemoteService, PermissionManager permissionManager,
      ExternalDeviceIdManager externalDeviceIdManager, AccessibilityService accessibilityService,
      SourcePointConsentManager sourcePointConsentManager, AdjustService adjustService,
      NotificationCacheDao notificationCacheDao, RemoteConfigHelper remoteConfigHelper,
      EnvironmentProfilesRepository environmentProfilesRepository,
      UserPushSettingsRepository userPushSettingsRepository) {
    return new SettingsUtils(application, sharedPreferences, premiumManager, fentenoManager, themeRepository, cyreZaRemoteService, permissionManager, externalDeviceIdManager, accessibilityService, sourcePointConsentManager, adjustService, notificationCacheDao, remoteConfigHelper, environmentProfilesRepository, userPushSettingsRepository);
  }
}
