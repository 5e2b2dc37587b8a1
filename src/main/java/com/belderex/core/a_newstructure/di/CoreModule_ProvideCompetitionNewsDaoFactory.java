/*
 * Supplies a CompetitionNewsDao to Dagger by passing an AppDatabase to CoreModule's
 * provideCompetitionNewsDao. get() resolves the database from its provider on every call and
 * delegates to the static method, which calls the module singleton and checks the result.
 */
package com.belderex.core.a_newstructure.di;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionNewsDao;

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
    "rawtypes"
})
public final class CoreModule_ProvideCompetitionNewsDaoFactory implements Factory<CompetitionNewsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public CoreModule_ProvideCompetitionNewsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompetitionNewsDao get() {
    // The database is fetched only when get() runs; the constructor just keeps the provider.
    return provideCompetitionNewsDao(databaseProvider.get());
  }

  public static CompetitionNewsDao provideCompetitionNewsDao(AppDatabase database) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // right here, before any caller receives the DAO.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCompetitionNewsDao(database));
  }
}
