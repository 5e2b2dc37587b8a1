/*
 * Builds ShowContentAdUseCase objects for Dagger from ContentAdRepository, CoroutineScope,
 * GetAdsStateUseCase and analytics providers. The constructor stores the four final provider
 * references. get() resolves them and passes the values to newInstance, which calls the
 * constructor, so every call returns a new use case object.
 */
package com.cyreza.ads.domain.usecase.contentads;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.cyreza.ads.data.repository.ContentAdRepository;
import com.cyreza.ads.domain.usecase.GetAdsStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowContentAdUseCase_Factory implements Factory<ShowContentAdUseCase> {
  // Unlike the content cache loader, this use case depends on the content ad repository rather
  // than on an ad service.
  private final Provider<ContentAdRepository> contentAdRepositoryProvider;

  // A CoroutineScope is obtained per get(); the factory does not decide whether that scope is
  // shared with other use cases.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider;

  // The type is CyreZaAnalytics, but the field takes the name analytics from the constructor
  // parameter.
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public ShowContentAdUseCase_Factory(Provider<ContentAdRepository> contentAdRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetAdsStateUseCase> getAdsStateUseCaseProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.contentAdRepositoryProvider = contentAdRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getAdsStateUseCaseProvider = getAdsStateUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShowContentAdUseCase get() {
    // Resolution follows argument order, with ContentAdRepository first and CyreZaAnalytics
    // last. If one provider throws, the later ones are not called.
    return newInstance(contentAdRepositoryProvider.get(), coroutineScopeProvider.get(), getAdsStateUseCaseProvider.get(), analyticsProvider.get());
  }

  // Lets a caller that already holds the four dependencies build the use case directly; the
  // arguments are passed to the constructor unchanged.
  public static ShowContentAdUseCase newInstance(ContentAdRepository contentAdRepository,
      CoroutineScope coroutineScope, GetAdsStateUseCase getAdsStateUseCase,
      CyreZaAnalytics analytics) {
    return new ShowContentAdUseCase(contentAdRepository, coroutineScope, getAdsStateUseCase, analytics);
  }
}
