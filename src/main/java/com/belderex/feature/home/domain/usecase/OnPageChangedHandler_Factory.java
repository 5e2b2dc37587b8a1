/*
 * Creates OnPageChangedHandler around a single LogPagerImpressionUseCase supplied through a
 * provider; create and the constructor store that provider, and get resolves it each time a
 * handler is built.
 */
package com.belderex.feature.home.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnPageChangedHandler_Factory implements Factory<OnPageChangedHandler> {
  private Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase;

  public OnPageChangedHandler_Factory(
      Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase) {
    this.logPagerImpressionUseCase = logPagerImpressionUseCase;
  }

  /**
   * Returns a new handler per call; it shares the logging use case with other handlers only if the
   * provider returns the same instance.
   */
  @Override
  public OnPageChangedHandler get() {
    return newInstance(logPagerImpressionUseCase.get());
  }

  public static OnPageChangedHandler_Factory create(
      Provider<LogPagerImpressionUseCase> logPagerImpressionUseCase) {
    return new OnPageChangedHandler_Factory(logPagerImpressionUseCase);
  }

  public static OnPageChangedHandler newInstance(
      LogPagerImpressionUseCase logPagerImpressionUseCase) {
    return new OnPageChangedHandler(logPagerImpressionUseCase);
  }
}
