/*
 * Builds GetHomeDataUseCase objects for a Dagger graph from seven Provider fields: ads, home data,
 * user home settings, day-based population, favorite team, universal-list updates and a coroutine
 * scope. create wraps the providers into a factory. get pulls one value from each provider and
 * hands them to newInstance, which calls the constructor directly. Because get asks every provider
 * again on each call, each call returns a new use case, and its dependencies are shared only as
 * far as the providers share them.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.UserHomeSettingsRepository;
import com.belderex.feature.home.data.HomeRepository;
import com.cyreza.core.team.domain.usecase.GetFavoriteTeamUseCase;
import com.cyreza.core.universallist.domain.usecase.GetUniversalListUpdatesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHomeDataUseCase_Factory implements Factory<GetHomeDataUseCase> {
  private Provider<GlobalAdsRepository> adsRepository;

  private Provider<HomeRepository> homeRepository;

  private Provider<UserHomeSettingsRepository> userHomeSettings;

  private Provider<PopulateHomeDataByDay> populateHomeDataByDay;

  private Provider<GetFavoriteTeamUseCase> favoriteTeamUseCase;

  private Provider<GetUniversalListUpdatesUseCase> universalListUpdatesUseCase;

  private Provider<CoroutineScope> coroutineScope;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs; create
   * and the get call follow the same parameter order.
   */
  public GetHomeDataUseCase_Factory(Provider<GlobalAdsRepository> adsRepository,
      Provider<HomeRepository> homeRepository,
      Provider<UserHomeSettingsRepository> userHomeSettings,
      Provider<PopulateHomeDataByDay> populateHomeDataByDay,
      Provider<GetFavoriteTeamUseCase> favoriteTeamUseCase,
      Provider<GetUniversalListUpdatesUseCase> universalListUpdatesUseCase,
      Provider<CoroutineScope> coroutineScope) {
    this.adsRepository = adsRepository;
    this.homeRepository = homeRepository;
    this.userHomeSettings = userHomeSettings;
    this.populateHomeDataByDay = populateHomeDataByDay;
    this.favoriteTeamUseCase = favoriteTeamUseCase;
    this.universalListUpdatesUseCase = universalListUpdatesUseCase;
    this.coroutineScope = coroutineScope;
  }

  public static GetHomeDataUseCase_Factory create(Provider<GlobalAdsRepository> adsRepository,
      Provider<HomeRepository> homeRepository,
      Provider<UserHomeSettingsRepository> userHomeSettings,
      Provider<PopulateHomeDataByDay> populateHomeDataByDay,
      Provider<GetFavoriteTeamUseCase> favoriteTeamUseCase,
      Provider<GetUniversalListUpdatesUseCase> universalListUpdatesUseCase,
      Provider<CoroutineScope> coroutineScope) {
    return new GetHomeDataUseCase_Factory(adsRepository, homeRepository, userHomeSettings, populateHomeDataByDay, favoriteTeamUseCase, universalListUpdatesUseCase, coroutineScope);
  }

  /**
   * Calls get on the seven providers left to right, in constructor order, and passes the results
   * on; a provider that throws stops construction before the use case exists.
   */
  @Override
  public GetHomeDataUseCase get() {
    return newInstance(adsRepository.get(), homeRepository.get(), userHomeSettings.get(), populateHomeDataByDay.get(), favoriteTeamUseCase.get(), universalListUpdatesUseCase.get(), coroutineScope.get());
  }

  /**
   * Lets callers that already hold the dependencies build the use case without providers; argument
   * positions must stay aligned with the GetHomeDataUseCase constructor.
   */
  public static GetHomeDataUseCase newInstance(GlobalAdsRepository adsRepository,
      HomeRepository homeRepository, UserHomeSettingsRepository userHomeSettings,
      PopulateHomeDataByDay populateHomeDataByDay, GetFavoriteTeamUseCase favoriteTeamUseCase,
      GetUniversalListUpdatesUseCase universalListUpdatesUseCase, CoroutineScope coroutineScope) {
    return new GetHomeDataUseCase(adsRepository, homeRepository, userHomeSettings, populateHomeDataByDay, favoriteTeamUseCase, universalListUpdatesUseCase, coroutineScope);
  }
}
