/*
 * Dagger factory that constructs RefreshWidgetOnNotificationUseCase from a Context, a
 * NewsWidgetManger and a CoroutineScope. create() wraps the three providers in a new factory.
 * get() reads each provider once and delegates to newInstance(), which calls the constructor, so a
 * new use case object is returned on every call.
 */
package com.belderex.notifications.utils;

import android.content.Context;

import com.belderex.domain.NewsWidgetManger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RefreshWidgetOnNotificationUseCase_Factory implements Factory<RefreshWidgetOnNotificationUseCase> {
  private Provider<Context> contextProvider;

  private Provider<NewsWidgetManger> newsWidgetMangerProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  public RefreshWidgetOnNotificationUseCase_Factory(Provider<Context> contextProvider,
      Provider<NewsWidgetManger> newsWidgetMangerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.newsWidgetMangerProvider = newsWidgetMangerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored, not read, so no dependency is
   * resolved until get().
   */
  public static RefreshWidgetOnNotificationUseCase_Factory create(
      Provider<Context> contextProvider, Provider<NewsWidgetManger> newsWidgetMangerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RefreshWidgetOnNotificationUseCase_Factory(contextProvider, newsWidgetMangerProvider, coroutineScopeProvider);
  }

  @Override
  public RefreshWidgetOnNotificationUseCase get() {
    // Providers are read in parameter order: context, widget manager, then scope; if any provider
    // throws, no use case is created.
    return newInstance(contextProvider.get(), newsWidgetMangerProvider.get(), coroutineScopeProvider.get());
  }

  public static RefreshWidgetOnNotificationUseCase newInstance(Context context,
      NewsWidgetManger newsWidgetManger, CoroutineScope coroutineScope) {
    return new RefreshWidgetOnNotificationUseCase(context, newsWidgetManger, coroutineScope);
  }
}
