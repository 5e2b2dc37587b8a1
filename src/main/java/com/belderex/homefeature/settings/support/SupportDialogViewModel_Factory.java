/*
 * Builds SupportDialogViewModel instances for dependency injection from four providers: settings
 * utilities, analytics, shared preferences and a UI manager. The constructor or create() only
 * stores the providers. get() resolves each provider at call time and passes the values to
 * newInstance(), which calls the view model constructor with the arguments in the same order.
 * Every get() call therefore constructs a new view model from whatever the providers return at
 * that moment.
 */
package com.belderex.homefeature.settings.support;

import android.content.SharedPreferences;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.manager.UIManager;
import com.belderex.homefeature.utils.SettingsUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportDialogViewModel_Factory implements Factory<SupportDialogViewModel> {
  private Provider<SettingsUtils> settingsUtilsProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<UIManager> uiManagerProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails, with a
   * NullPointerException, when get() dereferences it.
   */
  public SupportDialogViewModel_Factory(Provider<SettingsUtils> settingsUtilsProvider,
      Provider<CyreZaAnalytics> analyticsProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<UIManager> uiManagerProvider) {
    this.settingsUtilsProvider = settingsUtilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  /**
   * Static counterpart of the constructor with identical parameters; it adds no caching, so two
   * calls give two independent factories.
   */
  public static SupportDialogViewModel_Factory create(
      Provider<SettingsUtils> settingsUtilsProvider, Provider<CyreZaAnalytics> analyticsProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<UIManager> uiManagerProvider) {
    return new SupportDialogViewModel_Factory(settingsUtilsProvider, analyticsProvider, preferencesProvider, uiManagerProvider);
  }

  @Override
  public SupportDialogViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order; if
    // one throws, the later ones are not queried and no view model is built.
    return newInstance(settingsUtilsProvider.get(), analyticsProvider.get(), preferencesProvider.get(), uiManagerProvider.get());
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly,
   * bypassing the providers.
   */
  public static SupportDialogViewModel newInstance(SettingsUtils settingsUtils,
      CyreZaAnalytics analytics, SharedPreferences preferences, UIManager uiManager) {
    return new SupportDialogViewModel(settingsUtils, analytics, preferences, uiManager);
  }
}
