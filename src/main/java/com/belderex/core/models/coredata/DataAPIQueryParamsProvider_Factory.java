/*
 * Builds DataAPIQueryParamsProvider objects from an Android Context. get() reads the Context from
 * the stored provider and passes it to the static newInstance(), which calls the constructor.
 */
package com.belderex.core.models.coredata;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class DataAPIQueryParamsProvider_Factory implements Factory<DataAPIQueryParamsProvider> {
  private final Provider<Context> contextProvider;

  public DataAPIQueryParamsProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataAPIQueryParamsProvider get() {
    return newInstance(contextProvider.get());
  }

  // Wraps the given provider without calling it; the Context is read only later, inside get(), and
  // again on every later get().
  public static DataAPIQueryParamsProvider_Factory create(Provider<Context> provider) {
    return new DataAPIQueryParamsProvider_Factory(provider);
  }

  // Can be called without any provider when a Context is already at hand.
  public static DataAPIQueryParamsProvider newInstance(Context context) {
    return new DataAPIQueryParamsProvider(context);
  }
}
