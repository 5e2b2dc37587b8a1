/*
 * Creates SortMatchesUseCase objects for Dagger. The use case has no dependencies, so get just
 * calls the no-argument constructor through newInstance.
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
public final class SortMatchesUseCase_Factory implements Factory<SortMatchesUseCase> {
  @Override
  public SortMatchesUseCase get() {
    return newInstance();
  }

  public static SortMatchesUseCase newInstance() {
    return new SortMatchesUseCase();
  }

  // Holds one factory instance, which the JVM creates the first time this nested class is used.
  private static final class InstanceHolder {
    private static final SortMatchesUseCase_Factory INSTANCE = new SortMatchesUseCase_Factory();
  }
}
