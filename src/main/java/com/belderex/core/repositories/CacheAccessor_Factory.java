/*
 * Creates CacheAccessor objects, which take no constructor arguments. get() delegates to
 * newInstance, and each call allocates a new one.
 */
package com.belderex.core.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CacheAccessor_Factory implements Factory<CacheAccessor> {
  @Override
  public CacheAccessor get() {
    return newInstance();
  }

  // Static entry point for building the object directly, with no factory instance needed.
  public static CacheAccessor newInstance() {
    return new CacheAccessor();
  }

  private static final class InstanceHolder {
    private static final CacheAccessor_Factory INSTANCE = new CacheAccessor_Factory();
  }
}
