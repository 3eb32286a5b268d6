/*
 * Hosts the editor for a multi-block widget. With a "widget" extra it edits that entity; otherwise
 * it opens the same fragment for the current widgetId. The companion start method supplies the
 * extra and a transition bundle.
 */
package me.sysavan.widgetx.widget.multiblock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.model2.MultiBlockWidgetEntity
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.multiblock.fragments.MultiBlockWidgetFragment

class MultiBlockConfigureActivity : BaseWidgetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widget = intent.getParcelableExtra<MultiBlockWidgetEntity>("widget")
        if (widget == null) {
            replaceFragment(MultiBlockWidgetFragment::class.java, widgetId)
        } else {
            supportPostponeEnterTransition()
            // The enter transition is postponed so the shared-element animation can wait for the
            // fragment. If the entity has no appWidgetId, a null from finishIfNull ends onCreate
            // before any fragment is added.
            widgetId = finishIfNull(widget.appWidgetId) ?: return
            replaceFragment(MultiBlockWidgetFragment::class.java, widget)
        }
    }

    companion object {
        fun start(multiBlockWidgetEntity: MultiBlockWidgetEntity, context: Activity, bundle: Bundle?) {
            val intent = Intent(context, MultiBlockConfigureActivity::class.java)
            intent.putExtra("widget", multiBlockWidgetEntity)
            ActivityCompat.startActivityForResult(context, intent, 3, bundle)
        }
    }
}
