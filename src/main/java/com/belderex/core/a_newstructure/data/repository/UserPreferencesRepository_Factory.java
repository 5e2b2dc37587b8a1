/*
 * Dagger factory that builds a UserPreferencesRepository from one SharedPreferences provider.
 */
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
  /**
   * Stored untyped; the constructor takes Provider<SharedPreferences>.
   */
  private final Provider preferencesProvider;

  public UserPreferencesRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // Each call builds a new repository around whatever the provider returns, cast from the
    // untyped field.
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  /**
   * Static shorthand for the constructor; newInstance below skips the provider and takes the
   * SharedPreferences directly.
   */
  public static UserPreferencesRepository_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserPreferencesRepository_Factory(preferencesProvider);
  }

  public static UserPreferencesRepository newInstance(SharedPreferences preferences) {
    return new UserPreferencesRepository(preferences);
  }
}
