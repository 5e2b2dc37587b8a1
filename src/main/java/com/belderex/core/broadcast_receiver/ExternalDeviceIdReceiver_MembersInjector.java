/*
 * Fills ExternalDeviceIdReceiver's externalDeviceIdManager field from a Provider when the receiver
 * is injected. The Provider is held, not resolved, until injectMembers runs, so the manager is
 * fetched at injection time rather than when this injector is built.
 */
package com.belderex.core.broadcast_receiver;

import com.belderex.core.ExternalDeviceIdManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExternalDeviceIdReceiver_MembersInjector implements MembersInjector<ExternalDeviceIdReceiver> {
  /**
   * Resolved only inside injectMembers.
   */
  private final Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider;

  public ExternalDeviceIdReceiver_MembersInjector(Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider) {
    this.externalDeviceIdManagerProvider = externalDeviceIdManagerProvider;
  }

  /**
   * Static factory used by the component instead of the constructor.
   */
  public static MembersInjector<ExternalDeviceIdReceiver> create(
      Provider<ExternalDeviceIdManager> externalDeviceIdManagerProvider) {
    return new ExternalDeviceIdReceiver_MembersInjector(externalDeviceIdManagerProvider);
  }

  @Override
  public void injectMembers(ExternalDeviceIdReceiver instance) {
    // get() runs on each call, so each receiver gets whatever the binding yields then.
    injectExternalDeviceIdManager(instance, externalDeviceIdManagerProvider.get());
  }

  @InjectedFieldSignature("com.belderex.core.broadcast_receiver.ExternalDeviceIdReceiver.externalDeviceIdManager")
  public static void injectExternalDeviceIdManager(ExternalDeviceIdReceiver instance,
      ExternalDeviceIdManager externalDeviceIdManager) {
    // A direct write, so the receiver's field must not be private.
    instance.externalDeviceIdManager = externalDeviceIdManager;
  }
}
