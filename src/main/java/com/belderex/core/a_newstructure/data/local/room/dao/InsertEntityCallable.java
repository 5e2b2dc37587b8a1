/*
 * Inserts the single `entity` into `home` through the OR ABORT adapter of `homeDao`, in its own
 * transaction.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import androidx.annotation.NonNull;

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertEntityCallable implements Callable<Unit> {
  HomeEntity entity;

  HomeDao_Impl homeDao;

  InsertEntityCallable() {
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // Both fields must be set before `call` runs. A constraint failure throws before the
    // transaction is marked successful, so the transaction is rolled back.
    HomeDao_Impl.getDatabase(homeDao).beginTransaction();
    try {
      HomeDao_Impl.getInsertionAdapter(homeDao).insert(entity);
      HomeDao_Impl.getDatabase(homeDao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      HomeDao_Impl.getDatabase(homeDao).endTransaction();
    }
  }
}
