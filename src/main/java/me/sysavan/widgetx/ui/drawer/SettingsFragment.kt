/*
 * Builds the app's settings screen from a preference XML and links each preference to the app's
 * own prefs helpers, which both set its starting state and store its changes. onCreatePreferences
 * inflates the XML first and then configures each preference it finds by key, skipping any that
 * are absent. The location preference opens SelectLocationDialogFragment, and its callback
 * refreshes the location summary and forces a weather update. The ColorOS switch changes only
 * through a confirmation dialog, which runs WidgetToggler off the main thread before it stores the
 * flag.
 */
package me.sysavan.widgetx.ui.drawer

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.SelectLocationDialogFragment
import app.notify.NotificationListenerHelper
import prefs.getBoolean2
import prefs.getBooleanOrNull
import prefs.getString2
import prefs.setBoolean
import prefs.setBooleanOrRemove
import prefs.setString
import app.action.ColorOsBanner
import app.action.WeatherHelper
import app.action.showToast
import app.widget4.WidgetToggler

class SettingsFragment : PreferenceFragmentCompat(), SelectLocationDialogFragment.Callback {

    /**
     * Callback from SelectLocationDialogFragment: re-reads the stored province and city into the
     * summary, then forces a weather refresh for the new location.
     */
    override fun onLocationSelected() {
        updateLocationSummary()
        refreshWeather()
    }

    /**
     * Returns the first non-null of provider, activity and service info, checked in that order.
     * For results of queryBroadcastReceivers this is activityInfo. If all three are null, the !!
     * throws NullPointerException.
     */
    private fun getComponentInfo(resolveInfo: ResolveInfo): ComponentInfo {
        var componentInfo: ComponentInfo? = resolveInfo.providerInfo
        if (componentInfo == null) {
            componentInfo = resolveInfo.activityInfo
        }
        if (componentInfo == null) {
            componentInfo = resolveInfo.serviceInfo
        }
        return componentInfo!!
    }

    private fun setupMusicAppPreference(musicApplications: ListPreference) {
        val context = requireActivity()
        val musicPackage = getString2("default_music_package", null)
        val packageManager = context.packageManager
        // If the stored package can no longer be resolved, getPackageInfo throws; the stored value
        // is then cleared and the summary shows the not-selected text. A null stored package falls
        // through to the same text.
        val defaultMusicAppName = musicPackage?.let {
            try {
                val packageInf = packageManager.getPackageInfo(musicPackage, 0)
                packageInf.applicationInfo.loadLabel(packageManager)
            } catch (e: Exception) {
                setString("default_music_package", null)
                getString(R.string.not_selected)
            }
        } ?: getString(R.string.not_selected)


        // Every receiver of ACTION_MEDIA_BUTTON becomes a candidate. titles and values are
        // parallel lists, so index i in both describes the same receiver, and an app with several
        // such receivers is listed more than once.
        val resolveInfoList = packageManager.queryBroadcastReceivers(Intent(Intent.ACTION_MEDIA_BUTTON), 0)
        val titles = mutableListOf<String>()
        val values = mutableListOf<String>()
        for (resolveInfo in resolveInfoList) {
            titles.add(resolveInfo.loadLabel(packageManager).toString())
            values.add(getComponentInfo(resolveInfo).applicationInfo.packageName)
        }

        // With no candidates the list has no entries, so a click only shows a toast. Returning
        // true marks the click as handled, so the list dialog does not open.
        if (resolveInfoList.isEmpty()) {
            musicApplications.setOnPreferenceClickListener {
                this@SettingsFragment.context?.showToast(R.string.music_app_not_found); true
            }
        } else {
            musicApplications.summary = defaultMusicAppName
            musicApplications.entries = titles.toTypedArray()
            musicApplications.entryValues = values.toTypedArray()
            musicApplications.setDefaultValue(musicPackage)
            // A null musicPackage becomes the string "null", which matches no package. Any missing
            // or unlisted package therefore gives index -1, which is mapped to 0, the first entry.
            val defaultIndex = values.indexOf(musicPackage.toString()).let {
                if (it >= 0) it else 0
            }
            musicApplications.setValueIndex(defaultIndex)
            // Stores the chosen package and clears require_music_package. The summary is then
            // taken from titles at the matching index, and returning true lets the list accept the
            // new value.
            musicApplications.setOnPreferenceChangeListener { pref, newValue ->
                setString("default_music_package", newValue.toString())
                setBoolean("require_music_package", false)
                val curIndex = values.indexOf(newValue.toString()).let {
                    if (it >= 0) it else 0
                }
                pref.summary = titles[curIndex]
                true
            }
        }
    }

