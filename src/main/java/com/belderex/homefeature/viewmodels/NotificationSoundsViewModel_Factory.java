/*
 * Builds NotificationSoundsViewModel instances from five providers: shared preferences,
 * notification service, a CoroutineScope, analytics and a Context. The constructor or create()
 * stores the providers. get() resolves them on every call and forwards the values to
 * newInstance(), which calls the view model constructor in the same order. Each request therefore
 * produces a new view model.
 */
package com.belderex.homefeature.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderex.core.NotificationService;
import com.belderex.core.analytics.CyreZaAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSoundsViewModel_Factory implements Factory<NotificationSoundsViewModel> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<NotificationService> notificationServiceProvider;

  /**
   * The scope comes from the injection graph instead of being created per view model, so its
   * lifetime is set by whatever binding supplies it.
   */
  private Provider<CoroutineScope> coroutineScopeProvider;

  private Provider<CyreZaAnalytics> cyreZaAnalyticsProvider;

  private Provider<Context> contextProvider;

  /**
   * Keeps the providers unchecked. A null one shows up only when get() calls it.
   */
  public NotificationSoundsViewModel_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider, Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.cyreZaAnalyticsProvider = cyreZaAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor. It adds nothing beyond returning a new factory.
   */
  public static NotificationSoundsViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CyreZaAnalytics> cyreZaAnalyticsProvider, Provider<Context> contextProvider) {
    return new NotificationSoundsViewModel_Factory(sharedPreferencesProvider, notificationServiceProvider, coroutineScopeProvider, cyreZaAnalyticsProvider, contextProvider);
  }

  @Override
  public NotificationSoundsViewModel get() {
    // Providers run left to right. An exception from one stops the rest and no view model is
    // returned.
    return newInstance(sharedPreferencesProvider.get(), notificationServiceProvider.get(), coroutineScopeProvider.get(), cyreZaAnalyticsProvider.get(), contextProvider.get());
  }

  /**
   * Direct construction from held dependencies. All five parameter types differ, so the compiler
   * rejects out-of-order arguments.
   */
  public static NotificationSoundsViewModel newInstance(SharedPreferences sharedPreferences,
      NotificationService notificationService, CoroutineScope coroutineScope,
      CyreZaAnalytics cyreZaAnalytics, Context context) {
    return new NotificationSoundsViewModel(sharedPreferences, notificationService, coroutineScope, cyreZaAnalytics, context);
  }
}
