/*
 * Stores and reads GifWidgetEntity rows in the `GifWidgetEntity` table of a Room database. The
 * constructor builds three statement adapters once: insert, delete by id, and full-row update.
 * Each write method runs its adapter inside its own transaction on the shared __db. Each query
 * method builds a RoomSQLiteQuery, runs it through DBUtil.query, and copies every row into a new
 * GifWidgetEntity column by column. The cursor is closed and the statement released in a finally
 * block. Each adapter's bind order must match the `?` order of its own SQL string, and the read
 * side must pass values in the entity constructor's parameter order.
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

import app.model2.GifWidgetEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements GifWidgetDao against one RoomDatabase. The suppressed warnings cover the whole class,
 * including the anonymous adapter classes built in the constructor.
 */
@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class GifWidgetDaoImpl implements GifWidgetDao {
  // The one database every method uses. Each read or write first calls
  // assertNotSuspendingTransaction on it, then queries it or opens a transaction on it.
  public final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for every insertGifWidget call. Because the SQL says OR
  // ABORT, a constraint conflict such as a duplicate key fails the statement instead of replacing
  // the existing row.
  public final EntityInsertionAdapter<GifWidgetEntity> __insertionAdapterOfGifWidgetEntity;

  // Deletes one row, matched only by the entity's id; no other field of the entity is read.
  public final EntityDeletionOrUpdateAdapter<GifWidgetEntity> __deletionAdapterOfGifWidgetEntity;

  // Rewrites all thirteen columns of the row whose id equals the entity's id, so any field left
  // null on the entity is written as NULL.
  public final EntityDeletionOrUpdateAdapter<GifWidgetEntity> __updateAdapterOfGifWidgetEntity;

  // Each adapter pairs the SQL string from createQuery with a bind method that fills that SQL's
  // placeholders from an entity. The adapters are created here so they exist before any DAO method
  // runs.
  public GifWidgetDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGifWidgetEntity = new EntityInsertionAdapter<GifWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The thirteen column names give the order of the `?` placeholders, and bind fills
        // positions 1 to 13 in exactly that order. Adding or reordering a column means changing
        // both this string and every bindXxx index below.
        return "INSERT OR ABORT INTO `GifWidgetEntity` (`id`,`appWidgetId`,`imageId`,`playType`,`playSpeed`,`sampleSize`,`preload`,`action`,`audio`,`temp`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GifWidgetEntity entity) {
        // Each nullable field is bound as SQL NULL when absent and as a number otherwise. The same
        // two-way branch repeats for every boxed Integer and Long field down to position 13.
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
        if (entity.getPlayType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlayType());
        }
        if (entity.getPlaySpeed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlaySpeed());
        }
        if (entity.getSampleSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSampleSize());
        }
        if (entity.getPreload() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPreload());
        }
        // action and audio are the only text columns, so they use bindString where the other
        // fields use bindLong.
        if (entity.getAction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAction());
        }
        if (entity.getAudio() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAudio());
        }
        // temp has no null branch because the row reader takes it as a primitive int, so this
        // position is always bound as a number.
        statement.bindLong(10, entity.getTemp());
        if (entity.getCreateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfGifWidgetEntity = new EntityDeletionOrUpdateAdapter<GifWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is needed to find the row, so the statement has a single placeholder.
        return "DELETE FROM `GifWidgetEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GifWidgetEntity entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL. In that case the DELETE
        // matches no row and removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfGifWidgetEntity = new EntityDeletionOrUpdateAdapter<GifWidgetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has fourteen placeholders: positions 1 to 13 are the SET values in the same column order
        // as the INSERT, and position 14 is the id in the WHERE clause.
        return "UPDATE OR ABORT `GifWidgetEntity` SET `id` = ?,`appWidgetId` = ?,`imageId` = ?,`playType` = ?,`playSpeed` = ?,`sampleSize` = ?,`preload` = ?,`action` = ?,`audio` = ?,`temp` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GifWidgetEntity entity) {
        // Positions 1 to 13 are filled exactly as the insertion adapter fills them, so the two
        // bind methods must change together.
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
        if (entity.getPlayType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlayType());
        }
        if (entity.getPlaySpeed() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlaySpeed());
        }
        if (entity.getSampleSize() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSampleSize());
        }
        if (entity.getPreload() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPreload());
        }
        if (entity.getAction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAction());
        }
        if (entity.getAudio() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAudio());
        }
        // As on insert, temp always goes in as a number, with no NULL case.
        statement.bindLong(10, entity.getTemp());
        if (entity.getCreateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeleted());
        }
        // The entity's id is bound a second time, for the WHERE clause. The row is found by the
        // same id that SET writes back, so an update never moves a row to a different key. A null
        // id matches nothing and updates no row.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getId());
        }
      }
    };
  }

  @Override
  public long insertGifWidget(@NonNull final GifWidgetEntity entity) {
    // Guards against this blocking call being made from inside a suspending Room transaction,
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps a single statement, so an exception inside try leaves nothing
    // half-applied.
    __db.beginTransaction();
    try {
      // Binds the entity into the shared insert statement, executes it, and returns the id SQLite
      // reports for the new row. An OR ABORT conflict surfaces as an exception instead of a
      // returned value.
      final long _result = __insertionAdapterOfGifWidgetEntity.insertAndReturnId(entity);
      // Must run before endTransaction, or endTransaction rolls the insert back. If
      // insertAndReturnId throws, this line is skipped and the finally block undoes the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the database is
      // not left locked by this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGifWidget(@NonNull final GifWidgetEntity entity) {
    // Same check, for the same reason as in insertGifWidget, before the delete transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. The count of affected rows it computes is not
      // returned, so callers cannot tell whether a row was actually removed.
      __deletionAdapterOfGifWidgetEntity.handle(entity);
      // Marking the transaction successful commits the delete when endTransaction runs; without
      // this call the delete would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGifWidget(@NonNull final GifWidgetEntity entity) {
    // Same check, for the same reason as in insertGifWidget, before the update transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the fourteen-parameter UPDATE. As with delete, no affected-row count reaches the
      // caller, so updating an id that does not exist passes silently.
      __updateAdapterOfGifWidgetEntity.handle(entity);
      // Commits the update when endTransaction runs below; an exception from handle skips this
      // line and rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GifWidgetEntity> getGifWidgetsByPlayTypes(
      @NonNull final Collection<Integer> playTypes) {
    // The IN list is built at call time because its number of placeholders depends on the
    // collection size. For example, three play types produce `select * from GifWidgetEntity where
    // playType in (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from GifWidgetEntity where playType in (");
    final int _inputSize = playTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement's argument count equals the collection size because the IN list holds this
    // query's only parameters.
    final int _argCount = 0 + _inputSize;
    // acquire hands out a reusable query object that must be released. The finally block releases
    // it only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in the collection's iteration order, starting at index 1. A null element is
    // bound as NULL, and NULL never equals a playType in an IN test, so null elements match no
    // rows. Duplicate values bind more placeholders but do not duplicate rows.
    for (Integer _item : playTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same guard as the write methods, checked after binding and before the database is
    // touched.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The false flag asks DBUtil not to copy the
    // result into a separate cursor, so rows are read directly from this one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so each row reads by
      // index. A missing column makes the lookup throw instead of returning a bad index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
      final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
      final int _cursorIndexOfSampleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSize");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "preload");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is presized to the cursor's row count, so filling it never regrows the backing
      // array.
      final List<GifWidgetEntity> _result = new ArrayList<GifWidgetEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each result row once. With no
      // matches the method returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final GifWidgetEntity _item_1;
        final Long _tmpId;
        // isNull is checked before every getter for a nullable column so that a NULL value stays
        // null in the entity instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpAppWidgetId;
        if (_cursor.isNull(_cursorIndexOfAppWidgetId)) {
          _tmpAppWidgetId = null;
        } else {
          // appWidgetId, playType, playSpeed, sampleSize, preload and deleted are read as int. id,
          // imageId, createTime and modifyTime are read as long, matching the entity's Integer and
          // Long fields.
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
        }
        final Long _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        }
        final Integer _tmpPlayType;
        if (_cursor.isNull(_cursorIndexOfPlayType)) {
          _tmpPlayType = null;
        } else {
          _tmpPlayType = _cursor.getInt(_cursorIndexOfPlayType);
        }
        final Integer _tmpPlaySpeed;
        if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
          _tmpPlaySpeed = null;
        } else {
          _tmpPlaySpeed = _cursor.getInt(_cursorIndexOfPlaySpeed);
        }
        final Integer _tmpSampleSize;
        if (_cursor.isNull(_cursorIndexOfSampleSize)) {
          _tmpSampleSize = null;
        } else {
          _tmpSampleSize = _cursor.getInt(_cursorIndexOfSampleSize);
        }
        final Integer _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getInt(_cursorIndexOfPreload);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpAudio;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        }
        final int _tmpTemp;
        // temp is read as a plain int with no null check, because the entity constructor takes it
        // as a primitive.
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
        // Constructor arguments follow the same thirteen-column order as the INSERT statement;
        // reordering the entity's constructor means changing this line too.
        _item_1 = new GifWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpPlayType,_tmpPlaySpeed,_tmpSampleSize,_tmpPreload,_tmpAction,_tmpAudio,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even when a column lookup or a
      // getter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GifWidgetEntity getGifWidgetByAppWidgetId(final int appWidgetId) {
    // Looks up by appWidgetId with one fixed placeholder, so this SQL needs no runtime building,
    // unlike the IN-list queries.
    final String _sql = "select * from GifWidgetEntity where appWidgetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; every int value converts exactly.
    _statement.bindLong(_argIndex, appWidgetId);
    // The same guard as the other queries, run before the database is queried.
    __db.assertNotSuspendingTransaction();
    // Same query call as the list readers: no cancellation signal and no copy of the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, the same way as in the list queries.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
      final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
      final int _cursorIndexOfSampleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSize");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "preload");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final GifWidgetEntity _result;
      // Only the first result row is read. If several rows share this appWidgetId, the others are
      // ignored, and which one comes first is not fixed because the query has no ORDER BY.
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
        final Integer _tmpPlayType;
        if (_cursor.isNull(_cursorIndexOfPlayType)) {
          _tmpPlayType = null;
        } else {
          _tmpPlayType = _cursor.getInt(_cursorIndexOfPlayType);
        }
        final Integer _tmpPlaySpeed;
        if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
          _tmpPlaySpeed = null;
        } else {
          _tmpPlaySpeed = _cursor.getInt(_cursorIndexOfPlaySpeed);
        }
        final Integer _tmpSampleSize;
        if (_cursor.isNull(_cursorIndexOfSampleSize)) {
          _tmpSampleSize = null;
        } else {
          _tmpSampleSize = _cursor.getInt(_cursorIndexOfSampleSize);
        }
        final Integer _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getInt(_cursorIndexOfPreload);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpAudio;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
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
        // Builds the entity from the first row, passing the columns in the same order as the list
        // readers do.
        _result = new GifWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpPlayType,_tmpPlaySpeed,_tmpSampleSize,_tmpPreload,_tmpAction,_tmpAudio,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
      } else {
        // A null result means no row has this appWidgetId, so callers must check for null before
        // using the entity.
        _result = null;
      }
      return _result;
    } finally {
      // As in the list queries, cleanup runs whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GifWidgetEntity> getGifWidgetsByImageIds(@NonNull final Collection<Long> imageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Mirrors getGifWidgetsByPlayTypes but filters on imageId with Long values. For example, ids
    // {7, 9} give `where imageId in (?,?)` with 7 bound at index 1 and 9 at index 2.
    _stringBuilder.append("select * from GifWidgetEntity where imageId in (");
    final int _inputSize = imageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is simply the number of ids, since the IN list holds this query's only
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null ids are bound as NULL and match no row, just like null play types.
    for (Long _item : imageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the built IN query with the same options as the play-type version.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
      final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
      final int _cursorIndexOfSampleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSize");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "preload");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Presized to the match count; the list is empty, never null, when no row's imageId is in
      // the collection.
      final List<GifWidgetEntity> _result = new ArrayList<GifWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GifWidgetEntity _item_1;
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
        final Integer _tmpPlayType;
        if (_cursor.isNull(_cursorIndexOfPlayType)) {
          _tmpPlayType = null;
        } else {
          _tmpPlayType = _cursor.getInt(_cursorIndexOfPlayType);
        }
        final Integer _tmpPlaySpeed;
        if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
          _tmpPlaySpeed = null;
        } else {
          _tmpPlaySpeed = _cursor.getInt(_cursorIndexOfPlaySpeed);
        }
        final Integer _tmpSampleSize;
        if (_cursor.isNull(_cursorIndexOfSampleSize)) {
          _tmpSampleSize = null;
        } else {
          _tmpSampleSize = _cursor.getInt(_cursorIndexOfSampleSize);
        }
        final Integer _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getInt(_cursorIndexOfPreload);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpAudio;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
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
        // The row is mapped exactly as in getGifWidgetsByPlayTypes; a column change must be
        // repeated in all four query methods.
        _item_1 = new GifWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpPlayType,_tmpPlaySpeed,_tmpSampleSize,_tmpPreload,_tmpAction,_tmpAudio,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is always closed and the statement released, on success or failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GifWidgetEntity> getAllGifWidgets() {
    // Returns every row with no WHERE filter. It also has no ORDER BY, so the order of the list is
    // whatever SQLite produces.
    final String _sql = "select * from GifWidgetEntity";
    // Zero arguments, because the SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as the other methods, run before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "appWidgetId");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfPlayType = CursorUtil.getColumnIndexOrThrow(_cursor, "playType");
      final int _cursorIndexOfPlaySpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "playSpeed");
      final int _cursorIndexOfSampleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleSize");
      final int _cursorIndexOfPreload = CursorUtil.getColumnIndexOrThrow(_cursor, "preload");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Presized to the table's row count; an empty table yields an empty list, not null.
      final List<GifWidgetEntity> _result = new ArrayList<GifWidgetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GifWidgetEntity _item;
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
        final Integer _tmpPlayType;
        if (_cursor.isNull(_cursorIndexOfPlayType)) {
          _tmpPlayType = null;
        } else {
          _tmpPlayType = _cursor.getInt(_cursorIndexOfPlayType);
        }
        final Integer _tmpPlaySpeed;
        if (_cursor.isNull(_cursorIndexOfPlaySpeed)) {
          _tmpPlaySpeed = null;
        } else {
          _tmpPlaySpeed = _cursor.getInt(_cursorIndexOfPlaySpeed);
        }
        final Integer _tmpSampleSize;
        if (_cursor.isNull(_cursorIndexOfSampleSize)) {
          _tmpSampleSize = null;
        } else {
          _tmpSampleSize = _cursor.getInt(_cursorIndexOfSampleSize);
        }
        final Integer _tmpPreload;
        if (_cursor.isNull(_cursorIndexOfPreload)) {
          _tmpPreload = null;
        } else {
          _tmpPreload = _cursor.getInt(_cursorIndexOfPreload);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpAudio;
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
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
        // Mapped with the same thirteen-column order as the other readers.
        _item = new GifWidgetEntity(_tmpId,_tmpAppWidgetId,_tmpImageId,_tmpPlayType,_tmpPlaySpeed,_tmpSampleSize,_tmpPreload,_tmpAction,_tmpAudio,_tmpTemp,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to an integer or text value. No type
  // converter is needed to build this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
