/*
 * Supplies a Boolean binding by delegating to
 * NewsArticleWebViewViewModel_HiltModules.KeyModule.provide(); get() returns the primitive from
 * provideFlag boxed.
 */
package com.belderex.newsfeature.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsArticleWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  /**
   * Static entry, so callers can read the value without creating a factory.
   */
  public static boolean provideFlag() {
    return NewsArticleWebViewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NewsArticleWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsArticleWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
