/*
 * Previews an image widget and routes its editing and creation. The edit button picks the
 * long-picture editor or the plain image editor by imageType and starts it with a shared-element
 * transition from ivPreview. Before creation, confirmWidgetCreation may run a quota check: it
 * counts existing "long_pic" widgets off the main thread and, for users who are not pro, can open
 * a premium or login screen instead of creating. createWidget writes the widget through
 * SingleWidgetRepository.
 */
package me.sysavan.widgetx.widget.image.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import app.image.loadPathWithTransforms
import app.model2.ImageWidgetEntity
import app.widget.data.SingleWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.user.UserManager.UserInfoStore
import app.util.normalizePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.widget.BaseWidgetPreviewFragment
import me.sysavan.widgetx.widget.image.ImageWidgetConfigureActivity
import me.sysavan.widgetx.widget.longpic.LongPictureWidgetConfigureActivity

class ImageWidgetPreviewFragment : BaseWidgetPreviewFragment<ImageWidgetEntity>() {

    companion object {
        fun newInstance(data: ImageWidgetEntity): ImageWidgetPreviewFragment {
            return ImageWidgetPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("widget", data)
                }
            }
        }

        private fun onConfirmClick(
            widget: ImageWidgetEntity,
            fragment: ImageWidgetPreviewFragment,
            view: View
        ) {
            // Only a widget already on the home screen can be edited, so any other widget shows a
            // toast.
            if (widget.appWidgetId == null) {
                fragment.showToast(fragment.getString(R.string.edit_if_add_to_home))
            } else {
                // The widget id string, for example 7 giving "7", names the shared ivPreview
                // element.
                val transitionName = widget.appWidgetId.toString()
                val activity = fragment.requireActivity()
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        Pair.create<View, String>(
                            fragment.binding.ivPreview,
                            transitionName
                        )
                    ).toBundle()
                // imageType 2 goes to the long-picture editor, and every other value goes to the
                // plain image editor.
                if (widget.imageType == 2) {
                    LongPictureWidgetConfigureActivity.invoke(
                        widget,
                        activity,
                        options
                    )
                } else {
                    ImageWidgetConfigureActivity.startForResult(
                        widget,
                        activity,
                        options
                    )
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun createWidget(context: Context, appWidgetId: Int, widget: ImageWidgetEntity): Boolean {
        // This returns true whenever updateWidget returns, and an exception from it propagates
        // instead of becoming false.
        SingleWidgetRepository().updateWidget(context, widget, appWidgetId)
        return true
    }

    private val views: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        views.clear()
    }

    override fun findViewCached(id: Int): View? {
        return views.getOrPut(id) {
            // If there is no fragment view, or the id is absent, null returns and nothing is
            // cached.
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Base setup runs before this fragment's own bindings.
        super.initView(savedInstanceState)
        val widget = widgetArgument
        widget.image?.let {
            // The stored path is used before originPath, and if there is no image the preview is
            // left unloaded.
            val path = it.path ?: it.originPath
            binding.ivPreview.loadPathWithTransforms(path.normalizePath())
        }
        binding.createNewButton.text = if (widget.appWidgetId == null) {
            getString(R.string.add_to_launcher)
        } else {
            getString(R.string.create_new_widget)
        }
        binding.editButton.setOnClickListener {
            onConfirmClick(widget, this@ImageWidgetPreviewFragment, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the map here keeps views of the destroyed hierarchy from being returned later.
        clearViewCache()
    }

    override fun confirmWidgetCreation(activity: Activity, block: () -> Unit) {
        // Only imageType 0 skips the check, and any other value is treated as a long-picture
        // widget.
        if (widgetArgument.imageType == 0) {
            block.invoke()
        } else {
            // lifecycleScope cancels this coroutine if the fragment is destroyed, and then block
            // never runs.
            lifecycleScope.launch(Dispatchers.Main) {
                val longPics = withContext(Dispatchers.IO) {
                    // Reading the widget list runs on the IO dispatcher, and the result is handled
                    // back on Main.
                    WidgetInfoRepository().getAllWidgets().filter { it.type == "long_pic" }
                }
                val userInfo = UserInfoStore.getUserInfo(activity)
                // The limit is two: with two existing long_pic widgets and no user info or a
                // non-pro user, the premium screen opens, while with one such widget block runs.
                if (longPics.size >= 2 && (userInfo == null || !userInfo.isPro)) {
                    PremiumOrLoginFragment.launch(this@ImageWidgetPreviewFragment, "long_pic")
                } else {
                    block.invoke()
                }
            }
        }
    }
}
