/*
 * Supplies a Play Core AppUpdateManager to the dependency graph. get resolves a Context and
 * forwards it to the static method, which delegates creation to the AppUpdateManagerModule
 * singleton.
 */
package com.belderex.core.base.util;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateManagerModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private Provider<Context> contextProvider;

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateManager provideAppUpdateManager(Context context) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException, so dependents never receive a null AppUpdateManager.
    return Preconditions.checkNotNullFromProvides(AppUpdateManagerModule.INSTANCE.provideAppUpdateManager(context));
  }
}
