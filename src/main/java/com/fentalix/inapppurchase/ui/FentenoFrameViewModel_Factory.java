/*
 * Creates FentenoFrameViewModel for Dagger from a single FentenoManager provider. get() resolves
 * the provider on every call and newInstance builds a new view model each time, so nothing is
 * cached.
 */
package com.fentalix.inapppurchase.ui;

import com.belderex.core.premium.FentenoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link FentenoFrameViewModel}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FentenoFrameViewModel_Factory implements Factory<FentenoFrameViewModel> {
  /**
   * Assigned only in the constructor; it is not final, but this class never reassigns it.
   */
  private Provider<FentenoManager> fentenoManagerProvider;

  public FentenoFrameViewModel_Factory(Provider<FentenoManager> fentenoManagerProvider) {
    this.fentenoManagerProvider = fentenoManagerProvider;
  }

  public static FentenoFrameViewModel_Factory create(
      Provider<FentenoManager> fentenoManagerProvider) {
    return new FentenoFrameViewModel_Factory(fentenoManagerProvider);
  }

  @Override
  public FentenoFrameViewModel get() {
    return newInstance(fentenoManagerProvider.get());
  }

  /**
   * Lets callers that already hold a FentenoManager skip the provider.
   */
  public static FentenoFrameViewModel newInstance(FentenoManager fentenoManager) {
    return new FentenoFrameViewModel(fentenoManager);
  }
}
