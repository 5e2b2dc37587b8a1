/*
 * Creates MatchDetailsViewModel objects for Dagger's generated graph. The constructor only stores
 * fourteen providers and resolves none of them, so building the factory has no side effects. Each
 * call to get() asks every provider for a value in field order and hands the fourteen results to
 * the static newInstance, which passes them to the view model constructor in the same order.
 * newInstance also lets callers that already hold the dependencies build a view model without
 * providers. The factory keeps no state besides the providers and caches no view model.
 */
package com.belderex.matchdetails.view_models;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.notifications.InAppNotificationHandler;
import com.belderex.domain.MatchWidgetManger;
import com.belderex.matchdetails.usecase.UpdateLineupScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateMatchTickerScreenUiStateUseCase;
import com.belderex.matchdetails.usecase.UpdateStatisticsScreenUiStateUseCase;
import com.cyreza.core.match.domain.usecase.CheckPushNotificationRaceConditionUseCase;
import com.cyreza.core.match.domain.usecase.FetchMatchDetailsUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so no scope or qualifier is
 * recorded for this binding. DaggerGenerated marks the type as produced by Dagger's annotation
 * processor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailsViewModel_Factory implements Factory<MatchDetailsViewModel> {
  /**
   * Each field holds a provider rather than an instance, so a dependency is looked up only when
   * get() runs, and the lookup repeats for every view model built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<InAppNotificationHandler> inAppNotificationHandlerProvider;

  private final Provider<MatchWidgetManger> matchWidgetManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The use case providers from here down are passed to newInstance in this same relative order:
   * fetching, the push race check, universal list mapping and intent handling, then the four
   * screen UI state updates.
   */
  private final Provider<FetchMatchDetailsUseCase> fetchMatchDetailsUseCaseProvider;

  private final Provider<CheckPushNotificationRaceConditionUseCase> checkPushNotificationRaceConditionUseCaseProvider;

  private final Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider;

  private final Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider;

  private final Provider<UpdateTableScreenUiStateUseCase> updateTableScreenUiStateUseCaseProvider;

  private final Provider<UpdateLineupScreenUiStateUseCase> updateLineupScreenUiStateUseCaseProvider;

  private final Provider<UpdateStatisticsScreenUiStateUseCase> updateStatisticsScreenUiStateUseCaseProvider;

  private final Provider<UpdateMatchTickerScreenUiStateUseCase> updateMatchTickerScreenUiStateUseCaseProvider;

  /**
   * Each parameter is assigned to its field one-to-one with no null checks, so a null provider is
   * only noticed when get() dereferences it.
   */
  public MatchDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<InAppNotificationHandler> inAppNotificationHandlerProvider,
      Provider<MatchWidgetManger> matchWidgetManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FetchMatchDetailsUseCase> fetchMatchDetailsUseCaseProvider,
      Provider<CheckPushNotificationRaceConditionUseCase> checkPushNotificationRaceConditionUseCaseProvider,
      Provider<UniversalListDomainModelMapper> universalListDomainModelMapperProvider,
      Provider<HandleUniversalListIntentUseCase> handleUniversalListIntentUseCaseProvider,
      Provider<UpdateTableScreenUiStateUseCase> updateTableScreenUiStateUseCaseProvider,
      Provider<UpdateLineupScreenUiStateUseCase> updateLineupScreenUiStateUseCaseProvider,
      Provider<UpdateStatisticsScreenUiStateUseCase> updateStatisticsScreenUiStateUseCaseProvider,
      Provider<UpdateMatchTickerScreenUiStateUseCase> updateMatchTickerScreenUiStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.inAppNotificationHandlerProvider = inAppNotificationHandlerProvider;
    this.matchWidgetManagerProvider = matchWidgetManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fetchMatchDetailsUseCaseProvider = fetchMatchDetailsUseCaseProvider;
    this.checkPushNotificationRaceConditionUseCaseProvider = checkPushNotificationRaceConditionUseCaseProvider;
    this.universalListDomainModelMapperProvider = universalListDomainModelMapperProvider;
    this.handleUniversalListIntentUseCaseProvider = handleUniversalListIntentUseCaseProvider;
    this.updateTableScreenUiStateUseCaseProvider = updateTableScreenUiStateUseCaseProvider;
    this.updateLineupScreenUiStateUseCaseProvider = updateLineupScreenUiStateUseCaseProvider;
    this.updateStatisticsScreenUiStateUseCaseProvider = updateStatisticsScreenUiStateUseCaseProvider;
    this.updateMatchTickerScreenUiStateUseCaseProvider = updateMatchTickerScreenUiStateUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the context provider is asked first and the
   * match ticker use case provider last. If one provider throws, the remaining providers are not
   * asked and no view model is built.
   */
  @Override
  public MatchDetailsViewModel get() {
    return newInstance(contextProvider.get(), remoteConfigServiceProvider.get(), analyticsProvider.get(), inAppNotificationHandlerProvider.get(), matchWidgetManagerProvider.get(), sharedPreferencesProvider.get(), fetchMatchDetailsUseCaseProvider.get(), checkPushNotificationRaceConditionUseCaseProvider.get(), universalListDomainModelMapperProvider.get(), handleUniversalListIntentUseCaseProvider.get(), updateTableScreenUiStateUseCaseProvider.get(), updateLineupScreenUiStateUseCaseProvider.get(), updateStatisticsScreenUiStateUseCaseProvider.get(), updateMatchTickerScreenUiStateUseCaseProvider.get());
  }

  /**
   * Arguments are mapped by position. Every parameter has a distinct type, so swapping two would
   * fail to compile. Both this signature and the constructor call must stay in step with the
   * MatchDetailsViewModel constructor whenever a dependency is added or reordered.
   */
  public static MatchDetailsViewModel newInstance(Context context,
      RemoteConfigService remoteConfigService, CyreZaAnalytics analytics,
      InAppNotificationHandler inAppNotificationHandler, MatchWidgetManger matchWidgetManager,
      SharedPreferences sharedPreferences, FetchMatchDetailsUseCase fetchMatchDetailsUseCase,
      CheckPushNotificationRaceConditionUseCase checkPushNotificationRaceConditionUseCase,
      UniversalListDomainModelMapper universalListDomainModelMapper,
      HandleUniversalListIntentUseCase handleUniversalListIntentUseCase,
      UpdateTableScreenUiStateUseCase updateTableScreenUiStateUseCase,
      UpdateLineupScreenUiStateUseCase updateLineupScreenUiStateUseCase,
      UpdateStatisticsScreenUiStateUseCase updateStatisticsScreenUiStateUseCase,
      UpdateMatchTickerScreenUiStateUseCase updateMatchTickerScreenUiStateUseCase) {
    // Always constructs a new object and pools nothing, so two calls return two distinct view
    // models even when every argument is the same.
    return new MatchDetailsViewModel(context, remoteConfigService, analytics, inAppNotificationHandler, matchWidgetManager, sharedPreferences, fetchMatchDetailsUseCase, checkPushNotificationRaceConditionUseCase, universalListDomainModelMapper, handleUniversalListIntentUseCase, updateTableScreenUiStateUseCase, updateLineupScreenUiStateUseCase, updateStatisticsScreenUiStateUseCase, updateMatchTickerScreenUiStateUseCase);
  }
}
