/*
 * Builds TableViewModel objects from seven injected values: the Application, the table info
 * repository, a list item generator, a remote config service, analytics, a remote config helper
 * and a UI manager. create() or the constructor stores the providers. get() resolves all of them
 * and passes them to newInstance, which invokes the view model constructor. Each get() returns a
 * new view model, and nothing is cached in the factory.
 */
package com.belderex.competitionfeature.view_models;

import android.app.Application;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.helpers.RemoteConfigHelper;
import com.belderex.core.manager.UIManager;
import com.belderex.core.repositories.TableInfoRepository;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TableViewModel_Factory implements Factory<TableViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<TableInfoRepository> repositoryProvider;

  private Provider<UniversalListItemGenerator> generatorProvider;

  private Provider<RemoteConfigService> remoteConfigServiceProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<UIManager> managerProvider;

  /**
   * Only stores the seven providers. Nothing is resolved until get().
   */
  public TableViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TableInfoRepository> repositoryProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<UIManager> managerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.generatorProvider = generatorProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It adds no checks.
   */
  public static TableViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TableInfoRepository> repositoryProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CyreZaAnalytics> analyticsProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<UIManager> managerProvider) {
    return new TableViewModel_Factory(applicationProvider, repositoryProvider, generatorProvider, remoteConfigServiceProvider, analyticsProvider, remoteConfigHelperProvider, managerProvider);
  }

  /**
   * Providers are resolved in field order, from application through manager, and a new
   * TableViewModel is returned each call.
   */
  @Override
  public TableViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), generatorProvider.get(), remoteConfigServiceProvider.get(), analyticsProvider.get(), remoteConfigHelperProvider.get(), managerProvider.get());
  }

  /**
   * RemoteConfigService and RemoteConfigHelper are distinct types, as are the other parameters, so
   * swapping two arguments here would fail to compile rather than misroute a dependency.
   */
  public static TableViewModel newInstance(Application application,
      TableInfoRepository repository, UniversalListItemGenerator generator,
      RemoteConfigService remoteConfigService, CyreZaAnalytics analytics,
      RemoteConfigHelper remoteConfigHelper, UIManager manager) {
    return new TableViewModel(application, repository, generator, remoteConfigService, analytics, remoteConfigHelper, manager);
  }
}
