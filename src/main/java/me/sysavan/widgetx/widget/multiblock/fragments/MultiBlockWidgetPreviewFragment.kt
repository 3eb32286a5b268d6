/*
 * Previews a multi-block widget entity passed in the arguments and lets the user either add it or
 * edit it. initView fills in the preview image and labels the buttons. The edit path opens
 * MultiBlockConfigureActivity with a shared-element transition keyed by appWidgetId. When a widget
 * is created, confirmWidgetCreation checks the count and Pro status before running the creation
 * block, and createWidget stores the entity under the new id.
 */
package me.sysavan.widgetx.widget.multiblock.fragments

import app.user.UserManager.UserInfoStore
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import app.image.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.widget.BaseWidgetPreviewFragment
import me.sysavan.widgetx.widget.multiblock.MultiBlockConfigureActivity
import app.model2.MultiBlockWidgetEntity
import app.widget.data.MultiWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.action.toUri

class MultiBlockWidgetPreviewFragment : BaseWidgetPreviewFragment<MultiBlockWidgetEntity>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        widgetArgument.image?.let {
            // The image's path is preferred, with originPath as the fallback when path is null.
            val path = it.path ?: it.originPath
            binding.ivPreview.loadImage(
                path.toUri()
            )
        }
        // An entity without an appWidgetId gets the add-to-launcher label, while one with an id
        // gets the create-new label.
        binding.createNewButton.text = if (widgetArgument.appWidgetId == null)
            getString(R.string.add_to_launcher)
        else
            getString(R.string.create_new_widget)
        binding.editButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(it: View) {
        // Editing needs a bound widget id, so an entity without one only shows a toast.
        if (widgetArgument.appWidgetId == null) {
            showToast(getString(R.string.edit_if_add_to_home))
        } else {
            // The id string is the shared transition name, which lines up with the configure
            // activity postponing its enter transition.
            val transitionName = widgetArgument.appWidgetId.toString()
            val activity = requireActivity()
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, Pair.create<View, String>(binding.ivPreview, transitionName)
                )
            MultiBlockConfigureActivity.start(widgetArgument, activity, options.toBundle())
            // State loss is allowed so the dialog still closes if its state is already saved by
            // the time the new activity starts.
            dismissAllowingStateLoss()
        }
    }

    override fun confirmWidgetCreation(activity: Activity, block: () -> Unit) {
        // 多块小组件添加时，检查是否超过5个，是否为PRO用户，如果不是 PRO 用户，添加前，提示是否要成为 PRO 用户
        lifecycleScope.launch(Dispatchers.Main) {
            // Widgets are read on the IO dispatcher, and only those whose type is multi_block are
            // counted.
            val allWidget = withContext(Dispatchers.IO) {
                WidgetInfoRepository().getAllWidgets().filter {
                    it.type == "multi_block"
                }
            }
            val userInfo = UserInfoStore.getUserInfo(activity)
            // For example, with 5 existing multi-block widgets and either no user info or a
            // non-Pro user, the premium or login screen opens and block never runs. With 4
            // widgets, block runs.
            if (allWidget.size >= 5 && (userInfo == null || !userInfo.isPro)) {
                PremiumOrLoginFragment.launch(
                    this@MultiBlockWidgetPreviewFragment,
                    "multi_block"
                )
            } else {
                block()
            }
        }
    }

    override fun createWidget(
        context: Context,
        appWidgetId: Int,
        widget: MultiBlockWidgetEntity
    ): Boolean {
        val repository = MultiWidgetRepository()
        repository.updateMultiWidget(context, widget, appWidgetId)
        // Returns true unconditionally after the entity is stored under appWidgetId.
        return true
    }

    companion object {
        fun newInstance(widget: MultiBlockWidgetEntity): MultiBlockWidgetPreviewFragment {
            val args = Bundle().apply {
                // The key "widget" matches the extra key that MultiBlockConfigureActivity reads.
                putParcelable("widget", widget)
            }
            return MultiBlockWidgetPreviewFragment().apply {
                arguments = args
            }
        }
    }
}
