/*
 * Loads the user's premium and price state from the shared pay bridge and shows it. It binds
 * monthly, yearly and forever purchase options, and stores the chosen purchase as a Runnable that
 * the pay button runs. The state is reloaded after an activation code succeeds, after a payment
 * success event arrives over EventBus, on a pay result, and on every activity result.
 * monthlyPending and foreverPending record which option last started a purchase, so
 * onActivityResult can send the matching analytics label.
 */
package me.sysavan.widgetx.ui.account.premium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import org.greenrobot.eventbus.Subscribe
import app.pay.PayBridgeHolder
import app.pay.PremiumView
import app.widget.constants.resolveErrorMessage
import app.log.LogHelper
import app.log.PaySuccessEvent
import me.sysavan.base.BaseFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentPremiumBinding
import me.sysavan.widgetx.ui.common.CommonActivity
import me.sysavan.widgetx.ui.common.adapters.CommonStateAdapter
import app.model.Order
import app.model.PriceModel
import app.pay.PayBridge
import app.telemetry.AnalyticsWrapper
import app.user.UserManager.UserInfoStore
import app.action.DateFormatter
import app.action.showMessage
import app.action.toArrayList
import app.util.setGone
import app.util.setVisible
import java.util.Date

class PremiumFragment : BaseFragment<CommonActivity, FragmentPremiumBinding>(), PremiumView {

    /**
     * Every price query, banner and pay launch in this fragment goes through this bridge.
     */
    private var presenter: PayBridge = PayBridgeHolder.bridge

    /**
     * Stays null until bindYearlyOption sets it or the monthly layout is tapped, so the pay button
     * does nothing before then.
     */
    private var pendingPayAction: Runnable? = null

    /**
     * Set only by the monthly Runnable and cleared by the yearly Runnable and the forever button,
     * so at most one of the two flags is true.
     */
    private var monthlyPending = false

    private var foreverPending = false

    override fun onInit(arg: Bundle?) {
        hostActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The spinner stays up until the loadPremiumState callback gets a non-null model and hides
        // it.
        binding.loading.show()
        loadPremiumState()
        // ViewPager2 的适配器
        binding.viewPager.adapter = CommonStateAdapter(
            this, (0..5).map {
                // Creates six pages, indices 0 to 5, one for each entry in the arrays of
                // PremiumInfoPageFragment.
                PremiumInfoPageFragment.createPage(it)
            }.toArrayList()
        )
        // Keeps up to three pages on each side of the current page alive, so neighbouring cards
        // already exist while the transformer moves them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setPageTransformer(PremiumCardTransformer())
        // 点击事件

        binding.toolbar.setNavigationOnClickListener {
            hostActivity.finish()
        }

        binding.btnActivationCode.setOnClickListener {
            ActivationCodeFragment
                .newInstance { data ->
                    hostActivity.setResult(Activity.RESULT_OK)
                    loadPremiumState()
                    UserInfoStore.updateState(requireContext(), true)
                    showSnackbar(getString(R.string.activation_successful))
                }
                .show(requireFragmentManager(), null)
            AnalyticsWrapper.trackEventLabel(hostActivity, "activation_code_clicked", "label_premium")
        }

        binding.btnPay.setOnClickListener {
            // Runs whichever monthly or yearly purchase was selected last, and does nothing if
            // none was bound.
            pendingPayAction?.run()

        }
    }

    private fun bindForeverButton(priceModel: PriceModel) {
        if (priceModel.showV3) {
            binding.btnForever.setVisible()
            priceModel.premium?.let { premium ->
                binding.btnForever.setOnClickListener {
                    // A user who already has forever premium gets a message and no purchase
                    // dialog.
                    if (premium.v3Forever) {
                        requireActivity().showMessage(getString(R.string.you_are_v3_forever_premium))
                    } else {
                        AnalyticsWrapper.trackEventLabel(
                            requireContext(),
                            "forever_button_clicked",
                            "label_premium"
                        )
                        // Marks forever as the pending purchase so the next activity result is
                        // tracked as a forever payment.
                        foreverPending = true
                        monthlyPending = false

                        ForeverPremiumDialogFragment.newInstance(premium, presenter.getPermissions())
                            .show(childFragmentManager, null)
                    }

                }
            }

        } else {
            binding.btnForever.setGone()
        }
    }


