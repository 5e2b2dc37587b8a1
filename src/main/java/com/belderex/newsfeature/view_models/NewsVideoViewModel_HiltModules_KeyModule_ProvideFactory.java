/*
 * Wraps NewsVideoViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean. get boxes
 * the result of provideEnabled, which is always true because provide returns a constant.
 */
package com.belderex.newsfeature.view_models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class NewsVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return NewsVideoViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE the first time this nested class is accessed, and class
  // initialization makes sure it is built only once.
  private static final class InstanceHolder {
    private static final NewsVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
