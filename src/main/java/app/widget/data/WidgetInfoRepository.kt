/*
 * Keeps WidgetInfo rows that pair an appWidgetId with a type string. Each method opens a
 * DatabaseSession, which use closes after the DAO calls.
 */
package app.widget.data

import app.database.DatabaseSession
import app.database.getInstance
import app.model2.WidgetInfo
import me.sysavan.widgetx.data.db.WidgetXDatabase

class WidgetInfoRepository {
    /** 删除多个部件 */
    fun deleteWidgets(widgetInfos: Collection<WidgetInfo>) {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val widgetInfoDao = session.database.widgetInfoDao()
            // Infos without an id are skipped, since the DAO deletes by row id.
            widgetInfoDao.deleteWidgetInfosByIds(widgetInfos.mapNotNull { it.id })
        }
    }

    /** 通过ID删除部件 */
    fun deleteWidgetsByIds(appWidgetIds: List<Int>) {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val widgetInfoDao = session.database.widgetInfoDao()
            // App widget ids are first resolved to rows and their row ids are collected, because
            // deletion takes row ids. App widget ids with no row match nothing.
            widgetInfoDao.deleteWidgetInfosByIds(
                    widgetInfoDao.getWidgetInfosByAppWidgetIds(appWidgetIds).mapNotNull { it.id })
        }
    }

    /** 获取所有部件 */
    fun getAllWidgets(): List<WidgetInfo> {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            return session.database.widgetInfoDao().getAllWidgetInfos()
        }
    }

    /** 通过ID查询部件 */
    fun getWidgetById(appWidgetId: Int): WidgetInfo? {
        // Returns null when no row has this appWidgetId, passing the DAO result straight through.
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            return session.database.widgetInfoDao().getWidgetInfoByAppWidgetId(appWidgetId)
        }
    }

    fun getWidgetsByIds(appWidgetIds: List<Int>): List<WidgetInfo> {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            return session.database.widgetInfoDao().getWidgetInfosByAppWidgetIds(appWidgetIds)
        }
    }

    /** 新增部件 */
    fun insertWidget(appWidgetId: Int, type: String) {
        DatabaseSession(WidgetXDatabase.getInstance()).use { session ->
            val widgetInfoDao = session.database.widgetInfoDao()
            // A new WidgetInfo is built on every call, with no check for an existing row with the
            // same appWidgetId.
            widgetInfoDao.insertWidgetInfo(WidgetInfo().apply {
                this.appWidgetId = appWidgetId
                this.type = type
            })
        }
    }
}
