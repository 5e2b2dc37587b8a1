/*
 * Builds a UniversalListIntentHandler for Dagger from nine dependencies: a coroutine scope,
 * analytics, a UI manager, the home-card toggle, use cases for refreshing home data, logging pager
 * impressions, naming home subscreens and removing breaking news, and the global ads repository.
 * The constructor keeps one provider per dependency and resolves none of them. get() resolves all
 * nine on each request and passes them to newInstance, which calls the handler's constructor, so
 * every get() returns a new handler.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.UIManager;
import com.cyreza.core.news.domain.usecase.RemoveBreakingNewsUseCase;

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
    "rawtypes"
})
public final class UniversalListIntentHandler_Factory implements Factory<UniversalListIntentHandler> {
  // The coroutine scope is injected like any other dependency; this factory neither creates nor
  // cancels it and only passes along whatever the provider returns.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<UIManager> managerProvider;

  private final Provider<ToggleHomeScreenCards> cardsProvider;

  private final Provider<RefreshHomeDataUseCase> refreshUseCaseProvider;

  private final Provider<LogPagerImpressionUseCase> logImpressionUseCaseProvider;

  private final Provider<GetHomeSubscreenNameUseCase> subscreenNameUseCaseProvider;

  private final Provider<GlobalAdsRepository> adsRepositoryProvider;

  private final Provider<RemoveBreakingNewsUseCase> removeNewsUseCaseProvider;

  // Nothing is resolved at construction time, so building this factory never triggers creation of
  // the nine dependencies.
  public UniversalListIntentHandler_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<UIManager> managerProvider,
      Provider<ToggleHomeScreenCards> cardsProvider,
      Provider<RefreshHomeDataUseCase> refreshUseCaseProvider,
      Provider<LogPagerImpressionUseCase> logImpressionUseCaseProvider,
      Provider<GetHomeSubscreenNameUseCase> subscreenNameUseCaseProvider,
      Provider<GlobalAdsRepository> adsRepositoryProvider,
      Provider<RemoveBreakingNewsUseCase> removeNewsUseCaseProvider) {
    this.scopeProvider = scopeProvider;
    this.analyticsProvider = analyticsProvider;
    this.managerProvider = managerProvider;
    this.cardsProvider = cardsProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.logImpressionUseCaseProvider = logImpressionUseCaseProvider;
    this.subscreenNameUseCaseProvider = subscreenNameUseCaseProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.removeNewsUseCaseProvider = removeNewsUseCaseProvider;
  }

  @Override
  public UniversalListIntentHandler get() {
    // All nine providers are queried on each call, left to right in parameter order starting with
    // the scope; an exception from any provider stops the build, and the providers after it are
    // never asked.
    return newInstance(scopeProvider.get(), analyticsProvider.get(), managerProvider.get(), cardsProvider.get(), refreshUseCaseProvider.get(), logImpressionUseCaseProvider.get(), subscreenNameUseCaseProvider.get(), adsRepositoryProvider.get(), removeNewsUseCaseProvider.get());
  }

  // The parameters keep their Provider suffix, but their types show they are resolved instances,
  // so this method can be called directly with hand-built objects.
  public static UniversalListIntentHandler newInstance(CoroutineScope scopeProvider,
      CyreZaAnalytics analyticsProvider, UIManager managerProvider,
      ToggleHomeScreenCards cardsProvider, RefreshHomeDataUseCase refreshUseCaseProvider,
      LogPagerImpressionUseCase logImpressionUseCaseProvider,
      GetHomeSubscreenNameUseCase subscreenNameUseCaseProvider,
      GlobalAdsRepository adsRepositoryProvider, RemoveBreakingNewsUseCase removeNewsUseCaseProvider) {
    // The nine arguments must stay in the order of UniversalListIntentHandler's constructor, scope
    // first and the breaking-news use case last.
    return new UniversalListIntentHandler(scopeProvider, analyticsProvider, managerProvider, cardsProvider, refreshUseCaseProvider, logImpressionUseCaseProvider, subscreenNameUseCaseProvider, adsRepositoryProvider, removeNewsUseCaseProvider);
  }
}
