/*
 * Produces UniversalListItemGenerator objects from three providers, stored once at construction:
 * the content-ad use case, an Android Context and ShouldShowOddsUseCase. get() resolves them in
 * that order and passes the results to newInstance.
 */
package com.belderex.ui.universal_list;

import android.content.Context;

import com.cyreza.ads.domain.usecase.odds.ShouldShowOddsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniversalListItemGenerator_Factory implements Factory<UniversalListItemGenerator> {
  /**
   * These three fields follow the constructor's parameter order. get() and newInstance keep the
   * same order, so a new dependency must go in at the matching position in each signature.
   */
  private Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<ShouldShowOddsUseCase> oddsUseCaseProvider;

  public UniversalListItemGenerator_Factory(
      Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider,
      Provider<Context> contextProvider, Provider<ShouldShowOddsUseCase> oddsUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
    this.oddsUseCaseProvider = oddsUseCaseProvider;
  }

  public static UniversalListItemGenerator_Factory create(
      Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider,
      Provider<Context> contextProvider, Provider<ShouldShowOddsUseCase> oddsUseCaseProvider) {
    return new UniversalListItemGenerator_Factory(useCaseProvider, contextProvider, oddsUseCaseProvider);
  }

  @Override
  public UniversalListItemGenerator get() {
    // Builds a new generator on every call, because this factory caches nothing.
    return newInstance(useCaseProvider.get(), contextProvider.get(), oddsUseCaseProvider.get());
  }

  public static UniversalListItemGenerator newInstance(GetValidContentAdIfAvailableUseCase useCase,
      Context context, ShouldShowOddsUseCase oddsUseCase) {
    return new UniversalListItemGenerator(useCase, context, oddsUseCase);
  }
}
