/*
 * Implements the app's Room database: it creates a schema of 21 tables, checks an existing file
 * against that schema, can empty every table at once, and hands out one lazily built DAO object
 * per DAO interface. RoomDatabase calls createInvalidationTracker and createOpenHelper while it is
 * constructed and initialised. The open helper returned by createOpenHelper drives the delegate's
 * createAllTables, dropAllTables, migration hooks, onValidateSchema and onOpen as the file is
 * created, upgraded or opened. Each DAO getter builds its implementation with this database
 * instance on first use and caches it in a volatile field, so all callers share one DAO per
 * interface. The same 21 table names appear in createAllTables, dropAllTables, clearAllTables,
 * createInvalidationTracker and onValidateSchema, and these lists must stay in step.
 */
package me.sysavan.widgetx.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.widget.dao.ActionDao;
import app.widget.dao.ActionDaoImpl;
import app.widget.dao.CarouselWidgetDao;
import app.widget.dao.CarouselWidgetDaoImpl;
import app.widget.dao.ElementBackgroundDao;
import app.widget.dao.ElementBackgroundDaoImpl;
import app.widget.dao.ElementWidgetDao;
import app.widget.dao.ElementWidgetDaoImpl;
import app.widget.dao.FakeIconWidgetDao;
import app.widget.dao.FakeIconWidgetDaoImpl;
import app.widget.dao.GifWidgetDao;
import app.widget.dao.GifWidgetDaoImpl;
import app.widget.dao.ImageDao;
import app.widget.dao.ImageDaoImpl;
import app.widget.dao.ImageWidgetDao;
import app.widget.dao.ImageWidgetDaoImpl;
import app.widget.dao.ImageWidgetMapDao;
import app.widget.dao.ImageWidgetMapDaoImpl;
import app.widget.dao.MultiBlockWidgetDao;
import app.widget.dao.MultiBlockWidgetDao2;
import app.widget.dao.PictureElementDao;
import app.widget.dao.PictureElementDaoImpl;
import app.widget.dao.PopupDao;
import app.widget.dao.PopupDaoImpl;
import app.widget.dao.ProgressDao;
import app.widget.dao.ProgressElementDaoImpl;
import app.widget.dao.PromotionDao;
import app.widget.dao.PromotionDaoImpl;
import app.widget.dao.SimpleShapeElementDao;
import app.widget.dao.ShapeElementDaoImpl;
import app.widget.dao.TextElementDao;
import app.widget.dao.TextElementDaoImpl;
import app.widget.dao.TextOriginCacheDao;
import app.widget.dao.TextOriginCacheDaoImpl;
import app.widget.dao.TextOriginDao;
import app.widget.dao.TextOriginDaoImpl;
import app.widget.dao.UserInfoDao;
import app.widget.dao.UserInfoDaoImpl;
import app.widget.dao.WidgetActionMapDao;
import app.widget.dao.WidgetActionMapDaoImpl;
import app.widget.dao.WidgetInfoDao;
import app.widget.dao.WidgetInfoDaoImpl;

/**
 * Concrete subclass of WidgetXDatabase, located by Room's builder through the _Impl suffix, that
 * fills in every abstract DAO getter and the schema hooks RoomDatabase requires. Its own monitor
 * (this) guards first-time creation of every DAO, so any other code that synchronizes on the
 * database instance competes with that lock.
 */
public final class WidgetXDatabase_Impl extends WidgetXDatabase {

    /**
     * Cache of DAO instances, one field per getter; each stays null until its getter first runs
     * and is never cleared again anywhere in this class. They are volatile so that the unlocked
     * null check in a getter sees a fully built object once another thread has published it inside
     * the synchronized block; without volatile, a reader could get a non-null reference to an
     * object whose constructor writes are not yet visible.
     */
    public volatile ImageWidgetDao _imageWidgetDao;
    public volatile GifWidgetDao _gifWidgetDao;
    public volatile ActionDao _actionDao;
    public volatile CarouselWidgetDao _carouselWidgetDao;
    public volatile FakeIconWidgetDao _fakeIconWidgetDao;
    /**
     * Filled by multiBlockWidgetDao with a MultiBlockWidgetDao2 instance, not with a class
     * carrying the Impl suffix that most of the other fields receive.
     */
    public volatile MultiBlockWidgetDao _multiBlockWidgetDao;
    public volatile ImageWidgetMapDao _imageWidgetMapDao;
    public volatile ImageDao _imageDao;
    public volatile ElementWidgetDao _elementWidgetDao;
    public volatile PictureElementDao _pictureElementDao;
    /**
     * Declared as ProgressDao and filled with ProgressElementDaoImpl by progressElementDao; the
     * field and getter names follow the ProgressElement table rather than the interface name.
     */
    public volatile ProgressDao _progressElementDao;
    public volatile TextElementDao _textElementDao;
    public volatile SimpleShapeElementDao _simpleShapeElementDao;
    public volatile ElementBackgroundDao _elementBackgroundDao;
    public volatile TextOriginDao _textOriginDao;
    public volatile UserInfoDao _userInfoDao;
    public volatile TextOriginCacheDao _textOriginCacheDao;
    public volatile PromotionDao _promotionDao;
    public volatile WidgetActionMapDao _widgetActionMapDao;
    public volatile PopupDao _popupDao;
    public volatile WidgetInfoDao _widgetInfoDao;

