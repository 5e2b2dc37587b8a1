/*
 * Produces NewsCategoryViewModel instances. The constructor stores four providers, get() reads
 * each one once per call, and newInstance passes the values to the view model constructor in a
 * fixed order: fetch use case, list mapper, analytics, then the intent-handling use case.
 */
package com.belderex.newsfeature.ui.view_models;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.cyreza.core.news.domain.usecase.FetchNewsCategoryUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsCategoryViewModel_Factory implements Factory<NewsCategoryViewModel> {
  private Provider<FetchNewsCategoryUseCase> fetchNewsCategoryUseCaseProvider;

  private Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public NewsCategoryViewModel_Factory(
      Provider<FetchNewsCategoryUseCase> fetchNewsCategoryUseCaseProvider,
      Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider) {
    this.fetchNewsCategoryUseCaseProvider = fetchNewsCategoryUseCaseProvider;
    this.universalListDomainModelMapperProvider = universalListDomainModelMapperProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.handleUniversalListIntentUseCaseProvider = handleUniversalListIntentUseCaseProvider;
  }

  @Override
  public NewsCategoryViewModel get() {
    // Arguments are evaluated left to right, so any side effects of creating the dependencies
    // happen in field order on every call.
    return newInstance(fetchNewsCategoryUseCaseProvider.get(), universalListDomainModelMapperProvider.get(), cyreZaAnalyticsProvider.get(), handleUniversalListIntentUseCaseProvider.get());
  }

  /**
   * Lets code that already holds the four dependencies build the view model without providers; the
   * arguments are passed on unchecked.
   */
  public static NewsCategoryViewModel newInstance(
      FetchNewsCategoryUseCase fetchNewsCategoryUseCase,
      UniversalListDomainModelMapper universalListDomainModelMapper, CyreZaAnalytics cyreZaAnalytics,
      HandleUniversalListIntentUseCase handleUniversalListIntentUseCase) {
    return new NewsCategoryViewModel(fetchNewsCategoryUseCase, universalListDomainModelMapper, cyreZaAnalytics, handleUniversalListIntentUseCase);
  }
}
