/*
 * Creates VerticalVideoRepositoryImpl objects from a SharedPreferences provider; get() resolves
 * the provider on each call and passes the result to newInstance, which runs the constructor.
 */
package com.cyreza.core.news.data.repo;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalVideoRepositoryImpl_Factory implements Factory<VerticalVideoRepositoryImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public VerticalVideoRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VerticalVideoRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one
    // SharedPreferences depends on how that provider is bound.
    return newInstance(preferencesProvider.get());
  }

  public static VerticalVideoRepositoryImpl newInstance(SharedPreferences preferences) {
    return new VerticalVideoRepositoryImpl(preferences);
  }
}
