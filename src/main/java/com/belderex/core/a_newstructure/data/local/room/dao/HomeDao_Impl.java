/*
 * Maps `HomeEntity` objects to rows of the SQLite table `home` and back, on top of Room. The
 * constructor builds every write statement once: two insert adapters that differ only in conflict
 * handling, an update adapter keyed by `id`, and two reusable delete statements. One shared
 * `UniversalEntityTypeConverter` turns the `data` field into the text stored in the `data` column
 * and back again. Blocking methods run on the caller's thread, and suspending ones run through
 * `CoroutinesRoom` or `withTransaction`. The package-level static accessors expose the database
 * and two adapters to the small callable classes beside this one.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.core.a_newstructure.data.local.room.model.HomeEntity;
import com.belderex.core.a_newstructure.data.local.room.model.UniversalEntity;
import com.belderex.core.a_newstructure.data.local.room.typeconverter.UniversalEntityTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeEntity> __insertionAdapterOfHomeEntity;

  private final EntityInsertionAdapter<HomeEntity> __insertionAdapterOfHomeEntity_1;

  private final EntityDeletionOrUpdateAdapter<HomeEntity> __updateAdapterOfHomeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // A single converter instance serves every bind and every read, so `data` is always encoded and
  // decoded the same way.
  private final UniversalEntityTypeConverter __universalEntityTypeConverter = new UniversalEntityTypeConverter();

  public HomeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Used for one-entity inserts by `InsertEntityCallable`. With OR ABORT, a row that breaks a
    // constraint makes SQLite throw, and the surrounding transaction is not marked successful.
    this.__insertionAdapterOfHomeEntity = new EntityInsertionAdapter<HomeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `nullif(?, 0)` stores an id of 0 as NULL, and any other id is written unchanged. The
        // five placeholders must stay in the same order as the binds below.
        return "INSERT OR ABORT INTO `home` (`id`,`type`,`data`,`createdAt`,`day`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        final String _tmp = __universalEntityTypeConverter.fromUniversalEntity(entity.getData());
        statement.bindString(3, _tmp);
        statement.bindLong(4, entity.getCreatedAt());
        // A null `day` is bound as SQL NULL rather than 0, so reads can tell "no day" apart from
        // day 0.
        if (entity.getDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDay());
        }
      }
    };
    // OR REPLACE makes a row that clashes with an existing one delete that row and take its place
    // instead of failing. `insertAll` uses this adapter.
    this.__insertionAdapterOfHomeEntity_1 = new EntityInsertionAdapter<HomeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `home` (`id`,`type`,`data`,`createdAt`,`day`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        final String _tmp = __universalEntityTypeConverter.fromUniversalEntity(entity.getData());
        statement.bindString(3, _tmp);
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDay());
        }
      }
    };
    // Updates the row whose `id` equals the entity's id, overwriting all five columns. If no row
    // has that id, nothing changes and no error is raised.
    this.__updateAdapterOfHomeEntity = new EntityDeletionOrUpdateAdapter<HomeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `home` SET `id` = ?,`type` = ?,`data` = ?,`createdAt` = ?,`day` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HomeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        final String _tmp = __universalEntityTypeConverter.fromUniversalEntity(entity.getData());
        statement.bindString(3, _tmp);
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDay());
        }
        // Parameter 6 is the WHERE key. It takes the same id as parameter 1, so `id` is set to its
        // current value.
        statement.bindLong(6, entity.getId());
      }
    };
    // Removes every row of `home` and takes no arguments, so one compiled statement can be reused
    // on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM home";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes rows of one type created before `currentTime - expirationPeriod`. For example,
        // with currentTime = 10000 and a period of 3000, rows created at 6999 or earlier go and a
        // row from 7000 stays. Both must use the same unit as `createdAt`.
        final String _query = "DELETE FROM home WHERE type = ? AND createdAt < ? - ?";
        return _query;
      }
    };
  }

  // These three package-level accessors let `InsertEntityCallable` and `UpdateEntitiesCallable`
  // use private fields without widening their visibility.
  static RoomDatabase getDatabase(HomeDao_Impl homeDao) {
    return homeDao.__db;
  }

  static EntityInsertionAdapter<HomeEntity> getInsertionAdapter(HomeDao_Impl homeDao) {
    return homeDao.__insertionAdapterOfHomeEntity;
  }

  static EntityDeletionOrUpdateAdapter<HomeEntity> getUpdateAdapter(HomeDao_Impl homeDao) {
    return homeDao.__updateAdapterOfHomeEntity;
  }

  // Writes the whole list through the OR REPLACE adapter in one transaction, so either every item
  // is stored or none is. An empty list commits without touching the table.
  @Override
  public void insertAll(@NonNull final List<HomeEntity> items) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body for `replaceItems` inside Room's suspending
  // `withTransaction`, so every statement that body issues commits or rolls back as one unit.
  @Override
  public Object replaceItems(@NonNull final List<HomeEntity> items, final long timestamp,
      @Nullable final Long day, @NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HomeDao.DefaultImpls.replaceItems(HomeDao_Impl.this, items, timestamp, day, __cont), $completion);
  }

  @Override
  public Object replaceAll(@NonNull final List<HomeEntity> items,
      @NonNull final Continuation<? super Unit> $completion) {
    // Same pattern as `replaceItems`: the default body of `replaceAll` runs atomically inside
    // `withTransaction`.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HomeDao.DefaultImpls.replaceAll(HomeDao_Impl.this, items, __cont), $completion);
  }

  // Both deletions run in one transaction and become visible together; the result is the sum of
  // the deleted rows.
  @Override
  public Object deleteExpiredMatchesAndNews(final long forMatches, final long forNews,
      @NonNull final Continuation<? super Integer> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HomeDao.DefaultImpls.deleteExpiredMatchesAndNews(HomeDao_Impl.this, forMatches, forNews, __cont), $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    // The `true` flag asks Room to run the callable in a transaction on its own executor, and the
    // explicit begin and end inside it then nest within that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releases the shared statement in every case, even when the delete throws, so the next
          // `deleteAll` can acquire it again.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // A blocking call that returns the number of deleted rows, which is 0 when no row of that type
  // is older than the cut-off. If the caller already has a transaction open, this one nests inside
  // it.
  @Override
  public int deleteExpiredItems(final String type, final long expirationPeriod,
      final long currentTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in SQL order: type, then currentTime, then the period. Swapping the
    // last two changes the cut-off.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, expirationPeriod);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after the transaction ends, so the shared statement is handed back even if
      // `executeUpdateDelete` throws.
      __preparedStmtOfDeleteOld.release(_stmt);
    }
  }

  // A one-shot suspending query that returns every row whose `type` exactly equals the argument,
  // or an empty list when none match.
  @Override
  public Object getByType(final String type,
      @NonNull final Continuation<? super List<HomeEntity>> $completion) {
    final String _sql = "SELECT * FROM home WHERE type = ?";
    // Acquires a pooled query with one argument slot. It is released inside the callable's finally
    // block, after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // Gives coroutine cancellation a way to interrupt a query that is already running on the
    // database.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HomeEntity>>() {
      @Override
      @NonNull
      public List<HomeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // the query fails here instead of returning partly filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          // The list is sized to the cursor's row count up front, so it never needs to grow while
          // rows are added.
          final List<HomeEntity> _result = new ArrayList<HomeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final UniversalEntity _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            // Each stored `data` string goes back through the same converter that encoded it.
            _tmpData = __universalEntityTypeConverter.toUniversalEntity(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpDay;
            // `getLong` would read NULL as 0, so the null check keeps an absent day as null.
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            }
            _item = new HomeEntity(_tmpId,_tmpType,_tmpData,_tmpCreatedAt,_tmpDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so its pooled statement is returned right after the cursor
          // closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeviceState(
      @NonNull final Continuation<? super List<HomeEntity>> $completion) {
    // Only rows whose type is the literal 'CACHED_DEVICE_STATE' are returned. Type matching is
    // case-sensitive.
    final String _sql = "SELECT * FROM home WHERE type = 'CACHED_DEVICE_STATE'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HomeEntity>>() {
      @Override
      @NonNull
      public List<HomeEntity> call() throws Exception {
        // Reads rows exactly as `getByType` does, with the type fixed in the SQL instead of bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final List<HomeEntity> _result = new ArrayList<HomeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final UniversalEntity _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = __universalEntityTypeConverter.toUniversalEntity(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            }
            // Every column read comes straight from the cursor, apart from `data`, which is
            // decoded.
            _item = new HomeEntity(_tmpId,_tmpType,_tmpData,_tmpCreatedAt,_tmpDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HomeEntity>> observeItems() {
    // Sorts by `day`, then by `id` within each day, and SQLite puts NULL days first in ascending
    // order. For example, rows (day 2, id 5), (no day, id 9), (day 1, id 3) and (day 1, id 1) come
    // out as id 9, 1, 3, 5.
    final String _sql = "SELECT * FROM home ORDER BY day ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the `home` table and reruns this callable each time it changes, emitting a
    // fresh list to collectors. Writes through any method of this DAO therefore reach observers.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"home"}, new Callable<List<HomeEntity>>() {
      @Override
      @NonNull
      public List<HomeEntity> call() throws Exception {
        // Each rerun reuses the same `_statement`, so it must not be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final List<HomeEntity> _result = new ArrayList<HomeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final UniversalEntity _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = __universalEntityTypeConverter.toUniversalEntity(_tmp);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getLong(_cursorIndexOfDay);
            }
            _item = new HomeEntity(_tmpId,_tmpType,_tmpData,_tmpCreatedAt,_tmpDay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, and the statement stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable object is finalized, because every
        // emission of the flow binds and runs it again.
        _statement.release();
      }
    });
  }

  // Always returns the shared immutable empty list from `Collections.emptyList()`.
  @NonNull
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
