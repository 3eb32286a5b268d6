/*
 * Maps FakeIconWidgetEntity objects to and from rows of the FakeIconWidgetEntity table through
 * Room. The constructor builds three statement adapters, for insert, update by id and delete by
 * id, and the two that carry whole rows share one binding order for the fifteen columns. Each
 * write method runs one adapter inside its own database transaction. Each read method binds its
 * arguments into a pooled RoomSQLiteQuery, runs it through DBUtil.query, resolves the column
 * indexes by name, copies every row into a new entity, and then closes the cursor and releases the
 * statement in finally. Every query and write method runs synchronously on the calling thread.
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

import app.model2.FakeIconWidgetEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the FakeIconWidgetEntity table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FakeIconWidgetDaoImpl implements FakeIconWidgetDao {
  // Database that supplies the statements and transactions; all three adapters are created against
  // it, so they share its connection and transaction state.
  private final RoomDatabase __db;

  // Adapter behind insertFakeIconWidget; its bind fills the fifteen placeholders in the column
  // order written in its INSERT text.
  private final EntityInsertionAdapter<FakeIconWidgetEntity> __insertionAdapterOfFakeIconWidgetEntity;

  // Adapter behind deleteFakeIconWidget; it binds only the id, so the other fields of the entity
  // passed in play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<FakeIconWidgetEntity> __deletionAdapterOfFakeIconWidgetEntity;

  // Adapter behind updateFakeIconWidget; it binds sixteen values, the fifteen columns plus the id
  // again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<FakeIconWidgetEntity> __updateAdapterOfFakeIconWidgetEntity;

  // Builds the adapters once per DAO instance, so every later call reuses them instead of creating
  // new ones.
  public FakeIconWidgetDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFakeIconWidgetEntity = new EntityInsertionAdapter<FakeIconWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as an id that already exists, stops this
        // statement and surfaces as an exception from insertAndReturnId; the existing row is left
        // unchanged.
        return "INSERT OR ABORT INTO `FakeIconWidgetEntity` (`id`,`appWidgetId`,`imageId`,`title`,`fontSize`,`textColor`,`width`,`height`,`imagePaddingTop`,`textPaddingTop`,`action`,`temp`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeIconWidgetEntity entity) {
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
        if (entity.getImageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getImageId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        // These getters go straight to bindLong with no null branch, so int values are widened to
        // long; the same holds for temp at position 12.
        statement.bindLong(5, entity.getFontSize());
        statement.bindLong(6, entity.getTextColor());
        statement.bindLong(7, entity.getWidth());
        statement.bindLong(8, entity.getHeight());
        statement.bindLong(9, entity.getImagePaddingTop());
        statement.bindLong(10, entity.getTextPaddingTop());
        if (entity.getAction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAction());
        }
        statement.bindLong(12, entity.getTemp());
        if (entity.getCreateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfFakeIconWidgetEntity = new EntityDeletionOrUpdateAdapter<FakeIconWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by id. An entity with a null id binds NULL, and `id = NULL` is
        // never true in SQL, so no row is deleted.
        return "DELETE FROM `FakeIconWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeIconWidgetEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfFakeIconWidgetEntity = new EntityDeletionOrUpdateAdapter<FakeIconWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears both in SET, at position 1, and in WHERE, at position 16. Both take their
        // value from getId, so this statement rewrites the row with the same key and never moves
        // it to a new id.
        return "UPDATE OR ABORT `FakeIconWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`imageId` = ?,`title` = ?,`fontSize` = ?,`textColor` = ?,`width` = ?,`height` = ?,`imagePaddingTop` = ?,`textPaddingTop` = ?,`action` = ?,`temp` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FakeIconWidgetEntity entity) {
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
        if (entity.getImageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getImageId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, entity.getFontSize());
        statement.bindLong(6, entity.getTextColor());
        statement.bindLong(7, entity.getWidth());
        statement.bindLong(8, entity.getHeight());
        statement.bindLong(9, entity.getImagePaddingTop());
        statement.bindLong(10, entity.getTextPaddingTop());
        if (entity.getAction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAction());
        }
        statement.bindLong(12, entity.getTemp());
        if (entity.getCreateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getDeleted());
        }
        // Example: an entity with id 7 binds 7 at position 1 and again at position 16, which gives
        // SET `id` = 7 … WHERE `id` = 7. A null id matches no row, so the update changes nothing
        // and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
      }
    };
  }

  @Override
  public List<FakeIconWidgetEntity> getAllFakeIconWidgets() {
    final String _sql = "select * from FakeIconWidgetEntity";
    // The statement comes from Room's shared pool with zero arguments and must be handed back,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects blocking DAO calls made inside a suspending transaction, and this check throws
    // in that case before any query runs.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first, and null means
    // no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before the loop. A column missing from the
      // result throws IllegalArgumentException here rather than on every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImagePaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaddingTop");
      final int _cursorIndexOfTextPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "textPaddingTop");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is pre-sized from the row count, so adding rows does not grow it.
      final List<FakeIconWidgetEntity> _result = new ArrayList<FakeIconWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FakeIconWidgetEntity _item;
        final Long _tmpId;
        // Wrapper-typed fields read isNull before the getter, so an SQL NULL becomes Java null
        // instead of a primitive default.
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // The six layout columns and temp are read straight into int with no isNull check, which
        // matches the primitive int parameters of the entity constructor.
        final int _tmpFontSize;
        _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpImagePaddingTop;
        _tmpImagePaddingTop = _cursor.getInt(_cursorIndexOfImagePaddingTop);
        final int _tmpTextPaddingTop;
        _tmpTextPaddingTop = _cursor.getInt(_cursorIndexOfTextPaddingTop);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        // Arguments are passed by position to the fifteen-parameter constructor, so their order
        // must follow that constructor's parameter order and not the order of the SQL columns.
        _item = new FakeIconWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpTitle,_tmpFontSize,_tmpTextColor,_tmpWidth,_tmpHeight,_tmpImagePaddingTop,_tmpTextPaddingTop,_tmpAction,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws, so
      // neither one is left open or held back from the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FakeIconWidgetEntity> getFakeIconWidgetsByImageIds(final Collection<Long> imageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from FakeIconWidgetEntity where imageId in (");
    final int _inputSize = imageIds.size();
    // Example: three ids give the text "… where imageId in (?,?,?)", an argument count of 3, and
    // bindings at positions 1, 2 and 3. An empty collection gives "in ()", which SQLite accepts as
    // an empty set, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : imageIds) {
      // A null element is bound as NULL, which never equals any imageId, so it adds no rows.
      // Duplicate ids in the collection do not duplicate rows, because IN tests whether a value is
      // a member of the set.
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
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImagePaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaddingTop");
      final int _cursorIndexOfTextPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "textPaddingTop");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<FakeIconWidgetEntity> _result = new ArrayList<FakeIconWidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FakeIconWidgetEntity _item;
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpFontSize;
        _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpImagePaddingTop;
        _tmpImagePaddingTop = _cursor.getInt(_cursorIndexOfImagePaddingTop);
        final int _tmpTextPaddingTop;
        _tmpTextPaddingTop = _cursor.getInt(_cursorIndexOfTextPaddingTop);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        _item = new FakeIconWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpTitle,_tmpFontSize,_tmpTextColor,_tmpWidth,_tmpHeight,_tmpImagePaddingTop,_tmpTextPaddingTop,_tmpAction,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FakeIconWidgetEntity getFakeIconWidgetByAppWidgetId(final int widgetId) {
    final String _sql = "select * from FakeIconWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFontSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fontSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImagePaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaddingTop");
      final int _cursorIndexOfTextPaddingTop = CursorUtil.getColumnIndexOrThrow(_cursor, "textPaddingTop");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final FakeIconWidgetEntity _result;
      // Only the first row is mapped. If several rows share this appWidgetId, the query has no
      // ORDER BY, so which one comes first is not fixed.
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
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpFontSize;
        _tmpFontSize = _cursor.getInt(_cursorIndexOfFontSize);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final int _tmpImagePaddingTop;
        _tmpImagePaddingTop = _cursor.getInt(_cursorIndexOfImagePaddingTop);
        final int _tmpTextPaddingTop;
        _tmpTextPaddingTop = _cursor.getInt(_cursorIndexOfTextPaddingTop);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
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
        _result = new FakeIconWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpTitle,_tmpFontSize,_tmpTextColor,_tmpWidth,_tmpHeight,_tmpImagePaddingTop,_tmpTextPaddingTop,_tmpAction,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // No matching row yields null, so callers must check the return value before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertFakeIconWidget(final FakeIconWidgetEntity w) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFakeIconWidgetEntity.insertAndReturnId(w);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFakeIconWidget(final FakeIconWidgetEntity w) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFakeIconWidgetEntity.handle(w);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFakeIconWidget(final FakeIconWidgetEntity w) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFakeIconWidgetEntity.handle(w);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
