/*
 * Builds CompetitionScreenViewModel for Dagger from thirteen providers. They cover the Android
 * context and preferences, UI, analytics, config, ads and premium services, list intent handling,
 * the three screen-state use cases and a table view mode use case. The constructor only stores the
 * providers. get() resolves every provider in parameter order and passes the thirteen values to
 * the static newInstance, which calls the view model constructor. The news, scorers and table
 * screen-state use cases are the same types built by the factories in the usecase package above.
 */
package com.belderex.competitionfeature.view_models;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.competitionfeature.usecase.UpdateCompetitionNewsScreenStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateScorersScreenUiStateUseCase;
import com.belderex.competitionfeature.usecase.UpdateTableScreenUiStateUseCase;
import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.premium.PremiumManager;
import com.belderex.core.repositories.ConfigRepository;
import com.cyreza.core.competition.domain.usecase.CalculateTableViewModeUseCase;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionScreenViewModel_Factory implements Factory<CompetitionScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UIManager> uiManagerProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<HandleUniversalListIntentUseCase> universalListIntentUseCaseProvider;

  /**
   * These are providers for the three screen-state use cases (news, scorers and table). Each one
   * is resolved afresh on every get() alongside the other ten.
   */
  private final Provider<UpdateCompetitionNewsScreenStateUseCase> newsScreenStateUseCaseProvider;

  private final Provider<UpdateScorersScreenUiStateUseCase> scorersScreenUiStateUseCaseProvider;

  private final Provider<UpdateTableScreenUiStateUseCase> tableScreenUiStateUseCaseProvider;

  private final Provider<CalculateTableViewModeUseCase> viewModeUseCaseProvider;

  public CompetitionScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<UIManager> uiManagerProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<HandleUniversalListIntentUseCase> universalListIntentUseCaseProvider,
      Provider<UpdateCompetitionNewsScreenStateUseCase> newsScreenStateUseCaseProvider,
      Provider<UpdateScorersScreenUiStateUseCase> scorersScreenUiStateUseCaseProvider,
      Provider<UpdateTableScreenUiStateUseCase> tableScreenUiStateUseCaseProvider,
      Provider<CalculateTableViewModeUseCase> viewModeUseCaseProvider) {
    // These are assignments only. Holding the providers rather than their values keeps
    // construction cheap and puts off building all thirteen dependencies until get().
    this.contextProvider = contextProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.universalListIntentUseCaseProvider = universalListIntentUseCaseProvider;
    this.newsScreenStateUseCaseProvider = newsScreenStateUseCaseProvider;
    this.scorersScreenUiStateUseCaseProvider = scorersScreenUiStateUseCaseProvider;
    this.tableScreenUiStateUseCaseProvider = tableScreenUiStateUseCaseProvider;
    this.viewModeUseCaseProvider = viewModeUseCaseProvider;
  }

  @Override
  public CompetitionScreenViewModel get() {
    // Thirteen get() calls run left to right, from context to the view mode use case. An exception
    // in any of them propagates out of get() and skips the rest. Because nothing is cached, two
    // get() calls yield two view models even if some providers return shared instances.
    return newInstance(contextProvider.get(), uiManagerProvider.get(), analyticsProvider.get(), preferencesProvider.get(), configRepositoryProvider.get(), remoteConfigHelperProvider.get(), globalAdsRepositoryProvider.get(), premiumManagerProvider.get(), universalListIntentUseCaseProvider.get(), newsScreenStateUseCaseProvider.get(), scorersScreenUiStateUseCaseProvider.get(), tableScreenUiStateUseCaseProvider.get(), viewModeUseCaseProvider.get());
  }

  /**
   * Takes the dependencies in the exact order of the view model constructor. Adding a constructor
   * parameter means adding a new field, constructor argument, provider call in get() and parameter
   * here, all at the same position.
   */
  public static CompetitionScreenViewModel newInstance(Context context, UIManager uiManager,
      CyreZaAnalytics analytics, SharedPreferences preferences, ConfigRepository configRepository,
      RemoteConfigHelper remoteConfigHelper, GlobalAdsRepository globalAdsRepository,
      PremiumManager premiumManager, HandleUniversalListIntentUseCase universalListIntentUseCase,
      UpdateCompetitionNewsScreenStateUseCase newsScreenStateUseCase,
      UpdateScorersScreenUiStateUseCase scorersScreenUiStateUseCase,
      UpdateTableScreenUiStateUseCase tableScreenUiStateUseCase,
      CalculateTableViewModeUseCase viewModeUseCase) {
    // There are no checks or transformations here: each argument, null included, goes straight
    // into the constructor.
    return new CompetitionScreenViewModel(context, uiManager, analytics, preferences, configRepository, remoteConfigHelper, globalAdsRepository, premiumManager, universalListIntentUseCase, newsScreenStateUseCase, scorersScreenUiStateUseCase, tableScreenUiStateUseCase, viewModeUseCase);
  }
}
