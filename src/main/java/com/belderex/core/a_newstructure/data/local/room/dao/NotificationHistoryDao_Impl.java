/*
 * Room DAO implementation that stores notification history rows in the notification_history table
 * and reads them back as a Flow. The constructor builds one insert, one update and one delete
 * adapter plus a shared delete-all statement, all bound to the same database; each suspend write
 * runs through CoroutinesRoom.execute inside its own transaction. The two converters turn the
 * NotificationData and the payload map into strings on write and back on read, so both directions
 * depend on the same pair. observeAll re-runs its query when the table changes and maps each
 * cursor row into a NotificationHistoryEntry.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.core.a_newstructure.data.local.room.model.MapStringTypeConverter;
import com.belderex.core.a_newstructure.data.local.room.model.NotificationHistoryEntry;
import com.belderex.core.a_newstructure.data.local.room.typeconverter.NotificationDataTypeConverter;
import com.belderex.core.models.notifications.NotificationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class NotificationHistoryDao_Impl implements NotificationHistoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NotificationHistoryEntry> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<NotificationHistoryEntry> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<NotificationHistoryEntry> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * One converter instance is shared by the insert and update bind methods and by the read in
   * observeAll; fromNotificationData and toNotificationData must reverse each other or stored
   * entries read back differently.
   */
  private final NotificationDataTypeConverter notificationDataConverter = new NotificationDataTypeConverter();

  /**
   * Same role for the payload: fromMap writes the map as a string and toMap rebuilds it on read.
   */
  private final MapStringTypeConverter mapConverter = new MapStringTypeConverter();

  public NotificationHistoryDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationHistoryEntry>(database) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id. An entry with id 0
        // gets a new id, while one with id 5 keeps 5. OR REPLACE makes a clashing id replace the
        // row, as the DAO's REPLACE strategy declares.
        return "INSERT OR REPLACE INTO `notification_history` (`id`,`receivedAt`,`data`,`payload`,`wasShownInApp`,`wasBlocked`,`syncedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationHistoryEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivedAt());
        final String tmp = notificationDataConverter.fromNotificationData(entity.getData());
        statement.bindString(3, tmp);
        final String tmp_1 = mapConverter.fromMap(entity.getPayload());
        statement.bindString(4, tmp_1);
        final int tmp_2 = entity.getWasShownInApp() ? 1 : 0;
        statement.bindLong(5, tmp_2);
        final int tmp_3 = entity.getWasBlocked() ? 1 : 0;
        statement.bindLong(6, tmp_3);
        // syncedAt is the only nullable column here, so a null value is written as SQL NULL
        // rather than a number.
        if (entity.getSyncedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSyncedAt());
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entry play no part; an id
    // with no row deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationHistoryEntry>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `notification_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationHistoryEntry entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update finds the row by id and rewrites every column; OR ABORT makes a constraint failure
    // abort the statement and raise an error instead of replacing anything.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationHistoryEntry>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `notification_history` SET `id` = ?,`receivedAt` = ?,`data` = ?,`payload` = ?,`wasShownInApp` = ?,`wasBlocked` = ?,`syncedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final NotificationHistoryEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivedAt());
        final String tmp = notificationDataConverter.fromNotificationData(entity.getData());
        statement.bindString(3, tmp);
        final String tmp_1 = mapConverter.fromMap(entity.getPayload());
        statement.bindString(4, tmp_1);
        final int tmp_2 = entity.getWasShownInApp() ? 1 : 0;
        statement.bindLong(5, tmp_2);
        final int tmp_3 = entity.getWasBlocked() ? 1 : 0;
        statement.bindLong(6, tmp_3);
        if (entity.getSyncedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSyncedAt());
        }
        // Parameter 8 is the WHERE id. Both id slots come from the same getter, so the SET leaves
        // the id unchanged; an entry whose id has no row updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
    // Lets deleteAll reuse one compiled statement through acquire and release instead of compiling
    // the SQL on every call.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM notification_history";
        return query;
      }
    };
  }

  // No additional type converters are required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final NotificationHistoryEntry entry, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in Room's transaction context; the Object return is how a
    // Kotlin suspend function looks from Java, either the result or a suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the write back; on success it commits.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final NotificationHistoryEntry entry, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Same begin, mark, end order as insert, so a failing update leaves the table as it was.
          updateAdapter.handle(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final NotificationHistoryEntry entry, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the SharedSQLiteStatement even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // Removes every row in one statement; the number of deleted rows is not passed on.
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
    }, continuation);
  }

  @Override
  public Flow<List<NotificationHistoryEntry>> observeAll() {
    // Newest entries come first, ordered by receivedAt descending.
    final String _sql = "SELECT * FROM notification_history ORDER BY receivedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the callable each time the notification_history table is reported changed
    // and emits a fresh list; false means the read runs without a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"notification_history"}, new Callable<List<NotificationHistoryEntry>>() {
      @Override
      public List<NotificationHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order SELECT * returns
          // does not matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAt");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfWasShownInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "wasShownInApp");
          final int _cursorIndexOfWasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "wasBlocked");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<NotificationHistoryEntry> _result = new ArrayList<NotificationHistoryEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationHistoryEntry _item;
            final int _tmpId;
            // The id is read as an int although bind writes it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final NotificationData _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = notificationDataConverter.toNotificationData(_tmp);
            final Map<String, String> _tmpPayload;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPayload);
            _tmpPayload = mapConverter.toMap(_tmp_1);
            final boolean _tmpWasShownInApp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasShownInApp);
            // Booleans are stored as 1 or 0; any non-zero value reads back as true, so a stored 2
            // would still give true.
            _tmpWasShownInApp = _tmp_2 != 0;
            final boolean _tmpWasBlocked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWasBlocked);
            _tmpWasBlocked = _tmp_3 != 0;
            final Long _tmpSyncedAt;
            // isNull is checked first so a stored NULL comes back as a null Long instead of a
            // number.
            if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
              _tmpSyncedAt = null;
            } else {
              _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            }
            _item = new NotificationHistoryEntry(_tmpId,_tmpReceivedAt,_tmpData,_tmpPayload,_tmpWasShownInApp,_tmpWasBlocked,_tmpSyncedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object lives as long as this callable and is released only when the callable
        // is finalized, since the flow may re-run it many times.
        _statement.release();
      }
    });
  }
}
