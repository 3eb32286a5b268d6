/*
 * Runs one end-to-end test of sharing and using a cloud template against the shared stub server.
 * shareTemplate signs a user in, has WidgetExportTask pack a stored element widget with one text
 * element into a .wpg, serves that file with an empty preview and registers it through
 * WidgetApi.uploadWpg. The test opens the main screen's cloud page, finds the template among other
 * tests' shares and confirms it twice: first it must open the premium screen, then, after a server
 * activation code is redeemed, DownloadService fetches, imports and pins it. The new widget's
 * stored type and text are read back on a worker thread, and the launcher's configure screen is
 * then checked with a cloud and a local template. refreshUser reloads the user into UserInfoStore
 * after the token is stored and again after the code is redeemed.
 */
package me.sysavan.widgetx.widget.template

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.ComponentName
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.WidgetApi
import app.model.CloudItem
import app.model.DownloadModel
import app.model.ElementWidgetItem
import app.model2.ElementWidgetEntity
import app.model2.TextElement
import app.user.UserManager.UserInfoStore
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.widget6.WidgetExportTask
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.service.foreground.DownloadService
import me.sysavan.widgetx.ui.MainFragment
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.widget.AppWidget
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity
import me.sysavan.widgetx.widget.DownloadModelDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import prefs.setBoolean
import prefs.setString
import support.AppTestBase
import widget.preview.ElementWidget
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class CloudTemplateTest : AppTestBase() {
    /** Android keeps a started service; its download task holds it only weakly, so the test keeps it too. */
    private var downloads: ServiceController<DownloadService>? = null


    /**
     * Reads the current user from the server and stores its unique id and info; the !! fail the
     * test at once if the server returns no user or no id.
     */
    private fun refreshUser() {
        val info = WidgetApi.getUserInfo()!!
        UserInfoStore.setUniqueId(info.uniqueId!!)
        UserInfoStore.setUserInfo(info)
    }

    /** A template exported by the app from a stored element widget, shared to the cloud by a signed-in user. */
    private fun shareTemplate() {
        val token = server.signIn("j22user")
        background {
            // The returned id is the one ElementWidget().loadProject reads back below, so the
            // export packs this widget and its one text element.
            val id = WidgetRepository().saveWidgetAndElements(null, listOf(TextElement(text = "Cloud hello")), ElementWidgetEntity())
            // Every callback is left empty because the test takes the result from
            // execute(...).get() instead.
            val export = WidgetExportTask(app, "clock", null, false, true, object : WidgetExportTask.ExportListener {
                override fun onFailure(errorCode: Int) {}
                override fun onComplete(file: File) {}
                override fun onProgress(progress: Int) {}
            })
            // get() blocks this worker thread until the export ends; the !! fails the test if no
            // file came out.
            val wpg = export.execute(ElementWidget().loadProject(app, id)).get()!!
            // Served under templates/ so downloadUrl can point at it; the local copy is deleted
            // once its bytes are on the server.
            server.putFile("templates/clock.wpg", wpg.readBytes())
            wpg.delete()
            server.putFile("templates/clock.png", ByteArray(0))
            setString("user_token", token)
            refreshUser()
            // Both URLs are absolute on the stub server, and the uploader's unique id comes from
            // the user refreshUser has just stored.
            WidgetApi.uploadWpg(CloudItem(filename = "clock.wpg", description = "Clock",
                previewUrl = server.url() + "/templates/clock.png", downloadUrl = server.url() + "/templates/clock.wpg"),
                UserInfoStore.getStoredUser(app)!!.uniqueId!!)
        }
    }

    @Test
    fun aCloudTemplateBecomesAWidgetOnceAFreeUserIsPremium() {
        shareTemplate()
        // it runs 0 and 1, so widgets 1000 and 1001 are stored as element widgets before the
        // screen opens.
        background { repeat(2) { WidgetInfoRepository().insertWidget(1000 + it, "element") } }
        // Set before any confirm so the app may ask the launcher to pin; placed() below waits for
        // the outcome.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        setBoolean("policy_dialog", false)

        // Widgets tab, cloud page: the shared template is listed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        waitUntil { main.childFragmentManager.findFragmentByTag(MainFragment.WIDGETS_FRAGMENT)?.view != null }
        val widgets = main.childFragmentManager.findFragmentByTag(MainFragment.WIDGETS_FRAGMENT)!!
        widgets.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitUntil { widgets.childFragmentManager.fragments.any { it is CloudTemplateFragment && it.view != null } }
        val cloud = widgets.childFragmentManager.fragments.filterIsInstance<CloudTemplateFragment>().single()
        val list = cloud.requireView().findViewById<RecyclerView>(R.id.list)
        // Other tests' shares stay on the shared server; this one is listed among them.
        var position = -1
        // position is set inside the lambda so the last lookup's index survives the wait;
        // indexOfFirst gives -1 until the list holding the Clock item is shown.
        waitUntil { position = (list.adapter as RecyclerAdapter).items.indexOfFirst { (it as? DownloadModel)?.description == "Clock" }; position >= 0 }
        list.tap(position)
        // A local function, so the details fragment is looked up afresh for each of the two
        // confirm clicks.
        fun details() = cloud.childFragmentManager.fragments.filterIsInstance<DownloadModelDetailsFragment>().single()
        waitUntil { cloud.childFragmentManager.fragments.any { it is DownloadModelDetailsFragment && it.view != null } }

        // A free user with two element widgets is sent to premium.
        details().requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(CommonActivity::class.java.name, premium.component?.className)
        assertEquals("PremiumOrLoginFragment", premium.getStringExtra("tag_name"))

        // Premium the way the app allows: an activation code the server issued.
        server.addActivationCode("J22-CODE", 30)
        background {
            WidgetApi.getInfoByCode("J22-CODE")
            refreshUser()
        }
        details().requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // Robolectric only records the service start, so the test builds DownloadService from that
        // intent and runs onCreate and onStartCommand itself, with flags 0 and start id 1.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        downloads = Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        // Downloaded, imported and pinned: the launcher's new widget shows the template.
        val manager = AppWidgetManager.getInstance(app)
        fun placed() = manager.getAppWidgetIds(ComponentName(app, AppWidget::class.java))
        waitUntil(20_000) { placed().isNotEmpty() }
        // The app checks for the new widget half a second after asking the launcher.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { cloud.childFragmentManager.fragments.none { it is DownloadModelDetailsFragment } }
        // single() also asserts that exactly one widget was placed.
        val newId = placed().single()
        var text: String? = null
        var type: String? = null
        // The repositories are read on a worker thread, so the results leave the block through the
        // captured vars type and text.
        background {
            type = WidgetInfoRepository().getWidgetById(newId)?.type
            // single() requires exactly one text element, the one shareTemplate saved.
            text = WidgetRepository().getWidgetWithElements(newId)?.textElements?.single()?.text
        }
        assertEquals("element", type)
        assertEquals("Cloud hello", text)
        // The app refreshes its widgets on a worker thread.
        waitUntil(20_000) { shadowOf(manager).getViewFor(newId) != null }

        // From the launcher's configure screen, the cloud template (now downloaded) and a local
        // widget as template each end it with RESULT_OK and the new widget's id.
        for (tab in 0..1) {
            // Each pass binds a fresh id, so the asserted result belongs to that pass's own
            // widget.
            val id = shadowOf(manager).createWidget(AppWidget::class.java, R.layout.app_widget_init)
            val configure = Robolectric.buildActivity(AppWidgetConfigureActivity::class.java, Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, AppWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().visible().get()
            configure.findViewById<View>(R.id.btn_template).performClick()
            waitUntil { configure.templateFragment?.view != null }
            val templates = configure.templateFragment!!
            templates.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = tab
            var page: Fragment? = null
            waitUntil { page = templates.childFragmentManager.fragments.firstOrNull { (if (tab == 0) it is CloudTemplateFragment else it is LocalWidgetTemplateFragment) && it.view != null }; page != null }
            val rows = page!!.requireView().findViewById<RecyclerView>(R.id.list)
            var row = -1
            // && binds tighter than ||, so a row matches if it is the Clock cloud item or any
            // local ElementWidgetItem.
            waitUntil { row = (rows.adapter as RecyclerAdapter).items.indexOfFirst { it is DownloadModel && it.description == "Clock" || it is ElementWidgetItem }; row >= 0 }
            rows.tap(row)
            // Only the cloud row opens a details page to confirm; for the local row the tap alone
            // must finish the screen.
            if (tab == 0) {
                waitUntil { page!!.childFragmentManager.fragments.any { it is DownloadModelDetailsFragment && it.view != null } }
                page!!.childFragmentManager.fragments.filterIsInstance<DownloadModelDetailsFragment>().single().requireView().findViewById<View>(R.id.btn_confirm).performClick()
            }
            waitUntil(20_000) { configure.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(configure).resultCode)
            assertEquals(id, shadowOf(configure).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        }
    }

    /**
     * layOut sizes the list 1080 by 2000 px so rows get view holders; the !! fails the test if the
     * row at position is not laid out.
     */
    private fun RecyclerView.tap(position: Int) {
        layOut(this)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
