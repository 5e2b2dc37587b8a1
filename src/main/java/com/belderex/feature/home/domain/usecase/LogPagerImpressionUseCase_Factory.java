/*
 * Produces LogPagerImpressionUseCase from analytics, a premium manager, a coroutine scope and
 * GetHomeSubscreenNameUseCase. get reads one value from each of the four provider fields and
 * passes them to newInstance, which calls the constructor in that same order.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.premium.PremiumManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogPagerImpressionUseCase_Factory implements Factory<LogPagerImpressionUseCase> {
  private Provider<CyreZaAnalytics> analytics;

  private Provider<PremiumManager> premiumManager;

  private Provider<CoroutineScope> coroutineScope;

  private Provider<GetHomeSubscreenNameUseCase> getHomeSubscreenNameUseCase;

  /**
   * Provider values are fetched on every call, so no LogPagerImpressionUseCase is reused between
   * calls.
   */
  @Override
  public LogPagerImpressionUseCase get() {
    return newInstance(analytics.get(), premiumManager.get(), coroutineScope.get(), getHomeSubscreenNameUseCase.get());
  }

  /**
   * Builds the use case straight from supplied dependencies, bypassing the provider fields
   * entirely.
   */
  public static LogPagerImpressionUseCase newInstance(CyreZaAnalytics analytics,
      PremiumManager premiumManager, CoroutineScope coroutineScope,
      GetHomeSubscreenNameUseCase getHomeSubscreenNameUseCase) {
    return new LogPagerImpressionUseCase(analytics, premiumManager, coroutineScope, getHomeSubscreenNameUseCase);
  }
}
