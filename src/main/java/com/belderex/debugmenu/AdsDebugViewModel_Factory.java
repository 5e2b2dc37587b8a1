/*
 * Creates AdsDebugViewModel objects for injection from five dependencies held in stored providers:
 * the debug-menu repository, the ads-state use case, shared preferences, the remote-config helper
 * and the ads manager. get resolves each provider once and forwards the results, in constructor
 * order, to the static newInstance, which makes the single constructor call. Because it implements
 * Factory with a no-argument get, every dependency must be obtainable from the graph, and none
 * comes from the caller.
 */
package com.belderex.debugmenu;

import android.content.SharedPreferences;

import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.ads.data.repository.AdsManager;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsDebugViewModel_Factory implements Factory<AdsDebugViewModel> {
  private final Provider<DebugMenuRepository> repositoryProvider;

  private final Provider<GetAdsStateUseCase> useCaseProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<RemoteConfigHelper> remoteConfigProvider;

  private final Provider<AdsManager> managerProvider;

  public AdsDebugViewModel_Factory(Provider<DebugMenuRepository> repositoryProvider,
      Provider<GetAdsStateUseCase> useCaseProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RemoteConfigHelper> remoteConfigProvider, Provider<AdsManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AdsDebugViewModel get() {
    // Each call yields a new view model. This factory keeps no reference to it, so any reuse has
    // to come from the caller.
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), preferencesProvider.get(), remoteConfigProvider.get(), managerProvider.get());
  }

  public static AdsDebugViewModel newInstance(DebugMenuRepository repository,
      GetAdsStateUseCase useCase, SharedPreferences preferences, RemoteConfigHelper remoteConfig,
      AdsManager manager) {
    return new AdsDebugViewModel(repository, useCase, preferences, remoteConfig, manager);
  }
}
