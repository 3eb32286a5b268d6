/*
 * Maps WidgetInfo objects to and from rows of the WidgetInfo table through the RoomDatabase given
 * to the constructor. Inserts and deletes by id go through two adapters built once. Bulk deletes
 * and lookups by a collection of ids build their SQL at call time, with one "?" per element. Reads
 * copy each cursor row into a new WidgetInfo and turn SQL NULLs into Java nulls. Every write runs
 * in its own transaction, which rolls back if the write throws.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.WidgetInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the WidgetInfo table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetInfoDaoImpl implements WidgetInfoDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one WidgetInfo; insertWidgetInfo reuses it on every call.
  private final EntityInsertionAdapter<WidgetInfo> __insertionAdapterOfWidgetInfo;

  // Binds only the id, so deletes match rows by id regardless of the other fields.
  private final EntityDeletionOrUpdateAdapter<WidgetInfo> __deletionAdapterOfWidgetInfo;

  public WidgetInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetInfo = new EntityInsertionAdapter<WidgetInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, throw instead of
        // overwriting the existing row.
        return "INSERT OR ABORT INTO `WidgetInfo` (`id`,`appWidgetId`,`type`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WidgetInfo entity) {
        // A null id is bound as SQL NULL, so the column is still written rather than left out of
        // the statement.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAppWidgetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAppWidgetId());
        }
        // type and name are nullable Strings; each becomes SQL NULL when unset and text otherwise.
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfWidgetInfo = new EntityDeletionOrUpdateAdapter<WidgetInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `WidgetInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WidgetInfo entity) {
        // A null id binds id = NULL, which matches no row, so the delete does nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public List<WidgetInfo> getAllWidgetInfos() {
    final String _sql = "select * from WidgetInfo";
    // Takes a pooled query object with no arguments; it goes back to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if the result lacks one, which keeps
      // the row loop from reading wrong columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table yields an empty list, never null.
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetInfo _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new WidgetInfo(_tmpId,_tmpAppWidgetId,_tmpType,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertWidgetInfo(final WidgetInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the new row, read inside the transaction before it
      // commits.
      final long _result = __insertionAdapterOfWidgetInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally, so endTransaction commits only after
      // setTransactionSuccessful has been called.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidgetInfo(final WidgetInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with info's id; if no row has that id, nothing changes and no error is
      // raised.
      __deletionAdapterOfWidgetInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidgetInfosByIds(final Collection<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built to the collection's size: for ids {3, 7} the SQL becomes "delete from
    // WidgetInfo where id in (?,?)", with 3 bound at 1 and 7 at 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from WidgetInfo where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for every call because the SQL text changes with the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound in the collection's iteration order; a null element binds NULL, and id
    // IN (NULL) matches no row.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction begins, so only the single DELETE runs inside it and
    // rolls back if it fails.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WidgetInfo getWidgetInfoByAppWidgetId(final int widgetId) {
    final String _sql = "select * from WidgetInfo where appWidgetId = ?";
    // Takes a pooled query object sized for one argument; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final WidgetInfo _result;
      // Only the first row is read; if several rows share the appWidgetId, the others are ignored,
      // and with no ORDER BY which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new WidgetInfo(_tmpId,_tmpAppWidgetId,_tmpType,_tmpName);
      } else {
        // A widget id with no stored row gives null rather than an exception, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetInfo> getWidgetInfosByAppWidgetIds(final Collection<Integer> appWidgetIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For appWidgetIds {5, 9} the text becomes "select * from WidgetInfo where appWidgetId in
    // (?,?)".
    _stringBuilder.append("select * from WidgetInfo where appWidgetId in (");
    final int _inputSize = appWidgetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to exactly one argument per placeholder, so the count must match
    // the number of "?" appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : appWidgetIds) {
      // A null element binds NULL, and appWidgetId IN (NULL) matches nothing, so it adds no rows
      // to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Rows come back in whatever order the query returns; the result is not sorted to match the
      // input collection, and ids with no row are simply missing.
      final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetInfo _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new WidgetInfo(_tmpId,_tmpAppWidgetId,_tmpType,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: ids map to INTEGER and type and name map to TEXT.
    return Collections.emptyList();
  }
}
