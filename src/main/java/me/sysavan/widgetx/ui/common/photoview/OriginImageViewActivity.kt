/*
 * Shows one image full screen, locked to portrait. start puts the path into the intent's data URI
 * along with a can-delete flag, and handleIntent reads both back and passes the URI's path and the
 * flag to replaceFragment with OriginImageViewFragment. handleIntent runs on creation and again on
 * each new intent, so a reused instance switches to the newly sent image.
 */
package me.sysavan.widgetx.ui.common.photoview

import app.action.ScreenOrientation
import app.action.toUriString
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.photoview.fragments.OriginImageViewFragment

class OriginImageViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenOrientation.lockPortrait(this)
        setContentView(R.layout.activity_contrainer)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val intent = getIntent()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // A missing data URI, or one without a path, gives null here. The chain reaches
        // replaceFragment only when finishIfNull returns a non-null path.
        var uri = intent.data
        uri?.path
                .finishIfNull()
                ?.apply {
                    replaceFragment(
                            OriginImageViewFragment::class.java,
                            this,
                            intent.getBooleanExtra(CAN_DELETE_KEY, false)
                    )
                }
    }

    companion object {
        const val CAN_DELETE_KEY = "can_delete"

        /**
         * canDelete defaults to false, and handleIntent also reads false when the extra is absent.
         */
        fun start(context: Context, path: String, canDelete: Boolean = false) {
            var intent = Intent(context, OriginImageViewActivity::class.java)
            intent.data = Uri.parse(path.toUriString())
            intent.putExtra(CAN_DELETE_KEY, canDelete)
            context.startActivity(intent)
        }
    }
}
