/*
 * Assembles NewsWidgetWorker instances from the Context and WorkerParameters supplied to get plus
 * three provided dependencies: the use case that fetches articles for a category, the news widget
 * manager and the analytics object. Because get takes two arguments, this class does not implement
 * Factory. newInstance is the static path that takes every dependency explicitly.
 */
package com.belderex.data.news;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.domain.NewsWidgetManger;
import com.belderex.domain.usecase.news.FetchNewsArticlesForCategoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsWidgetWorker_Factory {
  private final Provider<FetchNewsArticlesForCategoryUseCase> useCaseProvider;

  private final Provider<NewsWidgetManger> managerProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  public NewsWidgetWorker_Factory(Provider<FetchNewsArticlesForCategoryUseCase> useCaseProvider,
      Provider<NewsWidgetManger> managerProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public NewsWidgetWorker get(Context context, WorkerParameters params) {
    // All three providers are resolved on each call, so each worker gets whatever instances they
    // return at that moment.
    return newInstance(context, params, useCaseProvider.get(), managerProvider.get(), analyticsProvider.get());
  }

  public static NewsWidgetWorker newInstance(Context context, WorkerParameters params,
      FetchNewsArticlesForCategoryUseCase useCase, NewsWidgetManger manager,
      CyreZaAnalytics analytics) {
    return new NewsWidgetWorker(context, params, useCase, manager, analytics);
  }
}
