/*
 * Base for widget configuration screens. It reads the widget id from the launching intent, sets a
 * canceled result by default, and binds the confirm and navigation buttons. Subclasses must assign
 * widgetCreator before either button is pressed, because it is lateinit. Confirm registers a
 * selection callback that returns RESULT_OK with the chosen id and closes the task. Back calls
 * onCancel and returns a canceled result.
 */
package me.sysavan.widgetx.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.action.BooleanUtils
import app.action.ScreenOrientation
import app.widget4.SelectionCallback as WidgetCreator
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.BaseWidgetConfigureBinding
import prefs.setBoolean

abstract class BaseWidgetActivity : BaseActivity() {
    lateinit var binding: BaseWidgetConfigureBinding

    /**
     * Stays INVALID_APPWIDGET_ID when the intent has no extras or no widget id extra.
     */
    var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    lateinit var widgetCreator: WidgetCreator

    fun isInvalidWidgetId(appWidgetId: Int): Boolean = appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID

    fun selectWidget() {
        // 标识组件状态更新了
        setBoolean("widget_updated", true)
        // The result is set only when the callback reports success. On failure the screen stays
        // open and the result stays RESULT_CANCELED.
        widgetCreator.setSelectionCallback { id: Int, success: Boolean ->
            if (success) {
                setResult(RESULT_OK, Intent().also {
                    // The returned id comes from the callback, not from the widgetId field.
                    it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                })
                finishAndRemoveTask()
            }
        }
    }

    fun cancelSelection() {
        widgetCreator.onCancel()
        setResult(RESULT_CANCELED)
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenOrientation.lockPortrait(this)
        // 设置Nav颜色
        window.navigationBarColor = BooleanUtils.attrColor(this, R.attr.toolbarBackgroundDark)
        // 加载App配置的界面
        binding = DataBindingUtil.setContentView(this, R.layout.base_widget_configure)
        // 初始化为未点选就退出状态
        setResult(RESULT_CANCELED)
        // With no extras the method returns early, so no button listeners are bound and the result
        // stays canceled.
        val extras = intent.extras ?: return
        widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // The activity continues if either a valid id or the WIDGET_EXTRA key is present. For
        // example, an invalid id together with a "widget" extra still binds the buttons.
        if (isInvalidWidgetId(widgetId) && !extras.containsKey(WIDGET_EXTRA)) {
            finishAndRemoveTask()
            return
        }
        /*
            进行点选事件的绑定
         */
        binding.confirmButton.setOnClickListener { selectWidget() }
        binding.bottomAppBar.setNavigationOnClickListener { cancelSelection() }
    }

    companion object {
        const val WIDGET_EXTRA = "widget"
    }
}
