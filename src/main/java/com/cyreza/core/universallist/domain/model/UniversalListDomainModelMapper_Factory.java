/*
 * Builds UniversalListDomainModelMapper objects for Dagger from seven dependencies: a
 * RemoteConfigHelper, GetInMatchContentAdUseCase, FilterContentAdsUseCase, CacheContentAdsUseCase,
 * AreAdsAllowedUseCase, an Android Context and a ConfigRepository. The constructor or create
 * stores the providers, which stay untouched until get. get resolves all seven in field order and
 * passes them to newInstance. newInstance is the only place the mapper constructor is called, so
 * its parameter order must stay aligned with that constructor.
 */
package com.cyreza.core.universallist.domain.model;

import android.content.Context;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.repositories.ConfigRepository;
import com.cyreza.ads.domain.usecase.AreAdsAllowedUseCase;
import com.cyreza.ads.domain.usecase.contentads.FilterContentAdsUseCase;
import com.cyreza.ads.ui.CacheContentAdsUseCase;
import com.cyreza.core.match.domain.usecase.GetInMatchContentAdUseCase;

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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UniversalListDomainModelMapper_Factory implements Factory<UniversalListDomainModelMapper> {
  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<GetInMatchContentAdUseCase> getInMatchContentAdUseCaseProvider;

  private Provider<FilterContentAdsUseCase> filterContentAdsUseCaseProvider;

  private Provider<CacheContentAdsUseCase> cacheContentAdsUseCaseProvider;

  private Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider;

  // The Context also comes from a provider. Which Context the mapper receives, and how long it is
  // kept, is decided by that provider and by the mapper, not here.
  private Provider<Context> contextProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  public UniversalListDomainModelMapper_Factory(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetInMatchContentAdUseCase> getInMatchContentAdUseCaseProvider,
      Provider<FilterContentAdsUseCase> filterContentAdsUseCaseProvider,
      Provider<CacheContentAdsUseCase> cacheContentAdsUseCaseProvider,
      Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider,
      Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider) {
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.getInMatchContentAdUseCaseProvider = getInMatchContentAdUseCaseProvider;
    this.filterContentAdsUseCaseProvider = filterContentAdsUseCaseProvider;
    this.cacheContentAdsUseCaseProvider = cacheContentAdsUseCaseProvider;
    this.areAdsAllowedUseCaseProvider = areAdsAllowedUseCaseProvider;
    this.contextProvider = contextProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static UniversalListDomainModelMapper_Factory create(
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetInMatchContentAdUseCase> getInMatchContentAdUseCaseProvider,
      Provider<FilterContentAdsUseCase> filterContentAdsUseCaseProvider,
      Provider<CacheContentAdsUseCase> cacheContentAdsUseCaseProvider,
      Provider<AreAdsAllowedUseCase> areAdsAllowedUseCaseProvider,
      Provider<Context> contextProvider, Provider<ConfigRepository> configRepositoryProvider) {
    // Every argument is a Provider of a distinct type, so a misordered argument fails to compile
    // instead of wiring the wrong dependency.
    return new UniversalListDomainModelMapper_Factory(remoteConfigHelperProvider, getInMatchContentAdUseCaseProvider, filterContentAdsUseCaseProvider, cacheContentAdsUseCaseProvider, areAdsAllowedUseCaseProvider, contextProvider, configRepositoryProvider);
  }

  @Override
  public UniversalListDomainModelMapper get() {
    // Arguments evaluate left to right: the remote config helper is resolved first and the config
    // repository last. If a provider throws, the later ones are never asked and no mapper is
    // built. On success, each call returns a new mapper.
    return newInstance(remoteConfigHelperProvider.get(), getInMatchContentAdUseCaseProvider.get(), filterContentAdsUseCaseProvider.get(), cacheContentAdsUseCaseProvider.get(), areAdsAllowedUseCaseProvider.get(), contextProvider.get(), configRepositoryProvider.get());
  }

  // Accepts already resolved dependencies and passes them through without checks, so null values
  // reach the mapper constructor as given.
  public static UniversalListDomainModelMapper newInstance(RemoteConfigHelper remoteConfigHelper,
      GetInMatchContentAdUseCase getInMatchContentAdUseCase,
      FilterContentAdsUseCase filterContentAdsUseCase,
      CacheContentAdsUseCase cacheContentAdsUseCase, AreAdsAllowedUseCase areAdsAllowedUseCase,
      Context context, ConfigRepository configRepository) {
    return new UniversalListDomainModelMapper(remoteConfigHelper, getInMatchContentAdUseCase, filterContentAdsUseCase, cacheContentAdsUseCase, areAdsAllowedUseCase, context, configRepository);
  }
}
