/*
 * Hilt entry point. Hilt_FireBaseInstanceIDService casts its component to this type and calls
 * inject during onCreate.
 */
package com.example.notificationfeature.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface FireBaseInstanceIDService_GeneratedInjector {
  void inject(FireBaseInstanceIDService fireBaseInstanceIDService);
}
