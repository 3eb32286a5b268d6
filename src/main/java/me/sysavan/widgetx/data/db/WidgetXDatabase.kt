/*
 * Defines the app's Room database, a set of entity tables at schema version 25, with a chain of
 * hand-written SQL migrations that bring older on-disk files up to that version. The companion
 * keeps one shared builder, filled by init, and each call to use opens a new database from it,
 * hands it to a block and wraps it in a DatabaseSession. init has to run before the first use,
 * because the builder is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. create builds a separate session that allows queries on
 * the main thread. Each database instance also carries a one-shot callback that runs once the next
 * transaction ends.
 */
package me.sysavan.widgetx.data.db

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.DatabaseSession
import app.model2.Action
import app.model2.CarouselWidget
import app.model2.ElementBackground
import app.model2.ElementWidgetEntity
import app.model2.FakeIconWidgetEntity
import app.model2.GifWidgetEntity
import app.model2.ImageItem
import app.model2.ImageWidgetEntity
import app.model2.ImageWidgetMap
import app.model2.MultiBlockWidgetEntity
import app.model2.PictureElement
import app.model2.PopupEntity
import app.model2.ProgressElement
import app.model2.Promotion
import app.model2.SimpleShapeElement
import app.model2.TextElement
import app.model2.TextOrigin
import app.model2.TextOriginCache
import app.model2.UserInfo
import app.model2.WidgetAction
import app.model2.WidgetInfo
import app.widget.dao.ActionDao
import app.widget.dao.CarouselWidgetDao
import app.widget.dao.ElementBackgroundDao
import app.widget.dao.ElementWidgetDao
import app.widget.dao.FakeIconWidgetDao
import app.widget.dao.GifWidgetDao
import app.widget.dao.ImageDao
import app.widget.dao.ImageWidgetDao
import app.widget.dao.ImageWidgetMapDao
import app.widget.dao.MultiBlockWidgetDao
import app.widget.dao.PictureElementDao
import app.widget.dao.PopupDao
import app.widget.dao.ProgressDao
import app.widget.dao.PromotionDao
import app.widget.dao.SimpleShapeElementDao
import app.widget.dao.TextElementDao
import app.widget.dao.TextOriginCacheDao
import app.widget.dao.TextOriginDao
import app.widget.dao.UserInfoDao
import app.widget.dao.WidgetActionMapDao
import app.widget.dao.WidgetInfoDao
import prefs.setBoolean

/**
 * Room compares this version with the one stored in the file. When the file is older, it runs the
 * matching migrations in order. No destructive fallback is configured, so a missing step makes
 * opening the database fail. Raising the version therefore needs a new Migration(25, 26) added to
 * migrations. exportSchema = false means Room writes no schema JSON for this database.
 */
@Database(
    entities = [
        ImageWidgetEntity::class,
        GifWidgetEntity::class,
        CarouselWidget::class,
        FakeIconWidgetEntity::class,
        MultiBlockWidgetEntity::class,
        Action::class,
        ImageItem::class,
        ImageWidgetMap::class,
        ElementWidgetEntity::class,
        PictureElement::class,
        TextElement::class,
        TextOrigin::class,
        UserInfo::class,
        TextOriginCache::class,
        Promotion::class,
        ProgressElement::class,
        WidgetAction::class,
        SimpleShapeElement::class,
        ElementBackground::class,
        PopupEntity::class,
        WidgetInfo::class
    ],
    version = 25, exportSchema = false
)
abstract class WidgetXDatabase : RoomDatabase() {

    /**
     * A one-shot hook. The next endTransaction call runs it and then clears it, so a callback
     * registered during a transaction fires once, after that transaction closes, whether it was
     * committed or rolled back.
     */
    var onEndTransaction: (() -> Unit)? = null

    /**
     * Calls super first, so the callback runs only after Room has closed the transaction. If the
     * callback throws, the field is never reset to null, and the same callback runs again at the
     * next endTransaction.
     */
    override fun endTransaction() {
        super.endTransaction()
        onEndTransaction?.invoke()
        onEndTransaction = null
    }

