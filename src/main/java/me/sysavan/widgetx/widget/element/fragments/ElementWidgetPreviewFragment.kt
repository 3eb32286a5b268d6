/*
 * Previews one element widget taken from the fragment arguments, drawing its element layer and
 * background layer into bitmaps on an IO thread and then showing them in two stacked image views.
 * The buttons open the configure screen for a widget already placed on the home screen, or an
 * export preview by the entity's id. Before a new widget is created, confirmWidgetCreation counts
 * the stored widgets of type "element" and lets creation go ahead or opens the premium/login
 * screen. newInstance stores the "widget" parcelable that initView reads.
 */
package me.sysavan.widgetx.widget.element.fragments

import app.user.UserManager.UserInfoStore
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import app.widget.data.WidgetInfoRepository
import app.widget.data.WidgetRepository
import app.image.loadBackgroundBitmap
import app.image.loadPictureBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.account.premium.PremiumOrLoginFragment
import me.sysavan.widgetx.ui.common.fragments.ExportPreviewFragment
import me.sysavan.widgetx.widget.BaseWidgetPreviewFragment
import me.sysavan.widgetx.widget.element.ElementWidgetConfigureActivity
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import app.widget.element.ElementWidgetProvider
import app.util.setVisible
import app.environment.Environment

class ElementWidgetPreviewFragment : BaseWidgetPreviewFragment<ElementWidgetEntity>() {

    /**
     * Binds the entity to the given app widget id through WidgetRepository and reports success
     * unconditionally.
     */
    override fun createWidget(context: Context, appWidgetId: Int, widget: ElementWidgetEntity): Boolean {
        WidgetRepository().bindWidget(context, widget, appWidgetId)
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a "widget" argument initView returns at once, so the listeners below and
        // super.initView are never reached.
        val widget = requireArguments().getParcelable<ElementWidgetEntity>("widget") ?: return
        val context = requireContext()
        lifecycleScope.launch(Dispatchers.Main) {
            // Render the element layer and the background layer off the main thread
            val pair = withContext(Dispatchers.IO) {
                // Only PictureElement entries trigger a picture load, while every background entry
                // is loaded; both happen before either layer is drawn.
                widget.elements.forEach {
                    if (it is PictureElement) {
                        loadPictureBitmap(it, context, true)
                    }
                }
                widget.elementBackgrounds.forEach {
                    loadBackgroundBitmap(it, context)
                }

                val environment = Environment(context)

                val viewContext = binding.root.context
                val elementsBitmap =
                    ElementWidgetProvider.createElementsBitmap(viewContext, widget, environment)
                val backgroundBitmap =
                    ElementWidgetProvider.createBackgroundBitmap(viewContext, widget, environment)
                kotlin.Pair(elementsBitmap, backgroundBitmap)
            }
            // The IO work can finish after the fragment is detached, so the views are touched only
            // while it is still added.
            if (isAdded) {
                // With no background bitmap the preview gets a solid fill, black when
                // widget.background is 3 and white for any other value; otherwise its background
                // is cleared so the background image shows through.
                if (pair.second == null) {
                    binding.ivPreview.run {
                        when (widget.background) {
                            3 -> {
                                setBackgroundColor(Color.BLACK)
                            }

                            else -> {
                                setBackgroundColor(Color.WHITE)
                            }
                        }
                    }
                } else {
                    binding.ivPreview.background = null
                }
                binding.ivPreview.setImageBitmap(pair.first)
                binding.backgroundImage.setImageBitmap(pair.second)
            }
        }

        binding.run {
            // The label depends on whether the entity already has an app widget id.
            createNewButton.text = if (widget.appWidgetId != null) {
                getString(R.string.create_new_widget)
            } else {
                getString(R.string.add_to_launcher)
            }
            editButton.setOnClickListener {
                // Editing needs a placed widget; without an appWidgetId only a toast is shown.
                if (widget.appWidgetId == null) {
                    showToast(getString(R.string.edit_if_add_to_home))
                    return@setOnClickListener
                }
                // The app widget id as text is the shared-element transition name for ivPreview
                // when the configure activity starts.
                val providerId = widget.appWidgetId.toString()
                val activity = requireActivity()
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, Pair.create(
                        binding.ivPreview,
                        providerId
                    )
                ).toBundle()
                ElementWidgetConfigureActivity.start(widget, activity, options)
                dismissAllowingStateLoss()
            }
            exportButton.setVisible()
            exportButton.setOnClickListener {
                // A null id makes the click do nothing; "element" is the same type tag counted in
                // confirmWidgetCreation.
                val widgetId = widget.id ?: return@setOnClickListener
                ExportPreviewFragment.start(
                    requireActivity(),
                    ExportPreviewFragment.Args(widgetId, "element")
                )
            }
        }

        super.initView(savedInstanceState)
    }

    override fun confirmWidgetCreation(activity: Activity, block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            // 判断元素小组件的数量
            val widgetCount = withContext(Dispatchers.IO) {
                WidgetInfoRepository().getAllWidgets().filter { it.type == "element" }
            }
            val userInfo = UserInfoStore.getUserInfo(activity)
            // && binds tighter than ||, so creation proceeds when there are fewer than two element
            // widgets, or a stored user is pro; with two widgets and no user, the premium/login
            // screen opens instead and block never runs.
            if (widgetCount.size < 2 || userInfo != null && userInfo.isPro) {
                block()
                return@launch
            }
            PremiumOrLoginFragment.launch(this@ElementWidgetPreviewFragment, "element_widget")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Wraps the entity in the arguments Bundle under the "widget" key.
         */
        fun newInstance(data: ElementWidgetEntity): ElementWidgetPreviewFragment {
            return ElementWidgetPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("widget", data)
                }
            }
        }
    }
}
