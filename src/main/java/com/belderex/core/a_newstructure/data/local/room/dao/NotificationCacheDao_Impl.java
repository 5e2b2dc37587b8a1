/*
 * Implements the notification cache DAO on one Room database. The constructor builds insert,
 * delete and update adapters and four shared SQL statements once, and most suspend methods hand a
 * Callable to CoroutinesRoom.execute. Write callables also open an explicit transaction and mark
 * it successful only after the statement runs, so a throw rolls the change back. Read callables
 * walk a cursor, then close it and release the pooled query in finally. Static accessors give the
 * package's callables the database, adapters and statements, and deleteExcess and deleteOldest run
 * the interface's default bodies inside withTransaction.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.core.a_newstructure.data.local.room.model.NotificationCache;
import com.belderex.core.a_newstructure.data.local.room.typeconverter.NotificationDataTypeConverter;
import com.belderex.core.models.notifications.NotificationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationCacheDao_Impl implements NotificationCacheDao {
  // Every adapter, shared statement and query in this class runs against this database.
  private final RoomDatabase database;

  // One converter instance serves both directions: it turns NotificationData into the string
  // stored in notificationData and turns that string back on read.
  private final NotificationDataTypeConverter typeConverter = new NotificationDataTypeConverter();

  // Serves insert(); with the REPLACE query an existing id is overwritten, not rejected.
  private final EntityInsertionAdapter<NotificationCache> insertionAdapter;

  // Reached by DeleteCallable through getDeletionAdapter; matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<NotificationCache> deletionAdapter;

  // Reached by UpdateCallable through getUpdateAdapter; writes all nine columns of the row
  // matching the entity's id.
  private final EntityDeletionOrUpdateAdapter<NotificationCache> updateAdapter;

  // Each shared statement must be released after acquire() so its compiled form can be handed out
  // again.
  private final SharedSQLiteStatement markClickedStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteExpiredStatement;

  private final SharedSQLiteStatement deleteOldestItemsStatement;

  // The constructor only creates the adapter and statement objects; no SQL runs here.
  public NotificationCacheDao_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationCache>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert whose id already exists replace the row, as the DAO's REPLACE
        // strategy declares.
        return "INSERT OR REPLACE INTO `notification_cache` (`id`,`receivedAt`,`clickedAt`,`isAppInForeground`,`notificationData`,`blocked`,`sentAt`,`environment`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationCache entity) {
        // Bind positions 1 to 9 follow the column order in createQuery, so adding a column means
        // updating both.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getReceivedAt());
        // clickedAt and sentAt are nullable, so a null value is bound as SQL NULL instead of
        // being unboxed.
        if (entity.getClickedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClickedAt());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
        _tmp = entity.isAppInForeground() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The converter gives the string form of the NotificationData for the notificationData
        // column.
        statement.bindString(5, typeConverter.fromNotificationData(entity.getNotificationData()));
        final int _tmp_1;
        _tmp_1 = entity.getBlocked() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getSentAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSentAt());
        }
        statement.bindString(8, entity.getEnvironment());
        statement.bindLong(9, entity.getExpiresAt());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationCache>(__db) {
      @Override
      protected String createQuery() {
        // Only the id binds, so the entity's other field values do not affect which row is
        // deleted.
        return "DELETE FROM `notification_cache` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationCache entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationCache>(__db) {
      @Override
      protected String createQuery() {
        // Argument 10 in the WHERE clause is the same id as argument 1, so the matched row keeps
        // its id; OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `notification_cache` SET `id` = ?,`receivedAt` = ?,`clickedAt` = ?,`isAppInForeground` = ?,`notificationData` = ?,`blocked` = ?,`sentAt` = ?,`environment` = ?,`expiresAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationCache entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getReceivedAt());
        if (entity.getClickedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClickedAt());
        }
        final int _tmp;
        _tmp = entity.isAppInForeground() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, typeConverter.fromNotificationData(entity.getNotificationData()));
        final int _tmp_1;
        _tmp_1 = entity.getBlocked() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getSentAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSentAt());
        }
        statement.bindString(8, entity.getEnvironment());
        statement.bindLong(9, entity.getExpiresAt());
        // Binds the WHERE id; it must match the id bound at position 1.
        statement.bindString(10, entity.getId());
      }
    };
    this.markClickedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the click time and argument 2 the row id; an unknown id updates nothing.
        final String _query = "UPDATE notification_cache SET clickedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No arguments: every row of the table is removed.
        final String _query = "DELETE FROM notification_cache";
        return _query;
      }
    };
    this.deleteExpiredStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the current time and argument 2 is the environment. A row is deleted when
        // its expiry is strictly earlier than now or it belongs to another environment. For
        // example, now = 1000 removes expiresAt 999 but keeps 1000.
        final String _query = "DELETE FROM notification_cache WHERE expiresAt < ? OR environment != ?";
        return _query;
      }
    };
    this.deleteOldestItemsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count bounds the subquery, so at most that many of the oldest rows by receivedAt
        // are deleted.
        final String _query = "DELETE FROM notification_cache WHERE id IN (SELECT id FROM notification_cache ORDER BY receivedAt ASC LIMIT ?)";
        return _query;
      }
    };
  }

  // Accessors for the callables in this package.
  static RoomDatabase getDatabase(NotificationCacheDao_Impl dao) {
    // These static accessors give the callables in this package the DAO's private fields.
    return dao.database;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(NotificationCacheDao_Impl dao) {
    return dao.deletionAdapter;
  }

  static EntityInsertionAdapter getInsertionAdapter(NotificationCacheDao_Impl dao) {
    return dao.insertionAdapter;
  }

  static NotificationDataTypeConverter getTypeConverter(NotificationCacheDao_Impl dao) {
    return dao.typeConverter;
  }

  static SharedSQLiteStatement getDeleteAllStatement(NotificationCacheDao_Impl dao) {
    return dao.deleteAllStatement;
  }

  static SharedSQLiteStatement getDeleteExpiredStatement(NotificationCacheDao_Impl dao) {
    return dao.deleteExpiredStatement;
  }

  static SharedSQLiteStatement getMarkClickedStatement(NotificationCacheDao_Impl dao) {
    return dao.markClickedStatement;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(NotificationCacheDao_Impl dao) {
    return dao.updateAdapter;
  }

  public static List getRequiredConverters() {
    // Empty because the type converter is created directly in this class and needs nothing
    // supplied from outside.
    return Collections.emptyList();
  }

  // These private wrappers let the lambdas in deleteExcess and deleteOldest reach the
  // DefaultImpls bodies.
  private Object defaultDeleteOldest(final int count, final Continuation continuation) {
    // Passing this means the default body's DAO calls go to this class's implementations.
    return NotificationCacheDao.DefaultImpls.deleteOldest(this, count, continuation);
  }

  private Object defaultDeleteExcess(final Continuation continuation) {
    return NotificationCacheDao.DefaultImpls.deleteExcess(this, continuation);
  }

  @Override
  public Object insert(final NotificationCache cache, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in a transaction, and the inner begin/end pair
    // keeps the insert atomic: if insertionAdapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(cache);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM notification_cache";
    // The query takes no arguments; it is released in the callable's finally so the pooled object
    // returns after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, so the 0 branch only covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, so the query outlives the read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<NotificationCache>> $completion) {
    final String _sql = "SELECT * FROM notification_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NotificationCache>>() {
      @Override
      public List<NotificationCache> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAt");
          final int _cursorIndexOfClickedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "clickedAt");
          final int _cursorIndexOfIsAppInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppInForeground");
          final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          // Sized from the row count so the list does not grow while rows are added.
          final List<NotificationCache> _result = new ArrayList<NotificationCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _id = _cursor.getString(_cursorIndexOfId);
            final long _receivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            // Nullable columns are checked with isNull first, so SQL NULL becomes null rather than
            // 0.
            final Long _clickedAt = _cursor.isNull(_cursorIndexOfClickedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfClickedAt));
            final boolean _isAppInForeground = _cursor.getInt(_cursorIndexOfIsAppInForeground) != 0;
            final String _notificationDataJson = _cursor.getString(_cursorIndexOfNotificationData);
            // The converter turns the stored string back into NotificationData, the reverse of the
            // insert binding.
            final NotificationData _notificationData = typeConverter.toNotificationData(_notificationDataJson);
            final boolean _blocked = _cursor.getInt(_cursorIndexOfBlocked) != 0;
            final Long _sentAt = _cursor.isNull(_cursorIndexOfSentAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSentAt));
            final String _environment = _cursor.getString(_cursorIndexOfEnvironment);
            final long _expiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            // Constructor arguments follow the table's column order.
            _result.add(new NotificationCache(_id, _receivedAt, _clickedAt, _isAppInForeground, _notificationData, _blocked, _sentAt, _environment, _expiresAt));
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
  public Object deleteByIds(final List<String> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The IN list is built per call because its length depends on ids; for example, three ids
        // give IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM notification_cache WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for each call because the SQL text changes with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind from position 1 in list order, one per placeholder; repeated ids match the same
        // row.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The transaction opens only after all binds, so a failure during the delete leaves the
        // table unchanged.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object markClicked(final String id, final long clickedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is released in the outer finally, so it is returned even if e() or
        // the update throws. Argument 1 is clickedAt and argument 2 is the id.
        final SupportSQLiteStatement _stmt = markClickedStatement.acquire();
        // Arguments are bound before the transaction opens; the outer finally still releases the
        // statement.
        _stmt.bindLong(1, clickedAt);
        _stmt.bindString(2, id);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          markClickedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteExpired(final long currentTime, final String environment,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
        // Rows with expiresAt before currentTime or with a different environment are removed.
        _stmt.bindLong(1, currentTime);
        _stmt.bindString(2, environment);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteExpiredStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldestItems(final int count, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteOldestItemsStatement.acquire();
        // count becomes the subquery LIMIT: 0 deletes nothing, and a negative count lifts the
        // limit so every row is deleted.
        _stmt.bindLong(1, count);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteOldestItemsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // No arguments bind, but acquire and release still pair up around the delete.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public Object deleteExcess(final Continuation $completion) {
    // withTransaction makes every DAO call the default body makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(database,
        (Function1<Continuation, Object>) __cont -> defaultDeleteExcess(__cont), $completion);
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public Object deleteOldest(final int count, final Continuation $completion) {
    // count is captured by the lambda and passed to the default body unchanged.
    return RoomDatabaseKt.withTransaction(database,
        (Function1<Continuation, Object>) __cont -> defaultDeleteOldest(count, __cont), $completion);
  }

  @Override
  public Object getOldestIds(final int limit, final Continuation<? super List<String>> $completion) {
    // Ids come back oldest receivedAt first. SQLite treats a negative LIMIT as no limit, so a
    // negative value returns every id.
    final String _sql = "SELECT id FROM notification_cache ORDER BY receivedAt ASC LIMIT ?";
    // One argument slot, filled here before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column 0 is the only selected column, the id, and rows keep the query's oldest-first
          // order.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the query after closing the cursor returns it to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }
}
