/*
 * Applies the update adapter of `homeDao` to every entity in `items` in one transaction, matching
 * rows by id.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import androidx.annotation.NonNull;

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateEntitiesCallable implements Callable<Unit> {
  List<HomeEntity> items;

  HomeDao_Impl homeDao;

  UpdateEntitiesCallable() {
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    HomeDao_Impl.getDatabase(homeDao).beginTransaction();
    try {
      // Each item updates the row with its id, and items without a matching row change nothing. If
      // any item throws, the whole batch is rolled back.
      HomeDao_Impl.getUpdateAdapter(homeDao).handleMultiple(items);
      HomeDao_Impl.getDatabase(homeDao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      HomeDao_Impl.getDatabase(homeDao).endTransaction();
    }
  }
}
