package app.database

import androidx.room.RoomDatabase
import me.sysavan.widgetx.data.db.WidgetXDatabase

/**
 * Opens sessions on the app database. Each call builds a new instance from the builder stored by
 * WidgetXDatabase.init, so init must have run first; the caller closes the session (use { }).
 */
object DatabaseBuilder {
    /**
     * A new database instance per call, never shared. Until the session is closed, that instance
     * stays open. Calling this before WidgetXDatabase.init fails.
     */
    fun build(): DatabaseSession = DatabaseSession(WidgetXDatabase.getInstance())
}

/**
 * A new database instance from the stored builder. The caller owns it and closes it, usually by
 * wrapping it in a DatabaseSession.
 */
fun WidgetXDatabase.Companion.getInstance(): WidgetXDatabase = builder.build()

/**
 * Builds a database from this builder, runs block with it as receiver and closes it afterwards
 * through a DatabaseSession.
 */
inline fun <R> RoomDatabase.Builder<WidgetXDatabase>.useUse(block: WidgetXDatabase.() -> R): R =
    DatabaseSession(build()).use { it.database.block() }
