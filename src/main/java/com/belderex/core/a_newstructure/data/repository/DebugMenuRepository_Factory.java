/*
 * Dagger factory that builds a DebugMenuRepository from a SharedPreferences and a CoroutineScope.
 */
package com.belderex.core.a_newstructure.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugMenuRepository_Factory implements Factory<DebugMenuRepository> {
  private Provider preferencesProvider;

  private Provider scopeProvider;

  @Override
  public DebugMenuRepository get() {
    // Each get builds a new repository; the preferences provider is asked before the scope
    // provider, and both untyped values are cast, so a wrong type throws ClassCastException.
    return newInstance((SharedPreferences) preferencesProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static DebugMenuRepository newInstance(SharedPreferences preferences,
      CoroutineScope scope) {
    return new DebugMenuRepository(preferences, scope);
  }
}
