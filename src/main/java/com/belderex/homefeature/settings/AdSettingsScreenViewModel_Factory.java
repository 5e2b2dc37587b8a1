/*
 * Creates AdSettingsScreenViewModel objects from three providers. The usual way to obtain the
 * factory is create(), which makes a new instance and fills its three provider fields. get() then
 * asks each provider for a value, and newInstance hands those values to the view model's
 * constructor, so every get() produces a new view model.
 */
package com.belderex.homefeature.settings;

import com.belderex.core.a_newstructure.data.repository.UserPreferencesRepository;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.cyreza.ads.domain.usecase.odds.SetOddsVisibilityUseCase;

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
    "rawtypes"
})
public final class AdSettingsScreenViewModel_Factory implements Factory<AdSettingsScreenViewModel> {
  // The three provider fields are assigned only inside create(). get() therefore needs a factory
  // obtained from create(), because otherwise the fields it dereferences are still null.
  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<SetOddsVisibilityUseCase> setOddsVisibilityUseCaseProvider;

  private Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public static AdSettingsScreenViewModel_Factory create(
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider,
      Provider<SetOddsVisibilityUseCase> setOddsVisibilityUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // The factory is assigned its providers before it is returned, so callers of create() never
    // see a half-filled instance.
    AdSettingsScreenViewModel_Factory factory = new AdSettingsScreenViewModel_Factory();
    factory.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    factory.setOddsVisibilityUseCaseProvider = setOddsVisibilityUseCaseProvider;
    factory.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    return factory;
  }

  @Override
  public AdSettingsScreenViewModel get() {
    // The providers are asked left to right: analytics, then odds visibility, then user
    // preferences. If one throws, the rest are skipped.
    return newInstance(cyreZaAnalyticsProvider.get(), setOddsVisibilityUseCaseProvider.get(), userPreferencesRepositoryProvider.get());
  }

  // Builds the view model directly from values the caller already has, with no providers involved.
  public static AdSettingsScreenViewModel newInstance(CyreZaAnalytics cyreZaAnalytics,
      SetOddsVisibilityUseCase setOddsVisibilityUseCase,
      UserPreferencesRepository userPreferencesRepository) {
    return new AdSettingsScreenViewModel(cyreZaAnalytics, setOddsVisibilityUseCase, userPreferencesRepository);
  }
}
