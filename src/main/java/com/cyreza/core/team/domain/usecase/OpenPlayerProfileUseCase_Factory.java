/*
 * Builds OpenPlayerProfileUseCase objects for Dagger from six dependencies: an AdjustService,
 * CyreZaAnalytics, RemoteConfigService, ChromeSessionProvider, EnvironmentProfilesRepository and
 * SourcePointConsentManager. Each sits behind its own provider field, set once by the constructor
 * or create. get resolves all six in field order and hands them to newInstance, which calls the
 * use case constructor in the same order.
 */
package com.cyreza.core.team.domain.usecase;

import com.belderex.core.AdjustService;
import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.chromesession.ChromeSessionProvider;
import com.belderex.core.repositories.EnvironmentProfilesRepository;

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
public final class OpenPlayerProfileUseCase_Factory implements Factory<OpenPlayerProfileUseCase> {
  private Provider<AdjustService> adjustServiceProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  // This field is a provider of a ChromeSessionProvider, not the session provider itself. get
  // unwraps it before the use case sees it.
  private Provider<ChromeSessionProvider> chromeSessionProvider;

  private Provider<EnvironmentProfilesRepository> repositoryProvider;

  private Provider<SourcePointConsentManager> consentManagerProvider;

  public OpenPlayerProfileUseCase_Factory(Provider<AdjustService> adjustServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider,
      Provider<SourcePointConsentManager> consentManagerProvider) {
    this.adjustServiceProvider = adjustServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.chromeSessionProvider = chromeSessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  public static OpenPlayerProfileUseCase_Factory create(
      Provider<AdjustService> adjustServiceProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<ChromeSessionProvider> chromeSessionProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider,
      Provider<SourcePointConsentManager> consentManagerProvider) {
    // The parameter order mirrors the constructor. Each parameter is a Provider of a different
    // type, so swapping two would fail to compile rather than wire the wrong dependency.
    return new OpenPlayerProfileUseCase_Factory(adjustServiceProvider, analyticsProvider, remoteConfigServiceProvider, chromeSessionProvider, repositoryProvider, consentManagerProvider);
  }

  @Override
  public OpenPlayerProfileUseCase get() {
    // Arguments evaluate left to right, so the Adjust service is resolved first and the consent
    // manager last. If any provider throws, the remaining providers are not asked and no use case
    // is built.
    return newInstance(adjustServiceProvider.get(), analyticsProvider.get(), remoteConfigServiceProvider.get(), chromeSessionProvider.get(), repositoryProvider.get(), consentManagerProvider.get());
  }

  // Lets code that already holds the six dependencies build the use case without providers.
  // Nothing is checked here, so null arguments reach the constructor unchanged.
  public static OpenPlayerProfileUseCase newInstance(AdjustService adjustService,
      CyreZaAnalytics analytics, RemoteConfigService remoteConfigService,
      ChromeSessionProvider chromeSessionProvider, EnvironmentProfilesRepository repository,
      SourcePointConsentManager consentManager) {
    return new OpenPlayerProfileUseCase(adjustService, analytics, remoteConfigService, chromeSessionProvider, repository, consentManager);
  }
}
