/*
 * Maps ProgressElement objects, each tied to a widget through widgetId, to rows of the
 * ProgressElement table through Room. The constructor builds one INSERT, one DELETE matched on id
 * and one full-row UPDATE adapter against the shared RoomDatabase. Every write method, for a
 * single element or a list, runs its adapter inside its own transaction, so a list is written all
 * or nothing. Reads fetch by id, by one widgetId or by a list of widgetIds; each looks up all 26
 * column indexes by name, decodes rows the same way (including turning the stored autoCorner
 * integer back into a Boolean) and closes its cursor and releases its pooled query in a finally
 * block.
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

import app.model2.ProgressElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the ProgressElement table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgressElementDaoImpl implements ProgressDao {
  // The database shared by every adapter and query here; the transactions opened by the write
  // methods are all on this one connection source.
  private final RoomDatabase __db;

  // Prepared INSERT covering all 26 columns; insert() runs it and returns the new rowid.
  private final EntityInsertionAdapter<ProgressElement> __insertionAdapterOfProgressElement;

  // Prepared DELETE matched on id alone, used by both delete overloads.
  private final EntityDeletionOrUpdateAdapter<ProgressElement> __deletionAdapterOfProgressElement;

  // Prepared UPDATE that rewrites all 26 columns of the row found by id, used by both update
  // overloads.
  private final EntityDeletionOrUpdateAdapter<ProgressElement> __updateAdapterOfProgressElement;

  // Creates the three adapters once; they hold only SQL text and bind logic, so later calls reuse
  // them instead of rebuilding SQL.
  public ProgressElementDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgressElement = new EntityInsertionAdapter<ProgressElement>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder positions follow this column list, from id at 1 and widgetId at 2 through
        // deleted at 26, and each bind call below uses the matching number. Adding a column here
        // shifts every later index in both bind methods and in the constructor order of all three
        // reads. OR ABORT makes a constraint clash throw and undo only this statement.
        return "INSERT OR ABORT INTO `ProgressElement` (`id`,`widgetId`,`progress`,`max`,`min`,`x`,`y`,`width`,`height`,`order`,`type`,`rotation`,`rotationVariable`,`reverse`,`backgroundColor`,`borderColor`,`progressColor`,`borderWidth`,`radius`,`autoCorner`,`action`,`pivotX`,`pivotY`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProgressElement entity) {
        // Each nullable field gets its own branch so null is stored as SQL NULL; the primitive
        // fields below have no such branch because they cannot be null.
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
        // progress, max and min are stored as text rather than numbers, and the reads return them
        // as the same strings.
        if (entity.getProgress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProgress());
        }
        if (entity.getMax() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMax());
        }
        if (entity.getMin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMin());
        }
        // x, y, width and height are floats widened to double for binding; getFloat narrows them
        // back, and a float survives that round trip exactly, so 12.5f goes in as 12.5 and returns
        // as 12.5f.
        statement.bindDouble(6, entity.getX());
        statement.bindDouble(7, entity.getY());
        statement.bindDouble(8, entity.getWidth());
        statement.bindDouble(9, entity.getHeight());
        // order, type, rotation, reverse, the three colour fields, borderWidth and radius are ints
        // passed to bindLong; an int with the top bit set, such as 0xFF000000, is negative and is
        // stored as that negative number, which getInt returns as the same int.
        statement.bindLong(10, entity.getOrder());
        statement.bindLong(11, entity.getType());
        statement.bindLong(12, entity.getRotation());
        if (entity.getRotationVariable() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRotationVariable());
        }
        statement.bindLong(14, entity.getReverse());
        statement.bindLong(15, entity.getBackgroundColor());
        statement.bindLong(16, entity.getBorderColor());
        statement.bindLong(17, entity.getProgressColor());
        statement.bindLong(18, entity.getBorderWidth());
        statement.bindLong(19, entity.getRadius());
        // SQLite has no boolean type, so the nullable Boolean becomes 1 for true, 0 for false and
        // NULL for null; the reads invert this with any non-zero value meaning true.
        final Integer _tmp = entity.getAutoCorner() == null ? null : (entity.getAutoCorner() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        if (entity.getAction() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAction());
        }
        // pivotX and pivotY are nullable Floats, unlike x and y, so they are the only float
        // columns that can hold NULL.
        if (entity.getPivotX() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getPivotX());
        }
        if (entity.getPivotY() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getPivotY());
        }
        // createTime and modifyTime are nullable Longs bound over the full 64-bit range.
        if (entity.getCreateTime() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getModifyTime());
        }
        // deleted is a nullable Integer stored as given; no query in this class filters on it, so
        // rows are returned whatever their deleted value.
        if (entity.getDeleted() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfProgressElement = new EntityDeletionOrUpdateAdapter<ProgressElement>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With a null id the WHERE clause compares against NULL, which is never true in SQL, so no
        // row is removed and no error is raised.
        return "DELETE FROM `ProgressElement` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProgressElement entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfProgressElement = new EntityDeletionOrUpdateAdapter<ProgressElement>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty-six SET placeholders are followed by a twenty-seventh for WHERE id, so the
        // entity's own id both selects the row and is written back unchanged.
        return "UPDATE OR ABORT `ProgressElement` SET `id` = ?,`widgetId` = ?,`progress` = ?,`max` = ?,`min` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ?,`order` = ?,`type` = ?,`rotation` = ?,`rotationVariable` = ?,`reverse` = ?,`backgroundColor` = ?,`borderColor` = ?,`progressColor` = ?,`borderWidth` = ?,`radius` = ?,`autoCorner` = ?,`action` = ?,`pivotX` = ?,`pivotY` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProgressElement entity) {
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
        if (entity.getProgress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProgress());
        }
        if (entity.getMax() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMax());
        }
        if (entity.getMin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMin());
        }
        statement.bindDouble(6, entity.getX());
        statement.bindDouble(7, entity.getY());
        statement.bindDouble(8, entity.getWidth());
        statement.bindDouble(9, entity.getHeight());
        statement.bindLong(10, entity.getOrder());
        statement.bindLong(11, entity.getType());
        statement.bindLong(12, entity.getRotation());
        if (entity.getRotationVariable() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRotationVariable());
        }
        statement.bindLong(14, entity.getReverse());
        statement.bindLong(15, entity.getBackgroundColor());
        statement.bindLong(16, entity.getBorderColor());
        statement.bindLong(17, entity.getProgressColor());
        statement.bindLong(18, entity.getBorderWidth());
        statement.bindLong(19, entity.getRadius());
        final Integer _tmp = entity.getAutoCorner() == null ? null : (entity.getAutoCorner() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        if (entity.getAction() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAction());
        }
        if (entity.getPivotX() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getPivotX());
        }
        if (entity.getPivotY() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getPivotY());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getDeleted());
        }
        // Position 27 repeats the id for the WHERE clause; a null id here matches no row and the
        // update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getId());
        }
      }
    };
  }

  // Writes every element of the list in one transaction.
  @Override
  public void update(final List<ProgressElement> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per element in list order; since all run in
      // this one transaction, an exception on any element rolls back those already updated. The
      // per-row counts are dropped, so elements with no matching row are passed over silently.
      __updateAdapterOfProgressElement.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits if success was marked and rolls back otherwise, so it must run even
      // when the update throws.
      __db.endTransaction();
    }
  }

  @Override
  public ProgressElement getById(final long id) {
    // A missing id gives null rather than an exception.
    final String _sql = "select * from ProgressElement where id = ?";
    // acquire borrows a pooled query sized for one argument; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room checks here that the call is not made from within a suspending transaction, where this
    // blocking query may not run, and throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 26 indexes are found by name before any row is read; getColumnIndexOrThrow throws if a
      // column is absent, so a schema mismatch fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfProgressColor = CursorUtil.getColumnIndexOrThrow(_cursor, "progressColor");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfAutoCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "autoCorner");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ProgressElement _result;
      // Only the first matching row is decoded; any further rows are ignored.
      if (_cursor.moveToFirst()) {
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
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        final String _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getString(_cursorIndexOfMax);
        }
        final String _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getString(_cursorIndexOfMin);
        }
        // x, y, width and height are read as primitive floats with no null check, matching how
        // they are written.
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final int _tmpReverse;
        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse);
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmpBorderColor;
        _tmpBorderColor = _cursor.getInt(_cursorIndexOfBorderColor);
        final int _tmpProgressColor;
        _tmpProgressColor = _cursor.getInt(_cursorIndexOfProgressColor);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Boolean _tmpAutoCorner;
        // The stored value passes through a nullable Integer first so that NULL stays apart from
        // 0.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAutoCorner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAutoCorner);
        }
        // NULL gives null, 0 gives false, and 1 or any other non-zero value such as 2 gives true;
        // a stored 2 therefore reads as true and is written back as 1 on the next update.
        _tmpAutoCorner = _tmp == null ? null : _tmp != 0;
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        // pivotX and pivotY keep NULL as a null Float, where x and y above have no null case.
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
        // deleted keeps NULL as a null Integer, so null and 0 stay distinct after reading.
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // The 26 values are passed by position, so this order must match ProgressElement's
        // constructor exactly; the same call appears in getByWidgetId and getByWidgetIds, and all
        // three must change together.
        _result = new ProgressElement(_tmpId,_tmpWidgetId,_tmpProgress,_tmpMax,_tmpMin,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpType,_tmpRotation,_tmpRotationVariable,_tmpReverse,_tmpBackgroundColor,_tmpBorderColor,_tmpProgressColor,_tmpBorderWidth,_tmpRadius,_tmpAutoCorner,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<ProgressElement> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes run one per element inside one transaction, so the list is removed all or nothing;
      // elements with a null id, or whose id is no longer present, remove nothing.
      __deletionAdapterOfProgressElement.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProgressElement> getByWidgetId(final long widgetId) {
    // Returns every element of one widget; with no ORDER BY, the rows come in SQLite's order and
    // the order column is not applied here.
    final String _sql = "select * from ProgressElement where widgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfProgressColor = CursorUtil.getColumnIndexOrThrow(_cursor, "progressColor");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfAutoCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "autoCorner");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // getCount sizes the list up front; a widget with no elements gives an empty list, never
      // null.
      final List<ProgressElement> _result = new ArrayList<ProgressElement>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final ProgressElement _item;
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
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        final String _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getString(_cursorIndexOfMax);
        }
        final String _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getString(_cursorIndexOfMin);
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final int _tmpReverse;
        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse);
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmpBorderColor;
        _tmpBorderColor = _cursor.getInt(_cursorIndexOfBorderColor);
        final int _tmpProgressColor;
        _tmpProgressColor = _cursor.getInt(_cursorIndexOfProgressColor);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Boolean _tmpAutoCorner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAutoCorner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAutoCorner);
        }
        _tmpAutoCorner = _tmp == null ? null : _tmp != 0;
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
        // Same positional constructor call as in getById; the argument order must match there and
        // in getByWidgetIds.
        _item = new ProgressElement(_tmpId,_tmpWidgetId,_tmpProgress,_tmpMax,_tmpMin,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpType,_tmpRotation,_tmpRotationVariable,_tmpReverse,_tmpBackgroundColor,_tmpBorderColor,_tmpProgressColor,_tmpBorderWidth,_tmpRadius,_tmpAutoCorner,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, yet the cursor and query are still
      // released on the way out.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgressElement> getByWidgetIds(final List<Long> widgetIds) {
    // The IN list length depends on the input, so the SQL is assembled on each call instead of
    // held as a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ProgressElement where widgetId in (");
    // An empty list gives in (), which SQLite accepts and which matches no row, so the result is
    // an empty list. Duplicate ids in the input do not duplicate rows, since IN only tests
    // membership.
    final int _inputSize = widgetIds.size();
    // appendPlaceholders writes one ? per id separated by commas; for three ids the SQL becomes
    // select * from ProgressElement where widgetId in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others, so three ids ask the pool for a query with three slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from position 1; for ids [7, 9], position 1 gets 7 and position
    // 2 gets 9.
    for (Long _item : widgetIds) {
      // A null id is bound as NULL, which IN never matches, so it adds no rows.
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
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRotationVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "rotationVariable");
      final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfProgressColor = CursorUtil.getColumnIndexOrThrow(_cursor, "progressColor");
      final int _cursorIndexOfBorderWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "borderWidth");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfAutoCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "autoCorner");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPivotX = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotX");
      final int _cursorIndexOfPivotY = CursorUtil.getColumnIndexOrThrow(_cursor, "pivotY");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Rows of all requested widgets are mixed in one flat list, each carrying its own widgetId
      // to tell them apart.
      final List<ProgressElement> _result = new ArrayList<ProgressElement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProgressElement _item;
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
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        final String _tmpMax;
        if (_cursor.isNull(_cursorIndexOfMax)) {
          _tmpMax = null;
        } else {
          _tmpMax = _cursor.getString(_cursorIndexOfMax);
        }
        final String _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getString(_cursorIndexOfMin);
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final String _tmpRotationVariable;
        if (_cursor.isNull(_cursorIndexOfRotationVariable)) {
          _tmpRotationVariable = null;
        } else {
          _tmpRotationVariable = _cursor.getString(_cursorIndexOfRotationVariable);
        }
        final int _tmpReverse;
        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse);
        final int _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getInt(_cursorIndexOfBackgroundColor);
        final int _tmpBorderColor;
        _tmpBorderColor = _cursor.getInt(_cursorIndexOfBorderColor);
        final int _tmpProgressColor;
        _tmpProgressColor = _cursor.getInt(_cursorIndexOfProgressColor);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Boolean _tmpAutoCorner;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAutoCorner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAutoCorner);
        }
        // Same decoding as the other reads: NULL to null, 0 to false, anything else to true.
        _tmpAutoCorner = _tmp == null ? null : _tmp != 0;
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
        _item = new ProgressElement(_tmpId,_tmpWidgetId,_tmpProgress,_tmpMax,_tmpMin,_tmpX,_tmpY,_tmpWidth,_tmpHeight,_tmpOrder,_tmpType,_tmpRotation,_tmpRotationVariable,_tmpReverse,_tmpBackgroundColor,_tmpBorderColor,_tmpProgressColor,_tmpBorderWidth,_tmpRadius,_tmpAutoCorner,_tmpAction,_tmpPivotX,_tmpPivotY,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing before release means the pooled query is not handed out again while its cursor is
      // still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final ProgressElement element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates one element in its own transaction; if no row has its id, nothing changes and no
      // error surfaces.
      __updateAdapterOfProgressElement.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ProgressElement element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite gave the new row; under OR ABORT a constraint
      // clash throws instead, and the finally block then rolls back.
      final long _result = __insertionAdapterOfProgressElement.insertAndReturnId(element);
      // Reached only when the insert succeeded; without it endTransaction would roll the new row
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProgressElement element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the single row whose id equals the element's id; the element's other fields are
      // ignored.
      __deletionAdapterOfProgressElement.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converter is involved: Boolean is mapped inline to 1,
    // 0 or NULL, and every other field is a primitive, boxed number or string.
    return Collections.emptyList();
  }
}
