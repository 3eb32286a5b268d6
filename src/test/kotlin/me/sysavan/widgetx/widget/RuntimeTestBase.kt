package me.sysavan.widgetx.widget

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.model2.Action
import app.model2.ElementWidgetEntity
import app.model2.TextElement
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.foreground.DaemonService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** What the widget runtime tests share: element widgets on the home screen, the provider's broadcasts, jobs and the daemon. */
abstract class RuntimeTestBase : WidgetScreenTestBase() {

    /** An element widget with one text element, stored for [id] as the editor stores it. */
    protected fun storeElementWidget(id: Int, text: String, variables: String? = null, action: Action? = null, originId: Long? = null, author: String? = null) = background {
        // ready = 1 together with the sizes, as the editor leaves a finished widget.
        val widget = ElementWidgetEntity(appWidgetId = id, ready = 1, width = 400, height = 120, variables = variables, widgetWidth = 400, widgetHeight = 120)
        WidgetRepository().saveWidgetAndElements(action, listOf(TextElement(text = text, textSize = 40f, width = 400f, originId = originId, author = author)), widget)
        // Registers the id as an element widget. The provider's update looks the type up here.
        WidgetInfoRepository().insertWidget(id, "element")
    }

    /** A new widget of the app's provider (its first update shows the init view), then configured as [storeElementWidget] and updated. */
    protected fun placeElementWidget(text: String, variables: String? = null, action: Action? = null, originId: Long? = null, author: String? = null): Int {
        // Like a launcher's new widget: bound to the app's provider and showing the init layout.
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget_init)
        initView(id)
        storeElementWidget(id, text, variables, action, originId, author)
        providerBroadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
        // Waits until the stored widget has been rendered, so callers get an id that already shows
        // its bitmap.
        shownBitmap(id, R.id.iv)
        return id
    }

    /** The tap-to-configure view the provider's first update puts on a new widget [id]. */
    protected fun initView(id: Int): View = waitFor { widgets.getViewFor(id)?.findViewById<View>(R.id.layout_init)?.takeIf { it.hasOnClickListeners() } }

    /** The home screen's broadcast to the app's provider for [ids] (update, deleted…). */
    protected fun providerBroadcast(action: String, vararg ids: Int, extras: Intent.() -> Unit = {}) {
        val intent = Intent(action).setComponent(ComponentName(app, AppWidget::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids.first())
        app.sendBroadcast(intent.apply(extras))
    }

    /** The element bitmap the widget on [id] shows now. */
    protected fun shown(id: Int): Bitmap? =
        (widgets.getViewFor(id)?.findViewById<ImageView>(R.id.iv)?.drawable as? BitmapDrawable)?.bitmap

    /** Waits until the widget on [id] shows what a widget whose text is [literal] (by [author]) shows. */
    protected fun waitUntilShows(id: Int, literal: String, author: String? = null) {
        // Each call places one more widget with the literal text, just to render a reference
        // bitmap.
        val expected = shownBitmap(placeElementWidget(literal, author = author), R.id.iv)
        // sameAs compares size, config and every pixel. The wait ends only on an exact match.
        waitUntil(20_000) { shown(id)?.sameAs(expected) == true }
    }

    /** The app's next start of the daemon with [action] (1 watch, 0 forget the widget's variables); other starts are passed over. */
    protected fun daemonStart(action: Int): Intent = waitFor {
        // Started services are drained in order, and non-matching starts are consumed. When none
        // are left, the sequence yields null and waitFor polls again.
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.getIntExtra("extra_action", -1) == action }
    }.also { assertEquals(DaemonService::class.java.name, it.component?.className) }

    /** The daemon started with [intent] as Android starts it. */
    protected fun startDaemon(intent: Intent): ServiceController<DaemonService> =
        Robolectric.buildService(DaemonService::class.java, intent).create().startCommand(0, 1)

    /** Runs the app's pending job for [service] as the job scheduler does, until the service reports it finished. */
    protected fun <S : JobService> runJob(service: Class<S>): S {
        // The first pending job for that service class. It throws if none is scheduled.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.first { it.service.className == service.name }
        // Carries the pending job's id, extras and transient extras. The remaining arguments are
        // left empty.
        val parameters = JobParameters(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null, null)
        val controller = Robolectric.buildService(service).create()
        // true means the service keeps working after returning, so the test waits for its
        // jobFinished below.
        assertTrue(controller.get().onStartJob(parameters))
        waitUntil(20_000) { shadowOf(controller.get() as JobService).isJobFinished }
        return controller.get()
    }
}
