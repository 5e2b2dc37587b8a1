/*
 * Builds MatchWidgetConfirmationViewModel objects. The two stored providers are resolved on each
 * get(), context first, and passed to newInstance, which calls the constructor directly.
 */
package com.belderex.matchdetails.view_models;

import android.content.Context;

import com.belderex.domain.MatchWidgetManger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchWidgetConfirmationViewModel_Factory implements Factory<MatchWidgetConfirmationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MatchWidgetManger> matchWidgetManagerProvider;

  /**
   * Only stores the providers; neither is resolved until get() runs.
   */
  public MatchWidgetConfirmationViewModel_Factory(Provider<Context> contextProvider,
      Provider<MatchWidgetManger> matchWidgetManagerProvider) {
    this.contextProvider = contextProvider;
    this.matchWidgetManagerProvider = matchWidgetManagerProvider;
  }

  @Override
  public MatchWidgetConfirmationViewModel get() {
    return newInstance(contextProvider.get(), matchWidgetManagerProvider.get());
  }

  /**
   * Usable without providers when both dependencies are already in hand. Each call creates a
   * separate view model, and so does every get().
   */
  public static MatchWidgetConfirmationViewModel newInstance(Context context,
      MatchWidgetManger matchWidgetManger) {
    return new MatchWidgetConfirmationViewModel(context, matchWidgetManger);
  }
}
