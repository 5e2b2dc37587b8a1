/*
 * Base receiver that injects dependencies into PremiumSubscriptionReceiver the first time a
 * broadcast arrives. onReceive calls injectIfNecessary, which gets the generated component from
 * the Context and has it inject this instance. Guarded by a volatile flag and a lock, the
 * injection happens at most once per receiver object.
 */
package com.belderex.core.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_PremiumSubscriptionReceiver extends BroadcastReceiver {
  /**
   * volatile lets threads that skip the lock still observe a completed injection.
   */
  private volatile boolean injected = false;
  private final Object componentManagerLock = new Object();

  protected void injectIfNecessary(Context context) {
    // The outer check avoids the lock once injected; the inner check prevents a second injection
    // by a thread that was waiting on the lock.
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((PremiumSubscriptionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPremiumSubscriptionReceiver(
              UnsafeCasts.<PremiumSubscriptionReceiver>unsafeCast(this));
          // The flag flips only after injection succeeds, so a failed injection is attempted again
          // on the next broadcast.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection happens first, so subclass code that touches injected members must come after this
    // call.
    injectIfNecessary(context);
  }
}
