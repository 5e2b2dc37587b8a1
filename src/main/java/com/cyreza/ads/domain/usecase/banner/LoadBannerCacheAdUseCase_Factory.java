/*
 * Supplies LoadBannerCacheAdUseCase objects to Dagger from three providers: RemoteConfigHelper,
 * CoroutineScope and AATKitBannerAdService. get() resolves them in that order and passes them
 * through newInstance to the constructor, so each call creates a new use case.
 */
package com.cyreza.ads.domain.usecase.banner;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.data.service.aatkit.AATKitBannerAdService;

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
public final class LoadBannerCacheAdUseCase_Factory implements Factory<LoadBannerCacheAdUseCase> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // This use case takes the AATKit banner service directly; none of the ad repositories is among
  // its dependencies.
  private final Provider<AATKitBannerAdService> aatKitBannerAdServiceProvider;

  public LoadBannerCacheAdUseCase_Factory(Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AATKitBannerAdService> aatKitBannerAdServiceProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.aatKitBannerAdServiceProvider = aatKitBannerAdServiceProvider;
  }

  @Override
  public LoadBannerCacheAdUseCase get() {
    // Resolution order is fixed by the argument list: remote config first, then the scope, then
    // the banner service. A failure stops the providers that follow it.
    return newInstance(remoteConfigHelperProvider.get(), coroutineScopeProvider.get(), aatKitBannerAdServiceProvider.get());
  }

  // Takes the three dependencies directly, in constructor order, and forwards them without checks.
  public static LoadBannerCacheAdUseCase newInstance(RemoteConfigHelper remoteConfigHelper,
      CoroutineScope coroutineScope, AATKitBannerAdService aatKitBannerAdService) {
    return new LoadBannerCacheAdUseCase(remoteConfigHelper, coroutineScope, aatKitBannerAdService);
  }
}
