package me.sysavan.widgetx.ui.popups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.action.ScreenOrientation
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R

class PopupEditActivity : BaseActivity() {

    /**
     * Closing the editor also removes its task when it is the task root, so an instance started with
     * FLAG_ACTIVITY_NEW_TASK leaves no empty task behind in recents.
     */
    override fun finish() {
        if (isTaskRoot) {
            finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.lockPortrait(this)
        setContentView(R.layout.activity_contrainer)
        // A missing extra reads as -1, the same default start() and startForResult() pass when no
        // popup is given.
        replaceFragment(PopupEditFragment::class.java, intent.getLongExtra(POPUP_ID, -1))
    }

    companion object {

        const val POPUP_ID = "popup_id"

        @JvmStatic
        fun start(context: Context, id: Long = -1, newTask: Boolean = true) {
            val intent = Intent(context, PopupEditActivity::class.java).putExtra(POPUP_ID, id)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, id: Long = -1) {
            val intent = Intent(fragment.context, PopupEditActivity::class.java).putExtra(POPUP_ID, id)
            // Same request code is registered by PopupListFragment for the result
            fragment.startActivityForResult(intent, 23)
        }

    }

}
