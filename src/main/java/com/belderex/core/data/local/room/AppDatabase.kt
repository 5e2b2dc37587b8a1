/*
 * Declares the Room database with four DAOs and Gson-backed converters for map, notification and
 * universal-data columns, and hands out one shared instance through getDatabase.
 */
package com.belderex.core.data.local.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belderex.core.data.local.room.model.MapStringTypeConverter
import com.belderex.core.data.local.room.model.NotificationDataTypeConverter
import com.belderex.core.data.local.room.model.UniversalDataResponseTypeConverter
import dao.AdCacheDao
import dao.CompetitionDao
import dao.MatchDao
import dao.NotificationDao

@TypeConverters(UniversalDataResponseTypeConverter::class,
                MapStringTypeConverter::class,
                NotificationDataTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun matchDao(): MatchDao

    abstract fun adCacheDao(): AdCacheDao

    abstract fun notificationDao(): NotificationDao

    abstract fun competitionDao(): CompetitionDao

    companion object {

        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the fast path returns the cached instance, and the second check
         * inside the lock stops two racing first callers from building two databases.
         */
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // With no migration for a schema version change, Room drops and rebuilds the
                // tables, losing stored rows.
                instance ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "app_database"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
    }
}
