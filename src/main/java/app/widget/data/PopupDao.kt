/*
 * Creates, reads, updates and deletes popup records, opening a fresh database session for each
 * call and closing it before returning. createPopup is the only method that builds a record
 * itself; the others pass the caller's entity or id straight to the popup queries.
 */
package app.widget.data

import app.database.DatabaseBuilder
import app.model2.PopupEntity

class PopupDao {

    fun createPopup(): PopupEntity {
        // New popups start as a 3x3 grid with these fixed style defaults and no apps. The caller
        // changes it later through updatePopup.
        val bean = PopupEntity(
            row = 3,
            column = 3,
            gravity = 81,
            offsetX = 0,
            offsetY = 0,
            textColor = -1,
            background = "border",
            radius = 8
        )
        DatabaseBuilder
            .build()
            .use { session ->
                val popupDao = session.database.popupDao()
                // The generated row id is copied onto the in-memory bean. This lets the returned
                // entity go straight to updatePopup or deletePopup without being read again.
                val popupId = popupDao.insert(bean)
                bean.id = popupId
                return bean
            }
    }

    fun updatePopup(popupEntity: PopupEntity) {
        DatabaseBuilder
            .build()
            .use { session -> session.database.popupDao().update(popupEntity) }
    }

    fun getAllPopups(): List<PopupEntity> {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().getAll() }
    }

    fun getPopupById(id: Long): PopupEntity? {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().getById(id) }
    }

    fun deletePopup(popupEntity: PopupEntity) {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().delete(popupEntity) }
    }

}
