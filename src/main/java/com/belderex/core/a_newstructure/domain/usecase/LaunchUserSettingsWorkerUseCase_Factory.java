/*
 * Creates a LaunchUserSettingsWorkerUseCase from a Context and a RemoteConfigHelper. Both are
 * fetched from providers only at get() time, and each call returns a newly constructed use case.
 */
package com.belderex.core.a_newstructure.domain.usecase;

import android.content.Context;

import com.belderex.core.helpers.RemoteConfigHelper;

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
    "KotlinInternalInJava",
    "cast"
})
public final class LaunchUserSettingsWorkerUseCase_Factory implements Factory<LaunchUserSettingsWorkerUseCase> {
  // Holds the Context source unresolved, so the factory can be created before any Context is
  // ready.
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public LaunchUserSettingsWorkerUseCase_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public LaunchUserSettingsWorkerUseCase get() {
    // The Context is resolved before the remote config helper, following left-to-right argument
    // evaluation.
    return newInstance(contextProvider.get(), remoteConfigHelperProvider.get());
  }

  public static LaunchUserSettingsWorkerUseCase newInstance(Context context,
      RemoteConfigHelper remoteConfigHelper) {
    // Plain constructor call with no validation, so any null passed in goes straight to the use
    // case.
    return new LaunchUserSettingsWorkerUseCase(context, remoteConfigHelper);
  }
}
