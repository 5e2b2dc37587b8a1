/*
 * Creates FavoriteTeamViewModel instances from five providers covering config, remote config,
 * favorite matches, analytics and the favorite-team use case. The constructor only stores the
 * providers, and nothing is fetched until get(). get() resolves all five and delegates to
 * newInstance. Because newInstance calls the constructor and nothing is cached, each get() call
 * yields a separate view model object.
 */
package com.cyreza.favoriteteam.ui;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ConfigRepository;
import com.belderex.core.repositories.FavoriteMatchesRepository;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTeamViewModel_Factory implements Factory<FavoriteTeamViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<FavoriteMatchesRepository> favoriteMatchesRepositoryProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider;

  /**
   * Stores providers rather than values, so building the factory does not force creation of any
   * dependency.
   */
  public FavoriteTeamViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<FavoriteMatchesRepository> favoriteMatchesRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<GetFavoriteTeamUseCase> getFavoriteTeamUseCaseProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.favoriteMatchesRepositoryProvider = favoriteMatchesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getFavoriteTeamUseCaseProvider = getFavoriteTeamUseCaseProvider;
  }

  @Override
  public FavoriteTeamViewModel get() {
    // Provider order matches the view model constructor: config repository, remote config service,
    // favorite matches repository, analytics, then the use case.
    return newInstance(configRepositoryProvider.get(), remoteConfigServiceProvider.get(), favoriteMatchesRepositoryProvider.get(), analyticsProvider.get(), getFavoriteTeamUseCaseProvider.get());
  }

  /**
   * Static entry point that bypasses providers, for callers that already hold all five
   * dependencies.
   */
  public static FavoriteTeamViewModel newInstance(ConfigRepository configRepository,
      RemoteConfigService remoteConfigService,
      FavoriteMatchesRepository favoriteMatchesRepository, CyreZaAnalytics analytics,
      GetFavoriteTeamUseCase getFavoriteTeamUseCase) {
    return new FavoriteTeamViewModel(configRepository, remoteConfigService, favoriteMatchesRepository, analytics, getFavoriteTeamUseCase);
  }
}
