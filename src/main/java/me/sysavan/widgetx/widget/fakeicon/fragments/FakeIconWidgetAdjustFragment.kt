/*
 * Lets the user edit a fake-icon widget and pushes each change to the home screen. onPostInit
 * loads the widget and its image by id, then fills the list with a FakeIconEditAdapter whose
 * change callback calls refreshWidget. refreshWidget reloads the image at the widget's pixel size
 * and redraws the widget through FakeIconHandler. onStop writes the adapter's current widget back
 * to the repository, so edits are saved only after a successful load.
 */
package me.sysavan.widgetx.widget.fakeicon.fragments

import android.appwidget.AppWidgetManager
import android.os.Bundle
import app.action.BooleanUtils
import app.action.logError
import app.image.DimenUtils
import app.image.ImageLoader
import app.widget.data.LegacyWidgetRepository
import app.util.LayoutFactory
import kotlin.jvm.JvmStatic
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentFakeIconWidgetAdjustBinding
import me.sysavan.widgetx.ui.common.adapters.FakeIconEditAdapter
import app.model2.FakeIconWidgetEntity
import app.widget.fakeicon.FakeIconHandler
import app.util.AsyncLoader

/**
 * 仿图标虚拟微件编辑Fragment
 */
class FakeIconWidgetAdjustFragment : BaseFragment<BaseActivity, FragmentFakeIconWidgetAdjustBinding>() {

    /**
     * 组件数据仓库
     */
    private val repository = LegacyWidgetRepository()

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_icon_widget_adjust
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LayoutFactory.createLayoutManager(hostActivity)
        binding.toolbar.setNavigationOnClickListener { hostActivity.finish() }
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // Falls back to 0 when no arguments were set, such as when the fragment was created
        // without newInstance.
        val appWidgetId = arguments?.getInt(ARG_APP_WIDGET_ID) ?: 0
        AsyncLoader(hostActivity) {
            LegacyWidgetRepository().findWidgetWithImage(appWidgetId)
        }.onSuccess {
                binding.recyclerView.adapter = FakeIconEditAdapter(
                    requireFragmentManager(),
                    it
                ) { refreshWidget(it) }
            }.onError {
                // A failed load logs the error, shows a generic error message and closes the
                // screen, since there is nothing to edit.
                logError(this@FakeIconWidgetAdjustFragment, it.message, it)
                showToast(getString(R.string.unknown_error))
                hostActivity.finish()
            }
    }

    override fun onStop() {
        super.onStop()
        // 保存当前修改
        if (binding.recyclerView.adapter is FakeIconEditAdapter) {
            val widget = (binding.recyclerView.adapter as FakeIconEditAdapter).widget
            AsyncLoader(hostActivity) {
                repository.updateWidget(widget)
            }.execute()
        }
    }

    /**
     * 刷新组件外观
     */
    private fun refreshWidget(data: FakeIconWidgetEntity) {
        AsyncLoader(hostActivity) {
            // Without an image, only the widget update runs; with one, the bitmap is first
            // reloaded at the widget's width and height in pixels.
            data.image?.let { image ->
                val filePath = BooleanUtils.toFilePath(image.path)
                val width = DimenUtils.toPixels(data.width, resources)
                val height = DimenUtils.toPixels(data.height, resources)
                image.bitmap = ImageLoader.fetchPathResized(
                    hostActivity,
                    filePath,
                    width,
                    height
                )
            }
        }.onSuccess {
                FakeIconHandler.update(
                    data,
                    hostActivity,
                    AppWidgetManager.getInstance(context),
                    data.appWidgetId ?: 0
                )
            }.onError { logError(this@FakeIconWidgetAdjustFragment, it.message, it) }
    }

    companion object {
        /**
         * 组件id
         */
        const val ARG_APP_WIDGET_ID = "appWidgetId"

        @JvmStatic
        fun newInstance(appWidgetId: Int): FakeIconWidgetAdjustFragment {
            val fragment = FakeIconWidgetAdjustFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_APP_WIDGET_ID, appWidgetId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
