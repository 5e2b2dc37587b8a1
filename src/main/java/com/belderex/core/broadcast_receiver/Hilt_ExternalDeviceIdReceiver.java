/*
 * Base receiver that injects dependencies into ExternalDeviceIdReceiver the first time a broadcast
 * arrives. onReceive calls injectIfNecessary, which takes the generated component from the Context
 * and asks it to inject this instance. A volatile flag and a lock make that happen once per
 * receiver object, even under concurrent calls.
 */
package com.belderex.core.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_ExternalDeviceIdReceiver extends BroadcastReceiver {
  /**
   * volatile lets the unlocked first check see a true written by another thread, so the lock is
   * skipped once injection is done.
   */
  private volatile boolean injected = false;
  private final Object componentManagerLock = new Object();

  protected void injectIfNecessary(Context context) {
    // Double-checked locking: the outer check avoids locking after injection, and the inner check
    // stops a second thread that waited on the lock from injecting again.
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((ExternalDeviceIdReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectExternalDeviceIdReceiver(
              UnsafeCasts.<ExternalDeviceIdReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, a later
          // broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection runs before any other work here, so subclass code that uses injected members must
    // come after this call.
    injectIfNecessary(context);
  }
}
