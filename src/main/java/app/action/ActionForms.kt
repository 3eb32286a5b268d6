package app.action

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.View
import androidx.annotation.StringRes
import app.model2.Action
import me.sysavan.leafwidget.R
import pl.droidsonroids.gif.GifDrawable

// The argument forms of the ActionUtilsKt / BitmapExtKt receiver helpers, and the other names
// under which callers reach them.

fun toJson(action: Action?): String? = action.toJson()

/**
 * Receiver and argument forms give the same title.
 */
fun getActionTitle(action: Action, context: Context): String = action.getActionTitle(context)

fun createPendingIntent(action: Action?, context: Context): PendingIntent? = action.createPendingIntent(context)

/**
 * radius defaults to 0F and is passed to the receiver form unchanged.
 */
fun cacheGifFrames(gifDrawable: GifDrawable, frameCache: LruCache<Int, Bitmap>, radius: Float = 0F): Boolean =
    gifDrawable.cacheGifFrames(frameCache, radius)

/** The stored action JSON as an Action; null or unreadable JSON gives null. */
fun String?.parseAction(): Action? = s2Action()

@JvmName("parseActionOf")
fun parseAction(json: String?): Action? = json.s2Action()

/** The app-wide broadcast action for a name, like getActionName. */
fun String.toAppAction(context: Context): String = getActionName(this, context)

/** A widget is ready once its ready flag is set. */
fun isReady(ready: Int?): Boolean = ready.isTrue()

/** A package that is itself a copy may not be copied again. */
fun isCopyNotSupported(copy: Int?): Boolean = copy.isTrue()

/**
 * The label of an element's display state: null always shows, 2 while playing, 1 while not
 * playing, 16 in dark mode, 8 in light mode (the values SelectDisplayStateFragment offers).
 */
fun getDisplayStateText(context: Context, displayState: Int?): String {
    // Any value not listed, null included, falls to the always label. Flags are not combined, so
    // 18 is also always.
    @StringRes val res = when (displayState) {
        2 -> R.string.display_state_playing
        1 -> R.string.display_state_not_playing
        16 -> R.string.display_state_dark_mode
        8 -> R.string.display_state_light_mode
        else -> R.string.display_state_always
    }
    return context.getString(res)
}

/** A reward button whose reward can still be claimed: enabled. */
fun View.applyClaimStyle() {
    isEnabled = true
}

/** A reward button whose reward was claimed: disabled, so it cannot be claimed twice. */
fun View.applyClaimedStyle() {
    isEnabled = false
}
