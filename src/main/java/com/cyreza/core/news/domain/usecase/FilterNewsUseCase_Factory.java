/*
 * Builds FilterNewsUseCase, whose only dependency is a GetRemovedBreakingNewsUseCase; get() pulls
 * that dependency from its provider and passes it to newInstance, which calls the constructor.
 */
package com.cyreza.core.news.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterNewsUseCase_Factory implements Factory<FilterNewsUseCase> {
  private final Provider<GetRemovedBreakingNewsUseCase> getRemovedBreakingNewsUseCaseProvider;

  public FilterNewsUseCase_Factory(
      Provider<GetRemovedBreakingNewsUseCase> getRemovedBreakingNewsUseCaseProvider) {
    this.getRemovedBreakingNewsUseCaseProvider = getRemovedBreakingNewsUseCaseProvider;
  }

  @Override
  public FilterNewsUseCase get() {
    // The provider is asked on every call, so each FilterNewsUseCase receives whatever
    // GetRemovedBreakingNewsUseCase that binding supplies at the time.
    return newInstance(getRemovedBreakingNewsUseCaseProvider.get());
  }

  public static FilterNewsUseCase newInstance(
      GetRemovedBreakingNewsUseCase getRemovedBreakingNewsUseCase) {
    return new FilterNewsUseCase(getRemovedBreakingNewsUseCase);
  }
}
