/*
 * Assembles HomeIntentHandler from ten providers: a coroutine scope, analytics, card toggling,
 * home refresh, pager impression logging, global ads, universal-list intent handling, and three
 * vertical-video use cases for marking watched, reading status and loading videos. create and the
 * constructor only store the providers. get resolves all ten and forwards them to newInstance,
 * which calls the HomeIntentHandler constructor in the same order. Three of the inputs,
 * ToggleHomeScreenCards, RefreshHomeDataUseCase and LogPagerImpressionUseCase, have factories in
 * this package with the same constructor, get and newInstance shape.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase;
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase;
import com.cyreza.core.news.domain.usecase.MarkVideoAsWatchedUseCase;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeIntentHandler_Factory implements Factory<HomeIntentHandler> {
  private Provider<CoroutineScope> scope;

  private Provider<CyreZaAnalytics> analytics;

  private Provider<ToggleHomeScreenCards> toggleHomeScreenCards;

  private Provider<RefreshHomeDataUseCase> refreshHomeDataUseCase;

  private Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase;

  private Provider<GlobalAdsRepository> globalAdsRepository;

  private Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCase;

  private Provider<MarkVideoAsWatchedUseCase> markVideoAsWatchedUseCase;

  private Provider<GetVerticalVideoStatusUseCase> getVerticalVideoStatusUseCase;

  private Provider<GetVerticalVideosUseCase> getVerticalVideosUseCase;

  /**
   * Holds the ten providers without resolving them. All parameter types differ, so an order
   * mismatch between this constructor, create, get and newInstance shows up as a compile error
   * rather than a silent swap.
   */
  public HomeIntentHandler_Factory(Provider<CoroutineScope> scope,
      Provider<CyreZaAnalytics> analytics, Provider<ToggleHomeScreenCards> toggleHomeScreenCards,
      Provider<RefreshHomeDataUseCase> refreshHomeDataUseCase,
      Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase,
      Provider<GlobalAdsRepository> globalAdsRepository,
      Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCase,
      Provider<MarkVideoAsWatchedUseCase> markVideoAsWatchedUseCase,
      Provider<GetVerticalVideoStatusUseCase> getVerticalVideoStatusUseCase,
      Provider<GetVerticalVideosUseCase> getVerticalVideosUseCase) {
    this.scope = scope;
    this.analytics = analytics;
    this.toggleHomeScreenCards = toggleHomeScreenCards;
    this.refreshHomeDataUseCase = refreshHomeDataUseCase;
    this.logPagerImpressionUseCase = logPagerImpressionUseCase;
    this.globalAdsRepository = globalAdsRepository;
    this.handleUniversalListIntentUseCase = handleUniversalListIntentUseCase;
    this.markVideoAsWatchedUseCase = markVideoAsWatchedUseCase;
    this.getVerticalVideoStatusUseCase = getVerticalVideoStatusUseCase;
    this.getVerticalVideosUseCase = getVerticalVideosUseCase;
  }

  /**
   * Static entry point that just forwards to the constructor; it keeps no cache, so two calls give
   * two independent factories over the same providers.
   */
  public static HomeIntentHandler_Factory create(Provider<CoroutineScope> scope,
      Provider<CyreZaAnalytics> analytics, Provider<ToggleHomeScreenCards> toggleHomeScreenCards,
      Provider<RefreshHomeDataUseCase> refreshHomeDataUseCase,
      Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase,
      Provider<GlobalAdsRepository> globalAdsRepository,
      Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCase,
      Provider<MarkVideoAsWatchedUseCase> markVideoAsWatchedUseCase,
      Provider<GetVerticalVideoStatusUseCase> getVerticalVideoStatusUseCase,
      Provider<GetVerticalVideosUseCase> getVerticalVideosUseCase) {
    return new HomeIntentHandler_Factory(scope, analytics, toggleHomeScreenCards, refreshHomeDataUseCase, logPagerImpressionUseCase, globalAdsRepository, handleUniversalListIntentUseCase, markVideoAsWatchedUseCase, getVerticalVideoStatusUseCase, getVerticalVideosUseCase);
  }

  /**
   * Each call asks all ten providers for a value, in declaration order from scope to
   * getVerticalVideosUseCase, and builds a fresh HomeIntentHandler. Whether the scope or analytics
   * instance is shared across handlers depends only on what those providers return.
   */
  @Override
  public HomeIntentHandler get() {
    return newInstance(scope.get(), analytics.get(), toggleHomeScreenCards.get(), refreshHomeDataUseCase.get(), logPagerImpressionUseCase.get(), globalAdsRepository.get(), handleUniversalListIntentUseCase.get(), markVideoAsWatchedUseCase.get(), getVerticalVideoStatusUseCase.get(), getVerticalVideosUseCase.get());
  }

  /**
   * Direct construction path for callers that hold concrete dependencies; nothing is checked here,
   * so any argument reaches the HomeIntentHandler constructor as it is.
   */
  public static HomeIntentHandler newInstance(CoroutineScope scope, CyreZaAnalytics analytics,
      ToggleHomeScreenCards toggleHomeScreenCards, RefreshHomeDataUseCase refreshHomeDataUseCase,
      LogPagerImpressionUseCase logPagerImpressionUseCase, GlobalAdsRepository globalAdsRepository,
      HandleUniversalListIntentUseCase handleUniversalListIntentUseCase,
      MarkVideoAsWatchedUseCase markVideoAsWatchedUseCase,
      GetVerticalVideoStatusUseCase getVerticalVideoStatusUseCase,
      GetVerticalVideosUseCase getVerticalVideosUseCase) {
    return new HomeIntentHandler(scope, analytics, toggleHomeScreenCards, refreshHomeDataUseCase, logPagerImpressionUseCase, globalAdsRepository, handleUniversalListIntentUseCase, markVideoAsWatchedUseCase, getVerticalVideoStatusUseCase, getVerticalVideosUseCase);
  }
}
