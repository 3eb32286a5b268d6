/*
 * Shared helpers for widget storage subclasses. They map a widget's parts to stored actions, save
 * actions and images, and replace a widget's type record. Most helpers take an already open
 * WidgetXDatabase so a subclass can run several of them in one session; replaceWidgetType opens
 * its own.
 */
package app.widget.data

import app.action.parseAction
import app.action.toJson
import app.database.DatabaseBuilder
import app.model2.Action
import app.model2.ImageItem
import app.model2.WidgetAction
import app.model2.WidgetInfo
import me.sysavan.widgetx.data.db.WidgetXDatabase

abstract class WidgetPartDao : BaseDao() {

    fun deleteByWidgetId(xDatabase: WidgetXDatabase, widgetId: Int) {
        xDatabase.widgetActionMapDao().deleteWidgetActionMapsByAppWidgetId(widgetId)
    }

    fun getActionsByWidget(xDatabase: WidgetXDatabase, appWidgetId: Int): Map<Int, Action> {
        val partActions = xDatabase.widgetActionMapDao().getWidgetActionMapsByAppWidgetId(appWidgetId)
            .mapNotNull {
                // Rows whose action text fails to parse are dropped. If two rows share a part
                // index, toMap keeps the later one.
                val action = it.action.parseAction() ?: return@mapNotNull null
                Pair(it.partIndex, action)
            }
        return partActions.toMap()
    }

    fun saveActionIfNeeded(xDatabase: WidgetXDatabase, action: Action?) {
        // Only actions flagged needSave are written. A new action gets its generated id set on it,
        // so later references match the stored row.
        if (action != null && action.needSave) {
            val dao = xDatabase.actionDao()
            if (action.id == null) {
                action.id = dao.insertAction(action)
            } else {
                dao.updateAction(action)
                action.id
            }
        }
    }

    fun addActionPart(xDatabase: WidgetXDatabase, action: Action, appWidgetId: Int, partIndex: Int = 0) {
        saveActionIfNeeded(xDatabase, action)
        // The map row holds the action as JSON text made from clearCopy rather than as a
        // reference, so later edits to the action row do not reach it.
        val widgetAction = WidgetAction(
            action = action.clearCopy().toJson(),
            appWidgetId = appWidgetId,
            partIndex = partIndex
        )
        xDatabase.widgetActionMapDao().insertWidgetActionMap(widgetAction)
    }

    fun saveImage(xDatabase: WidgetXDatabase, image: ImageItem): Long {
        xDatabase.imageDao().let {
            if (image.id == null) {
                // The insert branch assigns the id from insertImage; the update branch keeps the
                // existing one, and the !! below relies on one of these having set it.
                image.id = it.insertImage(image)
            } else {
                it.updateImage(image)
            }
        }
        return image.id!!
    }

    fun replaceWidgetType(appWidgetId: Int, type: String) {
        DatabaseBuilder
            .build()
            .use {
                val dao = it.database.widgetInfoDao()
                // Existing info rows with ids for this widget are deleted first, so the newly
                // inserted row takes their place.
                val widgetInfos = dao.getWidgetInfosByAppWidgetIds(mutableListOf(appWidgetId))
                if (widgetInfos.isNotEmpty()) {
                    val widgetInfoIds = widgetInfos.mapNotNull { widgetInfo -> widgetInfo.id }
                    dao.deleteWidgetInfosByIds(widgetInfoIds)
                }
                val widgetInfo = WidgetInfo()
                widgetInfo.appWidgetId = appWidgetId
                widgetInfo.type = type
                dao.insertWidgetInfo(widgetInfo)
            }
    }
}
