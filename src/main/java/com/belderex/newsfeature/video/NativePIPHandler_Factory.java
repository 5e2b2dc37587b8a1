/*
 * Creates NativePIPHandler objects from a provider of an Android Context and a provider of a
 * coroutine scope. get resolves both providers on each call and passes the results to newInstance,
 * which calls the handler constructor. create is a static shorthand for the constructor, and both
 * provider fields are final.
 */
package com.belderex.newsfeature.video;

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
    "cast"
})
public final class NativePIPHandler_Factory implements Factory<NativePIPHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public NativePIPHandler_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NativePIPHandler get() {
    // The context is resolved before the scope, and the factory caches nothing, so each call
    // builds a new handler.
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static NativePIPHandler_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new NativePIPHandler_Factory(contextProvider, scopeProvider);
  }

  // Lets a caller that already holds a context and a scope build a handler without going through
  // providers.
  public static NativePIPHandler newInstance(Context context, CoroutineScope scope) {
    return new NativePIPHandler(context, scope);
  }
}
