/*
 * Maps an Action's numeric type to its title, color, icon and the Intent that carries it out, and
 * converts Actions to and from JSON with Gson. The is* predicates decide which branch each when
 * takes, and every one of them reports true for a null Action. A click goes through a dispatch
 * intent aimed at ActionDispatchActivity, which createPendingIntent wraps. createLaunchIntent
 * turns the same Action into the concrete Intent for an app launch, popup, image viewer, call,
 * SMS, chat, URL or bridge scheme.
 */
package app.action

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.net.toUri
import app.image.DimenUtils
import app.model2.Action
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.ActionDispatchActivity
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.photoview.OriginImageViewActivity
import me.sysavan.widgetx.ui.popups.SimplePopupActivity
import com.google.gson.Gson

/**
 * True for app launch (type 1) and playback (types 21 to 23) actions, and also for null, since
 * both predicates count null as a match.
 */
val Action?.isSpecial: Boolean
    get() = isLaunchAction || isPlaybackAction

fun describeAction(
    context: Context,
    action: Action
): String = when {
    action.isShowNextAction -> context.getString(R.string.show_next)
    action.isViewOriginAction -> context.getString(R.string.view_origin)
    // The launch title is formatted with description, while the URL, chat, SMS and call titles are
    // formatted with data.
    action.isLaunchAction -> context.getString(R.string.launch_xx, action.description)
    action.type == 11 -> context.getString(R.string.popups)
    action.isViewImageAction -> context.getString(R.string.view_other_image)
    action.type == 2 -> context.getString(R.string.open_url_xx, action.data)
    action.type == 3 -> context.getString(R.string.launch_qq_xx, action.data)
    action.type == 4 -> context.getString(R.string.launch_wechat_xx, action.data)
    action.type == 5 -> context.getString(R.string.send_sms_to_xx, action.data)
    action.type == 6 -> context.getString(R.string.call_xx, action.data)
    action.type == 10007 -> context.getString(R.string.quickly_launch_or_exec, action.description)
    action.type == 9 -> context.getString(R.string.refresh_text)
    action.type == 21 -> context.getString(R.string.play_and_pause)
    action.type == 23 -> context.getString(R.string.next_song)
    action.type == 22 -> context.getString(R.string.previous_song)
    else -> action.description ?: ""
}

fun Action.getActionTitle(context: Context): String {
    // Returns the same text as describeAction, offered as an extension on Action.
    return describeAction(context, this)
}

fun Action.getActionColor(context: Context): Int {
    // Only launch actions and types 2 to 6 get their own color; every other type, playback
    // included, uses the accent color.
    return when {
        isLaunchAction -> context.resources.getColor(R.color.normal_launch)
        type == 2 -> context.resources.getColor(R.color.advance_open_url)
        type == 3 -> context.resources.getColor(R.color.advance_qq)
        type == 4 -> context.resources.getColor(R.color.advance_wechat)
        type == 5 -> context.resources.getColor(R.color.advance_sms)
        type == 6 -> context.resources.getColor(R.color.advance_tel)
        else -> context.resources.getColor(R.color.colorAccent)
    }
}

fun Action.getActionIcon(context: Context): Drawable {
    var drawable: Drawable
    // Any exception in this block, such as getApplicationIcon throwing for a package that is not
    // installed, falls back to the generic launch icon below.
    try {
        when {
            isLaunchAction -> {
                val pkg = data
                // A launch action with no package name has no app icon to look up, so a generic
                // open icon is used instead.
                drawable = if (pkg == null) EntityPreview.loadDrawable(context, R.drawable.ic_open_in_new_white_24dp)
                else context.packageManager.getApplicationIcon(pkg)
            }
            type == 2 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_open_in_browser_white_24dp)
            type == 3 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_open_in_new_white_24dp)
            type == 4 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_open_in_new_white_24dp)
            type == 5 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_sms_white_24dp)
            type == 6 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_call_white_24dp)
            type == 21 -> {
                val bitmap = PredefinedImageStore.loadAlbumOrAssetBitmap(context, "play.png")
                // The asset bitmap is scaled to a 24 dp square for play/pause and to 18 dp for
                // next and previous. If loading returns null, the BitmapDrawable is built without
                // a bitmap rather than failing.
                val resizedBitmap = if (bitmap != null) {
                    Bitmap.createScaledBitmap(bitmap, DimenUtils.dpToPx(24).toInt(), DimenUtils.dpToPx(24).toInt(), true)
                } else null
                drawable = BitmapDrawable(context.resources, resizedBitmap)
            }
            type == 23 -> {
                val bitmap = PredefinedImageStore.loadAlbumOrAssetBitmap(context, "next_song.png")
                val resizedBitmap = if (bitmap != null) {
                    Bitmap.createScaledBitmap(bitmap, DimenUtils.dpToPx(18).toInt(), DimenUtils.dpToPx(18).toInt(), true)
                } else null
                drawable = BitmapDrawable(context.resources, resizedBitmap)
            }
            type == 22 -> {
                val bitmap = PredefinedImageStore.loadAlbumOrAssetBitmap(context, "previous_song.png")
                val resizedBitmap = if (bitmap != null) {
                    Bitmap.createScaledBitmap(bitmap, DimenUtils.dpToPx(18).toInt(), DimenUtils.dpToPx(18).toInt(), true)
                } else null
                drawable = BitmapDrawable(context.resources, resizedBitmap)
            }
            // Types 1001 to 1003 get icons here, but they fall through to the description in
            // describeAction and to null in createLaunchIntent.
            type == 1002 || type == 1001 -> drawable =
                EntityPreview.loadDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24)
            type == 1003 -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_baseline_health_and_safety_24)
            else -> drawable = EntityPreview.loadDrawable(context, R.drawable.ic_baseline_launch_24)
        }
    } catch (e: Exception) {
        drawable = EntityPreview.loadDrawable(context, R.drawable.ic_baseline_launch_24)
    }
    return drawable
}

