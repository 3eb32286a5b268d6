/*
 * Non-cancelable bottom sheet with two choices, both ending in 128 being added to the "automatic"
 * integer preference. The cancel button adds it and closes at once. The receive button hands
 * ReceiveStateChecker to an AsyncLoader, whose result handler adds the same 128 and shows one of
 * two toasts before dismissing. Its error handler only shows a resolved error message and leaves
 * the sheet open.
 */
package me.sysavan.widgetx.ui.common.fragments

import app.action.showToast
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.WidgetApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.widget.constants.resolveErrorMessage
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentDialogAutomaticBinding

class AutomaticDialogFragment : BottomSheetDialogFragment() {
    companion object {
        fun create(): AutomaticDialogFragment {
            return AutomaticDialogFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private lateinit var binding: FragmentDialogAutomaticBinding

    private fun onConfirmClick(view: View) {
        // 在 automatic 的值上加 128
        prefs.setInt("automatic", prefs.getInt("automatic", 0) + 128)
        dismissAllowingStateLoss()
    }

    private fun onRequestClick(view: View) {
        requestAutomaticReceive()
    }

    /**
     * Singleton check passed to AsyncLoader; its nullable Boolean comes straight from
     * WidgetApi.isStatusOk with 128.
     */
    private object ReceiveStateChecker : () -> Boolean? {
        override fun invoke(): Boolean? {
            return WidgetApi.isStatusOk(128)
        }
    }

    private class ReceiveResultHandler(
        private val context: Context,
        private val fragment: AutomaticDialogFragment
    ) {
        /**
         * The 128 is added before the branch, so both outcomes record it; the branches differ only
         * in the toast text.
         */
        fun onReceiveResult(success: Boolean) {
            prefs.setInt("automatic", prefs.getInt("automatic", 0) + 128)
            if (success) {
                val message = fragment.getString(R.string.receive_successful)
                showToast(context, message)
                fragment.dismissAllowingStateLoss()
            } else {
                val message = fragment.getString(R.string.received_message)
                showToast(context, message)
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private class ReceiveErrorHandler(
        private val context: Context
    ) {
        /**
         * There is no dismissal here, so the non-cancelable sheet stays up and either button can
         * still be pressed.
         */
        fun onReceiveError(ex: Exception) {
            showToast(context, resolveErrorMessage(ex.message, context))
        }
    }

    private fun requestAutomaticReceive() {
        val context = requireContext()
        // The handlers hold this fragment and its context, and the result handler dismisses
        // through the fragment.
        AsyncLoader(context, ReceiveStateChecker)
            .onResult(ReceiveResultHandler(context, this)::onReceiveResult)
            .onError(ReceiveErrorHandler(context)::onReceiveError)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not close the sheet, so it closes only through the
        // button handlers.
        this.isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_automatic, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // btnCancel is wired to onConfirmClick, so canceling also records the 128 increment.
        binding.btnCancel.setOnClickListener(this::onConfirmClick)
        binding.btnReceive.setOnClickListener(this::onRequestClick)
    }

}
