/*
 * Shows a one-button notice and, once the host activity exists, records the launching widget's
 * on-screen size and refreshes the widget. createPendingIntent builds the tap intent that opens
 * DialogActivity with the widget id and tag, and newInstance passes the id to the fragment under
 * the same key. The measurement reads the host intent's sourceBounds, saves width and height into
 * the stored widget through AsyncLoader, then reloads the widget through ElementWidgetProvider.
 */
package me.sysavan.widgetx.ui.common.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.action.PendingIntents
import app.widget.data.WidgetRepository
import app.widget.element.ElementWidgetProvider
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.DialogActivity
import app.util.AsyncLoader

class ElementWidgetMeasureFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = requireContext()
    return AlertDialog.Builder(context)
      .setMessage(getString(R.string.element_measure_message))
      .setNegativeButton(R.string.i_know, null)
      .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Closing the notice also finishes the host activity.
    activity?.finish()
  }


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val activity = requireActivity()
    val bounds = activity.intent?.sourceBounds
    val args = arguments
    if (args != null) {
      // A missing id falls back to -1. If no widget is found for the id, the block returns without
      // writing.
      val widgetId = args.getInt("extra_widget_id", -1)
      AsyncLoader<Unit>(activity) measure@{
        // 用启动来源的边界记录小部件尺寸，没有边界时记为 -1
        val repo = WidgetRepository()
        val widget = repo.getWidgetWithElements(widgetId) ?: return@measure
        // For bounds of 300 by 200 pixels, the widget stores 300 and 200.
        widget.widgetWidth = bounds?.width() ?: -1
        widget.widgetHeight = bounds?.height() ?: -1
        repo.updateWidget(widget)
        val manager = AppWidgetManager.getInstance(activity)
        ElementWidgetProvider.loadWidgetAndUpdate(activity, manager, widgetId)
      }.onSuccess { }.onError { }
    }
  }

  companion object {

    @JvmStatic
    fun createPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
      val intent = Intent(context, DialogActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("tag_name", "measure_element")
        putExtra("extra_widget_id", appWidgetId)
        // The timestamp ends up inside the URI set as data below, so each call yields different
        // data.
        putExtra("random", System.currentTimeMillis())
        // 让每个 Intent 的 data 各不相同，避免 PendingIntent 被复用
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
      }
      return PendingIntents.getActivityIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    @JvmStatic
    fun newInstance(appWidgetId: Int): ElementWidgetMeasureFragment {
      val args = Bundle()
      args.putInt("extra_widget_id", appWidgetId)
      val fragment = ElementWidgetMeasureFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
