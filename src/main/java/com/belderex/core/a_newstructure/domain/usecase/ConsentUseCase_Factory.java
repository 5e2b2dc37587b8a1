/*
 * Builds a ConsentUseCase by pulling a consent repository, the analytics object and the Adjust
 * service from their providers and passing all three to its constructor. Nothing is resolved when
 * the factory is created. Every get() resolves all three again and constructs a new use case.
 */
package com.belderex.core.a_newstructure.domain.usecase;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.domain.repository.ConsentRepository;
import com.belderex.core.analytics.CyreZaAnalytics;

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
public final class ConsentUseCase_Factory implements Factory<ConsentUseCase> {
  // These three providers are held unresolved, and their order here matches the constructor
  // parameter order used in newInstance.
  private final Provider<ConsentRepository> repositoryProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  public ConsentUseCase_Factory(Provider<ConsentRepository> repositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<AdjustService> adjustServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustServiceProvider = adjustServiceProvider;
  }

  @Override
  public ConsentUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then
    // analytics, then Adjust; an exception in an earlier provider means the later ones are never
    // called.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), adjustServiceProvider.get());
  }

  public static ConsentUseCase newInstance(ConsentRepository repository,
      CyreZaAnalytics analytics, AdjustService adjustService) {
    // Static entry point that get() uses and that other callers can use when the dependencies are
    // already in hand; it passes the arguments through without null checks.
    return new ConsentUseCase(repository, analytics, adjustService);
  }
}
