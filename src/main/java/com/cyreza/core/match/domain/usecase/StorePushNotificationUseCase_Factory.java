/*
 * Creates StorePushNotificationUseCase objects for Dagger. It passes the push notification cache
 * repository from its single provider to the use case constructor.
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
public final class StorePushNotificationUseCase_Factory implements Factory<StorePushNotificationUseCase> {
  private Provider<PushNotificationCacheRepository> repositoryProvider;

  @Override
  public StorePushNotificationUseCase get() {
    // The repository is read from the provider on every call, and each call builds a separate use
    // case around it.
    return newInstance(repositoryProvider.get());
  }

  public static StorePushNotificationUseCase newInstance(PushNotificationCacheRepository 
      repository) {
    return new StorePushNotificationUseCase(repository);
  }
}
