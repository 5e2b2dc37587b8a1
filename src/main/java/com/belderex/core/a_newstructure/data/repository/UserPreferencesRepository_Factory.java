package com.belderex.core.a_newstructure.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPreferencesRepository_Factory implements Factory<UserPreferencesRepository> {
  private Provider preferencesProvider;

  /**
   * Asks the provider for preferences each time it is called.
   */
  @Override
  public UserPreferencesRepository get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  /**
   * Builds the repository from the given preferences without going through a provider.
   */
  public static UserPreferencesRepository newInstance(SharedPreferences preferences) {
    return new UserPreferencesRepository(preferences);
  }
}
