/*
 * Base receiver that injects its dependencies the first time onReceive runs, looking up the
 * component from the Context it is given; further handling is left to subclasses.
 */
package com.belderex.newsfeature.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_NativePIPBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // Double-checked locking: the volatile flag skips the lock after injection, and the recheck
    // inside the lock stops two threads from injecting twice.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NativePIPBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNativePIPBroadcastReceiver(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  /**
   * Subclasses must call super.onReceive before touching injected fields.
   */
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
