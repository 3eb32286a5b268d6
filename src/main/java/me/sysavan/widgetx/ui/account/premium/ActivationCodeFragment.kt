/*
 * Shows a bottom sheet where the user types an activation code and redeems it. The confirm button
 * passes the trimmed text to submitActivationCode, which looks the code up through WidgetApi on an
 * AsyncLoader. On success, the resulting Premium goes to the callback given to newInstance and the
 * sheet closes. On failure, a toast shows the resolved error and the sheet stays open for another
 * try.
 */
package me.sysavan.widgetx.ui.account.premium

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.api.WidgetApi
import app.image.KeyboardHelper
import app.model.Premium
import app.telemetry.AnalyticsWrapper
import app.widget.constants.resolveErrorMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogActivationCodeBinding

class ActivationCodeFragment : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance, which must be used to create the fragment so that a successful
     * redemption has somewhere to go.
     */
    private lateinit var callback: (premium: Premium) -> Unit

    companion object {
        @JvmStatic
        fun newInstance(callback: (premium: Premium) -> Unit): ActivationCodeFragment {
            return ActivationCodeFragment().also {
                it.callback = callback
            }
        }
    }

    private fun submitActivationCode(text: String) {
        // Blank input makes no request and shows no message, so tapping confirm on an empty field
        // does nothing.
        if (text.isNotBlank()) {
            val context = context ?: return
            // 调用激活码
            AsyncLoader(context, { WidgetApi.getInfoByCode(text) })
                .onSuccess {
                    AnalyticsWrapper.trackEventLabel(context, "activation_code_successful", "label_premium")
                    // The caller receives the Premium before the sheet is dismissed.
                    callback(it)
                    dismissAllowingStateLoss()
                }
                .onError {
                    AnalyticsWrapper.trackEventLabel(requireContext(), "activation_code_fail", "label_premium")
                    val resolveMessage = resolveErrorMessage(it.message, context)
                    Toast.makeText(context, resolveMessage, Toast.LENGTH_SHORT).show()
                }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Taps outside the sheet do not close it, so only the cancel button or back closes it
            // without a successful code.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil
            .inflate<DialogActivationCodeBinding>(
                inflater,
                R.layout.dialog_activation_code,
                container,
                false
            ).apply {
                activationButton.setOnClickListener {
                    // The confirm event is logged after the request starts, and it is logged even
                    // when the input is blank.
                    submitActivationCode(tietCode.text.toString().trim())
                    AnalyticsWrapper.trackEventLabel(requireContext(), "activation_code_confirm", "label_premium")
                }
                cancelButton.setOnClickListener {
                    AnalyticsWrapper.trackEventLabel(requireContext(), "activation_code_cancel", "label_premium")
                    dismissAllowingStateLoss()
                }
            }
        // Posting defers focus and the keyboard until the freshly inflated view has been attached
        // and laid out.
        binding.root.post {
            binding.tietCode.requestFocus()
            KeyboardHelper.showKeyboard(requireContext(), binding.tietCode)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
