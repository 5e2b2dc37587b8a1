/*
 * Hilt entry point on the activity component through which an AISummaryDialogActivity has its
 * fields injected.
 */
package com.belderex.ui.list_items.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AISummaryDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AISummaryDialogActivity_GeneratedInjector {
  /**
   * Called with the activity whose fields are to be filled in.
   */
  void injectAISummaryDialogActivity(AISummaryDialogActivity aISummaryDialogActivity);
}
