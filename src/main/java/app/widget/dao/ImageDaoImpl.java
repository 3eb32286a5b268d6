/*
 * Stores ImageItem objects as rows of the SQLite table Image through Room and rebuilds them from
 * query results, offering insert, delete, update and four kinds of lookup. The constructor builds
 * three statement adapters on the shared RoomDatabase. Each write method wraps one adapter call in
 * a transaction that is committed only when the call returns normally. Each read method acquires a
 * pooled RoomSQLiteQuery, binds its arguments and runs it through DBUtil.query. It then looks up
 * the twenty column indexes by name once and converts every cursor row into an ImageItem, closing
 * the cursor and releasing the statement in a finally block. Every DAO method first checks that it
 * is not running inside a suspending transaction.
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

import app.model2.ImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements ImageDao with four final fields: the database and one adapter each for insert, delete
 * and update. It holds no other state, so every call's behaviour depends only on its arguments and
 * the table's contents.
 */
public final class ImageDaoImpl implements ImageDao {
  /**
   * The database every method runs against: write methods open and close transactions on it, and
   * read methods pass it to DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT statement. insertAndReturnId and insertAndReturnIdsList reuse it for each
   * entity and fill its parameters through the bind method defined in the constructor.
   */
  public final EntityInsertionAdapter<ImageItem> __insertionAdapterOfImageItem;

