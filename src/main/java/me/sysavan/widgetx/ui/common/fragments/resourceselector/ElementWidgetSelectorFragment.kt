/*
 * Lists widget entries from WidgetRepository in the base picker grid, as either template or
 * regular entries depending on the isTemp argument. onInit registers an item binder that forwards
 * taps to the callback, plus an empty-state binder whose title depends on the same flag.
 * onPostInit then loads the list through AsyncLoader and fills the adapter, or shows the error
 * message.
 */
package me.sysavan.widgetx.ui.common.fragments.resourceselector

import android.os.Bundle
import app.util.AsyncLoader
import app.adapter.EmptyItemBinder
import app.adapter.ImageWidgetAdapter
import me.sysavan.leafwidget.R
import app.model.ElementWidgetItem as ElementModel
import app.model.EmptyModel as EmptyStateModel
import app.widget.data.WidgetRepository

/**
 * 桌面小部件选择器
 */
class ElementWidgetSelectorFragment : BaseSelectorFragment<ElementModel>() {

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // The callback is resolved at tap time, so whichever host is current at that moment
        // receives the selection.
        adapter.registerBinder(ImageWidgetAdapter { model, _, _ ->
            callback.onSelected(model)
        })
        // 空白页
        val text = if (arguments?.getBoolean(ARG_IS_TEMP) == true) {
            getString(R.string.template_empty_title)
        } else {
            getString(R.string.widget_empty_title)
        }
        adapter.setEmptyBinder(EmptyItemBinder(EmptyStateModel(R.drawable.ic_template_empty, text)))
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        AsyncLoader<List<ElementModel>>(requireContext()) {
            // The same flag chooses the set that queryTempWidgets returns, and each result is
            // wrapped into an ElementModel through its constructor.
            WidgetRepository().queryTempWidgets(arguments?.getBoolean(ARG_IS_TEMP) == true)
                .map(::ElementModel)
        }.onSuccess {
            adapter.setItems(it)
        }.onError {
            // When message is null, toString() shows the literal text "null".
            showError(it.message.toString())
        }
    }


    companion object {

        /**
         * Key under which newInstance stores the flag and under which onInit and onPostInit read
         * it back.
         */
        const val ARG_IS_TEMP = "isTemp"

        fun newInstance(isTemp: Boolean): ElementWidgetSelectorFragment {
            val args = Bundle()
            val fragment = ElementWidgetSelectorFragment()
            fragment.arguments = args
            // The bundle is filled after it is assigned, but it is the same object, so the flag
            // still reaches arguments.
            args.putBoolean(ARG_IS_TEMP, isTemp)
            return fragment
        }
    }

    // Callback
    interface ElementCallback : BaseSelectorFragment.Callback<ElementModel>
}
