/*
 * Maps Promotion objects to and from the `Promotion` SQLite table through Room's RoomDatabase. The
 * constructor builds two statement adapters over the same database. One inserts and one updates,
 * and both bind the twelve columns in one fixed order; the update adapter binds `id` once more for
 * its WHERE clause. The write methods wrap an adapter call in a transaction. The read methods
 * acquire a pooled RoomSQLiteQuery, run it, look up column positions by name, build a Promotion
 * per row, and always close the cursor and release the query in `finally`.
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

import app.model2.Promotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the Promotion table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDaoImpl implements PromotionDao {
  // The one database that both adapters and every query method run against. Each method first
  // calls its assertNotSuspendingTransaction guard before touching it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertPromotions. Its query uses OR ABORT, so a
  // constraint violation on any row throws instead of skipping or replacing that row.
  private final EntityInsertionAdapter<Promotion> __insertionAdapterOfPromotion;

  // Room uses the same adapter type for deletes. Here it is configured with an UPDATE statement
  // and used by both update methods.
  private final EntityDeletionOrUpdateAdapter<Promotion> __updateAdapterOfPromotion;

  public PromotionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotion = new EntityInsertionAdapter<Promotion>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the parameter indices 1 to 12 used in bind. Adding or
        // reordering a column means changing this query, both bind methods and the three read
        // paths together.
        return "INSERT OR ABORT INTO `Promotion` (`id`,`url`,`site`,`title`,`desc`,`code`,`appMaxVersion`,`appMinVersion`,`maxTime`,`minTime`,`openInApp`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Promotion entity) {
        // The id is a Long that may be null. Binding NULL explicitly avoids the
        // NullPointerException that unboxing a null Long into bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // url, title and code have no null branch, so the code relies on their getters never
        // returning null.
        statement.bindString(2, entity.getUrl());
        if (entity.getSite() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSite());
        }
        statement.bindString(4, entity.getTitle());
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindString(6, entity.getCode());
        if (entity.getAppMaxVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAppMaxVersion());
        }
        if (entity.getAppMinVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAppMinVersion());
        }
        if (entity.getMaxTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getMaxTime());
        }
        if (entity.getMinTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getMinTime());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read paths turn any
        // non-zero value back into true.
        final int _tmp = entity.getOpenInApp() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // status is an Integer, widened to long for binding. A null status is stored as NULL, not
        // as 0.
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatus());
        }
      }
    };
    this.__updateAdapterOfPromotion = new EntityDeletionOrUpdateAdapter<Promotion>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET also rewrites `id`, with the same value bound again at index 13 for the WHERE
        // clause. The effect is to overwrite every column of the row whose id equals the entity's
        // id.
        return "UPDATE OR ABORT `Promotion` SET `id` = ?,`url` = ?,`site` = ?,`title` = ?,`desc` = ?,`code` = ?,`appMaxVersion` = ?,`appMinVersion` = ?,`maxTime` = ?,`minTime` = ?,`openInApp` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Promotion entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getUrl());
        if (entity.getSite() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSite());
        }
        statement.bindString(4, entity.getTitle());
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindString(6, entity.getCode());
        if (entity.getAppMaxVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAppMaxVersion());
        }
        if (entity.getAppMinVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAppMinVersion());
        }
        if (entity.getMaxTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getMaxTime());
        }
        if (entity.getMinTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getMinTime());
        }
        final int _tmp = entity.getOpenInApp() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getStatus());
        }
        // The 13th parameter feeds `WHERE id = ?`. If the entity's id is null, the clause becomes
        // `id = NULL`, which SQL never treats as true, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction. An empty list commits an empty transaction.
  @Override
  public void insertPromotions(final List<Promotion> p) {
    // Throws if a blocking DAO call is made from inside a Room suspending transaction. The same
    // guard opens every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the insert statement once per element, reusing one compiled statement.
      __insertionAdapterOfPromotion.insert(p);
      // The success flag is set only after every row went in. endTransaction in `finally` commits
      // only when the flag is set. If row 3 of 5 fails, the exception skips this line and rows 1
      // and 2 are rolled back too.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by id in one transaction with the same all-or-nothing rollback as
  // insertPromotions. An entity whose id matches no row is silently skipped.
  @Override
  public void updatePromotions(final List<Promotion> p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE per entity and returns the affected-row count, which is
      // discarded here.
      __updateAdapterOfPromotion.handleMultiple(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the promotions whose time window strictly contains currentTime, read with the same
  // column mapping as the other queries.
  @Override
  public List<Promotion> getActivePromotions(final long currentTime) {
    // Both bounds are strict. With minTime 100 and maxTime 200, a currentTime of 150 matches, but
    // 100 or 200 does not. A row with NULL in either column never matches, because a comparison
    // with NULL is not true.
    final String _sql = "select * from Promotion where maxTime > ? AND minTime < ?";
    // Takes a pooled query object sized for two arguments. It must be released in `finally` so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same currentTime value fills both placeholders: first the maxTime bound, then the
    // minTime bound.
    _statement.bindLong(_argIndex, currentTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    // The `false` asks for no copy of the cursor and the `null` means no cancellation signal, so
    // the returned cursor must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAppMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMaxVersion");
      final int _cursorIndexOfAppMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMinVersion");
      final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTime");
      final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minTime");
      final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "openInApp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is pre-sized from the row count. No match yields an empty list, never null.
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Promotion _item;
        final Long _tmpId;
        // isNull is checked first because getLong on a NULL cell returns 0, which could not be
        // told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUrl;
        // No isNull check for url, so a NULL cell passes straight into the Promotion constructor
        // as whatever getString returns.
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final Long _tmpAppMaxVersion;
        if (_cursor.isNull(_cursorIndexOfAppMaxVersion)) {
          _tmpAppMaxVersion = null;
        } else {
          _tmpAppMaxVersion = _cursor.getLong(_cursorIndexOfAppMaxVersion);
        }
        final Long _tmpAppMinVersion;
        if (_cursor.isNull(_cursorIndexOfAppMinVersion)) {
          _tmpAppMinVersion = null;
        } else {
          _tmpAppMinVersion = _cursor.getLong(_cursorIndexOfAppMinVersion);
        }
        final Long _tmpMaxTime;
        if (_cursor.isNull(_cursorIndexOfMaxTime)) {
          _tmpMaxTime = null;
        } else {
          _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
        }
        final Long _tmpMinTime;
        if (_cursor.isNull(_cursorIndexOfMinTime)) {
          _tmpMinTime = null;
        } else {
          _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
        }
        final boolean _tmpOpenInApp;
        final int _tmp;
        // A NULL in openInApp reads as 0 here and so becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfOpenInApp);
        _tmpOpenInApp = _tmp != 0;
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        // The arguments follow the table's column order. Swapping two Long arguments, such as
        // maxTime and minTime, would still compile but corrupt the data.
        _item = new Promotion(_tmpId,_tmpUrl,_tmpSite,_tmpTitle,_tmpDesc,_tmpCode,_tmpAppMaxVersion,_tmpAppMinVersion,_tmpMaxTime,_tmpMinTime,_tmpOpenInApp,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor never leaks and the pooled query is always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row with the identical per-row mapping used by getActivePromotions.
  @Override
  public List<Promotion> getAllPromotions() {
    // No ORDER BY, so callers must not rely on row order.
    final String _sql = "select * from Promotion";
    // Zero argument slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAppMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMaxVersion");
      final int _cursorIndexOfAppMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMinVersion");
      final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTime");
      final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minTime");
      final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "openInApp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An empty table gives an empty list rather than null.
      final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Promotion _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final Long _tmpAppMaxVersion;
        if (_cursor.isNull(_cursorIndexOfAppMaxVersion)) {
          _tmpAppMaxVersion = null;
        } else {
          _tmpAppMaxVersion = _cursor.getLong(_cursorIndexOfAppMaxVersion);
        }
        final Long _tmpAppMinVersion;
        if (_cursor.isNull(_cursorIndexOfAppMinVersion)) {
          _tmpAppMinVersion = null;
        } else {
          _tmpAppMinVersion = _cursor.getLong(_cursorIndexOfAppMinVersion);
        }
        final Long _tmpMaxTime;
        if (_cursor.isNull(_cursorIndexOfMaxTime)) {
          _tmpMaxTime = null;
        } else {
          _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
        }
        final Long _tmpMinTime;
        if (_cursor.isNull(_cursorIndexOfMinTime)) {
          _tmpMinTime = null;
        } else {
          _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
        }
        final boolean _tmpOpenInApp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenInApp);
        _tmpOpenInApp = _tmp != 0;
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item = new Promotion(_tmpId,_tmpUrl,_tmpSite,_tmpTitle,_tmpDesc,_tmpCode,_tmpAppMaxVersion,_tmpAppMinVersion,_tmpMaxTime,_tmpMinTime,_tmpOpenInApp,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one promotion by id. It returns null when no row has that id.
  @Override
  public Promotion getPromotionById(final long id) {
    final String _sql = "select * from Promotion where id = ?";
    // One slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfAppMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMaxVersion");
      final int _cursorIndexOfAppMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appMinVersion");
      final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTime");
      final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minTime");
      final int _cursorIndexOfOpenInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "openInApp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Promotion _result;
      // Only the first row is mapped. If several rows shared an id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final Long _tmpAppMaxVersion;
        if (_cursor.isNull(_cursorIndexOfAppMaxVersion)) {
          _tmpAppMaxVersion = null;
        } else {
          _tmpAppMaxVersion = _cursor.getLong(_cursorIndexOfAppMaxVersion);
        }
        final Long _tmpAppMinVersion;
        if (_cursor.isNull(_cursorIndexOfAppMinVersion)) {
          _tmpAppMinVersion = null;
        } else {
          _tmpAppMinVersion = _cursor.getLong(_cursorIndexOfAppMinVersion);
        }
        final Long _tmpMaxTime;
        if (_cursor.isNull(_cursorIndexOfMaxTime)) {
          _tmpMaxTime = null;
        } else {
          _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
        }
        final Long _tmpMinTime;
        if (_cursor.isNull(_cursorIndexOfMinTime)) {
          _tmpMinTime = null;
        } else {
          _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
        }
        final boolean _tmpOpenInApp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenInApp);
        _tmpOpenInApp = _tmp != 0;
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result = new Promotion(_tmpId,_tmpUrl,_tmpSite,_tmpTitle,_tmpDesc,_tmpCode,_tmpAppMaxVersion,_tmpAppMinVersion,_tmpMaxTime,_tmpMinTime,_tmpOpenInApp,_tmpStatus);
      } else {
        // A missing row is reported as null rather than by an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors the list queries and also covers the null-result path.
      _cursor.close();
      _statement.release();
    }
  }

  // Updates a single entity inside its own transaction. It uses the same id matching as
  // updatePromotions.
  @Override
  public void updatePromotion(final Promotion p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity. The affected-row count is discarded, so updating a
      // missing id is not reported.
      __updateAdapterOfPromotion.handle(p);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no type converters: every column binds directly as a long or a string, so Room needs
  // no conversion classes for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
