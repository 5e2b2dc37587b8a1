/*
 * Dagger factory that builds a ConsentRepositoryImp around the SourcePointConsentManager taken
 * from its provider.
 */
package com.belderex.core.a_newstructure.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentRepositoryImp_Factory implements Factory<ConsentRepositoryImp> {
  private Provider managerProvider;

  @Override
  public ConsentRepositoryImp get() {
    // The provider is untyped, so its value is cast; a value of another type fails here with
    // ClassCastException.
    return newInstance((SourcePointConsentManager) managerProvider.get());
  }

  public static ConsentRepositoryImp newInstance(SourcePointConsentManager manager) {
    return new ConsentRepositoryImp(manager);
  }
}
