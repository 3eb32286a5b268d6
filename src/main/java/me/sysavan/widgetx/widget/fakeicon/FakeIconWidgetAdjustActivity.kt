/*
 * Hosts the fake-icon editing screen for one home-screen widget: start builds an intent carrying
 * the widget id, and onCreate reads that id back and hands it to FakeIconWidgetAdjustFragment.
 */
package me.sysavan.widgetx.widget.fakeicon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.action.ScreenOrientation
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.widget.fakeicon.fragments.FakeIconWidgetAdjustFragment

/**
 * 用于编辑仿图标详细
 */
class FakeIconWidgetAdjustActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.unlockPortrait(this)
        setContentView(R.layout.activity_fake_icon_widget_adjust)
        // The key must match the one written in start; a missing extra yields 0.
        val appWidgetId = intent.getIntExtra("extra_widget_id", 0)
        replaceFragment(FakeIconWidgetAdjustFragment::class.java, appWidgetId)
    }

    companion object {
        fun start(context: Context, widgetId: Int) {
            val intent = Intent(context, FakeIconWidgetAdjustActivity::class.java)
            // Required because the given context may not be an Activity, and starting an activity
            // from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_widget_id", widgetId)
            context.startActivity(intent)
        }
    }
}
