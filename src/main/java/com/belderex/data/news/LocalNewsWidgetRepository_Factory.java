/*
 * Supplies LocalNewsWidgetRepository objects through the Factory interface, resolving a Context
 * and a SharedPreferences from stored providers each time get runs and passing them to
 * newInstance. Unlike the match repository factory, this one supplies a Context rather than an
 * environment-profiles repository.
 */
package com.belderex.data.news;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalNewsWidgetRepository_Factory implements Factory<LocalNewsWidgetRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public LocalNewsWidgetRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalNewsWidgetRepository get() {
    // The Context is resolved before the preferences, which matches the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static LocalNewsWidgetRepository newInstance(Context context,
      SharedPreferences preferences) {
    return new LocalNewsWidgetRepository(context, preferences);
  }
}
