/*
 * Stores and loads SimpleShapeElement rows through Room. The constructor builds three statement
 * adapters, for insert, delete by id and update by id, and each one binds an entity's fields to
 * SQL placeholders. Each write method runs one adapter inside its own transaction on the shared
 * RoomDatabase. The two read methods select rows by widgetId, look up every column index once,
 * then turn each cursor row into a new SimpleShapeElement. A write commits only when the adapter
 * returns without throwing, and a read always closes its cursor and releases its pooled query.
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

import app.model2.SimpleShapeElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShapeElementDaoImpl implements SimpleShapeElementDao {
  // Shared database handle that every method uses for its transactions and queries.
  public final RoomDatabase db;

  // Writes a whole entity as a new row and reports the new row id.
  public final EntityInsertionAdapter<SimpleShapeElement> __insertionAdapterOfSimpleShapeElement;

  // Removes a row matched by primary key, so only the id of the passed entity matters.
  public final EntityDeletionOrUpdateAdapter<SimpleShapeElement> __deletionAdapterOfSimpleShapeElement;

  // Rewrites every column of the row whose id equals the entity's id.
  public final EntityDeletionOrUpdateAdapter<SimpleShapeElement> __updateAdapterOfSimpleShapeElement;

  public ShapeElementDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSimpleShapeElement = new EntityInsertionAdapter<SimpleShapeElement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as an id that already exists, throw
        // and undo the statement rather than replace the row. The twenty placeholders are filled
        // by bind in this column order.
        return "INSERT OR ABORT INTO `SimpleShapeElement` (`id`,`widgetId`,`x`,`y`,`width`,`height`,`order`,`side`,`rotation`,`rotationVariable`,`backgroundColor`,`borderColor`,`borderWidth`,`radius`,`action`,`pivotX`,`pivotY`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleShapeElement value) {
        // Placeholder positions are 1-based and follow the column list in createQuery. Boxed
        // getters are checked for null first because unboxing a null to call bindLong or
        // bindDouble would throw NullPointerException.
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
        // The float fields are widened to double, since the statement only binds double, long,
        // string and null; the int fields go through bindLong.
        stmt.bindDouble(3, value.getX());
        stmt.bindDouble(4, value.getY());
        stmt.bindDouble(5, value.getWidth());
        stmt.bindDouble(6, value.getHeight());
        stmt.bindLong(7, value.getOrder());
        stmt.bindLong(8, value.getSide());
        stmt.bindLong(9, value.getRotation());
        if (value.getRotationVariable() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRotationVariable());
        }
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getBorderColor());
        stmt.bindLong(13, value.getBorderWidth());
        stmt.bindLong(14, value.getRadius());
        if (value.getAction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAction());
        }
        if (value.getPivotX() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPivotX());
        }
        if (value.getPivotY() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPivotY());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfSimpleShapeElement = new EntityDeletionOrUpdateAdapter<SimpleShapeElement>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `id = NULL` is never true, so an entity whose id is null deletes no row.
        return "DELETE FROM `SimpleShapeElement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleShapeElement value) {
        // Only the primary key is bound, so the other fields of the entity may hold any values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSimpleShapeElement = new EntityDeletionOrUpdateAdapter<SimpleShapeElement>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, so the statement takes 21 arguments. The row is
        // located by the entity's own id, which means this statement cannot move a row to a
        // different id.
        return "UPDATE OR ABORT `SimpleShapeElement` SET `id` = ?,`widgetId` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ?,`order` = ?,`side` = ?,`rotation` = ?,`rotationVariable` = ?,`backgroundColor` = ?,`borderColor` = ?,`borderWidth` = ?,`radius` = ?,`action` = ?,`pivotX` = ?,`pivotY` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimpleShapeElement value) {
        // Positions 1 to 20 repeat the insert binding exactly, so a column added to one list must
        // be added to the other at the same position.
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
        stmt.bindDouble(3, value.getX());
        stmt.bindDouble(4, value.getY());
        stmt.bindDouble(5, value.getWidth());
        stmt.bindDouble(6, value.getHeight());
        stmt.bindLong(7, value.getOrder());
        stmt.bindLong(8, value.getSide());
        stmt.bindLong(9, value.getRotation());
        if (value.getRotationVariable() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRotationVariable());
        }
        stmt.bindLong(11, value.getBackgroundColor());
        stmt.bindLong(12, value.getBorderColor());
        stmt.bindLong(13, value.getBorderWidth());
        stmt.bindLong(14, value.getRadius());
        if (value.getAction() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAction());
        }
        if (value.getPivotX() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPivotX());
        }
        if (value.getPivotY() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getPivotY());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getDeleted());
        }
        // Placeholder 21 is the WHERE id and repeats placeholder 1, so an entity with a null id
        // matches no row and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
  }

  @Override
  public long insertElement(final SimpleShapeElement entity) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // insertAndReturnId executes the insert and returns the new row id. An abort on conflict
      // throws here, which skips setTransactionSuccessful.
      final long _result = this.__insertionAdapterOfSimpleShapeElement.insertAndReturnId(entity);
      // Marks the transaction for commit only after the insert succeeded. endTransaction in
      // finally then commits, or rolls back when an exception skipped this line.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteElement(final SimpleShapeElement entity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle binds the entity and runs the delete once. The count of affected rows is not passed
      // back to the caller.
      this.__deletionAdapterOfSimpleShapeElement.handle(entity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteElements(final List<SimpleShapeElement> elements) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handleMultiple runs the delete once per list element. Because they all share this one
      // transaction, a failure partway also rolls back the deletes that already ran.
      this.__deletionAdapterOfSimpleShapeElement.handleMultiple(elements);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateElement(final SimpleShapeElement element) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // A missing row is not an error: the update simply affects zero rows.
      this.__updateAdapterOfSimpleShapeElement.handle(element);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateElements(final List<SimpleShapeElement> elements) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Each element is updated in turn inside one transaction, so either every update is kept or
      // none is.
      this.__updateAdapterOfSimpleShapeElement.handleMultiple(elements);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<SimpleShapeElement> getElementsByWidgetId(final long widgetId) {
    // widgetId goes in as a bound argument rather than as text joined into the SQL.
    final String _sql = "select * from SimpleShapeElement where widgetId = ?";
    // acquire takes a query from Room's pool with one argument slot. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    this.db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the select * column order
      // does not matter. A missing column throws IllegalArgumentException here, before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is sized from the row count, which is zero when no row has this widgetId, giving
      // an empty list rather than null.
      final List<SimpleShapeElement> _result = new ArrayList<SimpleShapeElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SimpleShapeElement _item;
        final Long _tmpId;
        // Boxed fields check isNull first, so that SQL NULL becomes Java null instead of a default
        // number.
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
        final float _tmpX;
        // Primitive fields are read without a null check, since their entity properties cannot
        // hold null.
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmpBorderColor;
        _tmpBorderColor = _cursor.getInt(_cursorIndexOfBorderColor);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Float _tmpPivotX;
        if (_cursor.isNull(_cursorIndexOfPivotX)) {
          _tmpPivotX = null;
        } else {
          _tmpPivotX = _cursor.getFloat(_cursorIndexOfPivotX);
        }
        final Float _tmpPivotY;
        if (_cursor.isNull(_cursorIndexOfPivotY)) {
          _tmpPivotY = null;
        } else {
          _tmpPivotY = _cursor.getFloat(_cursorIndexOfPivotY);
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
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // The argument order must match the SimpleShapeElement constructor. Swapping two fields of
        // the same type, such as x and y, would still compile but would store each value in the
        // wrong field.
        _item = new SimpleShapeElement(_tmpId,_tmpWidgetId,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpSide,_tmpRotation,_tmpRotationVariable,_tmpBackgroundColor,_tmpBorderColor,_tmpBorderWidth,_tmpRadius,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SimpleShapeElement> getElementsByWidgetIds(final List<Long> widgetIds) {
    // Builds the IN list with one placeholder per id; for example, three ids give "in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from SimpleShapeElement where widgetId in (");
    // The placeholder count and the bound argument count both come from this size, so they always
    // agree. A null list throws NullPointerException here.
    final int _inputSize = widgetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument slots requested equal the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : widgetIds) {
      // A null element binds NULL, which IN never matches, so a null id contributes no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Arguments fill positions 1, 2, 3, and so on, in list order, matching the placeholders left
      // to right.
      _argIndex ++;
    }
    this.db.assertNotSuspendingTransaction();
    // Same cursor setup as in getElementsByWidgetId: no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // The column lookup and row mapping repeat getElementsByWidgetId, so a schema change has to
      // be applied to both loops.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Duplicate ids in the input do not duplicate rows, because each row is returned once
      // whether it matches one IN entry or several.
      final List<SimpleShapeElement> _result = new ArrayList<SimpleShapeElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SimpleShapeElement _item_1;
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
        final float _tmpX;
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpSide;
        _tmpSide = _cursor.getInt(_cursorIndexOfSide);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmpBorderColor;
        _tmpBorderColor = _cursor.getInt(_cursorIndexOfBorderColor);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Float _tmpPivotX;
        if (_cursor.isNull(_cursorIndexOfPivotX)) {
          _tmpPivotX = null;
        } else {
          _tmpPivotX = _cursor.getFloat(_cursorIndexOfPivotX);
        }
        final Float _tmpPivotY;
        if (_cursor.isNull(_cursorIndexOfPivotY)) {
          _tmpPivotY = null;
        } else {
          _tmpPivotY = _cursor.getFloat(_cursorIndexOfPivotY);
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
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Built with the same constructor order as in getElementsByWidgetId.
        _item_1 = new SimpleShapeElement(_tmpId,_tmpWidgetId,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpSide,_tmpRotation,_tmpRotationVariable,_tmpBackgroundColor,_tmpBorderColor,_tmpBorderWidth,_tmpRadius,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cleanup is the same as in getElementsByWidgetId and runs whether the loop completes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a built-in SQLite type, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
