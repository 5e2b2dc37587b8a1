/*
 * Hands out the NotificationCacheDao. On each request it first resolves the shared AppDatabase
 * type and then asks CoreModule for the cache DAO on that database, so the DAO's availability
 * rests entirely on the database being buildable.
 */
package com.belderex.core.a_newstructure.di;

import com.belderex.core.a_newstructure.data.local.room.AppDatabase;
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao;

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
public final class CoreModule_ProvideNotificationCacheDaoFactory implements Factory<NotificationCacheDao> {
  // Kept as a provider so that creating this factory does not open or build the database.
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideNotificationCacheDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationCacheDao get() {
    // The database comes first because the DAO can only be obtained from it; a failure there stops
    // before CoreModule is asked.
    return provideNotificationCacheDao(appDatabaseProvider.get());
  }

  public static NotificationCacheDao provideNotificationCacheDao(AppDatabase appDatabase) {
    // A null from CoreModule surfaces as a NullPointerException at injection time rather than
    // later at first use.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideNotificationCacheDao(appDatabase));
  }
}
