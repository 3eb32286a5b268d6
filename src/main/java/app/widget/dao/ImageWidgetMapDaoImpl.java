/*
 * Stores and reads ImageWidgetMap rows, each linking one imageId to one widgetId with an integer
 * position held in the column `order`, which the entity exposes as sort. Lookups run in both
 * directions: image ids for a widget, widget ids for an image, and full rows by one key or by a
 * set of keys. All lookups sort by `order` ascending. Writes are a single-row insert, a delete by
 * id and a delete of every link for one widget, each run in its own transaction. Reads borrow
 * pooled queries and release them in finally.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.ImageWidgetMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the ImageWidgetMap table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageWidgetMapDaoImpl implements ImageWidgetMapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageWidgetMap> __insertionAdapterOfImageWidgetMap;

  private final EntityDeletionOrUpdateAdapter<ImageWidgetMap> __deletionAdapterOfImageWidgetMap;

  // A reusable statement for the bulk delete; each use acquires it and releases it again in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteImageWidgetMapsByWidgetId;

  public ImageWidgetMapDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageWidgetMap = new EntityInsertionAdapter<ImageWidgetMap>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `order` is backquoted because ORDER is an SQL keyword. Position 4 takes the entity's
        // getSort value.
        return "INSERT OR ABORT INTO `ImageWidgetMap` (`id`,`imageId`,`widgetId`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ImageWidgetMap entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // imageId, widgetId and sort are primitive getters here, so they are always bound as
        // numbers with no NULL case.
        statement.bindLong(2, entity.getImageId());
        statement.bindLong(3, entity.getWidgetId());
        statement.bindLong(4, entity.getSort());
      }
    };
    this.__deletionAdapterOfImageWidgetMap = new EntityDeletionOrUpdateAdapter<ImageWidgetMap>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id only, and a null id binds NULL, which matches no row.
        return "DELETE FROM `ImageWidgetMap` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ImageWidgetMap entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteImageWidgetMapsByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no id condition, so it removes every link that belongs to the given widget in one
        // statement.
        final String _query = "delete from ImageWidgetMap where widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> getImageIdsByWidgetId(final long widgetId) {
    final String _sql = "select imageId from ImageWidgetMap where widgetId = ? order by `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL imageId turns into a null list element and is kept in the list, not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getWidgetIdsForKey(final long imageId) {
    final String _sql = "select widgetId from ImageWidgetMap where imageId = ? order by `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, imageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageWidgetMap> getImageWidgetMapsByWidgetIds(final List<Long> widgetId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ImageWidgetMap where widgetId in (");
    final int _inputSize = widgetId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by `order` asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : widgetId) {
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
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      // The entity's sort field is filled from the column named "order".
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ImageWidgetMap> _result = new ArrayList<ImageWidgetMap>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageWidgetMap _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpImageId;
        // imageId and widgetId are read as primitive long with no isNull check, which matches the
        // constructor's long parameters.
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpWidgetId;
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new ImageWidgetMap(_tmpId,_tmpImageId,_tmpWidgetId,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageWidgetMap> getImageWidgetMapsByImageId(final long imageId) {
    final String _sql = "select * from ImageWidgetMap where imageId = ?  order by `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, imageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ImageWidgetMap> _result = new ArrayList<ImageWidgetMap>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageWidgetMap _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpWidgetId;
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new ImageWidgetMap(_tmpId,_tmpImageId,_tmpWidgetId,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getWidgetIdsByImageIds(final Collection<Long> imageId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select widgetId from ImageWidgetMap where imageId in (");
    final int _inputSize = imageId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  order by `order` asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : imageId) {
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
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageWidgetMap> getImageWidgetMapsByWidgetId(final long widgetId) {
    final String _sql = "select * from ImageWidgetMap where widgetId = ?  order by `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<ImageWidgetMap> _result = new ArrayList<ImageWidgetMap>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageWidgetMap _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpWidgetId;
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new ImageWidgetMap(_tmpId,_tmpImageId,_tmpWidgetId,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteImageWidgetMap(final ImageWidgetMap entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageWidgetMap.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageWidgetMapsByWidgetId(final long widgetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageWidgetMapsByWidgetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, widgetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteImageWidgetMapsByWidgetId.release(_stmt);
    }
  }

  @Override
  public void insertImageWidgetMap(final ImageWidgetMap entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageWidgetMap.insert(entity);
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
