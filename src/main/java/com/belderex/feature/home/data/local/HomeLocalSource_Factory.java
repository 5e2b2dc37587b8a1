/*
 * Builds HomeLocalSource objects around a HomeDao taken from a Provider when get is called. The
 * result matches the local-source parameter that HomeRepository_Factory passes into
 * HomeRepository.
 */
package com.belderex.feature.home.data.local;

import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeLocalSource_Factory implements Factory<HomeLocalSource> {
  private final Provider<HomeDao> daoProvider;

  public HomeLocalSource_Factory(Provider<HomeDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HomeLocalSource get() {
    // Resolves the DAO again on every call and returns a new local source each time.
    return newInstance(daoProvider.get());
  }

  public static HomeLocalSource newInstance(HomeDao dao) {
    return new HomeLocalSource(dao);
  }
}
