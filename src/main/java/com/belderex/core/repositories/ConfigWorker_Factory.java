/*
 * Builds ConfigWorker objects from a mix of sources. The Context and WorkerParameters are handed
 * in by the caller at creation time, and only the ConfigRepository is resolved through a Provider.
 */
package com.belderex.core.repositories;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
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
public final class ConfigWorker_Factory {
  private final Provider<ConfigRepository> repositoryProvider;

  public ConfigWorker_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Not a Dagger Factory, because it needs two arguments only known at call time. Each call
  // resolves the repository and returns a new worker.
  public ConfigWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, repositoryProvider.get());
  }

  public static ConfigWorker newInstance(Context appContext, WorkerParameters workerParams,
      ConfigRepository repository) {
    return new ConfigWorker(appContext, workerParams, repository);
  }
}
