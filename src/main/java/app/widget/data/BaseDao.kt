package app.widget.data

import app.database.DatabaseSession
import app.database.getInstance
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Base of the repositories: each unit of work opens its own database and closes it when done.
 */
abstract class BaseDao {

    /**
     * Pair each call with use so the session closes the database after the unit of work.
     */
    fun openSession(): WidgetXDatabase = WidgetXDatabase.getInstance()

    /**
     * Runs block with this database and closes it afterwards; while a transaction is still open
     * the close waits for its end (see DatabaseSession).
     */
    inline fun <R> WidgetXDatabase.use(block: (WidgetXDatabase) -> R): R =
        DatabaseSession(this).use { block(it.database) }
}
