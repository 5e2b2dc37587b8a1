/*
 * Builds ScorersViewModel objects from four injected values: the Application, the scorers
 * repository, a list item generator and an analytics object. The constructor keeps the providers.
 * get() resolves them and passes them to newInstance, which calls the view model constructor.
 * Every get() produces a new view model.
 */
package com.belderex.competitionfeature.view_models;

import android.app.Application;

import com.belderex.core.analytics.CyreZaAnalytics;
import com.belderex.core.repositories.ScorersRepository;
import com.cyreza.core.universallist.old_universal_list.UniversalListItemGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScorersViewModel_Factory implements Factory<ScorersViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<ScorersRepository> repositoryProvider;

  private Provider<UniversalListItemGenerator> generatorProvider;

  private Provider<CyreZaAnalytics> analyticsProvider;

  /**
   * Stores the providers without resolving them. Resolution is deferred to get().
   */
  public ScorersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ScorersRepository> repositoryProvider,
      Provider<UniversalListItemGenerator> generatorProvider,
      Provider<CyreZaAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.generatorProvider = generatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the application, repository, generator and analytics providers in that order, then
   * builds a new view model.
   */
  @Override
  public ScorersViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), generatorProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order matches the ScorersViewModel constructor, and it can be called directly with
   * concrete objects.
   */
  public static ScorersViewModel newInstance(Application application,
      ScorersRepository repository, UniversalListItemGenerator generator,
      CyreZaAnalytics analytics) {
    return new ScorersViewModel(application, repository, generator, analytics);
  }
}