    /**
     * Room generates the bodies of all these DAO accessors for this database instance. A DAO taken
     * inside a use block is bound to the database opened for that block.
     */
    abstract fun widgetInfoDao(): WidgetInfoDao

    abstract fun actionDao(): ActionDao

    abstract fun carouselWidgetDao(): CarouselWidgetDao

    abstract fun elementBackgroundDao(): ElementBackgroundDao

    abstract fun elementWidgetDao(): ElementWidgetDao

    abstract fun fakeIconWidgetDao(): FakeIconWidgetDao

    abstract fun gifWidgetDao(): GifWidgetDao

    abstract fun imageDao(): ImageDao

    abstract fun imageWidgetDao(): ImageWidgetDao

    abstract fun imageWidgetMapDao(): ImageWidgetMapDao

    abstract fun multiBlockWidgetDao(): MultiBlockWidgetDao

    abstract fun pictureElementDao(): PictureElementDao

    abstract fun popupDao(): PopupDao

    abstract fun progressElementDao(): ProgressDao

    abstract fun promotionDao(): PromotionDao

    abstract fun simpleShapeElementDao(): SimpleShapeElementDao

    abstract fun textElementDao(): TextElementDao

    abstract fun textOriginCacheDao(): TextOriginCacheDao

    abstract fun textOriginDao(): TextOriginDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun widgetActionMapDao(): WidgetActionMapDao

