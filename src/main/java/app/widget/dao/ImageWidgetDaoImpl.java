/*
 * Stores and reads image widget rows in the `ImageWidgetEntity` table of a Room database, as the
 * implementation of `ImageWidgetDao`. The constructor builds three statement adapters on the
 * shared `__db`: an insert of all fourteen columns, a delete matched by `id`, and an update of all
 * fourteen columns matched by `id`. Each write method wraps one adapter call in its own
 * transaction. The three read methods each run a SELECT, look up every column index by name, and
 * turn each row into an `ImageWidgetEntity`. Nullable columns become Java `null` through `isNull`
 * checks before each getter call.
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

import app.model2.ImageWidgetEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Each method runs synchronously on the calling thread against `__db`. All adapters are created in
 * the constructor, so an instance is usable as soon as it is constructed.
 */
public final class ImageWidgetDaoImpl implements ImageWidgetDao {
  /**
   * The database that every adapter and query in this class runs against. It is set once in the
   * constructor and shared by all methods.
   */
  public final RoomDatabase __db;

  /**
   * Binds all fourteen entity fields for `INSERT OR ABORT`. A constraint conflict makes the
   * statement fail with an exception instead of replacing the existing row.
   */
  public final EntityInsertionAdapter<ImageWidgetEntity> __insertionAdapterOfImageWidgetEntity;

  /**
   * Binds only `id`, so deletion ignores every other field of the passed entity.
   */
  public final EntityDeletionOrUpdateAdapter<ImageWidgetEntity> __deletionAdapterOfImageWidgetEntity;

  /**
   * Rewrites all fourteen columns of the row whose `id` equals the entity's `id`. The `id` is
   * bound twice: once in SET and once in WHERE.
   */
  public final EntityDeletionOrUpdateAdapter<ImageWidgetEntity> __updateAdapterOfImageWidgetEntity;

