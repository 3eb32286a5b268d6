/*
 * Shows a transparent bottom sheet that adjusts the padding of one app widget. It is opened either
 * through DialogActivity, by the PendingIntent built here, or directly with newInstance. Both
 * carry the widget id under "extra_widget_id" and a type string that picks the AdjustController:
 * "element" gets WidgetPaddingAdjuster, and any other value or null gets
 * ExtraWidgetPaddingAdjuster. Once the view exists, the controller is initialized with the
 * binding, and four panels forward each committed value to the matching set*Padding call. Every
 * dismissal finishes and removes the host activity's task.
 */
package me.sysavan.widgetx.ui.common.fragments

import app.action.PendingIntents
import app.widget5.ExtraWidgetPaddingAdjuster
import app.widget5.WidgetPaddingAdjuster
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.databinding.FragmentAdjustWidgetBinding
import me.sysavan.widgetx.ui.common.DialogActivity
import me.sysavan.widgetx.widget.AppWidget

class AdjustWidgetFragment : BottomSheetDialogFragment() {
    private lateinit var controller: AdjustController
    private lateinit var binding: FragmentAdjustWidgetBinding

    companion object {
        const val WIDGET_TYPE_KEY = "widget_type"

        /**
         * Any type other than "element", including null, falls through to
         * ExtraWidgetPaddingAdjuster, so an unknown type still yields a controller.
         */
        fun createController(widgetType: String?): AdjustController {
            return when (widgetType) {
                "element" -> {
                    WidgetPaddingAdjuster()
                }
                else -> {
                    ExtraWidgetPaddingAdjuster()
                }
            }
        }

        @JvmStatic
        fun newInstance(widgetId: Int, widgetType: String?): AdjustWidgetFragment {
            // The arguments use the same keys that createPendingIntent puts in the Intent extras,
            // so onViewCreated reads both launch paths the same way.
            return AdjustWidgetFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_widget_id", widgetId)
                    putString(WIDGET_TYPE_KEY, widgetType)
                }
            }
        }

        /**
         * 创建通过 DialogActivity 打开当前 BottomSheetDialogFragment 的 PendingIntent
         */
        @JvmStatic
        fun createPendingIntent(context: Context, appWidgetId: Int, widgetType: String): PendingIntent {
            val intent = Intent(context, DialogActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("tag_name", "adjust_widget")
            intent.putExtra("extra_widget_id", appWidgetId)
            intent.putExtra(WIDGET_TYPE_KEY, widgetType)
            // Setting the data to the intent's own URI makes intents for different widget ids or
            // types differ under Intent.filterEquals. Without it, request code 0 with
            // FLAG_UPDATE_CURRENT would let one widget's PendingIntent overwrite another's extras.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            return PendingIntents.getActivityIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }


    /**
     * initialize runs once in onViewCreated, before any panel can commit, and reports through
     * onResult whether setup worked. Each setter then receives one panel's committed value.
     */
    interface AdjustController {
        fun initialize(
            appWidgetId: Int,
            context: Context,
            binding: FragmentAdjustWidgetBinding,
            onResult: (success: Boolean) -> Unit
        )

        fun setLeftPadding(context: Context, padding: Int)

        fun setTopPadding(context: Context, padding: Int)

        fun setRightPadding(context: Context, padding: Int)

        fun setBottomPadding(context: Context, padding: Int)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works together with the transparent window background set in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    /**
     * Clears adjust_mode and refreshes all widgets so they redraw with the flag cleared; the
     * dismissal then also closes the host task through onDismiss.
     */
    private fun onResetModeClick(view: View) {
        // 重置恢复
        prefs.setBooleanOrRemove("adjust_mode", false)
        AppWidget.refreshWidgets(requireContext())
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 使用透明的背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adjust_widget, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Finishing and removing the task on every dismissal keeps the host activity from staying on
     * screen or in recents after the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finishAndRemoveTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing, -1 is handed to the controller unchanged.
        val appWidgetId = requireArguments().getInt("extra_widget_id", -1)
        val widgetType = requireArguments().getString(WIDGET_TYPE_KEY)
        controller = createController(widgetType)
        val ctx = requireContext()
        // Only a failed setup closes the host task; on success the panels stay usable.
        controller.initialize(appWidgetId, ctx, binding) { success ->
            if (!success) {
                activity?.finishAndRemoveTask()
            }
        }
        // Each panel gets a property key, a label and the numbers 0, 500 and -100 for
        // addPanelFromResource. Only the committed value is forwarded; the listener's other two
        // arguments are ignored.
        binding.leftPanel.layoutPanel.addPanelFromResource(
            "property_start_padding", R.string.left_padding, 0, 500, -100,
        ).addCommitListener { value, _, _ ->
            controller.setLeftPadding(ctx, value)
        }
        binding.rightPanel.layoutPanel.addPanelFromResource(
            "property_end_padding", R.string.right_padding, 0, 500, -100,
        ).addCommitListener { value, _, _ ->
            controller.setRightPadding(ctx, value)
        }
        binding.topPanel.layoutPanel.addPanelFromResource(
            "property_top_padding", R.string.top_padding, 0, 500, -100,
        ).addCommitListener { value, _, _ ->
            controller.setTopPadding(ctx, value)
        }
        binding.bottomPanel.layoutPanel.addPanelFromResource(
            "property_bottom_padding", R.string.bottom_padding, 0, 500, -100,
        ).addCommitListener { value, _, _ ->
            controller.setBottomPadding(ctx, value)
        }
        // exitButton clears adjust mode before dismissing, while dismissButton only dismisses and
        // leaves the flag as it is.
        binding.exitButton.setOnClickListener(this::onResetModeClick)
        binding.dismissButton.setOnClickListener(this::onCancelClick)
    }

}
