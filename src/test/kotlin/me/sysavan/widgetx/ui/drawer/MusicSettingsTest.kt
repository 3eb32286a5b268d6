/*
 * Checks how the app chooses the music player that receives media keys. Before each test, a fake
 * player with a launcher activity and a media-button receiver is installed, and the settings list
 * offers only that package. A choice can be made from the settings list preference, from the
 * start-up prompt through DialogActivity, or from the prompt shown when a music action finds no
 * player set; each path stores default_music_package. The last test then dispatches play/pause and
 * checks the key broadcasts and the player's start.
 */
package me.sysavan.widgetx.ui.drawer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.session.PlaybackState
import android.view.KeyEvent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.action.createDispatchIntent
import app.model2.Action
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.MainActivity
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.DialogActivity
import me.sysavan.widgetx.ui.common.fragments.DefaultMusicPackageFragment
import me.sysavan.widgetx.ui.common.fragments.MusicControlSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.getBoolean2
import prefs.getString2
import prefs.setBoolean
import prefs.setInt
import support.AppTestBase

class MusicSettingsTest : AppTestBase() {
    /**
     * The fake player's package name; both components registered below belong to it.
     */
    private val player = "com.example.player"

    /** An installed player: a launcher activity and a media-button receiver. */
    @Before
    fun installPlayer() {
        // Robolectric's shadow package manager lets the test register components that the app's
        // queries will find.
        val pm = shadowOf(app.packageManager)
        val main = ComponentName(player, "$player.Main")
        pm.addActivityIfNotPresent(main)
        // Registered so that queries for launcher activities find the player.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val receiver = ComponentName(player, "$player.MediaButtonReceiver")
        pm.addReceiverIfNotPresent(receiver)
        // A receiver for ACTION_MEDIA_BUTTON, the same action the key broadcasts in the last test
        // carry.
        pm.addIntentFilterForReceiver(receiver, IntentFilter(Intent.ACTION_MEDIA_BUTTON))
    }

    private fun pickFirst(dialog: AlertDialog) {
        val list: ListView = dialog.listView
        // performItemClick needs a row view, so one is built from the adapter for position 0 and
        // passed with id 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    }

    @Test
    fun settingsOfferTheMediaButtonPlayersAndStoreTheChoice() {
        // Marks a player choice as still required, a flag that storing a choice must clear.
        setBoolean("require_music_package", true)
        val intent = Intent(app, CommonActivity::class.java).putExtra("tag_name", SettingsParentFragment.TAG)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().get()
        waitUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SettingsFragment } }
        val settings = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SettingsFragment>().single()
        val pref = settings.findPreference<ListPreference>("default_music_package")!!
        // The list's values hold only the fake player's package.
        assertEquals(listOf(player), pref.entryValues.map { it.toString() })

        pref.performClick()
        // The list preference's dialog is a DialogFragment on the settings fragment's parent
        // manager.
        waitUntil { settings.parentFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val dialog = settings.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        pickFirst(dialog)
        waitUntil { getString2("default_music_package", null) == player }
        assertFalse(getBoolean2("require_music_package", true))
        // The summary shows the label of the chosen first entry.
        assertEquals(pref.entries[0], pref.summary)

        // The entry beside the music settings opens the music control pictures.
        settings.findPreference<Preference>("music_image")!!.performClick()
        // The preference only records a started activity, which is built here so
        // MusicImageFragment can be checked for a view.
        val images = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitUntil { images.supportFragmentManager.fragments.any { it is MusicImageFragment && it.view != null } }
    }

    @Test
    fun theStartPromptLeadsToThePlayerChoiceAndThenShowsItSet() {
        setBoolean("policy_dialog", false)
        setBoolean("require_music_package", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = controller.get()
        waitUntil { activity.supportFragmentManager.fragments.any { it is MusicControlSettingsFragment && it.dialog?.isShowing == true } }
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<MusicControlSettingsFragment>().single()
        val row = prompt.dialog!!.findViewById<TextView>(R.id.tv_package_set)
        row.performClick()
        // nextStartedActivity returns the intent the row click started, which must target
        // DialogActivity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(DialogActivity::class.java.name, chooser.component?.className)
        val dialogActivity = Robolectric.buildActivity(DialogActivity::class.java, chooser).setup().get()
        waitUntil { dialogActivity.supportFragmentManager.fragments.any { it is DefaultMusicPackageFragment && it.dialog?.isShowing == true } }
        pickFirst(dialogActivity.supportFragmentManager.fragments.filterIsInstance<DefaultMusicPackageFragment>().single().dialog as AlertDialog)
        // DialogActivity finishes once the choice is stored.
        waitUntil { dialogActivity.isFinishing }
        assertEquals(player, getString2("default_music_package", null))

        // Back in the app the row reads as done and no longer opens the chooser.
        controller.pause().resume()
        // After the resume the row shows the has-been-set text and has no click listener left.
        assertEquals(activity.getString(R.string.has_been_set), row.text)
        assertFalse(row.hasOnClickListeners())
    }

    @Test
    fun musicKeysGoToTheChosenPlayerAfterTheAppAsksForOne() {
        // No player chosen yet: the tap asks for one and sends nothing.
        val next = Action(type = 23).createDispatchIntent(app)
        // The action built with type 23 is dispatched through ActionDispatchActivity while no
        // player is stored, so the chooser must appear instead of a key.
        val asking = Robolectric.buildActivity(ActionDispatchActivity::class.java, next).setup().get()
        waitUntil { asking.supportFragmentManager.fragments.any { it is DefaultMusicPackageFragment && it.dialog?.isShowing == true } }
        // No ACTION_MEDIA_BUTTON broadcast has gone out yet.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == Intent.ACTION_MEDIA_BUTTON })
        pickFirst(asking.supportFragmentManager.fragments.filterIsInstance<DefaultMusicPackageFragment>().single().dialog as AlertDialog)
        waitUntil { asking.isFinishing }
        assertEquals(player, getString2("default_music_package", null))

        // Play/pause while playing sends a pause key, down then up, to the player only.
        setInt("music_state", PlaybackState.STATE_PLAYING)
        // With the stored state set to playing, the type 21 action must send a pause key.
        val playPause = Robolectric.buildActivity(ActionDispatchActivity::class.java,
            Action(type = 21).createDispatchIntent(app)).setup().get()
        // The earlier part sent no media-button broadcasts, so all of these come from this
        // dispatch.
        val keys = shadowOf(app).broadcastIntents.filter { it.action == Intent.ACTION_MEDIA_BUTTON }
        // Exactly two broadcasts: a third would mean a key was sent twice or sent before the
        // choice.
        assertEquals(2, keys.size)
        keys.forEach {
            // Each key is addressed to the chosen player's package.
            assertEquals(player, it.`package`)
            assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, it.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)!!.keyCode)
        }
        // An idle player is brought up first.
        assertEquals(player, shadowOf(playPause).nextStartedActivity.component?.packageName)
        // The dispatch activity finishes once it has sent the keys.
        assertTrue(playPause.isFinishing)
    }
}
