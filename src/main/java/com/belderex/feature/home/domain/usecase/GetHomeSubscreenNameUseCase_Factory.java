/*
 * Supplies GetHomeSubscreenNameUseCase, which takes no dependencies, so get simply delegates to
 * newInstance and returns a new object on every call.
 */
package com.belderex.feature.home.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHomeSubscreenNameUseCase_Factory implements Factory<GetHomeSubscreenNameUseCase> {
  @Override
  public GetHomeSubscreenNameUseCase get() {
    return newInstance();
  }

  public static GetHomeSubscreenNameUseCase newInstance() {
    return new GetHomeSubscreenNameUseCase();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this nested class is first touched.
   */
  private static final class InstanceHolder {
    private static final GetHomeSubscreenNameUseCase_Factory INSTANCE = new GetHomeSubscreenNameUseCase_Factory();
  }
}
