/*
 * Builds FakeInterstitialAdService objects for Dagger from a coroutine scope. The scope provider
 * is stored at construction and called again on every get(), so whether services share a scope
 * depends on how that provider is bound.
 */
package com.cyreza.ads.data.service.test;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FakeInterstitialAdService_Factory implements Factory<FakeInterstitialAdService> {
  private final Provider<CoroutineScope> scopeProvider;

  public FakeInterstitialAdService_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public FakeInterstitialAdService get() {
    return newInstance(scopeProvider.get());
  }

  public static FakeInterstitialAdService newInstance(CoroutineScope scope) {
    return new FakeInterstitialAdService(scope);
  }
}
