/*
 * Hilt entry point in the service component; calling inject fills the injected fields of
 * FireBaseInstanceIDService from that component's bindings.
 */
package com.belderex.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FireBaseInstanceIDService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FireBaseInstanceIDService_GeneratedInjector {
  void inject(FireBaseInstanceIDService fireBaseInstanceIDService);
}
