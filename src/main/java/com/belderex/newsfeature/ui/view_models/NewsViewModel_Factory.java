/*
 * Produces NewsViewModel instances from six providers: the overview fetch use case, the list
 * mapper, analytics, the global params update manager, the intent-handling use case and the
 * list-updates use case. The constructor only stores the providers; each get() call then reads
 * every provider once, in field order, and hands the values to newInstance, which calls the view
 * model constructor with the same order.
 */
package com.belderex.newsfeature.ui.view_models;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.GlobalParamsUpdateManager;
import com.cyreza.core.news.domain.usecase.FetchNewsOverviewUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private Provider<FetchNewsOverviewUseCase> fetchNewsOverviewUseCaseProvider;

  private Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider;

  private Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider;

  private Provider<GetUniversalListUpdatesUseCase> getUniversalListUpdatesUseCaseProvider;

  /**
   * No provider is called here, so building the factory creates none of the dependencies; they are
   * created only when get() runs.
   */
  public NewsViewModel_Factory(Provider<FetchNewsOverviewUseCase> fetchNewsOverviewUseCaseProvider,
      Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<GlobalParamsUpdateManager> globalParamsUpdateManagerProvider,
      Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider,
      Provider<GetUniversalListUpdatesUseCase> getUniversalListUpdatesUseCaseProvider) {
    this.fetchNewsOverviewUseCaseProvider = fetchNewsOverviewUseCaseProvider;
    this.universalListDomainModelMapperProvider = universalListDomainModelMapperProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.globalParamsUpdateManagerProvider = globalParamsUpdateManagerProvider;
    this.handleUniversalListIntentUseCaseProvider = handleUniversalListIntentUseCaseProvider;
    this.getUniversalListUpdatesUseCaseProvider = getUniversalListUpdatesUseCaseProvider;
  }

  @Override
  public NewsViewModel get() {
    // Nothing is cached: two get() calls yield two view models, each built from whatever the
    // providers return at that moment.
    return newInstance(fetchNewsOverviewUseCaseProvider.get(), universalListDomainModelMapperProvider.get(), cyreZaAnalyticsProvider.get(), globalParamsUpdateManagerProvider.get(), handleUniversalListIntentUseCaseProvider.get(), getUniversalListUpdatesUseCaseProvider.get());
  }

  /**
   * Usable without providers, for example by a caller that already holds the six dependencies; the
   * arguments are passed on unchecked, so a null reaches the constructor as is.
   */
  public static NewsViewModel newInstance(FetchNewsOverviewUseCase fetchNewsOverviewUseCase,
      UniversalListDomainModelMapper universalListDomainModelMapper,
      CyreZaAnalytics cyreZaAnalytics, GlobalParamsUpdateManager globalParamsUpdateManager,
      HandleUniversalListIntentUseCase handleUniversalListIntentUseCase,
      GetUniversalListUpdatesUseCase getUniversalListUpdatesUseCase) {
    return new NewsViewModel(fetchNewsOverviewUseCase, universalListDomainModelMapper, cyreZaAnalytics, globalParamsUpdateManager, handleUniversalListIntentUseCase, getUniversalListUpdatesUseCase);
  }
}
