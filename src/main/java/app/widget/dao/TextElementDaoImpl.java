/*
 * Stores and loads TextElement rows in the TextElement table through Room. The constructor builds
 * three entity adapters (insert, delete by id, full-row update by id) and one shared
 * typeface-rename statement, all tied to the same RoomDatabase. Each write method runs one of them
 * inside a begin, mark-successful, end transaction, so a failure rolls back the whole call. The
 * two read methods run a select and turn each cursor row into a new TextElement using one fixed
 * 25-column layout. They close the cursor and release the pooled query in a finally block. The
 * column order in every bind method must match the column list in its SQL exactly.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.TextElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TextElementDao on one RoomDatabase; apart from the reusable statements it keeps no
 * state between calls, so each method works directly against the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextElementDaoImpl implements TextElementDao {
  // Database that every adapter and query runs against; it also supplies the transaction calls
  // that wrap each write.
  public final RoomDatabase database;

  // Binds all 25 columns of an entity into an INSERT OR ABORT and executes it; only
  // insertTextElement uses it.
  public final EntityInsertionAdapter<TextElement> insertAdapter;

  // Deletes by primary key alone and binds only the id; both deleteTextElement and
  // deleteTextElements use it.
  public final EntityDeletionOrUpdateAdapter<TextElement> deleteAdapter;

  // Rewrites every column of the row whose id matches the entity's id; updateTextElement and
  // updateTextElements use it.
  public final EntityDeletionOrUpdateAdapter<TextElement> updateAdapter;

  // Holds one reusable UPDATE that renames a typeface across rows; replaceTypeface acquires and
  // releases it on each call.
  public final SharedSQLiteStatement typefaceUpdateStatement;

  // Only stores the database and creates the adapters; each SQL string comes from its createQuery,
  // and no statement is compiled until its first use.
  public TextElementDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<TextElement>(database) {
      // Fills placeholders 1 to 25 in the same order as the column list in createQuery; shifting
      // any index would write a value into the wrong column.
      @Override
      public void bind(SupportSQLiteStatement statement, TextElement entity) {
        // Boxed fields are checked for null and bound as SQL NULL, because passing a null Long to
        // bindLong would throw while unboxing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getWidgetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getWidgetId());
        }
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        // Primitive fields such as order, align and rotation need no null check and are always
        // bound as values.
        statement.bindLong(4, entity.getOrder());
        // Float fields are widened to double for binding; reading them back with getFloat narrows
        // them again.
        statement.bindDouble(5, entity.getTextSize());
        // Int colours are sign-extended into a long. For example, 0xFF000000 is the int -16777216,
        // is stored as -16777216 and comes back unchanged from getInt.
        statement.bindLong(6, entity.getTextColor());
        statement.bindDouble(7, entity.getX());
        statement.bindDouble(8, entity.getY());
        statement.bindDouble(9, entity.getWidth());
        if (entity.getAuthor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAuthor());
        }
        if (entity.getStyle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStyle());
        }
        if (entity.getTypeface() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTypeface());
        }
        if (entity.getOriginId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOriginId());
        }
        if (entity.getAction() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAction());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getModifyTime());
        }
        statement.bindLong(17, entity.getAlign());
        statement.bindLong(18, entity.getRotation());
        if (entity.getRotationVariable() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getRotationVariable());
        }
        if (entity.getPivotX() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getPivotX());
        }
        if (entity.getPivotY() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPivotY());
        }
        if (entity.getShadow() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getShadow());
        }
        if (entity.getShadowColor() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getShadowColor());
        }
        if (entity.getDisplayState() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getDisplayState());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getDeleted());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes any constraint conflict fail this statement with an exception; the
        // surrounding transaction is then never marked successful and is rolled back.
        return "INSERT OR ABORT INTO `TextElement` (`id`,`widgetId`,`text`,`order`,`textSize`,`textColor`,`x`,`y`,`width`,`author`,`style`,`typeface`,`originId`,`action`,`createTime`,`modifyTime`,`align`,`rotation`,`rotationVariable`,`pivotX`,`pivotY`,`shadow`,`shadowColor`,`displayState`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TextElement>(database) {
      // Only the key is bound, because the DELETE has a single placeholder.
      @Override
      public void bind(SupportSQLiteStatement statement, TextElement entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // With a null id the condition id = NULL is never true in SQL, so nothing is deleted and
        // no error is raised.
        return "DELETE FROM `TextElement` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TextElement>(database) {
      // Binds 26 values: placeholders 1 to 25 for the SET list, in the same order as the insert
      // adapter, then 26 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement statement, TextElement entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getWidgetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getWidgetId());
        }
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        statement.bindLong(4, entity.getOrder());
        statement.bindDouble(5, entity.getTextSize());
        statement.bindLong(6, entity.getTextColor());
        statement.bindDouble(7, entity.getX());
        statement.bindDouble(8, entity.getY());
        statement.bindDouble(9, entity.getWidth());
        if (entity.getAuthor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAuthor());
        }
        if (entity.getStyle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getStyle());
        }
        if (entity.getTypeface() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTypeface());
        }
        if (entity.getOriginId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOriginId());
        }
        if (entity.getAction() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAction());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getModifyTime());
        }
        statement.bindLong(17, entity.getAlign());
        statement.bindLong(18, entity.getRotation());
        if (entity.getRotationVariable() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getRotationVariable());
        }
        if (entity.getPivotX() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getPivotX());
        }
        if (entity.getPivotY() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getPivotY());
        }
        if (entity.getShadow() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getShadow());
        }
        if (entity.getShadowColor() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getShadowColor());
        }
        if (entity.getDisplayState() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getDisplayState());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getDeleted());
        }
        // The id is bound a second time for the WHERE match. For an entity with id 7 the statement
        // becomes SET id = 7, ... WHERE id = 7, so the key stays the same and only that row is
        // rewritten.
        if (entity.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // Every column is overwritten, including createTime and deleted, so fields left null in
        // the entity become NULL in the row. A null id matches no row and changes nothing.
        return "UPDATE OR ABORT `TextElement` SET `id` = ?,`widgetId` = ?,`text` = ?,`order` = ?,`textSize` = ?,`textColor` = ?,`x` = ?,`y` = ?,`width` = ?,`author` = ?,`style` = ?,`typeface` = ?,`originId` = ?,`action` = ?,`createTime` = ?,`modifyTime` = ?,`align` = ?,`rotation` = ?,`rotationVariable` = ?,`pivotX` = ?,`pivotY` = ?,`shadow` = ?,`shadowColor` = ?,`displayState` = ?,`deleted` = ? WHERE `id` = ?";
      }
    };
    // Only two placeholders are bound per call, so one compiled statement can serve every call.
    this.typefaceUpdateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Rewrites every row whose typeface equals the second argument, across all widgets rather
        // than one.
        final String _query = "update TextElement set typeface = ? where typeface = ?";
        return _query;
      }
    };
  }

  // The empty list tells Room this DAO needs no type converters, since every column maps to a
  // primitive, a boxed number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Updates all the given elements in one transaction; if any single update throws, none of them
  // are kept.
  @Override
  public void updateTextElements(final List<TextElement> textElements) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before any work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple binds and executes the update once per element, in list order. An empty
      // list executes nothing but still commits an empty transaction.
      updateAdapter.handleMultiple(textElements);
      database.setTransactionSuccessful();
    } finally {
      // Runs even on failure; if setTransactionSuccessful was never reached, endTransaction rolls
      // the changes back.
      database.endTransaction();
    }
  }

  // Inserts one element in its own transaction and returns the row id SQLite reports for the new
  // row.
  @Override
  public long insertTextElement(final TextElement entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId executes the insert and returns the id of the inserted row.
      long _result = insertAdapter.insertAndReturnId(entity);
      // The transaction is marked successful before the return, so the finally block commits while
      // the id is held for the caller.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Deletes each element by its id in one transaction; elements whose id matches no row are
  // skipped without error.
  @Override
  public void deleteTextElements(final List<TextElement> textElements) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element becomes one DELETE keyed by its id, executed in list order.
      deleteAdapter.handleMultiple(textElements);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns every element whose widgetId equals the argument, in whatever order SQLite yields
  // them, since the query has no ORDER BY. It returns an empty list when nothing matches.
  @Override
  public List<TextElement> getTextElementsByWidgetId(final long widgetId) {
    // The widgetId is bound to the single placeholder rather than joined into the SQL text.
    final String _sql = "select * from TextElement where widgetId = ?";
    // Takes a pooled query object sized for one argument; the finally block must release it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    database.assertNotSuspendingTransaction();
    // false skips copying the cursor and null passes no cancellation signal; the cursor stays open
    // until the finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "originId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfShadowColor = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowColor");
      final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized to the row count so the list does not grow while rows are added.
      final List<TextElement> _result = new ArrayList<TextElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextElement _item;
        final Long _tmpId;
        // Nullable columns are tested with isNull, so SQL NULL becomes a Java null rather than
        // whatever getLong returns for NULL.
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
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        // Columns held in primitive fields are read without a NULL test, so the entity receives
        // whatever value the cursor returns for them.
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final float _tmpX;
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final Integer _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
        }
        final String _tmpTypeface;
        if (_cursor.isNull(_cursorIndexOfTypeface)) {
          _tmpTypeface = null;
        } else {
          _tmpTypeface = _cursor.getString(_cursorIndexOfTypeface);
        }
        final Long _tmpOriginId;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOriginId = null;
        } else {
          _tmpOriginId = _cursor.getLong(_cursorIndexOfOriginId);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        final int _tmpAlign;
        _tmpAlign = _cursor.getInt(_cursorIndexOfAlign);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        // Unlike x, y and width, the pivots are nullable Floats, so a NULL column stays null
        // instead of becoming a number.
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
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpShadowColor;
        if (_cursor.isNull(_cursorIndexOfShadowColor)) {
          _tmpShadowColor = null;
        } else {
          _tmpShadowColor = _cursor.getInt(_cursorIndexOfShadowColor);
        }
        final Integer _tmpDisplayState;
        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
          _tmpDisplayState = null;
        } else {
          _tmpDisplayState = _cursor.getInt(_cursorIndexOfDisplayState);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Constructor arguments follow the same 25-column order as the insert binding; reordering
        // either side would break the round trip.
        _item = new TextElement(_tmpId,_tmpWidgetId,_tmpText,_tmpOrder,_tmpTextSize,_tmpTextColor,_tmpX,_tmpY,_tmpWidth,_tmpAuthor,_tmpStyle,_tmpTypeface,_tmpOriginId,_tmpAction,_tmpCreateTime,_tmpModifyTime,_tmpAlign,_tmpRotation,_tmpRotationVariable,_tmpPivotX,_tmpPivotY,_tmpShadow,_tmpShadowColor,_tmpDisplayState,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the row with the entity's id in its own transaction; a null or unknown id deletes
  // nothing.
  @Override
  public void deleteTextElement(final TextElement entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the id and runs the DELETE once.
      deleteAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Rewrites one row by id in its own transaction; nothing changes if the id matches no row.
  @Override
  public void updateTextElement(final TextElement textElement) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds all 26 values and runs the UPDATE once.
      updateAdapter.handle(textElement);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Sets typeface to newName on every row whose typeface equals originName, across all widgets, in
  // one transaction.
  @Override
  public void replaceTypeface(final String newName, final String originName) {
    database.assertNotSuspendingTransaction();
    // Takes the shared statement; if another caller holds it, a fresh one is compiled instead.
    // Release hands this one back for reuse.
    final SupportSQLiteStatement _stmt = typefaceUpdateStatement.acquire();
    int _argIndex = 1;
    // A null newName sets the typeface of the matched rows to NULL.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null originName produces typeface = NULL, which matches no row, so the call then changes
    // nothing.
    if (originName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originName);
    }
    // The arguments are bound before the transaction opens; only the execution runs inside it.
    database.beginTransaction();
    try {
      // Returns the number of changed rows, which this method discards.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in the finally block, so the shared slot is freed even when the update throws.
      typefaceUpdateStatement.release(_stmt);
    }
  }

  // Returns every element whose widgetId is in the given list. A repeated id in the list does not
  // repeat rows, since IN matches each row at most once.
  @Override
  public List<TextElement> getTextElementsByWidgetIds(final List<Long> widgetIds) {
    // The SQL is built at call time because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from TextElement where widgetId in (");
    final int _inputSize = widgetIds.size();
    // Appends one ? per id, separated by commas. For three ids the text becomes select * from
    // TextElement where widgetId in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the query has no other placeholders; the
    // pooled query is acquired with that capacity.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids to positions 1 to n in list order. A null id is bound as NULL, which never
    // equals a widgetId and so matches nothing.
    for (Long _item : widgetIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    // Same cursor handling as the single-id query: no copy, no cancellation, and closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column lookups and row mapping repeat the single-id version exactly, so any change to
      // the column layout must be made in both methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final int _cursorIndexOfTypeface = CursorUtil.getColumnIndexOrThrow(_cursor, "typeface");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "originId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfShadowColor = CursorUtil.getColumnIndexOrThrow(_cursor, "shadowColor");
      final int _cursorIndexOfDisplayState = CursorUtil.getColumnIndexOrThrow(_cursor, "displayState");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Capacity comes from the row count, which can exceed the number of ids because one widget
      // may have several elements.
      final List<TextElement> _result = new ArrayList<TextElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextElement _item_1;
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
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final float _tmpTextSize;
        _tmpTextSize = _cursor.getFloat(_cursorIndexOfTextSize);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final float _tmpX;
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final Integer _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
        }
        final String _tmpTypeface;
        if (_cursor.isNull(_cursorIndexOfTypeface)) {
          _tmpTypeface = null;
        } else {
          _tmpTypeface = _cursor.getString(_cursorIndexOfTypeface);
        }
        final Long _tmpOriginId;
        if (_cursor.isNull(_cursorIndexOfOriginId)) {
          _tmpOriginId = null;
        } else {
          _tmpOriginId = _cursor.getLong(_cursorIndexOfOriginId);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        final int _tmpAlign;
        _tmpAlign = _cursor.getInt(_cursorIndexOfAlign);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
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
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpShadowColor;
        if (_cursor.isNull(_cursorIndexOfShadowColor)) {
          _tmpShadowColor = null;
        } else {
          _tmpShadowColor = _cursor.getInt(_cursorIndexOfShadowColor);
        }
        final Integer _tmpDisplayState;
        if (_cursor.isNull(_cursorIndexOfDisplayState)) {
          _tmpDisplayState = null;
        } else {
          _tmpDisplayState = _cursor.getInt(_cursorIndexOfDisplayState);
        }
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // Builds each entity with the same argument order as getTextElementsByWidgetId.
        _item_1 = new TextElement(_tmpId,_tmpWidgetId,_tmpText,_tmpOrder,_tmpTextSize,_tmpTextColor,_tmpX,_tmpY,_tmpWidth,_tmpAuthor,_tmpStyle,_tmpTypeface,_tmpOriginId,_tmpAction,_tmpCreateTime,_tmpModifyTime,_tmpAlign,_tmpRotation,_tmpRotationVariable,_tmpPivotX,_tmpPivotY,_tmpShadow,_tmpShadowColor,_tmpDisplayState,_tmpDeleted);
        _result.add(_item_1);
      }
      // Returns an empty list, never null, when no rows match.
      return _result;
    } finally {
      // Always runs, so the cursor closes and the pooled query returns to the pool even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
