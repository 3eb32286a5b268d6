/*
 * Stores and reads UserInfo rows through the RoomDatabase passed to the constructor. The
 * constructor builds an insert adapter, a delete adapter keyed on id, and an update adapter that
 * rewrites all seventeen columns of the row with the same id. The single read method looks a row
 * up by uniqueId and maps it into a UserInfo, or returns null when none matches. The password and
 * proType flags travel as integers: true is written as 1 and false as 0, and on reading any
 * nonzero value counts as true. Each write runs in its own transaction and commits only when
 * setTransactionSuccessful is reached. Every data method calls assertNotSuspendingTransaction
 * first.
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

import app.model2.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the UserInfo table, in the form of the generated ones beside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  // The database shared by all three adapters and by the lookup query.
  private final RoomDatabase __db;

  // Compiled INSERT OR ABORT for one UserInfo; a constraint conflict throws instead of replacing
  // the existing row.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // Compiled DELETE that matches on id only.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  // Compiled UPDATE keyed on id that overwrites every column.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  public UserInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes bind indexes 1 to 17 below; a column added here must be bound at
        // the matching index in both bind methods.
        return "INSERT OR ABORT INTO `UserInfo` (`id`,`uniqueId`,`username`,`nickname`,`avatar`,`sex`,`phoneNumber`,`email`,`qq`,`wechat`,`level`,`password`,`modifyTime`,`proType`,`expireTime`,`note`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfo entity) {
        // Boxed and String fields are null-checked first: a null binds SQL NULL, and unboxing a
        // null Long for bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAvatar());
        }
        // sex, level and modifyTime are primitives on the entity, so they are bound directly and
        // never as NULL.
        statement.bindLong(6, entity.getSex());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getQq() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getQq());
        }
        if (entity.getWechat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWechat());
        }
        statement.bindLong(11, entity.getLevel());
        // password is a nullable Boolean kept in three states: null binds NULL, true binds 1 and
        // false binds 0.
        final Integer _tmp = entity.getPassword() == null ? null : (entity.getPassword() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        statement.bindLong(13, entity.getModifyTime());
        // proType is a primitive boolean, so it is always bound as 1 or 0 and never as NULL.
        final int _tmp_1 = entity.getProType() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getExpireTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getExpireTime());
        }
        if (entity.getNote() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNote());
        }
        // Token is bound with no null check, so the entity is expected to carry a non-null token.
        statement.bindString(17, entity.getToken());
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id matters, so an entity holding just the right id is enough to delete the row;
        // a null id binds NULL and matches nothing.
        return "DELETE FROM `UserInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice: at index 1 for SET and at index 18 for WHERE, so the row keeps
        // its key.
        return "UPDATE OR ABORT `UserInfo` SET `id` = ?,`uniqueId` = ?,`username` = ?,`nickname` = ?,`avatar` = ?,`sex` = ?,`phoneNumber` = ?,`email` = ?,`qq` = ?,`wechat` = ?,`level` = ?,`password` = ?,`modifyTime` = ?,`proType` = ?,`expireTime` = ?,`note` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAvatar());
        }
        statement.bindLong(6, entity.getSex());
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEmail());
        }
        if (entity.getQq() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getQq());
        }
        if (entity.getWechat() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWechat());
        }
        statement.bindLong(11, entity.getLevel());
        final Integer _tmp = entity.getPassword() == null ? null : (entity.getPassword() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        statement.bindLong(13, entity.getModifyTime());
        final int _tmp_1 = entity.getProType() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getExpireTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getExpireTime());
        }
        if (entity.getNote() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getNote());
        }
        statement.bindString(17, entity.getToken());
        // With a null id, the WHERE clause `id = NULL` is never true, so the update changes no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getId());
        }
      }
    };
  }

  @Override
  public long insertUserInfo(final UserInfo u) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; on a conflict the aborting insert throws and endTransaction
      // rolls back.
      final long _result = __insertionAdapterOfUserInfo.insertAndReturnId(u);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(final UserInfo u) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites every column of the row with the same id; if no row matches, nothing happens.
      __updateAdapterOfUserInfo.handle(u);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserInfo(final UserInfo u) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from handle skips setTransactionSuccessful, so endTransaction rolls the
      // delete back.
      __deletionAdapterOfUserInfo.handle(u);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo getUserInfoByUniqueId(final String uniqueId) {
    // Looks up a single user by uniqueId. If several rows share it, only the first row the cursor
    // yields is mapped, and with no ORDER BY which row that is is not fixed.
    final String _sql = "select * from UserInfo where uniqueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uniqueId binds NULL. Since `uniqueId = NULL` never matches in SQL, a null argument
    // always returns null rather than rows whose uniqueId is NULL.
    if (uniqueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name before reading; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
      final int _cursorIndexOfWechat = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final UserInfo _result;
      // Only the first row is read; an empty result falls through to the null branch below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpQq;
        if (_cursor.isNull(_cursorIndexOfQq)) {
          _tmpQq = null;
        } else {
          _tmpQq = _cursor.getString(_cursorIndexOfQq);
        }
        final String _tmpWechat;
        if (_cursor.isNull(_cursorIndexOfWechat)) {
          _tmpWechat = null;
        } else {
          _tmpWechat = _cursor.getString(_cursorIndexOfWechat);
        }
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final Boolean _tmpPassword;
        final Integer _tmp;
        // NULL in the password column stays null instead of collapsing to false.
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPassword);
        }
        // The integer becomes a Boolean: NULL gives null, 0 gives false, and any other value gives
        // true, so a stored 2 reads as true.
        _tmpPassword = _tmp == null ? null : _tmp != 0;
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final boolean _tmpProType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProType);
        // proType is read without an isNull check and is true for any nonzero value.
        _tmpProType = _tmp_1 != 0;
        final Long _tmpExpireTime;
        if (_cursor.isNull(_cursorIndexOfExpireTime)) {
          _tmpExpireTime = null;
        } else {
          _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpToken;
        // Token is read without an isNull check, matching how it is bound.
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result = new UserInfo(_tmpId,_tmpUniqueId,_tmpUsername,_tmpNickname,_tmpAvatar,_tmpSex,_tmpPhoneNumber,_tmpEmail,_tmpQq,_tmpWechat,_tmpLevel,_tmpPassword,_tmpModifyTime,_tmpProType,_tmpExpireTime,_tmpNote,_tmpToken);
      } else {
        // No row matched the uniqueId, so the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees the pooled RoomSQLiteQuery
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: the two booleans are converted inline to integers, and every
  // other column maps to a number or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
