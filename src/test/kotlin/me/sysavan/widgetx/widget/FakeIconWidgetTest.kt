/*
 * Covers the fake-icon widget. A 120 x 120 picture and a title are chosen on its configure screen,
 * the stored row is checked, and the widget placed on the home screen is measured. The shown
 * bitmap's width in pixels is compared with dp values converted by the display density. The adjust
 * activity started for the new icon is then built, and its first list row resizes the icon. The
 * new size must show on the widget and reach storage once that activity pauses and stops.
 */
package me.sysavan.widgetx.widget

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.widget.data.LegacyWidgetRepository
import app.widget.data.WidgetInfoRepository
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.view.ProgressPanelLayout
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetAdjustActivity
import me.sysavan.widgetx.widget.fakeicon.FakeIconWidgetConfigureActivity
import me.sysavan.widgetx.widget.fakeicon.fragments.FakeIconWidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FakeIconWidgetTest : WidgetScreenTestBase() {

    /**
     * Null until the widget's ImageView holds a BitmapDrawable, so callers can poll it.
     */
    private fun shownIconWidth(id: Int) =
        ((widgets.getViewFor(id)?.findViewById<ImageView>(R.id.iv)?.drawable as? BitmapDrawable)?.bitmap?.width)

    @Test
    fun iconWithTitleIsStoredShownThenAdjusted() {
        val (activity, id) = openConfigure(FakeIconWidgetConfigureActivity::class.java)
        val b = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<FakeIconWidgetFragment>().firstOrNull()?.takeIf { it.view != null }
        }.binding
        pickPictures(activity, 0, picture("icon.png", Color.BLUE, 120, 120)) { b.layoutPreview.performClick() }
        // The radius maximum reaching 60 is taken as the sign that the picked picture has loaded.
        waitUntil { b.layoutRadius.layoutPanel.controller.maxValue == 60 }
        b.etTitle.setText("Mail")
        b.layoutTextSize.layoutPanel.controller.applyValue(20)

        confirm(activity, id)
        val stored = background { LegacyWidgetRepository().findWidgetWithImage(id) }!!
        // The stored size is 48 x 48 although the picture is 120 px; the title and font size come
        // from the edits above.
        assertEquals(listOf("Mail", 20, 48, 48), listOf(stored.title, stored.fontSize, stored.width, stored.height))
        assertEquals(Color.WHITE, stored.textColor)
        assertEquals("fake_icon", background { WidgetInfoRepository().getWidgetById(id) }!!.type)

        // Shown: the icon at 48 dp above its title.
        val px = { dp: Int -> (dp * app.resources.displayMetrics.density).toInt() }
        // At a density of 2.0, for example, px(48) is 96 pixels.
        waitUntil(20_000) { shownIconWidth(id) == px(48) }
        val title = widgets.getViewFor(id).findViewById<TextView>(R.id.tv)
        assertEquals("Mail", title.text.toString())
        // The font size is set in sp, while textSize reports pixels; 20 times scaledDensity is
        // therefore compared with a 0.01 tolerance.
        assertEquals(20 * app.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)

        // A new icon opens its adjust screen; a bigger icon there is shown at once and kept on leaving.
        val adjustIntent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(FakeIconWidgetAdjustActivity::class.java.name, adjustIntent.component?.className)
        val adjust = Robolectric.buildActivity(FakeIconWidgetAdjustActivity::class.java, adjustIntent).setup()
        val list = adjust.get().findViewById<RecyclerView>(R.id.rv)
        // Row 0 of the adjust list is the panel that sets the icon's width.
        val width = waitFor { list.findViewHolderForAdapterPosition(0)?.itemView as? ProgressPanelLayout }
        width.controller.applyValue(64)
        waitUntil(20_000) { shownIconWidth(id) == px(64) }
        // Pausing and stopping plays leaving the screen, and storage is checked only after that.
        adjust.pause().stop()
        waitUntil { background { LegacyWidgetRepository().findWidgetByAppWidgetId(id) }!!.width == 64 }
    }
}
