/*
 * Opens the fake-icon widget configuration screen in one of two modes, chosen by the "widget"
 * extra. With no entity, it shows FakeIconWidgetFragment for the current widgetId of a newly added
 * widget. With an entity, it takes the entity's appWidgetId as widgetId and passes the whole
 * entity to the fragment. start launches the edit mode and expects a result back.
 */
package me.sysavan.widgetx.widget.fakeicon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.action.ScreenOrientation
import app.model2.FakeIconWidgetEntity
import me.sysavan.widgetx.widget.BaseWidgetActivity
import me.sysavan.widgetx.widget.fakeicon.fragments.FakeIconWidgetFragment

/**
 * 用于配置仿图标组件
 */
class FakeIconWidgetConfigureActivity : BaseWidgetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.instance.lockPortrait(this)
        replaceFragment(FakeIconWidgetFragment::class.java, widgetId)

        val data: FakeIconWidgetEntity? =
            intent.getParcelableExtra("widget")
        if (data == null) {
            // 新添加组件
            replaceFragment(FakeIconWidgetFragment::class.java, widgetId)

        } else {
            // 编辑组件
            supportPostponeEnterTransition()

            // The entity-based fragment is shown only when finishIfNull returns a non-null id.
            val id = finishIfNull(data.appWidgetId)
            if (id != null) {
                this.widgetId = id
                replaceFragment(FakeIconWidgetFragment::class.java, data)
            }
        }
    }

    companion object {
        fun start(entity: FakeIconWidgetEntity, context: Activity, bundle: Bundle?) {
            val intent = Intent(context, FakeIconWidgetConfigureActivity::class.java)
            intent.putExtra("widget", entity)
            // Request code 3 identifies this result for the calling Activity; the bundle is passed
            // as launch options and may be null.
            ActivityCompat.startActivityForResult(
                context,
                intent,
                3, bundle
            )
        }
    }
}
