/*
 * Shows a bottom sheet that previews a widget configuration of type W, read from the fragment
 * arguments, and lets the user pin it to the home screen. onBeforeInit creates the pin helper,
 * which initView then uses to decide whether the create button is shown. A create click asks the
 * subclass to confirm, then hands createNewWidget to the helper as the callback that receives the
 * new app widget id. That callback runs the subclass's createWidget on the IO dispatcher, and on
 * success refreshes every widget and shows a toast.
 */
package me.sysavan.widgetx.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.WorkerThread
import androidx.lifecycle.lifecycleScope
import app.action.Logger
import app.log.RefreshEvent
import app.log.LogHelper
import app.util.setGone
import app.util.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.base.BaseActivity
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogFragmentWidgetPreviewBinding
import me.sysavan.widgetx.ui.common.fragments.BaseBottomSheetFragment
import garvibex.PinWidgetHelper

/**
 * 提供给预览界面fragment，显示创建和取消按钮
 */
abstract class BaseWidgetPreviewFragment<W : Parcelable> :
    BaseBottomSheetFragment<BaseActivity, DialogFragmentWidgetPreviewBinding>() {

    /**
     * Must be assigned in onBeforeInit before initView reads it, or the lateinit access throws.
     */
    lateinit var managerCompat: PinWidgetHelper

    private var widgetId = -1L

    /**
     * 将小部件参数从fragment的argument中取出，类型为 [W]
     */
    protected val widgetArgument: W
        get() = requireArguments().getParcelable<Parcelable>(ARG_WIDGET)!! as W

    override fun onBeforeInit(savedInstanceState: Bundle?) {
        managerCompat = PinWidgetHelper.create(requireContext())
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_widget_preview

    override fun initView(savedInstanceState: Bundle?) {
        // When pinning is unsupported the create button is hidden, leaving cancel as the only
        // action.
        if (managerCompat.isPinSupported()) {
            binding.createNewButton.setVisible()
            binding.createNewButton.setOnClickListener { onCreateNewClick(it) }
        } else {
            binding.createNewButton.setGone()
        }

        binding.cancelButton.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Drops the views a subclass keeps cached; the base keeps none.
     */
    open fun clearViewCache() {
    }

    /**
     * Without caching, this searches the view tree on every call and returns null once the
     * fragment's view is gone.
     */
    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    override fun onPause() {
        super.onPause()
        // Posts a RefreshEvent on every pause, whether or not a widget was created.
        LogHelper.instance.post(RefreshEvent())
    }

    /**
     * 添加对应类型的小部件，并返回成功与否
     *
     * @param appWidgetId AppWidget id
     * @param widget 预览的对象
     */
    @WorkerThread
    protected abstract fun createWidget(context: Context, appWidgetId: Int, widget: W): Boolean

    /**
     * 显示确认对话框，显示完毕后回调[callback]
     */
    protected abstract fun confirmWidgetCreation(activity: Activity, callback: () -> Unit)

    /**
     * 创建小部件
     */
    private fun createNewWidget(appWidgetId: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val context = requireContext()
            // Any exception from createWidget is logged and counted as failure, so onWidgetAdded
            // is skipped.
            val created = withContext(Dispatchers.IO) {
                try {
                    createWidget(context, appWidgetId, widgetArgument)
                } catch (e: Exception) {
                    Logger.instance.logError(this@BaseWidgetPreviewFragment.javaClass, e.message)
                    false
                }
            }
            if (created) {
                onWidgetAdded()
            }
        }
    }

    private fun onWidgetAdded() {
        // The coroutine may resume after the fragment has detached, so this returns quietly rather
        // than calling getString on a detached fragment.
        val context = context ?: return
        if (isAdded) {
            AppWidget.updateAllWidgets(context)
            showToast(getString(R.string.add_successful))
        }
    }

    // region 监听点击事件

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCreateNewClick(view: View) {
        val activity = requireActivity()
        confirmWidgetCreation(activity) {
            // The helper calls createNewWidget back with the id of the widget it pinned.
            managerCompat.pinWidget(binding.root, activity, ::createNewWidget)
        }
    }
    // endregion

    companion object {
        const val ARG_WIDGET = "widget"
    }
}
