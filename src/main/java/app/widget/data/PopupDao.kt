package app.widget.data

import app.database.DatabaseBuilder
import app.model2.PopupEntity

class PopupDao {

    fun createPopup(): PopupEntity {
        // New popups start as a 3x3 grid with these fixed style defaults and an empty name. The
        // caller renames it later through updatePopup.
        val bean = PopupEntity(
            name = "",
            rowCount = 3,
            columnCount = 3,
            margin = 0,
            gravity = 81,
            offsetX = 0,
            offsetY = 0,
            backgroundColor = -1,
            style = "border",
            cornerRadius = 8
        )
        // Each call opens its own session and closes it through use, so no connection outlives one
        // call.
        DatabaseBuilder
            .build()
            .use { session ->
                val popupDao = session.database.popupDao()
                val popupId = popupDao.insertPopup(bean)
                // Room gives the generated row id back from the insert. Copying it onto the bean
                // lets the caller update or delete this same row later.
                bean.id = popupId
                return bean
            }
    }

    fun updatePopup(popupEntity: PopupEntity) {
        DatabaseBuilder
            .build()
            .use { session -> session.database.popupDao().updatePopup(popupEntity) }
    }

    fun getAllPopups(): List<PopupEntity> {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().getAllPopups() }
    }

    fun getPopupById(id: Long): PopupEntity? {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().getPopupById(id) }
    }

    fun deletePopup(popupEntity: PopupEntity) {
        DatabaseBuilder
            .build()
            .use { session -> return session.database.popupDao().deletePopup(popupEntity) }
    }

}
