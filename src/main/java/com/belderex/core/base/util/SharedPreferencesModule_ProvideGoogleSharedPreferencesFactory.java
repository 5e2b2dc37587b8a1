/*
 * Supplies the SharedPreferences that SharedPreferencesModule returns from
 * provideGoogleSharedPreferences. create is a static alternative to the constructor, and get
 * resolves the Context before delegating to the static provide method.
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
public final class SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory implements Factory<SharedPreferences> {
  private Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    // Only the provider is kept, so the Context is resolved when get runs rather than when the
    // factory is built.
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideGoogleSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    // Wraps the constructor so a factory can be built from a Context provider without calling new.
    return new SharedPreferencesModule_ProvideGoogleSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideGoogleSharedPreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideGoogleSharedPreferences(context));
  }
}
