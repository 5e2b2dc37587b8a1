/*
 * Base receiver that injects dependencies into NativePIPBroadcastReceiver when the first broadcast
 * arrives. onReceive passes the incoming context to inject. inject gets the component from
 * BroadcastReceiverComponentManager for that context, casts it to the receiver's injector
 * interface and injects this instance. Subclasses must call super.onReceive so that injection
 * happens.
 */
package com.belderex.newsfeature.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_NativePIPBroadcastReceiver extends BroadcastReceiver {
  /**
   * Volatile so that the unlocked first check in inject sees a write made by another thread while
   * it held the lock.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // This second check, made under the lock, stops two threads that both passed the first
        // check from injecting twice.
        if (!injected) {
          ((NativePIPBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNativePIPBroadcastReceiver(UnsafeCasts.unsafeCast(this));

          // Set only after injection returns, so if injection throws, the flag stays false and the
          // next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  /**
   * Lint flags overrides that skip this call, since skipping it would leave the receiver's fields
   * uninjected.
   */
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
