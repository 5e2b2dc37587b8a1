/*
 * Creates SearchNotificationHistory through its no-argument constructor. The factory needs no
 * providers, so get() simply calls newInstance and returns a new object each time.
 */
package com.example.notificationfeature.notifications.history.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchNotificationHistory_Factory implements Factory<SearchNotificationHistory> {
  @Override
  public SearchNotificationHistory get() {
    return newInstance();
  }

  public static SearchNotificationHistory newInstance() {
    return new SearchNotificationHistory();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    private static final SearchNotificationHistory_Factory INSTANCE = new SearchNotificationHistory_Factory();
  }
}
