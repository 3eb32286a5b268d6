/*
 * Shows a bottom sheet with one button for each payment type passed in. Tapping a button requests
 * a VIP order in the background and passes the order and chosen type to the caller's callback.
 * newInstance stores price, pay types and month count in the arguments and sets the callback
 * directly. onCreateView reads those arguments to label and colour the buttons. The view cache is
 * emptied in onDestroyView.
 */
package me.sysavan.widgetx.ui.account.premium

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.api.WidgetApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.widget.constants.resolveErrorMessage
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.DialogPayTypeBinding
import app.model.Order
import app.pay.PayTypeStyle
import app.util.AsyncLoader
import app.telemetry.AnalyticsWrapper
import app.action.showToast
import app.util.setBackgroundTint
import app.util.setGone

class PayTypeFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPayTypeBinding

    private var progressDialog: ProgressDialog? = null

    /**
     * Maps view ids to views of the current view hierarchy, so it must be emptied whenever that
     * hierarchy is destroyed.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    private lateinit var callback: (Order, String) -> Unit

    companion object {
        const val KEY_PRICE = "price"
        const val KEY_PAY_TYPES = "pay_types"
        const val KEY_MONTH_COUNT = "month_count"

        @JvmStatic
        fun newInstance(
            price: Float,
            payTypes: Array<String>,
            monthCount: Int,
            callback: (Order, String) -> Unit
        ) = PayTypeFragment().apply {
            this.callback = callback
            arguments = Bundle().also {
                it.putFloat(KEY_PRICE, price)
                it.putStringArray(KEY_PAY_TYPES, payTypes)
                it.putInt(KEY_MONTH_COUNT, monthCount)
            }
        }
    }

    fun clearCachedViews() {
        cachedViews.clear()
    }

    /**
     * Checks the cache first and falls back to findViewById on the current root. A miss, including
     * when there is no view yet, is not cached, so a later call searches again.
     */
    fun findCachedView(@IdRes id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    fun startPayment(price: Float, payType: String, monthCount: Int) {
        val context = context ?: return
        // Only a month count of exactly 1 is tracked as monthly; any other value, such as 12 or 0,
        // is tracked as yearly.
        if (monthCount == 1) {
            AnalyticsWrapper.trackEventLabel(requireContext(), "monthly_pay_clicked", "label_premium")
        } else {
            AnalyticsWrapper.trackEventLabel(requireContext(), "yearly_pay_clicked", "label_premium")
        }
        // Kept in a field so that both the success path and the error path can dismiss it.
        progressDialog = ProgressDialog.show(context, null, getString(R.string.request_order_message))
        // the order is requested for 31 days per month
        AsyncLoader(context) { WidgetApi.createVipOrder(price, payType, monthCount * 31) }
            .onSuccess { order ->
                progressDialog?.dismiss()
                // The callback runs before the sheet closes, with the created order first and then
                // the pay type that was tapped.
                callback.invoke(order, payType)
                // Closes the sheet even if the fragment's state has already been saved by the time
                // the loader returns.
                dismissAllowingStateLoss()
            }.onError {
                progressDialog?.dismiss()
                context.showToast(it.message.resolveErrorMessage(context))
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside the sheet do not close it, so the user must pick a pay type or
            // cancel another way.
            setCanceledOnTouchOutside(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DialogPayTypeBinding>(
            inflater, R.layout.dialog_pay_type, container, false
        )
        // Arguments are only set by newInstance; without them the sheet fails with an
        // IllegalStateException.
        val arguments = arguments ?: error("丢失参数")
        val price = arguments.getFloat(KEY_PRICE)
        val monthCount = arguments.getInt(KEY_MONTH_COUNT)
        binding.payForText.text = getString(R.string.pay_for_xx, price)
        val context = requireContext()
        // The pay type at index i is bound to child i of layoutPayType, which must be a Button, so
        // the layout needs at least as many buttons as pay types.
        arguments.getStringArray(KEY_PAY_TYPES)?.forEachIndexed { index, payType ->
            val view = binding.layoutPayType.getChildAt(index) as Button
            view.text = PayTypeStyle.getLabel(context, payType)
            view.setBackgroundTint(PayTypeStyle.getBrandColor(payType))
            view.setOnClickListener {
                startPayment(price, payType, monthCount)
            }
        }
        // Hides buttons that have no pay type; for example, two pay types and three buttons hides
        // the third, and a missing array hides all of them.
        binding.layoutPayType.children.forEachIndexed { index, view ->
            if (index >= arguments.getStringArray(KEY_PAY_TYPES)?.size ?: 0) {
                view.setGone()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

}
