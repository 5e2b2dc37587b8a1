/*
 * Supplies the graph's AppDatabase by fetching a Context from its provider and handing it to
 * CoreModule, which builds the database.
 */
package com.belderex.core.a_newstructure.di;

import android.content.Context;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
    "cast"
})
public final class CoreModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  // Nothing is read from this provider until get() runs, so building the factory does not touch
  // the Context.
  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call resolves the Context again and goes through the static method, so this class
    // caches no database itself.
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // If CoreModule returns null, this throws a NullPointerException instead of injecting a null
    // database.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAppDatabase(context));
  }
}
