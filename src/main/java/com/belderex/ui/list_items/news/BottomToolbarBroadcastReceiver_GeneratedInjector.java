/*
 * Hilt entry point, installed in the singleton component, through which a
 * BottomToolbarBroadcastReceiver has its fields injected.
 */
package com.belderex.ui.list_items.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BottomToolbarBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BottomToolbarBroadcastReceiver_GeneratedInjector {
  /**
   * Takes the receiver whose fields are to be set; the singleton component supplies the bindings.
   */
  void injectBottomToolbarBroadcastReceiver(
      BottomToolbarBroadcastReceiver bottomToolbarBroadcastReceiver);
}
