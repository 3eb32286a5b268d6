/*
 * Base for grid pickers that show one shared RecyclerAdapter in two columns and report the chosen
 * item to their host. Subclasses call super.onInit, register binders on adapter, and then set
 * items. The callback getter resolves its receiver on every access, trying the parent fragment
 * before the activity.
 */
package me.sysavan.widgetx.ui.common.fragments.resourceselector

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.util.LayoutFactory
import me.sysavan.base.BaseActivity
import me.sysavan.base.BaseFragment
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.base.databinding.FragmentListBinding
import me.sysavan.leafwidget.R
import app.action.ifTrueElse

/**
 * 基础的选择器
 */
open class BaseSelectorFragment<T> : BaseFragment<BaseActivity, FragmentListBinding>() {

    /**
     * Lazy, so the subclass binders and the span lookup all share the one instance created on
     * first use.
     */
    val adapter: RecyclerAdapter by lazy { RecyclerAdapter() }

    /**
     * The cast is unchecked, so a host that implements Callback for a different type passes this
     * check. If neither the parent fragment nor the activity implements Callback, accessing the
     * getter throws RuntimeException.
     */
    @Suppress("UNCHECKED_CAST")
    val callback: Callback<T>
        get() {
            return if (parentFragment is Callback<*>) {
                parentFragment as Callback<T>
            } else if (activity is Callback<*>) {
                activity as Callback<T>
            } else {
                throw RuntimeException()
            }
        }

    override fun getLayoutId(): Int = R.layout.fragment_list

    override fun onInit(savedInstanceState: Bundle?) {
        binding.list.layoutManager = LayoutFactory
            .createGridLayoutManager(requireContext(), 2)
            .apply {
                // 列表为空时占满整行
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With no models, the single empty-state cell spans both columns (2).
                        // Otherwise each item takes one of the two columns.
                        return ifTrueElse(adapter.isModelsEmpty(), 2, 1)
                    }
                }
            }
        binding.list.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Callback
    interface Callback<T> {
        /**
         * Called with the model that a subclass reports as tapped.
         */
        fun onSelected(model: T)
    }
}
