/*
 * Builds DebugNotificationGroupingViewModel objects from three providers, for Application,
 * SharedPreferences and RemoteConfigService. The constructor and create() only store the
 * providers. get() asks all three for values in that order, and newInstance passes the values to
 * the view model's constructor. A new view model is made on each get(), and the factory keeps no
 * reference to it.
 */
package com.belderex.homefeature.settings;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugNotificationGroupingViewModel_Factory implements Factory<DebugNotificationGroupingViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  // Stores the providers without calling them, so building the factory never creates an
  // Application, SharedPreferences or RemoteConfigService value.
  public DebugNotificationGroupingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  public static DebugNotificationGroupingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    // Same effect as the constructor; it exists as a static entry point and adds nothing else.
    return new DebugNotificationGroupingViewModel_Factory(applicationProvider, sharedPreferencesProvider, remoteConfigServiceProvider);
  }

  @Override
  public DebugNotificationGroupingViewModel get() {
    // The arguments are evaluated left to right, so application comes first and the remote config
    // service last. If any provider throws, the later providers are skipped and no view model is
    // returned.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), remoteConfigServiceProvider.get());
  }

  // Static construction for callers that already hold all three dependencies; no provider is
  // involved and no check is added.
  public static DebugNotificationGroupingViewModel newInstance(Application application,
      SharedPreferences sharedPreferences, RemoteConfigService remoteConfigService) {
    return new DebugNotificationGroupingViewModel(application, sharedPreferences, remoteConfigService);
  }
}
