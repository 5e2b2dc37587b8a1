/*
 * Declares the Room database that holds the home, notification cache and notification history
 * tables, and gives out one shared instance per process. The instance is built lazily with a
 * double-checked lock, and callers reach each table only through the three DAO properties.
 */
package com.belderex.core.a_newstructure.data.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationCacheDao
import com.belderex.core.a_newstructure.data.local.room.dao.NotificationHistoryDao
import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity
import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry

@Database(
    entities = [HomeEntity::class, NotificationCache::class, NotificationHistoryEntry::class],
    version = 1,
)
@TypeConverters
abstract class AppDatabase: RoomDatabase() {
    abstract val notificationHistoryDao: NotificationHistoryDao
    abstract val notificationCacheDao: NotificationCacheDao
    abstract val homeDao: HomeDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return instance
                ?: synchronized(this) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two databases. With version 1 and destructive fallback, a
                    // schema change that has no migration drops and recreates every table, so
                    // cached rows are lost.
                    instance ?: Room.databaseBuilder(
                        context,
                        AppDatabase::class.java,
                        "app_database",
                    ).fallbackToDestructiveMigration().build().also {
                        instance = it
                    }
                }
        }
    }
}