    /**
     * Monthly must be bound before yearly, because bindYearlyOption preselects the yearly option
     * and overwrites pendingPayAction.
     */
    private fun bindState(priceModel: PriceModel) {
        bindMonthlyPrice(priceModel)
        bindYearlyPrice(priceModel)
        bindForeverButton(priceModel)
        bindPremiumStatus(priceModel)
    }

    private fun bindPremiumStatus(priceModel: PriceModel) {
        val premium = priceModel.premium
        // A null premium counts as not premium, so the group and barrier are hidden.
        if (premium?.isValid == true) {
            binding.groupPremium.setVisible()
            val format = DateFormatter
            if (premium.v3Forever) {
                binding.tvExpireTime.text = getString(R.string.forever_premium_expire) + " - " +
                        format.format(Date(premium.expireTime ?: 0L))
            } else if (premium.expireTime != null) {
                binding.tvExpireTime.text = getString(
                    R.string.expire_time_colon_xx,
                    format.format(Date(premium.expireTime ?: 0L))
                )
            } else if (premium.isSubscribed) {
                // With no expiry time but an active subscription, the store name is shown in place
                // of a date.
                binding.tvExpireTime.text = "Google play"
            }
            // Tells the calling activity that premium is active.
            hostActivity.setResult(Activity.RESULT_OK)
        } else {
            binding.groupPremium.setGone()
            binding.barrierPro.setGone()
        }
    }

    private fun bindMonthlyPrice(priceModel: PriceModel) {
        val monthlyPrice = priceModel.monthlyPrice
        val monthlyPriceText = priceModel.monthlyPriceText
        val monthStr = getString(R.string.month)
        // Either field alone is enough to show the option; a numeric price takes priority over the
        // store text.
        if (monthlyPrice == null && monthlyPriceText == null) {
            binding.layoutMonth.setGone()
        } else if (monthlyPrice != null) {
            bindMonthlyOption(
                String.format("¥%.2f", monthlyPrice),
                monthlyPrice,
                monthlyPriceText.toString()
            )
        } else if (monthlyPriceText != null) {
            bindMonthlyOption(
                getString(R.string.pay_for_s_xx, monthlyPriceText, monthStr),
                monthlyPrice,
                monthlyPriceText
            )
        }
    }

    private fun bindMonthlyOption(priceText: String, monthlyPrice: Float?, googlePriceString: String) {
        // 显示月付视图
        binding.layoutMonth.setVisible()
        binding.tvMonthPrice.text = priceText
        monthlyPrice?.let {
            // The price is divided by three, e.g. 18.0 gives "6.00瓶肥宅快乐水".
            binding.tvCola.text = String.format("%.2f瓶肥宅快乐水", it / 3)
        }
        // 点击事件
        binding.layoutMonth.setOnClickListener {
            AnalyticsWrapper.trackEventLabel(
                requireContext(),
                "monthly_button_clicked",
                "label_premium"
            )
            // The daily figure divides by 31, e.g. 18.0 / 31 gives "日均￥0.581"; a null price shows
            // 0.000.
            binding.btnPay.text = String.format("支付 $priceText, 日均￥%.3f", (monthlyPrice ?: 0F) / 31)
            binding.layoutMonth.setBackgroundResource(R.drawable.bg_pay_type_selected)
            binding.layoutYear.setBackgroundResource(R.drawable.bg_pay_type)
            // Only stores the purchase; the banner opens when btnPay is tapped.
            pendingPayAction = Runnable {
                monthlyPending = true
                foreverPending = false
                presenter.showBanner(
                    this@PremiumFragment,
                    monthlyPrice ?: 0F,
                    googlePriceString,
                    1
                )
            }
        }
    }

