/*
 * Shows a dialog that pages through guide images above a tip text and hands its two action buttons
 * to subclasses. onCreateDialog inflates the binding and feeds imageResIds into a RecyclerAdapter
 * set on the view pager. It wires the neutral button to onAddManually and the positive button to
 * onOpenSettings, while the negative button only closes the dialog.
 */
package me.sysavan.widgetx.ui.common.fragments.guide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.adapter.GuideImageAdapter as GuideImageBinder
import me.sysavan.base.adapter.RecyclerAdapter
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogFragmentBasePictureGuideBinding

/**
 * 基础的图片引导
 */
abstract class BasePictureGuideFragment : DialogFragment() {

    /**
     * Read once each time the dialog is created, and each id becomes one item in the view pager.
     */
    abstract val imageResIds: IntArray

    abstract val tipText: String

    abstract fun onAddManually()

    abstract fun onOpenSettings()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding = DialogFragmentBasePictureGuideBinding.inflate(LayoutInflater.from(context))
        binding.tipText.setText(tipText)
        val adapter = RecyclerAdapter()
        // The binder is keyed by the boxed Integer class, which matches the element type produced
        // by imageResIds.toList().
        adapter.registerBinder(
            Int::class.javaObjectType,
            GuideImageBinder()
        )
        binding.viewPager.adapter = adapter
        // Items are set after the adapter is attached to the pager, and an empty array gives no
        // image items.
        adapter.setItems(imageResIds.toList())
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setNeutralButton(R.string.add_manully) { _, _ ->
                onAddManually()
            }
            .setPositiveButton(R.string.to_setting) { _, _ ->
                onOpenSettings()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
