/*
 * Produces NewsVideoViewModel instances from eight providers: network state, the video overlay
 * channel, a coroutine scope, the picture-in-picture handler, two managers, analytics and the
 * mark-as-watched use case. get() reads each provider once per call and forwards the values to
 * newInstance, which passes them to the view model constructor in the same order.
 */
package com.belderex.newsfeature.ui.view_models;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.newsfeature.ui.video.NativePIPHandler;
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase;
import com.cyreza.core.news.ui.VideoOverlayChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsVideoViewModel_Factory implements Factory<NewsVideoViewModel> {
  private Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  private Provider<VideoOverlayChannel> videoOverlayChannelProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<NativePIPHandler> nativePIPHandlerProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<MarkVideoAsWatchedUseCase> markVideoAsWatchedUseCaseProvider;

  @Override
  public NewsVideoViewModel get() {
    // Every provider is asked again on each call, so every get() builds a new view model; the
    // eight values are read left to right in field order.
    return newInstance(networkConnectivityManagerProvider.get(), videoOverlayChannelProvider.get(), scopeProvider.get(), nativePIPHandlerProvider.get(), fentenoManagerProvider.get(), premiumManagerProvider.get(), cyreZaAnalyticsProvider.get(), markVideoAsWatchedUseCaseProvider.get());
  }

  /**
   * Static path for callers that hold the dependencies directly; the parameter order must match
   * the constructor call below.
   */
  public static NewsVideoViewModel newInstance(NetworkConnectivityManager networkConnectivityManager,
      VideoOverlayChannel videoOverlayChannel, CoroutineScope scope,
      NativePIPHandler nativePIPHandler, FentenoManager fentenoManager,
      PremiumManager premiumManager, CyreZaAnalytics cyreZaAnalytics,
      MarkVideoAsWatchedUseCase markVideoAsWatchedUseCase) {
    return new NewsVideoViewModel(networkConnectivityManager, videoOverlayChannel, scope, nativePIPHandler, fentenoManager, premiumManager, cyreZaAnalytics, markVideoAsWatchedUseCase);
  }
}
