/*
 * Produces ShowBannerBelowNavigationUseCase objects for Dagger from a RemoteConfigHelper, a
 * RemoteConfigService and a CoroutineScope provider. get() resolves them in that order, and
 * newInstance passes them straight to the constructor, so each call gives a new use case.
 */
package com.cyreza.ads.domain.usecase.banner;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.helpers.RemoteConfigHelper;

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
public final class ShowBannerBelowNavigationUseCase_Factory implements Factory<ShowBannerBelowNavigationUseCase> {
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  // RemoteConfigHelper and RemoteConfigService are injected as two separate types, so each needs
  // its own binding for get() to succeed.
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ShowBannerBelowNavigationUseCase_Factory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ShowBannerBelowNavigationUseCase get() {
    // Each call resolves all three providers again. The factory does not cache them, and the
    // returned use case is always a new object.
    return newInstance(remoteConfigHelperProvider.get(), remoteConfigServiceProvider.get(), coroutineScopeProvider.get());
  }

  // A direct constructor call with the three resolved values, in constructor order.
  public static ShowBannerBelowNavigationUseCase newInstance(
      RemoteConfigHelper remoteConfigHelper, RemoteConfigService remoteConfigService,
      CoroutineScope coroutineScope) {
    return new ShowBannerBelowNavigationUseCase(remoteConfigHelper, remoteConfigService, coroutineScope);
  }
}
