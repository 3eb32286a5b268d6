/*
 * Drives the weather-location chooser opened from the settings page. The location preference opens
 * a dialog listing provinces; tapping a province lists its cities, and tapping a city lists its
 * districts and stores the province, city and adcode in preferences. Closing the dialog through
 * its toolbar sends the place back to the settings, which update the preference summary and
 * schedule the weather update job. The list's contents are read from its adapter, and rows are
 * tapped by their visible name after layout.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.model.AddressItem
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.jobs.UpdateWeatherJobService
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.drawer.SettingsFragment
import me.sysavan.widgetx.ui.drawer.SettingsParentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import prefs.getString2
import support.AppTestBase

class SelectLocationTest : AppTestBase() {

    @Test
    fun pickingAPlaceFromTheDistrictAnswerSetsTheWeatherLocation() {
        // The tag_name extra selects which page CommonActivity hosts, here the parent settings
        // fragment.
        val intent = Intent(app, CommonActivity::class.java).putExtra("tag_name", SettingsParentFragment.TAG)
        // visible() attaches the window so the RecyclerView can lay out and bind rows for tapping.
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().visible().get()
        // SettingsFragment is a child of the parent settings fragment, so the lookup searches one
        // level down.
        fun settings() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SettingsFragment>().firstOrNull()
        waitUntil { settings() != null }
        val location = settings()!!.findPreference<Preference>("edit_location")!!
        location.performClick()
        waitUntil { settings()!!.childFragmentManager.fragments.any { it is SelectLocationDialogFragment && it.view != null } }
        val dialog = settings()!!.childFragmentManager.fragments.filterIsInstance<SelectLocationDialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        // Names come from the adapter's items, so they cover the whole list and not only the rows
        // laid out.
        fun names() = (list.adapter as RecyclerAdapter).getItems().map { (it as AddressItem).name }
        fun tap(name: String) {
            // Only bound children are searched after layOut, and first() throws if no visible row
            // carries the name.
            layOut(list, 6000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.name_text).text == name }.performClick()
        }

        // Provinces come sorted by pinyin: an-hui, ao-men, bei-jing …
        assertEquals(listOf("安徽省", "澳门特别行政区", "北京市"), names().take(3))
        tap("浙江省")
        // Each tap replaces the list with the next level asynchronously, which is why the checks
        // wait.
        waitUntil { names() == listOf("杭州市", "宁波市") }
        tap("杭州市")
        waitUntil { names() == listOf("上城区", "西湖区") }
        // Tapping the city has already stored the place before the dialog is closed.
        assertEquals("浙江省", getString2("weather_province", null))
        assertEquals("杭州市", getString2("weather_city", null))
        assertEquals("330100", getString2("weather_adcode", null))

        // Closing reports the place to the settings, which show it and fetch the weather.
        val toolbar = dialog.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The summary joins province and city with a comma and a space.
        waitUntil { location.summary == "浙江省, 杭州市" }
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        // single() requires exactly one pending job, and it must belong to the weather update
        // service.
        assertEquals(UpdateWeatherJobService::class.java.name, jobs.single().service.className)
    }
}
