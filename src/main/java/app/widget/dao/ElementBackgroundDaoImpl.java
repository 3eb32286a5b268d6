/*
 * Stores and loads ElementBackground rows in the `ElementBackground` table through Room, using
 * eight integer columns in a fixed order: id, widgetId, imageId, color, alpha, radius, createTime,
 * modifyTime. The constructor builds three statement adapters (insert, delete by id, update by
 * id), and each adapter binds an entity's nullable fields to SQL parameters. Each write method
 * wraps a single adapter call in its own transaction. The read methods bind ids into a SELECT, run
 * it through DBUtil and rebuild one ElementBackground per cursor row. In every read, the cursor is
 * closed and the pooled statement is released before returning.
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

import app.model2.ElementBackground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ElementBackgroundDaoImpl implements ElementBackgroundDao {
  /**
   * Shared by every instance method: transactions, adapter statements and queries all run against
   * this database handle.
   */
  public final RoomDatabase __db;

  /**
   * Reused by insertBackground; the adapter prepares its statement from the SQL in createQuery and
   * binds values with bind.
   */
  public final EntityInsertionAdapter<ElementBackground> __insertionAdapterOfElementBackground;

  public final EntityDeletionOrUpdateAdapter<ElementBackground> __deletionAdapterOfElementBackground;

  public final EntityDeletionOrUpdateAdapter<ElementBackground> __updateAdapterOfElementBackground;

  public ElementBackgroundDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR ABORT, a constraint conflict (for example an id that already exists, if id is
    // a unique key) aborts the statement and throws instead of replacing the row.
    this.__insertionAdapterOfElementBackground = new EntityInsertionAdapter<ElementBackground>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ElementBackground` (`id`,`widgetId`,`imageId`,`color`,`alpha`,`radius`,`createTime`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementBackground value) {
        // Each nullable field is checked before binding because unboxing a null Long or Integer
        // would throw a NullPointerException; a null field becomes SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getWidgetId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImageId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          // Integer fields are widened to long for binding, which keeps the sign, so a negative
          // int stored here reads back unchanged through getInt in the query methods.
          stmt.bindLong(4, value.getColor());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAlpha());
        }
        if (value.getRadius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRadius());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getModifyTime());
        }
      }
    };
    // Only the id is bound. A null id produces `id = NULL`, which SQL never evaluates as true, so
    // the delete silently matches no row.
    this.__deletionAdapterOfElementBackground = new EntityDeletionOrUpdateAdapter<ElementBackground>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ElementBackground` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementBackground value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The SET clause rewrites every column, including id, from the entity. The WHERE clause then
    // picks the row by that same id, so the row's key stays as it was.
    this.__updateAdapterOfElementBackground = new EntityDeletionOrUpdateAdapter<ElementBackground>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ElementBackground` SET `id` = ?,`widgetId` = ?,`imageId` = ?,`color` = ?,`alpha` = ?,`radius` = ?,`createTime` = ?,`modifyTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementBackground value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getWidgetId());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getImageId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getColor());
        }
        if (value.getAlpha() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAlpha());
        }
        if (value.getRadius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRadius());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getModifyTime());
        }
        // Parameter 9 is the WHERE key and repeats the id bound at position 1. If the id is null,
        // no row matches and the update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId for the new row. If the insert aborts, the
   * exception passes through and the transaction is rolled back.
   */
  @Override
  public long insertBackground(final ElementBackground entity) {
    // Fails fast when called from inside a suspending Room transaction, where opening a blocking
    // transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfElementBackground.insertAndReturnId(entity);
      // Must run before endTransaction: endTransaction in the finally block commits only when this
      // flag is set, so any exception thrown above it leads to a rollback.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an entity whose id has no matching row is not an error; the statement simply affects
   * zero rows and the transaction still commits.
   */
  @Override
  public void deleteBackground(final ElementBackground entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfElementBackground.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates at most one row, matched by the entity's id; an entity that has never been inserted
   * leaves the table unchanged.
   */
  @Override
  public void updateBackground(final ElementBackground elementBackground) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfElementBackground.handle(elementBackground);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per element inside this single transaction, so a failure
   * on any element rolls back the earlier updates in the batch. An empty collection commits an
   * empty transaction.
   */
  @Override
  public void updateBackgrounds(final Collection<ElementBackground> elementBackgrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfElementBackground.handleMultiple(elementBackgrounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batching as updateBackgrounds, applied to deletes by id; elements whose
   * ids match nothing are skipped without error.
   */
  @Override
  public void deleteBackgrounds(final List<ElementBackground> elementBackgrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfElementBackground.handleMultiple(elementBackgrounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose widgetId equals the argument, or an empty list when none match. No
   * ORDER BY is given, so callers should not depend on row order.
   */
  @Override
  public List<ElementBackground> getBackgroundsByWidgetId(final long widgetId) {
    final String _sql = "select * from ElementBackground where widgetId = ?";
    // Takes a statement with one argument slot from Room's shared pool. The finally block must
    // release it, or the pooled object is not returned for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    // Passing false asks for the cursor directly rather than a copied one, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the table lacks that column, so a schema mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // The cursor's row count is used as the initial capacity, so the list does not need to grow
      // while rows are added.
      final List<ElementBackground> _result = new ArrayList<ElementBackground>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBackground _item;
        final Long _tmpId;
        // isNull is checked first because getLong returns 0 for a NULL column, which would make a
        // stored NULL indistinguishable from a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final Integer _tmpAlpha;
        if (_cursor.isNull(_cursorIndexOfAlpha)) {
          _tmpAlpha = null;
        } else {
          _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        }
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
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
        // Constructor arguments follow the same column order the adapters bind; this order has to
        // change with them if the entity's constructor changes.
        _item = new ElementBackground(_tmpId,_tmpWidgetId,_tmpImageId,_tmpColor,_tmpAlpha,_tmpRadius,_tmpCreateTime,_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one placeholder per id, so three ids give `widgetId in (?,?,?)` with three arguments
   * bound at positions 1 to 3. An empty list gives `in ()`, which SQLite accepts and which matches
   * nothing.
   */
  @Override
  public List<ElementBackground> getBackgroundsByWidgetIds(final List<Long> widgetIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ElementBackground where widgetId in (");
    final int _inputSize = widgetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above; Room sizes the
    // pooled statement's binding slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1. A null id binds NULL, which IN never
    // matches; duplicate ids still return each row only once, because IN tests membership.
    for (Long _item : widgetIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // From this point, the mapping is the same as in getBackgroundsByWidgetId: a name lookup for
    // each column, a null check before each read, and one entity per row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final List<ElementBackground> _result = new ArrayList<ElementBackground>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named with a suffix so it does not clash with the Long loop variable used for binding
        // above.
        final ElementBackground _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final Integer _tmpAlpha;
        if (_cursor.isNull(_cursorIndexOfAlpha)) {
          _tmpAlpha = null;
        } else {
          _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        }
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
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
        _item_1 = new ElementBackground(_tmpId,_tmpWidgetId,_tmpImageId,_tmpColor,_tmpAlpha,_tmpRadius,_tmpCreateTime,_tmpModifyTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getBackgroundsByWidgetIds but filters on imageId. Any Collection is accepted, and
   * its iteration order only decides which placeholder each id fills, not the result.
   */
  @Override
  public List<ElementBackground> getBackgroundsByImageIds(final Collection<Long> imageIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ElementBackground where imageId in (");
    // The size is read once and used both for the placeholders and the argument count, so the
    // collection must not change between here and the binding loop.
    final int _inputSize = imageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at the next position; for example, ids {7, null} fill slot 1 with 7 and slot 2
    // with NULL, and only rows with imageId 7 come back.
    for (Long _item : imageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read inside try, so the finally block below closes it and releases the
    // statement even if a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // Rows are mapped exactly as in the other two queries, so a change to the entity's fields or
      // constructor needs the same edit in all three loops.
      final List<ElementBackground> _result = new ArrayList<ElementBackground>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ElementBackground _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final Integer _tmpAlpha;
        if (_cursor.isNull(_cursorIndexOfAlpha)) {
          _tmpAlpha = null;
        } else {
          _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        }
        final Integer _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        }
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
        _item_1 = new ElementBackground(_tmpId,_tmpWidgetId,_tmpImageId,_tmpColor,_tmpAlpha,_tmpRadius,_tmpCreateTime,_tmpModifyTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column handled here is stored and read as a plain long or int, so
   * no custom type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
