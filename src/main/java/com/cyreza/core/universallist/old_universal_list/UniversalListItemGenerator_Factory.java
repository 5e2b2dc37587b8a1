/*
 * Dagger factory for UniversalListItemGenerator, which needs the content-ad use case, an Android
 * Context and an odds-visibility check. Providers arrive through the constructor or the equivalent
 * static create and are kept in fields. They are read only when get() is called, so creating the
 * factory does not yet build any dependency. get() resolves all three and hands them to
 * newInstance, the one place that calls the generator's constructor.
 */
package com.cyreza.core.universallist.old_universal_list;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UniversalListItemGenerator_Factory implements Factory<UniversalListItemGenerator> {
  // This is the same use case type that GetValidContentAdIfAvailableUseCase_Factory in this
  // package builds.
  private Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider;

  // No qualifier is present, so which Context the generator receives is decided by the graph's
  // binding for plain Context.
  private Provider<Context> contextProvider;

  private Provider<ShouldShowOddsUseCase> oddsProvider;

  public UniversalListItemGenerator_Factory(
      Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider,
      Provider<Context> contextProvider, Provider<ShouldShowOddsUseCase> oddsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.contextProvider = contextProvider;
    this.oddsProvider = oddsProvider;
  }

  public static UniversalListItemGenerator_Factory create(
      Provider<GetValidContentAdIfAvailableUseCase> useCaseProvider,
      Provider<Context> contextProvider, Provider<ShouldShowOddsUseCase> oddsProvider) {
    return new UniversalListItemGenerator_Factory(useCaseProvider, contextProvider, oddsProvider);
  }

  @Override
  public UniversalListItemGenerator get() {
    // Each get() resolves all three providers again and returns a new generator.
    return newInstance(useCaseProvider.get(), contextProvider.get(), oddsProvider.get());
  }

  public static UniversalListItemGenerator newInstance(
      GetValidContentAdIfAvailableUseCase getValidContentAdIfAvailableUseCase, Context context,
      ShouldShowOddsUseCase shouldShowOddsUseCase) {
    return new UniversalListItemGenerator(getValidContentAdIfAvailableUseCase, context, shouldShowOddsUseCase);
  }
}
