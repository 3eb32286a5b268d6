package app.action

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import app.model2.Action
import app.util.createViewIntent
import app.util.startActivitySafely

/**
 * Executes an [Action] on behalf of an [Activity]
 * (volume, voice command, WeChat scan, Alipay shortcuts).
 */
object ActionDispatcher {

    /**
     * Dispatch an action to the appropriate handler.
     *
     * @return `false` for unknown action types and for the Alipay pay-code action;
     *   `true` otherwise.
     */
    fun dispatch(activity: Activity, action: Action): Boolean {
        // Types 101, 103 and 104 share adjustVolume and differ only in direction; 101 keeps the
        // level but still shows the volume UI.
        when (action.type) {
            101 -> {
                adjustVolume(activity, action, AudioManager.ADJUST_SAME)
                return true
            }
            103 -> {
                adjustVolume(activity, action, AudioManager.ADJUST_RAISE)
                return true
            }
            104 -> {
                adjustVolume(activity, action, AudioManager.ADJUST_LOWER)
                return true
            }
            102 -> {
                startVoiceCommand(activity)
                return true
            }
            1001 -> {
                val wxIntent = Intent().apply {
                    component = ComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI"
                    )
                    putExtra("LauncherUI.From.Scaner.Shortcut", true)
                    // NEW_TASK with CLEAR_TOP brings the target launcher to the front of its own
                    // task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this.action = Intent.ACTION_VIEW
                }
                startActivitySafely(wxIntent, activity)
                return true
            }
            1002 -> {
                val alipayUri = Uri.parse(
                    "alipayqr://platformapi/startapp?saId=10000007"
                )
                startActivitySafely(createViewIntent(alipayUri), activity)
                return true
            }
            1003 -> {
                val alipayUri = Uri.parse(
                    "alipayqr://platformapi/startapp?saId=68687564"
                )
                startActivitySafely(createViewIntent(alipayUri), activity)
                // This branch still launches the intent but reports false, unlike 1002.
                return false
            }
            else -> return false
        }
    }

    fun adjustVolume(
        activity: Activity,
        action: Action,
        direction: Int,
    ) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The action data optionally names the audio stream to adjust
        val volumeStream = action.data?.toIntOrNull()
        if (volumeStream == null) {
            audioManager.adjustVolume(direction, AudioManager.FLAG_SHOW_UI)
        } else {
            audioManager.adjustStreamVolume(volumeStream, direction, AudioManager.FLAG_SHOW_UI)
        }
    }

    fun startVoiceCommand(activity: Activity) {
        val voiceIntent = Intent("android.intent.action.VOICE_COMMAND")
        voiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Wrapped in startActivitySafely, so a device with no voice command handler does not
        // throw here.
        startActivitySafely(voiceIntent, activity)
    }
}
