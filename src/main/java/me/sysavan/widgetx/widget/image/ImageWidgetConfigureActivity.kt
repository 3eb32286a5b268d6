/*
 * Opens the plain image widget editor for one ImageWidgetEntity and hosts ImageWidgetFragment for
 * it. The entity travels as the "widget" extra: startForResult passes transition options, and
 * start adds a new-task flag. onCreate reads the extra back. Without it, the fragment receives the
 * base widgetId. With it, the entity's appWidgetId must pass through finishIfNull before widgetId
 * is set and the fragment is shown.
 */
package me.sysavan.widgetx.widget.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.model2.ImageWidgetEntity
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.image.fragments.ImageWidgetFragment

internal class ImageWidgetConfigureActivity : BaseWidgetActivity() {

    companion object {
        fun startForResult(
            imageWidgetEntity: ImageWidgetEntity,
            context: Activity,
            options: Bundle?
        ) {
            val intent = Intent(context, ImageWidgetConfigureActivity::class.java).apply {
                putExtra("widget", imageWidgetEntity)
            }
            // Request code 3 sends the result to the caller's onActivityResult, and options
            // animate the shared preview image.
            ActivityCompat.startActivityForResult(context, intent, 3, options)
        }

        fun start(
            imageWidgetEntity: ImageWidgetEntity,
            context: Activity
        ) {
            val intent = Intent(context, ImageWidgetConfigureActivity::class.java).apply {
                putExtra("widget", imageWidgetEntity)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  // 添加NEW_TASK标志
            }

            // 启动Activity
            context.startActivity(intent)
        }
    }

    private val views: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entity = intent.getParcelableExtra<ImageWidgetEntity>("widget")
        if (entity == null) {
            replaceFragment(ImageWidgetFragment::class.java, widgetId)
        } else {
            // The enter transition waits until startPostponedEnterTransition is called.
            supportPostponeEnterTransition()

            entity.appWidgetId.finishIfNull()?.let {
                widgetId = it
                replaceFragment(ImageWidgetFragment::class.java, entity)
            }
        }
    }

    override fun clearViewCache() {
        views.clear()
    }

    override fun getCachedView(id: Int): View? {
        return views.getOrPut(id) {
            // A failed lookup exits with null before getOrPut stores anything, so absent ids are
            // never cached and get looked up again later.
            findViewById<View>(id) ?: return null
        }
    }
}
