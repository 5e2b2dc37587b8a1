/*
 * Builds GetPushGroupSettingsAsJsonArrayUseCase from three graph dependencies: the
 * environment-profiles repository, Android SharedPreferences and the initial-settings use case.
 * The constructor only keeps the Providers. get() resolves each one once per call and hands the
 * values to newInstance, which invokes the use case's constructor.
 */
package com.belderex.core.pushsettings.domain.usecase;

import android.content.SharedPreferences;

import com.belderex.core.repositories.EnvironmentProfilesRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPushGroupSettingsAsJsonArrayUseCase_Factory implements Factory<GetPushGroupSettingsAsJsonArrayUseCase> {
  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Typed on GetInitialPushGroupSettingsUseCase, whose own factory here needs no inputs. Whatever
  // object the graph binds for it is passed through unchanged.
  private final Provider<GetInitialPushGroupSettingsUseCase> initialSettingsUseCaseProvider;

  public GetPushGroupSettingsAsJsonArrayUseCase_Factory(
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetInitialPushGroupSettingsUseCase> initialSettingsUseCaseProvider) {
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.initialSettingsUseCaseProvider = initialSettingsUseCaseProvider;
  }

  @Override
  public GetPushGroupSettingsAsJsonArrayUseCase get() {
    // Resolves all three providers in argument order and returns a new use case. A failure in any
    // provider stops construction before the constructor is reached.
    return newInstance(environmentProfilesRepositoryProvider.get(), sharedPreferencesProvider.get(), initialSettingsUseCaseProvider.get());
  }

  // Arguments are passed by position and must follow the constructor's parameter order.
  public static GetPushGroupSettingsAsJsonArrayUseCase newInstance(
      EnvironmentProfilesRepository environmentProfilesRepository,
      SharedPreferences sharedPreferences, GetInitialPushGroupSettingsUseCase initialSettingsUseCase) {
    return new GetPushGroupSettingsAsJsonArrayUseCase(environmentProfilesRepository, sharedPreferences, initialSettingsUseCase);
  }
}
