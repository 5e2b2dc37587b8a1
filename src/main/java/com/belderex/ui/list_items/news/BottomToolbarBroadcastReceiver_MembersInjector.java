/*
 * Injects the single analytics field of a BottomToolbarBroadcastReceiver from a Dagger provider:
 * create wraps the provider, and injectMembers fetches a value and passes it to the static setter,
 * which assigns the field directly.
 */
package com.belderex.ui.list_items.news;

import com.belderex.core.analytics.CyreZaAnalytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BottomToolbarBroadcastReceiver_MembersInjector implements MembersInjector<BottomToolbarBroadcastReceiver> {
  /**
   * Asked for a value on each injectMembers call, once per receiver instance injected.
   */
  private final Provider<CyreZaAnalytics> analyticsProvider;

  public BottomToolbarBroadcastReceiver_MembersInjector(Provider<CyreZaAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BottomToolbarBroadcastReceiver> create(
      Provider<CyreZaAnalytics> analyticsProvider) {
    return new BottomToolbarBroadcastReceiver_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BottomToolbarBroadcastReceiver instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the field must be reachable from
   * this package.
   */
  @InjectedFieldSignature("com.belderex.ui.list_items.news.BottomToolbarBroadcastReceiver.analytics")
  public static void injectAnalytics(BottomToolbarBroadcastReceiver instance,
      CyreZaAnalytics analytics) {
    instance.analytics = analytics;
  }
}
