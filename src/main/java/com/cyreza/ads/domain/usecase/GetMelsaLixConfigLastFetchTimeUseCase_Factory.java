/*
 * Serves as Dagger's factory for GetMelsaLixConfigLastFetchTimeUseCase. newInstance gives code
 * outside Dagger the same construction path that get() uses.
 */
package com.cyreza.ads.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies. get() delegates to newInstance(), and each call returns a separate
 * GetMelsaLixConfigLastFetchTimeUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMelsaLixConfigLastFetchTimeUseCase_Factory implements Factory<GetMelsaLixConfigLastFetchTimeUseCase> {
  @Override
  public GetMelsaLixConfigLastFetchTimeUseCase get() {
    return newInstance();
  }

  public static GetMelsaLixConfigLastFetchTimeUseCase newInstance() {
    return new GetMelsaLixConfigLastFetchTimeUseCase();
  }

  /**
   * This nested class delays creating its single shared factory until the class is first accessed,
   * following Java's class initialization rules.
   */
  private static final class InstanceHolder {
    private static final GetMelsaLixConfigLastFetchTimeUseCase_Factory INSTANCE = new GetMelsaLixConfigLastFetchTimeUseCase_Factory();
  }
}
