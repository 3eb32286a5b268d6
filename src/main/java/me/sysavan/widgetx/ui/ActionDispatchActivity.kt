/*
 * Receives widget taps as intents, runs the requested action and then closes itself, sometimes
 * under a transparent theme or with an overlay. handleIntent splits the flow. A gif play intent
 * animates widget frames on a background loader. Every other intent carries a parcelable Action
 * that goes through performAction, for a permission request or a confirmation dialog, and then to
 * dispatchAction, which branches on the numeric type. Media types go through dispatchMediaKey,
 * which needs a player package chosen in preferences and sends either media button broadcasts or
 * media session commands. The permission dialog and a gif's linked action both store deferred work
 * in pendingAction, which runs once the grant or the animation completes.
 */
package me.sysavan.widgetx.ui

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import app.action.ActionDispatcher
import app.action.Logger
import app.action.MediaFiles
import app.action.PlayerHelper
import app.action.ScreenOrientation
import app.action.TextOriginLoader
import app.action.createLaunchIntent
import app.action.getActionTitle
import app.action.isTrue
import app.action.logError
import app.action.packageAction
import app.action.parseAction
import app.action.roundRectCrop
import app.action.select
import app.action.toast
import app.action.toastRes
import app.image.dpF
import app.model2.Action
import app.notify.NotificationListenerHelper
import app.widget.carousel.CarouselWidgetProvider
import app.widget.data.WidgetRepository
import app.widget.data.WidgetRepository2
import app.widget.element.ElementWidgetProvider
import app.widget7.GifWidget

import me.sysavan.base.common.create

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util.AsyncLoader

import me.sysavan.base.BaseActivity
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.service.WidgetNotificationListener
import me.sysavan.widgetx.ui.common.DialogActivity
import me.sysavan.widgetx.ui.common.fragments.DefaultMusicPackageFragment
import me.sysavan.widgetx.ui.common.fragments.DoubleCheckDialog
import me.sysavan.widgetx.view.MusicProgressView

import pl.droidsonroids.gif.GifDrawableBuilder

import prefs.getBoolean2
import prefs.getInt2
import prefs.getLongOrNull
import prefs.getString2
import prefs.setFloatOrRemove
import prefs.setLongOrRemove

class ActionDispatchActivity : BaseActivity() {

    /**
     * Holds deferred work that runs after a permission grant or after a gif finishes. Clearing it
     * on a second tap during a gif stops the linked action from running.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * True while a gif plays, and onTouchEvent only reacts to taps in that state. Non-gif intents
     * reset it.
     */
    private var isGifLaunch = false
    /**
     * Set by the first tap and never reset, so every later tap during a gif closes the activity.
     */
    private var touchedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent dispatch theme applies only to non-gif launches with this preference on.
        // A gif launch clears the flag, so no content view is set either.
        var foregroundLaunch = getBoolean2("foreground_launch", false)
        if (foregroundLaunch) {
            if (packageAction("play_gif", this) != intent.action) {
                // 只有不是gif，在透明状态下启动Activity
                setTheme(R.style.AppTheme_ActionDispatch)
            } else {
                foregroundLaunch = false
            }
        }
        // setTheme has to run before super.onCreate for the chosen theme to reach the window.
        super.onCreate(savedInstanceState)
        ScreenOrientation.unlockPortrait(this)
        if (foregroundLaunch) {
            setContentView(R.layout.activity_action_dispatch)
        }
        // An alpha of 1 out of 255 leaves the navigation bar almost fully transparent, and content
        // is laid out behind the system bars.
        window.navigationBarColor = ColorUtils.setAlphaComponent(Color.WHITE, 1)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Any exception from the first dispatch is logged and the task is removed, so a failed
        // intent leaves no empty activity behind.
        try {
            handleIntent(intent)
        } catch (e: Exception) {
            Logger.error(ActionDispatchActivity::class.java, e.message, e)
            finishAndRemoveTask()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses the same dispatch for intents delivered to an existing instance, but exceptions
        // here are not caught as they are in onCreate.
        handleIntent(intent)
    }

