/*
 * Supplies the Room database and its three DAOs to Hilt's application-wide component, each scoped
 * as a singleton. The database is built from the application context, and every DAO provider
 * receives that cached database instance, so all DAOs come from one database object.
 */
package com.belderex.core.a_newstructure.di

import android.content.Context
import com.belderex.core.a_newstructure.data.local.room.AppDatabase
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {

    // region Database

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getDatabase(context)

    @Provides
    @Singleton
    fun provideHomeDao(db: AppDatabase): HomeDao = db.homeDao

    @Provides
    @Singleton
    fun provideNotificationCacheDao(db: AppDatabase): NotificationCacheDao = db.notificationCacheDao

    @Provides
    @Singleton
    fun provideNotificationHistoryDao(db: AppDatabase): NotificationHistoryDao = db.notificationHistoryDao

    // endregion
}