  /**
   * All three adapters take `__db` so they compile and run their statements on the same database
   * as the read methods.
   */
  public ImageWidgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageWidgetEntity = new EntityInsertionAdapter<ImageWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list: `id` is 1 and `deleted` is 14. The bind
        // method below must use the same indexes, or values land in the wrong columns.
        return "INSERT OR ABORT INTO `ImageWidgetEntity` (`id`,`appWidgetId`,`imageId`,`showOrigin`,`imageType`,`action`,`paddingStart`,`paddingEnd`,`paddingTop`,`paddingBottom`,`temp`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageWidgetEntity value) {
        // Each boxed field is checked for null before binding. Passing a null wrapper straight to
        // `bindLong` would unbox it and throw `NullPointerException`, so a null is written as SQL
        // NULL instead.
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
        // `showOrigin` and `imageType` are bound with no null check. The read methods also treat
        // them as plain ints, so these two columns always receive a value on insert.
        stmt.bindLong(4, value.getShowOrigin());
        stmt.bindLong(5, value.getImageType());
        if (value.getAction() == null) {
          stmt.bindNull(6);
        } else {
          // `action` is the only text column. It uses `bindString`, while every other column is
          // bound as a long.
          stmt.bindString(6, value.getAction());
        }
        if (value.getPaddingStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPaddingStart());
        }
        if (value.getPaddingEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPaddingEnd());
        }
        if (value.getPaddingTop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaddingTop());
        }
        if (value.getPaddingBottom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPaddingBottom());
        }
        // `temp` is handled like `showOrigin`, always bound and never NULL from this adapter.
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
        // `deleted` is a nullable integer column here, not a primitive flag. A null entity value
        // stores SQL NULL rather than 0.
        if (value.getDeleted() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfImageWidgetEntity = new EntityDeletionOrUpdateAdapter<ImageWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by primary key. Any other field that differs from the stored row
        // has no effect on which row is removed.
        return "DELETE FROM `ImageWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageWidgetEntity value) {
        // With a null `id`, the WHERE clause becomes `id = NULL`, which SQL never treats as true.
        // The delete then removes no rows and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfImageWidgetEntity = new EntityDeletionOrUpdateAdapter<ImageWidgetEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 14 are the new values and position 15 is the key. Because `id` is also in
        // SET, the row keeps the same key only when both bindings carry the same value, and the
        // bind method below guarantees that.
        return "UPDATE OR ABORT `ImageWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`imageId` = ?,`showOrigin` = ?,`imageType` = ?,`action` = ?,`paddingStart` = ?,`paddingEnd` = ?,`paddingTop` = ?,`paddingBottom` = ?,`temp` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageWidgetEntity value) {
        // Positions 1 to 14 mirror the insertion adapter exactly. Any column change must be made
        // in both bind methods and both SQL strings together.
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
        stmt.bindLong(4, value.getShowOrigin());
        stmt.bindLong(5, value.getImageType());
        if (value.getAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAction());
        }
        if (value.getPaddingStart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPaddingStart());
        }
        if (value.getPaddingEnd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPaddingEnd());
        }
        if (value.getPaddingTop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPaddingTop());
        }
        if (value.getPaddingBottom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPaddingBottom());
        }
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
        // Reads `getId()` again for the WHERE key. A null `id` matches no row, so updating an
        // unsaved entity changes nothing and reports nothing.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  /**
   * Returns the id that `insertAndReturnId` reports for the new row. If the insert throws,
   * `setTransactionSuccessful` is skipped, so `endTransaction` rolls back and the exception
   * reaches the caller.
   */
  @Override
  public long insertWidget(final ImageWidgetEntity imageWidgetEntity) {
    // Room check that refuses to run this blocking call while the database is inside a suspending
    // transaction. Every method here does it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImageWidgetEntity.insertAndReturnId(imageWidgetEntity);
      // Marking success before `finally` is what makes `endTransaction` commit. Without this line
      // every insert would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWidget(final ImageWidgetEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageWidgetEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWidget(final ImageWidgetEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImageWidgetEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageWidgetEntity> getAllImageWidgets() {
    final String _sql = "select * from ImageWidgetEntity";
    // The statement has zero parameters. It is taken from Room's pool and must be released, which
    // the `finally` block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` asks for no up-front copy of the cursor, and `null` means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, because `select *` does not
      // fix their order in code. If a column is missing, `getColumnIndexOrThrow` throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfShowOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrigin");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized from the cursor's row count, so the list never has to grow while rows are added.
      final List<ImageWidgetEntity> _result = new ArrayList<ImageWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageWidgetEntity _item;
        final Long _tmpId;
        // The NULL test must come before `getLong`, so that a stored NULL becomes a null `Long`
        // rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          // `appWidgetId` is written with `bindLong` but read back with `getInt` into an
          // `Integer`.
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        // Unlike the boxed fields, `showOrigin`, `imageType` and `temp` are read without an
        // `isNull` test, matching the insert side that always binds them.
        final int _tmpShowOrigin;
        _tmpShowOrigin = _cursor.getInt(_cursorIndexOfShowOrigin);
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        // Arguments are passed positionally, in the same order as the INSERT column list.
        // Reordering the entity constructor's parameters without changing this call would silently
        // swap fields of matching types.
        _item = new ImageWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpShowOrigin,_tmpImageType,_tmpAction,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement sit in `finally`, so both happen
      // even when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageWidgetEntity> getImageWidgetsByImageIds(final Collection<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ImageWidgetEntity where imageId in(");
    // The placeholder count is taken from `size()` before iterating. A collection that changes
    // between this call and the loop below would leave placeholders and bound values out of step.
    final int _inputSize = ids.size();
    // One `?` is appended per element, separated by commas. A very large collection can exceed
    // SQLite's limit on bound parameters and make the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The only parameters are the id list, so the argument count equals the collection size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        // A null element is bound as NULL. `imageId IN (NULL)` never evaluates true, so null
        // entries match no rows.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check runs after binding but before the query, the same ordering used in
    // `getAllImageWidgets`.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfShowOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrigin");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Row mapping from here on is identical to `getAllImageWidgets`, so a schema change must be
      // applied to all three read methods.
      final List<ImageWidgetEntity> _result = new ArrayList<ImageWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row variable is named `_item_1` because `_item` is already taken by the loop
        // variable over `ids` above.
        final ImageWidgetEntity _item_1;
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
        final int _tmpShowOrigin;
        _tmpShowOrigin = _cursor.getInt(_cursorIndexOfShowOrigin);
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        // Builds the entity with the same positional argument order as the other read methods.
        _item_1 = new ImageWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpShowOrigin,_tmpImageType,_tmpAction,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ImageWidgetEntity getImageWidgetByAppWidgetId(final int appWidgetId) {
    final String _sql = "select * from ImageWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The `int` argument is widened to long for `bindLong` at parameter index 1.
    _statement.bindLong(_argIndex, appWidgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfShowOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrigin");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPaddingStart = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingStart");
      final int _cursorIndexOfPaddingEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingEnd");
      final int _cursorIndexOfPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingTop");
      final int _cursorIndexOfPaddingBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "paddingBottom");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final ImageWidgetEntity _result;
      // `moveToFirst` is false for an empty result. That path yields null instead of an exception.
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
        final int _tmpShowOrigin;
        _tmpShowOrigin = _cursor.getInt(_cursorIndexOfShowOrigin);
        final int _tmpImageType;
        _tmpImageType = _cursor.getInt(_cursorIndexOfImageType);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        // Constructed with the same argument order as the list queries. Only this single row is
        // read from the cursor.
        _result = new ImageWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpShowOrigin,_tmpImageType,_tmpAction,_tmpPaddingStart,_tmpPaddingEnd,_tmpPaddingTop,_tmpPaddingBottom,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // Callers must check for null, since an unknown `appWidgetId` is reported only this way.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps to a primitive, a boxed number or a String, so no
   * type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
