/*
 * Dagger factory that builds a BuildUniversalListUseCase from six injected use cases covering
 * match sorting, competition and association lookup, news flattening and filtering, and content-ad
 * filtering. get() pulls one value from each of the six Provider fields and passes them to the
 * static newInstance, which calls the constructor with the same arguments in the same order.
 * newInstance can also be called directly with ready-made dependencies, which skips the providers.
 * All six parameter types differ, so the order in get(), newInstance and the constructor must
 * match or the code will not compile.
 */
package com.cyreza.core.universallist.domain.usecase;

import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase;
import com.cyreza.core.association.domain.usecase.GetSortedAssociationsFromCompetitionsUseCase;
import com.cyreza.core.competition.domain.usecase.GetCompetitionsFromMatchesUseCase;
import com.cyreza.core.match.domain.usecase.SortMatchesUseCase;
import com.cyreza.core.news.domain.usecase.FilterNewsUseCase;
import com.cyreza.core.news.domain.usecase.FlattenNewsUseCase;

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
public final class BuildUniversalListUseCase_Factory implements Factory<BuildUniversalListUseCase> {
  private Provider<SortMatchesUseCase> sortMatchesProvider;

  private Provider<GetCompetitionsFromMatchesUseCase> competitionsFromMatchesProvider;

  private Provider<GetSortedAssociationsFromCompetitionsUseCase> associationsFromSelectedCompetitionProvider;

  private Provider<FlattenNewsUseCase> flattenNewsProvider;

  private Provider<FilterContentAdsUseCase> contentAdsProvider;

  private Provider<FilterNewsUseCase> newsFilterProvider;

  @Override
  public BuildUniversalListUseCase get() {
    // Every get() call asks each provider again. Whether two use case instances share a dependency
    // depends on how that Provider is bound, not on this factory.
    return newInstance(sortMatchesProvider.get(), competitionsFromMatchesProvider.get(), associationsFromSelectedCompetitionProvider.get(), flattenNewsProvider.get(), contentAdsProvider.get(), newsFilterProvider.get());
  }

  public static BuildUniversalListUseCase newInstance(SortMatchesUseCase sortMatches,
      GetCompetitionsFromMatchesUseCase competitionsFromMatches,
      GetSortedAssociationsFromCompetitionsUseCase associationsFromSelectedCompetition,
      FlattenNewsUseCase flattenNews, FilterContentAdsUseCase contentAds,
      FilterNewsUseCase newsFilter) {
    return new BuildUniversalListUseCase(sortMatches, competitionsFromMatches, associationsFromSelectedCompetition, flattenNews, contentAds, newsFilter);
  }
}
