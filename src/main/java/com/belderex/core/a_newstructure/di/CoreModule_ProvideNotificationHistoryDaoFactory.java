/*
 * Yields the NotificationHistoryDao by resolving an AppDatabase and then asking CoreModule for the
 * history DAO on it. It follows the same pattern as the other DAO factories in this package, which
 * differ only in the DAO type requested.
 */
package com.belderex.core.a_newstructure.di;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao;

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
public final class CoreModule_ProvideNotificationHistoryDaoFactory implements Factory<NotificationHistoryDao> {
  // This is the only dependency, and it stays unresolved until get() is called.
  private final Provider<AppDatabase> appDatabaseProvider;

  // Stores the provider without calling it, so wiring this factory into the graph has no side
  // effects.
  public CoreModule_ProvideNotificationHistoryDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationHistoryDao get() {
    // Every call resolves the database again; whether the same database comes back depends on how
    // the graph scopes it, not on this class.
    return provideNotificationHistoryDao(appDatabaseProvider.get());
  }

  public static NotificationHistoryDao provideNotificationHistoryDao(AppDatabase appDatabase) {
    // Throws a NullPointerException if CoreModule yields null, so consumers always receive a
    // non-null DAO.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideNotificationHistoryDao(appDatabase));
  }
}
