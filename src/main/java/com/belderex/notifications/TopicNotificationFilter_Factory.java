/*
 * Produces TopicNotificationFilter objects by taking a push-settings repository, a remote config
 * helper and SharedPreferences from stored providers and passing them to the filter constructor.
 * The constructor and create() only store the providers; nothing is resolved until get().
 */
package com.belderex.notifications;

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
    /**
     * The providers are kept unresolved, so each get() takes whatever its provider returns at that
     * moment.
     */
    private Provider<UserPushSettingsRepository> repositoryProvider;
    private Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private Provider<SharedPreferences> preferencesProvider;

    public TopicNotificationFilter_Factory(Provider<UserPushSettingsRepository> repositoryProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<SharedPreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Equivalent to the constructor, offered as a static entry point.
     */
    public static TopicNotificationFilter_Factory create(Provider<UserPushSettingsRepository> repositoryProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<SharedPreferences> preferencesProvider) {
        return new TopicNotificationFilter_Factory(repositoryProvider, remoteConfigHelperProvider, preferencesProvider);
    }

    @Override // javax.inject.Provider
    public TopicNotificationFilter get() {
        // Returns a new filter on each call, calling the providers in order: repository, config
        // helper, then preferences.
        return newInstance(repositoryProvider.get(), remoteConfigHelperProvider.get(), preferencesProvider.get());
    }

    /**
     * Direct construction path for callers that already hold all three dependencies, skipping the
     * providers.
     */
    public static TopicNotificationFilter newInstance(UserPushSettingsRepository repository, RemoteConfigHelper remoteConfigHelper, SharedPreferences preferences) {
        return new TopicNotificationFilter(repository, remoteConfigHelper, preferences);
    }
}
