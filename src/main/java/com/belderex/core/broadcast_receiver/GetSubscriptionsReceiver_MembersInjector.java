/*
 * Fills GetSubscriptionsReceiver's premiumManager field from a Provider when the receiver is
 * injected. The Provider is kept unresolved until injectMembers, so PremiumManager is fetched only
 * when a receiver is actually injected.
 */
package com.belderex.core.broadcast_receiver;

import com.belderex.core.premium.PremiumManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetSubscriptionsReceiver_MembersInjector implements MembersInjector<GetSubscriptionsReceiver> {
  /**
   * Resolved only inside injectMembers.
   */
  private final Provider<PremiumManager> premiumManagerProvider;

  public GetSubscriptionsReceiver_MembersInjector(Provider<PremiumManager> premiumManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
  }

  /**
   * Static factory used by the component in place of the constructor.
   */
  public static MembersInjector<GetSubscriptionsReceiver> create(
      Provider<PremiumManager> premiumManagerProvider) {
    return new GetSubscriptionsReceiver_MembersInjector(premiumManagerProvider);
  }

  @Override
  public void injectMembers(GetSubscriptionsReceiver instance) {
    // A fresh get() per call; the binding's scope decides whether instances are shared.
    injectPremiumManager(instance, premiumManagerProvider.get());
  }

  @InjectedFieldSignature("com.belderex.core.broadcast_receiver.GetSubscriptionsReceiver.premiumManager")
  public static void injectPremiumManager(GetSubscriptionsReceiver instance,
      PremiumManager premiumManager) {
    // Direct field write; the field must stay non-private.
    instance.premiumManager = premiumManager;
  }
}
