/*
 * Declares the activity-component entry point that injects the fields of a
 * NewsWidgetConfigurationActivity. Its base class casts the component to this interface and calls
 * the method.
 */
package com.belderex.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NewsWidgetConfigurationActivity.class
)
@GeneratedEntryPoint
public interface NewsWidgetConfigurationActivity_GeneratedInjector {
  void injectNewsWidgetConfigurationActivity(NewsWidgetConfigurationActivity activity);
}
