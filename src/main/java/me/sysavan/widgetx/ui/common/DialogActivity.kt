/*
 * Shows one dialog chosen by a string tag in a bare activity and ties the activity's lifetime to
 * that dialog. launch puts the tag into an Intent, and onCreate reads it, clears any earlier
 * dialog with that tag, asks createDialogFragment for an instance and shows it under the same tag.
 * The plain message dialogs are built lazily from CommonDialogFragment, and each of their positive
 * and cancel callbacks finishes the activity. A missing or unknown tag finishes the activity at
 * once.
 */
package me.sysavan.widgetx.ui.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import me.sysavan.base.common.DialogFragmentFactory
import me.sysavan.base.BaseActivity
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetFragment
import me.sysavan.widgetx.ui.common.fragments.DefaultMusicPackageFragment
import me.sysavan.widgetx.ui.common.fragments.ElementWidgetMeasureFragment
import app.notify.NotificationListenerHelper
import prefs.setBoolean
import app.action.ScreenOrientation

class DialogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the activity opens with no transition animation and
        // only the dialog is seen appearing.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        ScreenOrientation.unlockPortrait(this)

        // Without a tag there is nothing to show, so the activity finishes and onCreate stops
        // here.
        val tag = intent.getStringExtra(TAG_NAME) ?: run {
            finish()
            return
        }
        // A dialog restored after recreation has lost its callbacks, so it is replaced by a new one.
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
        // A null result, meaning the tag is unrecognised, finishes the activity rather than
        // leaving an empty host. The dialog is shown under the same tag that the dismiss step
        // above searches for.
        with(createDialogFragment(tag)) {
            if (this != null) show(supportFragmentManager, tag) else finish()
        }
    }

    /**
     * The adjust and measure dialogs are built new each call from the extra_widget_id extra, which
     * defaults to -1 when absent. The adjust dialog also gets widget_type, which may be null. The
     * other tags return cached lazy instances.
     */
    private fun createDialogFragment(tagName: String): DialogFragment? {
        return when (tagName) {
            SHOW_PREV_TAG -> getShowPrevDialog()
            DAEMON_TAG -> getDaemonDialog()
            LOGIN_AUTOMATIC_TAG -> getLoginAutomaticDialog()
            ADJUST_WIDGET_TAG -> AdjustWidgetFragment.newInstance(
                intent.getIntExtra("extra_widget_id", -1),
                intent.getStringExtra("widget_type")
            )

            MEASURE_ELEMENT_TAG -> ElementWidgetMeasureFragment.newInstance(
                intent.getIntExtra(
                    "extra_widget_id",
                    -1
                )
            )

            DEFAULT_MUSIC_PACKAGE_TAG -> getDefaultMusicPackage()
            NOTIFICATION_PERMISSION_TAG -> getNotificationPermissionDialog()
            else -> null
        }
    }

    /**
     * Each lazy holder builds its dialog at most once per activity instance, on first request, and
     * reads its strings from the activity at that moment. Since onCreate requests a single tag,
     * normally only one of them is ever created.
     */
    private val showPrevDialogLazy = lazy {
        DialogFragmentFactory.create(CommonDialogFragment).apply {
            message = this@DialogActivity.getString(R.string.show_prev_tip_message)
            positiveText = this@DialogActivity.getString(R.string.i_know)
            // Acknowledging stores false under is_first_exec_show_prev before closing the
            // activity, while cancelling closes it without storing anything.
            positiveCallback = DialogInterface.OnClickListener { _, _ ->
                setBoolean("is_first_exec_show_prev", false)
                finish()
            }
            cancelCallback = { finish() }
        }
    }
    private val daemonDialogLazy = lazy {
        DialogFragmentFactory.create(CommonDialogFragment).apply {
            title = this@DialogActivity.getString(R.string.daemon)
            message = this@DialogActivity.getString(R.string.daemon_dialog_message)
            positiveText = this@DialogActivity.getString(R.string.i_know)
            positiveCallback = DialogInterface.OnClickListener { _, _ -> finish() }
            cancelCallback = { finish() }
        }
    }
    private val loginAutomaticDialogLazy = lazy {
        DialogFragmentFactory.create(CommonDialogFragment).apply {
            title = this@DialogActivity.getString(R.string.automatic_dialog_title)
            message = this@DialogActivity.getString(R.string.automatic_dialog_message)
            positiveText = this@DialogActivity.getString(R.string.i_know)
            positiveCallback = DialogInterface.OnClickListener { _, _ -> finish() }
            cancelCallback = { finish() }
        }
    }
    /**
     * Unlike the message dialogs, no finish callbacks are attached to this fragment here.
     */
    private val defaultMusicPackageLazy = lazy { DefaultMusicPackageFragment.newInstance() }
    private val notificationPermissionDialogLazy = lazy {
        DialogFragmentFactory.create(CommonDialogFragment).apply {
            message = this@DialogActivity.getString(R.string.request_notification_permission)
            positiveText = this@DialogActivity.getString(R.string.to_setting)
            // The settings screen is started before finish, so the user lands there and the dialog
            // host is already gone when they return.
            positiveCallback = DialogInterface.OnClickListener { _, _ ->
                this@DialogActivity.startActivity(NotificationListenerHelper.createListenerSettingsIntent())
                finish()
            }
            cancelCallback = { finish() }
        }
    }

    private fun getShowPrevDialog() = showPrevDialogLazy.value

    private fun getDaemonDialog() = daemonDialogLazy.value

    private fun getLoginAutomaticDialog() = loginAutomaticDialogLazy.value

    private fun getDefaultMusicPackage() = defaultMusicPackageLazy.value

    private fun getNotificationPermissionDialog() = notificationPermissionDialogLazy.value

    /**
     * These constants are the only TAG_NAME values that createDialogFragment recognises, and they
     * must match exactly.
     */
    companion object {
        const val TAG_NAME = "tag_name"

        const val DAEMON_TAG = "daemon"
        const val LOGIN_AUTOMATIC_TAG = "login_automatic"
        const val ADJUST_WIDGET_TAG = "adjust_widget"
        const val MEASURE_ELEMENT_TAG = "measure_element"
        const val SHOW_PREV_TAG = "show_prev"
        const val NOTIFICATION_PERMISSION_TAG = "notification_permission"
        const val DEFAULT_MUSIC_PACKAGE_TAG = "default_music_package"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as an application
         * or service context, which startActivity would otherwise reject.
         */
        fun launch(context: Context, tagName: String) {
            val intent = Intent(context, DialogActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(TAG_NAME, tagName)
            }
            context.startActivity(intent)
        }
    }

}
