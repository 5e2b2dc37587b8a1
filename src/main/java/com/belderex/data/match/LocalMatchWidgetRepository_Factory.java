/*
 * Supplies LocalMatchWidgetRepository objects through the Factory interface. get pulls a
 * SharedPreferences and an EnvironmentProfilesRepository from the two stored providers and hands
 * them to newInstance, which calls the constructor directly. The repository needs no per-call
 * arguments, so the parameterless get is enough to satisfy Factory.
 */
package com.belderex.data.match;

import android.content.SharedPreferences;

import com.belderex.core.repositories.EnvironmentProfilesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalMatchWidgetRepository_Factory implements Factory<LocalMatchWidgetRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentProfilesRepository> repositoryProvider;

  public LocalMatchWidgetRepository_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentProfilesRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalMatchWidgetRepository get() {
    // The providers are resolved in constructor order, preferences first and the profiles
    // repository second, with both fetched again on every call.
    return newInstance(preferencesProvider.get(), repositoryProvider.get());
  }

  public static LocalMatchWidgetRepository newInstance(SharedPreferences preferences,
      EnvironmentProfilesRepository repository) {
    return new LocalMatchWidgetRepository(preferences, repository);
  }
}
