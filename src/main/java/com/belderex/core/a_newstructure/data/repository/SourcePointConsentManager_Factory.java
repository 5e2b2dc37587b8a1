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
   * Two SharedPreferences providers of the same type. Swapping them would still compile but hand
   * each store to the wrong parameter.
   */
  private Provider preferencesProvider;

  private Provider secondaryPreferencesProvider;

  private Provider remoteConfigHelperProvider;

  private Provider scopeProvider;

  private Provider contextProvider;

  private Provider cyreZaRemoteServiceProvider;

  private Provider externalDeviceIdManagerProvider;

  private Provider uiManagerProvider;

  private Provider applicationProvider;

  private Provider notificationServiceProvider;

  /**
   * Fetches all ten dependencies in constructor order on every call. The casts rely on each
   * provider yielding the type named beside it.
   */
  @Override
  public SourcePointConsentManager get() {
    return newInstance((SharedPreferences) preferencesProvider.get(), (SharedPreferences) secondaryPreferencesProvider.get(), (RemoteConfigHelper) remoteConfigHelperProvider.get(), (CoroutineScope) scopeProvider.get(), (Context) contextProvider.get(), (CyreZaRemoteService) cyreZaRemoteServiceProvider.get(), (ExternalDeviceIdManager) externalDeviceIdManagerProvider.get(), (UIManager) uiManagerProvider.get(), (Application) applicationProvider.get(), (NotificationService) notificationServiceProvider.get());
  }

  /**
   * Parameters mirror the SourcePointConsentManager constructor one to one. preferences and
   * secondaryPreferences share a type, as do context and application. Only their position tells
   * them apart, so the order here must be kept exactly.
   */
  public static SourcePointConsentManager newInstance(SharedPreferences preferences,
      SharedPreferences secondaryPreferences, RemoteConfigHelper remoteConfigHelper,
      CoroutineScope scope, Context context, CyreZaRemoteService cyreZaRemoteService,
      ExternalDeviceIdManager externalDeviceIdManager, UIManager uiManager,
      Application application, NotificationService notificationService) {
    return new SourcePointConsentManager(preferences, secondaryPreferences, remoteConfigHelper, scope, context, cyreZaRemoteService, externalDeviceIdManager, uiManager, application, notificationService);
  }
}
