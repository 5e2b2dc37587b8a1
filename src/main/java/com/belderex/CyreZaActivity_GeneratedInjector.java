/*
 * Entry-point interface in the activity component through which Hilt fills the injected fields of
 * a CyreZaActivity instance.
 */
package com.belderex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CyreZaActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CyreZaActivity_GeneratedInjector {
  void injectCyreZaActivity(CyreZaActivity cyreZaActivity);
}
