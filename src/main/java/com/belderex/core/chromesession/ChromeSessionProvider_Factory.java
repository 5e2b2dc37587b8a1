/*
 * Supplies a new ChromeSessionProvider on each get() by delegating to newInstance(), which calls
 * the no-argument constructor.
 */
package com.belderex.core.chromesession;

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
public final class ChromeSessionProvider_Factory implements Factory<ChromeSessionProvider> {

  @Override
  public ChromeSessionProvider get() {
    return newInstance();
  }

  public static ChromeSessionProvider newInstance() {
    return new ChromeSessionProvider();
  }

  // Holder-class idiom: the JVM creates INSTANCE only when InstanceHolder is first used, so that
  // shared factory is built lazily and only once.
  private static final class InstanceHolder {
    private static final ChromeSessionProvider_Factory INSTANCE = new ChromeSessionProvider_Factory();
  }
}
