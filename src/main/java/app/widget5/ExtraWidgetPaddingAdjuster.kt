/*
 * Lets the padding adjustment screen edit the four paddings of an image widget. initialize loads
 * the record for an appWidgetId in the background through SingleWidgetRepository, keeps it in
 * widget, fills the four panels with its paddings and reports the outcome through the callback.
 * Each setter writes one padding onto that held record, then refreshWidget saves the whole record
 * and redraws the widget through ImageHandler.updateWidget. A setter changes the record only after
 * initialize has succeeded.
 */
package app.widget5

import android.appwidget.AppWidgetManager
import android.content.Context
import app.action.Logger
import app.action.showToast
import app.action.showToastRes
import app.model2.ImageWidgetEntity
import app.util.AsyncLoader
import app.widget.data.SingleWidgetRepository
import app.widget8.ImageHandler
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetBinding
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetFragment

class ExtraWidgetPaddingAdjuster : AdjustWidgetFragment.AdjustController {
    /**
     * Assigned only by a successful load; the setters test isInitialized before writing to it.
     */
    lateinit var widget: ImageWidgetEntity
    private val store = SingleWidgetRepository()

    override fun initialize(
        appWidgetId: Int,
        context: Context,
        binding: FragmentAdjustWidgetBinding,
        callback: (success: Boolean) -> Unit
    ) {
        // On success the panels are filled and the callback is invoked with true; a failed
        // load calls back, with false.
        AsyncLoader(context) {
            store.getWidget(appWidgetId)
        }.onSuccess { widget ->
            this.widget = widget
            // A null padding is shown as 0, and a panel whose model is null is left untouched.
            binding.leftPanel.model?.setValue(widget.paddingStart ?: 0)
            binding.rightPanel.model?.setValue(widget.paddingEnd ?: 0)
            binding.topPanel.model?.setValue(widget.paddingTop ?: 0)
            binding.bottomPanel.model?.setValue(widget.paddingBottom ?: 0)
            callback.invoke(true)
        }.onError {
            callback.invoke(false)
            // A null message becomes the text null through toString.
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
            // Saves the whole held record, so every padding set so far is stored, not only the
            // latest one.
            store.updateWidgetRecord(widget)
        }.onSuccess {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetId = widget.appWidgetId
            // The entity's appWidgetId is nullable; with no id there is nothing to redraw, so the
            // error is logged and a generic toast is shown.
            if (appWidgetId != null) {
                ImageHandler.updateWidget(context, appWidgetManager, appWidgetId)
            } else {
                Logger.logError(javaClass, "saveAndRefreshWidget appWidgetId is null")
                showToastRes(context, R.string.unknown_error)
            }
        }.onError {
            // 刷新失败时忽略异常
        }
    }
}
