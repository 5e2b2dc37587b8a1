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

  @Override
  public SharedPreferences get() {
    return provideGoogleSharedPreferences(contextProvider.get());
  }

  /**
   * This is one of several SharedPreferences factories here. It is distinguished solely by
   * delegating to provideGoogleSharedPreferences, so instances differ from the default ones.
   */
  public static SharedPreferences provideGoogleSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideGoogleSharedPreferences(context));
  }
}
