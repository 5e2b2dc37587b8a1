/*
 * Supplies GPBilling objects built from a Context and a coroutine scope. get() reads both from
 * their providers and hands them to the static newInstance(), which calls the constructor.
 */
package com.belderex.core.premium;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class GPBilling_Factory implements Factory<GPBilling> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineScope> coroutineScopeProvider;

  @Override
  public GPBilling get() {
    // Context is resolved before the scope, matching the constructor's argument order.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static GPBilling newInstance(Context context, CoroutineScope coroutineScope) {
    return new GPBilling(context, coroutineScope);
  }
}
