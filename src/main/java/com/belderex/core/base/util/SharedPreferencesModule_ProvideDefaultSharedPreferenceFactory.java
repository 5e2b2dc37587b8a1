/*
 * Supplies the SharedPreferences that SharedPreferencesModule returns from
 * provideDefaultSharedPreference. The constructor stores a Context provider; get resolves it on
 * each call and delegates to the static method.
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
public final class SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory implements Factory<SharedPreferences> {
  private Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory(Provider<Context> contextProvider) {
    // The provider is stored unresolved, so the Context is looked up only when preferences are
    // requested.
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(contextProvider.get());
  }

  public static SharedPreferences provideDefaultSharedPreferences(Context context) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesModule.INSTANCE.provideDefaultSharedPreference(context));
  }
}
