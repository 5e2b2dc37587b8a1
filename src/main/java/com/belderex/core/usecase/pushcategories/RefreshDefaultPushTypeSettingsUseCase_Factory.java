/*
 * Builds RefreshDefaultPushTypeSettingsUseCase from a CyreZaRemoteService, a
 * DataAPIQueryParamsProvider, SharedPreferences and a CheckPushCategoryActiveInCountryUseCase. The
 * remote service and query-parameter provider are the same types the news summary factory uses.
 * get() resolves all four providers on each call and forwards them to newInstance in constructor
 * order.
 */
package com.belderex.core.usecase.pushcategories;

import android.content.SharedPreferences;

import com.belderex.core.base.remote.CyreZaRemoteService;
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshDefaultPushTypeSettingsUseCase_Factory implements Factory<RefreshDefaultPushTypeSettingsUseCase> {
  private final Provider<CyreZaRemoteService> serviceProvider;

  private final Provider<DataAPIQueryParamsProvider> paramsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CheckPushCategoryActiveInCountryUseCase> checkPushCategoryUseCaseProvider;

  public RefreshDefaultPushTypeSettingsUseCase_Factory(
      Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> paramsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CheckPushCategoryActiveInCountryUseCase> checkPushCategoryUseCaseProvider) {
    this.serviceProvider = serviceProvider;
    this.paramsProvider = paramsProvider;
    this.preferencesProvider = preferencesProvider;
    this.checkPushCategoryUseCaseProvider = checkPushCategoryUseCaseProvider;
  }

  @Override
  public RefreshDefaultPushTypeSettingsUseCase get() {
    // Resolution order is service, params, preferences, then the check use case. Any provider that
    // throws aborts construction before the use case constructor runs.
    return newInstance(serviceProvider.get(), paramsProvider.get(), preferencesProvider.get(), checkPushCategoryUseCaseProvider.get());
  }

  /**
   * Static entry point for building the use case from existing objects without going through
   * providers, for example in tests.
   */
  public static RefreshDefaultPushTypeSettingsUseCase newInstance(
      CyreZaRemoteService service, DataAPIQueryParamsProvider paramsProvider,
      SharedPreferences preferences,
      CheckPushCategoryActiveInCountryUseCase checkPushCategoryActiveInCountryUseCase) {
    return new RefreshDefaultPushTypeSettingsUseCase(service, paramsProvider, preferences, checkPushCategoryActiveInCountryUseCase);
  }
}