    /**
     * Returns the single WidgetInfoDao, built as WidgetInfoDaoImpl, using double-checked locking:
     * the first caller constructs it under the database monitor, and every later caller takes the
     * lock-free path. If two threads arrive together, both fail the first check, but only the one
     * that wins the lock constructs; the other finds the field already set at the second check and
     * returns the same object.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public WidgetInfoDao widgetInfoDao() {
        // Holds the value read inside the lock, so the method returns what it saw while
        // synchronized instead of reading the volatile field a second time after releasing the
        // monitor.
        WidgetInfoDao widgetInfoDao;
        // Fast path: because nothing in this class resets the field, a non-null read can be
        // returned straight away without taking the lock.
        if (this._widgetInfoDao != null) {
            return this._widgetInfoDao;
        }
        synchronized (this) {
            // Re-check under the lock, since another thread may have created the DAO between the
            // unlocked check and acquiring the monitor; without it, a second instance would be
            // built and would replace the first one that other callers already hold.
            if (this._widgetInfoDao == null) {
                // The DAO is handed this database instance; since the field is assigned only here
                // and only while it is null, at most one WidgetInfoDaoImpl exists per database
                // object.
                this._widgetInfoDao = new WidgetInfoDaoImpl(this);
            }
            widgetInfoDao = this._widgetInfoDao;
        }
        return widgetInfoDao;
    }

    /**
     * ActionDao getter following the widgetInfoDao pattern, built as ActionDaoImpl. Every getter
     * locks the same object, so first-time creation of different DAOs is serialized across
     * threads. This costs nothing after warm-up, because each lock is taken at most until its
     * field is set.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ActionDao actionDao() {
        ActionDao actionDao;
        if (this._actionDao != null) {
            return this._actionDao;
        }
        // Entered only by callers that saw null; once this block has assigned the field, later
        // calls never reach it.
        synchronized (this) {
            if (this._actionDao == null) {
                this._actionDao = new ActionDaoImpl(this);
            }
            actionDao = this._actionDao;
        }
        return actionDao;
    }

    /**
     * Deletes every row from all 21 tables inside one transaction, then checkpoints the
     * write-ahead log and vacuums the file so that the freed space is reclaimed. Only DELETE
     * statements run, so the table definitions and the room_master_table row survive. If any
     * DELETE throws, setTransactionSuccessful is skipped and endTransaction in the finally block
     * rolls every deletion back. The checkpoint and VACUUM steps still run, and the original
     * exception propagates afterwards unless one of those steps throws first.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because emptying every table and vacuuming can block for a long time.
        super.assertNotMainThread();
        // Asking for the writable database also runs creation or migration through the open helper
        // if the file has not been opened yet, so clearing a never-opened database first builds
        // the empty schema.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through RoomDatabase rather than directly on the SQLite
            // handle, so Room's invalidation tracker refreshes when the outermost transaction ends
            // and observers of these tables learn that the tables changed.
            super.beginTransaction();
            // A DELETE without a WHERE clause empties the whole table. No table in this schema
            // declares a foreign key, so the order of these statements imposes no constraint
            // between them. A table left out of this list would keep its rows after a clear.
            writableDatabase.execSQL("DELETE FROM `ImageWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `GifWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `CarouselWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `FakeIconWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `MultiBlockWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `Action`");
            writableDatabase.execSQL("DELETE FROM `Image`");
            writableDatabase.execSQL("DELETE FROM `ImageWidgetMap`");
            writableDatabase.execSQL("DELETE FROM `ElementWidgetEntity`");
            writableDatabase.execSQL("DELETE FROM `PictureElement`");
            writableDatabase.execSQL("DELETE FROM `TextElement`");
            writableDatabase.execSQL("DELETE FROM `TextOrigin`");
            writableDatabase.execSQL("DELETE FROM `UserInfo`");
            writableDatabase.execSQL("DELETE FROM `TextOriginCache`");
            writableDatabase.execSQL("DELETE FROM `Promotion`");
            writableDatabase.execSQL("DELETE FROM `ProgressElement`");
            writableDatabase.execSQL("DELETE FROM `WidgetActionMap`");
            writableDatabase.execSQL("DELETE FROM `SimpleShapeElement`");
            writableDatabase.execSQL("DELETE FROM `ElementBackground`");
            writableDatabase.execSQL("DELETE FROM `PopupEntity`");
            // WidgetInfo comes last here, as in every other table list in this class; the
            // identical order makes it easy to check that all five lists still name the same 21
            // tables.
            writableDatabase.execSQL("DELETE FROM `WidgetInfo`");
            // Marks the deletions for commit; this line runs only after all 21 statements have
            // succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and otherwise rolls back; it has to
            // come before the checkpoint and VACUUM, which need the transaction closed.
            endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open. For example, if the caller wrapped clearAllTables in
            // runInTransaction, endTransaction above only closed the nested level, inTransaction
            // stays true, and the file keeps its size until a later vacuum.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker Room uses to tell observers which tables changed, watching the same 21
     * tables that createAllTables creates. A table missing from this list would never raise change
     * notifications for observed queries that read it.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty map of shadow-table mappings: no table here is reported under another table's
        // name.
        HashMap hashMap = new HashMap(0);
        // Empty map of views: the schema defines no database views, so no view name needs
        // expanding into underlying tables.
        HashMap hashMap2 = new HashMap(0);
        // The tracker is constructed against this database but does not touch the file yet; onOpen
        // prepares it on the connection once one exists.
        return new InvalidationTracker(this, hashMap, hashMap2, "ImageWidgetEntity", "GifWidgetEntity", "CarouselWidgetEntity", "FakeIconWidgetEntity", "MultiBlockWidgetEntity", "Action", "Image", "ImageWidgetMap", "ElementWidgetEntity", "PictureElement", "TextElement", "TextOrigin", "UserInfo", "TextOriginCache", "Promotion", "ProgressElement", "WidgetActionMap", "SimpleShapeElement", "ElementBackground", "PopupEntity", "WidgetInfo");
    }

    /**
     * Wraps a RoomOpenHelper around the schema delegate below and passes it to the configured
     * SQLite open-helper factory. The delegate's methods are what run when the file is created,
     * upgraded, downgraded or opened. Nothing is read or written here; the file is first opened on
     * the first getWritableDatabase or getReadableDatabase call.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 25, which RoomOpenHelper compares with the file's
        // stored version to choose between creating, migrating or, when allowed, destructively
        // recreating the tables. The two hash strings after the delegate are the current and a
        // legacy schema identity. On open, the value stored in room_master_table must equal one of
        // them or opening fails. The first hash must also equal the one inserted by
        // createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(25) {
            // Runs for a brand-new file and again after dropAllTables in a destructive migration.
            // Every statement uses IF NOT EXISTS, so a table that already exists is left as it is,
            // columns included. Each id column is declared INTEGER and is the table's single
            // primary-key column, which makes it SQLite's rowid alias: inserting a null id assigns
            // the next free rowid.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // NOT NULL columns such as showOrigin, imageType and temp must be given a value on
                // every insert, while all others accept null; onValidateSchema marks exactly these
                // three as notNull for this table.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ImageWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `imageId` INTEGER, `showOrigin` INTEGER NOT NULL, `imageType` INTEGER NOT NULL, `action` TEXT, `paddingStart` INTEGER, `paddingEnd` INTEGER, `paddingTop` INTEGER, `paddingBottom` INTEGER, `temp` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `GifWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `imageId` INTEGER, `playType` INTEGER, `playSpeed` INTEGER, `sampleSize` INTEGER, `preload` INTEGER, `action` TEXT, `audio` TEXT, `temp` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                // titles, titleSize and titleColor sit after deleted in this statement. Column
                // order is not part of validation, which compares columns by name, so their
                // position here does not matter.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CarouselWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `interval` INTEGER NOT NULL, `dirPath` TEXT, `temp` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, `titles` TEXT, `titleSize` INTEGER, `titleColor` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FakeIconWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `imageId` INTEGER, `title` TEXT, `fontSize` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `imagePaddingTop` INTEGER NOT NULL, `textPaddingTop` INTEGER NOT NULL, `action` TEXT, `temp` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                // `_left` and `_right` carry a leading underscore while top and bottom do not; the
                // Image table uses the same four names, and queries must spell them exactly this
                // way.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MultiBlockWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `imageId` INTEGER, `row` INTEGER NOT NULL, `col` INTEGER NOT NULL, `_left` INTEGER, `_right` INTEGER, `top` INTEGER, `bottom` INTEGER, `imageType` INTEGER NOT NULL, `temp` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`id` INTEGER, `type` INTEGER, `description` TEXT, `data` TEXT, `doubleCheck` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`id` INTEGER, `path` TEXT, `imageKey` TEXT, `originPath` TEXT, `alpha` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `shadow` INTEGER, `blur` INTEGER, `isCircle` INTEGER NOT NULL, `md5` TEXT, `alias` TEXT, `_left` INTEGER, `_right` INTEGER, `top` INTEGER, `bottom` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, `type` INTEGER, PRIMARY KEY(`id`))");
                // `order` is an SQL keyword and works as a column name only because it is quoted
                // in backticks; any query that reads or sorts by it has to quote it as well.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ImageWidgetMap` (`id` INTEGER, `imageId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // offsetX and offsetY are REAL while width and height are INTEGER, all four NOT
                // NULL, so an element row cannot be stored without a position and size.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ElementWidgetEntity` (`id` INTEGER, `appWidgetId` INTEGER, `offsetX` REAL NOT NULL, `offsetY` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `variables` TEXT, `paddingStart` INTEGER, `paddingEnd` INTEGER, `paddingTop` INTEGER, `paddingBottom` INTEGER, `action` TEXT, `widgetWidth` INTEGER, `widgetHeight` INTEGER, `optionWidth` INTEGER, `optionHeight` INTEGER, `temp` INTEGER NOT NULL, `ready` INTEGER, `copy` INTEGER, `background` INTEGER, `autoSize` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PictureElement` (`id` INTEGER, `widgetId` INTEGER, `imageId` INTEGER, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `order` INTEGER NOT NULL, `action` TEXT, `pivotX` REAL, `pivotY` REAL, `rotationVariable` TEXT, `displayState` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TextElement` (`id` INTEGER, `widgetId` INTEGER, `text` TEXT, `order` INTEGER NOT NULL, `textSize` REAL NOT NULL, `textColor` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `author` TEXT, `style` INTEGER, `typeface` TEXT, `originId` INTEGER, `action` TEXT, `createTime` INTEGER, `modifyTime` INTEGER, `align` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `rotationVariable` TEXT, `pivotX` REAL, `pivotY` REAL, `shadow` INTEGER, `shadowColor` INTEGER, `displayState` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TextOrigin` (`id` INTEGER, `title` TEXT NOT NULL, `url` TEXT, `rule` TEXT, `uniqueId` TEXT, `website` TEXT, `version` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, `lastLoadTime` INTEGER, `interval` INTEGER NOT NULL, `deleted` INTEGER, PRIMARY KEY(`id`))");
                // In this table modifyTime and token are NOT NULL, and there is no createTime or
                // deleted column, unlike most other tables here.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER, `uniqueId` TEXT, `username` TEXT, `nickname` TEXT, `avatar` TEXT, `sex` INTEGER NOT NULL, `phoneNumber` TEXT, `email` TEXT, `qq` TEXT, `wechat` TEXT, `level` INTEGER NOT NULL, `password` INTEGER, `modifyTime` INTEGER NOT NULL, `proType` INTEGER NOT NULL, `expireTime` INTEGER, `note` TEXT, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TextOriginCache` (`id` INTEGER, `content` TEXT NOT NULL, `author` TEXT, `used` INTEGER NOT NULL, `originId` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                // `desc` is an SQL keyword, quoted in backticks for the same reason as `order`.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Promotion` (`id` INTEGER, `url` TEXT NOT NULL, `site` TEXT, `title` TEXT NOT NULL, `desc` TEXT, `code` TEXT NOT NULL, `appMaxVersion` INTEGER, `appMinVersion` INTEGER, `maxTime` INTEGER, `minTime` INTEGER, `openInApp` INTEGER NOT NULL, `status` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ProgressElement` (`id` INTEGER, `widgetId` INTEGER, `progress` TEXT, `max` TEXT, `min` TEXT, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `rotationVariable` TEXT, `reverse` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `borderColor` INTEGER NOT NULL, `progressColor` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `autoCorner` INTEGER, `action` TEXT, `pivotX` REAL, `pivotY` REAL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WidgetActionMap` (`id` INTEGER, `action` TEXT, `appWidgetId` INTEGER, `partIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SimpleShapeElement` (`id` INTEGER, `widgetId` INTEGER, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `order` INTEGER NOT NULL, `side` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `rotationVariable` TEXT, `backgroundColor` INTEGER NOT NULL, `borderColor` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `action` TEXT, `pivotX` REAL, `pivotY` REAL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ElementBackground` (`id` INTEGER, `widgetId` INTEGER, `imageId` INTEGER, `color` INTEGER, `alpha` INTEGER, `radius` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, PRIMARY KEY(`id`))");
                // `column` and `row` are quoted like `order`. Here offsetX, offsetY and textSize
                // are INTEGER while the same names are REAL in other tables; each table is
                // validated on its own, so these choices do not interact.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PopupEntity` (`id` INTEGER, `actions` TEXT, `column` INTEGER NOT NULL, `row` INTEGER NOT NULL, `type` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `gravity` INTEGER NOT NULL, `offsetX` INTEGER NOT NULL, `offsetY` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `background` TEXT NOT NULL, `radius` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // type is TEXT in this table, while the type columns of Action, Image,
                // ProgressElement and PopupEntity are INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WidgetInfo` (`id` INTEGER, `appWidgetId` INTEGER, `type` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                // room_master_table holds the schema identity that RoomOpenHelper reads when it
                // opens the file; it is not in the tracked, cleared, dropped or validated table
                // lists.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so running
                // createAllTables again after a destructive migration overwrites the stored hash
                // instead of adding a second row. The value must stay equal to the identity hash
                // passed to RoomOpenHelper, or the next open fails its identity check.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba709410bbc2222eb9247cc56415415a')");
            }

            // Runs for a destructive migration, which the builder must allow, and drops all 21
            // tables; RoomOpenHelper then calls createAllTables to rebuild them empty. IF EXISTS
            // lets it run on a file where some of these tables were never created.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ImageWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `GifWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CarouselWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `FakeIconWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `MultiBlockWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Action`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Image`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ImageWidgetMap`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ElementWidgetEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PictureElement`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TextElement`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TextOrigin`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `UserInfo`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TextOriginCache`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Promotion`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ProgressElement`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WidgetActionMap`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SimpleShapeElement`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ElementBackground`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PopupEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `WidgetInfo`");
                // Callbacks are told only after every drop has succeeded. mCallbacks is the list
                // registered on the builder and is null when none was registered, hence the check.
                if (WidgetXDatabase_Impl.this.mCallbacks != null) {
                    int size = WidgetXDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // Each callback receives the same connection the tables were dropped on,
                        // while the tables are gone and before createAllTables rebuilds them.
                        WidgetXDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Called when the file is first created; RoomOpenHelper runs createAllTables before
            // this hook, so callbacks already see empty tables. Besides the master-table row, this
            // class inserts nothing itself, so any initial data has to come from a callback.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (WidgetXDatabase_Impl.this.mCallbacks != null) {
                    int size = WidgetXDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WidgetXDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Runs on every open, after any creation, migration and schema validation have
            // finished.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open handle in RoomDatabase's mDatabase field, which RoomDatabase
                // uses to report itself open; it is set before the tracker and callbacks run.
                WidgetXDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // Prepares the invalidation tracker on this newly opened connection before any
                // callback's onOpen runs.
                WidgetXDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = WidgetXDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        WidgetXDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Runs before Room applies migrations and removes the triggers Room creates to keep
            // FTS tables in sync, so migrations can change the underlying tables. None of the
            // tables created above is an FTS table, so normally there is nothing to drop.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing is recreated after migrations; the trigger removal in onPreMigrate has no
            // counterpart here.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Compares each of the 21 tables in the file with the columns this code expects. It
            // returns the first mismatch as a failed result whose message shows the expected and
            // the found structure, and reports success only when all tables match. RoomOpenHelper
            // runs it after migrations, among other points, and turns a failure into an exception.
            // A migration that leaves any column different from the CREATE statements above
            // therefore stops the database from opening.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The initial capacity is the column count, 14 for ImageWidgetEntity. It is only a
                // sizing hint: it neither limits nor checks how many columns are added.
                HashMap hashMap = new HashMap(14);
                // Each Column gives the name, the declared type, whether the column is NOT NULL,
                // and its position in the primary key (1 for id, 0 for every other column), then a
                // null default value. The last argument is the same for every column in this
                // method. id has notNull false because the CREATE statement declares it without
                // NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                // notNull is true exactly where the CREATE statement says NOT NULL. If a migration
                // recreated showOrigin without NOT NULL, TableInfo.read would report notNull false
                // and this table would fail the check.
                hashMap.put("showOrigin", new TableInfo.Column("showOrigin", "INTEGER", true, 0, null, 1));
                hashMap.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, 1));
                hashMap.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap.put("paddingStart", new TableInfo.Column("paddingStart", "INTEGER", false, 0, null, 1));
                hashMap.put("paddingEnd", new TableInfo.Column("paddingEnd", "INTEGER", false, 0, null, 1));
                hashMap.put("paddingTop", new TableInfo.Column("paddingTop", "INTEGER", false, 0, null, 1));
                hashMap.put("paddingBottom", new TableInfo.Column("paddingBottom", "INTEGER", false, 0, null, 1));
                hashMap.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                // Empty sets for foreign keys and for indices: the expected tables have neither.
                // Because the expected index set is non-null, a file whose table gained an index
                // fails the comparison just as one with an extra foreign key would.
                HashSet foreignKeys = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                // The expected description combines the table name, the column map and the two
                // empty sets; equals compares all of them with the description read from the file.
                TableInfo tableInfo = new TableInfo("ImageWidgetEntity", hashMap, foreignKeys, hashSet);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "ImageWidgetEntity");
                if (!tableInfo.equals(read)) {
                    // The message names the table and its entity class so that the resulting
                    // exception points at the class whose fields must match. Returning here ends
                    // the check, so later tables are not inspected.
                    return new RoomOpenHelper.ValidationResult(false, "ImageWidgetEntity(me.sysavan.widgetx.data.db.entity.ImageWidgetEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // GifWidgetEntity has 13 columns and only temp is NOT NULL, so all of its play
                // settings may be stored as null.
                HashMap hashMap2 = new HashMap(13);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap2.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap2.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                hashMap2.put("playType", new TableInfo.Column("playType", "INTEGER", false, 0, null, 1));
                hashMap2.put("playSpeed", new TableInfo.Column("playSpeed", "INTEGER", false, 0, null, 1));
                hashMap2.put("sampleSize", new TableInfo.Column("sampleSize", "INTEGER", false, 0, null, 1));
                hashMap2.put("preload", new TableInfo.Column("preload", "INTEGER", false, 0, null, 1));
                hashMap2.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap2.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, 1));
                hashMap2.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap2.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap2.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap2.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys2 = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("GifWidgetEntity", hashMap2, foreignKeys2, hashSet2);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "GifWidgetEntity");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "GifWidgetEntity(me.sysavan.widgetx.data.db.entity.GifWidgetEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // CarouselWidgetEntity has 11 columns with interval and temp NOT NULL; the three
                // title columns are checked by name like any other column, even though they come
                // last in the CREATE statement.
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap3.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                hashMap3.put("dirPath", new TableInfo.Column("dirPath", "TEXT", false, 0, null, 1));
                hashMap3.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap3.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap3.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap3.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                hashMap3.put("titles", new TableInfo.Column("titles", "TEXT", false, 0, null, 1));
                hashMap3.put("titleSize", new TableInfo.Column("titleSize", "INTEGER", false, 0, null, 1));
                hashMap3.put("titleColor", new TableInfo.Column("titleColor", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys3 = new HashSet(0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("CarouselWidgetEntity", hashMap3, foreignKeys3, hashSet3);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "CarouselWidgetEntity");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "CarouselWidgetEntity(me.sysavan.widgetx.data.db.entity.CarouselWidgetEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // FakeIconWidgetEntity has 15 columns, seven of them NOT NULL: fontSize,
                // textColor, width, height, the two padding columns and temp.
                HashMap hashMap4 = new HashMap(15);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap4.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap4.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap4.put("fontSize", new TableInfo.Column("fontSize", "INTEGER", true, 0, null, 1));
                hashMap4.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, 1));
                hashMap4.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap4.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap4.put("imagePaddingTop", new TableInfo.Column("imagePaddingTop", "INTEGER", true, 0, null, 1));
                hashMap4.put("textPaddingTop", new TableInfo.Column("textPaddingTop", "INTEGER", true, 0, null, 1));
                hashMap4.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap4.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap4.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap4.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap4.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys4 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("FakeIconWidgetEntity", hashMap4, foreignKeys4, hashSet4);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "FakeIconWidgetEntity");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "FakeIconWidgetEntity(me.sysavan.widgetx.data.db.entity.FakeIconWidgetEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // MultiBlockWidgetEntity has 14 columns, with row, col, imageType and temp NOT
                // NULL; the four edge columns stay nullable.
                HashMap hashMap5 = new HashMap(14);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap5.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap5.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                hashMap5.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, 1));
                hashMap5.put("col", new TableInfo.Column("col", "INTEGER", true, 0, null, 1));
                hashMap5.put("_left", new TableInfo.Column("_left", "INTEGER", false, 0, null, 1));
                hashMap5.put("_right", new TableInfo.Column("_right", "INTEGER", false, 0, null, 1));
                hashMap5.put("top", new TableInfo.Column("top", "INTEGER", false, 0, null, 1));
                hashMap5.put("bottom", new TableInfo.Column("bottom", "INTEGER", false, 0, null, 1));
                hashMap5.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, 1));
                hashMap5.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap5.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap5.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap5.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys5 = new HashSet(0);
                HashSet hashSet5 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("MultiBlockWidgetEntity", hashMap5, foreignKeys5, hashSet5);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "MultiBlockWidgetEntity");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "MultiBlockWidgetEntity(me.sysavan.widgetx.data.db.entity.MultiBlockWidgetEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // Action has 8 columns, and doubleCheck is its only NOT NULL column.
                HashMap hashMap6 = new HashMap(8);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                hashMap6.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap6.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                hashMap6.put("doubleCheck", new TableInfo.Column("doubleCheck", "INTEGER", true, 0, null, 1));
                hashMap6.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap6.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap6.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys6 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("Action", hashMap6, foreignKeys6, hashSet6);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "Action");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "Action(me.sysavan.widgetx.data.db.entity.Action).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // Image has 20 columns; alpha, rotation, radius and isCircle are NOT NULL, while
                // shadow, blur and type accept null.
                HashMap hashMap7 = new HashMap(20);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap7.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                hashMap7.put("imageKey", new TableInfo.Column("imageKey", "TEXT", false, 0, null, 1));
                hashMap7.put("originPath", new TableInfo.Column("originPath", "TEXT", false, 0, null, 1));
                hashMap7.put("alpha", new TableInfo.Column("alpha", "INTEGER", true, 0, null, 1));
                hashMap7.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
                hashMap7.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                hashMap7.put("shadow", new TableInfo.Column("shadow", "INTEGER", false, 0, null, 1));
                hashMap7.put("blur", new TableInfo.Column("blur", "INTEGER", false, 0, null, 1));
                hashMap7.put("isCircle", new TableInfo.Column("isCircle", "INTEGER", true, 0, null, 1));
                hashMap7.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, 1));
                hashMap7.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                hashMap7.put("_left", new TableInfo.Column("_left", "INTEGER", false, 0, null, 1));
                hashMap7.put("_right", new TableInfo.Column("_right", "INTEGER", false, 0, null, 1));
                hashMap7.put("top", new TableInfo.Column("top", "INTEGER", false, 0, null, 1));
                hashMap7.put("bottom", new TableInfo.Column("bottom", "INTEGER", false, 0, null, 1));
                hashMap7.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap7.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap7.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                hashMap7.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys7 = new HashSet(0);
                HashSet hashSet7 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("Image", hashMap7, foreignKeys7, hashSet7);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "Image");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "Image(me.sysavan.widgetx.data.db.entity.Image).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                // ImageWidgetMap has 4 columns; imageId, widgetId and order are all NOT NULL, so
                // every mapping row carries both ids and a position, and only id may be null on
                // insert.
                HashMap hashMap8 = new HashMap(4);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap8.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, 1));
                hashMap8.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                hashMap8.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys8 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo8 = new TableInfo("ImageWidgetMap", hashMap8, foreignKeys8, hashSet8);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "ImageWidgetMap");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "ImageWidgetMap(me.sysavan.widgetx.data.db.entity.ImageWidgetMap).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // ElementWidgetEntity has 24 columns. A type change on any column, for example
                // turning offsetX from REAL into INTEGER, makes the column descriptions differ, so
                // this table fails the check.
                HashMap hashMap9 = new HashMap(24);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap9.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap9.put("offsetX", new TableInfo.Column("offsetX", "REAL", true, 0, null, 1));
                hashMap9.put("offsetY", new TableInfo.Column("offsetY", "REAL", true, 0, null, 1));
                hashMap9.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                hashMap9.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                hashMap9.put("variables", new TableInfo.Column("variables", "TEXT", false, 0, null, 1));
                hashMap9.put("paddingStart", new TableInfo.Column("paddingStart", "INTEGER", false, 0, null, 1));
                hashMap9.put("paddingEnd", new TableInfo.Column("paddingEnd", "INTEGER", false, 0, null, 1));
                hashMap9.put("paddingTop", new TableInfo.Column("paddingTop", "INTEGER", false, 0, null, 1));
                hashMap9.put("paddingBottom", new TableInfo.Column("paddingBottom", "INTEGER", false, 0, null, 1));
                hashMap9.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap9.put("widgetWidth", new TableInfo.Column("widgetWidth", "INTEGER", false, 0, null, 1));
                hashMap9.put("widgetHeight", new TableInfo.Column("widgetHeight", "INTEGER", false, 0, null, 1));
                hashMap9.put("optionWidth", new TableInfo.Column("optionWidth", "INTEGER", false, 0, null, 1));
                hashMap9.put("optionHeight", new TableInfo.Column("optionHeight", "INTEGER", false, 0, null, 1));
                hashMap9.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
                hashMap9.put("ready", new TableInfo.Column("ready", "INTEGER", false, 0, null, 1));
                hashMap9.put("copy", new TableInfo.Column("copy", "INTEGER", false, 0, null, 1));
                hashMap9.put("background", new TableInfo.Column("background", "INTEGER", false, 0, null, 1));
                hashMap9.put("autoSize", new TableInfo.Column("autoSize", "INTEGER", false, 0, null, 1));
                hashMap9.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap9.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap9.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys9 = new HashSet(0);
                HashSet hashSet9 = new HashSet(0);
                TableInfo tableInfo9 = new TableInfo("ElementWidgetEntity", hashMap9, foreignKeys9, hashSet9);
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "ElementWidgetEntity");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "ElementWidgetEntity(me.sysavan.widgetx.data.db.entity.ElementWidgetEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                // PictureElement has 16 columns; x, y, width, height and order are NOT NULL, while
                // pivotX and pivotY are nullable REAL columns.
                HashMap hashMap10 = new HashMap(16);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap10.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", false, 0, null, 1));
                hashMap10.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                hashMap10.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                hashMap10.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                hashMap10.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
                hashMap10.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                hashMap10.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap10.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap10.put("pivotX", new TableInfo.Column("pivotX", "REAL", false, 0, null, 1));
                hashMap10.put("pivotY", new TableInfo.Column("pivotY", "REAL", false, 0, null, 1));
                hashMap10.put("rotationVariable", new TableInfo.Column("rotationVariable", "TEXT", false, 0, null, 1));
                hashMap10.put("displayState", new TableInfo.Column("displayState", "INTEGER", false, 0, null, 1));
                hashMap10.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap10.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap10.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys10 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo10 = new TableInfo("PictureElement", hashMap10, foreignKeys10, hashSet10);
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "PictureElement");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "PictureElement(me.sysavan.widgetx.data.db.entity.PictureElement).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // TextElement has 25 columns, eight of them NOT NULL: order, textSize, textColor,
                // x, y, width, align and rotation. Its textSize is REAL, unlike PopupEntity's
                // INTEGER textSize.
                HashMap hashMap11 = new HashMap(25);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap11.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", false, 0, null, 1));
                hashMap11.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                hashMap11.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap11.put("textSize", new TableInfo.Column("textSize", "REAL", true, 0, null, 1));
                hashMap11.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, 1));
                hashMap11.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                hashMap11.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                hashMap11.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
                hashMap11.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap11.put("style", new TableInfo.Column("style", "INTEGER", false, 0, null, 1));
                hashMap11.put("typeface", new TableInfo.Column("typeface", "TEXT", false, 0, null, 1));
                hashMap11.put("originId", new TableInfo.Column("originId", "INTEGER", false, 0, null, 1));
                hashMap11.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap11.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap11.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap11.put("align", new TableInfo.Column("align", "INTEGER", true, 0, null, 1));
                hashMap11.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
                hashMap11.put("rotationVariable", new TableInfo.Column("rotationVariable", "TEXT", false, 0, null, 1));
                hashMap11.put("pivotX", new TableInfo.Column("pivotX", "REAL", false, 0, null, 1));
                hashMap11.put("pivotY", new TableInfo.Column("pivotY", "REAL", false, 0, null, 1));
                hashMap11.put("shadow", new TableInfo.Column("shadow", "INTEGER", false, 0, null, 1));
                hashMap11.put("shadowColor", new TableInfo.Column("shadowColor", "INTEGER", false, 0, null, 1));
                hashMap11.put("displayState", new TableInfo.Column("displayState", "INTEGER", false, 0, null, 1));
                hashMap11.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys11 = new HashSet(0);
                HashSet hashSet11 = new HashSet(0);
                TableInfo tableInfo11 = new TableInfo("TextElement", hashMap11, foreignKeys11, hashSet11);
                TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "TextElement");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "TextElement(me.sysavan.widgetx.data.db.entity.TextElement).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                // TextOrigin has 12 columns, with title and interval NOT NULL.
                HashMap hashMap12 = new HashMap(12);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap12.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap12.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap12.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, 1));
                hashMap12.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
                hashMap12.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
                hashMap12.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
                hashMap12.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("lastLoadTime", new TableInfo.Column("lastLoadTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                hashMap12.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys12 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo12 = new TableInfo("TextOrigin", hashMap12, foreignKeys12, hashSet12);
                TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "TextOrigin");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, "TextOrigin(me.sysavan.widgetx.data.db.entity.TextOrigin).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                }
                // UserInfo has 17 columns, with sex, level, modifyTime, proType and token NOT
                // NULL.
                HashMap hashMap13 = new HashMap(17);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap13.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
                hashMap13.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                hashMap13.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                hashMap13.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                hashMap13.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
                hashMap13.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                hashMap13.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap13.put("qq", new TableInfo.Column("qq", "TEXT", false, 0, null, 1));
                hashMap13.put("wechat", new TableInfo.Column("wechat", "TEXT", false, 0, null, 1));
                hashMap13.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                hashMap13.put("password", new TableInfo.Column("password", "INTEGER", false, 0, null, 1));
                hashMap13.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                hashMap13.put("proType", new TableInfo.Column("proType", "INTEGER", true, 0, null, 1));
                hashMap13.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", false, 0, null, 1));
                hashMap13.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                hashMap13.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                HashSet foreignKeys13 = new HashSet(0);
                HashSet hashSet13 = new HashSet(0);
                TableInfo tableInfo13 = new TableInfo("UserInfo", hashMap13, foreignKeys13, hashSet13);
                TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "UserInfo");
                if (!tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserInfo(me.sysavan.widgetx.data.db.entity.UserInfo).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
                }
                // TextOriginCache has 8 columns, with content, used and originId NOT NULL.
                HashMap hashMap14 = new HashMap(8);
                hashMap14.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap14.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap14.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap14.put("used", new TableInfo.Column("used", "INTEGER", true, 0, null, 1));
                hashMap14.put("originId", new TableInfo.Column("originId", "INTEGER", true, 0, null, 1));
                hashMap14.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap14.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap14.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys14 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo tableInfo14 = new TableInfo("TextOriginCache", hashMap14, foreignKeys14, hashSet14);
                TableInfo read14 = TableInfo.read(supportSQLiteDatabase, "TextOriginCache");
                if (!tableInfo14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, "TextOriginCache(me.sysavan.widgetx.data.db.entity.TextOriginCache).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
                }
                // Promotion has 12 columns, with url, title, code and openInApp NOT NULL.
                HashMap hashMap15 = new HashMap(12);
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap15.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap15.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, 1));
                hashMap15.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap15.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                hashMap15.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                hashMap15.put("appMaxVersion", new TableInfo.Column("appMaxVersion", "INTEGER", false, 0, null, 1));
                hashMap15.put("appMinVersion", new TableInfo.Column("appMinVersion", "INTEGER", false, 0, null, 1));
                hashMap15.put("maxTime", new TableInfo.Column("maxTime", "INTEGER", false, 0, null, 1));
                hashMap15.put("minTime", new TableInfo.Column("minTime", "INTEGER", false, 0, null, 1));
                hashMap15.put("openInApp", new TableInfo.Column("openInApp", "INTEGER", true, 0, null, 1));
                hashMap15.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys15 = new HashSet(0);
                HashSet hashSet15 = new HashSet(0);
                TableInfo tableInfo15 = new TableInfo("Promotion", hashMap15, foreignKeys15, hashSet15);
                TableInfo read15 = TableInfo.read(supportSQLiteDatabase, "Promotion");
                if (!tableInfo15.equals(read15)) {
                    return new RoomOpenHelper.ValidationResult(false, "Promotion(me.sysavan.widgetx.data.db.entity.Promotion).\n Expected:\n" + tableInfo15 + "\n Found:\n" + read15);
                }
                // ProgressElement has 26 columns, the widest table here. progress, max and min are
                // nullable TEXT columns, and the geometry, style and color columns are NOT NULL.
                HashMap hashMap16 = new HashMap(26);
                hashMap16.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap16.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", false, 0, null, 1));
                hashMap16.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, 1));
                hashMap16.put("max", new TableInfo.Column("max", "TEXT", false, 0, null, 1));
                hashMap16.put("min", new TableInfo.Column("min", "TEXT", false, 0, null, 1));
                hashMap16.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                hashMap16.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                hashMap16.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
                hashMap16.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                hashMap16.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap16.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap16.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
                hashMap16.put("rotationVariable", new TableInfo.Column("rotationVariable", "TEXT", false, 0, null, 1));
                hashMap16.put("reverse", new TableInfo.Column("reverse", "INTEGER", true, 0, null, 1));
                hashMap16.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, 1));
                hashMap16.put("borderColor", new TableInfo.Column("borderColor", "INTEGER", true, 0, null, 1));
                hashMap16.put("progressColor", new TableInfo.Column("progressColor", "INTEGER", true, 0, null, 1));
                hashMap16.put("borderWidth", new TableInfo.Column("borderWidth", "INTEGER", true, 0, null, 1));
                hashMap16.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                hashMap16.put("autoCorner", new TableInfo.Column("autoCorner", "INTEGER", false, 0, null, 1));
                hashMap16.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap16.put("pivotX", new TableInfo.Column("pivotX", "REAL", false, 0, null, 1));
                hashMap16.put("pivotY", new TableInfo.Column("pivotY", "REAL", false, 0, null, 1));
                hashMap16.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap16.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap16.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys16 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo tableInfo16 = new TableInfo("ProgressElement", hashMap16, foreignKeys16, hashSet16);
                TableInfo read16 = TableInfo.read(supportSQLiteDatabase, "ProgressElement");
                if (!tableInfo16.equals(read16)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgressElement(me.sysavan.widgetx.data.db.entity.ProgressElement).\n Expected:\n" + tableInfo16 + "\n Found:\n" + read16);
                }
                // WidgetActionMap has 4 columns, with partIndex its only NOT NULL column.
                HashMap hashMap17 = new HashMap(4);
                hashMap17.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap17.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap17.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap17.put("partIndex", new TableInfo.Column("partIndex", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys17 = new HashSet(0);
                HashSet hashSet17 = new HashSet(0);
                TableInfo tableInfo17 = new TableInfo("WidgetActionMap", hashMap17, foreignKeys17, hashSet17);
                TableInfo read17 = TableInfo.read(supportSQLiteDatabase, "WidgetActionMap");
                if (!tableInfo17.equals(read17)) {
                    return new RoomOpenHelper.ValidationResult(false, "WidgetActionMap(me.sysavan.widgetx.data.db.entity.WidgetActionMap).\n Expected:\n" + tableInfo17 + "\n Found:\n" + read17);
                }
                // SimpleShapeElement has 20 columns; side, rotation, the two colors, borderWidth
                // and radius are NOT NULL alongside the geometry and order columns.
                HashMap hashMap18 = new HashMap(20);
                hashMap18.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap18.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", false, 0, null, 1));
                hashMap18.put("x", new TableInfo.Column("x", "REAL", true, 0, null, 1));
                hashMap18.put("y", new TableInfo.Column("y", "REAL", true, 0, null, 1));
                hashMap18.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
                hashMap18.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                hashMap18.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap18.put("side", new TableInfo.Column("side", "INTEGER", true, 0, null, 1));
                hashMap18.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, null, 1));
                hashMap18.put("rotationVariable", new TableInfo.Column("rotationVariable", "TEXT", false, 0, null, 1));
                hashMap18.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, 1));
                hashMap18.put("borderColor", new TableInfo.Column("borderColor", "INTEGER", true, 0, null, 1));
                hashMap18.put("borderWidth", new TableInfo.Column("borderWidth", "INTEGER", true, 0, null, 1));
                hashMap18.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                hashMap18.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
                hashMap18.put("pivotX", new TableInfo.Column("pivotX", "REAL", false, 0, null, 1));
                hashMap18.put("pivotY", new TableInfo.Column("pivotY", "REAL", false, 0, null, 1));
                hashMap18.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap18.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                hashMap18.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys18 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo tableInfo18 = new TableInfo("SimpleShapeElement", hashMap18, foreignKeys18, hashSet18);
                TableInfo read18 = TableInfo.read(supportSQLiteDatabase, "SimpleShapeElement");
                if (!tableInfo18.equals(read18)) {
                    return new RoomOpenHelper.ValidationResult(false, "SimpleShapeElement(me.sysavan.widgetx.data.db.entity.SimpleShapeElement).\n Expected:\n" + tableInfo18 + "\n Found:\n" + read18);
                }
                // ElementBackground has 8 columns, none of them NOT NULL, and no deleted column,
                // unlike most other tables.
                HashMap hashMap19 = new HashMap(8);
                hashMap19.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap19.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", false, 0, null, 1));
                hashMap19.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 0, null, 1));
                hashMap19.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, 1));
                hashMap19.put("alpha", new TableInfo.Column("alpha", "INTEGER", false, 0, null, 1));
                hashMap19.put("radius", new TableInfo.Column("radius", "INTEGER", false, 0, null, 1));
                hashMap19.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
                hashMap19.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys19 = new HashSet(0);
                HashSet hashSet19 = new HashSet(0);
                TableInfo tableInfo19 = new TableInfo("ElementBackground", hashMap19, foreignKeys19, hashSet19);
                TableInfo read19 = TableInfo.read(supportSQLiteDatabase, "ElementBackground");
                if (!tableInfo19.equals(read19)) {
                    return new RoomOpenHelper.ValidationResult(false, "ElementBackground(me.sysavan.widgetx.data.db.entity.ElementBackground).\n Expected:\n" + tableInfo19 + "\n Found:\n" + read19);
                }
                // PopupEntity has 13 columns, and every column except id and actions is NOT NULL,
                // 11 in all.
                HashMap hashMap20 = new HashMap(13);
                hashMap20.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap20.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, 1));
                hashMap20.put("column", new TableInfo.Column("column", "INTEGER", true, 0, null, 1));
                hashMap20.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, 1));
                hashMap20.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap20.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, 1));
                hashMap20.put("gravity", new TableInfo.Column("gravity", "INTEGER", true, 0, null, 1));
                hashMap20.put("offsetX", new TableInfo.Column("offsetX", "INTEGER", true, 0, null, 1));
                hashMap20.put("offsetY", new TableInfo.Column("offsetY", "INTEGER", true, 0, null, 1));
                hashMap20.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, 1));
                hashMap20.put("textSize", new TableInfo.Column("textSize", "INTEGER", true, 0, null, 1));
                hashMap20.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                hashMap20.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys20 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo tableInfo20 = new TableInfo("PopupEntity", hashMap20, foreignKeys20, hashSet20);
                TableInfo read20 = TableInfo.read(supportSQLiteDatabase, "PopupEntity");
                if (!tableInfo20.equals(read20)) {
                    return new RoomOpenHelper.ValidationResult(false, "PopupEntity(me.sysavan.widgetx.data.db.entity.PopupEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + read20);
                }
                // WidgetInfo has 4 columns, all nullable.
                HashMap hashMap21 = new HashMap(4);
                hashMap21.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap21.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", false, 0, null, 1));
                hashMap21.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap21.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet foreignKeys21 = new HashSet(0);
                HashSet hashSet21 = new HashSet(0);
                TableInfo tableInfo21 = new TableInfo("WidgetInfo", hashMap21, foreignKeys21, hashSet21);
                TableInfo read21 = TableInfo.read(supportSQLiteDatabase, "WidgetInfo");
                // The last table's check is written the other way round: a match here means all 21
                // tables matched, so success is returned with no message.
                if (tableInfo21.equals(read21)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Only a WidgetInfo mismatch reaches this line, because every earlier mismatch has
                // already returned.
                return new RoomOpenHelper.ValidationResult(false, "WidgetInfo(me.sysavan.widgetx.data.db.entity.WidgetInfo).\n Expected:\n" + tableInfo21 + "\n Found:\n" + read21);
            }
        }, "ba709410bbc2222eb9247cc56415415a", "c69f99014c5bb2d2c7e010c7c8350398");
        // The configuration passes the context, the file name and this RoomOpenHelper as the
        // callback, so the platform helper's create, upgrade and open events reach the delegate
        // above. A null name from the builder gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration.Builder configurationB = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper);
        // The factory comes from the builder's configuration, so a SQLite implementation chosen
        // there replaces the framework default without any change to this class.
        SupportSQLiteOpenHelper supportSQLiteOpenHelperCreate = databaseConfiguration.sqliteOpenHelperFactory.create(configurationB.build());
        return supportSQLiteOpenHelperCreate;
    }

    /**
     * CarouselWidgetDao getter, built as CarouselWidgetDaoImpl on the first call and reused
     * afterwards. As in widgetInfoDao, the field is checked outside and then inside the lock so
     * that concurrent first calls still produce one instance.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public CarouselWidgetDao carouselWidgetDao() {
        CarouselWidgetDao carouselWidgetDao;
        if (this._carouselWidgetDao != null) {
            return this._carouselWidgetDao;
        }
        synchronized (this) {
            // A second caller that waited on the monitor finds the field already set here and
            // skips construction.
            if (this._carouselWidgetDao == null) {
                this._carouselWidgetDao = new CarouselWidgetDaoImpl(this);
            }
            carouselWidgetDao = this._carouselWidgetDao;
        }
        return carouselWidgetDao;
    }

    /**
     * ElementBackgroundDao getter, built as ElementBackgroundDaoImpl. The object returned is
     * identical on every call for the life of this database instance.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ElementBackgroundDao elementBackgroundDao() {
        ElementBackgroundDao elementBackgroundDao;
        if (this._elementBackgroundDao != null) {
            return this._elementBackgroundDao;
        }
        synchronized (this) {
            if (this._elementBackgroundDao == null) {
                this._elementBackgroundDao = new ElementBackgroundDaoImpl(this);
            }
            elementBackgroundDao = this._elementBackgroundDao;
        }
        return elementBackgroundDao;
    }

    /**
     * ElementWidgetDao getter, built as ElementWidgetDaoImpl. Only the first call pays for
     * locking; later calls return from the unlocked check.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ElementWidgetDao elementWidgetDao() {
        ElementWidgetDao elementWidgetDao;
        if (this._elementWidgetDao != null) {
            return this._elementWidgetDao;
        }
        synchronized (this) {
            if (this._elementWidgetDao == null) {
                this._elementWidgetDao = new ElementWidgetDaoImpl(this);
            }
            elementWidgetDao = this._elementWidgetDao;
        }
        return elementWidgetDao;
    }

    /**
     * Returns an empty list: no automatic migrations are declared, so any change of schema version
     * has to be covered by migrations added to the builder or by a destructive fallback. The spec
     * map argument is not read.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList over an empty array gives a fixed-size empty list, so callers cannot add
        // to it.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * No AutoMigrationSpec classes are required, which matches the empty auto-migration list; the
     * empty set means no spec has to be supplied to the builder.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the type converter classes it needs. All 21 interfaces appear,
     * each with an empty list, so the check against converters passed to the builder has nothing
     * to require.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ImageWidgetDao.class, Collections.emptyList());
        hashMap.put(GifWidgetDao.class, Collections.emptyList());
        hashMap.put(ActionDao.class, Collections.emptyList());
        hashMap.put(CarouselWidgetDao.class, Collections.emptyList());
        hashMap.put(FakeIconWidgetDao.class, Collections.emptyList());
        hashMap.put(MultiBlockWidgetDao.class, Collections.emptyList());
        hashMap.put(ImageWidgetMapDao.class, Collections.emptyList());
        hashMap.put(ImageDao.class, Collections.emptyList());
        hashMap.put(ElementWidgetDao.class, Collections.emptyList());
        hashMap.put(PictureElementDao.class, Collections.emptyList());
        // The key is the ProgressDao interface, even though its field and getter are named
        // progressElementDao.
        hashMap.put(ProgressDao.class, Collections.emptyList());
        hashMap.put(TextElementDao.class, Collections.emptyList());
        hashMap.put(SimpleShapeElementDao.class, Collections.emptyList());
        hashMap.put(ElementBackgroundDao.class, Collections.emptyList());
        hashMap.put(TextOriginDao.class, Collections.emptyList());
        hashMap.put(UserInfoDao.class, Collections.emptyList());
        hashMap.put(TextOriginCacheDao.class, Collections.emptyList());
        hashMap.put(PromotionDao.class, Collections.emptyList());
        hashMap.put(WidgetActionMapDao.class, Collections.emptyList());
        hashMap.put(PopupDao.class, Collections.emptyList());
        hashMap.put(WidgetInfoDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * FakeIconWidgetDao getter, built as FakeIconWidgetDaoImpl. The local variable is assigned
     * inside the lock so the returned reference is the one seen while synchronized.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public FakeIconWidgetDao fakeIconWidgetDao() {
        FakeIconWidgetDao fakeIconWidgetDao;
        if (this._fakeIconWidgetDao != null) {
            return this._fakeIconWidgetDao;
        }
        synchronized (this) {
            if (this._fakeIconWidgetDao == null) {
                this._fakeIconWidgetDao = new FakeIconWidgetDaoImpl(this);
            }
            fakeIconWidgetDao = this._fakeIconWidgetDao;
        }
        return fakeIconWidgetDao;
    }

    /**
     * GifWidgetDao getter, built as GifWidgetDaoImpl. Concurrent first calls block on the database
     * monitor, and all but the first find the DAO already present.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public GifWidgetDao gifWidgetDao() {
        GifWidgetDao gifWidgetDao;
        if (this._gifWidgetDao != null) {
            return this._gifWidgetDao;
        }
        synchronized (this) {
            if (this._gifWidgetDao == null) {
                this._gifWidgetDao = new GifWidgetDaoImpl(this);
            }
            gifWidgetDao = this._gifWidgetDao;
        }
        return gifWidgetDao;
    }

    /**
     * ImageDao getter, built as ImageDaoImpl. It shares the lock with every other getter, so it
     * may wait briefly while a different DAO is being constructed.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ImageDao imageDao() {
        ImageDao imageDao;
        if (this._imageDao != null) {
            return this._imageDao;
        }
        synchronized (this) {
            if (this._imageDao == null) {
                this._imageDao = new ImageDaoImpl(this);
            }
            imageDao = this._imageDao;
        }
        return imageDao;
    }

    /**
     * ImageWidgetDao getter, built as ImageWidgetDaoImpl. Nothing in this class clears the field,
     * so the first instance is kept for the lifetime of the database object.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ImageWidgetDao imageWidgetDao() {
        ImageWidgetDao imageWidgetDao;
        if (this._imageWidgetDao != null) {
            return this._imageWidgetDao;
        }
        synchronized (this) {
            if (this._imageWidgetDao == null) {
                this._imageWidgetDao = new ImageWidgetDaoImpl(this);
            }
            imageWidgetDao = this._imageWidgetDao;
        }
        return imageWidgetDao;
    }

    /**
     * ImageWidgetMapDao getter, built as ImageWidgetMapDaoImpl, using the same check, lock and
     * re-check sequence.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ImageWidgetMapDao imageWidgetMapDao() {
        ImageWidgetMapDao imageWidgetMapDao;
        if (this._imageWidgetMapDao != null) {
            return this._imageWidgetMapDao;
        }
        synchronized (this) {
            if (this._imageWidgetMapDao == null) {
                this._imageWidgetMapDao = new ImageWidgetMapDaoImpl(this);
            }
            imageWidgetMapDao = this._imageWidgetMapDao;
        }
        return imageWidgetMapDao;
    }

    /**
     * MultiBlockWidgetDao getter. Its implementation is MultiBlockWidgetDao2, the only
     * implementation class here without the Impl suffix, and it is built and cached exactly like
     * the others.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public MultiBlockWidgetDao multiBlockWidgetDao() {
        MultiBlockWidgetDao multiBlockWidgetDao;
        if (this._multiBlockWidgetDao != null) {
            return this._multiBlockWidgetDao;
        }
        synchronized (this) {
            if (this._multiBlockWidgetDao == null) {
                // The cached object is created here and nowhere else, so changing the
                // implementation class of this DAO means changing this line.
                this._multiBlockWidgetDao = new MultiBlockWidgetDao2(this);
            }
            multiBlockWidgetDao = this._multiBlockWidgetDao;
        }
        return multiBlockWidgetDao;
    }

    /**
     * PictureElementDao getter, built as PictureElementDaoImpl. The volatile read on the fast path
     * is what makes the unlocked return safe to publish across threads.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public PictureElementDao pictureElementDao() {
        PictureElementDao pictureElementDao;
        if (this._pictureElementDao != null) {
            return this._pictureElementDao;
        }
        synchronized (this) {
            if (this._pictureElementDao == null) {
                this._pictureElementDao = new PictureElementDaoImpl(this);
            }
            pictureElementDao = this._pictureElementDao;
        }
        return pictureElementDao;
    }

    /**
     * PopupDao getter, built as PopupDaoImpl, following the same lazy single-instance pattern.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public PopupDao popupDao() {
        PopupDao popupDao;
        if (this._popupDao != null) {
            return this._popupDao;
        }
        synchronized (this) {
            if (this._popupDao == null) {
                this._popupDao = new PopupDaoImpl(this);
            }
            popupDao = this._popupDao;
        }
        return popupDao;
    }

    /**
     * ProgressDao getter named after the ProgressElement table, built as ProgressElementDaoImpl
     * and stored in _progressElementDao.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public ProgressDao progressElementDao() {
        ProgressDao progressElementDao;
        if (this._progressElementDao != null) {
            return this._progressElementDao;
        }
        synchronized (this) {
            if (this._progressElementDao == null) {
                this._progressElementDao = new ProgressElementDaoImpl(this);
            }
            progressElementDao = this._progressElementDao;
        }
        return progressElementDao;
    }

    /**
     * PromotionDao getter, built as PromotionDaoImpl. A thread that loses the race for the lock
     * gets the winner's instance, not a new one.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public PromotionDao promotionDao() {
        PromotionDao promotionDao;
        if (this._promotionDao != null) {
            return this._promotionDao;
        }
        synchronized (this) {
            if (this._promotionDao == null) {
                this._promotionDao = new PromotionDaoImpl(this);
            }
            promotionDao = this._promotionDao;
        }
        return promotionDao;
    }

    /**
     * SimpleShapeElementDao getter whose implementation class is ShapeElementDaoImpl, without the
     * Simple prefix of the interface; it is cached in _simpleShapeElementDao.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public SimpleShapeElementDao simpleShapeElementDao() {
        SimpleShapeElementDao simpleShapeElementDao;
        if (this._simpleShapeElementDao != null) {
            return this._simpleShapeElementDao;
        }
        synchronized (this) {
            if (this._simpleShapeElementDao == null) {
                this._simpleShapeElementDao = new ShapeElementDaoImpl(this);
            }
            simpleShapeElementDao = this._simpleShapeElementDao;
        }
        return simpleShapeElementDao;
    }

    /**
     * TextElementDao getter, built as TextElementDaoImpl on first use and returned unchanged on
     * every later call.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public TextElementDao textElementDao() {
        TextElementDao textElementDao;
        if (this._textElementDao != null) {
            return this._textElementDao;
        }
        synchronized (this) {
            if (this._textElementDao == null) {
                this._textElementDao = new TextElementDaoImpl(this);
            }
            textElementDao = this._textElementDao;
        }
        return textElementDao;
    }

    /**
     * TextOriginCacheDao getter, built as TextOriginCacheDaoImpl. It is kept separate from
     * textOriginDao below, with its own field, so creating one does not create the other.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public TextOriginCacheDao textOriginCacheDao() {
        TextOriginCacheDao textOriginCacheDao;
        if (this._textOriginCacheDao != null) {
            return this._textOriginCacheDao;
        }
        synchronized (this) {
            if (this._textOriginCacheDao == null) {
                this._textOriginCacheDao = new TextOriginCacheDaoImpl(this);
            }
            textOriginCacheDao = this._textOriginCacheDao;
        }
        return textOriginCacheDao;
    }

    /**
     * TextOriginDao getter, built as TextOriginDaoImpl, with the same double-checked
     * initialisation.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public TextOriginDao textOriginDao() {
        TextOriginDao textOriginDao;
        if (this._textOriginDao != null) {
            return this._textOriginDao;
        }
        synchronized (this) {
            if (this._textOriginDao == null) {
                this._textOriginDao = new TextOriginDaoImpl(this);
            }
            textOriginDao = this._textOriginDao;
        }
        return textOriginDao;
    }

    /**
     * UserInfoDao getter, built as UserInfoDaoImpl. Like every getter here it never returns null:
     * when the fast path misses, the synchronized block always assigns the field before it is
     * read.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public UserInfoDao userInfoDao() {
        UserInfoDao userInfoDao;
        if (this._userInfoDao != null) {
            return this._userInfoDao;
        }
        synchronized (this) {
            if (this._userInfoDao == null) {
                this._userInfoDao = new UserInfoDaoImpl(this);
            }
            userInfoDao = this._userInfoDao;
        }
        return userInfoDao;
    }

    /**
     * WidgetActionMapDao getter, built as WidgetActionMapDaoImpl; it is the last of the 21
     * getters, one for each field declared at the top of the class.
     */
    @Override // me.sysavan.widgetx.data.db.WidgetXDatabase
    public WidgetActionMapDao widgetActionMapDao() {
        WidgetActionMapDao widgetActionMapDao;
        if (this._widgetActionMapDao != null) {
            return this._widgetActionMapDao;
        }
        synchronized (this) {
            if (this._widgetActionMapDao == null) {
                this._widgetActionMapDao = new WidgetActionMapDaoImpl(this);
            }
            widgetActionMapDao = this._widgetActionMapDao;
        }
        return widgetActionMapDao;
    }
}
