/*
 * Fills PremiumSubscriptionReceiver's three fields (premiumManager, remoteConfigHelper, scope)
 * from Providers when the receiver is injected. Each Provider is resolved once per injectMembers
 * call, in a fixed order, and each value is written straight into the receiver's field. The
 * receiver can use these fields only after injection has finished; before that they are unset.
 */
package com.belderex.core.broadcast_receiver;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.premium.PremiumManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class PremiumSubscriptionReceiver_MembersInjector implements MembersInjector<PremiumSubscriptionReceiver> {
  /**
   * Holds the three Providers unresolved; they are resolved only when a receiver is injected.
   */
  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Constructor argument order must match create and the component's call.
   */
  public PremiumSubscriptionReceiver_MembersInjector(Provider<PremiumManager> premiumManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Static factory through which the component builds this injector.
   */
  public static MembersInjector<PremiumSubscriptionReceiver> create(
      Provider<PremiumManager> premiumManagerProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new PremiumSubscriptionReceiver_MembersInjector(premiumManagerProvider, remoteConfigHelperProvider, scopeProvider);
  }

  @Override
  public void injectMembers(PremiumSubscriptionReceiver instance) {
    // Fields are set in this order: PremiumManager, then RemoteConfigHelper, then the
    // CoroutineScope.
    injectPremiumManager(instance, premiumManagerProvider.get());
    // A failing get() here leaves premiumManager set but the later fields unset.
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectCoroutineScope(instance, scopeProvider.get());
  }

  /**
   * The string names the exact receiver field this writes.
   */
  @InjectedFieldSignature("com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver.premiumManager")
  public static void injectPremiumManager(PremiumSubscriptionReceiver instance,
      PremiumManager premiumManager) {
    // Direct field write; the receiver's field must not be private.
    instance.premiumManager = premiumManager;
  }

  @InjectedFieldSignature("com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver.remoteConfigHelper")
  public static void injectRemoteConfigHelper(PremiumSubscriptionReceiver instance,
      RemoteConfigHelper remoteConfigHelper) {
    // Same rule: the receiver's remoteConfigHelper field must be non-private.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  @InjectedFieldSignature("com.belderex.core.broadcast_receiver.PremiumSubscriptionReceiver.scope")
  public static void injectCoroutineScope(PremiumSubscriptionReceiver instance,
      CoroutineScope scope) {
    // The scope arrives from whatever CoroutineScope binding the component holds.
    instance.scope = scope;
  }
}
