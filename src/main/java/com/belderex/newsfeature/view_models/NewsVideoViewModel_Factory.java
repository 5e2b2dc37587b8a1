/*
 * Creates NewsVideoViewModel objects for Dagger's Factory contract from seven providers: network
 * connectivity, the video overlay channel, a coroutine scope, NativePIPHandler, FentenoManager,
 * PremiumManager and analytics. get resolves each provider once per call and passes the seven
 * values, in field order, to newInstance, which calls the view model constructor with the same
 * order.
 */
package com.belderex.newsfeature.view_models;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.premium.FentenoManager;
import com.belderex.core.repositories.NetworkConnectivityManager;
import com.belderex.newsfeature.video.NativePIPHandler;
import com.belderex.ui.list_items.news.VideoOverlayChannel;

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
    "cast"
})
public final class NewsVideoViewModel_Factory implements Factory<NewsVideoViewModel> {
  private Provider<NetworkConnectivityManager> networkManagerProvider;

  private Provider<VideoOverlayChannel> channelProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<NativePIPHandler> handlerProvider;

  private Provider<FentenoManager> fentenoManagerProvider;

  private Provider<PremiumManager> premiumManagerProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  @Override
  public NewsVideoViewModel get() {
    // Providers are resolved left to right, so the connectivity manager is fetched first and
    // analytics last; if any provider throws, the constructor never runs.
    return newInstance(networkManagerProvider.get(), channelProvider.get(), scopeProvider.get(), handlerProvider.get(), fentenoManagerProvider.get(), premiumManagerProvider.get(), analyticsProvider.get());
  }

  // Lets a caller that already holds all seven dependencies build the view model without
  // providers; the values pass to the constructor unchanged.
  public static NewsVideoViewModel newInstance(NetworkConnectivityManager networkManager,
      VideoOverlayChannel channel, CoroutineScope scope, NativePIPHandler handler,
      FentenoManager fentenoManager, PremiumManager premiumManager,
      CyreZaAnalytics analytics) {
    return new NewsVideoViewModel(networkManager, channel, scope, handler, fentenoManager, premiumManager, analytics);
  }
}
