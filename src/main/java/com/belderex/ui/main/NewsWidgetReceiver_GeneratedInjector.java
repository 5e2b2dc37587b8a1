/*
 * Declares an entry point in the singleton component whose method injects the fields of the
 * NewsWidgetReceiver passed to it.
 */
package com.belderex.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NewsWidgetReceiver.class
)
@GeneratedEntryPoint
public interface NewsWidgetReceiver_GeneratedInjector {
  void injectNewsWidgetReceiver(NewsWidgetReceiver receiver);
}
