/*
 * Assembles a HomeRepository from a HomeNetworkSource, a HomeLocalSource and a RemoteConfigHelper,
 * each taken from its own Provider on every get call. The two source types have their own
 * factories: one wraps a HomeDao, and the other takes a CyreZaRemoteService with query parameters.
 * Construction only stores the providers, so none of the three dependencies is resolved before get
 * runs.
 */
package com.belderex.feature.home.data;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.feature.home.data.local.HomeLocalSource;
import com.belderex.feature.home.data.network.HomeNetworkSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeNetworkSource> networkSourceProvider;

  private final Provider<HomeLocalSource> localSourceProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * The parameter order matches the order newInstance forwards to the HomeRepository constructor:
   * network source, local source, then config helper.
   */
  public HomeRepository_Factory(Provider<HomeNetworkSource> networkSourceProvider,
      Provider<HomeLocalSource> localSourceProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public HomeRepository get() {
    // Asks the providers in this order: network source, local source, config helper. If an earlier
    // provider fails, the later ones are never asked.
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), remoteConfigHelperProvider.get());
  }

  public static HomeRepository newInstance(HomeNetworkSource networkSource,
      HomeLocalSource localSource, RemoteConfigHelper remoteConfigHelper) {
    // Forwards the three arguments unchanged, so callers that already hold the sources can build a
    // repository without providers.
    return new HomeRepository(networkSource, localSource, remoteConfigHelper);
  }
}
