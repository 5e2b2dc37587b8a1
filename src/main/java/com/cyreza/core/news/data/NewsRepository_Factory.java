/*
 * Builds a NewsRepository from a SharedPreferences provider. get() asks the provider for a
 * preferences instance on every call. The static newInstance lets code that already holds a
 * preferences object call the constructor directly.
 */
package com.cyreza.core.news.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsRepository get() {
    return newInstance(preferencesProvider.get());
  }

  public static NewsRepository newInstance(SharedPreferences preferences) {
    return new NewsRepository(preferences);
  }
}
