/*
 * Adds once-only Hilt injection of NewsWidgetReceiver to GlanceAppWidgetReceiver. It uses a
 * volatile flag checked outside and inside a lock, and the flag is set only after the injector
 * returns.
 */
package com.belderex.ui.main;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsWidgetReceiver extends GlanceAppWidgetReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((NewsWidgetReceiver_GeneratedInjector)BroadcastReceiverComponentManager.generatedComponent(context)).injectNewsWidgetReceiver(UnsafeCasts.<NewsWidgetReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    // Injection comes first so the subclass's fields are set before GlanceAppWidgetReceiver
    // handles the broadcast.
    super.onReceive(context,intent);
  }
}
