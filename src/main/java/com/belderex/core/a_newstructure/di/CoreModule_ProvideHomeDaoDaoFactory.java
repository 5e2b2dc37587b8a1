/*
 * Produces a HomeDao in two steps: it first resolves an AppDatabase, then asks CoreModule for the
 * DAO belonging to that database, so the database has to be obtainable before any HomeDao can be.
 */
package com.belderex.core.a_newstructure.di;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao;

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
public final class CoreModule_ProvideHomeDaoDaoFactory implements Factory<HomeDao> {
  // This only stores the database source; no database is requested until get() runs.
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideHomeDaoDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HomeDao get() {
    // Resolves the database on every call and then uses the same static path that callers already
    // holding a database can call directly.
    return provideHomeDao(appDatabaseProvider.get());
  }

  public static HomeDao provideHomeDao(AppDatabase appDatabase) {
    // A null DAO from CoreModule fails here with a NullPointerException and never reaches the
    // consumer.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideHomeDao(appDatabase));
  }
}
