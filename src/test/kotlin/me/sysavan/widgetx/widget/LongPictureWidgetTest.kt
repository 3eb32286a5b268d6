/*
 * Checks the long-picture widget. A 100 x 250 green picture is picked and its alpha set to 200.
 * After confirm, the stored row must have image type 2, that alpha and the info type long_pic. The
 * test then sets up LongPictureService directly, asks it for this widget's view factory and
 * inflates the third row to inspect that slice's bitmap and alpha.
 */
package me.sysavan.widgetx.widget

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.remote.LongPictureService
import me.sysavan.widgetx.widget.longpic.LongPictureWidgetConfigureActivity
import me.sysavan.widgetx.widget.longpic.fragments.LongPictureFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class LongPictureWidgetTest : WidgetScreenTestBase() {

    @Test
    fun longPictureIsStoredAndTheWidgetScrollsItsSlices() {
        val (activity, id) = openConfigure(LongPictureWidgetConfigureActivity::class.java)
        val b = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<LongPictureFragment>().firstOrNull()?.takeIf { it.view != null }
        }.binding
        pickPictures(activity, 0, picture("long.png", Color.GREEN, 100, 250)) { b.layoutPreview.performClick() }
        // The long picture view gets its adapter once the picked picture has loaded.
        waitUntil { b.longPictureView.adapter != null }
        b.layoutAlpha.layoutPanel.controller.applyValue(200)

        confirm(activity, id)
        val stored = background { SingleWidgetRepository().getWidgetWithImage(id) }!!
        assertEquals(2, stored.imageType)
        assertEquals(200, stored.image!!.alpha)
        assertEquals("long_pic", background { WidgetInfoRepository().getWidgetById(id) }!!.type)

        // Shown: the widget's list, fed by the app's service with square slices of the picture.
        waitFor(20_000) { widgets.getViewFor(id)?.findViewById<View>(R.id.list) }
        val factory = Robolectric.setupService(LongPictureService::class.java)
            .onGetViewFactory(Intent().putExtra("extra_widget_id", id))
        // onCreate comes first; count is then polled until the slices are loaded.
        factory.onCreate()
        // 250 px of height cut at the 100 px width gives two 100 px slices and a 50 px rest, so
        // three rows.
        waitUntil { factory.count == 3 }
        val row = factory.getViewAt(2).apply(app, FrameLayout(app)).findViewById<ImageView>(R.id.iv)
        val slice = (row.drawable as BitmapDrawable).bitmap
        // Row 2 is the 50 px rest, as wide as the picture.
        assertEquals(100 to 50, slice.width to slice.height)
        assertEquals(Color.GREEN, slice.getPixel(50, 25))
        assertEquals(200, row.imageAlpha)
    }
}
