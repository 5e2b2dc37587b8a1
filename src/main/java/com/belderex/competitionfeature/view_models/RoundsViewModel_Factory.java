/*
 * Builds RoundsViewModel for Dagger from seven providers: current-round and selected-round data
 * fetchers, a list intent handler, a list-model mapper, a match-flattening use case, a list item
 * generator and analytics. The constructor stores the providers. get() resolves all seven and
 * passes them to the static newInstance, which calls the view model constructor in the same order.
 */
package com.belderex.competitionfeature.view_models;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.cyreza.core.competition.domain.usecase.FetchCurrentRoundDataUseCase;
import com.cyreza.core.competition.domain.usecase.FetchSelectedRoundDataUseCase;
import com.cyreza.core.match.domain.usecase.FlattenMatchesUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;
import com.cyreza.core.universallist.domain.usecase.HandleUniversalListIntentUseCase;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoundsViewModel_Factory implements Factory<RoundsViewModel> {
  /**
   * Two separate round fetchers are injected, one typed for the current round and one for a
   * selected round. Both are resolved on every get().
   */
  private final Provider<FetchCurrentRoundDataUseCase> currentRoundUseCaseProvider;

  private final Provider<FetchSelectedRoundDataUseCase> selectedRoundUseCaseProvider;

  private final Provider<HandleUniversalListIntentUseCase> universalListIntentUseCaseProvider;

  private final Provider<UniversalListDomainModelMapper> mapperProvider;

  private final Provider<FlattenMatchesUseCase> flattenMatchesUseCaseProvider;

  /**
   * The item generator comes from the old_universal_list package, while the mapper comes from
   * universallist.domain.model. Both are passed to the view model side by side.
   */
  private final Provider<UniversalListItemGenerator> itemGeneratorProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  public RoundsViewModel_Factory(Provider<FetchCurrentRoundDataUseCase> currentRoundUseCaseProvider,
      Provider<FetchSelectedRoundDataUseCase> selectedRoundUseCaseProvider,
      Provider<HandleUniversalListIntentUseCase> universalListIntentUseCaseProvider,
      Provider<UniversalListDomainModelMapper> mapperProvider,
      Provider<FlattenMatchesUseCase> flattenMatchesUseCaseProvider,
      Provider<UniversalListItemGenerator> itemGeneratorProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    // The providers are stored unresolved, so creating this factory builds none of the seven
    // dependencies.
    this.currentRoundUseCaseProvider = currentRoundUseCaseProvider;
    this.selectedRoundUseCaseProvider = selectedRoundUseCaseProvider;
    this.universalListIntentUseCaseProvider = universalListIntentUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.flattenMatchesUseCaseProvider = flattenMatchesUseCaseProvider;
    this.itemGeneratorProvider = itemGeneratorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RoundsViewModel get() {
    // Resolution order is current round, selected round, intent handler, mapper, flatten, item
    // generator, then analytics. A failure stops the rest, no view model is returned, and each
    // successful call returns a new one.
    return newInstance(currentRoundUseCaseProvider.get(), selectedRoundUseCaseProvider.get(), universalListIntentUseCaseProvider.get(), mapperProvider.get(), flattenMatchesUseCaseProvider.get(), itemGeneratorProvider.get(), analyticsProvider.get());
  }

  public static RoundsViewModel newInstance(FetchCurrentRoundDataUseCase currentRoundUseCase,
      FetchSelectedRoundDataUseCase selectedRoundUseCase,
      HandleUniversalListIntentUseCase universalListIntentUseCase,
      UniversalListDomainModelMapper mapper, FlattenMatchesUseCase flattenMatchesUseCase,
      UniversalListItemGenerator itemGenerator, CyreZaAnalytics analytics) {
    return new RoundsViewModel(currentRoundUseCase, selectedRoundUseCase, universalListIntentUseCase, mapper, flattenMatchesUseCase, itemGenerator, analytics);
  }
}
