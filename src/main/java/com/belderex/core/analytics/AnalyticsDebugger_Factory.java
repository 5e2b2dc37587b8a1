/*
 * Constructs an AnalyticsDebugger from four collaborators: remote config, a coroutine scope, the
 * debug menu repository and a Context. The providers are stored at construction and called only
 * inside get(), each time, in the order they are declared. newInstance is the shared construction
 * path and skips the providers entirely.
 */
package com.belderex.core.analytics;

import android.content.Context;

import com.belderex.core.RemoteConfigService;
import com.belderex.core.a_newstructure.data.repository.DebugMenuRepository;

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
public final class AnalyticsDebugger_Factory implements Factory<AnalyticsDebugger> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  // The coroutine scope is passed through exactly as the provider returns it; this factory neither
  // creates nor cancels it.
  private final Provider<CoroutineScope> scopeProvider;

  // Gives the debugger access to debug menu state, and like the other three providers it is read
  // only when get() runs.
  private final Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AnalyticsDebugger_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<Context> contextProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.scopeProvider = scopeProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDebugger get() {
    // All four providers are called left to right on every request, so four lookups produce one
    // new debugger, and a failure in any lookup aborts construction.
    return newInstance(remoteConfigServiceProvider.get(), scopeProvider.get(), debugMenuRepositoryProvider.get(), contextProvider.get());
  }

  public static AnalyticsDebugger newInstance(RemoteConfigService remoteConfigService,
      CoroutineScope scope, DebugMenuRepository debugMenuRepository, Context context) {
    // Argument order must match the AnalyticsDebugger constructor, and no null checks are done
    // here.
    return new AnalyticsDebugger(remoteConfigService, scope, debugMenuRepository, context);
  }
}
