/*
 * Builds FetchNewsArticlesForCategoryUseCase objects from a RemoteNewsWidgetRepository and a
 * PremiumManager. Each comes from its own Provider when get is called, and the repository is
 * passed first.
 */
package com.belderex.domain.usecase.news;

import com.belderex.core.premium.PremiumManager;
import com.belderex.data.news.RemoteNewsWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchNewsArticlesForCategoryUseCase_Factory implements Factory<FetchNewsArticlesForCategoryUseCase> {
  private final Provider<RemoteNewsWidgetRepository> repositoryProvider;

  /**
   * Resolved once per get call, together with the repository. Whether different use cases share
   * one PremiumManager depends on the scope of this provider.
   */
  private final Provider<PremiumManager> managerProvider;

  public FetchNewsArticlesForCategoryUseCase_Factory(
      Provider<RemoteNewsWidgetRepository> repositoryProvider,
      Provider<PremiumManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FetchNewsArticlesForCategoryUseCase get() {
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static FetchNewsArticlesForCategoryUseCase newInstance(
      RemoteNewsWidgetRepository repository, PremiumManager manager) {
    // Passes both arguments straight to the constructor, adding no checks of its own.
    return new FetchNewsArticlesForCategoryUseCase(repository, manager);
  }
}
