/*
 * Creates DebugAnalyticsSettingsViewModel objects from one SharedPreferences provider. The
 * constructor stores the provider, and each get() fetches a SharedPreferences from it and hands it
 * to newInstance, which builds a new view model.
 */
package com.belderex.homefeature.settings;

import android.content.SharedPreferences;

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
public final class DebugAnalyticsSettingsViewModel_Factory implements Factory<DebugAnalyticsSettingsViewModel> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public DebugAnalyticsSettingsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DebugAnalyticsSettingsViewModel get() {
    // The provider is asked on every call rather than once at construction, so each view model
    // gets whatever instance the provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DebugAnalyticsSettingsViewModel newInstance(SharedPreferences sharedPreferences) {
    return new DebugAnalyticsSettingsViewModel(sharedPreferences);
  }
}
