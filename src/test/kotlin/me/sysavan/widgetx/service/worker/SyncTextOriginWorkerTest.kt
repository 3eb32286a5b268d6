package me.sysavan.widgetx.service.worker

import android.app.job.JobScheduler
import android.view.View
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.model2.Action
import app.widget.data.TextOriginDao
import app.widget.data.WidgetRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.AppInitializer
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.service.jobs.TextOriginLoaderJobService
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.widget.RuntimeTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import prefs.getInt2
import prefs.setBoolean

class SyncTextOriginWorkerTest : RuntimeTestBase() {

    @Test
    fun presetsSyncAfterStartAndATapShowsTheOriginsNextText() {
        // WorkManager is one a process, but each test has a new app: this app starts its own, as at launch.
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        AppInitializer.init(app)
        // Consent given: the main screen's start-up work enqueues the preset sync, due 10 s later.
        setBoolean("policy_dialog", false)
        // Focus is passed explicitly because Robolectric's setup does not report window focus.
        Robolectric.buildActivity(MainActivity::class.java).setup().visible().windowFocusChanged(true)
        // Once the delay is over the job scheduler starts WorkManager's job, which runs the worker.
        waitUntil { app.getSystemService(JobScheduler::class.java).allPendingJobs.any { it.service.className == SystemJobService::class.java.name } }
        runJob(SystemJobService::class.java)
        // Database reads run off the main thread. uniqueId singles out the preset among any other
        // origins.
        val preset = background { TextOriginDao().getAllTextOrigins() }.single { it.uniqueId == "preset-quote" }
        assertEquals("每日一句", preset.title)
        // The stored sync version becomes 1 once this first sync is done.
        waitUntil { getInt2("sync_text_origin_version", 0) == 1 }

        // A widget whose text comes from the preset and whose tap asks for the next text.
        val id = placeElementWidget("…", action = Action(type = 9), originId = preset.id)
        // Its update scheduled the origins' load, which fetches a text from the preset's address.
        runJob(TextOriginLoaderJobService::class.java)
        // Exactly one cached text is expected, and the tap must move it to the widget.
        val cached = background { TextOriginDao().getCachePage(preset.id!!) }.single()

        widgets.getViewFor(id)!!.findViewById<View>(R.id.iv).performClick()
        // Takes started intents in turn until the dispatcher's appears; any others started first
        // are skipped.
        val tap = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ActionDispatchActivity::class.java.name } }
        val dispatch = Robolectric.buildActivity(ActionDispatchActivity::class.java, tap).setup().get()
        waitUntil { dispatch.isFinishing }
        // The text is checked in the database as well as on screen.
        val text = background { WidgetRepository().getWidgetWithElements(id) }!!.textElements.single()
        assertEquals(cached.content to cached.author, text.text to text.author)
        waitUntilShows(id, cached.content, cached.author)
    }
}
