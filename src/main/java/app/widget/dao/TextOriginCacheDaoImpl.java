/*
 * Stores and reads TextOriginCache rows through the RoomDatabase passed to the constructor. The
 * constructor builds three reusable statement holders: an insert adapter, an update adapter keyed
 * on id, and a shared delete-by-originId statement. The two list queries and the count instead
 * acquire a RoomSQLiteQuery on each call and bind its arguments. The list queries then map every
 * cursor row into a new TextOriginCache, and the count reads a single number; cursor and query are
 * released in a finally block either way. Each write runs in its own transaction, which commits
 * only if setTransactionSuccessful is reached before endTransaction. Every data method calls
 * assertNotSuspendingTransaction before touching the database.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.TextOriginCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the TextOriginCache table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextOriginCacheDaoImpl implements TextOriginCacheDao {
  // The database that all three statement holders and every query and transaction below go
  // through.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for one entity; because it uses OR ABORT, a row that breaks a
  // constraint makes the insert throw instead of replacing the existing row.
  private final EntityInsertionAdapter<TextOriginCache> __insertionAdapterOfTextOriginCache;

  // Holds the compiled UPDATE that rewrites all eight columns of the row whose id matches the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<TextOriginCache> __updateAdapterOfTextOriginCache;

  // One compiled DELETE shared across calls; deleteTextOriginCaches acquires it, binds originId
  // and releases it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTextOriginCaches;

  public TextOriginCacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextOriginCache = new EntityInsertionAdapter<TextOriginCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 8 used in bind below, so a column
        // added here must be bound at the matching index there.
        return "INSERT OR ABORT INTO `TextOriginCache` (`id`,`content`,`author`,`used`,`originId`,`createTime`,`modifyTime`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextOriginCache entity) {
        // Boxed fields are checked for null first, because bindLong takes a primitive long and
        // unboxing a null Long would throw a NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Content is bound with no null check, so the entity is expected to carry non-null
        // content.
        statement.bindString(2, entity.getContent());
        if (entity.getAuthor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAuthor());
        }
        // used and originId are primitives on the entity, so they are bound directly and can never
        // be NULL in this statement.
        statement.bindLong(4, entity.getUsed());
        statement.bindLong(5, entity.getOriginId());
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
      }
    };
    this.__updateAdapterOfTextOriginCache = new EntityDeletionOrUpdateAdapter<TextOriginCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id appears twice in this statement: in SET at index 1 and in WHERE at index 9. Both
        // are bound from the same getter, so the row keeps its key.
        return "UPDATE OR ABORT `TextOriginCache` SET `id` = ?,`content` = ?,`author` = ?,`used` = ?,`originId` = ?,`createTime` = ?,`modifyTime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextOriginCache entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getContent());
        if (entity.getAuthor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAuthor());
        }
        statement.bindLong(4, entity.getUsed());
        statement.bindLong(5, entity.getOriginId());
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
        // Index 9 feeds the WHERE clause. A null id binds NULL, and `id = NULL` is never true in
        // SQL, so the update then changes no row.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTextOriginCaches = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every cache row that belongs to one originId in a single statement.
        final String _query = "delete from TextOriginCache where originId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<TextOriginCache> getAllTextOriginCaches() {
    // Reads the whole table with no WHERE or ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "select * from TextOriginCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying it first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing,
      // getColumnIndexOrThrow throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "originId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is pre-sized to the row count; an empty table yields an empty list, never null.
      final List<TextOriginCache> _result = new ArrayList<TextOriginCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextOriginCache _item;
        final Long _tmpId;
        // Checking isNull first keeps a SQL NULL as a Java null, since getLong alone cannot report
        // that the value was NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpContent;
        // Content, used and originId are read without isNull checks, matching how they are bound
        // on insert.
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpUsed;
        _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
        final long _tmpOriginId;
        _tmpOriginId = _cursor.getLong(_cursorIndexOfOriginId);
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
        // The arguments follow the TextOriginCache constructor's parameter order, which matches
        // the column order of the INSERT above.
        _item = new TextOriginCache(_tmpId,_tmpContent,_tmpAuthor,_tmpUsed,_tmpOriginId,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the RoomSQLiteQuery even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TextOriginCache> getTextOriginCachesPage(final long originId, final int offset, final int size) {
    // Returns one origin's rows with lower `used` values first, and newest createTime first among
    // rows with the same used value. "limit ?,?" takes the offset and then the count, so offset 20
    // with size 10 returns rows 21 to 30 of that order.
    final String _sql = "select * from TextOriginCache where originId = ? order by used asc ,createTime desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind indexes 1, 2 and 3 follow the three placeholders in order: originId, offset, size. The
    // int offset and size are widened to long.
    _statement.bindLong(_argIndex, originId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "originId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // A page past the last row gives an empty list, never null.
      final List<TextOriginCache> _result = new ArrayList<TextOriginCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextOriginCache _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final int _tmpUsed;
        _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
        final long _tmpOriginId;
        _tmpOriginId = _cursor.getLong(_cursorIndexOfOriginId);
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
        _item = new TextOriginCache(_tmpId,_tmpContent,_tmpAuthor,_tmpUsed,_tmpOriginId,_tmpCreateTime,_tmpModifyTime,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTextOriginCaches(final long originId, final boolean used) {
    // Counts one origin's rows whose used column equals the flag.
    final String _sql = "select count(*) from TextOriginCache where originId = ? and used = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, originId);
    _argIndex = 2;
    // The boolean becomes 1 or 0 before binding, so true matches only rows whose used is exactly
    // 1. A row with used = 2 is counted for neither true nor false.
    final int _tmp = used ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 fallback covers only an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTextOriginCache(final TextOriginCache textOrigin) {
    __db.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      __updateAdapterOfTextOriginCache.handle(textOrigin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTextOriginCache(final TextOriginCache textOrigin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. A constraint conflict makes the aborting insert throw, so the
      // transaction rolls back and nothing is returned.
      final long _result = __insertionAdapterOfTextOriginCache.insertAndReturnId(textOrigin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTextOriginCaches(final long originId) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the compiled statement when it is free. The outer finally hands it back
    // through release even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTextOriginCaches.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens; the statement itself runs only inside
    // it.
    _stmt.bindLong(_argIndex, originId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTextOriginCaches.release(_stmt);
    }
  }

  // No type converters are needed, because every column maps to a primitive, a boxed number or a
  // String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
