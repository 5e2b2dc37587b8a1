/*
 * Builds an AnalyticsHistory from a SharedPreferences instance. get resolves the preferences on
 * every call and passes them to the static creator.
 */
package com.belderex.core.base.util;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsHistory_Factory implements Factory<AnalyticsHistory> {
  private Provider<SharedPreferences> preferencesProvider;

  @Override
  public AnalyticsHistory get() {
    return createAnalyticsHistory(preferencesProvider.get());
  }

  public static AnalyticsHistory createAnalyticsHistory(SharedPreferences preferences) {
    // No null check is needed, since a constructor call cannot yield null; each call creates a
    // separate instance.
    return new AnalyticsHistory(preferences);
  }
}
