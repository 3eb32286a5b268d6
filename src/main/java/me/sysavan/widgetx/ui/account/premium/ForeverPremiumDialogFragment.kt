/*
 * Shows a bottom sheet offering a one-off purchase, priced from the Premium and pay-type list that
 * newInstance stores in the arguments. onCreateView launches a coroutine that fetches a discount
 * count through monthOffer, computes the price, labels one button per pay type and hides the
 * unused ones. A button tap runs submitOrder, which creates an order behind a progress dialog. On
 * success, submitOrder hands the result to a parent PremiumFragment and closes the sheet. On
 * failure, it shows a toast and also closes the sheet.
 */
package me.sysavan.widgetx.ui.account.premium

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.action.BooleanUtils
import app.api.WidgetApi
import app.image.VersionUtils
import app.model.Premium
import app.pay.PayTypeStyle
import app.telemetry.AnalyticsWrapper
import app.util.setBackgroundTint
import app.util.setGone
import app.widget.constants.resolveErrorMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AsyncLoader
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogForeverPremiumBinding

class ForeverPremiumDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DialogForeverPremiumBinding
    private var progressDialog: ProgressDialog? = null

    /**
     * Runs the network call on the IO dispatcher; any exception yields 0, which means the price
     * simply gets no discount.
     */
    private suspend fun monthOffer(): Int = withContext(Dispatchers.IO) {
        return@withContext try {
            WidgetApi.verifyMemberCount()
        } catch (e: Exception) {
            0
        }
    }

    private fun submitOrder(price: Float, period: Int, payType: String) {
        val context = requireContext()
        AnalyticsWrapper.trackEventLabel(requireContext(), "forever_pay_clicked", "label_premium")
        // Kept in a field so that both the success and the error callbacks can dismiss it.
        progressDialog = ProgressDialog.show(context, null, getString(R.string.request_order_message))
        AsyncLoader(context, {
            val type = payType
            val month = period
            WidgetApi.createVipOrder(price, type, month, BooleanUtils.boolToInt(true))
        }).onSuccess {
            progressDialog?.dismiss()
            (parentFragment as? PremiumFragment)?.recordOrder(it, payType)
            // Dismissal is posted to run after the current callback finishes.
            binding.root.post {
                dismissAllowingStateLoss()
            }
        }.onError {
            progressDialog?.dismiss()
            BooleanUtils.showToast(context, resolveErrorMessage(it.message, context))
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.dialog_forever_premium, container, false)
        // With no arguments, nothing is filled in; without a Premium, the tip is set but no price
        // or buttons are.
        arguments?.apply {
            binding.tipText.text =
                getString(R.string.forever_premium_tip, "v${VersionUtils.getVersionName(requireContext())}")
            val premium = getParcelable<Premium>(PREMIUM_KEY)
            premium?.also { premium ->
                val leftPeriod = premium.duration ?: 0
                // Starts on Main, suspends while monthOffer switches to IO, then resumes on Main
                // so the views can be touched.
                lifecycleScope.launch(Dispatchers.Main) {
                    val monthOffer = monthOffer()
                    // Integer division throughout: with leftPeriod 62 and monthOffer 2, 62/31 is
                    // 2, so 36−2 is 34, 34/10 is 3, and 34−3×2 gives 28.
                    val payPeriod = (36 - leftPeriod / 31 - (36 - leftPeriod / 31) / 10 * monthOffer).toFloat()
                    val price = premium.unitPrice * payPeriod
                    // Rounds to two decimals for the order. If the locale-formatted text fails to
                    // parse, for example "12,34" with a comma separator, the unrounded price is
                    // used instead.
                    val payPrice = "%.2f".format(price).toFloatOrNull() ?: price
                    // The label shows the unrounded price, not payPrice.
                    binding.payCurrentText.text = getString(R.string.forever_premium_count, price)
                    val payTypes = getStringArray(PAY_TYPES_KEY)
                    payTypes?.forEachIndexed { index, payType ->
                        val button = binding.layoutPayType.getChildAt(index) as Button
                        button.text = PayTypeStyle.getLabel(button.context, payType)
                        button.setBackgroundTint(PayTypeStyle.getBrandColor(payType))
                        button.setOnClickListener {
                            // 1116 is 36 × 31, so with leftPeriod 62 the order asks for 1054.
                            submitOrder(payPrice, 1116 - leftPeriod, payType)
                        }
                    }
                    binding.layoutPayType.children.forEachIndexed { index, view ->
                        if (index >= (payTypes?.size ?: 0)) {
                            view.setGone()
                        }
                    }
                }
            }
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val PREMIUM_KEY = "premium"
        const val PAY_TYPES_KEY = "pay_types"

        @JvmStatic
        fun newInstance(premium: Premium, payTypes: Array<String>): ForeverPremiumDialogFragment {
            return ForeverPremiumDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PREMIUM_KEY, premium)
                    putStringArray(PAY_TYPES_KEY, payTypes)
                }
            }
        }
    }
}
