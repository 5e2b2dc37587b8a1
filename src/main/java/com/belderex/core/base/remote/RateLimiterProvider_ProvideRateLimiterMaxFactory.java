/*
 * Exposes the rate limiter maximum from RateLimiterProvider as a boxed Long for the dependency
 * graph.
 */
package com.belderex.core.base.remote;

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
    "KotlinInternalInJava",
    "cast"
})
public final class RateLimiterProvider_ProvideRateLimiterMaxFactory implements Factory<Long> {
  @Override
  public Long get() {
    // Autoboxes the primitive from the static method to satisfy Factory<Long>.
    return provideRateLimiterMax();
  }

  public static long provideRateLimiterMax() {
    // Unlike the other provides factories here, this has no null check, because a primitive long
    // cannot be null.
    return RateLimiterProvider.INSTANCE.provideRateLimiterMax();
  }

  private static final class InstanceHolder {
    private static final RateLimiterProvider_ProvideRateLimiterMaxFactory INSTANCE = new RateLimiterProvider_ProvideRateLimiterMaxFactory();
  }
}