// 空的 Action 也视为成立
val Action?.isPlaybackAction: Boolean
    get() = this?.run {
        // Types 21, 22 and 23 are play/pause, previous and next, matching the titles in
        // describeAction.
        return@run type == 21 || type == 22 || type == 23
    } ?: true

val Action?.isLaunchAction: Boolean
    get() = this?.run {
        return@run this.type == 1
    } ?: true

val Action?.isViewImageAction: Boolean
    get() = this?.run {
        return@run this.type == 8
    } ?: true

val Action?.isShowNextAction: Boolean
    get() = this?.run {
        return@run this.type == 7
    } ?: true

val Action?.isViewOriginAction: Boolean
    get() = this?.run {
        return@run this.type == 0
    } ?: true

/**
 * Null input, or JSON that Gson rejects, yields null; parse failures are logged rather than
 * thrown.
 */
fun String?.s2Action(): Action? {
    return if (this != null) {
        try {
            Gson().fromJson(this, Action::class.java)
        } catch (e: Exception) {
            Logger.logError(Action::class.java, e.message, e)
            null
        }
    } else null
}

fun Action?.createDispatchIntent(context: Context): Intent {
    // The Action travels as the "action" extra, and NEW_TASK is required to start an activity from
    // a non-Activity Context.
    return Intent(context, ActionDispatchActivity::class.java).also {
        it.putExtra("action", this)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Putting the current time, type and data into the data Uri makes each intent differ under
        // Intent.filterEquals. PendingIntents built from them with the same request code therefore
        // do not replace one another. A null Action puts "null" into both path parts.
        it.data = "random://${System.currentTimeMillis()}/${this?.type}/${this?.data}".toUri()
    }
}

fun Action?.createLaunchIntent(context: Context): Intent? {
    var intent: Intent? = null
    // A null Action, or one whose data is null, yields no intent, even for show-next, which never
    // reads data.
    if (this != null) {
        val data = this.data
        if (data != null) {
            intent = when {
                // getLaunchIntentForPackage gives null for a package with no launcher activity,
                // and any exception makes the whole function return null at once.
                this.isLaunchAction -> try {
                    context.packageManager.getLaunchIntentForPackage(data)
                } catch (e: Exception) {
                    return null
                }
                this.type == 11 -> Intent(context, SimplePopupActivity::class.java).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    it.data = "popup://$data".toUri()
                    // The popup id is data parsed as a Long, or -1 when it is not a number: "42"
                    // gives 42 and "abc" gives -1.
                    it.putExtra("popup_id", data.toLongOrNull() ?: -1L)
                }
                this.isViewOriginAction -> Intent(context, OriginImageViewActivity::class.java).also {
                    it.data = EntityPreview.toUriString(data).toUri()
                }
                this.isShowNextAction -> Intent(context, OriginImageViewActivity::class.java).also {
                    // Show-next ignores data and only sends a time-stamped Uri, so each such
                    // intent carries a distinct data Uri.
                    it.data = "random://${System.currentTimeMillis()}".toUri()
                }
                this.isViewImageAction -> Intent(context, OriginImageViewActivity::class.java).also {
                    it.data = EntityPreview.toUriString(data).toUri()
                }
                this.type == 6 -> Intent(Intent.ACTION_CALL, "tel:$data".toUri())
                this.type == 5 -> Intent(Intent.ACTION_SENDTO, "smsto:$data".toUri())
                this.type == 3 -> Intent(Intent.ACTION_VIEW, "mqqwpa://im/chat?chat_type=wpa&uin=$data".toUri())
                this.type == 2 -> {
                    // 没有协议时按 http 打开
                    val uri = Uri.parse(data).takeIf { !it.scheme.isNullOrBlank() } ?: Uri.parse("http://$data")
                    Intent(Intent.ACTION_VIEW, uri)
                }
                this.type == 10007 -> {
                    val quicklyBridge = QuicklyBridge(context)
                    // If the bridge app is installed, the Action becomes its scheme Uri. Otherwise
                    // CommonActivity is opened with a "tag_name" extra naming
                    // QuicklyNotInstalledFragment.
                    if (quicklyBridge.isInstalled()) {
                        Intent(Intent.ACTION_VIEW, quicklyBridge.buildSchemeUri(this))
                    } else {
                        Intent(context, CommonActivity::class.java).also {
                            it.putExtra("tag_name", "QuicklyNotInstalledFragment")
                        }
                    }
                }
                else -> null
            }
            // Every resulting intent gets NEW_TASK so it can be started from a non-Activity
            // Context.
            intent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    return intent
}

fun Action?.toJson(): String? {
    // A null Action gives null rather than the JSON text "null".
    return this?.let { Gson().toJson(it) }
}

fun Action?.createPendingIntent(context: Context): PendingIntent? {
    // The PendingIntent always targets the dispatch activity, not the launch intent. Request code
    // 0 is shared by all actions, so they are kept apart only by the dispatch intent's data Uri.
    val intent = createDispatchIntent(context)
    return PendingIntents.getActivityIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
}
