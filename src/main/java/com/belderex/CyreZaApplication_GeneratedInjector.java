/*
 * Entry-point interface in the singleton component through which Hilt fills the injected fields of
 * the CyreZaApplication instance.
 */
package com.belderex;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CyreZaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CyreZaApplication_GeneratedInjector {
  void injectCyreZaApplication(CyreZaApplication cyreZaApplication);
}
