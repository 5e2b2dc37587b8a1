/*
 * Dagger factory for GetUniversalListUpdatesUseCase, whose only dependency is a
 * UniversalListUpdateManager. get() fetches the manager from managerProvider and forwards it to
 * newInstance, which calls the constructor.
 */
package com.cyreza.core.universallist.domain.usecase;

import com.cyreza.core.universallist.domain.UniversalListUpdateManager;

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
    "cast"
})
public final class GetUniversalListUpdatesUseCase_Factory implements Factory<GetUniversalListUpdatesUseCase> {
  private Provider<UniversalListUpdateManager> managerProvider;

  @Override
  public GetUniversalListUpdatesUseCase get() {
    // The manager is fetched again on each get(), so any sharing between use case instances comes
    // from the provider's binding.
    return newInstance(managerProvider.get());
  }

  public static GetUniversalListUpdatesUseCase newInstance(UniversalListUpdateManager manager) {
    return new GetUniversalListUpdatesUseCase(manager);
  }
}
