/*
 * Creates CheckPushNotificationRaceConditionUseCase objects for Dagger. It hands the push
 * notification cache repository from its single provider to the use case constructor.
 */
package com.cyreza.core.match.domain.usecase;

import com.belderex.core.repositories.PushNotificationCacheRepository;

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
public final class CheckPushNotificationRaceConditionUseCase_Factory implements Factory<CheckPushNotificationRaceConditionUseCase> {
  private Provider<PushNotificationCacheRepository> repositoryProvider;

  @Override
  public CheckPushNotificationRaceConditionUseCase get() {
    // The repository is read from the provider on every call, and each call yields a fresh use
    // case built around it.
    return newInstance(repositoryProvider.get());
  }

  public static CheckPushNotificationRaceConditionUseCase newInstance(
      PushNotificationCacheRepository repository) {
    return new CheckPushNotificationRaceConditionUseCase(repository);
  }
}
