/*
 * Stores and loads MultiBlockWidgetEntity rows in SQLite through Room, converting each entity's
 * fourteen fields to statement parameters on write and back from cursor columns on read. The
 * constructor builds three adapters that carry the insert, delete and update SQL and bind the
 * matching parameters. The write methods each run one adapter call inside its own transaction. The
 * read methods each acquire a RoomSQLiteQuery, bind any arguments, run it with DBUtil.query and
 * map the rows by column name, then close the cursor and release the statement in a finally block.
 * Boxed fields are null-checked on both sides, while row, col, imageType and temp are handled as
 * plain ints.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.MultiBlockWidgetEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Every query and adapter in this class is tied to the single database passed to the constructor,
 * so they share its connection and transaction state.
 */
public final class MultiBlockWidgetDao2 implements MultiBlockWidgetDao {
  /**
   * Used by each read method to run its query and by each write method to open and end its
   * transaction; the adapters are bound to it as well.
   */
  public final RoomDatabase database;

  /**
   * Writes with INSERT OR ABORT, so a constraint violation such as a duplicate id fails the
   * statement with an exception, and the transaction in insert then rolls back.
   */
  public final EntityInsertionAdapter<MultiBlockWidgetEntity> insertAdapter;

  /**
   * Deletes by id alone; no other column of the passed entity affects which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<MultiBlockWidgetEntity> deleteAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<MultiBlockWidgetEntity> updateAdapter;

  /**
   * All three adapters are created once here and reused for every call on this instance; each SQL
   * string fixes the parameter positions that its bind method must fill.
   */
  public MultiBlockWidgetDao2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MultiBlockWidgetEntity>(database) {
      @Override
      public String createQuery() {
        // The column list order defines parameter indexes 1 to 14, and bind below must use the
        // same order: id at 1 through deleted at 14.
        return "INSERT OR ABORT INTO `MultiBlockWidgetEntity` (`id`,`appWidgetId`,`imageId`,`row`,`col`,`_left`,`_right`,`top`,`bottom`,`imageType`,`temp`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiBlockWidgetEntity value) {
        // Nullable fields are checked first because bindLong takes a primitive long, and unboxing
        // a null value would throw NullPointerException; bindNull stores SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppWidgetId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImageId());
        }
        // row and col are bound with no null check, so these two columns always receive a number
        // from the entity.
        stmt.bindLong(4, value.getRow());
        stmt.bindLong(5, value.getCol());
        if (value.getLeft() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLeft());
        }
        if (value.getRight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRight());
        }
        if (value.getTop() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTop());
        }
        if (value.getBottom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBottom());
        }
        // imageType and temp likewise get no null check and always receive a value.
        stmt.bindLong(10, value.getImageType());
        stmt.bindLong(11, value.getTemp());
        // createTime, modifyTime and deleted follow the same null-or-long pattern as the other
        // boxed fields, filling positions 12 to 14.
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeleted());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MultiBlockWidgetEntity>(database) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so an entity without an id
        // deletes nothing.
        return "DELETE FROM `MultiBlockWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiBlockWidgetEntity value) {
        // Only parameter 1 exists in this statement, so only the id is bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MultiBlockWidgetEntity>(database) {
      @Override
      public String createQuery() {
        // Parameters 1 to 14 set the new values and parameter 15 selects the row. Both id slots
        // read the same getter, so the id is written back unchanged and cannot be altered through
        // this statement.
        return "UPDATE OR ABORT `MultiBlockWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`imageId` = ?,`row` = ?,`col` = ?,`_left` = ?,`_right` = ?,`top` = ?,`bottom` = ?,`imageType` = ?,`temp` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiBlockWidgetEntity value) {
        // Positions 1 to 14 are bound exactly as in the insert adapter; only the trailing WHERE
        // key at 15 is extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppWidgetId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImageId());
        }
        stmt.bindLong(4, value.getRow());
        stmt.bindLong(5, value.getCol());
        if (value.getLeft() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLeft());
        }
        if (value.getRight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRight());
        }
        if (value.getTop() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTop());
        }
        if (value.getBottom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBottom());
        }
        stmt.bindLong(10, value.getImageType());
        stmt.bindLong(11, value.getTemp());
        if (value.getCreateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeleted());
        }
        // Position 15 is the WHERE key; with a null id it binds NULL, which matches no row, so the
        // update affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  @Override
  public List<MultiBlockWidgetEntity> getAll() {
    // There is no WHERE clause, so every row is returned whatever its deleted column holds, in the
    // order SQLite yields them.
    final String _sql = "select * from MultiBlockWidgetEntity";
    // The second argument is the number of bind parameters, which is zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made while a suspending (coroutine) transaction
    // is in progress; it throws instead of risking a deadlock.
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop, so the select * column order
      // does not matter; a missing column throws instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "col");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The cursor's row count presizes the list, so adding rows never triggers a resize.
      final List<MultiBlockWidgetEntity> _result = new ArrayList<MultiBlockWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiBlockWidgetEntity _item;
        final Long _tmpId;
        // isNull is checked before each nullable read because the typed getters give no null, and
        // a NULL would otherwise become 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          // appWidgetId and the four edge values are read as Integer via getInt, while id, imageId
          // and the two times are read as Long.
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final int _tmpRow;
        // row, col, imageType and temp are read as primitive ints with no null check, matching how
        // they are written.
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
        }
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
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
        // The argument order must match the entity constructor's parameter order; swapping two
        // same-typed values such as left and right would compile but store them in the wrong
        // fields.
        _item = new MultiBlockWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpRow,_tmpCol,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpImageType,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool even when
      // mapping throws; the statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MultiBlockWidgetEntity> getByImageIds(final Collection<Long> imageId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from MultiBlockWidgetEntity where imageId in (");
    final int _inputSize = imageId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is exactly the collection
    // size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter positions start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : imageId) {
      // A null element binds NULL, which never equals any imageId under SQL comparison, so it adds
      // no rows to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The same thread check as getAll, made only after every argument is bound.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // From here on, the row mapping is the same as in getAll.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "col");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<MultiBlockWidgetEntity> _result = new ArrayList<MultiBlockWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiBlockWidgetEntity _item_1;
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
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
        }
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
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
        // The loop variable is named _item_1 because _item is already used by the argument loop
        // above.
        _item_1 = new MultiBlockWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpRow,_tmpCol,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpImageType,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MultiBlockWidgetEntity findByAppWidgetId(final int appWidgetId) {
    // Equality on appWidgetId with one bound parameter; the int argument is widened to long when
    // bound.
    final String _sql = "select * from MultiBlockWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appWidgetId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "col");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final MultiBlockWidgetEntity _result;
      // moveToFirst reads only the first matching row; if several rows share the appWidgetId,
      // which one comes first is up to SQLite, and the rest are ignored.
      if(_cursor.moveToFirst()) {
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
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
        }
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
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
        _result = new MultiBlockWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpRow,_tmpCol,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpImageType,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // A null result means no row matched, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final MultiBlockWidgetEntity widget) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the new row, which callers can use as the entity's
      // id.
      long _result = insertAdapter.insertAndReturnId(widget);
      // The commit mark must come after the write and before endTransaction in the finally block;
      // ending without it rolls back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final MultiBlockWidgetEntity widget) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(widget);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final MultiBlockWidgetEntity widget) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(widget);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column maps to a numeric type that Room binds directly, so
   * this DAO needs no TypeConverter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
