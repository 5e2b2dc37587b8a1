/*
 * Supplies HomeViewModelStateManger, which needs no dependencies; get defers to newInstance, so
 * each call yields a separate manager rather than one shared state object.
 */
package com.belderex.feature.home.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelStateManger_Factory implements Factory<HomeViewModelStateManger> {
  @Override
  public HomeViewModelStateManger get() {
    return newInstance();
  }

  public static HomeViewModelStateManger newInstance() {
    return new HomeViewModelStateManger();
  }

  /**
   * Lazily created factory instance, initialized on first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final HomeViewModelStateManger_Factory INSTANCE = new HomeViewModelStateManger_Factory();
  }
}
