/*
 * Supplies a CompetitionHighlightsDao to Dagger by turning an AppDatabase into the DAO through the
 * CoreModule singleton. get() resolves the database from its provider on every call and hands it
 * to the static method, which does the module call and the null check.
 */
package com.belderex.core.a_newstructure.di;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionHighlightsDao;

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
public final class CoreModule_ProvideCompetitionHighlightsDaoFactory implements Factory<CompetitionHighlightsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public CoreModule_ProvideCompetitionHighlightsDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CompetitionHighlightsDao get() {
    // The database is pulled from the provider here, not in the constructor, so nothing is
    // resolved until a DAO is actually requested.
    return provideCompetitionHighlightsDao(databaseProvider.get());
  }

  public static CompetitionHighlightsDao provideCompetitionHighlightsDao(AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing DAO fails at injection instead of at first use.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCompetitionHighlightsDao(database));
  }
}
