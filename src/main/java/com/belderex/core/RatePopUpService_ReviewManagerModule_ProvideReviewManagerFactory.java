/*
 * Supplies a ReviewManager for injection: get() takes a Context from the stored provider and
 * passes it to the static provideReviewManager, which hands creation to the module's single
 * INSTANCE.
 */
package com.belderex.core;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatePopUpService_ReviewManagerModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private Provider<Context> contextProvider;

  public RatePopUpService_ReviewManagerModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(contextProvider.get());
  }

  public static ReviewManager provideReviewManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so neither this method nor get()
    // ever hands back a null ReviewManager.
    return Preconditions.checkNotNullFromProvides(RatePopUpService.ReviewManagerModule.INSTANCE.createReviewManager(context));
  }
}
