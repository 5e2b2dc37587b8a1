/*
 * Supplies EnablePushBitsForTeamInPushGroups objects to the Dagger graph. The constructor stores
 * five Providers, and nothing is resolved until get() runs. get() pulls one value from each
 * Provider and passes them to newInstance, which calls the use case's constructor. newInstance can
 * also be called directly with ready-made objects, for example in tests.
 */
package com.belderex.core.pushsettings.domain.usecase;

import com.belderex.core.NotificationService;
import com.belderex.core.repositories.EnvironmentProfilesRepository;
import com.belderex.core.repositories.UserPushSettingsRepository;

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
public final class EnablePushBitsForTeamInPushGroups_Factory implements Factory<EnablePushBitsForTeamInPushGroups> {
  // Held as Providers rather than values, so each get() asks the graph again. Whether that returns
  // the same object each time is decided by how each binding is set up.
  private final Provider<GetSettingsForPushGroupUseCase> settingsForPushGroupUseCaseProvider;

  private final Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider;

  public EnablePushBitsForTeamInPushGroups_Factory(
      Provider<GetSettingsForPushGroupUseCase> settingsForPushGroupUseCaseProvider,
      Provider<UserPushSettingsRepository> userPushSettingsRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<EnvironmentProfilesRepository> environmentProfilesRepositoryProvider) {
    this.settingsForPushGroupUseCaseProvider = settingsForPushGroupUseCaseProvider;
    this.userPushSettingsRepositoryProvider = userPushSettingsRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.environmentProfilesRepositoryProvider = environmentProfilesRepositoryProvider;
  }

  @Override
  public EnablePushBitsForTeamInPushGroups get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the later ones are not asked, no instance is built and the exception
    // propagates. Every successful call creates a new object.
    return newInstance(settingsForPushGroupUseCaseProvider.get(), userPushSettingsRepositoryProvider.get(), notificationServiceProvider.get(), coroutineScopeProvider.get(), environmentProfilesRepositoryProvider.get());
  }

  // Parameters are passed in the constructor's order. All five types differ, so a mismatch would
  // fail to compile.
  public static EnablePushBitsForTeamInPushGroups newInstance(
      GetSettingsForPushGroupUseCase settingsForPushGroupUseCase,
      UserPushSettingsRepository userPushSettingsRepository, NotificationService notificationService,
      CoroutineScope coroutineScope, EnvironmentProfilesRepository environmentProfilesRepository) {
    return new EnablePushBitsForTeamInPushGroups(settingsForPushGroupUseCase, userPushSettingsRepository, notificationService, coroutineScope, environmentProfilesRepository);
  }
}
