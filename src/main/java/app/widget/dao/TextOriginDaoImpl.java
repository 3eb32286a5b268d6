/*
 * Stores and reads TextOrigin rows through the RoomDatabase passed to the constructor. The
 * constructor builds three statement holders: an insert adapter used for one entity or a list, a
 * delete adapter keyed on id, and an update adapter that rewrites every column of the row with the
 * same id. The single read method acquires a query, maps each cursor row into a new TextOrigin,
 * and releases cursor and query in finally. Each write runs inside its own transaction, which
 * commits only when setTransactionSuccessful is reached, so a failing statement leaves the table
 * unchanged. Every data method calls assertNotSuspendingTransaction first.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.TextOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the TextOrigin table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextOriginDaoImpl implements TextOriginDao {
  // The database shared by all three adapters and by every query and transaction in this class.
  private final RoomDatabase __db;

  // Compiled INSERT OR ABORT: a constraint conflict throws rather than replacing the existing row.
  // insertTextOrigin and insertTextOrigins share it.
  private final EntityInsertionAdapter<TextOrigin> __insertionAdapterOfTextOrigin;

  // Compiled DELETE that matches on id alone.
  private final EntityDeletionOrUpdateAdapter<TextOrigin> __deletionAdapterOfTextOrigin;

  // Compiled UPDATE that overwrites all twelve columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<TextOrigin> __updateAdapterOfTextOrigin;

  public TextOriginDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextOrigin = new EntityInsertionAdapter<TextOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes bind indexes 1 to 12 below; interval, at index 11, is the only
        // field besides title bound without a null branch.
        return "INSERT OR ABORT INTO `TextOrigin` (`id`,`title`,`url`,`rule`,`uniqueId`,`website`,`version`,`createTime`,`modifyTime`,`lastLoadTime`,`interval`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextOrigin entity) {
        // Boxed fields are null-checked because bindLong takes a primitive long and unboxing a
        // null value would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Title is bound with no null check, so the entity is expected to have a non-null title.
        statement.bindString(2, entity.getTitle());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getRule() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRule());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWebsite());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVersion());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getModifyTime());
        }
        if (entity.getLastLoadTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastLoadTime());
        }
        // Interval is a primitive int on the entity and is widened to long here.
        statement.bindLong(11, entity.getInterval());
        if (entity.getDeleted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeleted());
        }
      }
    };
    this.__deletionAdapterOfTextOrigin = new EntityDeletionOrUpdateAdapter<TextOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is used, so any entity carrying the right id deletes the row whatever its
        // other fields hold. A null id binds NULL, which matches no row.
        return "DELETE FROM `TextOrigin` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextOrigin entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfTextOrigin = new EntityDeletionOrUpdateAdapter<TextOrigin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice: at index 1 for SET and at index 13 for WHERE, both from the same
        // getter.
        return "UPDATE OR ABORT `TextOrigin` SET `id` = ?,`title` = ?,`url` = ?,`rule` = ?,`uniqueId` = ?,`website` = ?,`version` = ?,`createTime` = ?,`modifyTime` = ?,`lastLoadTime` = ?,`interval` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextOrigin entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getTitle());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        if (entity.getRule() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRule());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUniqueId());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWebsite());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVersion());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreateTime());
        }
        if (entity.getModifyTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getModifyTime());
        }
        if (entity.getLastLoadTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastLoadTime());
        }
        statement.bindLong(11, entity.getInterval());
        if (entity.getDeleted() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeleted());
        }
        // A null id here leaves the WHERE clause matching nothing, so the update changes no row.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
      }
    };
  }

  @Override
  public List<TextOrigin> getAllTextOrigins() {
    // Reads every row with no WHERE clause, so rows are returned whatever their deleted value is.
    // There is no ORDER BY, so the order is whatever SQLite returns.
    final String _sql = "select * from TextOrigin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfLastLoadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoadTime");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<TextOrigin> _result = new ArrayList<TextOrigin>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TextOrigin _item;
        final Long _tmpId;
        // isNull is checked before each nullable read so that a SQL NULL becomes a Java null
        // rather than a default number or string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        // Title and interval are read without null checks, matching how they are bound.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpRule;
        if (_cursor.isNull(_cursorIndexOfRule)) {
          _tmpRule = null;
        } else {
          _tmpRule = _cursor.getString(_cursorIndexOfRule);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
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
        final Long _tmpLastLoadTime;
        if (_cursor.isNull(_cursorIndexOfLastLoadTime)) {
          _tmpLastLoadTime = null;
        } else {
          _tmpLastLoadTime = _cursor.getLong(_cursorIndexOfLastLoadTime);
        }
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final Integer _tmpDeleted;
        if (_cursor.isNull(_cursorIndexOfDeleted)) {
          _tmpDeleted = null;
        } else {
          _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        }
        // The constructor arguments follow the same column order as the INSERT and UPDATE
        // statements.
        _item = new TextOrigin(_tmpId,_tmpTitle,_tmpUrl,_tmpRule,_tmpUniqueId,_tmpWebsite,_tmpVersion,_tmpCreateTime,_tmpModifyTime,_tmpLastLoadTime,_tmpInterval,_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are released in finally, so a mapping failure still frees the pooled
      // RoomSQLiteQuery.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTextOrigin(final TextOrigin origin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      __deletionAdapterOfTextOrigin.handle(origin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTextOrigins(final List<TextOrigin> origins) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row aborts on a conflict, the
      // exception skips setTransactionSuccessful, so none of the rows are kept. An empty list
      // commits nothing.
      __insertionAdapterOfTextOrigin.insert(origins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertTextOrigin(final TextOrigin origin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; a conflict throws instead and the transaction is rolled back.
      final long _result = __insertionAdapterOfTextOrigin.insertAndReturnId(origin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTextOrigin(final TextOrigin origin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row with the entity's id; if no row has that id, nothing
      // changes and no error is raised.
      __updateAdapterOfTextOrigin.handle(origin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because every column is a primitive, a boxed number or a String.
    return Collections.emptyList();
  }
}
