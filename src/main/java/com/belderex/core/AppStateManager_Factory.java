/*
 * Supplies AppStateManager instances to Dagger. It has no dependencies, so get() calls
 * newInstance, which runs the no-argument constructor and returns a new object on every call.
 */
package com.belderex.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStateManager_Factory implements Factory<AppStateManager> {
  @Override
  public AppStateManager get() {
    return newInstance();
  }

  public static AppStateManager newInstance() {
    return new AppStateManager();
  }

  private static final class InstanceHolder {
    private static final AppStateManager_Factory INSTANCE = new AppStateManager_Factory();
  }
}
