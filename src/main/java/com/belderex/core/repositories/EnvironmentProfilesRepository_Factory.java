/*
 * Creates EnvironmentProfilesRepository from the Application, SharedPreferences, the Room
 * AppDatabase and a CoroutineScope. The constructor holds the four Providers, and get() resolves
 * them in that order and passes them to newInstance.
 */
package com.belderex.core.repositories;

import android.app.Application;
import android.content.SharedPreferences;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;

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
public final class EnvironmentProfilesRepository_Factory implements Factory<EnvironmentProfilesRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The database comes from the graph, so this factory neither opens nor closes it.
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public EnvironmentProfilesRepository_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppDatabase> databaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public EnvironmentProfilesRepository get() {
    // Each call builds a new repository from freshly resolved values, asking the providers left to
    // right.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), databaseProvider.get(), coroutineScopeProvider.get());
  }

  // Direct path taking already-resolved objects in constructor order, usable without the graph.
  public static EnvironmentProfilesRepository newInstance(Application application,
      SharedPreferences sharedPreferences, AppDatabase database,
      CoroutineScope coroutineScope) {
    return new EnvironmentProfilesRepository(application, sharedPreferences, database, coroutineScope);
  }
}
