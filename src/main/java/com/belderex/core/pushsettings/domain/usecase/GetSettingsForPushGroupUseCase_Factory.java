/*
 * Supplies GetSettingsForPushGroupUseCase, built from five inputs: SharedPreferences, the config
 * repository, a coroutine scope, the initial-settings use case and the environment-profiles
 * repository. Providers are captured at construction and only queried inside get(), which forwards
 * the five results to newInstance. The same use case is a dependency of both
 * EnablePushBitsForTeamInPushGroups and UserPushSettingsRepository, whose factories request it
 * through their own Providers.
 */
package com.belderex.core.pushsettings.domain.usecase;

import android.content.SharedPreferences;

import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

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
public final class GetSettingsForPushGroupUseCase_Factory implements Factory<GetSettingsForPushGroupUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // The scope comes from the graph; this factory creates none of its own.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  // Typed on the initial-settings use case, which GetPushGroupSettingsAsJsonArrayUseCase also
  // receives.
  private final Provider<GetInitialPushGroupSettingsUseCase> initialSettingsUseCaseProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  public GetSettingsForPushGroupUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetInitialPushGroupSettingsUseCase> initialSettingsUseCaseProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.initialSettingsUseCaseProvider = initialSettingsUseCaseProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
  }

  @Override
  public GetSettingsForPushGroupUseCase get() {
    // Providers are queried left to right in the listed order. Each call yields a new use case,
    // and an exception from any provider aborts the build.
    return newInstance(sharedPreferencesProvider.get(), configRepositoryProvider.get(), coroutineScopeProvider.get(), initialSettingsUseCaseProvider.get(), environmentProfilesRepositoryProvider.get());
  }

  // Lets the use case be built without the graph by passing the five objects directly in
  // constructor order.
  public static GetSettingsForPushGroupUseCase newInstance(
      SharedPreferences sharedPreferences, ConfigRepository configRepository,
      CoroutineScope coroutineScope, GetInitialPushGroupSettingsUseCase initialSettingsUseCase,
      EnvironmentProfilesRepository environmentProfilesRepository) {
    return new GetSettingsForPushGroupUseCase(sharedPreferences, configRepository, coroutineScope, initialSettingsUseCase, environmentProfilesRepository);
  }
}
