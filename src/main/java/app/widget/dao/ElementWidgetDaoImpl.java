/*
 * Stores and loads ElementWidgetEntity rows in one SQLite table through a RoomDatabase, moving all
 * 24 columns to and from the entity's getters and its constructor. The constructor builds three
 * statement adapters (insert, delete by id, and full-row update by id), and each of the three
 * write methods runs one adapter inside its own transaction. Each of the five read methods binds
 * its arguments into a pooled RoomSQLiteQuery, opens a cursor, finds column positions by name and
 * rebuilds entities field by field, then closes the cursor and releases the statement in a finally
 * block. Nullable columns travel as boxed values or SQL NULL; offsetX, offsetY, width, height and
 * temp are bound and read as primitives with no null branch.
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

import app.model2.ElementWidgetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so new code added here will
 * not show those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElementWidgetDaoImpl implements ElementWidgetDao {
  // The database every adapter and query in this class runs against; all transactions and cursors
  // below are opened on it.
  public final RoomDatabase __db;

  // Builds and binds the INSERT statement; insertElementWidget relies on it to return the new row
  // id.
  public final EntityInsertionAdapter<ElementWidgetEntity> __insertionAdapterOfElementWidgetEntity;

  // Binds only the entity's id, so a delete removes the row by primary-key match alone, whatever
  // the other fields hold.
  public final EntityDeletionOrUpdateAdapter<ElementWidgetEntity> __deletionAdapterOfElementWidgetEntity;

  // Writes every column of the entity over the row whose id matches; the entity's id is bound
  // twice, once in SET and once in WHERE.
  public final EntityDeletionOrUpdateAdapter<ElementWidgetEntity> __updateAdapterOfElementWidgetEntity;

  // All three adapters are built here, once for each DAO instance, and hold the same database, so
  // their statements run on the connection and transaction that the calling write method opened.
  public ElementWidgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill the 24 placeholders in exactly the column order of the
    // INSERT text; adding a column means changing the SQL, the bind indexes and the entity
    // together.
    this.__insertionAdapterOfElementWidgetEntity = new EntityInsertionAdapter<ElementWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate id, abort this statement and
        // throw, which then rolls back the surrounding transaction in insertElementWidget.
        return "INSERT OR ABORT INTO `ElementWidgetEntity` (`id`,`appWidgetId`,`offsetX`,`offsetY`,`width`,`height`,`variables`,`paddingStart`,`paddingEnd`,`paddingTop`,`paddingBottom`,`action`,`widgetWidth`,`widgetHeight`,`optionWidth`,`optionHeight`,`temp`,`ready`,`copy`,`background`,`autoSize`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementWidgetEntity value) {
        // A null id is bound as SQL NULL; if the table declares id as its integer primary key,
        // SQLite then picks the row id itself and insertAndReturnId reports it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The nullable Integer is unboxed only after the null check, so a missing appWidgetId
        // becomes NULL and never causes a NullPointerException here.
        if (value.getAppWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAppWidgetId());
        }
        // The offsets go through bindDouble, so each float is widened to double for SQLite's REAL
        // storage; for example, 1.5f is stored as 1.5.
        stmt.bindDouble(3, value.getOffsetX());
        stmt.bindDouble(4, value.getOffsetY());
        // width and height have no null branch; they are bound directly as whole numbers, widened
        // to long.
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        // variables is the first of the two text columns; a non-null string is stored unchanged,
        // and an empty string stays an empty string, distinct from NULL.
        if (value.getVariables() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariables());
        }
        if (value.getPaddingStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPaddingStart());
        }
        if (value.getPaddingEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaddingEnd());
        }
        if (value.getPaddingTop() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPaddingTop());
        }
        if (value.getPaddingBottom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaddingBottom());
        }
        if (value.getAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAction());
        }
        if (value.getWidgetWidth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getWidgetWidth());
        }
        if (value.getWidgetHeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getWidgetHeight());
        }
        if (value.getOptionWidth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOptionWidth());
        }
        if (value.getOptionHeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOptionHeight());
        }
        // temp is bound with no null check, like width and height, so the getter has to supply a
        // value for every insert.
        stmt.bindLong(17, value.getTemp());
        // Positions 18 to 21 follow the same pattern: a null Integer becomes NULL, and any other
        // value is stored as a long.
        if (value.getReady() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReady());
        }
        if (value.getCopy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCopy());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBackground());
        }
        if (value.getAutoSize() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAutoSize());
        }
        // createTime and modifyTime are bound as long without narrowing, so the full 64-bit value
        // survives the round trip to getLong in the readers.
        if (value.getCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getModifyTime());
        }
        // deleted is just another stored column; insert and update write it, and nothing in this
        // class filters rows by it, so marked rows still come back from every read method.
        if (value.getDeleted() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDeleted());
        }
      }
    };
    // The adapter for deleteElementWidget reads only the key, so a caller can delete with an
    // entity whose other fields are out of date.
    this.__deletionAdapterOfElementWidgetEntity = new EntityDeletionOrUpdateAdapter<ElementWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // If the bound id is NULL, the comparison id = NULL is never true in SQL, so an entity
        // with no id deletes nothing and raises no error.
        return "DELETE FROM `ElementWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementWidgetEntity value) {
        // Position 1 here is the single placeholder in the WHERE clause, unlike the insert
        // adapter, where position 1 is the id column in the value list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The adapter for updateElementWidget rewrites every column at once; a field left null on the
    // entity sets that column to NULL rather than keeping the stored value.
    this.__updateAdapterOfElementWidgetEntity = new EntityDeletionOrUpdateAdapter<ElementWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict and throws. The row to change is
        // chosen by the 25th placeholder, and SET id = ? writes back that same id.
        return "UPDATE OR ABORT `ElementWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`offsetX` = ?,`offsetY` = ?,`width` = ?,`height` = ?,`variables` = ?,`paddingStart` = ?,`paddingEnd` = ?,`paddingTop` = ?,`paddingBottom` = ?,`action` = ?,`widgetWidth` = ?,`widgetHeight` = ?,`optionWidth` = ?,`optionHeight` = ?,`temp` = ?,`ready` = ?,`copy` = ?,`background` = ?,`autoSize` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElementWidgetEntity value) {
        // Positions 1 to 24 repeat the insert binding column for column; only position 25, at the
        // end, is extra.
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
        // The offset and size values are bound without null checks, as in the insert adapter, so
        // both writes store the same types for these columns.
        stmt.bindDouble(3, value.getOffsetX());
        stmt.bindDouble(4, value.getOffsetY());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        if (value.getVariables() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariables());
        }
        if (value.getPaddingStart() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPaddingStart());
        }
        if (value.getPaddingEnd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaddingEnd());
        }
        if (value.getPaddingTop() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPaddingTop());
        }
        if (value.getPaddingBottom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPaddingBottom());
        }
        if (value.getAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAction());
        }
        if (value.getWidgetWidth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getWidgetWidth());
        }
        if (value.getWidgetHeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getWidgetHeight());
        }
        if (value.getOptionWidth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOptionWidth());
        }
        if (value.getOptionHeight() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOptionHeight());
        }
        // temp is again a primitive bind at position 17; keep this index in step with the insert
        // adapter and the SET list if the columns change.
        stmt.bindLong(17, value.getTemp());
        if (value.getReady() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getReady());
        }
        if (value.getCopy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCopy());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getBackground());
        }
        if (value.getAutoSize() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAutoSize());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getModifyTime());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDeleted());
        }
        // Position 25 feeds WHERE id = ?. With a null id no row matches and the update changes
        // nothing; with id 5, only the row whose id is 5 is rewritten.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getId());
        }
      }
    };
  }

  // Returns the shared immutable empty list from Collections, so calling add on the result throws
  // UnsupportedOperationException; no method in this class calls it.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public long insertElementWidget(final ElementWidgetEntity widget) {
    // Throws if this blocking call is made from inside a coroutine-based transaction on the
    // database, where running it on this thread could conflict with that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert, so an exception leaves no partial write behind.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity and executes it inside the
      // open transaction.
      long _result = __insertionAdapterOfElementWidgetEntity.insertAndReturnId(widget);
      // Marking success before endTransaction is what makes endTransaction commit; if the insert
      // throws, this line is skipped and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed on both success and failure; leaving it open
      // would keep the connection inside the transaction for later calls.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteElementWidget(final ElementWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; its affected-row count is not passed
      // back to the caller.
      __deletionAdapterOfElementWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached and rolls back otherwise, in the same
      // order as the insert path.
      __db.endTransaction();
    }
  }

  @Override
  public void updateElementWidget(final ElementWidgetEntity widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE with positions 1 to 25 bound; a conflict under OR ABORT throws here before
      // setTransactionSuccessful is reached.
      __updateAdapterOfElementWidgetEntity.handle(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ElementWidgetEntity getElementWidgetById(final long id) {
    // limit 0,1 means skip 0 rows and return at most 1, so the cursor holds one row or none.
    final String _sql = "select * from ElementWidgetEntity where id = ? limit 0,1";
    // Takes a query object sized for one argument from Room's pool; it has to be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive long id can never be null here, so bindLong is used without a null branch.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so the order of columns in the table does not matter,
      // but a missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "variables");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfWidgetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetWidth");
      final int _cursorIndexOfWidgetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetHeight");
      final int _cursorIndexOfOptionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "optionWidth");
      final int _cursorIndexOfOptionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "optionHeight");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ready");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfAutoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Declared final and assigned once in each branch below, so every path either builds an
      // entity or returns null.
      final ElementWidgetEntity _result;
      // moveToFirst returns false on an empty cursor; that is the not-found case that yields null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each nullable column is checked with isNull before reading, so a stored NULL becomes
        // Java null rather than a default number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // appWidgetId is read with getInt into an Integer, matching the entity's type, although
        // the insert adapter wrote it with bindLong.
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        // The offsets are read as float even though they were bound as double; values such as 0.25
        // that a float holds exactly come back unchanged.
        final float _tmpOffsetX;
        _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX);
        final float _tmpOffsetY;
        _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY);
        // width and height are read straight into ints with no isNull check, as they were written
        // as primitives.
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        // Text columns use getString after the null check; an empty string comes back as an empty
        // string.
        final String _tmpVariables;
        if (_cursor.isNull(_cursorIndexOfVariables)) {
          _tmpVariables = null;
        } else {
          _tmpVariables = _cursor.getString(_cursorIndexOfVariables);
        }
        final Integer _tmpPaddingStart;
        if (_cursor.isNull(_cursorIndexOfPaddingStart)) {
          _tmpPaddingStart = null;
        } else {
          _tmpPaddingStart = _cursor.getInt(_cursorIndexOfPaddingStart);
        }
        final Integer _tmpPaddingEnd;
        if (_cursor.isNull(_cursorIndexOfPaddingEnd)) {
          _tmpPaddingEnd = null;
        } else {
          _tmpPaddingEnd = _cursor.getInt(_cursorIndexOfPaddingEnd);
        }
        final Integer _tmpPaddingTop;
        if (_cursor.isNull(_cursorIndexOfPaddingTop)) {
          _tmpPaddingTop = null;
        } else {
          _tmpPaddingTop = _cursor.getInt(_cursorIndexOfPaddingTop);
        }
        final Integer _tmpPaddingBottom;
        if (_cursor.isNull(_cursorIndexOfPaddingBottom)) {
          _tmpPaddingBottom = null;
        } else {
          _tmpPaddingBottom = _cursor.getInt(_cursorIndexOfPaddingBottom);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpWidgetWidth;
        if (_cursor.isNull(_cursorIndexOfWidgetWidth)) {
          _tmpWidgetWidth = null;
        } else {
          _tmpWidgetWidth = _cursor.getInt(_cursorIndexOfWidgetWidth);
        }
        final Integer _tmpWidgetHeight;
        if (_cursor.isNull(_cursorIndexOfWidgetHeight)) {
          _tmpWidgetHeight = null;
        } else {
          _tmpWidgetHeight = _cursor.getInt(_cursorIndexOfWidgetHeight);
        }
        final Integer _tmpOptionWidth;
        if (_cursor.isNull(_cursorIndexOfOptionWidth)) {
          _tmpOptionWidth = null;
        } else {
          _tmpOptionWidth = _cursor.getInt(_cursorIndexOfOptionWidth);
        }
        final Integer _tmpOptionHeight;
        if (_cursor.isNull(_cursorIndexOfOptionHeight)) {
          _tmpOptionHeight = null;
        } else {
          _tmpOptionHeight = _cursor.getInt(_cursorIndexOfOptionHeight);
        }
        // temp has no null branch and goes straight into the entity's int parameter.
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        final Integer _tmpReady;
        if (_cursor.isNull(_cursorIndexOfReady)) {
          _tmpReady = null;
        } else {
          _tmpReady = _cursor.getInt(_cursorIndexOfReady);
        }
        final Integer _tmpCopy;
        if (_cursor.isNull(_cursorIndexOfCopy)) {
          _tmpCopy = null;
        } else {
          _tmpCopy = _cursor.getInt(_cursorIndexOfCopy);
        }
        final Integer _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        }
        final Integer _tmpAutoSize;
        if (_cursor.isNull(_cursorIndexOfAutoSize)) {
          _tmpAutoSize = null;
        } else {
          _tmpAutoSize = _cursor.getInt(_cursorIndexOfAutoSize);
        }
        // The two timestamp columns use getLong into Long, keeping the full 64-bit value that was
        // bound.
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
        // The arguments must follow the order of ElementWidgetEntity's constructor parameters; a
        // swap between two Integer fields would compile yet put values into the wrong fields.
        _result = new ElementWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpOffsetX,_tmpOffsetY,_tmpWidth,_tmpHeight,_tmpVariables,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpAction,_tmpWidgetWidth,_tmpWidgetHeight,_tmpOptionWidth,_tmpOptionHeight,_tmpTemp,_tmpReady,_tmpCopy,_tmpBackground,_tmpAutoSize,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // No row matched the id, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor here frees its window and runs even when reading a column throws.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be touched after this, and it is
      // released after the cursor has been closed.
      _statement.release();
    }
  }

  @Override
  public List<ElementWidgetEntity> getElementWidgetsByIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has no ORDER BY, so the rows come back in the order SQLite yields them, not in the
    // order of the ids list.
    _stringBuilder.append("select * from ElementWidgetEntity where id in (");
    // ids must not be null, since size() is called on it. An empty list produces "in ()", which
    // SQLite accepts and which matches no rows.
    final int _inputSize = ids.size();
    // Appends one "?" per id, separated by commas; for ids [3, 7] the SQL becomes select * from
    // ElementWidgetEntity where id in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments before the list, so the argument count is just the list size;
    // for the two-id example that count is 2.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to match the placeholders exactly; binding beyond _argCount would
    // fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order from position 1; duplicate ids are harmless, as IN tests
    // membership, so each matching row is returned only once.
    for (Long _item : ids) {
      // A null element is bound as NULL, which never equals any id, so it adds no row to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the built query without copying the cursor and with no cancellation signal, as the
    // single-row lookup does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row, rather
      // than being resolved again for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "variables");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfWidgetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetWidth");
      final int _cursorIndexOfWidgetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetHeight");
      final int _cursorIndexOfOptionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "optionWidth");
      final int _cursorIndexOfOptionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "optionHeight");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ready");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfAutoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is presized to the cursor's row count, so adding the rows does not make it grow.
      final List<ElementWidgetEntity> _result = new ArrayList<ElementWidgetEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row; an empty cursor gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final ElementWidgetEntity _item_1;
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
        final float _tmpOffsetX;
        _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX);
        final float _tmpOffsetY;
        _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpVariables;
        if (_cursor.isNull(_cursorIndexOfVariables)) {
          _tmpVariables = null;
        } else {
          _tmpVariables = _cursor.getString(_cursorIndexOfVariables);
        }
        final Integer _tmpPaddingStart;
        if (_cursor.isNull(_cursorIndexOfPaddingStart)) {
          _tmpPaddingStart = null;
        } else {
          _tmpPaddingStart = _cursor.getInt(_cursorIndexOfPaddingStart);
        }
        final Integer _tmpPaddingEnd;
        if (_cursor.isNull(_cursorIndexOfPaddingEnd)) {
          _tmpPaddingEnd = null;
        } else {
          _tmpPaddingEnd = _cursor.getInt(_cursorIndexOfPaddingEnd);
        }
        final Integer _tmpPaddingTop;
        if (_cursor.isNull(_cursorIndexOfPaddingTop)) {
          _tmpPaddingTop = null;
        } else {
          _tmpPaddingTop = _cursor.getInt(_cursorIndexOfPaddingTop);
        }
        final Integer _tmpPaddingBottom;
        if (_cursor.isNull(_cursorIndexOfPaddingBottom)) {
          _tmpPaddingBottom = null;
        } else {
          _tmpPaddingBottom = _cursor.getInt(_cursorIndexOfPaddingBottom);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpWidgetWidth;
        if (_cursor.isNull(_cursorIndexOfWidgetWidth)) {
          _tmpWidgetWidth = null;
        } else {
          _tmpWidgetWidth = _cursor.getInt(_cursorIndexOfWidgetWidth);
        }
        final Integer _tmpWidgetHeight;
        if (_cursor.isNull(_cursorIndexOfWidgetHeight)) {
          _tmpWidgetHeight = null;
        } else {
          _tmpWidgetHeight = _cursor.getInt(_cursorIndexOfWidgetHeight);
        }
        final Integer _tmpOptionWidth;
        if (_cursor.isNull(_cursorIndexOfOptionWidth)) {
          _tmpOptionWidth = null;
        } else {
          _tmpOptionWidth = _cursor.getInt(_cursorIndexOfOptionWidth);
        }
        final Integer _tmpOptionHeight;
        if (_cursor.isNull(_cursorIndexOfOptionHeight)) {
          _tmpOptionHeight = null;
        } else {
          _tmpOptionHeight = _cursor.getInt(_cursorIndexOfOptionHeight);
        }
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        final Integer _tmpReady;
        if (_cursor.isNull(_cursorIndexOfReady)) {
          _tmpReady = null;
        } else {
          _tmpReady = _cursor.getInt(_cursorIndexOfReady);
        }
        final Integer _tmpCopy;
        if (_cursor.isNull(_cursorIndexOfCopy)) {
          _tmpCopy = null;
        } else {
          _tmpCopy = _cursor.getInt(_cursorIndexOfCopy);
        }
        final Integer _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        }
        final Integer _tmpAutoSize;
        if (_cursor.isNull(_cursorIndexOfAutoSize)) {
          _tmpAutoSize = null;
        } else {
          _tmpAutoSize = _cursor.getInt(_cursorIndexOfAutoSize);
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
        // Each pass builds a fresh entity from the current row, using the same constructor order
        // as the single-row readers.
        _item_1 = new ElementWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpOffsetX,_tmpOffsetY,_tmpWidth,_tmpHeight,_tmpVariables,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpAction,_tmpWidgetWidth,_tmpWidgetHeight,_tmpOptionWidth,_tmpOptionHeight,_tmpTemp,_tmpReady,_tmpCopy,_tmpBackground,_tmpAutoSize,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        // Rows are added in cursor order; the list's size equals the number of matching rows,
        // which can be smaller than the number of ids requested.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed even if building an entity throws partway through the loop; rows
      // already added are then lost along with the thrown exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ElementWidgetEntity> getElementWidgetsByTemp(final int temp) {
    // temp is quoted with backticks in this SQL, while the other queries leave their column names
    // bare.
    final String _sql = "select * from ElementWidgetEntity where `temp` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding; SQLite compares whole numbers by value, so temp 1
    // matches rows stored with 1.
    _statement.bindLong(_argIndex, temp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "variables");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfWidgetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetWidth");
      final int _cursorIndexOfWidgetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetHeight");
      final int _cursorIndexOfOptionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "optionWidth");
      final int _cursorIndexOfOptionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "optionHeight");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ready");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfAutoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from getCount like the other list readers.
      final List<ElementWidgetEntity> _result = new ArrayList<ElementWidgetEntity>(_cursor.getCount());
      // Walks the rows once; each row becomes one entity, and no row is skipped or filtered in
      // Java.
      while (_cursor.moveToNext()) {
        final ElementWidgetEntity _item;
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
        final float _tmpOffsetX;
        _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX);
        final float _tmpOffsetY;
        _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpVariables;
        if (_cursor.isNull(_cursorIndexOfVariables)) {
          _tmpVariables = null;
        } else {
          _tmpVariables = _cursor.getString(_cursorIndexOfVariables);
        }
        final Integer _tmpPaddingStart;
        if (_cursor.isNull(_cursorIndexOfPaddingStart)) {
          _tmpPaddingStart = null;
        } else {
          _tmpPaddingStart = _cursor.getInt(_cursorIndexOfPaddingStart);
        }
        final Integer _tmpPaddingEnd;
        if (_cursor.isNull(_cursorIndexOfPaddingEnd)) {
          _tmpPaddingEnd = null;
        } else {
          _tmpPaddingEnd = _cursor.getInt(_cursorIndexOfPaddingEnd);
        }
        final Integer _tmpPaddingTop;
        if (_cursor.isNull(_cursorIndexOfPaddingTop)) {
          _tmpPaddingTop = null;
        } else {
          _tmpPaddingTop = _cursor.getInt(_cursorIndexOfPaddingTop);
        }
        final Integer _tmpPaddingBottom;
        if (_cursor.isNull(_cursorIndexOfPaddingBottom)) {
          _tmpPaddingBottom = null;
        } else {
          _tmpPaddingBottom = _cursor.getInt(_cursorIndexOfPaddingBottom);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpWidgetWidth;
        if (_cursor.isNull(_cursorIndexOfWidgetWidth)) {
          _tmpWidgetWidth = null;
        } else {
          _tmpWidgetWidth = _cursor.getInt(_cursorIndexOfWidgetWidth);
        }
        final Integer _tmpWidgetHeight;
        if (_cursor.isNull(_cursorIndexOfWidgetHeight)) {
          _tmpWidgetHeight = null;
        } else {
          _tmpWidgetHeight = _cursor.getInt(_cursorIndexOfWidgetHeight);
        }
        final Integer _tmpOptionWidth;
        if (_cursor.isNull(_cursorIndexOfOptionWidth)) {
          _tmpOptionWidth = null;
        } else {
          _tmpOptionWidth = _cursor.getInt(_cursorIndexOfOptionWidth);
        }
        final Integer _tmpOptionHeight;
        if (_cursor.isNull(_cursorIndexOfOptionHeight)) {
          _tmpOptionHeight = null;
        } else {
          _tmpOptionHeight = _cursor.getInt(_cursorIndexOfOptionHeight);
        }
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        final Integer _tmpReady;
        if (_cursor.isNull(_cursorIndexOfReady)) {
          _tmpReady = null;
        } else {
          _tmpReady = _cursor.getInt(_cursorIndexOfReady);
        }
        final Integer _tmpCopy;
        if (_cursor.isNull(_cursorIndexOfCopy)) {
          _tmpCopy = null;
        } else {
          _tmpCopy = _cursor.getInt(_cursorIndexOfCopy);
        }
        final Integer _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        }
        final Integer _tmpAutoSize;
        if (_cursor.isNull(_cursorIndexOfAutoSize)) {
          _tmpAutoSize = null;
        } else {
          _tmpAutoSize = _cursor.getInt(_cursorIndexOfAutoSize);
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
        // Builds the entity with the temp value read from the row, which always equals the
        // argument because of the WHERE clause.
        _item = new ElementWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpOffsetX,_tmpOffsetY,_tmpWidth,_tmpHeight,_tmpVariables,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpAction,_tmpWidgetWidth,_tmpWidgetHeight,_tmpOptionWidth,_tmpOptionHeight,_tmpTemp,_tmpReady,_tmpCopy,_tmpBackground,_tmpAutoSize,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the pooled statement; the order is the same in every
      // reader here.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ElementWidgetEntity> getAllElementWidgets() {
    // No placeholders, so nothing is bound before the query runs.
    final String _sql = "select * from ElementWidgetEntity";
    // The query is acquired with an argument count of 0 because the SQL takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "variables");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfWidgetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetWidth");
      final int _cursorIndexOfWidgetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetHeight");
      final int _cursorIndexOfOptionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "optionWidth");
      final int _cursorIndexOfOptionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "optionHeight");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ready");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfAutoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // A table with no rows gives a count of 0 and an empty list.
      final List<ElementWidgetEntity> _result = new ArrayList<ElementWidgetEntity>(_cursor.getCount());
      // Each row, including ones whose deleted column is set, becomes an entity; no filtering
      // happens here.
      while (_cursor.moveToNext()) {
        final ElementWidgetEntity _item;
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
        final float _tmpOffsetX;
        _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX);
        final float _tmpOffsetY;
        _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpVariables;
        if (_cursor.isNull(_cursorIndexOfVariables)) {
          _tmpVariables = null;
        } else {
          _tmpVariables = _cursor.getString(_cursorIndexOfVariables);
        }
        final Integer _tmpPaddingStart;
        if (_cursor.isNull(_cursorIndexOfPaddingStart)) {
          _tmpPaddingStart = null;
        } else {
          _tmpPaddingStart = _cursor.getInt(_cursorIndexOfPaddingStart);
        }
        final Integer _tmpPaddingEnd;
        if (_cursor.isNull(_cursorIndexOfPaddingEnd)) {
          _tmpPaddingEnd = null;
        } else {
          _tmpPaddingEnd = _cursor.getInt(_cursorIndexOfPaddingEnd);
        }
        final Integer _tmpPaddingTop;
        if (_cursor.isNull(_cursorIndexOfPaddingTop)) {
          _tmpPaddingTop = null;
        } else {
          _tmpPaddingTop = _cursor.getInt(_cursorIndexOfPaddingTop);
        }
        final Integer _tmpPaddingBottom;
        if (_cursor.isNull(_cursorIndexOfPaddingBottom)) {
          _tmpPaddingBottom = null;
        } else {
          _tmpPaddingBottom = _cursor.getInt(_cursorIndexOfPaddingBottom);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpWidgetWidth;
        if (_cursor.isNull(_cursorIndexOfWidgetWidth)) {
          _tmpWidgetWidth = null;
        } else {
          _tmpWidgetWidth = _cursor.getInt(_cursorIndexOfWidgetWidth);
        }
        final Integer _tmpWidgetHeight;
        if (_cursor.isNull(_cursorIndexOfWidgetHeight)) {
          _tmpWidgetHeight = null;
        } else {
          _tmpWidgetHeight = _cursor.getInt(_cursorIndexOfWidgetHeight);
        }
        final Integer _tmpOptionWidth;
        if (_cursor.isNull(_cursorIndexOfOptionWidth)) {
          _tmpOptionWidth = null;
        } else {
          _tmpOptionWidth = _cursor.getInt(_cursorIndexOfOptionWidth);
        }
        final Integer _tmpOptionHeight;
        if (_cursor.isNull(_cursorIndexOfOptionHeight)) {
          _tmpOptionHeight = null;
        } else {
          _tmpOptionHeight = _cursor.getInt(_cursorIndexOfOptionHeight);
        }
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        final Integer _tmpReady;
        if (_cursor.isNull(_cursorIndexOfReady)) {
          _tmpReady = null;
        } else {
          _tmpReady = _cursor.getInt(_cursorIndexOfReady);
        }
        final Integer _tmpCopy;
        if (_cursor.isNull(_cursorIndexOfCopy)) {
          _tmpCopy = null;
        } else {
          _tmpCopy = _cursor.getInt(_cursorIndexOfCopy);
        }
        final Integer _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        }
        final Integer _tmpAutoSize;
        if (_cursor.isNull(_cursorIndexOfAutoSize)) {
          _tmpAutoSize = null;
        } else {
          _tmpAutoSize = _cursor.getInt(_cursorIndexOfAutoSize);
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
        _item = new ElementWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpOffsetX,_tmpOffsetY,_tmpWidth,_tmpHeight,_tmpVariables,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpAction,_tmpWidgetWidth,_tmpWidgetHeight,_tmpOptionWidth,_tmpOptionHeight,_tmpTemp,_tmpReady,_tmpCopy,_tmpBackground,_tmpAutoSize,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      // The list holds every row that existed when the cursor was read.
      return _result;
    } finally {
      // The cursor is closed in finally, so it is freed on success and on error alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ElementWidgetEntity getElementWidgetByAppWidgetId(final int appWidgetId) {
    // Nothing in this SQL makes appWidgetId unique; if several rows share it, only the first row
    // the cursor yields is returned, and without ORDER BY which row that is is not fixed.
    final String _sql = "select * from ElementWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long and bound at position 1, matching the single
    // placeholder.
    _statement.bindLong(_argIndex, appWidgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfVariables = CursorUtil.getColumnIndexOrThrow(_cursor, "variables");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfWidgetWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetWidth");
      final int _cursorIndexOfWidgetHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetHeight");
      final int _cursorIndexOfOptionWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "optionWidth");
      final int _cursorIndexOfOptionHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "optionHeight");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ready");
      final int _cursorIndexOfCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "copy");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfAutoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ElementWidgetEntity _result;
      // Reading only the first row means any other matching rows are left unread and dropped when
      // the cursor closes.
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
        final float _tmpOffsetX;
        _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX);
        final float _tmpOffsetY;
        _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpVariables;
        if (_cursor.isNull(_cursorIndexOfVariables)) {
          _tmpVariables = null;
        } else {
          _tmpVariables = _cursor.getString(_cursorIndexOfVariables);
        }
        final Integer _tmpPaddingStart;
        if (_cursor.isNull(_cursorIndexOfPaddingStart)) {
          _tmpPaddingStart = null;
        } else {
          _tmpPaddingStart = _cursor.getInt(_cursorIndexOfPaddingStart);
        }
        final Integer _tmpPaddingEnd;
        if (_cursor.isNull(_cursorIndexOfPaddingEnd)) {
          _tmpPaddingEnd = null;
        } else {
          _tmpPaddingEnd = _cursor.getInt(_cursorIndexOfPaddingEnd);
        }
        final Integer _tmpPaddingTop;
        if (_cursor.isNull(_cursorIndexOfPaddingTop)) {
          _tmpPaddingTop = null;
        } else {
          _tmpPaddingTop = _cursor.getInt(_cursorIndexOfPaddingTop);
        }
        final Integer _tmpPaddingBottom;
        if (_cursor.isNull(_cursorIndexOfPaddingBottom)) {
          _tmpPaddingBottom = null;
        } else {
          _tmpPaddingBottom = _cursor.getInt(_cursorIndexOfPaddingBottom);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final Integer _tmpWidgetWidth;
        if (_cursor.isNull(_cursorIndexOfWidgetWidth)) {
          _tmpWidgetWidth = null;
        } else {
          _tmpWidgetWidth = _cursor.getInt(_cursorIndexOfWidgetWidth);
        }
        final Integer _tmpWidgetHeight;
        if (_cursor.isNull(_cursorIndexOfWidgetHeight)) {
          _tmpWidgetHeight = null;
        } else {
          _tmpWidgetHeight = _cursor.getInt(_cursorIndexOfWidgetHeight);
        }
        final Integer _tmpOptionWidth;
        if (_cursor.isNull(_cursorIndexOfOptionWidth)) {
          _tmpOptionWidth = null;
        } else {
          _tmpOptionWidth = _cursor.getInt(_cursorIndexOfOptionWidth);
        }
        final Integer _tmpOptionHeight;
        if (_cursor.isNull(_cursorIndexOfOptionHeight)) {
          _tmpOptionHeight = null;
        } else {
          _tmpOptionHeight = _cursor.getInt(_cursorIndexOfOptionHeight);
        }
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        final Integer _tmpReady;
        if (_cursor.isNull(_cursorIndexOfReady)) {
          _tmpReady = null;
        } else {
          _tmpReady = _cursor.getInt(_cursorIndexOfReady);
        }
        final Integer _tmpCopy;
        if (_cursor.isNull(_cursorIndexOfCopy)) {
          _tmpCopy = null;
        } else {
          _tmpCopy = _cursor.getInt(_cursorIndexOfCopy);
        }
        final Integer _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground);
        }
        final Integer _tmpAutoSize;
        if (_cursor.isNull(_cursorIndexOfAutoSize)) {
          _tmpAutoSize = null;
        } else {
          _tmpAutoSize = _cursor.getInt(_cursorIndexOfAutoSize);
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
        // The entity is built from the first matching row, with the same constructor argument
        // order as every other reader.
        _result = new ElementWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpOffsetX,_tmpOffsetY,_tmpWidth,_tmpHeight,_tmpVariables,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpAction,_tmpWidgetWidth,_tmpWidgetHeight,_tmpOptionWidth,_tmpOptionHeight,_tmpTemp,_tmpReady,_tmpCopy,_tmpBackground,_tmpAutoSize,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // No row has this appWidgetId, so the caller receives null.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor even when the query matched several rows and only one was read.
      _cursor.close();
      _statement.release();
    }
  }
}
