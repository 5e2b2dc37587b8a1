/*
 * Deletes one NotificationCache row by its id inside a database transaction, using the DAO's
 * deletion adapter reached through its package accessors.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCallable implements Callable<Unit> {

    /**
     * Both fields must be set before call(); the deletion adapter binds only the cache's id.
     */
    NotificationCache cache;
    NotificationCacheDao_Impl dao;

    @Override
    public Unit call() {
        NotificationCacheDao_Impl.getDatabase(dao).beginTransaction();
        try {
            NotificationCacheDao_Impl.getDeletionAdapter(dao).handle(cache);
            NotificationCacheDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            NotificationCacheDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
