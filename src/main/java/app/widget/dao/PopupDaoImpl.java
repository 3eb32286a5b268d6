/*
 * Maps PopupEntity objects to rows of the PopupEntity table through Room. Three statement adapters
 * are built once in the constructor: an INSERT, a DELETE keyed on id and a full-row UPDATE, each
 * with its own bind logic. Each write method runs one of them inside its own transaction. The two
 * reads fill a pooled query, walk the cursor column by column into new PopupEntity objects, and
 * close the cursor and release the query in a finally block. Every data method works on the one
 * RoomDatabase passed to the constructor and first checks that it is not being called from within
 * a suspending transaction.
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

import app.model2.PopupEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the PopupEntity table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PopupDaoImpl implements PopupDao {
  // The database every adapter and query here runs against; the adapters are built from it in the
  // constructor, so one instance of this class serves only this database.
  private final RoomDatabase __db;

  // Prepared INSERT for whole PopupEntity rows; insert() runs it to get back the new rowid.
  private final EntityInsertionAdapter<PopupEntity> __insertionAdapterOfPopupEntity;

  // Prepared DELETE matched on id alone and shared by both delete overloads, so the entity's other
  // fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<PopupEntity> __deletionAdapterOfPopupEntity;

  // Prepared UPDATE that rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PopupEntity> __updateAdapterOfPopupEntity;

  // Builds the three adapters once; each pairs one SQL string with a bind method, and the write
  // methods below only choose which adapter to run.
  public PopupDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopupEntity = new EntityInsertionAdapter<PopupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder positions, so bind must use 1 for id through 13
        // for radius; adding a column means changing this list and every index after it. OR ABORT
        // makes a constraint clash throw and undo just this statement.
        return "INSERT OR ABORT INTO `PopupEntity` (`id`,`actions`,`column`,`row`,`type`,`orientation`,`gravity`,`offsetX`,`offsetY`,`textColor`,`textSize`,`background`,`radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PopupEntity entity) {
        // A null id is bound as SQL NULL instead of being skipped, which keeps every later
        // position number fixed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // actions may be null and is stored as SQL NULL, which getAll and getById read back as a
        // null String.
        if (entity.getActions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActions());
        }
        // The int fields widen to long for bindLong and come back through getInt, so any int
        // value, negative ones included, round-trips unchanged.
        statement.bindLong(3, entity.getColumn());
        statement.bindLong(4, entity.getRow());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getOrientation());
        statement.bindLong(7, entity.getGravity());
        statement.bindLong(8, entity.getOffsetX());
        statement.bindLong(9, entity.getOffsetY());
        statement.bindLong(10, entity.getTextColor());
        statement.bindLong(11, entity.getTextSize());
        statement.bindString(12, entity.getBackground());
        statement.bindLong(13, entity.getRadius());
      }
    };
    this.__deletionAdapterOfPopupEntity = new EntityDeletionOrUpdateAdapter<PopupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQL, id = NULL is never true, so deleting an entity whose id is null removes no row
        // and raises no error.
        return "DELETE FROM `PopupEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PopupEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfPopupEntity = new EntityDeletionOrUpdateAdapter<PopupEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first thirteen placeholders set the columns and the fourteenth picks the row, so the
        // row is found by the entity's current id and id is written back with that same value.
        return "UPDATE OR ABORT `PopupEntity` SET `id` = ?,`actions` = ?,`column` = ?,`row` = ?,`type` = ?,`orientation` = ?,`gravity` = ?,`offsetX` = ?,`offsetY` = ?,`textColor` = ?,`textSize` = ?,`background` = ?,`radius` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PopupEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getActions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActions());
        }
        statement.bindLong(3, entity.getColumn());
        statement.bindLong(4, entity.getRow());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getOrientation());
        statement.bindLong(7, entity.getGravity());
        statement.bindLong(8, entity.getOffsetX());
        statement.bindLong(9, entity.getOffsetY());
        statement.bindLong(10, entity.getTextColor());
        statement.bindLong(11, entity.getTextSize());
        statement.bindString(12, entity.getBackground());
        statement.bindLong(13, entity.getRadius());
        // Position 14 is the WHERE id; as with delete, a null id matches no row and the update
        // changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getId());
        }
      }
    };
  }

  @Override
  public List<PopupEntity> getAll() {
    // No WHERE and no ORDER BY, so every row comes back in whatever order SQLite returns them.
    final String _sql = "select * from PopupEntity";
    // acquire borrows a query from Room's shared pool, sized here for zero arguments; release in
    // the finally block hands it back, so every path out has to reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room checks here that the call is not made from within a suspending transaction, where this
    // blocking query may not run, and throws if it is.
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor in place instead of copying it first, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if any column is missing, so a schema mismatch fails here rather than partway through a
      // row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "column");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<PopupEntity> _result = new ArrayList<PopupEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PopupEntity _item;
        final Long _tmpId;
        // id goes through a null check into a Long that may be null, while the int columns below
        // are read with getInt and have no null branch.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpActions;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmpActions = null;
        } else {
          _tmpActions = _cursor.getString(_cursorIndexOfActions);
        }
        final int _tmpColumn;
        _tmpColumn = _cursor.getInt(_cursorIndexOfColumn);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        final int _tmpOffsetX;
        _tmpOffsetX = _cursor.getInt(_cursorIndexOfOffsetX);
        final int _tmpOffsetY;
        _tmpOffsetY = _cursor.getInt(_cursorIndexOfOffsetY);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpTextSize;
        _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        // All thirteen values are passed by position, so this order must match PopupEntity's
        // constructor; swapping two int arguments would still compile but fill the wrong fields.
        _item = new PopupEntity(_tmpId,_tmpActions,_tmpColumn,_tmpRow,_tmpType,_tmpOrientation,_tmpGravity,_tmpOffsetX,_tmpOffsetY,_tmpTextColor,_tmpTextSize,_tmpBackground,_tmpRadius);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PopupEntity getById(final long id) {
    final String _sql = "select * from PopupEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as the single argument rather than spliced into the SQL text.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "column");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      final int _cursorIndexOfGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "gravity");
      final int _cursorIndexOfOffsetX = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetX");
      final int _cursorIndexOfOffsetY = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetY");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final PopupEntity _result;
      // Only the first row is read; when no row has the id the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpActions;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmpActions = null;
        } else {
          _tmpActions = _cursor.getString(_cursorIndexOfActions);
        }
        final int _tmpColumn;
        _tmpColumn = _cursor.getInt(_cursorIndexOfColumn);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        final int _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity);
        final int _tmpOffsetX;
        _tmpOffsetX = _cursor.getInt(_cursorIndexOfOffsetX);
        final int _tmpOffsetY;
        _tmpOffsetY = _cursor.getInt(_cursorIndexOfOffsetY);
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final int _tmpTextSize;
        _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _result = new PopupEntity(_tmpId,_tmpActions,_tmpColumn,_tmpRow,_tmpType,_tmpOrientation,_tmpGravity,_tmpOffsetX,_tmpOffsetY,_tmpTextColor,_tmpTextSize,_tmpBackground,_tmpRadius);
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
  public long insert(final PopupEntity entity) {
    // Each write method opens its own transaction; if the caller already holds one, this nests
    // inside it and only commits with the outer one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite gave the new row; under OR ABORT a constraint
      // clash throws instead, and this transaction is never marked successful.
      final long _result = __insertionAdapterOfPopupEntity.insertAndReturnId(entity);
      // Marking success before endTransaction is what makes it commit; an exception skips this
      // line, so the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Collection<PopupEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity in iteration order, all inside this one
      // transaction, so either every delete commits or none does; an empty collection commits with
      // no change.
      __deletionAdapterOfPopupEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PopupEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so updating an entity with no
      // matching row passes silently.
      __updateAdapterOfPopupEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PopupEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same id-only delete as the collection form, for a single entity.
      __deletionAdapterOfPopupEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no type converter has to be supplied for this DAO; every
    // PopupEntity field is bound and read as a plain integer or string.
    return Collections.emptyList();
  }
}
