/*
 * Lets the padding adjustment screen edit the four paddings of an element widget. initialize loads
 * the record together with its elements through WidgetRepository, keeps it in widget, fills the
 * four panels with its paddings and reports the outcome through the callback, showing the error
 * message on failure. Each setter writes one padding onto the held record, then refreshWidget
 * saves it and has ElementWidgetProvider reload and redraw the widget. A failed save is ignored
 * without notice.
 */
package app.widget5

import android.appwidget.AppWidgetManager
import android.content.Context
import app.action.Logger
import app.action.showToast
import app.action.showToastRes
import app.model2.ElementWidgetEntity
import app.util.AsyncLoader
import app.widget.data.WidgetRepository
import app.widget.element.ElementWidgetProvider
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetBinding
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetFragment

class WidgetPaddingAdjuster : AdjustWidgetFragment.AdjustController {

    /**
     * Assigned only in the success branch of initialize; the setters check isInitialized before
     * writing.
     */
    lateinit var widget: ElementWidgetEntity
    private val store = WidgetRepository()

    override fun initialize(
        appWidgetId: Int,
        context: Context,
        binding: FragmentAdjustWidgetBinding,
        callback: (success: Boolean) -> Unit
    ) {
        AsyncLoader(context) {
            store.getWidgetWithElements(appWidgetId)
        }.onSuccess { widget ->
            this.widget = widget
            // Missing paddings show as 0, and a panel without a model is skipped by the safe call.
            binding.leftPanel.model?.setValue(widget.paddingStart ?: 0)
            binding.rightPanel.model?.setValue(widget.paddingEnd ?: 0)
            binding.topPanel.model?.setValue(widget.paddingTop ?: 0)
            binding.bottomPanel.model?.setValue(widget.paddingBottom ?: 0)
            callback.invoke(true)
        }.onError {
            callback.invoke(false)
            showToast(context, it.message.toString())
        }
    }

    override fun setLeftPadding(context: Context, padding: Int) {
        if (::widget.isInitialized) {
            widget.paddingStart = padding
        }
        refreshWidget(context)
    }

    override fun setRightPadding(context: Context, padding: Int) {
        if (::widget.isInitialized) {
            widget.paddingEnd = padding
        }
        refreshWidget(context)
    }

    override fun setTopPadding(context: Context, padding: Int) {
        if (::widget.isInitialized) {
            widget.paddingTop = padding
        }
        refreshWidget(context)
    }

    override fun setBottomPadding(context: Context, padding: Int) {
        if (::widget.isInitialized) {
            widget.paddingBottom = padding
        }
        refreshWidget(context)
    }

    private fun refreshWidget(context: Context) {
        AsyncLoader(context) {
            // Both size fields are set to -1 on every save, before updateWidget, so the stored
            // record carries -1 after any padding change.
            widget.widgetHeight = -1
            widget.widgetWidth = -1
            store.updateWidget(widget)
        }.onSuccess {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetId = widget.appWidgetId
            // With no appWidgetId on the entity no provider update is possible, so the error is
            // logged and a generic toast is shown.
            if (appWidgetId != null) {
                ElementWidgetProvider.loadWidgetAndUpdate(context, appWidgetManager, appWidgetId)
            } else {
                Logger.logError(javaClass, "saveAndRefreshWidget appWidgetId is null")
                showToastRes(context, R.string.unknown_error)
            }
        }.onError {
            // 刷新失败时忽略异常
        }
    }
}
