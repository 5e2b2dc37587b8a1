/*
 * Declares a Hilt entry point in the application-wide singleton component, through which the
 * receiver gets its dependencies injected.
 */
package com.belderex.newsfeature.ui.video;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NativePIPBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NativePIPBroadcastReceiver_GeneratedInjector {
  /**
   * Fills the given receiver's injected members from the singleton component's bindings.
   */
  void injectNativePIPBroadcastReceiver(NativePIPBroadcastReceiver nativePIPBroadcastReceiver);
}
