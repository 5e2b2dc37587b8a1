/*
 * Assembles ShowInterstitialAdUseCase objects for Dagger from ten providers. These cover the
 * interstitial repository, analytics, the ShouldShowInterstitialsUseCase decision, the debug menu,
 * a CoroutineScope, SourcePointConsentManager, AdjustService, RemoteConfigHelper,
 * SharedPreferences and UIManager. The constructor stores the providers as final fields. get()
 * resolves all ten in constructor order and newInstance forwards them, so each call produces a new
 * use case. The factory keeps no other state.
 */
package com.cyreza.ads.domain.usecase.interstitial;

import android.content.SharedPreferences;

import com.belderex.core.AdjustService;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;
import com.belderex.core.a_newstructure.data.repository.SourcePointConsentManager;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.cyreza.ads.data.repository.InterstitialAdRepository;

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
public final class ShowInterstitialAdUseCase_Factory implements Factory<ShowInterstitialAdUseCase> {
  // The repository is the first dependency resolved on each get(), so it is requested before any
  // of the other nine.
  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  private final Provider<CyreZaAnalytics> analyticsProvider;

  // Another use case is injected here. Resolving it can also resolve its own dependencies, which
  // ShouldShowInterstitialsUseCase_Factory takes as GetAdsStateUseCase and RemoteConfigHelper.
  private final Provider<ShouldShowInterstitialsUseCase> shouldShowInterstitialsUseCaseProvider;

  private final Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  // The scope is requested once per get(), after the debug menu repository and before the consent
  // manager.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SourcePointConsentManager> sourcePointConsentManagerProvider;

  private final Provider<AdjustService> adjustServiceProvider;

  // RemoteConfigHelper is also a dependency of ShouldShowInterstitialsUseCase, so one get() may
  // request it twice, once through that use case and once here. Whether the two requests return
  // the same object depends on its binding.
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  // This is the plain Android SharedPreferences type. Which preferences file is bound to it is not
  // chosen in this factory.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // UIManager is the last dependency and is resolved only after the other nine providers have
  // returned.
  private final Provider<UIManager> uiManagerProvider;

  public ShowInterstitialAdUseCase_Factory(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<ShouldShowInterstitialsUseCase> shouldShowInterstitialsUseCaseProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SourcePointConsentManager> sourcePointConsentManagerProvider,
      Provider<AdjustService> adjustServiceProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UIManager> uiManagerProvider) {
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.shouldShowInterstitialsUseCaseProvider = shouldShowInterstitialsUseCaseProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sourcePointConsentManagerProvider = sourcePointConsentManagerProvider;
    this.adjustServiceProvider = adjustServiceProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  @Override
  public ShowInterstitialAdUseCase get() {
    // The ten arguments are evaluated left to right, from the interstitial repository to
    // UIManager. An exception from any provider stops all later ones, and no
    // ShowInterstitialAdUseCase is returned.
    return newInstance(interstitialAdRepositoryProvider.get(), analyticsProvider.get(), shouldShowInterstitialsUseCaseProvider.get(), debugMenuRepositoryProvider.get(), coroutineScopeProvider.get(), sourcePointConsentManagerProvider.get(), adjustServiceProvider.get(), remoteConfigHelperProvider.get(), sharedPreferencesProvider.get(), uiManagerProvider.get());
  }

  // Builds the use case directly from ten ready values. Several parameters differ only in type,
  // and each is forwarded unchanged to the matching constructor position.
  public static ShowInterstitialAdUseCase newInstance(
      InterstitialAdRepository interstitialAdRepository, CyreZaAnalytics analytics,
      ShouldShowInterstitialsUseCase shouldShowInterstitialsUseCase,
      DebugMenuRepository debugMenuRepository, CoroutineScope coroutineScope,
      SourcePointConsentManager sourcePointConsentManager, AdjustService adjustService,
      RemoteConfigHelper remoteConfigHelper, SharedPreferences sharedPreferences,
      UIManager uiManager) {
    return new ShowInterstitialAdUseCase(interstitialAdRepository, analytics, shouldShowInterstitialsUseCase, debugMenuRepository, coroutineScope, sourcePointConsentManager, adjustService, remoteConfigHelper, sharedPreferences, uiManager);
  }
}
