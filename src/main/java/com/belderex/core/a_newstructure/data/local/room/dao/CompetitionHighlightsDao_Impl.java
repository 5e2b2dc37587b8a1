/*
 * Stores one record type in the CompetitionHighlights table, with a competition id, a page number,
 * a response object and a string id per row. The response object is kept as JSON text: the shared
 * converter turns it into text on insert and update and back into an object on read. The
 * constructor builds one insert, delete, update and delete-all statement helper, and every later
 * call reuses them against the same database. Writes run inside an explicit transaction and reads
 * walk a cursor, all through CoroutinesRoom.execute so that callers suspend until the work
 * finishes.
 */
package com.belderex.core.a_newstructure.data.local.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionHighlights;
import com.belderex.core.a_newstructure.data.local.room.typeconverter.UniversalDataResponseTypeConverter;
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompetitionHighlightsDao_Impl implements CompetitionHighlightsDao {
  /**
   * Used by every read, every write and the static accessors; all statement helpers below are
   * bound to this same database.
   */
  private final RoomDatabase __db;

  /**
   * Any row that collides with an existing key is replaced rather than rejected, so inserting
   * twice with the same id overwrites the row.
   */
  private final EntityInsertionAdapter<CompetitionHighlights> __insertionAdapterOfCompetitionHighlights;

  private final EntityDeletionOrUpdateAdapter<CompetitionHighlights> __deletionAdapterOfCompetitionHighlights;

  /**
   * Only this instance serialises the response column, so rows written here and rows read back
   * here go through the same JSON mapping.
   */
  private final UniversalDataResponseTypeConverter __universalDataResponseTypeConverter = new UniversalDataResponseTypeConverter();

  private final EntityDeletionOrUpdateAdapter<CompetitionHighlights> __updateAdapterOfCompetitionHighlights;

  /**
   * The delete-all statement is compiled once and handed out through acquire and release instead
   * of being rebuilt on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetitionHighlightsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitionHighlights = new EntityInsertionAdapter<CompetitionHighlights>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CompetitionHighlights` (`competitionId`,`page`,`response`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionHighlights value) {
        stmt.bindLong(1, value.getCompetitionId());
        stmt.bindLong(2, value.getPage());
        final String _tmp;
        _tmp = __universalDataResponseTypeConverter.toJson(value.getResponse());
        // The response column holds JSON text, never the object itself, and getById and getAll
        // decode that text with fromJson.
        stmt.bindString(3, _tmp);
        stmt.bindString(4, value.getId());
      }
    };
    this.__deletionAdapterOfCompetitionHighlights = new EntityDeletionOrUpdateAdapter<CompetitionHighlights>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id only, so of the record passed in only its id affects which row is removed.
        return "DELETE FROM `CompetitionHighlights` WHERE `id` = ?";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionHighlights value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfCompetitionHighlights = new EntityDeletionOrUpdateAdapter<CompetitionHighlights>(__db) {
      @Override
      protected String createQuery() {
        // The id is written back to itself, so the row key does not change. Example: a record with
        // id "a" runs SET id = "a" WHERE id = "a". If no row has that id, nothing is changed.
        return "UPDATE OR ABORT `CompetitionHighlights` SET `competitionId` = ?,`page` = ?,`response` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionHighlights value) {
        stmt.bindLong(1, value.getCompetitionId());
        stmt.bindLong(2, value.getPage());
        final String _tmp;
        _tmp = __universalDataResponseTypeConverter.toJson(value.getResponse());
        stmt.bindString(3, _tmp);
        stmt.bindString(4, value.getId());
        // The fifth placeholder is the WHERE clause and takes the same id as the fourth, which
        // makes the update find the row that carries the record's current id.
        stmt.bindString(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompetitionHighlights";
        return _query;
      }
    };
  }

  // Accessors used by the separate transaction callables in this package.
  static RoomDatabase getDatabase(CompetitionHighlightsDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter<CompetitionHighlights> getDeletionAdapter(CompetitionHighlightsDao_Impl impl) {
    return impl.__deletionAdapterOfCompetitionHighlights;
  }

  static EntityDeletionOrUpdateAdapter<CompetitionHighlights> getUpdateAdapter(CompetitionHighlightsDao_Impl impl) {
    return impl.__updateAdapterOfCompetitionHighlights;
  }

  @Override
  public Object insert(final CompetitionHighlights highlights,
      final Continuation<? super Unit> p1) {
    // Passing true makes CoroutinesRoom run the callable on the database's transaction executor,
    // and the result reaches the caller through the continuation p1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompetitionHighlights.insert(highlights);
          // If insert throws, this line is skipped and endTransaction below rolls the change back
          // instead of committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Clears the whole table in one transaction without reading any rows first.
   */
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction starts and is released in the outer
        // finally, so it goes back to the shared helper even when the delete or the transaction
        // throws.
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object getById(final String id, final Continuation<? super CompetitionHighlights> p1) {
    // Reads only the first matching row, so even if several rows shared an id, one record at most
    // would be returned.
    final String _sql = "SELECT * FROM CompetitionHighlights WHERE id = ?";
    // The query object is acquired with room for one argument and bound here, before the callable
    // runs. It is released when the cursor closes, so each call needs a fresh one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompetitionHighlights>() {
      @Override
      public CompetitionHighlights call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws instead of returning data from the wrong column.
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CompetitionHighlights _result;
          if (_cursor.moveToFirst()) {
            final int _tmpCompetitionId;
            _tmpCompetitionId = _cursor.getInt(_cursorIndexOfCompetitionId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final UniversalWrapperDataModel _tmpResponse;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResponse);
            // Rebuilds the response object from the stored JSON text, mirroring the toJson call in
            // the insert and update helpers.
            _tmpResponse = __universalDataResponseTypeConverter.fromJson(_tmp);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result = new CompetitionHighlights(_tmpCompetitionId,_tmpPage,_tmpResponse,_tmpId);
          } else {
            // A missing id gives null rather than an exception, so callers must handle a null
            // record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the query object is released, and both happen even if
          // reading a row throws.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<CompetitionHighlights>> p0) {
    final String _sql = "SELECT * FROM CompetitionHighlights";
    // Built with zero arguments because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompetitionHighlights>>() {
      @Override
      public List<CompetitionHighlights> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized up front from the row count. An empty table gives an empty list,
          // never null.
          final List<CompetitionHighlights> _result = new ArrayList<CompetitionHighlights>(_cursor.getCount());
          // Each step builds one record in the same way as getById, so the list keeps the order in
          // which the cursor returns the rows.
          while (_cursor.moveToNext()) {
            final CompetitionHighlights _item;
            final int _tmpCompetitionId;
            _tmpCompetitionId = _cursor.getInt(_cursorIndexOfCompetitionId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final UniversalWrapperDataModel _tmpResponse;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResponse);
            _tmpResponse = __universalDataResponseTypeConverter.fromJson(_tmp);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new CompetitionHighlights(_tmpCompetitionId,_tmpPage,_tmpResponse,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  public static List emptyList() {
    // Returns the shared immutable empty list, so adding to the result throws.
    return Collections.emptyList();
  }

  // Deletes the entity inside a transaction.
  static class CompetitionHighlightsDao_Impl$6 implements Callable<Unit> {
    /**
     * Both fields must be set before call runs, because every step reaches the database and the
     * adapter through dao.
     */
    CompetitionHighlights highlights;
    CompetitionHighlightsDao_Impl dao;

    @Override
    public Unit call() {
      CompetitionHighlightsDao_Impl.getDatabase(dao).beginTransaction();
      try {
        // Binds only the id of highlights and runs the delete. A record whose id matches no row
        // removes nothing, and the transaction still commits.
        CompetitionHighlightsDao_Impl.getDeletionAdapter(dao).handle(highlights);
        CompetitionHighlightsDao_Impl.getDatabase(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        CompetitionHighlightsDao_Impl.getDatabase(dao).endTransaction();
      }
    }
  }

  // Updates the entity inside a transaction.
  static class CompetitionHighlightsDao_Impl$7 implements Callable<Unit> {
    CompetitionHighlights highlights;
    CompetitionHighlightsDao_Impl dao;

    @Override
    public Unit call() {
      CompetitionHighlightsDao_Impl.getDatabase(dao).beginTransaction();
      try {
        // Runs the UPDATE OR ABORT statement for highlights. If the statement aborts,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        CompetitionHighlightsDao_Impl.getUpdateAdapter(dao).handle(highlights);
        CompetitionHighlightsDao_Impl.getDatabase(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        CompetitionHighlightsDao_Impl.getDatabase(dao).endTransaction();
      }
    }
  }
}
