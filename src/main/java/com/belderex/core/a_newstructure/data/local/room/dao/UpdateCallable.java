/*
 * Updates one NotificationCache row, matched by its id, inside a database transaction, using the
 * DAO's update adapter reached through its package accessors.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateCallable implements Callable<Unit> {
    /**
     * Both fields must be set before call(); a throw from the update rolls back through
     * endTransaction.
     */
    NotificationCache cache;
    NotificationCacheDao_Impl dao;

    @Override
    public Unit call() {
        NotificationCacheDao_Impl.getDatabase(dao).beginTransaction();
        try {
            NotificationCacheDao_Impl.getUpdateAdapter(dao).handle(cache);
            NotificationCacheDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            NotificationCacheDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
