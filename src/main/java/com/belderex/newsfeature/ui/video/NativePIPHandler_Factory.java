/*
 * Creates NativePIPHandler objects from a Context and a CoroutineScope. get() reads both providers
 * once per call and forwards the values to newInstance, which calls the handler's constructor.
 */
package com.belderex.newsfeature.ui.video;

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
    // Nothing is cached here, so each get() yields a new handler; any sharing comes from how this
    // factory is scoped by its caller.
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static NativePIPHandler_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new NativePIPHandler_Factory(contextProvider, scopeProvider);
  }

  public static NativePIPHandler newInstance(Context context, CoroutineScope scope) {
    return new NativePIPHandler(context, scope);
  }
}
