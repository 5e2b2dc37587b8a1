/*
 * Builds VideoOverlayChannel objects for Dagger. The factory holds one provider for each
 * constructor argument. Each get() call takes a CoroutineScope and a BlockAdsUseCase from those
 * providers and passes both to newInstance, which calls the constructor.
 */
package com.belderex.ui.list_items.news;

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
    // Both values are fetched at call time, so the channel gets whatever the providers return now.
    // Whether repeated calls share those objects depends on the bindings behind the providers.
    return newInstance(scopeProvider.get(), blockAdsUseCaseProvider.get());
  }

  public static VideoOverlayChannel newInstance(CoroutineScope scope,
      BlockAdsUseCase blockAdsUseCase) {
    return new VideoOverlayChannel(scope, blockAdsUseCase);
  }
}
