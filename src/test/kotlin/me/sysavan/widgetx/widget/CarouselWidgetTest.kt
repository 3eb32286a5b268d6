/*
 * Drives the carousel widget's configure screen end to end under Robolectric. The test picks
 * pictures, removes one and picks again, chooses an interval and a tap action, and confirms. It
 * then reads the stored widget back through the repository and clicks the placed widget's previous
 * and next buttons to inspect the intents they start. Last, it takes the home screen's part by
 * building the flipper's pages from the app's page service and feeding them to the flipper through
 * a local adapter, so a page tap can be dispatched and the flip observed.
 */
package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.RemoteViews
import app.widget.data.CarouselWidgetRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.remote.CarouseFlipperService
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.widget.carousel.CarouselWidgetConfigureActivity
import me.sysavan.widgetx.widget.carousel.fragments.CarouselWidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.io.File

/**
 * Installs the partial-update shadow below for this class, so partial updates reach the views the
 * test reads.
 */
@Config(shadows = [CarouselWidgetTest.PartialUpdates::class])
class CarouselWidgetTest : WidgetScreenTestBase() {

    /** A home screen applies a partial update's actions to the views it already shows. */
    @Implements(AppWidgetManager::class)
    class PartialUpdates : ShadowAppWidgetManager() {
        @Implementation
        protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
            // reapply runs the update's actions on the view already inflated for the widget. A
            // partial update such as a flip therefore changes the same view that getViewFor
            // returns, and the last check of this test reads that view.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
        }
    }

    @Test
    fun picturesIntervalAndTapActionsAreStoredAndTheWidgetFlips() {
        val (activity, id) = openConfigure(CarouselWidgetConfigureActivity::class.java)
        // The lambda yields null until a CarouselWidgetFragment exists and has created its view,
        // so its binding is usable afterwards.
        val editor = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<CarouselWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // A picture picked and removed again leaves the list empty; the next pick fills it anew.
        pickPictures(activity, 0, picture("first.png", Color.WHITE)) { editor.binding.previewLayout.performClick() }
        // Waiting for the one thumbnail ensures removeButton acts on a picture that has loaded.
        waitUntil { editor.thumbnailAdapter.images.size == 1 }
        editor.binding.removeButton.performClick()
        // Three pictures at once from the picture picker.
        val pictures = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c -> picture("slide$i.png", c) }
        pickPictures(activity, 0, *pictures.toTypedArray()) { editor.binding.previewLayout.performClick() }
        waitUntil { editor.thumbnailAdapter.images.size == 3 }

        // Spinner position 2 is stored as 60 000 ms, as asserted after confirm.
        editor.binding.intervalSpinner.setSelection(2) // one minute
        // The first picture's tap shows the next one.
        shadowOf(dialogAfter { editor.binding.addActionButton.performClick() }).clickOnItem(0)
        waitUntil { editor.binding.actionLayout.visibility == View.VISIBLE }

        confirm(activity, id)
        // The repository is read through background; the !! fails the test if nothing was stored
        // for id.
        val stored = background { CarouselWidgetRepository().getWidgetWithDetails(id) }!!
        assertEquals(3, stored.images!!.size)
        assertEquals(60_000L, stored.interval)
        // Actions are keyed by picture index: only picture 0 has one, of type 7, the same type the
        // next button sends below.
        assertEquals(mapOf(0 to 7), stored.actions!!.mapValues { it.value.type })
        // Each stored picture must point to a file that exists on disk.
        stored.images!!.forEach { assertTrue(File(it.path!!).exists()) }

        // The widget's previous/next buttons send the flip actions for this widget.
        val view = waitFor(20_000) { widgets.getViewFor(id)?.findViewById<View>(R.id.iv_next) }.rootView
        // Pairs each button with the type expected as the first path segment; for example, iv_prev
        // must send data whose path segments are "10" and the widget id.
        for ((button, type) in listOf(R.id.iv_prev to 10, R.id.iv_next to 7)) {
            view.findViewById<View>(button).performClick()
            // nextStartedActivity hands each started intent out once, so each pass reads the
            // intent from its own click.
            val sent = waitFor { shadowOf(app).nextStartedActivity }
            assertEquals(ActionDispatchActivity::class.java.name, sent.component?.className)
            assertEquals(listOf("$type", "$id"), sent.data!!.pathSegments)
        }

        // The home screen fills the flipper from the app's page service; a tap on the first page
        // ("Show next") flips this widget to the second.
        val flipper = view.findViewById<AdapterViewFlipper>(R.id.avf)
        // Builds every page's RemoteViews through background; onDataSetChanged runs first so that
        // count and getViewAt see the widget's pictures.
        val pages = background { CarouseFlipperService.PageFactory(app, id).run { onDataSetChanged(); (0 until count).map { getViewAt(it) } } }
        flipper.adapter = object : BaseAdapter() {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            // Each page is flagged as a collection child before it is inflated, so its click goes
            // through the flipper's item click like a launcher's collection item.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                pages[position].apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, parent)
        }
        // An item click at position 0 fires the first page's tap, the show-next action.
        flipper.performItemClick(flipper.currentView, 0, 0)
        // Running ActionDispatchActivity with the started intent carries the action out.
        Robolectric.buildActivity(ActionDispatchActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup()
        // displayedChild reaching 1 shows the flip arrived as a partial update, which
        // PartialUpdates applies to this view.
        waitUntil { widgets.getViewFor(id).findViewById<AdapterViewFlipper>(R.id.avf).displayedChild == 1 }
    }
}
