package com.cyreza.ads.data.service.melsalix;

import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() returns a new MelsaLixAdService. The DebugMenuRepository is not fetched until the
 * first get(), because only its provider is stored.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MelsaLixAdService_Factory implements Factory<MelsaLixAdService> {
  private final Provider<DebugMenuRepository> repositoryProvider;

  public MelsaLixAdService_Factory(Provider<DebugMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MelsaLixAdService get() {
    return newInstance(repositoryProvider.get());
  }

  public static MelsaLixAdService newInstance(DebugMenuRepository repository) {
    return new MelsaLixAdService(repository);
  }
}
