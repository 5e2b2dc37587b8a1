package com.belderex.core.a_newstructure.data.local.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared deleteExpired statement. now and environment must be set before call(); they
 * bind as arguments 1 and 2, and the statement is released even on failure.
 */
class DeleteExpiredCallable implements Callable<Unit> {
    String environment;
    long now;
    NotificationCacheDao_Impl dao;

    @Override
    public Unit call() {
        final SupportSQLiteStatement statement = NotificationCacheDao_Impl.getDeleteExpiredStatement(dao).acquire();

        statement.bindLong(1, now);
        statement.bindString(2, environment);
        try {
            NotificationCacheDao_Impl.getDatabase(dao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                NotificationCacheDao_Impl.getDatabase(dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                NotificationCacheDao_Impl.getDatabase(dao).endTransaction();
            }
        } finally {
            NotificationCacheDao_Impl.getDeleteExpiredStatement(dao).release(statement);
        }
    }
}
