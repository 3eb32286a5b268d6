/*
 * Hosts the long-picture widget editor in portrait, opening LongPictureFragment either empty for
 * the current widgetId or filled from an ImageWidgetEntity passed as the "widget" extra, which the
 * Launcher companion supplies when starting this screen for a result.
 */
package me.sysavan.widgetx.widget.longpic

import app.action.ScreenOrientation
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.longpic.fragments.LongPictureFragment
import app.model2.ImageWidgetEntity

/**
 * 功能描述：长图组件配置界面
 */
class LongPictureWidgetConfigureActivity : BaseWidgetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenOrientation.lockPortrait(this)

        // A missing extra means a new widget, so the fragment gets only the id; a present one
        // means editing an existing widget.
        val widget = intent.getParcelableExtra("widget") as ImageWidgetEntity?
        if (widget == null) {
            replaceFragment(LongPictureFragment::class.java, widgetId)
        } else {
            // 修改动效
            supportPostponeEnterTransition()
            // The entity's id replaces this activity's widgetId before the fragment is built, so
            // both refer to the same widget.
            val widgetId = finishIfNull(widget.appWidgetId)
            if (widgetId != null) {
                this.widgetId = widgetId
                replaceFragment(LongPictureFragment::class.java, widget)
            }
        }
    }

    companion object Launcher {
        operator fun invoke(
            imageWidgetEntity: ImageWidgetEntity,
            context: Activity,
            bundle: Bundle?
        ) {
            Intent(context, LongPictureWidgetConfigureActivity::class.java).apply {
                putExtra("widget", imageWidgetEntity)
                // Request code 3 is the code the calling activity sees in its result callback.
                ActivityCompat.startActivityForResult(context, this, 3, bundle)
            }
        }
    }
}
