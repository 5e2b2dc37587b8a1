/*
 * Supplies the base data URL string from BaseUrlProvider. It needs no inputs, so the factory holds
 * no providers and no state.
 */
package com.belderex.core.base.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseUrlProvider_ProvideBaseDataUrlFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates on every call and keeps no copy of the string.
    return provideBaseDataUrl();
  }

  public static String provideBaseDataUrl() {
    // A null from BaseUrlProvider throws a NullPointerException, so the injected String is never
    // null.
    return Preconditions.checkNotNullFromProvides(BaseUrlProvider.INSTANCE.provideBaseDataUrl());
  }

  private static final class InstanceHolder {
    private static final BaseUrlProvider_ProvideBaseDataUrlFactory INSTANCE = new BaseUrlProvider_ProvideBaseDataUrlFactory();
  }
}
