/*
 * Shows a preview of a carousel widget and lets the user edit or add it. newInstance stores the
 * widget under the "widget" argument. initView loads the first image and wires the edit button to
 * onCreateWidgetClick, which opens CarouselWidgetConfigureActivity with a shared-element
 * transition. confirmWidgetCreation counts stored carousel widgets on an IO thread, then either
 * runs the creation block or shows the premium screen, and createWidget saves the carousel under
 * the given app widget id.
 */
package me.sysavan.widgetx.widget.carousel.fragments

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
import me.sysavan.widgetx.databinding.DialogFragmentWidgetPreviewBinding
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.widget.BaseWidgetPreviewFragment
import me.sysavan.widgetx.widget.carousel.CarouselWidgetConfigureActivity
import app.model2.CarouselWidget
import app.widget.data.CarouselWidgetRepository
import app.widget.data.WidgetInfoRepository
import app.user.UserManager.UserInfoStore
import app.action.resolvePath

class CarouselWidgetPreviewFragment : BaseWidgetPreviewFragment<CarouselWidget>() {

    companion object {
        fun newInstance(data: CarouselWidget): CarouselWidgetPreviewFragment {
            val bundle = Bundle()
            val fragment = CarouselWidgetPreviewFragment()
            bundle.putParcelable("widget", data)
            fragment.arguments = bundle
            return fragment
        }

        fun onCreateWidgetClick(
            widget: CarouselWidget,
            fragment: CarouselWidgetPreviewFragment,
            view: View
        ) {
            // Editing needs a widget already on the home screen, so without an app widget id it
            // only shows a toast.
            if (widget.appWidgetId == null) {
                val string = fragment.getString(R.string.edit_if_add_to_home)
                fragment.showToast(string)
                return
            }
            val bundle: Bundle?
            val s: String = widget.appWidgetId.toString()
            // Animates the preview image as a shared element whose transition name is the app
            // widget id as text, so id 42 gives "42".
            bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                fragment.requireActivity(),
                androidx.core.util.Pair.create(
                    fragment.binding.ivPreview,
                    s
                )
            )
                .toBundle()
            CarouselWidgetConfigureActivity.startConfigure(
                widget,
                fragment.requireActivity(),
                bundle
            )
            // Dismisses without needing saved state, so the call does not throw if state was
            // already saved.
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun createWidget(
        context: Context,
        appWidgetId: Int,
        widget: CarouselWidget
    ): Boolean {
        // Always reports success, because the outcome of the save call is not checked.
        CarouselWidgetRepository().saveCarousel(context, widget, appWidgetId)
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        val widget = widgetArgument

        // Only the first image is shown, and with null or empty images the preview stays unloaded.
        widget.images?.firstOrNull()?.let {
            binding.ivPreview.loadImage(resolvePath(it.originPath))
        }
        // The label depends on whether the widget is already placed on the launcher.
        binding.createNewButton.text = if (widget.appWidgetId == null)
            getString(R.string.add_to_launcher) else getString(R.string.create_new_widget)
        binding.editButton.setOnClickListener {
            onCreateWidgetClick(widget, this, it)
        }
        super.initView(savedInstanceState)
    }

    override fun confirmWidgetCreation(activity: Activity, block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            val carousel = withContext(Dispatchers.IO) {
                WidgetInfoRepository().getAllWidgets().filter { item ->
                    item.type == "carousel"
                }
            }

            // Without a pro account only two carousel widgets are allowed
            val currentUser = UserInfoStore.getUser(activity)
            // Counts every stored widget of type "carousel". With two existing and no logged-in
            // pro user, the premium or login screen opens instead of block. With only one
            // existing, block runs.
            if (carousel.size >= 2 && (currentUser == null || !currentUser.isPro)) {
                PremiumOrLoginFragment.launch(this@CarouselWidgetPreviewFragment, "carousel")
            } else {
                block()
            }
        }
    }
}
