/*
 * Hosts the element widget editor in ElementWidgetFragment. Without a "widget" extra the fragment
 * is shown for the inherited widgetId. With one, the activity takes the entity's appWidgetId as
 * widgetId and then shows the fragment for that entity.
 */
package me.sysavan.widgetx.widget.element

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.model2.ElementWidgetEntity
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.element.fragments.ElementWidgetFragment

class ElementWidgetConfigureActivity : BaseWidgetActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key "widget" must match the one start() writes, or the restore branch is never
        // taken.
        val widget = intent.getParcelableExtra<ElementWidgetEntity>("widget")
        if (widget == null) {
            // 不恢复，直接用ID
            replaceFragment(ElementWidgetFragment::class.java, widgetId)
        } else {
            // 恢复widget，用widget设置ID
            supportPostponeEnterTransition()
            // A widget whose appWidgetId is null ends the activity here, before widgetId or any
            // fragment is set.
            val widgetId = finishIfNull(widget.appWidgetId)?: return
            this.widgetId = widgetId
            // widgetId is assigned before the fragment is replaced, so the fragment is created
            // after the activity already holds the restored ID.
            replaceFragment(ElementWidgetFragment::class.java, widget)
        }
    }

    override fun onBackPressed() {
        // Back ends the whole task only when the callback stack is empty; otherwise the default
        // back handling runs.
        if (isCallbackStackEmpty()) {
            finishAndRemoveTask()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        fun start(elementWidgetEntity: ElementWidgetEntity, context: Activity, options: Bundle?) {
            val intent = Intent(context, ElementWidgetConfigureActivity::class.java)
            intent.putExtra("widget", elementWidgetEntity)
            // Request code 3 is what the caller's result handler receives, and the options bundle
            // is passed through to the launch unchanged.
            ActivityCompat.startActivityForResult(context, intent, 3, options)
        }
    }
}
