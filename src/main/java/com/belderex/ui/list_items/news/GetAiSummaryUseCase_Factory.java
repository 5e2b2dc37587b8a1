/*
 * Dagger factory that builds GetAiSummaryUseCase from a Context provider and a
 * FetchNewsArticleSummary provider. create() and the constructor only store the providers. Each
 * get() reads both providers once, context first, and passes the values to newInstance, which
 * calls the use case's constructor.
 */
package com.belderex.ui.list_items.news;

import android.content.Context;

import com.belderex.core.usecase.FetchNewsArticleSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAiSummaryUseCase_Factory implements Factory<GetAiSummaryUseCase> {
  private Provider<Context> contextProvider;

  private Provider<FetchNewsArticleSummary> summaryProvider;

  public GetAiSummaryUseCase_Factory(Provider<Context> contextProvider,
      Provider<FetchNewsArticleSummary> summaryProvider) {
    this.contextProvider = contextProvider;
    this.summaryProvider = summaryProvider;
  }

  public static GetAiSummaryUseCase_Factory create(Provider<Context> contextProvider,
      Provider<FetchNewsArticleSummary> summaryProvider) {
    return new GetAiSummaryUseCase_Factory(contextProvider, summaryProvider);
  }

  @Override
  public GetAiSummaryUseCase get() {
    return newInstance(contextProvider.get(), summaryProvider.get());
  }

  /**
   * Lets callers that already hold a Context and a FetchNewsArticleSummary build the use case
   * without going through providers.
   */
  public static GetAiSummaryUseCase newInstance(Context context,
      FetchNewsArticleSummary summary) {
    return new GetAiSummaryUseCase(context, summary);
  }
}
