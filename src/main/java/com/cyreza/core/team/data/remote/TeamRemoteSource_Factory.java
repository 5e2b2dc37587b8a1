/*
 * Produces TeamRemoteSource objects for Dagger from a CyreZaRemoteService provider and a
 * DataAPIQueryParamsProvider provider. The factory only keeps the providers. get resolves both,
 * service first, and passes them to newInstance, which constructs the source.
 */
package com.cyreza.core.team.data.remote;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TeamRemoteSource_Factory implements Factory<TeamRemoteSource> {
  private Provider<CyreZaRemoteService> serviceProvider;

  private Provider<DataAPIQueryParamsProvider> queryParamsProvider;

  public TeamRemoteSource_Factory(Provider<CyreZaRemoteService> serviceProvider,
      Provider<DataAPIQueryParamsProvider> queryParamsProvider) {
    this.serviceProvider = serviceProvider;
    this.queryParamsProvider = queryParamsProvider;
  }

  @Override
  public TeamRemoteSource get() {
    // Nothing is cached: every call yields a new TeamRemoteSource built from whatever the two
    // providers return at that moment.
    return newInstance(serviceProvider.get(), queryParamsProvider.get());
  }

  public static TeamRemoteSource newInstance(CyreZaRemoteService service,
      DataAPIQueryParamsProvider queryParams) {
    return new TeamRemoteSource(service, queryParams);
  }
}
