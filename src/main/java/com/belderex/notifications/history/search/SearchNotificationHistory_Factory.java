/*
 * Dagger factory for SearchNotificationHistory, which has no dependencies, so get() and
 * newInstance() both call the no-argument constructor and return a fresh object on each call;
 * nothing is cached.
 */
package com.belderex.notifications.history.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchNotificationHistory_Factory implements Factory<SearchNotificationHistory> {
  @Override
  public SearchNotificationHistory get() {
    // Routes through the static newInstance() so injected and direct construction share one path.
    return newInstance();
  }

  public static SearchNotificationHistory newInstance() {
    return new SearchNotificationHistory();
  }

  private static final class InstanceHolder {
    private static final SearchNotificationHistory_Factory INSTANCE = new SearchNotificationHistory_Factory();
  }
}
