/*
 * Stores and loads PictureElement rows through a RoomDatabase, and implements PictureElementDao.
 * The constructor builds three statement adapters: insert, delete by id and update by id. Each
 * adapter copies an element's fields into numbered SQL parameters. Each write method wraps one
 * adapter call in its own transaction, so a failure partway through leaves the table as it was.
 * The three read methods run a `select *` filtered on widgetId or imageId and turn each cursor row
 * back into a PictureElement, mapping SQL NULL to Java null for the boxed fields. Every operation
 * first asserts that no suspending transaction is in progress, because all of them block the
 * calling thread.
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

import app.model2.PictureElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PictureElementDaoImpl implements PictureElementDao {
  /**
   * Database shared by every adapter and query here. It also owns the transactions that the write
   * methods open and close, so all writes go through this one instance.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT: if a row breaks a constraint such as a duplicate id, the insert fails
   * with an exception instead of replacing the existing row.
   */
  public final EntityInsertionAdapter<PictureElement> __insertionAdapterOfPictureElement;

  /**
   * Deletes by primary key only. The other fields of the element passed in are ignored, so a stale
   * copy with the right id still deletes the row.
   */
  public final EntityDeletionOrUpdateAdapter<PictureElement> __deletionAdapterOfPictureElement;

  /**
   * Rewrites all sixteen columns of the row whose id matches the element's id. It is keyed by id
   * just like the delete adapter.
   */
  public final EntityDeletionOrUpdateAdapter<PictureElement> __updateAdapterOfPictureElement;

  public PictureElementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureElement = new EntityInsertionAdapter<PictureElement>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions. The bind method below must use indexes 1
        // to 16 in exactly this order, so adding or moving a column means changing both places
        // together.
        return "INSERT OR ABORT INTO `PictureElement` (`id`,`widgetId`,`imageId`,`x`,`y`,`width`,`height`,`order`,`action`,`pivotX`,`pivotY`,`rotationVariable`,`displayState`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureElement value) {
        // Boxed fields are checked for null first, because passing a null Long to bindLong would
        // unbox it and throw a NullPointerException. A null id is written as SQL NULL.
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
        // Geometry and order are bound with no null check. The read methods fill the same fields
        // with getFloat and getInt, so these values travel as plain numbers.
        stmt.bindDouble(4, value.getX());
        stmt.bindDouble(5, value.getY());
        stmt.bindDouble(6, value.getWidth());
        stmt.bindDouble(7, value.getHeight());
        // The int order value is widened to long, because the statement API binds all integers as
        // long.
        stmt.bindLong(8, value.getOrder());
        if (value.getAction() == null) {
          stmt.bindNull(9);
        } else {
          // Strings such as action and rotationVariable are bound as text. A null string becomes
          // SQL NULL instead of an empty string.
          stmt.bindString(9, value.getAction());
        }
        if (value.getPivotX() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPivotX());
        }
        if (value.getPivotY() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPivotY());
        }
        if (value.getRotationVariable() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRotationVariable());
        }
        if (value.getDisplayState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisplayState());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfPictureElement = new EntityDeletionOrUpdateAdapter<PictureElement>(__db) {
      @Override
      public String createQuery() {
        // If the element's id is null, the bound value is NULL and `id = NULL` is never true in
        // SQL, so the delete removes nothing and raises no error.
        return "DELETE FROM `PictureElement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureElement value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPictureElement = new EntityDeletionOrUpdateAdapter<PictureElement>(__db) {
      @Override
      public String createQuery() {
        // There are seventeen parameters: sixteen for the SET list and one more for the WHERE key.
        // Setting id to the same value it is matched on keeps the primary key unchanged.
        return "UPDATE OR ABORT `PictureElement` SET `id` = ?,`widgetId` = ?,`imageId` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ?,`order` = ?,`action` = ?,`pivotX` = ?,`pivotY` = ?,`rotationVariable` = ?,`displayState` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureElement value) {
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
        stmt.bindDouble(4, value.getX());
        stmt.bindDouble(5, value.getY());
        stmt.bindDouble(6, value.getWidth());
        stmt.bindDouble(7, value.getHeight());
        stmt.bindLong(8, value.getOrder());
        if (value.getAction() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAction());
        }
        if (value.getPivotX() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPivotX());
        }
        if (value.getPivotY() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPivotY());
        }
        if (value.getRotationVariable() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRotationVariable());
        }
        if (value.getDisplayState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDisplayState());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeleted());
        }
        // Parameter 17 is the WHERE key. It comes from the same getId() as parameter 1, so an
        // element with a null id matches no row and updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final PictureElement pictureElement) {
    // Room checks here that the caller is not inside a suspending transaction on this database,
    // where a blocking call like this one is rejected. The same guard opens every method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's id from SQLite, so the caller can learn the id
      // that was assigned to an element inserted with a null id.
      final long _result = __insertionAdapterOfPictureElement.insertAndReturnId(pictureElement);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PictureElement pictureElement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the single delete statement. Its count of affected rows is not passed back to
      // the caller.
      __deletionAdapterOfPictureElement.handle(pictureElement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<PictureElement> elementList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per element, all inside this one
      // transaction. If any delete throws, endTransaction rolls back the deletions already made.
      // An empty list commits with no change.
      __deletionAdapterOfPictureElement.handleMultiple(elementList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PictureElement pictureElement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With UPDATE OR ABORT, a constraint violation throws out of handle. The finally block then
      // ends the transaction without success, so nothing is kept.
      __updateAdapterOfPictureElement.handle(pictureElement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PictureElement> elementList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the list commit together or not at all. For example, if the third of five
      // elements fails, the first two updates are rolled back as well.
      __updateAdapterOfPictureElement.handleMultiple(elementList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PictureElement> getByWidgetId(final long widgetId) {
    // There is no ORDER BY, so the rows come back in whatever order SQLite produces. Callers that
    // need ordering must sort the result, for example by the order field.
    final String _sql = "select * from PictureElement where widgetId = ?";
    // acquire takes a pooled query object sized for one argument. The object must be handed back
    // with release, which the finally block does even when the query fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as returned, without copying it into memory first. The
    // null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and then reused for every row.
      // getColumnIndexOrThrow throws if the result set lacks a column, so a table missing any of
      // these sixteen columns fails here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is presized from the cursor's row count, so adding rows never has to grow the
      // backing array.
      final List<PictureElement> _result = new ArrayList<PictureElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureElement _item;
        final Long _tmpId;
        // isNull must be checked before getLong, because a NULL column read as a long does not
        // stay distinct from a stored zero. The check keeps a missing id as null instead of 0.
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
        final float _tmpX;
        // Position, size and order are read with no null check, into the primitive float and int
        // values that the PictureElement constructor takes.
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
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
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final Integer _tmpDisplayState;
        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
          _tmpDisplayState = null;
        } else {
          _tmpDisplayState = _cursor.getInt(_cursorIndexOfDisplayState);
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
        // The constructor arguments follow the table's column order, the same order the insert and
        // update adapters bind. A new column must be added to all three lists in the same
        // position.
        _item = new PictureElement(_tmpId,_tmpWidgetId,_tmpImageId,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpRotationVariable,_tmpDisplayState,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. Both steps are in finally,
      // so they also run when a column lookup or a row conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PictureElement> getByWidgetIds(final List<Long> widgetId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built with one placeholder per input element. For example, widget ids [4, 9,
    // 12] give `in (?,?,?)`, with 4 bound at index 1, 9 at index 2 and 12 at index 3.
    _stringBuilder.append("select * from PictureElement where widgetId in (");
    final int _inputSize = widgetId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the SQL has no fixed parameters before the
    // IN list. Lists longer than SQLite's limit on bound parameters make the query fail, so very
    // large inputs must be split by the caller.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : widgetId) {
      // A null element is bound as NULL, and `widgetId IN (NULL)` is never true, so nulls add no
      // rows. Duplicate ids do not duplicate rows either, because IN only tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index moves forward once per element, including nulls, so each placeholder still lines
      // up with its element.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The mapping below is the same as in getByWidgetId. A row appears once however many input
      // ids match it, and an empty input list produces `in ()` with no bound arguments.
      final List<PictureElement> _result = new ArrayList<PictureElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureElement _item;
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
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final Integer _tmpDisplayState;
        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
          _tmpDisplayState = null;
        } else {
          _tmpDisplayState = _cursor.getInt(_cursorIndexOfDisplayState);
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
        _item = new PictureElement(_tmpId,_tmpWidgetId,_tmpImageId,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpRotationVariable,_tmpDisplayState,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PictureElement> getByImageIds(final Collection<Long> imageId) {
    // Accepts any Collection. Its iteration order sets which placeholder each id fills, but since
    // IN does not depend on order, the set of rows returned is the same either way.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from PictureElement where imageId in (");
    final int _inputSize = imageId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // As in getByWidgetIds, the parameter count is exactly the number of ids, and the loop below
    // must bind each of them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : imageId) {
      if (_item == null) {
        // A null image id binds NULL and matches nothing. Rows whose own imageId is NULL are never
        // returned by this query, because SQL NULL is not equal to anything, itself included.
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
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Each returned element keeps its stored imageId, so callers can group the results back by
      // the ids they asked for.
      final List<PictureElement> _result = new ArrayList<PictureElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureElement _item;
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
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final Integer _tmpDisplayState;
        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
          _tmpDisplayState = null;
        } else {
          _tmpDisplayState = _cursor.getInt(_cursorIndexOfDisplayState);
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
        // The conversion is built the same way as in the two widget queries. Changing a field's
        // type or nullability means updating the adapter binds and all three read loops.
        _item = new PictureElement(_tmpId,_tmpWidgetId,_tmpImageId,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpRotationVariable,_tmpDisplayState,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column here maps directly to an SQLite integer, real or text
   * value, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
