/*
 * Produces FakeGenericAdService objects for Dagger. It has no dependencies, so get() just forwards
 * to newInstance and returns a new object on every call.
 */
package com.cyreza.ads.data.service.test;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeGenericAdService_Factory implements Factory<FakeGenericAdService> {
  @Override
  public FakeGenericAdService get() {
    return newInstance();
  }

  public static FakeGenericAdService newInstance() {
    return new FakeGenericAdService();
  }

  /**
   * Holds a single factory instance, created only when this class is first used.
   */
  private static final class InstanceHolder {
    private static final FakeGenericAdService_Factory INSTANCE = new FakeGenericAdService_Factory();
  }
}
