/*
 * Supplies the SharedPreferences that SharedPreferencesModule returns from
 * provideSharedPreference. It is built through the constructor or create, and get resolves the
 * Context on each call before delegating to the static provide method.
 */
package com.belderex.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideSharedPreferenceFactory(
      Provider<Context> contextProvider) {
    // The provider is stored unresolved; the Context is fetched only inside get.
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideSharedPreferenceFactory create(
      Provider<Context> contextProvider) {
    // Static alternative to the constructor that yields a new factory around the given Context
    // provider.
    return new SharedPreferencesModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null result from the module method triggers a NullPointerException here rather than
    // reaching dependents.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideSharedPreference(context));
  }
}
