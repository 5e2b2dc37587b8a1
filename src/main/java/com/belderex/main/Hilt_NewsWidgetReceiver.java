/*
 * Injects the widget receiver's dependencies from the application-level component once, then
 * passes each broadcast to Glance; onReceive must inject before it delegates.
 */
package com.belderex.main;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsWidgetReceiver extends GlanceAppWidgetReceiver {
  /**
   * Volatile so that the unlocked first check sees a true that another thread wrote while holding
   * the lock.
   */
  private volatile boolean injected = false;

  private final Object componentLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          ((NewsWidgetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs before super so that the injected fields exist when Glance handles the intent.
    inject(context);
    super.onReceive(context, intent);
  }
}
