package app.widget.constants

import android.content.Context
import app.model2.Action
import me.sysavan.leafwidget.R

/**
 * The preset actions: music controls and the system actions that ActionDispatcher runs. They carry
 * no data; the title is kept in the description.
 */
object ToolbarItems {

    /**
     * Items come out in this order, not sorted by type; each number is the Action type its preset
     * carries.
     */
    private val presets = listOf(
        21 to R.string.play_and_pause,
        22 to R.string.previous_song,
        23 to R.string.next_song,
        101 to R.string.preset_show_volume,
        103 to R.string.preset_volume_up,
        104 to R.string.preset_volume_down,
        102 to R.string.preset_voice_command,
        1001 to R.string.preset_wechat_scan,
        1002 to R.string.preset_alipay_scan,
        1003 to R.string.preset_alipay_pay_code,
    )

    /**
     * Titles are resolved now with this context, so a stored description keeps that language.
     */
    fun createItems(context: Context): List<Action> =
        presets.map { (type, title) -> Action(type = type, description = context.getString(title)) }
}
