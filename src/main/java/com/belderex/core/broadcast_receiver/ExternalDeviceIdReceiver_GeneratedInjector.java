package com.belderex.core.broadcast_receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = ExternalDeviceIdReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface ExternalDeviceIdReceiver_GeneratedInjector {
  void injectExternalDeviceIdReceiver(ExternalDeviceIdReceiver externalDeviceIdReceiver);
}
