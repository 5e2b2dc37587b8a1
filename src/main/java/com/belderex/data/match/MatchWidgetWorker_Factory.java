/*
 * Assembles MatchWidgetWorker instances by combining the Context and WorkerParameters passed to
 * get with four dependencies from stored providers: the widget-match-info use case, the widget
 * manager, the remote-config helper and the analytics object. Because get needs those two per-run
 * arguments, the class does not implement the no-argument Factory interface. newInstance lets a
 * caller that already holds every dependency skip the providers.
 */
package com.belderex.data.match;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.domain.MatchWidgetManger;
import com.belderex.domain.usecase.matches.GetWidgetMatchInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchWidgetWorker_Factory {
  private final Provider<GetWidgetMatchInfoUseCase> useCaseProvider;

  private final Provider<MatchWidgetManger> managerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  public MatchWidgetWorker_Factory(Provider<GetWidgetMatchInfoUseCase> useCaseProvider,
      Provider<MatchWidgetManger> managerProvider,
      Provider<RemoteConfigHelper> remoteConfigProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.managerProvider = managerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public MatchWidgetWorker get(Context context, WorkerParameters params) {
    // Each of the four providers is queried once per call, in the same order as newInstance's
    // parameters, so every worker gets whatever instances the providers return at that time.
    return newInstance(context, params, useCaseProvider.get(), managerProvider.get(), remoteConfigProvider.get(), analyticsProvider.get());
  }

  public static MatchWidgetWorker newInstance(Context context, WorkerParameters params,
      GetWidgetMatchInfoUseCase useCase, MatchWidgetManger manager, RemoteConfigHelper remoteConfig,
      CyreZaAnalytics analytics) {
    return new MatchWidgetWorker(context, params, useCase, manager, remoteConfig, analytics);
  }
}
