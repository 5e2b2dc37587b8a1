/*
 * Builds CompetitionScreenViewModel objects for dependency injection. The constructor stores nine
 * providers, one per view model constructor parameter. get() pulls one value from each provider
 * and hands them to newInstance, which calls the view model constructor. The providers are read
 * only when get() runs, not when the factory is built, so dependencies are resolved per request.
 * newInstance can also be called directly with ready-made objects, without any providers.
 */
package com.belderex.competitionfeature.compose;

import android.content.SharedPreferences;

import com.belderex.competitionfeature.repository.CompetitionHighlightsRepository;
import com.belderex.competitionfeature.repository.CompetitionNewsRepository;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.repositories.ConfigRepository;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionScreenViewModel_Factory implements Factory<CompetitionScreenViewModel> {
  /**
   * The provider fields are read only inside get() and never during construction.
   */
  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  private Provider<CompetitionNewsRepository> newsRepositoryProvider;

  private Provider<CompetitionHighlightsRepository> highlightsRepositoryProvider;

  private Provider<UniversalListItemGenerator> itemGeneratorProvider;

  private Provider<UIManager> managerProvider;

  /**
   * Only stores the providers and fetches nothing, so a provider whose target is not ready yet is
   * fine here as long as it can deliver by the first get().
   */
  public CompetitionScreenViewModel_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<CompetitionNewsRepository> newsRepositoryProvider,
      Provider<CompetitionHighlightsRepository> highlightsRepositoryProvider,
      Provider<UniversalListItemGenerator> itemGeneratorProvider,
      Provider<UIManager> managerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.highlightsRepositoryProvider = highlightsRepositoryProvider;
    this.itemGeneratorProvider = itemGeneratorProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call resolves all nine providers in field order and returns a new view model. Whether the
   * dependencies themselves are shared between view models depends on how each provider is bound.
   */
  @Override
  public CompetitionScreenViewModel get() {
    return newInstance(preferencesProvider.get(), configRepositoryProvider.get(), analyticsProvider.get(), remoteConfigHelperProvider.get(), globalAdsRepositoryProvider.get(), newsRepositoryProvider.get(), highlightsRepositoryProvider.get(), itemGeneratorProvider.get(), managerProvider.get());
  }

  /**
   * Argument order mirrors the view model constructor. Every parameter has a distinct type, so a
   * mismatch fails to compile instead of silently swapping values.
   */
  public static CompetitionScreenViewModel newInstance(SharedPreferences preferences,
      ConfigRepository configRepository, CyreZaAnalytics analytics,
      RemoteConfigHelper remoteConfigHelper, GlobalAdsRepository globalAdsRepository,
      CompetitionNewsRepository newsRepository,
      CompetitionHighlightsRepository highlightsRepository,
      UniversalListItemGenerator itemGenerator, UIManager manager) {
    return new CompetitionScreenViewModel(preferences, configRepository, analytics, remoteConfigHelper, globalAdsRepository, newsRepository, highlightsRepository, itemGenerator, manager);
  }
}
