/*
 * Base receiver that injects dependencies into GetSubscriptionsReceiver the first time a broadcast
 * arrives. onReceive calls injectIfNecessary, which fetches the generated component from the
 * Context and has it inject this instance. A volatile flag plus a lock ensure that happens only
 * once per receiver object.
 */
package com.belderex.core.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_GetSubscriptionsReceiver extends BroadcastReceiver {
  /**
   * volatile makes a true written under the lock visible to the unlocked first check in other
   * threads.
   */
  private volatile boolean injected = false;
  private final Object componentManagerLock = new Object();

  protected void injectIfNecessary(Context context) {
    // The outer check skips locking after injection; the inner check stops a thread that waited on
    // the lock from injecting twice.
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((GetSubscriptionsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectGetSubscriptionsReceiver(
              UnsafeCasts.<GetSubscriptionsReceiver>unsafeCast(this));
          // Set after injection completes, so an exception during injection leaves the flag false
          // and a later broadcast retries.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injected members are usable only after this call, so subclass code must run after it.
    injectIfNecessary(context);
  }
}
