/*
 * Dagger factory for FrameRateCounterViewModel, whose only dependency is SharedPreferences. get()
 * reads the provider and newInstance() calls the constructor, so each call returns a new view
 * model.
 */
package com.belderex.ui;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FrameRateCounterViewModel_Factory implements Factory<FrameRateCounterViewModel> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public FrameRateCounterViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FrameRateCounterViewModel get() {
    // The preferences provider is read on each call, not once when the factory is created.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static FrameRateCounterViewModel newInstance(SharedPreferences sharedPreferences) {
    return new FrameRateCounterViewModel(sharedPreferences);
  }
}
