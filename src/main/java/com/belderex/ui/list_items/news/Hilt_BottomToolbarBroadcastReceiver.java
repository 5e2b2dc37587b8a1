/*
 * Base BroadcastReceiver that injects BottomToolbarBroadcastReceiver through the component that
 * BroadcastReceiverComponentManager returns for the received Context. onReceive only calls inject.
 * inject uses a volatile flag and a lock so that concurrent deliveries inject once.
 */
package com.belderex.ui.list_items.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_BottomToolbarBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((BottomToolbarBroadcastReceiver_GeneratedInjector)BroadcastReceiverComponentManager.generatedComponent(context)).injectBottomToolbarBroadcastReceiver(UnsafeCasts.<BottomToolbarBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so a throwing injector leaves it false
          // and the next onReceive tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