    private fun bindYearlyPrice(priceModel: PriceModel) {
        val price = priceModel.yearlyPrice
        val priceText = priceModel.yearlyPriceText
        val yearStr = getString(R.string.year)
        if (price == null && priceText == null) {
            binding.layoutYear.setGone()
        } else if (price != null) {
            bindYearlyOption(String.format("¥%.1f", price), price, priceText.toString())
        } else if (priceText != null) {
            bindYearlyOption(getString(R.string.pay_for_s_xx, priceText, yearStr), price, priceText)
        }
    }

    private fun bindYearlyOption(priceText: String, price: Float?, googlePriceText: String) {
        binding.layoutYear.setVisible()
        binding.tvYearPrice.text = priceText

        // One Runnable is shared by the default selection and later taps on the yearly layout, so
        // both start the same purchase.
        val payRunnable = Runnable {
            monthlyPending = false
            foreverPending = false
            presenter.showBanner(
                this@PremiumFragment,
                price ?: 0F,
                googlePriceText,
                12
            )
        }
        pendingPayAction = payRunnable

        // 设置先选中年付
        binding.layoutYear.setBackgroundResource(R.drawable.bg_pay_type_selected)
        binding.layoutMonth.setBackgroundResource(R.drawable.bg_pay_type)
        // The daily figure divides by 372, e.g. 120.0 / 372 gives "日均￥0.323".
        val payText = String.format("支付 $priceText, 日均￥%.3f", (price ?: 0F) / 372)
        binding.btnPay.text = payText
        binding.layoutYear.setOnClickListener {
            AnalyticsWrapper.trackEventLabel(
                requireContext(),
                "yearly_button_clicked",
                "label_premium"
            )
            binding.btnPay.text = payText
            binding.layoutYear.setBackgroundResource(R.drawable.bg_pay_type_selected)
            binding.layoutMonth.setBackgroundResource(R.drawable.bg_pay_type)
            pendingPayAction = payRunnable
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_premium
    }

    override fun onPayResult(succeed: Boolean) {
        // Returns early when the fragment is detached, so a late result touches no view or
        // context.
        val context = context ?: return
        if (succeed) {
            showToast(getString(R.string.pay_successful))
        }
        loadPremiumState()
        UserInfoStore.updateState(context, true)
    }

    fun recordOrder(order: Order, type: String) {
        // Hands the order and type to the bridge, with this fragment as the view that receives the
        // pay callbacks.
        presenter.launchPay(this, order, type)
    }

    fun loadPremiumState() {
        val context = context ?: return
        // The bridge delivers the result asynchronously to this callback, which binds all views
        // from one PriceModel.
        presenter.queryPayStatus(context) { priceModel ->
            try {
                // Returns before hiding the loading view, so the spinner stays visible after a
                // failed query.
                if (priceModel == null) {
                    showToast("Unknown error")
                    return@queryPayStatus
                }
                if (priceModel.showActivationCode) {
                    binding.btnActivationCode.setVisible()
                } else {
                    binding.btnActivationCode.setGone()
                }
                binding.loading.hide()
                bindState(priceModel)
            } catch (e: Exception) {
                showToast(resolveErrorMessage(e.message, context))
                requireActivity().finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 9 the pending flags pick the label; if neither flag is set the purchase
        // is tracked as yearly.
        if (requestCode == 9) {
            if (monthlyPending) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "monthly_pay_clicked",
                    "label_premium"
                )
            } else if (foreverPending) {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "forever_pay_clicked",
                    "label_premium"
                )
            } else {
                AnalyticsWrapper.trackEventLabel(
                    requireContext(),
                    "yearly_pay_clicked",
                    "label_premium"
                )
            }
        }
        // Refreshes state for every request code, not only code 9.
        loadPremiumState()
        UserInfoStore.updateState(requireContext(), true)
    }

    override fun showLoading(message: String) {
        showProgress(message)
    }

    override fun dismissLoading() {
        dismissProgress()
    }

    companion object {

        const val TAG: String = "PremiumFragment"

        @JvmStatic
        fun newInstance(): PremiumFragment {
            return PremiumFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with unregistering in onDetach, so onEvent receives events only
        // while the fragment is attached.
        LogHelper.instance.register(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.instance.unregister(this)
    }

    @Subscribe
    fun onEvent(event: PaySuccessEvent) {
        onPayResult(true)
    }
}
