/*
 * Supplies VideoOverlayChannel objects to Dagger by pairing a coroutine scope provider with a
 * BlockAdsUseCase provider. Callers get the factory from the constructor or from create, then call
 * get. get resolves both providers and hands the results to newInstance, which is the one place
 * the channel constructor is invoked.
 */
package com.cyreza.core.news.ui;

import com.cyreza.ads.domain.usecase.BlockAdsUseCase;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VideoOverlayChannel_Factory implements Factory<VideoOverlayChannel> {
  private Provider<CoroutineScope> scopeProvider;

  private Provider<BlockAdsUseCase> blockAdsUseCaseProvider;

  public VideoOverlayChannel_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<BlockAdsUseCase> blockAdsUseCaseProvider) {
    this.scopeProvider = scopeProvider;
    this.blockAdsUseCaseProvider = blockAdsUseCaseProvider;
  }

  public static VideoOverlayChannel_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<BlockAdsUseCase> blockAdsUseCaseProvider) {
    return new VideoOverlayChannel_Factory(scopeProvider, blockAdsUseCaseProvider);
  }

  @Override
  public VideoOverlayChannel get() {
    // Java evaluates arguments left to right, so the scope is resolved before the ad-blocking use
    // case. If either provider throws, no channel is built.
    return newInstance(scopeProvider.get(), blockAdsUseCaseProvider.get());
  }

  public static VideoOverlayChannel newInstance(CoroutineScope scope,
      BlockAdsUseCase blockAdsUseCase) {
    return new VideoOverlayChannel(scope, blockAdsUseCase);
  }
}
