/*
 * Supplies UserPushSettingsRepository, which has the most dependencies of the factories here. It
 * takes the config and environment-profiles repositories, SharedPreferences, the push-group
 * repository, the notification service, a coroutine scope and three use cases. The constructor
 * stores nine Providers. get() resolves every one in field order and passes the results to
 * newInstance, which invokes the repository constructor. EnablePushBitsForTeamInPushGroups depends
 * on this repository and on GetSettingsForPushGroupUseCase, which is also one of this repository's
 * inputs.
 */
package com.belderex.core.repositories;

import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.pushsettings.domain.usecase.GetPushGroupSettingsAsJsonArrayUseCase;
import com.belderex.core.pushsettings.domain.usecase.GetSettingsForPushGroupUseCase;
import com.belderex.core.usecase.pushcategories.RefreshDefaultPushTypeSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPushSettingsRepository_Factory implements Factory<UserPushSettingsRepository> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PushGroupRepository> pushGroupRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // The factory for this use case also requests SharedPreferences and
  // EnvironmentProfilesRepository, both of which this factory asks for directly as well.
  private final Provider<GetPushGroupSettingsAsJsonArrayUseCase> jsonArrayUseCaseProvider;

  private final Provider<GetSettingsForPushGroupUseCase> settingsForPushGroupUseCaseProvider;

  // Comes from a different package than the other two use cases, and is resolved last in get().
  private final Provider<RefreshDefaultPushTypeSettingsUseCase> defaultPushTypeSettingsUseCaseProvider;

  // Stores the Providers only. None is queried here, so building the factory triggers no lookups
  // in the graph.
  public UserPushSettingsRepository_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PushGroupRepository> pushGroupRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetPushGroupSettingsAsJsonArrayUseCase> jsonArrayUseCaseProvider,
      Provider<GetSettingsForPushGroupUseCase> settingsForPushGroupUseCaseProvider,
      Provider<RefreshDefaultPushTypeSettingsUseCase> defaultPushTypeSettingsUseCaseProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pushGroupRepositoryProvider = pushGroupRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.jsonArrayUseCaseProvider = jsonArrayUseCaseProvider;
    this.settingsForPushGroupUseCaseProvider = settingsForPushGroupUseCaseProvider;
    this.defaultPushTypeSettingsUseCaseProvider = defaultPushTypeSettingsUseCaseProvider;
  }

  @Override
  public UserPushSettingsRepository get() {
    // All nine providers are queried left to right in a single expression. If any throws, those
    // after it are not asked and no repository is created. Every successful call yields a new
    // repository.
    return newInstance(configRepositoryProvider.get(), environmentProfilesRepositoryProvider.get(), sharedPreferencesProvider.get(), pushGroupRepositoryProvider.get(), notificationServiceProvider.get(), coroutineScopeProvider.get(), jsonArrayUseCaseProvider.get(), settingsForPushGroupUseCaseProvider.get(), defaultPushTypeSettingsUseCaseProvider.get());
  }

  // All nine parameter types differ, so a wrong order fails to compile. Adding a dependency means
  // updating the fields, the constructor, get() and this method together.
  public static UserPushSettingsRepository newInstance(ConfigRepository configRepository,
      EnvironmentProfilesRepository environmentProfilesRepository,
      SharedPreferences sharedPreferences, PushGroupRepository pushGroupRepository,
      NotificationService notificationService, CoroutineScope coroutineScope,
      GetPushGroupSettingsAsJsonArrayUseCase jsonArrayUseCase,
      GetSettingsForPushGroupUseCase settingsForPushGroupUseCase,
      RefreshDefaultPushTypeSettingsUseCase defaultPushTypeSettingsUseCase) {
    return new UserPushSettingsRepository(configRepository, environmentProfilesRepository, sharedPreferences, pushGroupRepository, notificationService, coroutineScope, jsonArrayUseCase, settingsForPushGroupUseCase, defaultPushTypeSettingsUseCase);
  }
}