    companion object {
        /**
         * The builder holds a Context across the process. createBuilder passes applicationContext,
         * so the context kept here is the application's, not an Activity's.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var builder: Builder<WidgetXDatabase>

        /**
         * Sets or replaces the shared builder. Later use calls build from whichever builder was
         * stored last.
         */
        @JvmStatic
        fun init(context: Context) {
            builder = createBuilder(context)
        }

        // Builds a fresh database from the stored builder, runs the block on it and closes it afterwards
        @JvmStatic
        fun <T> use(runnable: (WidgetXDatabase) -> T): T {
            // Every call builds a new RoomDatabase from the same builder, and any pending
            // migrations run when that instance first opens. The shared builder does not allow
            // main-thread queries, so Room rejects a query made inside the block on the main
            // thread. The block's return value is passed back to the caller.
            return DatabaseSession(builder.build()).use { runnable(it.database) }
        }

        /**
         * Creates the database file named "widgetx" in the app's database directory. The spread
         * operator registers each migration separately.
         */
        private fun createBuilder(context: Context): Builder<WidgetXDatabase> {
            return Room.databaseBuilder(context.applicationContext, WidgetXDatabase::class.java, "widgetx")
                .addMigrations(*migrations)
        }

        /**
         * The getter builds a new array of new Migration objects on every access. Room chains the
         * steps by their start and end versions. For example, a file at version 3 runs 3→4, then
         * 4→5, and so on through 24→25, all before the first query.
         */
        val migrations: Array<Migration>
            get() = arrayOf(
                object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds nullable columns. Existing rows get style 0 and a null typeface.
                        database.execSQL("alter table TextElement add column style INTEGER default 0")
                        database.execSQL("alter table TextElement add column typeface TEXT ")
                    }
                },
                object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table ElementWidgetEntity add column variables TEXT ")
                    }
                },
                object : Migration(3, 4) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table TextOrigin add column uniqueId TEXT")
                        database.execSQL("alter table TextOrigin add column website TEXT")
                        database.execSQL("alter table TextOrigin add column version INTEGER")
                        // SQLite needs a default value to add a NOT NULL column to a table that
                        // already has rows. Every existing row gets interval 0, while the other
                        // new columns stay null.
                        database.execSQL("alter table TextOrigin add column interval INTEGER not null default 0")
                        database.execSQL("alter table TextOrigin add column lastLoadTime INTEGER")
                    }
                },
                object : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds four nullable INTEGER columns. Existing rows keep null in each of
                        // them.
                        database.execSQL("alter table MultiBlockWidgetEntity add column '_left' INTEGER")
                        database.execSQL("alter table MultiBlockWidgetEntity add column '_right' INTEGER")
                        database.execSQL("alter table MultiBlockWidgetEntity add column 'top' INTEGER")
                        database.execSQL("alter table MultiBlockWidgetEntity add column 'bottom' INTEGER")
                    }
                },
                object : Migration(5, 6) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table CarouselWidgetEntity add column 'titles' TEXT")
                        database.execSQL("alter table CarouselWidgetEntity add column 'titleSize' INTEGER")
                        database.execSQL("alter table CarouselWidgetEntity add column 'titleColor' INTEGER")
                    }
                },
                object : Migration(6, 7) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Room checks the resulting table against the ProgressElement entity after
                        // migrating. If any column type, nullability or primary key differs,
                        // opening the database fails.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `ProgressElement` (`id` INTEGER, `widgetId` INTEGER, `progress` TEXT, `max` TEXT, `min` TEXT, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `reverse` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `borderColor` INTEGER NOT NULL, `progressColor` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))")
                    }
                },
                object : Migration(7, 8) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table Image add column '_left' INTEGER")
                        database.execSQL("alter table Image add column '_right' INTEGER")
                        database.execSQL("alter table Image add column 'top' INTEGER")
                        database.execSQL("alter table Image add column 'bottom' INTEGER")
                    }
                },
                object : Migration(8, 9) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Writes a preference flag from inside the migration. Only files upgrading
                        // through version 8→9 reach this line; a fresh install creates the schema
                        // at version 25 directly and never sets it.
                        setBoolean("need_show_action_refactor_dialog", true)
                        // DROP TABLE without IF EXISTS fails if the table is missing, which aborts
                        // the migration. The old table's rows are dropped, not copied into
                        // WidgetActionMap.
                        database.execSQL("DROP TABLE 'ActionWidgetMap'")
                        // The new table starts empty. partIndex is NOT NULL, so every row inserted
                        // later must supply it.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `WidgetActionMap` (`id` INTEGER, `action` TEXT, `appWidgetId` INTEGER, `partIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                        database.execSQL("alter table ImageWidgetEntity add column 'action' TEXT")
                        database.execSQL("alter table GifWidgetEntity add column 'action' TEXT")
                        database.execSQL("alter table ElementWidgetEntity add column 'action' TEXT")
                        database.execSQL("alter table FakeIconWidgetEntity add column 'action' TEXT")
                    }
                },
                object : Migration(9, 10) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table ProgressElement add column 'autoCorner' INTEGER")
                    }
                },
                object : Migration(10, 11) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Like the ProgressElement table, this definition must match the
                        // SimpleShapeElement entity exactly, or Room's schema check fails when the
                        // database opens.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `SimpleShapeElement` (`id` INTEGER, `widgetId` INTEGER, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `order` INTEGER NOT NULL, `side` INTEGER NOT NULL, `rotation` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `borderColor` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `createTime` INTEGER, `modifyTime` INTEGER, `deleted` INTEGER, PRIMARY KEY(`id`))")
                    }
                },
                object : Migration(11, 12) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds four nullable padding columns to each of the two tables. Existing
                        // rows read null until they are written again.
                        database.execSQL("alter table ImageWidgetEntity add column 'paddingStart' INTEGER")
                        database.execSQL("alter table ImageWidgetEntity add column 'paddingEnd' INTEGER")
                        database.execSQL("alter table ImageWidgetEntity add column 'paddingTop' INTEGER")
                        database.execSQL("alter table ImageWidgetEntity add column 'paddingBottom' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'paddingStart' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'paddingEnd' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'paddingTop' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'paddingBottom' INTEGER")
                    }
                },
                object : Migration(12, 13) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table GifWidgetEntity add column 'audio' TEXT")
                    }
                },
                object : Migration(13, 14) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds an action column to each element table and the size columns to
                        // ElementWidgetEntity. Rows that already exist leave all of them null.
                        database.execSQL("alter table PictureElement add column 'action' TEXT")
                        database.execSQL("alter table TextElement add column 'action' TEXT")
                        database.execSQL("alter table ProgressElement add column 'action' TEXT")
                        database.execSQL("alter table SimpleShapeElement add column 'action' TEXT")
                        database.execSQL("alter table ElementWidgetEntity add column 'widgetWidth' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'widgetHeight' INTEGER")
                    }
                },
                object : Migration(14, 15) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table ElementWidgetEntity add column 'ready' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'background' INTEGER")
                    }
                },
                object : Migration(15, 16) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // rotation is NOT NULL, so it needs a default of 0 for existing text rows.
                        // The pivot columns are nullable and need no default.
                        database.execSQL("alter table TextElement add column 'rotation' INTEGER not null default 0")
                        database.execSQL("alter table TextElement add column 'pivotX' REAL")
                        database.execSQL("alter table TextElement add column 'pivotY' REAL")
                        database.execSQL("alter table PictureElement add column 'pivotX' REAL")
                        database.execSQL("alter table PictureElement add column 'pivotY' REAL")
                        database.execSQL("alter table SimpleShapeElement add column 'pivotX' REAL")
                        database.execSQL("alter table SimpleShapeElement add column 'pivotY' REAL")
                        database.execSQL("alter table ProgressElement add column 'pivotX' REAL")
                        database.execSQL("alter table ProgressElement add column 'pivotY' REAL")
                    }
                },
                object : Migration(16, 17) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds the same nullable TEXT column to all four element tables, so they
                        // stay aligned with one another.
                        database.execSQL("alter table TextElement add column 'rotationVariable' TEXT")
                        database.execSQL("alter table ProgressElement add column 'rotationVariable' TEXT")
                        database.execSQL("alter table PictureElement add column 'rotationVariable' TEXT")
                        database.execSQL("alter table SimpleShapeElement add column 'rotationVariable' TEXT")
                    }
                },
                object : Migration(17, 18) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table Image add column 'imageKey' TEXT")
                    }
                },
                object : Migration(18, 19) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite matches type names without regard to case, so Integer gets the
                        // same INTEGER affinity as the other columns.
                        database.execSQL("alter table Image add column 'shadow' Integer")
                        database.execSQL("alter table Image add column 'blur' Integer")
                    }
                },
                object : Migration(19, 20) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Creates the table with every column nullable apart from the primary key.
                        // It must match the ElementBackground entity for the post-migration check
                        // to pass.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `ElementBackground` (`id` INTEGER, `widgetId` INTEGER, `imageId` INTEGER, `color` INTEGER, `alpha` INTEGER, `radius` INTEGER, `createTime` INTEGER, `modifyTime` INTEGER, PRIMARY KEY(`id`))")
                    }
                },
                object : Migration(20, 21) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table ElementWidgetEntity add column 'optionWidth' INTEGER")
                        database.execSQL("alter table ElementWidgetEntity add column 'optionHeight' INTEGER")
                    }
                },
                object : Migration(21, 22) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Creates the table used by PopupEntity. Every column except id and
                        // actions is NOT NULL, so inserts must fill all of them.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `PopupEntity` (`id` INTEGER, `actions` TEXT, `column` INTEGER NOT NULL, `row` INTEGER NOT NULL, `type` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `gravity` INTEGER NOT NULL, `offsetX` INTEGER NOT NULL, `offsetY` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `background` TEXT NOT NULL, `radius` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    }
                },
                object : Migration(22, 23) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("alter table TextElement add column 'shadow' Integer")
                        database.execSQL("alter table TextElement add column 'shadowColor' Integer")
                    }
                },
                object : Migration(23, 24) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Adds a nullable column. Existing ElementWidgetEntity rows read null.
                        database.execSQL("alter table ElementWidgetEntity add column 'autoSize' Integer")
                    }
                },
                object : Migration(24, 25) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // This is the last step of the chain. Its end version, 25, equals the
                        // version declared in @Database.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `WidgetInfo` (`id` INTEGER, `appWidgetId` INTEGER, `type` TEXT, `name` TEXT, PRIMARY KEY(`id`))")
                    }
                }
            )

        /**
         * Builds its own builder on every call and neither reads nor replaces the shared one, so
         * it works even if init was never called.
         */
        fun create(
            context: Context
        ): DatabaseSession {
            // This local builder shadows the companion's shared builder. allowMainThreadQueries
            // applies only to this instance.
            val builder = createBuilder(context)
            return DatabaseSession(
                builder
                    .allowMainThreadQueries()
                    .build()
            )
        }
    }
}
