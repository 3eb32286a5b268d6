/*
 * Reads and writes rows of the Action table through a RoomDatabase, mapping each row to an Action
 * and back. The constructor prepares four write statements, and each write method runs one of them
 * inside its own transaction. Each read takes a pooled query, binds its arguments by position,
 * walks the cursor and turns each row into an Action with the same column-by-column null checks.
 * Columns and bind positions follow the order id, type, description, data, doubleCheck,
 * createTime, modifyTime, deleted, which has to match both the table's column names and the
 * eight-argument Action constructor.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the Action table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionDaoImpl implements ActionDao {
  // The database that every query and transaction here runs against; each statement holder is
  // built on it as well.
  private final RoomDatabase __db;

  // Insert statement set up once in the constructor and reused by insertAction.
  private final EntityInsertionAdapter<Action> __insertionAdapterOfAction;

  // Delete-by-entity statement used by deleteAction; only the entity's id reaches the SQL.
  private final EntityDeletionOrUpdateAdapter<Action> __deletionAdapterOfAction;

  // Update-by-entity statement used by updateAction; it rewrites all eight columns of the row
  // whose id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<Action> __updateAdapterOfAction;

  // Delete-by-id statement for deleteActionById; one compiled statement is shared between calls,
  // which is why it is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteActionById;

  // No SQL runs here; each holder only supplies its query string and, for the adapters, how an
  // Action is bound to it.
  public ActionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id that already exists, fail the
        // statement and throw instead of replacing the row.
        return "INSERT OR ABORT INTO `Action` (`id`,`type`,`description`,`data`,`doubleCheck`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight fields to placeholders 1 to 8 in the column order of the query above; a
      // null field is bound as SQL NULL rather than skipped, so the positions never shift.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Action entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getData());
        }
        // doubleCheck is a primitive int, so it is bound directly with no null branch.
        statement.bindLong(5, entity.getDoubleCheck());
        if (entity.getCreateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfAction = new EntityDeletionOrUpdateAdapter<Action>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is matched by id alone; the other fields of the passed Action play no part.
        return "DELETE FROM `Action` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Action entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an Action without
        // an id removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfAction = new EntityDeletionOrUpdateAdapter<Action>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears twice: placeholder 1 sets it and placeholder 9 finds the row, and both
        // come from the same getId, so this statement never changes a row's id.
        return "UPDATE OR ABORT `Action` SET `id` = ?,`type` = ?,`description` = ?,`data` = ?,`doubleCheck` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Action entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getType());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getData());
        }
        // Bound without a null check for the same reason as in the insert: doubleCheck is a
        // primitive int.
        statement.bindLong(5, entity.getDoubleCheck());
        if (entity.getCreateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeleted());
        }
        // Position 9 feeds the WHERE clause; with a null id it matches no row and the update does
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteActionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare id, so callers need no Action
        // to delete a row.
        final String _query = "delete from  `Action` where id = ? ";
        return _query;
      }
    };
  }

  // Loads the whole table into a list in one pass.
  @Override
  public List<Action> getAllActions() {
    // No condition, so every row comes back, including any whose deleted column is set.
    final String _sql = "select * from `Action`";
    // acquire takes a query object from Room's pool sized for zero arguments; release in the
    // finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending transaction, which this blocking call does not
    // support.
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns an open cursor, which the finally block closes whatever happens
    // while mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the row loop; a missing column throws
      // here rather than inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfDoubleCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleCheck");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from the row count so the list does not grow while it fills.
      final List<Action> _result = new ArrayList<Action>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final Action _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpDoubleCheck;
        // Read without an isNull check to match the primitive int in the Action constructor.
        _tmpDoubleCheck = _cursor.getInt(_cursorIndexOfDoubleCheck);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Arguments go in the table's column order, the same order the insert binds.
        _item = new Action(_tmpId,_tmpType,_tmpDescription,_tmpData,_tmpDoubleCheck,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a read throws, so the cursor
      // is never left open and the query always returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one action by id, with the same column mapping as getAllActions.
  @Override
  public Action getActionById(final long id) {
    final String _sql = "select * from `Action` where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as placeholder 1, never concatenated into the SQL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfDoubleCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleCheck");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final Action _result;
      // Only the first row is read; when no row matches, the cursor is empty and the method
      // returns null, so callers have to handle a missing action.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpDoubleCheck;
        _tmpDoubleCheck = _cursor.getInt(_cursorIndexOfDoubleCheck);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _result = new Action(_tmpId,_tmpType,_tmpDescription,_tmpData,_tmpDoubleCheck,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the row with the given id without needing an Action object.
  @Override
  public void deleteActionById(final long actionId) {
    // The check comes before the statement is acquired, so a call from a suspending transaction
    // fails without holding the shared statement.
    __db.assertNotSuspendingTransaction();
    // acquire hands back the one compiled statement this holder keeps; the outer finally releases
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActionById.acquire();
    int _argIndex = 1;
    // Binding overwrites whatever the previous call left at position 1, so reusing the statement
    // cannot carry over an old id.
    _stmt.bindLong(_argIndex, actionId);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that has no row changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction would roll the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released only after the transaction ends, and even when the delete throws, so the
      // statement is free for the next call.
      __preparedStmtOfDeleteActionById.release(_stmt);
    }
  }

  // Loads the actions whose ids appear in ids; ids with no row are left out, so the result can be
  // shorter than the input.
  @Override
  public List<Action> getActionsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id: for ids [4, 7, 9] the SQL becomes select * from
    // `Action` where id in (?,?,?), with 4, 7 and 9 bound at 1, 2 and 3.
    _stringBuilder.append("select * from `Action` where id in (");
    final int _inputSize = ids.size();
    // An empty ids list yields in (), which SQLite accepts and which matches no row, so the result
    // is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, or some placeholders would be left
    // unbound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which IN never matches, so it adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Without ORDER BY the rows come back in SQLite's order rather than the order of ids, and a
    // repeated id yields its row once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfDoubleCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleCheck");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<Action> _result = new ArrayList<Action>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Action _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpDoubleCheck;
        _tmpDoubleCheck = _cursor.getInt(_cursorIndexOfDoubleCheck);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item = new Action(_tmpId,_tmpType,_tmpDescription,_tmpData,_tmpDoubleCheck,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites the stored row that has the action's id with all of the action's fields.
  @Override
  public void updateAction(final Action action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update inside this transaction; an id that matches no
      // row changes nothing.
      __updateAdapterOfAction.handle(action);
      // Marking success before endTransaction is what commits; an exception skips this line and
      // the update is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the insert in its own transaction, so the returned id belongs to a committed row.
  @Override
  public long insertAction(final Action action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid SQLite assigned to the new row; the value is returned
      // only after endTransaction runs in the finally block.
      final long _result = __insertionAdapterOfAction.insertAndReturnId(action);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAction(final Action action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id through the deletion adapter; a null or unknown id deletes
      // nothing.
      __deletionAdapterOfAction.handle(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Action> getActionsByType(final int type) {
    // Plain equality on type, so rows with a NULL type never match any value passed in.
    final String _sql = "select * from `Action` where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfDoubleCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleCheck");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // A type with no rows gives an empty list, not null.
      final List<Action> _result = new ArrayList<Action>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Action _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final int _tmpDoubleCheck;
        _tmpDoubleCheck = _cursor.getInt(_cursorIndexOfDoubleCheck);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        _item = new Action(_tmpId,_tmpType,_tmpDescription,_tmpData,_tmpDoubleCheck,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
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
    // Every column maps to Long, Integer, int or String, so no type converters are needed.
    return Collections.emptyList();
  }
}