    /**
     * 对Intent内的action进行分发
     */
    private fun handleIntent(intent: Intent) {
        if (intent.action == packageAction("play_gif", this@ActionDispatchActivity)) {
            // A missing extra gives widget id 0, which playGif looks up like any other id.
            val widgetId = intent.getIntExtra("extra_widget_id", 0)
            playGif(widgetId)
        } else {
            isGifLaunch = false
            // Callers must put the Action under ACTION_KEY. A missing one resolves to nothing and
            // dispatch stops without finishing.
            val action = intent.getParcelableExtra<Action>(ACTION_KEY)
            performAction(action)
        }
    }

    private fun requestPermissionsOrRun(
        message: String,
        requestCode: Int,
        permissions: Array<String>,
        f: () -> Unit
    ) {
        // When every permission is already granted, f runs at once and no dialog is shown.
        if (hasPermissions(permissions)) {
            f()
        } else {
            // A destroyed fragment manager cannot show the dialog, so the request is dropped
            // without running f.
            if (supportFragmentManager.isDestroyed) {
                return
            }
            val fragment = CommonDialogFragment.create()
            fragment.message = message
            fragment.positiveText = getString(R.string.request_permission)
            fragment.negativeText = getString(R.string.cancel)
            // pendingAction is stored only when the user accepts, and onRequestPermissionsResult
            // runs it if the grant went through.
            fragment.positiveListener = DialogInterface.OnClickListener { _, _ ->
                pendingAction = f
                ActivityCompat.requestPermissions(
                    this@ActionDispatchActivity,
                    permissions,
                    requestCode
                )
            }
            fragment.show(supportFragmentManager, null)
        }
    }

