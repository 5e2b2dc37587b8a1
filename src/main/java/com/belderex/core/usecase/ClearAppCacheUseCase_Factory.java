/*
 * Builds ClearAppCacheUseCase instances for Dagger from three providers: a Context, a
 * CoroutineScope and an AppDatabase. The constructor only stores the providers. get() resolves all
 * three when it is called and hands them to newInstance, which calls the use case constructor, so
 * the static method can also build an instance directly from plain values.
 */
package com.belderex.core.usecase;

import android.content.Context;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearAppCacheUseCase_Factory implements Factory<ClearAppCacheUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppDatabase> databaseProvider;

  public ClearAppCacheUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ClearAppCacheUseCase get() {
    // The providers are read here rather than in the constructor, so each get() call takes
    // whatever instance each binding supplies at that moment.
    return newInstance(contextProvider.get(), scopeProvider.get(), databaseProvider.get());
  }

  public static ClearAppCacheUseCase newInstance(Context context, CoroutineScope scope,
      AppDatabase database) {
    return new ClearAppCacheUseCase(context, scope, database);
  }
}
