/*
 * Assembles UpdateHomeScreenUIStateUseCase from remote configuration, a HomeIntentHandler, the
 * universal-list domain model mapper and two vertical-video use cases. The constructor keeps five
 * providers, get resolves them in field order, and newInstance calls the constructor with the same
 * argument order. GetVerticalVideoStatusUseCase and GetVerticalVideosUseCase are also constructor
 * inputs of HomeIntentHandler, so a use case built here can reach them both directly and through
 * the handler it receives.
 */
package com.belderex.feature.home.domain.usecase;

import com.belderex.core.helpers.RemoteConfigHelper;
import com.cyreza.core.news.domain.usecase.GetVerticalVideoStatusUseCase;
import com.cyreza.core.news.domain.usecase.GetVerticalVideosUseCase;
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateHomeScreenUIStateUseCase_Factory implements Factory<UpdateHomeScreenUIStateUseCase> {
  private Provider<RemoteConfigHelper> remoteConfigHelper;

  private Provider<HomeIntentHandler> homeIntentHandler;

  private Provider<UniversalListDomainModelMapper> universalListDomainModelMapper;

  private Provider<GetVerticalVideoStatusUseCase> getVerticalVideoStatusUseCase;

  private Provider<GetVerticalVideosUseCase> getVerticalVideosUseCase;

  /**
   * Providers are only stored here; nothing is resolved until get is called.
   */
  public UpdateHomeScreenUIStateUseCase_Factory(Provider<RemoteConfigHelper> remoteConfigHelper,
      Provider<HomeIntentHandler> homeIntentHandler,
      Provider<UniversalListDomainModelMapper> universalListDomainModelMapper,
      Provider<GetVerticalVideoStatusUseCase> getVerticalVideoStatusUseCase,
      Provider<GetVerticalVideosUseCase> getVerticalVideosUseCase) {
    this.remoteConfigHelper = remoteConfigHelper;
    this.homeIntentHandler = homeIntentHandler;
    this.universalListDomainModelMapper = universalListDomainModelMapper;
    this.getVerticalVideoStatusUseCase = getVerticalVideoStatusUseCase;
    this.getVerticalVideosUseCase = getVerticalVideosUseCase;
  }

  /**
   * Resolving homeIntentHandler runs that provider's construction, and building a
   * HomeIntentHandler takes ten further values, so one call here can create many objects when
   * nothing is shared.
   */
  @Override
  public UpdateHomeScreenUIStateUseCase get() {
    return newInstance(remoteConfigHelper.get(), homeIntentHandler.get(), universalListDomainModelMapper.get(), getVerticalVideoStatusUseCase.get(), getVerticalVideosUseCase.get());
  }

  public static UpdateHomeScreenUIStateUseCase newInstance(RemoteConfigHelper remoteConfigHelper,
      HomeIntentHandler homeIntentHandler,
      UniversalListDomainModelMapper universalListDomainModelMapper,
      GetVerticalVideoStatusUseCase getVerticalVideoStatusUseCase,
      GetVerticalVideosUseCase getVerticalVideosUseCase) {
    return new UpdateHomeScreenUIStateUseCase(remoteConfigHelper, homeIntentHandler, universalListDomainModelMapper, getVerticalVideoStatusUseCase, getVerticalVideosUseCase);
  }
}
