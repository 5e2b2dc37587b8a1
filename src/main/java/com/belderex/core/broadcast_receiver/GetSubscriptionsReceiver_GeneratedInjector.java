package com.belderex.core.broadcast_receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = GetSubscriptionsReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface GetSubscriptionsReceiver_GeneratedInjector {
  void injectGetSubscriptionsReceiver(GetSubscriptionsReceiver getSubscriptionsReceiver);
}
