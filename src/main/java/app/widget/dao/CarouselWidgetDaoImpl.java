/*
 * Maps CarouselWidget objects to and from rows of the CarouselWidgetEntity table through Room. The
 * constructor builds three statement adapters, for insert, update and delete, and each one binds
 * an entity's fields to SQL parameters in a fixed column order. The three write methods each run
 * one adapter inside a transaction. The three read methods build a RoomSQLiteQuery, run it through
 * DBUtil.query, look up column indices by name and rebuild entities row by row. The titles list is
 * turned into a JSON string and back by one shared ListConverters instance, and every read closes
 * its cursor and releases its pooled query in a finally block.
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

import app.database.ListConverters;
import app.model2.CarouselWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements CarouselWidgetDao on top of one RoomDatabase; every field is final and is set once,
 * at construction or in its initializer.
 */
public final class CarouselWidgetDaoImpl implements CarouselWidgetDao {
  /**
   * Database that every read queries and whose transactions the write methods open and close.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding logic used by insertCarouselWidget.
   */
  public final EntityInsertionAdapter<CarouselWidget> __insertionAdapterOfCarouselWidget;

  /**
   * Shared by the binding code and the read code, so titles written by insert or update are read
   * back through the same toJson/fromJson pair.
   */
  public final ListConverters __listConverters = new ListConverters();

  /**
   * Holds the UPDATE SQL, keyed on id, used by updateCarouselWidget.
   */
  public final EntityDeletionOrUpdateAdapter<CarouselWidget> __updateAdapterOfCarouselWidget;

  /**
   * Holds the DELETE SQL, keyed on id, used by deleteCarouselWidget.
   */
  public final EntityDeletionOrUpdateAdapter<CarouselWidget> __deletionAdapterOfCarouselWidget;

