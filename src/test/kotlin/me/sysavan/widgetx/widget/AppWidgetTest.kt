package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import me.sysavan.leafwidget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppWidgetTest : RuntimeTestBase() {

    @Test
    fun providerShowsInitThenTheStoredWidgetFollowsResizeAndDelete() {
        // A new widget not configured yet: its tap opens the configure screen for this id.
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_init)
        // The init layout is what a placed but unconfigured widget shows.
        initView(id).performClick()
        // waitFor, since the start may be posted rather than made during the click.
        val configure = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AppWidgetConfigureActivity::class.java.name, configure.component?.className)
        assertEquals(id, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // Once stored by the app, the next update draws the elements; its variables go to the daemon.
        storeElementWidget(id, "{bpc}", variables = "bpc")
        providerBroadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
        shownBitmap(id, R.id.iv)
        // The daemon count is 1 while this widget's variable is watched and 0 once the widget is
        // deleted.
        daemonStart(1)

        // Resized on the home screen: the new size is kept and the widget must be measured again.
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250); putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110) }
        // The options are set on the manager as well as sent in the extra, so either source gives
        // 250×110.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, options)
        providerBroadcast(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, id) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options) }
        // Storing is not synchronous with the broadcast, so the test waits for the new width.
        val resized = waitFor { background { WidgetRepository().getWidgetWithElements(id) }?.takeIf { it.optionWidth == 250 } }
        assertEquals(110, resized.optionHeight)
        // -1 marks the widget as needing to be measured again at the new size.
        assertEquals(-1, resized.widgetWidth)

        // The extra providers (launchers allowing one widget a provider) draw their widgets the same way.
        val other = widgets.createWidget(AppWidget7::class.java, R.layout.app_widget_init)
        initView(other)
        storeElementWidget(other, "Hi")
        // The component is set so only AppWidget7 gets this update, for the id it owns.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, AppWidget7::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(other)))
        shownBitmap(other, R.id.iv)

        // Removed from the home screen: the records go and the daemon stops watching its variables.
        providerBroadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, id)
        // The info record is awaited first. The element record is then checked once, without
        // waiting.
        waitUntil { background { WidgetInfoRepository().getWidgetById(id) } == null }
        assertNull(background { WidgetRepository().getWidgetWithElements(id) })
        daemonStart(0)
    }
}
