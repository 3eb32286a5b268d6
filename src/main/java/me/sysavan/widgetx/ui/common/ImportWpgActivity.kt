/*
 * Shows a confirmation dialog for a file opened into the app through an intent URI. On confirm, it
 * copies the URI's content into the widget files directory, posts a list refresh event and opens a
 * preview of the copied file. The dialog fragment is looked up by tag first, so after the activity
 * is recreated the restored instance is reconfigured instead of a second one being shown.
 * Dismissing the dialog finishes the activity.
 */
package me.sysavan.widgetx.ui.common

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import app.action.BooleanUtils
import app.action.MediaFiles
import app.action.ScreenOrientation
import app.log.LogHelper
import app.log.ListRefreshEvent

import me.sysavan.base.BaseActivity
import me.sysavan.base.common.CommonDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.resource.wpg.WpgPreviewFragment

import java.io.File

class ImportWpgActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenOrientation.unlockPortrait(this)

        setContentView(R.layout.activity_import_wpg)

        // Listeners capture this activity instance, so they are reassigned even on a restored
        // fragment. show is called only when no fragment with that tag exists.
        val restoredDialog = supportFragmentManager.findFragmentByTag("import_wpg_dialog") as? CommonDialogFragment
        (restoredDialog ?: CommonDialogFragment()).apply {
            // Takes the last path segment, then its last piece split by the separator. A segment
            // "dl/a.wpg" gives "a.wpg". With no segment, the name is the current epoch
            // milliseconds plus ".wpg".
            var fileName = intent?.data?.pathSegments?.lastOrNull()?.split(File.separator)?.lastOrNull()
            if (fileName == null) {
                fileName = System.currentTimeMillis().toString() + ".wpg"
            }
            message = this@ImportWpgActivity.getString(R.string.import_wpg_message, fileName)
            positiveText = this@ImportWpgActivity.getString(R.string.confirm)
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                intent?.let { importFromIntent(it) }
                dialog.dismiss()
            }
            negativeText = this@ImportWpgActivity.getString(R.string.cancel)
            dismissCallback = {
                finish()
            }
        }.also { if (restoredDialog == null) it.show(supportFragmentManager, "import_wpg_dialog") }
    }

    private fun importFromIntent(intent: Intent) {
        val uri = intent.data ?: return

        // This is a substring test on the last segment, so any name containing "wpg" passes. Other
        // URIs get a toast, nothing is copied and no preview opens.
        val fileName = if (uri.lastPathSegment?.contains("wpg") == true
            || uri.lastPathSegment?.contains("wpgs") == true
        ) {
            val segment = uri.pathSegments.lastOrNull()
            var fileName = segment?.split(File.separator)?.lastOrNull()
            if (fileName == null) {
                fileName = System.currentTimeMillis().toString() + ".wpg"
            }
            fileName
        } else {
            BooleanUtils.showToastText(this, getString(R.string.unsupported_file_type))
            return
        }
        val file = File(MediaFiles.getWidgetFilesDir(this), fileName)
        MediaFiles.copyUriToFile(this, file.path, uri)

        // The refresh event and the preview come after the copy call, so both refer to the file at
        // file.path.
        LogHelper.post(ListRefreshEvent())
        BooleanUtils.showToast(this, R.string.import_wpg_success)
        WpgPreviewFragment.launchInActivity(this, file.path)
    }
}