  /**
   * Only wires up the three adapters with their SQL and binding code; no database work happens
   * until a DAO method runs.
   */
  public CarouselWidgetDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarouselWidget = new EntityInsertionAdapter<CarouselWidget>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes SQLite abort this statement and raise an error on a constraint conflict.
        // The eleven placeholders follow the same column order as bind indices 1 to 11.
        return "INSERT OR ABORT INTO `CarouselWidgetEntity` (`id`,`appWidgetId`,`interval`,`dirPath`,`temp`,`createTime`,`modifyTime`,`deleted`,`titles`,`titleSize`,`titleColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable boxed field is checked and bound as NULL or as its value, while interval and
      // temp are primitives and are bound directly. Parameter indices are 1-based and must match
      // the column list in createQuery; reordering one without the other stores values in the
      // wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CarouselWidget entity) {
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
        statement.bindLong(3, entity.getInterval());
        if (entity.getDirPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDirPath());
        }
        statement.bindLong(5, entity.getTemp());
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
        // The titles list is stored as the JSON string from the converter, and a null result is
        // stored as NULL rather than as text.
        final String _tmp = __listConverters.toJson(entity.getTitles());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getTitleSize() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTitleSize());
        }
        if (entity.getTitleColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTitleColor());
        }
      }
    };
    this.__updateAdapterOfCarouselWidget = new EntityDeletionOrUpdateAdapter<CarouselWidget>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, id included, and the row is matched by the twelfth parameter.
        // Both the SET id and the WHERE id come from getId, so the key itself never changes. An
        // entity with a null id matches no row, because NULL = NULL is not true in SQL.
        return "UPDATE OR ABORT `CarouselWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`interval` = ?,`dirPath` = ?,`temp` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`titles` = ?,`titleSize` = ?,`titleColor` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CarouselWidget entity) {
        // Parameters 1 to 11 are bound exactly as in the insert adapter, so the two blocks must
        // change together.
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
        statement.bindLong(3, entity.getInterval());
        if (entity.getDirPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDirPath());
        }
        statement.bindLong(5, entity.getTemp());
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
        final String _tmp = __listConverters.toJson(entity.getTitles());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getTitleSize() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTitleSize());
        }
        if (entity.getTitleColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTitleColor());
        }
        // The twelfth parameter fills the WHERE clause; for an entity with id 5, parameters 1 and
        // 12 are both bound to 5.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfCarouselWidget = new EntityDeletionOrUpdateAdapter<CarouselWidget>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is used to find the row; every other field of the passed entity is ignored.
        return "DELETE FROM `CarouselWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CarouselWidget entity) {
        // A null id binds NULL, and the WHERE clause then matches nothing, so nothing is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  /**
   * Gives outside code the same converter instance the DAO uses for the titles column.
   */
  public static ListConverters getListConverters(CarouselWidgetDaoImpl dao) {
    return dao.__listConverters;
  }

  /**
   * The insert commits only if setTransactionSuccessful is reached. Any exception, such as a
   * conflict under OR ABORT, skips that call, and endTransaction then rolls back before the
   * exception propagates.
   */
  @Override
  public long insertCarouselWidget(@NonNull final CarouselWidget widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row, which becomes this method's
      // result.
      final long _result = __insertionAdapterOfCarouselWidget.insertAndReturnId(widget);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of affected rows, but that count is dropped, so a caller cannot tell
   * whether any row matched the id.
   */
  @Override
  public void updateCarouselWidget(@NonNull final CarouselWidget source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCarouselWidget.handle(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCarouselWidget(@NonNull final CarouselWidget source) {
    // As with update, the affected-row count from handle is discarded, so deleting an entity whose
    // id matches no row fails silently.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCarouselWidget.handle(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row with no filter and no ORDER BY, so the list order is whatever SQLite yields;
   * an empty table gives an empty list.
   */
  @Override
  public List<CarouselWidget> getAllCarouselWidgets() {
    final String _sql = "select * from CarouselWidgetEntity";
    // Takes a pooled query object with zero bind arguments. It must be released exactly once,
    // which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false returns the cursor without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, because select * is read by column
      // name. A missing column makes getColumnIndexOrThrow throw instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "titles");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      // The list is presized to the cursor's row count, since each row adds exactly one entity.
      final List<CarouselWidget> _result = new ArrayList<CarouselWidget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CarouselWidget _item;
        final Long _tmpId;
        // Nullable columns are checked with isNull first so that a NULL stays null in the boxed
        // field instead of being read as a number.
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
        final long _tmpInterval;
        // interval and temp are read without a null check into primitives, matching how the
        // adapters always bind them.
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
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
        final ArrayList<String> _tmpTitles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitles);
        }
        // The raw JSON text, or null when the column is NULL, goes to fromJson to rebuild the
        // titles list.
        _tmpTitles = __listConverters.fromJson(_tmp);
        final Integer _tmpTitleSize;
        if (_cursor.isNull(_cursorIndexOfTitleSize)) {
          _tmpTitleSize = null;
        } else {
          _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize);
        }
        final Integer _tmpTitleColor;
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null;
        } else {
          _tmpTitleColor = _cursor.getInt(_cursorIndexOfTitleColor);
        }
        // The constructor arguments follow the column order used throughout, from id to
        // titleColor, so this call must change if the entity's constructor does.
        _item = new CarouselWidget(_tmpId,_tmpAppWidgetId,_tmpInterval,_tmpDirPath,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpTitles,_tmpTitleSize,_tmpTitleColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds an IN list with one placeholder per id. For example, {3, 7} gives "select * from
   * CarouselWidgetEntity where id in (?,?)" with 3 bound at index 1 and 7 at index 2. An empty
   * collection gives "in ()", which SQLite accepts, and it returns no rows. Results follow
   * database order, not input order, and a repeated id still yields its row once.
   */
  @Override
  public List<CarouselWidget> getCarouselWidgetsByIds(final Collection<Long> widgetIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from CarouselWidgetEntity where id in (");
    final int _inputSize = widgetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count must equal the number of placeholders appended above, or acquire would size
    // the query's bindings wrongly.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the collection's iteration order. A null element binds NULL, which equals no
    // id, so it adds no row.
    for (Long _item : widgetIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check runs only after binding, just before the query executes, as in the other read
    // methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "titles");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final List<CarouselWidget> _result = new ArrayList<CarouselWidget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CarouselWidget _item_1;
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
        final long _tmpInterval;
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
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
        final ArrayList<String> _tmpTitles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitles);
        }
        // Same titles conversion as in getAllCarouselWidgets, so both reads decode stored JSON the
        // same way.
        _tmpTitles = __listConverters.fromJson(_tmp);
        final Integer _tmpTitleSize;
        if (_cursor.isNull(_cursorIndexOfTitleSize)) {
          _tmpTitleSize = null;
        } else {
          _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize);
        }
        final Integer _tmpTitleColor;
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null;
        } else {
          _tmpTitleColor = _cursor.getInt(_cursorIndexOfTitleColor);
        }
        _item_1 = new CarouselWidget(_tmpId,_tmpAppWidgetId,_tmpInterval,_tmpDirPath,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpTitles,_tmpTitleSize,_tmpTitleColor);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the widget stored for one appWidgetId, or null when no row matches. If several rows
   * share that appWidgetId, only the first row the cursor yields is used, and with no ORDER BY
   * nothing fixes which one that is.
   */
  @Override
  public CarouselWidget getCarouselWidgetByAppWidgetId(final int widgetId) {
    final String _sql = "select * from CarouselWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding, because SQLite integer parameters are bound
    // as long.
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "titles");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final CarouselWidget _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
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
        final long _tmpInterval;
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        final String _tmpDirPath;
        if (_cursor.isNull(_cursorIndexOfDirPath)) {
          _tmpDirPath = null;
        } else {
          _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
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
        final ArrayList<String> _tmpTitles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTitles);
        }
        _tmpTitles = __listConverters.fromJson(_tmp);
        final Integer _tmpTitleSize;
        if (_cursor.isNull(_cursorIndexOfTitleSize)) {
          _tmpTitleSize = null;
        } else {
          _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize);
        }
        final Integer _tmpTitleColor;
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null;
        } else {
          _tmpTitleColor = _cursor.getInt(_cursorIndexOfTitleColor);
        }
        _result = new CarouselWidget(_tmpId,_tmpAppWidgetId,_tmpInterval,_tmpDirPath,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpTitles,_tmpTitleSize,_tmpTitleColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no dependencies by returning the shared immutable empty list.
   */
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
