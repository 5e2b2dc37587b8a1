/*
 * Produces FakeAdService objects for Dagger without any inputs. get() forwards to newInstance,
 * which calls the no-argument constructor, so each call yields a new service.
 */
package com.cyreza.ads.data.service.test;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeAdService_Factory implements Factory<FakeAdService> {
  @Override
  public FakeAdService get() {
    return newInstance();
  }

  public static FakeAdService newInstance() {
    return new FakeAdService();
  }

  private static final class InstanceHolder {
    private static final FakeAdService_Factory INSTANCE = new FakeAdService_Factory();
  }
}
