/*
 * Supplies AATKitInterstitialAdService objects for Dagger. The service takes no dependencies, so
 * get() simply delegates to newInstance and returns a new service on each call.
 */
package com.cyreza.ads.data.service.aatkit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AATKitInterstitialAdService_Factory implements Factory<AATKitInterstitialAdService> {
  @Override
  public AATKitInterstitialAdService get() {
    return newInstance();
  }

  public static AATKitInterstitialAdService newInstance() {
    return new AATKitInterstitialAdService();
  }

  /**
   * Holds one shared factory, which the JVM creates only when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    private static final AATKitInterstitialAdService_Factory INSTANCE = new AATKitInterstitialAdService_Factory();
  }
}
