/*
 * Keeps competition news records in the CompetitionNews table, each row holding a competition id,
 * a page number, a response object stored as JSON text, and a string id. The constructor makes the
 * insert, delete, update and delete-all statement helpers once, and every method reuses them on
 * the single database. Writes go through CoroutinesRoom.execute inside an explicit transaction
 * that commits only if the statement completes. Reads run a bound query, decode each row's JSON
 * back into a response object and release the query afterwards.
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

import com.belderex.core.a_newstructure.data.local.room.model.CompetitionNews;
import com.belderex.core.a_newstructure.data.local.room.typeconverter.UniversalDataResponseTypeConverter;
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompetitionNewsDao_Impl implements CompetitionNewsDao {
  /**
   * Shared by every operation and by the static accessors, which the transaction callables at the
   * end of the class use to reach it.
   */
  private final RoomDatabase __db;

  /**
   * Its statement uses INSERT OR REPLACE, so a row that collides with an existing key is
   * overwritten instead of causing an error.
   */
  private final EntityInsertionAdapter<CompetitionNews> __insertionAdapterOfCompetitionNews;

  private final EntityDeletionOrUpdateAdapter<CompetitionNews> __deletionAdapterOfCompetitionNews;

  /**
   * Converts the response field to JSON on writes and back on reads. Keeping one instance per DAO
   * means the two directions always use the same mapping.
   */
  private final UniversalDataResponseTypeConverter __universalDataResponseTypeConverter = new UniversalDataResponseTypeConverter();

  private final EntityDeletionOrUpdateAdapter<CompetitionNews> __updateAdapterOfCompetitionNews;

  /**
   * The DELETE FROM CompetitionNews statement is compiled once and lent out through acquire and
   * release on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetitionNewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitionNews = new EntityInsertionAdapter<CompetitionNews>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CompetitionNews` (`competitionId`,`page`,`response`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionNews value) {
        stmt.bindLong(1, value.getCompetitionId());
        stmt.bindLong(2, value.getPage());
        final String _tmp;
        _tmp = __universalDataResponseTypeConverter.toJson(value.getResponse());
        stmt.bindString(3, _tmp);
        stmt.bindString(4, value.getId());
      }
    };
    this.__deletionAdapterOfCompetitionNews = new EntityDeletionOrUpdateAdapter<CompetitionNews>(__db) {
      @Override
      protected String createQuery() {
        // Only the id of the record passed in matters, and the other fields are never bound.
        return "DELETE FROM `CompetitionNews` WHERE `id` = ?";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionNews value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfCompetitionNews = new EntityDeletionOrUpdateAdapter<CompetitionNews>(__db) {
      @Override
      protected String createQuery() {
        // The same id fills both the SET and the WHERE part, so the key is kept. For example, a
        // record with id "n1" updates the row whose id is "n1", and if no such row exists nothing
        // happens.
        return "UPDATE OR ABORT `CompetitionNews` SET `competitionId` = ?,`page` = ?,`response` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(SupportSQLiteStatement stmt, CompetitionNews value) {
        stmt.bindLong(1, value.getCompetitionId());
        stmt.bindLong(2, value.getPage());
        final String _tmp;
        _tmp = __universalDataResponseTypeConverter.toJson(value.getResponse());
        stmt.bindString(3, _tmp);
        stmt.bindString(4, value.getId());
        // The fifth placeholder belongs to the WHERE clause, so changing the fourth alone would
        // not change which row is matched.
        stmt.bindString(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompetitionNews";
        return _query;
      }
    };
  }

  // Accessors used by the separate transaction callables in this package.
  static RoomDatabase getDatabase(CompetitionNewsDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter<CompetitionNews> getDeletionAdapter(CompetitionNewsDao_Impl impl) {
    return impl.__deletionAdapterOfCompetitionNews;
  }

  static EntityDeletionOrUpdateAdapter<CompetitionNews> getUpdateAdapter(CompetitionNewsDao_Impl impl) {
    return impl.__updateAdapterOfCompetitionNews;
  }

  @Override
  public Object insert(final CompetitionNews news, final Continuation<? super Unit> p1) {
    // With true, the callable runs on the database's transaction executor, and the Unit result
    // resumes the caller through p1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompetitionNews.insert(news);
          // Reached only if insert returned normally. Otherwise endTransaction below ends the
          // transaction without this mark, which rolls it back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even if the delete fails.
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
  public Object getById(final String id, final Continuation<? super CompetitionNews> p1) {
    // At most one record is returned, because only the first cursor row is read.
    final String _sql = "SELECT * FROM CompetitionNews WHERE id = ?";
    // The query object has one argument slot and the id is bound at once. Since it is released in
    // the callable's finally, it serves only this single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompetitionNews>() {
      @Override
      public CompetitionNews call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name, so a change in column order does not matter. A
          // column that is missing throws here.
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CompetitionNews _result;
          if (_cursor.moveToFirst()) {
            final int _tmpCompetitionId;
            _tmpCompetitionId = _cursor.getInt(_cursorIndexOfCompetitionId);
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final UniversalWrapperDataModel _tmpResponse;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResponse);
            // Decodes the stored JSON text into the response object, the reverse of the toJson
            // calls in the insert and update helpers.
            _tmpResponse = __universalDataResponseTypeConverter.fromJson(_tmp);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result = new CompetitionNews(_tmpCompetitionId,_tmpPage,_tmpResponse,_tmpId);
          } else {
            // No matching row gives null rather than an exception, so callers must expect a null
            // record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is closed, in a finally block that runs even if reading
          // a row throws.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<CompetitionNews>> p0) {
    final String _sql = "SELECT * FROM CompetitionNews";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompetitionNews>>() {
      @Override
      public List<CompetitionNews> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sized from the cursor's row count. An empty table gives an empty list, not null.
          final List<CompetitionNews> _result = new ArrayList<CompetitionNews>(_cursor.getCount());
          // Builds each record exactly as getById does, keeping the order in which the cursor
          // returns the rows.
          while (_cursor.moveToNext()) {
            final CompetitionNews _item;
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
            _item = new CompetitionNews(_tmpCompetitionId,_tmpPage,_tmpResponse,_tmpId);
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
    // Always the same immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }

  // Deletes the entity inside a transaction.
  static class CompetitionNewsDao_Impl$6 implements Callable<Unit> {
    /**
     * Both news and dao must be assigned before call runs, because the transaction and the adapter
     * are reached through dao.
     */
    CompetitionNews news;
    CompetitionNewsDao_Impl dao;

    @Override
    public Unit call() {
      CompetitionNewsDao_Impl.getDatabase(dao).beginTransaction();
      try {
        // Runs the delete by the id of news. If no row has that id, nothing is removed and the
        // empty transaction still commits.
        CompetitionNewsDao_Impl.getDeletionAdapter(dao).handle(news);
        CompetitionNewsDao_Impl.getDatabase(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        CompetitionNewsDao_Impl.getDatabase(dao).endTransaction();
      }
    }
  }

  // Updates the entity inside a transaction.
  static class CompetitionNewsDao_Impl$7 implements Callable<Unit> {
    CompetitionNews news;
    CompetitionNewsDao_Impl dao;

    @Override
    public Unit call() {
      CompetitionNewsDao_Impl.getDatabase(dao).beginTransaction();
      try {
        // Runs the update bound from news. If it throws or aborts, the success mark is skipped and
        // the transaction rolls back in the finally block.
        CompetitionNewsDao_Impl.getUpdateAdapter(dao).handle(news);
        CompetitionNewsDao_Impl.getDatabase(dao).setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        CompetitionNewsDao_Impl.getDatabase(dao).endTransaction();
      }
    }
  }
}
