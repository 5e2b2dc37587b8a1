/*
 * Assembles FentenoManager. The constructor, or create(), stores one provider for each dependency.
 * get() resolves all of them and passes the values to the static newInstance(), which hands them
 * on unchanged to the FentenoManager constructor. create() and newInstance() are two entry points,
 * one that takes providers and one that takes ready values.
 */
package com.belderex.core.premium;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.NotificationService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.NetworkConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds FentenoManager from eleven dependencies: network state, device id, environment
 * profiles, a coroutine scope, preferences, ads, remote config, notifications, analytics and
 * consent. Nothing is cached, so each get() constructs a new manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class FentenoManager_Factory implements Factory<FentenoManager> {
  // Context is the first constructor argument, so it is the first provider called in get().
  private Provider<Context> contextProvider;

  // Source of the network connectivity manager passed second to FentenoManager.
  private Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  // Source of the external device id manager.
  private Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  private Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  // Coroutine scope provider; the same type also feeds GPBilling, PremiumManager and other
  // factories here, so all of them draw on the same Provider<CoroutineScope> type.
  private Provider<CoroutineScope> coroutineScopeProvider;

  // Source of the SharedPreferences handed to FentenoManager; PremiumManager_Factory asks for the
  // same type.
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  // FentenoManager takes the raw RemoteConfigService, whereas PremiumManager takes the
  // RemoteConfigHelper that wraps it.
  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<NotificationService> notificationServiceProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  // Consent manager provider, resolved last in get() because it is the constructor's last
  // argument.
  private Provider<SourcePointConsentManager> consentManagerProvider;

  // Providers are only stored; nothing is resolved here, so a factory can be built before any
  // dependency exists.
  public FentenoManager_Factory(Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SourcePointConsentManager> consentManagerProvider) {
    // Each field takes the argument of the same name; mixing up two providers of the same generic
    // shape would compile only when their types match, so these assignments rely on exact
    // positions.
    this.contextProvider = contextProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  // Does nothing more than call the constructor with the same eleven providers in the same order.
  public static FentenoManager_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SourcePointConsentManager> consentManagerProvider) {
    return new FentenoManager_Factory(contextProvider, networkConnectivityManagerProvider,
        externalDeviceIdManagerProvider, environmentProfilesRepositoryProvider, coroutineScopeProvider,
        sharedPreferencesProvider, globalAdsRepositoryProvider, remoteConfigServiceProvider,
        notificationServiceProvider, analyticsProvider, consentManagerProvider);
  }

  @Override
  public FentenoManager get() {
    // Every provider is resolved once per get(), in constructor argument order, before
    // FentenoManager is created. If any provider throws, construction stops and no manager is
    // returned.
    return newInstance(contextProvider.get(), networkConnectivityManagerProvider.get(),
        externalDeviceIdManagerProvider.get(), environmentProfilesRepositoryProvider.get(),
        coroutineScopeProvider.get(), sharedPreferencesProvider.get(), globalAdsRepositoryProvider.get(),
        remoteConfigServiceProvider.get(), notificationServiceProvider.get(), analyticsProvider.get(),
        consentManagerProvider.get());
  }

  // This is static, so a FentenoManager can be built from given arguments with no providers; it
  // only forwards them to the constructor.
  public static FentenoManager newInstance(Context context,
      NetworkConnectivityManager networkConnectivityManager, ExternalDeviceIdManager externalDeviceIdManager,
      EnvironmentProfilesRepository environmentProfilesRepository, CoroutineScope coroutineScope,
      SharedPreferences sharedPreferences, GlobalAdsRepository globalAdsRepository,
      RemoteConfigService remoteConfigService, NotificationService notificationService,
      CyreZaAnalytics analytics, SourcePointConsentManager consentManager) {
    // Arguments are passed by position; if the FentenoManager constructor changes its parameter
    // order, this call, newInstance()'s parameters and the get() call above must change together.
    return new FentenoManager(context, networkConnectivityManager, externalDeviceIdManager,
        environmentProfilesRepository, coroutineScope, sharedPreferences, globalAdsRepository,
        remoteConfigService, notificationService, analytics, consentManager);
  }
}
