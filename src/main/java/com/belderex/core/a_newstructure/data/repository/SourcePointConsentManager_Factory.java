/*
 * Dagger factory for SourcePointConsentManager, which needs ten dependencies. The constructor, or
 * the static create that calls it, stores one provider per dependency; get then asks each provider
 * for its value, casts it and passes all ten to newInstance, which calls the manager's
 * constructor. newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.belderex.core.a_newstructure.data.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.ExternalDeviceIdManager;
import com.belderex.core.NotificationService;
import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SourcePointConsentManager_Factory implements Factory<SourcePointConsentManager> {
  /**
   * Fields hold untyped Provider references while the constructor takes typed ones, so every value
   * read in get has to be cast back.
   */
  private final Provider preferencesProvider;

  /**
   * Two providers share the SharedPreferences type, so only their position tells them apart;
   * passing them in swapped order compiles but hands the manager the two instances swapped.
   */
  private final Provider secondaryPreferencesProvider;

  private final Provider remoteConfigHelperProvider;

  private final Provider scopeProvider;

  private final Provider contextProvider;

  private final Provider cyreZaRemoteServiceProvider;

  private final Provider externalDeviceIdManagerProvider;

  private final Provider uiManagerProvider;

  private final Provider applicationProvider;

  private final Provider notificationServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public SourcePointConsentManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> secondaryPreferencesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider,
      Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.secondaryPreferencesProvider = secondaryPreferencesProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
    this.cyreZaRemoteServiceProvider = cyreZaRemoteServiceProvider;
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.applicationProvider = applicationProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public SourcePointConsentManager get() {
    // Every call builds a new manager, asking the providers in parameter order; whether the
    // dependencies themselves are new depends on each provider. A wrong provider type surfaces
    // here as ClassCastException.
    return newInstance((SharedPreferences) preferencesProvider.get(), (SharedPreferences) secondaryPreferencesProvider.get(), (RemoteConfigHelper) remoteConfigHelperProvider.get(), (CoroutineScope) scopeProvider.get(), (Context) contextProvider.get(), (CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get(), (UIManager) uiManagerProvider.get(), (Application) applicationProvider.get(), (NotificationService) notificationServiceProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static SourcePointConsentManager_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences> secondaryPreferencesProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider,
      Provider<CyreZaRemoteService> cyreZaRemoteServiceProvider,
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider,
      Provider<UIManager> uiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new SourcePointConsentManager_Factory(preferencesProvider, secondaryPreferencesProvider, remoteConfigHelperProvider, scopeProvider, contextProvider, cyreZaRemoteServiceProvider, externalDeviceIdManagerProvider, uiManagerProvider, applicationProvider, notificationServiceProvider);
  }

  /**
   * Builds the manager from values already in hand; the argument order must match the manager's
   * constructor, and the two SharedPreferences arguments are easy to swap since they share a type.
   */
  public static SourcePointConsentManager newInstance(SharedPreferences preferences,
      SharedPreferences secondaryPreferences, RemoteConfigHelper remoteConfigHelper,
      CoroutineScope scope, Context context, CyreZaRemoteService cyreZaRemoteService,
      ExternalDeviceIdManager externalDeviceIdManager, UIManager uiManager,
      Application application, NotificationService notificationService) {
    return new SourcePointConsentManager(preferences, secondaryPreferences, remoteConfigHelper, scope, context, cyreZaRemoteService, externalDeviceIdManager, uiManager, application, notificationService);
  }
}
