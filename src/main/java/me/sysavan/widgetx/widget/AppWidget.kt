/*
 * Receives home-screen widget broadcasts and keeps the stored widget records in step with the
 * launcher. Updates, the custom refresh action and option changes each look up stored WidgetInfo
 * records on a background thread. They then pass each widget id to WidgetUpdater or to a
 * type-specific handler that it creates. Deletion lets each record's handler react first and then
 * removes those records. The companion refreshes every widget placed through this provider and
 * through each class in WidgetToggler.WIDGET_CLASSES, and all of these passes share one
 * id-to-record map.
 */
package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.action.BooleanUtils
import app.database.DatabaseBuilder
import app.database.DatabaseSession
import app.model2.WidgetInfo
import app.widget.data.WidgetInfoRepository
import app.widget4.WidgetToggler
import app.widget4.WidgetUpdater
import me.sysavan.widgetx.data.db.WidgetXDatabase
import prefs.setBoolean
import prefs.setBooleanOrRemove
import app.widget4.WidgetUpdateDispatcher
import kotlin.concurrent.thread
import kotlin.reflect.KClass

/**
 * Open so that other provider classes can extend it, and updateWidgetsOfClass accepts any
 * KClass<out AppWidget>.
 */
open class AppWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Posted to the main looper, so the dispatch runs on the main thread after onUpdate
        // returns, while the repository reads below run on a worker thread.
        Handler(Looper.getMainLooper()).post { WidgetUpdateDispatcher.dispatch(context) }
        thread {
            val infoRepository = WidgetInfoRepository()
            // Records are keyed by appWidgetId, so an id with no stored record passes null to
            // updateWidget, and if two records share an id the later one wins.
            val idToWidgetMap = infoRepository.getAllWidgets().associateBy { it.appWidgetId }
            appWidgetIds.forEach {
                WidgetUpdater.updateWidget(context, it, idToWidgetMap[it], appWidgetManager)
            }
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Only the refresh action built by BooleanUtils.actionOf for this context triggers an
        // update. Every other action is left to the super dispatch above.
        if (intent.action == BooleanUtils.actionOf("refresh_widget", context)) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // javaClass is the runtime class, so a subclass re-reads only the ids placed through
            // its own provider.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The flag is set at once, before the worker thread starts.
        setBoolean("widget_updated", true)
        thread {
            val infoRepository = WidgetInfoRepository()
            val widgetInfos = infoRepository.getWidgetsByIds(appWidgetIds.asList())
            widgetInfos.forEach {
                // Records whose type yields no handler, or whose appWidgetId is null, get no
                // callback, but they are still deleted on the line below.
                WidgetUpdater.createHandler(it.type)?.let { handler ->
                    it.appWidgetId?.let { id -> handler.onDeleted(context, id) }
                }
            }
            infoRepository.deleteWidgets(widgetInfos)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        thread {
            DatabaseBuilder.build().use {
                // 根据ID获取桌面组件信息
                val widgetId = appWidgetId
                val repository = WidgetInfoRepository()
                // If no record is stored for this id, the use block returns and no handler is
                // called.
                val widgetInfo = repository.getWidgetById(appWidgetId) ?: return@use
                WidgetUpdater.createHandler(widgetInfo.type)
                    ?.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions)
            }
        }

    }

    companion object {
        fun updateAllWidgets(context: Context) = refreshWidgets(context)

        fun refreshWidgets(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            thread {
                setBooleanOrRemove("music_enabled", false)
                val infoRepository = WidgetInfoRepository()
                // One map is shared by every updateWidgetsOfClass pass below.
                val widgetInfoMap = infoRepository.getAllWidgets().associateBy { it.appWidgetId }.toMutableMap()
                val handledAppWidgetIds = mutableSetOf<Int>()
                // 首先使用当前类更新
                updateWidgetsOfClass(context, AppWidget::class, appWidgetManager, widgetInfoMap).let { handledAppWidgetIds.addAll(it.asIterable()) }
                // 遍历其他Provider进行更新
                WidgetToggler.WIDGET_CLASSES.forEach { widgetProviderClass ->
                    handledAppWidgetIds.addAll(updateWidgetsOfClass(context, widgetProviderClass, appWidgetManager, widgetInfoMap).asIterable())
                }
                handledAppWidgetIds.forEach {
                    // 把已经处理的key删除
                    widgetInfoMap.remove(it)
                }
            }
        }

        private fun updateWidgetsOfClass(
            context: Context,
            widgetKClass: KClass<out AppWidget>,
            appWidgetManager: AppWidgetManager,
            widgetInfoMap: Map<Int?, WidgetInfo>
        ): IntArray {
            // getAppWidgetIds lists the ids for that provider class. also updates each one and
            // then returns the same array, so the caller can collect the handled ids.
            return appWidgetManager.getAppWidgetIds(ComponentName(context, widgetKClass.java)).also {
                it.forEach { appWidgetId ->
                    WidgetUpdater.updateWidget(context, appWidgetId, widgetInfoMap[appWidgetId], appWidgetManager)
                }
            }
        }
    }
}
