/*
 * Builds FlattenNewsUseCase, which takes no constructor arguments, so get() just delegates to the
 * static newInstance and the factory holds no providers.
 */
package com.cyreza.core.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlattenNewsUseCase_Factory implements Factory<FlattenNewsUseCase> {
  @Override
  public FlattenNewsUseCase get() {
    return newInstance();
  }

  public static FlattenNewsUseCase newInstance() {
    return new FlattenNewsUseCase();
  }

  /**
   * The JVM initializes this nested class, and with it INSTANCE, only on first access and only
   * once, which gives one lazily created factory without locking.
   */
  private static final class InstanceHolder {
    private static final FlattenNewsUseCase_Factory INSTANCE = new FlattenNewsUseCase_Factory();
  }
}
