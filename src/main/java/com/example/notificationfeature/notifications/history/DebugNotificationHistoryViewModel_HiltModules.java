/*
 * Holds the Hilt modules paired with DebugNotificationHistoryViewModel. BindsModule, installed in
 * ViewModelComponent, declares no bindings. KeyModule, installed in SingletonComponent, offers a
 * static provide() that returns the constant true.
 */
package com.example.notificationfeature.notifications.history;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DebugNotificationHistoryViewModel.class
)
public final class DebugNotificationHistoryViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
