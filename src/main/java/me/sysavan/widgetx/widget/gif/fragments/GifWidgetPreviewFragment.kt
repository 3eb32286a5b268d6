/*
 * Shows a preview of a GIF widget built from the entity passed to newInstance under "widget". The
 * edit button sends an already placed widget to GifWidgetConfigureActivity with a shared-element
 * transition and then closes the preview. createWidget binds the widget to a home-screen id and
 * reports failure as false. The view cache is filled lazily by findViewCached and emptied in
 * onDestroyView, so it never outlives one view hierarchy.
 */
package me.sysavan.widgetx.widget.gif.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.WorkerThread
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.image.loadPath
import app.model2.GifWidgetEntity
import app.widget.data.WidgetRepository2
import app.util.normalizePath
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.widget.BaseWidgetPreviewFragment
import me.sysavan.widgetx.widget.gif.GifWidgetConfigureActivity

class GifWidgetPreviewFragment : BaseWidgetPreviewFragment<GifWidgetEntity>() {

    companion object {
        fun newInstance(data: GifWidgetEntity): GifWidgetPreviewFragment {
            return GifWidgetPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("widget", data)
                }
            }
        }

        private fun onConfirmClick(
            widget: GifWidgetEntity,
            fragment: GifWidgetPreviewFragment,
            view: View
        ) {
            // Only a widget that is already on the home screen has an id to edit, so any other
            // widget only gets a toast.
            if (widget.appWidgetId == null) {
                fragment.showToast(fragment.getString(R.string.edit_if_add_to_home))
            } else {
                // The id becomes the transition name, for example 42 gives "42", and it is paired
                // with ivPreview so the editor can animate from it.
                val transitionName = widget.appWidgetId.toString()
                val activity = fragment.requireActivity()
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    Pair.create<View, String>(
                        fragment.binding
                            .ivPreview,
                        transitionName
                    )
                ).toBundle()
                GifWidgetConfigureActivity.startForResult(
                    widget,
                    activity,
                    options
                )
                // The preview closes right after the launch, and the state-loss variant does not
                // throw if state was already saved.
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    @WorkerThread
    override fun createWidget(context: Context, appWidgetId: Int, widget: GifWidgetEntity): Boolean {
        // Any exception from bindWidget turns into false instead of reaching the caller.
        return try {
            WidgetRepository2().bindWidget(context, widget, appWidgetId)
            true
        } catch (e: Exception) {
            false
        }
    }

    private val views: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        views.clear()
    }

    override fun findViewCached(id: Int): View? {
        return views.getOrPut(id) {
            // If the fragment has no view yet, or the id is absent, null returns without anything
            // being cached.
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val widget = widgetArgument

        binding.ivPreview.loadPath(widget.image?.originPath.normalizePath())
        // The button label depends on whether the widget is already placed.
        binding.createNewButton.text = if (widget.appWidgetId == null) {
            getString(R.string.add_to_launcher)
        } else {
            getString(R.string.create_new_widget)
        }
        binding.editButton.setOnClickListener {
            onConfirmClick(widget, this@GifWidgetPreviewFragment, it)
        }

        // Base setup runs after this fragment's own bindings have been set.
        super.initView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is destroyed keeps views from the old hierarchy out of the map
        // when the view is recreated.
        clearViewCache()
    }

    override fun confirmWidgetCreation(activity: Activity, block: () -> Unit) {
        // GIF widgets get no quota or account check, so creation proceeds at once.
        block.invoke()
    }
}
