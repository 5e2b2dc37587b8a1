/*
 * Builds HomeScreenViewModel objects for Dagger. The constructor only stores ten providers and
 * asks none of them for a value. Each call to get() then asks every provider for a value and
 * passes the ten results to newInstance, which calls the view model's constructor. Nothing is
 * cached, so each get() returns a new view model; its dependencies are whatever the providers
 * return at that moment. All three members pass values by position, so a change to the view
 * model's constructor must be mirrored in the constructor, get() and newInstance.
 */
package com.belderex.feature.home.ui;

import android.app.Application;

import com.belderex.core.GlobalAdsRepository;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.feature.home.domain.usecase.GetHomeDataUseCase;
import com.belderex.feature.home.domain.usecase.HomeIntentHandler;
import com.belderex.feature.home.domain.usecase.HomeViewModelStateManger;
import com.belderex.feature.home.domain.usecase.OnPageChangedHandler;
import com.belderex.feature.home.domain.usecase.RefreshHomeDataUseCase;
import com.belderex.feature.home.domain.usecase.UpdateHomeScreenUIStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this class a Provider of HomeScreenViewModel, so anything
 * that takes a Provider can request view models through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  // Each provider field is set once by the constructor and read again on every get() call, so
  // nothing is resolved until a view model is actually requested.
  private Provider<Application> applicationProvider;

  private Provider<GlobalAdsRepository> globalAdsRepositoryProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<GetHomeDataUseCase> getHomeDataUseCaseProvider;

  private Provider<UpdateHomeScreenUIStateUseCase> updateHomeScreenUIStateUseCaseProvider;

  private Provider<HomeIntentHandler> homeIntentHandlerProvider;

  private Provider<HomeViewModelStateManger> homeViewModelStateMangerProvider;

  private Provider<OnPageChangedHandler> onPageChangedHandlerProvider;

  private Provider<RefreshHomeDataUseCase> refreshHomeDataUseCaseProvider;

  private Provider<UIManager> uiManagerProvider;

  // The parameters follow the view model's constructor order. A null provider is not noticed here;
  // it only fails when get() calls it.
  public HomeScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GlobalAdsRepository> globalAdsRepositoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetHomeDataUseCase> getHomeDataUseCaseProvider,
      Provider<UpdateHomeScreenUIStateUseCase> updateHomeScreenUIStateUseCaseProvider,
      Provider<HomeIntentHandler> homeIntentHandlerProvider,
      Provider<HomeViewModelStateManger> homeViewModelStateMangerProvider,
      Provider<OnPageChangedHandler> onPageChangedHandlerProvider,
      Provider<RefreshHomeDataUseCase> refreshHomeDataUseCaseProvider,
      Provider<UIManager> uiManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.globalAdsRepositoryProvider = globalAdsRepositoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.getHomeDataUseCaseProvider = getHomeDataUseCaseProvider;
    this.updateHomeScreenUIStateUseCaseProvider = updateHomeScreenUIStateUseCaseProvider;
    this.homeIntentHandlerProvider = homeIntentHandlerProvider;
    this.homeViewModelStateMangerProvider = homeViewModelStateMangerProvider;
    this.onPageChangedHandlerProvider = onPageChangedHandlerProvider;
    this.refreshHomeDataUseCaseProvider = refreshHomeDataUseCaseProvider;
    this.uiManagerProvider = uiManagerProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // applicationProvider first and uiManagerProvider last. If one of them throws, the later ones
    // are never asked and no view model is built.
    return newInstance(applicationProvider.get(), globalAdsRepositoryProvider.get(), remoteConfigHelperProvider.get(), getHomeDataUseCaseProvider.get(), updateHomeScreenUIStateUseCaseProvider.get(), homeIntentHandlerProvider.get(), homeViewModelStateMangerProvider.get(), onPageChangedHandlerProvider.get(), refreshHomeDataUseCaseProvider.get(), uiManagerProvider.get());
  }

  // The static form lets a caller that already holds all ten dependencies build the view model
  // with no factory or providers. It always creates a new object and adds no checks of its own.
  public static HomeScreenViewModel newInstance(Application application,
      GlobalAdsRepository globalAdsRepository, RemoteConfigHelper remoteConfigHelper,
      GetHomeDataUseCase getHomeDataUseCase,
      UpdateHomeScreenUIStateUseCase updateHomeScreenUIStateUseCase,
      HomeIntentHandler homeIntentHandler, HomeViewModelStateManger homeViewModelStateManger,
      OnPageChangedHandler onPageChangedHandler, RefreshHomeDataUseCase refreshHomeDataUseCase,
      UIManager uiManager) {
    return new HomeScreenViewModel(application, globalAdsRepository, remoteConfigHelper, getHomeDataUseCase, updateHomeScreenUIStateUseCase, homeIntentHandler, homeViewModelStateManger, onPageChangedHandler, refreshHomeDataUseCase, uiManager);
  }
}
