/*
 * Maps WidgetAction objects to and from rows of the WidgetActionMap table through the RoomDatabase
 * handed to the constructor. The constructor builds one insert adapter, one delete-by-id adapter
 * and one shared delete-by-appWidgetId statement, and the methods reuse them. Both reads walk a
 * cursor column by column into new WidgetAction objects and turn SQL NULLs into Java nulls. Each
 * write runs inside its own database transaction, so a failure part way rolls back everything that
 * call wrote.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.WidgetAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the WidgetActionMap table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetActionMapDaoImpl implements WidgetActionMapDao {
  // Database that every query, statement and transaction in this class runs against; the adapters
  // below are bound to it too.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one WidgetAction; insert(m) and insert(list) both reuse it.
  private final EntityInsertionAdapter<WidgetAction> __insertionAdapterOfWidgetAction;

  private final EntityDeletionOrUpdateAdapter<WidgetAction> __deletionAdapterOfWidgetAction;

  // One compiled DELETE that is reused across calls; acquire() hands it out and release() must
  // give it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWidgetActionMapsByAppWidgetId;

  public WidgetActionMapDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetAction = new EntityInsertionAdapter<WidgetAction>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as a duplicate id, fails the statement with
        // an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `WidgetActionMap` (`id`,`action`,`appWidgetId`,`partIndex`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WidgetAction entity) {
        // A null id is bound as SQL NULL rather than skipped, so the id column is always part of
        // the insert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAction() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAction());
        }
        if (entity.getAppWidgetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAppWidgetId());
        }
        // partIndex is a primitive int, so it is bound with no null check and is never NULL in an
        // inserted row.
        statement.bindLong(4, entity.getPartIndex());
      }
    };
    // Deletes go by id alone; action, appWidgetId and partIndex are ignored when matching.
    this.__deletionAdapterOfWidgetAction = new EntityDeletionOrUpdateAdapter<WidgetAction>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `WidgetActionMap` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WidgetAction entity) {
        // With a null id the WHERE reads id = NULL, which matches no row, so nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteWidgetActionMapsByAppWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from WidgetActionMap where appWidgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<WidgetAction> getAllWidgetActionMaps() {
    final String _sql = "select * from WidgetActionMap";
    // Takes a query object from Room's pool with zero arguments; the finally block releases it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called on a thread blocked by a suspending transaction, where this blocking query
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once before the loop, and a missing column throws
      // IllegalArgumentException instead of reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfPartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "partIndex");
      // Sized to the cursor's row count; an empty table gives an empty list, never null.
      final List<WidgetAction> _result = new ArrayList<WidgetAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetAction _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final int _tmpPartIndex;
        // Read without an isNull check, unlike the other three columns, so partIndex is treated as
        // never NULL.
        _tmpPartIndex = _cursor.getInt(_cursorIndexOfPartIndex);
        _item = new WidgetAction(_tmpId,_tmpAction,_tmpAppWidgetId,_tmpPartIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertWidgetActionMap(final WidgetAction m) {
    // If the insert throws, setTransactionSuccessful is never reached, and endTransaction then
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetAction.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWidgetActionMaps(final List<WidgetAction> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go into one transaction, so a failing row, such as a conflicting id, rolls back
      // the rows inserted before it in the list.
      __insertionAdapterOfWidgetAction.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WidgetAction> getWidgetActionMapsByAppWidgetId(final int appWidgetId) {
    final String _sql = "select * from WidgetActionMap where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding at placeholder 1.
    _statement.bindLong(_argIndex, appWidgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfPartIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "partIndex");
      final List<WidgetAction> _result = new ArrayList<WidgetAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetAction _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final int _tmpPartIndex;
        _tmpPartIndex = _cursor.getInt(_cursorIndexOfPartIndex);
        _item = new WidgetAction(_tmpId,_tmpAction,_tmpAppWidgetId,_tmpPartIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteWidgetActionMapsByAppWidgetId(final int appWidgetId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens, and the outer finally releases the shared
    // statement even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWidgetActionMapsByAppWidgetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, appWidgetId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; an appWidgetId with no rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWidgetActionMapsByAppWidgetId.release(_stmt);
    }
  }

  @Override
  public void deleteWidgetActionMap(final WidgetAction m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches m; a WidgetAction that was never stored deletes nothing.
      __deletionAdapterOfWidgetAction.handle(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidgetActionMaps(final List<WidgetAction> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside this one transaction, so a failure undoes the
      // deletes already done for earlier elements.
      __deletionAdapterOfWidgetAction.handleMultiple(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a plain SQLite type.
    return Collections.emptyList();
  }
}
