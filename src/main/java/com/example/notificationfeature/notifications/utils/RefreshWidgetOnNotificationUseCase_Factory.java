/*
 * Creates RefreshWidgetOnNotificationUseCase from providers of an Android Context, a
 * NewsWidgetManger and a CoroutineScope. The three providers are stored at construction and read
 * only inside get(). get() passes the values in constructor order to newInstance, so each call
 * returns a new use case object.
 */
package com.example.notificationfeature.notifications.utils;

import android.content.Context;

import com.belderex.domain.NewsWidgetManger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshWidgetOnNotificationUseCase_Factory implements Factory<RefreshWidgetOnNotificationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsWidgetManger> newsWidgetManagerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public RefreshWidgetOnNotificationUseCase_Factory(Provider<Context> contextProvider,
      Provider<NewsWidgetManger> newsWidgetManagerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.newsWidgetManagerProvider = newsWidgetManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public RefreshWidgetOnNotificationUseCase get() {
    // Context, widget manager and scope are fetched from their providers here. The use case
    // receives whichever instances the providers return at call time.
    return newInstance(contextProvider.get(), newsWidgetManagerProvider.get(), scopeProvider.get());
  }

  public static RefreshWidgetOnNotificationUseCase newInstance(Context context,
      NewsWidgetManger newsWidgetManager, CoroutineScope scope) {
    return new RefreshWidgetOnNotificationUseCase(context, newsWidgetManager, scope);
  }
}
