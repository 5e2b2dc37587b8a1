/*
 * Creates UserSettingsWorker objects, which mix runtime inputs with one injected dependency. The
 * class does not implement Factory. create takes the app Context and WorkerParameters from the
 * caller, while the NotificationService comes from a provider, resolved on each create call before
 * newInstance builds the worker.
 */
package com.belderex.core.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belderex.core.NotificationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserSettingsWorker_Factory {
  private final Provider<NotificationService> notificationServiceProvider;

  public UserSettingsWorker_Factory(Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public UserSettingsWorker create(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, notificationServiceProvider.get());
  }

  public static UserSettingsWorker newInstance(Context appContext, WorkerParameters params,
      NotificationService notificationService) {
    return new UserSettingsWorker(appContext, params, notificationService);
  }
}
