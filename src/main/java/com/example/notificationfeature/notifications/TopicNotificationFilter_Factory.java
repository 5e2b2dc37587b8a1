/*
 * Supplies TopicNotificationFilter instances built from a UserPushSettingsRepository, a
 * RemoteConfigHelper and SharedPreferences. The constructor or create stores the providers. They
 * are resolved only when get() runs, in that order, before newInstance calls the filter's
 * constructor.
 */
package com.example.notificationfeature.notifications;

import android.content.SharedPreferences;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.repositories.UserPushSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicNotificationFilter_Factory implements Factory<TopicNotificationFilter> {
  private Provider<UserPushSettingsRepository> repositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<SharedPreferences> preferencesProvider;

  /**
   * Only stores the three providers and resolves nothing, so building the factory creates no
   * dependencies.
   */
  public TopicNotificationFilter_Factory(Provider<UserPushSettingsRepository> repositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static TopicNotificationFilter_Factory create(
      Provider<UserPushSettingsRepository> repositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TopicNotificationFilter_Factory(repositoryProvider, remoteConfigHelperProvider, preferencesProvider);
  }

  @Override
  public TopicNotificationFilter get() {
    // Returns a new filter on each call, built from the providers' current results. Repeated calls
    // give distinct filters unless a scope wraps this factory.
    return newInstance(repositoryProvider.get(), remoteConfigHelperProvider.get(), preferencesProvider.get());
  }

  /**
   * Direct construction without providers, for callers that already hold all three dependencies.
   */
  public static TopicNotificationFilter newInstance(UserPushSettingsRepository repository,
      RemoteConfigHelper remoteConfigHelper, SharedPreferences preferences) {
    return new TopicNotificationFilter(repository, remoteConfigHelper, preferences);
  }
}
