/*
 * Creates FlattenMatchesUseCase objects for Dagger. The use case takes no dependencies, so get
 * simply calls the no-argument constructor through newInstance.
 */
package com.cyreza.core.match.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlattenMatchesUseCase_Factory implements Factory<FlattenMatchesUseCase> {
  @Override
  public FlattenMatchesUseCase get() {
    return newInstance();
  }

  public static FlattenMatchesUseCase newInstance() {
    return new FlattenMatchesUseCase();
  }

  // Holds one factory instance, which the JVM creates the first time this nested class is used.
  private static final class InstanceHolder {
    private static final FlattenMatchesUseCase_Factory INSTANCE = new FlattenMatchesUseCase_Factory();
  }
}
