/*
 * Supplies ToggleHomeScreenCards, which depends only on a CoroutineScope; get resolves the scope
 * provider on each call and passes it to newInstance.
 */
package com.belderex.feature.home.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleHomeScreenCards_Factory implements Factory<ToggleHomeScreenCards> {
  private Provider<CoroutineScope> scope;

  public ToggleHomeScreenCards_Factory(Provider<CoroutineScope> scope) {
    this.scope = scope;
  }

  /**
   * Every returned instance gets whatever scope the provider yields at that moment;
   * HomeIntentHandler_Factory also takes a Provider of this type.
   */
  @Override
  public ToggleHomeScreenCards get() {
    return newInstance(scope.get());
  }

  public static ToggleHomeScreenCards_Factory create(Provider<CoroutineScope> scope) {
    return new ToggleHomeScreenCards_Factory(scope);
  }

  public static ToggleHomeScreenCards newInstance(CoroutineScope scope) {
    return new ToggleHomeScreenCards(scope);
  }
}