    private fun hasPermissions(permissions: Array<out String>): Boolean {
        // Returns false on the first missing permission, so an empty array counts as all granted.
        for (permission in permissions) {
            if (packageManager.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The check re-queries the package manager instead of reading grantResults. If any
        // permission is still missing, or an interrupted request delivers empty arrays, the
        // activity closes and pendingAction is not run.
        if (permissions.isNotEmpty() && hasPermissions(permissions)) {
            pendingAction?.invoke()
        } else {
            finish()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN counts. The first tap during a gif shows a hint, worded by whether a
        // linked action is still pending, and the next tap clears that action and finishes.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (isGifLaunch) {
                if (touchedOnce) {
                    pendingAction = null
                    finish()
                } else if (pendingAction == null) {
                    toast(getString(R.string.click_again_exit))
                } else {
                    toast(getString(R.string.click_again_cancel_event))
                }
            }
            touchedOnce = true
        }
        return super.onTouchEvent(event)
    }

    /**
     * 启动Activity或者发送一个广播
     */
    fun performAction(action: Action?, isGif: Boolean = false) {
        // A null action, or one without a type, returns here and leaves the activity open.
        val resolved = resolveAction(action) ?: return
        // 拨打电话需要先申请权限
        if (resolved.type == 6 && !hasPermissions(arrayOf(Manifest.permission.CALL_PHONE))) {
            // The permission check comes before the confirmation flag and only one branch runs. A
            // type 6 action that lacks CALL_PHONE is dispatched right after the grant. With the
            // grant already held, it falls through to the confirmation check.
            requestPermissionsOrRun(
                getString(R.string.request_call_phone_tip),
                1,
                arrayOf(Manifest.permission.CALL_PHONE)
            ) {
                dispatchAction(resolved, isGif)
            }
        } else if (isTrue(resolved.doubleCheck)) { // 判断action是否需要二次确认
            // A set doubleCheck flag waits for the dialog, and the activity stays open until the
            // user answers.
            confirmThenPerform(resolved)
        } else { // 不需要二次确认
            dispatchAction(resolved, isGif)
        }
    }

    /**
     * An action without a type names nothing to run.
     */
    private fun resolveAction(action: Action?): Action? = action?.takeIf { it.type != null }

    private fun dispatchAction(action: Action, isGif: Boolean = false) {
        // isGif picks scale_in for actions triggered after a gif and fade_in otherwise. The same
        // enter animation is used for the started activity and for this activity's exit.
        val startAnim = select(isGif, R.anim.scale_in, R.anim.fade_in)
        when (action.type) {
            // Types 21 to 24 return before the shared finish(). The media key helpers finish on
            // their own, and type 24 keeps the activity open for the overlay.
            21 -> {
                // A stored STATE_PLAYING sends pause. Any other stored value, including the
                // default 0, sends play.
                if (getInt2("music_state", 0) == PlaybackState.STATE_PLAYING) {
                    // 如果按钮是播放状态，就发送一个暂停按钮事件
                    dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE)
                } else {
                    dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)
                }
                return
            }
            22 -> {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                return
            }
            23 -> {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)
                return
            }
            24 -> {
                // Data that does not parse as a number returns without finishing.
                val elementId = action.data?.toLongOrNull() ?: return
                showMusicProgressView(elementId)
                return
            }
            // Types 7, 10 and 9 read action.data as the app widget id. Unparsable data skips the
            // work but still reaches finish().
            7 -> {
                val widgetId = action.data?.toIntOrNull()
                if (widgetId != null) {
                    CarouselWidgetProvider.flipToNext(
                        this,
                        AppWidgetManager.getInstance(this),
                        widgetId
                    )
                }
            }
            10 -> {
                val widgetId = action.data?.toIntOrNull()
                if (widgetId != null) {
                    CarouselWidgetProvider.flipToPrevious(
                        this,
                        AppWidgetManager.getInstance(this),
                        widgetId
                    )
                }
                // While is_first_exec_show_prev reads true, which is also its default, each
                // previous flip also opens the show_prev dialog.
                if (getBoolean2("is_first_exec_show_prev", true)) {
                    DialogActivity.launch(this, "show_prev")
                }
            }
            9 -> {
                val widgetId = action.data?.toIntOrNull()
                if (widgetId != null) {
                    // The text refresh runs on the loader, and both its success and its error
                    // remove the task. The shared finish() below is still reached right after the
                    // loader is created.
                    TextOriginLoader.scheduleLoad(this, true)
                    AsyncLoader(this@ActionDispatchActivity) {
                        val widgetRepo = WidgetRepository()
                        widgetRepo.refreshTextFromOrigin(widgetId)
                        ElementWidgetProvider.loadWidgetAndUpdate(
                            this@ActionDispatchActivity,
                            AppWidgetManager.getInstance(this@ActionDispatchActivity),
                            widgetId
                        )
                    }.onSuccess { finishAndRemoveTask() }
                        .onError {
                            toast(it.message.toString())
                            finishAndRemoveTask()
                        }
                }
            }
            else -> {
                // Types not handled above go to ActionDispatcher first. A launch intent is built
                // and started only when it reports the action as unhandled.
                val handled = ActionDispatcher.dispatch(this, action)
                if (!handled) {
                    val intent = action.createLaunchIntent(this)
                    if (intent != null) {
                        // The started activity receives the bounds of the tapped widget.
                        intent.sourceBounds = this.intent.sourceBounds
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            toast(getString(R.string.action_error_message))
                            logError(e.message, e)
                        }
                        // Intents that ask for no animation are left without one. Otherwise the
                        // chosen enter animation is applied.
                        if ((intent.flags and Intent.FLAG_ACTIVITY_NO_ANIMATION) == 0) {
                            overridePendingTransition(startAnim, android.R.anim.fade_out)
                        }
                    }
                }
            }
        }
        // Reached by types 7, 9, 10 and the default branch.
        finish()
        overridePendingTransition(startAnim, android.R.anim.fade_out)
    }

    /**
     * 播放Gif
     */
    private fun playGif(widgetId: Int) {
        val application = application
        val appWidgetManager = AppWidgetManager.getInstance(application)
        // Set before the loader starts, so taps made while the gif decodes already count as gif
        // taps.
        isGifLaunch = true
        AsyncLoader(this@ActionDispatchActivity) {
            // A missing widget throws, which routes to onError: a toast, then finish.
            val widgetWithImage =
                WidgetRepository2().findWidgetWithImage(widgetId) ?: throw RuntimeException(
                    "没找到这个gif"
                )

            // action
            val action = parseAction(widgetWithImage.action)

            // The linked action is only stored here. It runs after the last frame through
            // onSuccess, or is cancelled by a second tap.
            action?.let {
                pendingAction = {
                    performAction(action, true)
                }
            }

            // audio
            val player = widgetWithImage.audio?.let {
                // 创建MediaPlayer对象
                val file = java.io.File(MediaFiles.getAudioDir(this@ActionDispatchActivity), it)
                // The player is created before the frame loop and released after it. A widget
                // without audio leaves it null.
                PlayerHelper.createPlayer(file)
            }

            // image
            val giffer = GifDrawableBuilder()
                .from(widgetWithImage.image?.originPath)
                .sampleSize(widgetWithImage.sampleSize ?: 1)
                .build()

            // frameCount is the last frame index, so the inclusive range visits each frame once. A
            // gif that reports zero frames gives an empty range.
            val frameCount = giffer.numberOfFrames - 1
            for (frame in 0..frameCount) {
                isGifLaunch = true
                // 生成帧
                val firstTime = System.currentTimeMillis()
                // A radius of 0 or less keeps the frame uncropped.
                val radius = (widgetWithImage.image?.radius ?: 0).toFloat()
                val bitmap = if (radius > 0) {
                    giffer.seekToFrameAndGet(frame).roundRectCrop(radius)
                } else {
                    giffer.seekToFrameAndGet(frame)
                }

                val remoteViews =
                    RemoteViews(packageName, R.layout.layout_single_image_empty).apply {
                        setImageViewBitmap(R.id.iv, bitmap)
                        // A missing alpha falls back to 255, which is fully opaque.
                        setInt(R.id.iv, "setAlpha", widgetWithImage.image?.alpha ?: 255)
                    }

                // 算一下两个时间差要sleep多久
                val secondTime = System.currentTimeMillis()
                // Each frame is paced to playSpeed milliseconds, counting its decode time. With
                // the default 50 and 12 ms spent decoding, it sleeps 38 ms. A frame slower than
                // playSpeed does not sleep at all.
                val sub = (widgetWithImage.playSpeed ?: 50) - (secondTime - firstTime)
                if (sub > 0) {
                    Thread.sleep(sub)
                }

                // The frame is pushed after the sleep, so updates arrive about playSpeed ms apart.
                // A missing appWidgetId falls back to 0.
                appWidgetManager.updateAppWidget(widgetWithImage.appWidgetId ?: 0, remoteViews)
            }
            PlayerHelper.releasePlayer(player)

            widgetWithImage
        }.onSuccess { widgetWithImage ->
            Handler().postDelayed({
                // One second later the widget is redrawn with its static image through GifWidget.
                GifWidget.updateSingleImage(application, appWidgetManager, widgetWithImage)
            }, 1000L) // 延迟一秒
            // Runs the linked action, which goes through performAction with the gif animation, or
            // finishes when none was set.
            pendingAction?.invoke() ?: finish()
        }.onError {
            toast(it.message.toString())
            finish()
        }
    }

    /**
     * 发送一个广播来分发音乐按钮事件
     */
    private fun sendMediaKeyEvent(selectedPackageName: String?, keyCode: Int) {
        // Both events share the down time, and the up event is stamped 100 ms later so receivers
        // see a complete press.
        val eventTime = SystemClock.uptimeMillis()
        val downEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0)
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON, null)
        // The broadcast is limited to the chosen player package. The package is never null here,
        // because ensureMusicPackage stops callers when none is set.
        intent.setPackage(selectedPackageName)
        intent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent)
        sendOrderedBroadcast(intent, null)
        val upEvent =
            KeyEvent(eventTime, eventTime + 100, KeyEvent.ACTION_UP, keyCode, 0)
        intent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent)
        // The same intent is reused, and putExtra replaces the down event with the up event.
        sendOrderedBroadcast(intent, null)
        finish()
    }

    /**
     * 根据配置发送Broadcast或者TransportControls
     */
    private fun dispatchMediaKey(keyCode: Int) {
        // A null package name means no player has been chosen yet.
        val selectedPackageName = getString2("default_music_package", null)

        //  需要请用户选择一个音乐应用
        if (ensureMusicPackage(selectedPackageName)) return

        // At this point a package is set, and launchPlayer has already opened the player if it had
        // no active session. Exceptions, including a SecurityException from the session lookup,
        // are only logged, and the activity then stays open.
        try {
            // The preference chooses between media session commands and media button broadcasts.
            if (getBoolean2("music_transport_controls_enable", false)) {
                sendTransportControls(selectedPackageName, keyCode)
            } else {
                sendMediaKeyEvent(selectedPackageName, keyCode)
            }
        } catch (e: Exception) {
            Logger.logError(e.message, e)
        }
    }

    private fun sendTransportControls(
        selectedPackageName: String?,
        keyCode: Int,
    ) {
        val mediaSessionManager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        // Listing sessions needs notification listener access for WidgetNotificationListener.
        // Without it, a SecurityException reaches dispatchMediaKey.
        val activeSessions =
            mediaSessionManager.getActiveSessions(
                ComponentName(
                    this@ActionDispatchActivity,
                    WidgetNotificationListener::class.java
                )
            )
        for (controller in activeSessions) {
            if (controller.packageName == selectedPackageName) {
                // Every active session of the chosen package gets the command. Any key other than
                // next, previous or pause is sent as play.
                when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_NEXT -> controller.transportControls?.skipToNext()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> controller.transportControls?.skipToPrevious()
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> controller.transportControls?.pause()
                    else -> controller.transportControls.play()
                }
            }
        }
        // Finishes even when no session matched, so the key is then dropped.
        finish()
    }

    private fun hasActiveMediaSession(packageName: String): Boolean {
        try {
            val mediaSessionManager =
                getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            val activeSessions =
                mediaSessionManager.getActiveSessions(
                    ComponentName(
                        this@ActionDispatchActivity,
                        WidgetNotificationListener::class.java
                    )
                )
            for (controller in activeSessions) {
                if (controller.packageName == packageName) {
                    return true
                }
            }
        } catch (e: SecurityException) {
            // The listener is flagged as needed before the exception is rethrown, so launchPlayer
            // can prompt for access.
            NotificationListenerHelper.markListenerNeeded(this, HashSet<String>(), true)
            throw e
        } catch (e: Exception) {
            // 其他错误忽略
        }
        // Failures other than SecurityException count as no session, which makes launchPlayer open
        // the app.
        return false
    }

    /**
     * Returns true when the caller must stop: no player is chosen, so a hint and the picker dialog
     * are shown and the activity stays open. Otherwise it calls launchPlayer for the package
     * before the caller goes on.
     */
    private fun ensureMusicPackage(selectedPkg: String?): Boolean {
        if (selectedPkg == null) {
            toastRes(R.string.need_to_choose_a_player)
            DefaultMusicPackageFragment.newInstance()
                .show(supportFragmentManager, null)
            return true
        }

        launchPlayer(selectedPkg)
        return false
    }

    /**
     * 需要二次确认的Action，带参Dialog
     */
    private fun confirmThenPerform(
        action: Action,
    ) {
        // A destroyed fragment manager skips the dialog, and the activity then neither dispatches
        // nor finishes.
        if (supportFragmentManager.isDestroyed) {
            return
        }
        DoubleCheckDialog
            .newInstance(getString(R.string.confirm_perform_action_message, getActionTitle(action, this)))
            .apply {
                // Confirming dispatches with the default fade_in animation, even for actions that
                // came from a gif.
                onConfirm = {
                    dispatchAction(action)
                }
                onCancel = {
                    finish()
                }
            }
            .show(supportFragmentManager, null)
    }

    /**
     * 显示一个透明Activity的音乐控制器
     */
    private fun showMusicProgressView(elementId: Long) {
        val selectedPackageName = getString2("default_music_package", null)
        //  需要请用户选择一个音乐应用
        if (ensureMusicPackage(selectedPackageName)) return

        // Without the tapped widget's bounds there is nowhere to place the overlay, so the
        // activity finishes.
        val bounds = intent.sourceBounds ?: return finish()
        val progressView = MusicProgressView(this).also {
            val parent = findViewById<ViewGroup>(android.R.id.content)
            parent.addView(it)
            // Tapping the content area closes the activity, and the isFinishing check keeps it
            // from finishing twice.
            parent.setOnClickListener {
                if (!isFinishing) {
                    finish()
                    overridePendingTransition(0, android.R.anim.fade_out)
                }
            }
        }
        // 隐藏控件，等代码请求完成再显示
        progressView.apply {
            // The overlay starts invisible and fades in only after its element has loaded.
            alpha = 0f
            elevation = 2.dpF

            // The overlay matches the widget's size, and the translation places it at the widget's
            // screen position.
            layoutParams.width = bounds.width()
            layoutParams.height = bounds.height()

            translationX = bounds.left.toFloat()
            translationY = bounds.top.toFloat()
            // The stored track duration, or null when none was saved.
            duration = getLongOrNull("music_duration")
            onTouchUp = {
                val percents = (progressView.progress / 100).toFloat()
                seekMusic(percents)
            }
        }
        // 在主线程中运行
        lifecycleScope.launch(Dispatchers.Main) {
            // The element lookup runs on the IO dispatcher and the view is updated back on the
            // main thread. A missing element closes the activity.
            val progressElement = withContext(Dispatchers.IO) {
                WidgetRepository().getProgressElement(elementId)
            }
            if (progressElement == null) {
                finish()
                return@launch
            }
            // The overlay draws its own copy of the element (the element has no animation
            // setting to clear).
            progressView.progressElement = progressElement.copy()
            progressView.invalidate()

            // 增加一个透明度过渡动画
            progressView.animate().alpha(1f).setDuration(200L).start()
        }
    }

    // 调整音乐进度
    private fun seekMusic(percents: Float) {
        val mediaSessionManager =
            getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val activeSessions =
            mediaSessionManager.getActiveSessions(
                ComponentName(
                    this@ActionDispatchActivity,
                    WidgetNotificationListener::class.java
                )
            )
        val selectedPackageName = getString2("default_music_package", null)
        for (controller in activeSessions) {
            if (controller.packageName != selectedPackageName) continue
            // Without a stored duration the loop breaks and nothing is seeked.
            val duration = getLongOrNull("music_duration") ?: break
            // For example, a duration of 200000 ms and percents of 0.25 give moveTo 50000 and a
            // stored progress of 0.25.
            val moveTo = (duration * percents).toLong()
            controller.transportControls.seekTo(moveTo)
            // 更新UI
            setLongOrRemove("music_init_position", moveTo)
            setLongOrRemove("music_update_time", System.currentTimeMillis())
            setFloatOrRemove("music_progress", moveTo.toFloat() / duration)
            setLongOrRemove("music_position", moveTo)

            val action = packageAction("MUSIC_CHANGED", this)
            val intent = Intent(action).apply { setPackage(selectedPackageName) }
            sendBroadcast(intent)
        }
    }

    fun launchPlayer(pkg: String) {
        try {
            // A SecurityException from the session lookup skips the launch. If NEED_LISTENER_FLAG
            // is set, it opens the notification permission dialog.
            if (hasActiveMediaSession(pkg)) {
                return
            }
            // 没有活跃的MediaSession，跳转到对应APP
            try {
                // A package without a launch intent, or a failed start, is swallowed by the inner
                // catch.
                val launchIntent = packageManager.getLaunchIntentForPackage(pkg)
                startActivity(launchIntent)
            } catch (e: Exception) {
                // 报错内部吞掉
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            // 报权限不足错误，说明需要弹窗提示用户处理
            // 如果配置项开启，才申请通知权限
            if (getBoolean2(NotificationListenerHelper.NEED_LISTENER_FLAG, false)) {
                DialogActivity.launch(this, "notification_permission")
            }
        }
    }

    companion object {
        /**
         * Extra key under which callers put the parcelable Action that handleIntent reads.
         */
        const val ACTION_KEY = "action"
    }

}