  /**
   * Holds the DELETE statement. It reads only the entity's id, so the other fields of the object
   * passed in have no effect on which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<ImageItem> __deletionAdapterOfImageItem;

  /**
   * Holds the UPDATE statement. It overwrites all twenty columns of the row whose id equals the
   * entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<ImageItem> __updateAdapterOfImageItem;

  /**
   * Only builds the three adapters bound to __db and runs no SQL. Each adapter compiles its
   * statement when it is first used and reuses it on later calls.
   */
  public ImageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageItem = new EntityInsertionAdapter<ImageItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a constraint conflict, such as an id that is already stored,
        // aborts this statement and throws, so the caller's transaction is never marked successful
        // and is rolled back. The column order here fixes the parameter numbers used in bind: id
        // is ?1, path ?2, and so on through type at ?20.
        return "INSERT OR ABORT INTO `Image` (`id`,`path`,`imageKey`,`originPath`,`alpha`,`rotation`,`radius`,`shadow`,`blur`,`isCircle`,`md5`,`alias`,`_left`,`_right`,`top`,`bottom`,`createTime`,`modifyTime`,`deleted`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity's fields into parameters 1 to 20 in exactly the column order of
      // createQuery. Every nullable field is tested first, so a missing value is stored as SQL
      // NULL rather than as 0 or an empty string. A null id therefore binds NULL, not 0.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ImageItem entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        if (entity.getImageKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageKey());
        }
        if (entity.getOriginPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOriginPath());
        }
        // alpha, rotation and radius are bound without a null test because their getters return
        // primitive ints; an alpha of 255 is widened to the long 255 by bindLong.
        statement.bindLong(5, entity.getAlpha());
        statement.bindLong(6, entity.getRotation());
        statement.bindLong(7, entity.getRadius());
        // shadow and blur are nullable Integers, so an entity with no shadow stores NULL here. The
        // readers below turn that NULL back into null instead of 0.
        if (entity.getShadow() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getShadow());
        }
        if (entity.getBlur() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getBlur());
        }
        // isCircle is an int, not a boolean, and is stored as whatever number the entity holds.
        // The readers take it back with getInt, so 1 goes in and 1 comes out.
        statement.bindLong(10, entity.isCircle());
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMd5());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAlias());
        }
        // The left and right edges use the column names _left and _right, while top and bottom
        // keep plain names. The cursor readers below look up the same four names, so a rename must
        // change both places.
        if (entity.getLeft() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLeft());
        }
        if (entity.getRight() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getRight());
        }
        if (entity.getTop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getTop());
        }
        if (entity.getBottom() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getBottom());
        }
        // createTime and modifyTime are Longs bound with bindLong and read back with getLong, so a
        // full 64-bit value makes the round trip unchanged.
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getModifyTime());
        }
        // deleted and type are nullable Integers. A null value is stored as NULL and comes back as
        // null, not as 0.
        if (entity.getDeleted() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getDeleted());
        }
        if (entity.getType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getType());
        }
      }
    };
    // Builds the delete adapter. Its handle and handleMultiple calls bind only the id of each
    // entity, as parameter 1.
    this.__deletionAdapterOfImageItem = new EntityDeletionOrUpdateAdapter<ImageItem>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when its id equals the bound value. Stale or changed values in the
        // entity's other fields do not stop the delete.
        return "DELETE FROM `Image` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ImageItem entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL. Deleting an entity that has
        // no id therefore removes nothing and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Builds the update adapter, which uses 21 parameters: twenty for the SET list and one for the
    // WHERE key.
    this.__updateAdapterOfImageItem = new EntityDeletionOrUpdateAdapter<ImageItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT assigns every column, id included, on the row matched by the trailing
        // `WHERE id = ?` (parameter 21). A constraint conflict aborts the statement and throws,
        // just as the insert does.
        return "UPDATE OR ABORT `Image` SET `id` = ?,`path` = ?,`imageKey` = ?,`originPath` = ?,`alpha` = ?,`rotation` = ?,`radius` = ?,`shadow` = ?,`blur` = ?,`isCircle` = ?,`md5` = ?,`alias` = ?,`_left` = ?,`_right` = ?,`top` = ?,`bottom` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ImageItem entity) {
        // Parameters 1 to 20 follow the same order and null handling as the insert binder. If a
        // column is added or reordered, both binders and both createQuery strings must change
        // together.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPath());
        }
        if (entity.getImageKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageKey());
        }
        if (entity.getOriginPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOriginPath());
        }
        statement.bindLong(5, entity.getAlpha());
        statement.bindLong(6, entity.getRotation());
        statement.bindLong(7, entity.getRadius());
        if (entity.getShadow() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getShadow());
        }
        if (entity.getBlur() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getBlur());
        }
        // As in the insert binder, isCircle is bound as a plain int with no null branch.
        statement.bindLong(10, entity.isCircle());
        if (entity.getMd5() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMd5());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAlias());
        }
        if (entity.getLeft() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getLeft());
        }
        if (entity.getRight() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getRight());
        }
        if (entity.getTop() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getTop());
        }
        if (entity.getBottom() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getBottom());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getModifyTime());
        }
        if (entity.getDeleted() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getDeleted());
        }
        if (entity.getType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getType());
        }
        // Parameter 21 is the WHERE key and is taken from the same getId call as parameter 1, so
        // the matched row keeps its id. An entity with id 7 becomes `SET id = 7, ... WHERE id =
        // 7`. A null id matches no row, and the update then changes nothing without an error.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getId());
        }
      }
    };
  }

  /**
   * Inserts one row and returns the row id that SQLite reports for it through insertAndReturnId. A
   * conflict throws instead of returning.
   */
  @Override
  public long insertImage(final ImageItem image) {
    // Room's guard, which throws if this blocking call is made from within a suspending
    // (coroutine) transaction. It runs before beginTransaction, so a rejected call leaves no
    // transaction open.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful and end pattern: endTransaction in the finally commits only if
    // setTransactionSuccessful was reached. If the insert throws, that step is skipped and the
    // insert is rolled back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfImageItem.insertAndReturnId(image);
      // Reached only after insertAndReturnId returns normally. The id is returned from inside the
      // try, and the finally still ends the transaction before control reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertImages(final List<ImageItem> image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the shared INSERT once per item and collects the ids.
      List<Long> _result = __insertionAdapterOfImageItem.insertAndReturnIdsList(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals image's id. The number of rows affected, which handle returns,
   * is discarded, so the caller cannot tell whether anything was removed.
   */
  @Override
  public void deleteImage(final ImageItem image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageItem.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its id within one transaction. Ids that are not in the table, null ids
   * and repeated ids each delete nothing further (a second delete of id 5 affects 0 rows). An
   * exception midway rolls back the deletions already made in this call.
   */
  @Override
  public void deleteImages(final Collection<ImageItem> image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared DELETE once per element of the collection, in the
      // collection's iteration order.
      __deletionAdapterOfImageItem.handleMultiple(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has image's id with all of image's fields. The changed-row
   * count from handle is dropped, so updating an id that is not stored does nothing and reports
   * nothing.
   */
  @Override
  public void updateImage(final ImageItem image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The UPDATE runs inside the transaction opened above. A conflict throws, and endTransaction
      // then rolls the change back.
      __updateAdapterOfImageItem.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of Image. With no ORDER BY, the row order is whatever SQLite yields and must
   * not be relied on. An empty table gives an empty list, never null.
   */
  @Override
  public List<ImageItem> getAllImages() {
    final String _sql = "select * from Image";
    // Takes a statement from Room's pool, sized for 0 arguments. It must go back through release()
    // in the finally below, or the pooled entry is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The maybeCopy argument is false, so the cursor is used as DBUtil.query returns it, and the
    // null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved by name once, before the loop. This means the column order
      // produced by `select *` does not matter, and a missing column throws here before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
      final int _cursorIndexOfCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // getCount presizes the list, so twelve rows give an ArrayList of capacity 12 and no
      // regrowth while it is filled.
      final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageItem _item;
        final Long _tmpId;
        // Each nullable column is tested with isNull before it is read, so a stored NULL becomes a
        // Java null rather than a 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImageKey;
        if (_cursor.isNull(_cursorIndexOfImageKey)) {
          _tmpImageKey = null;
        } else {
          _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        // alpha, rotation, radius and isCircle are read with getInt and no isNull test, because
        // ImageItem takes them as primitive ints.
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpBlur;
        if (_cursor.isNull(_cursorIndexOfBlur)) {
          _tmpBlur = null;
        } else {
          _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
        }
        final int _tmpIsCircle;
        _tmpIsCircle = _cursor.getInt(_cursorIndexOfCircle);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
        }
        // The two time columns are read with getLong, matching bindLong in the binders. Reading
        // them with getInt would truncate large values.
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // The argument order must match ImageItem's twenty-parameter constructor, from id first to
        // type last. Swapping same-typed neighbours such as _tmpLeft and _tmpRight would still
        // compile but would store the two values crosswise.
        _item = new ImageItem(_tmpId,_tmpPath,_tmpImageKey,_tmpOriginPath,_tmpAlpha,_tmpRotation,_tmpRadius,_tmpShadow,_tmpBlur,_tmpIsCircle,_tmpMd5,_tmpAlias,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool. Both steps run even
      // when a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when there is none. Only the first row
   * of the cursor is converted.
   */
  @Override
  public ImageItem getImageById(final long id) {
    final String _sql = "select * from Image where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so it needs no null branch and is bound directly as parameter 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
      final int _cursorIndexOfCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final ImageItem _result;
      // moveToFirst returns false on an empty cursor, which sends an unknown id, for example 999
      // in a table holding ids 1 to 10, to the null result below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImageKey;
        if (_cursor.isNull(_cursorIndexOfImageKey)) {
          _tmpImageKey = null;
        } else {
          _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpBlur;
        if (_cursor.isNull(_cursorIndexOfBlur)) {
          _tmpBlur = null;
        } else {
          _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
        }
        final int _tmpIsCircle;
        _tmpIsCircle = _cursor.getInt(_cursorIndexOfCircle);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // The row is converted with the same per-column rules as in getAllImages.
        _result = new ImageItem(_tmpId,_tmpPath,_tmpImageKey,_tmpOriginPath,_tmpAlpha,_tmpRotation,_tmpRadius,_tmpShadow,_tmpBlur,_tmpIsCircle,_tmpMd5,_tmpAlias,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpType);
      } else {
        _result = null;
      }
      // Returned only after the conversion finishes. The finally below still closes the cursor and
      // releases the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose id is in imageIds, using one placeholder per id. For [4, 9, 9] the SQL
   * becomes `select * from Image where id in (?,?,?)` with three bound arguments. The repeated 9
   * still yields one row, unknown ids are simply absent from the result, and the result order is
   * not tied to the input order.
   */
  @Override
  public List<ImageItem> getImagesByIds(final List<Long> imageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from Image where id in (");
    final int _inputSize = imageIds.size();
    // appendPlaceholders writes _inputSize question marks separated by commas. An empty list
    // produces `in ()`, which SQLite accepts and which matches no row, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled statement is acquired
    // with room for exactly these bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, keeping each placeholder paired
    // with its id. A null element binds NULL, which matches no row because `id = NULL` is never
    // true.
    for (Long _item : imageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder has been bound. Each row is then converted the
    // same way as in getAllImages.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
      final int _cursorIndexOfCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is presized from the cursor, so three matching rows give capacity 3 whatever the
      // input list's length.
      final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageItem _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImageKey;
        if (_cursor.isNull(_cursorIndexOfImageKey)) {
          _tmpImageKey = null;
        } else {
          _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpBlur;
        if (_cursor.isNull(_cursorIndexOfBlur)) {
          _tmpBlur = null;
        } else {
          _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
        }
        final int _tmpIsCircle;
        _tmpIsCircle = _cursor.getInt(_cursorIndexOfCircle);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Builds one ImageItem per matching row with the same constructor argument order as the
        // other readers.
        _item_1 = new ImageItem(_tmpId,_tmpPath,_tmpImageKey,_tmpOriginPath,_tmpAlpha,_tmpRotation,_tmpRadius,_tmpShadow,_tmpBlur,_tmpIsCircle,_tmpMd5,_tmpAlias,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpType);
        _result.add(_item_1);
      }
      // The list may be shorter than imageIds when ids repeat or are not stored.
      return _result;
    } finally {
      // The cursor and the pooled statement are closed and released even if a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose md5 equals the argument. Several rows may share one md5, so the result
   * is a list, which is empty when nothing matches.
   */
  @Override
  public List<ImageItem> getImagesByMd5(final String md5) {
    final String _sql = "select * from Image where md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `md5 = NULL` is never true. This returns an empty list, even
    // if some rows store NULL in md5.
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor comes from the same DBUtil.query call used by the other readers, with no copying
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
      final int _cursorIndexOfCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the cursor count, for example 0 for an md5 that is not stored, and
      // the loop body then never runs.
      final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageItem _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImageKey;
        if (_cursor.isNull(_cursorIndexOfImageKey)) {
          _tmpImageKey = null;
        } else {
          _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpBlur;
        if (_cursor.isNull(_cursorIndexOfBlur)) {
          _tmpBlur = null;
        } else {
          _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
        }
        final int _tmpIsCircle;
        _tmpIsCircle = _cursor.getInt(_cursorIndexOfCircle);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Each matching row becomes its own ImageItem. Rows that share an md5 differ in their
        // other fields, such as id and path.
        _item = new ImageItem(_tmpId,_tmpPath,_tmpImageKey,_tmpOriginPath,_tmpAlpha,_tmpRotation,_tmpRadius,_tmpShadow,_tmpBlur,_tmpIsCircle,_tmpMd5,_tmpAlias,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpType);
        _result.add(_item);
      }
      // An empty result is returned as an empty list, not null.
      return _result;
    } finally {
      // Cleanup runs whether or not a conversion threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose originPath equals the argument. The `=` comparison uses the column's
   * collation, which is SQLite's case-sensitive BINARY collation unless the table declares
   * another.
   */
  @Override
  public List<ImageItem> getImagesByOriginPath(final String originPath) {
    final String _sql = "select * from Image where originPath = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with md5, a null originPath binds NULL and yields an empty list, so rows with a NULL
    // originPath cannot be fetched through this method.
    if (originPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originPath);
    }
    __db.assertNotSuspendingTransaction();
    // The trailing space in the SQL text has no effect on the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      final int _cursorIndexOfBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "blur");
      final int _cursorIndexOfCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "_left");
      final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "_right");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The result list is presized from the cursor count before the rows are converted.
      final List<ImageItem> _result = new ArrayList<ImageItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageItem _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpImageKey;
        if (_cursor.isNull(_cursorIndexOfImageKey)) {
          _tmpImageKey = null;
        } else {
          _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final int _tmpAlpha;
        _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
        final int _tmpRotation;
        _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final Integer _tmpShadow;
        if (_cursor.isNull(_cursorIndexOfShadow)) {
          _tmpShadow = null;
        } else {
          _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        }
        final Integer _tmpBlur;
        if (_cursor.isNull(_cursorIndexOfBlur)) {
          _tmpBlur = null;
        } else {
          _tmpBlur = _cursor.getInt(_cursorIndexOfBlur);
        }
        final int _tmpIsCircle;
        _tmpIsCircle = _cursor.getInt(_cursorIndexOfCircle);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Integer _tmpLeft;
        if (_cursor.isNull(_cursorIndexOfLeft)) {
          _tmpLeft = null;
        } else {
          _tmpLeft = _cursor.getInt(_cursorIndexOfLeft);
        }
        final Integer _tmpRight;
        if (_cursor.isNull(_cursorIndexOfRight)) {
          _tmpRight = null;
        } else {
          _tmpRight = _cursor.getInt(_cursorIndexOfRight);
        }
        final Integer _tmpTop;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmpTop = null;
        } else {
          _tmpTop = _cursor.getInt(_cursorIndexOfTop);
        }
        final Integer _tmpBottom;
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _tmpBottom = null;
        } else {
          _tmpBottom = _cursor.getInt(_cursorIndexOfBottom);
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
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // The row is converted with the same constructor argument order as in the other readers.
        _item = new ImageItem(_tmpId,_tmpPath,_tmpImageKey,_tmpOriginPath,_tmpAlpha,_tmpRotation,_tmpRadius,_tmpShadow,_tmpBlur,_tmpIsCircle,_tmpMd5,_tmpAlias,_tmpLeft,_tmpRight,_tmpTop,_tmpBottom,_tmpCreateTime,_tmpModifyTime,_tmpDeleted,_tmpType);
        _result.add(_item);
      }
      // The list of matches is returned in the order SQLite produced the rows.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, in the same order as in every
      // reader.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column binds as a long or a string and is read back with
   * getInt, getLong or getString, so this DAO needs no Room type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
