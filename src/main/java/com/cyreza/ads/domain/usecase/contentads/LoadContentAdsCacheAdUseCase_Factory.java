/*
 * Supplies LoadContentAdsCacheAdUseCase objects to Dagger from RemoteConfigHelper, CoroutineScope
 * and AATKitContentAdService providers. get() resolves the three in that order, and newInstance
 * passes them to the constructor, so every call yields a new use case; the dependency set matches
 * the banner cache loader, except that the service here is the content ad service.
 */
package com.cyreza.ads.domain.usecase.contentads;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.data.service.aatkit.AATKitContentAdService;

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
public final class LoadContentAdsCacheAdUseCase_Factory implements Factory<LoadContentAdsCacheAdUseCase> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // This use case uses the AATKit content ad service directly; ContentAdRepository is not one of
  // its dependencies.
  private final Provider<AATKitContentAdService> aatKitContentAdServiceProvider;

  public LoadContentAdsCacheAdUseCase_Factory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AATKitContentAdService> aatKitContentAdServiceProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.aatKitContentAdServiceProvider = aatKitContentAdServiceProvider;
  }

  @Override
  public LoadContentAdsCacheAdUseCase get() {
    // Left-to-right evaluation means the remote config helper is resolved before the scope and the
    // service. If one of them throws, no use case is built.
    return newInstance(remoteConfigHelperProvider.get(), coroutineScopeProvider.get(), aatKitContentAdServiceProvider.get());
  }

  // Forwards the three given values to the constructor unchanged, in the same order.
  public static LoadContentAdsCacheAdUseCase newInstance(RemoteConfigHelper remoteConfigHelper,
      CoroutineScope coroutineScope, AATKitContentAdService aatKitContentAdService) {
    return new LoadContentAdsCacheAdUseCase(remoteConfigHelper, coroutineScope, aatKitContentAdService);
  }
}
