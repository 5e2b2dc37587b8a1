/*
 * Builds GetVerticalVideosUseCase, which takes no constructor arguments, so get() just delegates
 * to newInstance and the factory keeps no providers.
 */
package com.cyreza.core.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVerticalVideosUseCase_Factory implements Factory<GetVerticalVideosUseCase> {
  @Override
  public GetVerticalVideosUseCase get() {
    return newInstance();
  }

  public static GetVerticalVideosUseCase newInstance() {
    return new GetVerticalVideosUseCase();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created when this nested class is first accessed,
   * and JVM class initialization makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final GetVerticalVideosUseCase_Factory INSTANCE = new GetVerticalVideosUseCase_Factory();
  }
}