    /**
     * On confirm, runs a coroutine on the main dispatcher tied to the fragment's lifecycle and
     * shows a progress dialog while widgets are disabled. Cancel does nothing, and the switch
     * keeps its old state because the change listener rejected the toggle.
     */
    private fun showSupportColorosDisableDialog(switchPreference: SwitchPreferenceCompat) {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.color_os_support_disable_message))
            .setPositiveButton(R.string.disable) { dialog, _ ->
                dialog.dismiss()
                lifecycleScope.launch(Dispatchers.Main) {
                    val progressDialog =
                        ProgressDialog.show(context, null, getString(R.string.waiting))
                    // The widget work runs on the IO dispatcher, and the coroutine then resumes on
                    // Main, so dismissing the dialog and updating the switch happen on the UI
                    // thread.
                    withContext(Dispatchers.IO) {
                        WidgetToggler.disableWidgets(context)
                    }
                    progressDialog.dismiss()
                    setBooleanOrRemove("support_coloros", false)
                    switchPreference.isChecked = false
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Mirror of the disable dialog: enables widgets on IO, then stores true and checks the switch.
     */
    private fun showSupportColorosEnableDialog(switchPreference: SwitchPreferenceCompat) {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.color_os_support_enable_message))
            .setPositiveButton(R.string.enable) { dialog, _ ->
                dialog.dismiss()

                lifecycleScope.launch(Dispatchers.Main) {
                    val progressDialog =
                        ProgressDialog.show(context, null, getString(R.string.waiting))
                    withContext(Dispatchers.IO) {
                        WidgetToggler.enableWidgets(context)
                    }
                    progressDialog.dismiss()
                    setBooleanOrRemove("support_coloros", true)
                    switchPreference.isChecked = true
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun updateLocationSummary() {
        findPreference<Preference>("edit_location")?.let { editLocationPreference ->
            val weatherAdcode = getString2(
                "weather_adcode",
                null
            )
            // Without a stored adcode the summary is left as the XML defines it, but the click
            // handler below is still installed.
            if (weatherAdcode != null) {
                val prefix = getString2(
                    "weather_province",
                    ""
                )
                val suffix = getString2(
                    "weather_city",
                    ""
                )

                // Identical province and city show only once; for example, "A" and "A" give "A",
                // while "A" and "B" give "A, B". If both are missing, both default to "" and the
                // summary becomes empty.
                val temp = if (prefix != suffix) {
                    "$prefix, $suffix"
                } else {
                    suffix
                }
                editLocationPreference.summary = temp
            }
            // The listener is reassigned on every call, which replaces the earlier one.
            editLocationPreference.setOnPreferenceClickListener {
                SelectLocationDialogFragment.newInstance().show(childFragmentManager, null)
                true
            }
        }
    }

    private fun refreshWeather() {
        val context = requireContext()
        // A toast is posted on the main looper one second later, without checking any result from
        // the update call.
        WeatherHelper.update(context, true)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            context.showToast(R.string.update_successful)
        }, 1000)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before any findPreference call, which can only find preferences after the XML
        // is inflated.
        addPreferencesFromResource(R.xml.preference_settings)

        findPreference<SwitchPreferenceCompat>("foreground_launch")?.let {
            // Starts unchecked when nothing is stored. Returning true from the listener lets the
            // switch show the new state.
            it.isChecked = getBoolean2("foreground_launch", false)
            it.setOnPreferenceChangeListener { _, newValue ->
                if (newValue is Boolean) {
                    setBoolean("foreground_launch", newValue)
                }
                true
            }
        }

        val supportColorOsPreference =
            findPreference<SwitchPreferenceCompat>("support_coloros")
        if (supportColorOsPreference != null) {
            // The switch is shown only when ColorOsBanner reports an OPPO device. Elsewhere it
            // keeps the visibility set in XML.
            if (ColorOsBanner.isOppoDevice()) {
                supportColorOsPreference.isVisible = true
                // A missing value (null) counts as unchecked.
                supportColorOsPreference.isChecked =
                    getBooleanOrNull("support_coloros") == true
                // The switch is only toggled after the confirmed dialog has finished its work
                supportColorOsPreference.setOnPreferenceChangeListener { _, newValue ->
                    if (newValue == true) {
                        showSupportColorosEnableDialog(supportColorOsPreference)
                    } else {
                        showSupportColorosDisableDialog(supportColorOsPreference)
                    }
                    // Rejects the direct toggle, so isChecked changes only in the dialog's
                    // coroutine, after the widget work.
                    false
                }
            }
        }

        findPreference<SwitchPreferenceCompat>("dont_shown_in_recent_task")?.let {
            // Same pattern as foreground_launch: stored value with default false, written back on
            // change.
            it.isChecked = getBoolean2("dont_shown_in_recent_task", false)
            it.setOnPreferenceChangeListener { _, newValue ->
                if (newValue is Boolean) {
                    setBoolean("dont_shown_in_recent_task", newValue)
                }
                true
            }
        }

        findPreference<ListPreference>("default_music_package")?.let {
            setupMusicAppPreference(it)
        }

        findPreference<Preference>("notification_listener_permission")?.let {
            val context = requireContext()
            // Checked once when the screen is created. If access is not granted, the summary stays
            // as the XML defines it.
            val isGranted = NotificationListenerHelper.isListenerEnabled(context)
            if (isGranted) it.setSummary(getString(R.string.permission_granted))
            it.setOnPreferenceClickListener {
                startActivity(NotificationListenerHelper.createListenerSettingsIntent())
                true
            }
        }
        // Looked up twice under the same key: the first lookup sets the stored state (default
        // false), and the second adds the listener that saves changes.
        findPreference<SwitchPreferenceCompat>("music_transport_controls_enable")?.let {
            it.isChecked = getBoolean2("music_transport_controls_enable", false)
        }
        findPreference<SwitchPreferenceCompat>("music_transport_controls_enable")?.let {
            it.setOnPreferenceChangeListener { _, newValue ->
                if (newValue is Boolean) {
                    setBoolean("music_transport_controls_enable", newValue)
                }
                true
            }
        }

        findPreference<Preference>("music_image")?.let {
            it.setOnPreferenceClickListener {
                MusicImageFragment.showInHost(this)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>("force_portrait")?.let {
            // Unlike the other switches, this one defaults to checked when nothing is stored.
            it.isChecked = getBoolean2("force_portrait", true)
            it.setOnPreferenceChangeListener { _, newValue ->
                if (newValue is Boolean) {
                    setBoolean("force_portrait", newValue)
                }
                true
            }
        }

        findPreference<Preference>("update_weather")?.let {
            it.setOnPreferenceClickListener {
                refreshWeather()
                true
            }
        }

        // Runs last so the location summary and its click handler are set after the XML is
        // inflated.
        updateLocationSummary()
    }
}
