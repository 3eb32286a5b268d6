/*
 * Manages text origins and their cached entries, with each method opening its own database
 * session. Origins are saved one at a time or in bulk, and deleting an origin first removes its
 * cache rows. Cache entries are counted and read in fixed-size pages keyed by the origin's id.
 */
package app.widget.data

import app.database.DatabaseBuilder
import app.model2.TextOrigin
import app.model2.TextOriginCache

class TextOriginDao {
    fun updateTextOriginCache(textOriginCache: TextOriginCache) {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginCacheDao()
                dao.updateTextOriginCache(textOriginCache)
            }
    }

    fun countByOrigin(originId: Long?): Int {
        // A null origin id returns 0 without opening a session.
        if (originId != null) {
            DatabaseBuilder
                .build()
                .use { session ->
                    val dao = session.database.textOriginCacheDao()
                    return dao.countTextOriginCaches(originId, false)
                }
        }
        return 0
    }

    fun deleteTextOrigin(textOrigin: TextOrigin) {
        DatabaseBuilder
            .build()
            .use { session ->
                val database = session.database
                // An origin without an id is skipped entirely. Otherwise its cache rows are
                // removed before the origin row itself.
                textOrigin.id?.let {
                    database.textOriginCacheDao().deleteTextOriginCaches(it)
                    database.textOriginDao().deleteTextOrigin(textOrigin)
                }
            }
    }

    fun getAllTextOrigins(): List<TextOrigin> {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginDao()
                return dao.getAllTextOrigins()
            }
    }

    fun getCachePage(
        textOriginId: Long,
        page: Int = 1,
        itemCount: Int = 50
    ): List<TextOriginCache> {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginCacheDao()
                // Pages are 1-based, so page 1 starts at offset 0 and page 3 with the default 50
                // items starts at offset 100.
                val offset: Int = (page - 1) * itemCount
                return dao.getTextOriginCachesPage(textOriginId, offset, itemCount)
            }
    }

    fun saveTextOrigin(textOrigin: TextOrigin) {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginDao()
                // A null id marks an unsaved origin to insert; any other id is treated as an
                // existing row to update.
                if (textOrigin.id == null) {
                    dao.insertTextOrigin(textOrigin)
                } else {
                    dao.updateTextOrigin(textOrigin)
                }
            }
    }

    fun insertNewTextOrigins(textOrigins: List<TextOrigin>) {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginDao()
                val newTextOrigins = ArrayList<TextOrigin>()
                // Only origins without an id are inserted. Those that already carry an id are
                // skipped, not updated.
                for (textOrigin in textOrigins) {
                    if (textOrigin.id == null) {
                        newTextOrigins.add(textOrigin)
                    }
                }
                dao.insertTextOrigins(newTextOrigins)
            }
    }

    fun insertTextOriginCache(textOriginCache: TextOriginCache) {
        DatabaseBuilder
            .build()
            .use { session ->
                val dao = session.database.textOriginCacheDao()
                dao.insertTextOriginCache(textOriginCache)
            }
    }
}
