/*
 * Binds the add-widget row. A tap asks the pin helper to pin a widget, and when the helper reports
 * success with a widget id, it opens AppWidgetConfigureActivity for that id. The model only
 * selects this binder by type; bind never reads its fields, and everything happens inside the
 * click listener.
 */
package app.adapter

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BindingAdapter
import androidx.fragment.app.FragmentActivity
import app.model.AddWidgetModel
import me.sysavan.widgetx.databinding.RecyclerItemAddWidgetBinding
import me.sysavan.widgetx.widget.AppWidgetConfigureActivity
import garvibex.PinWidgetHelper

class AddWidgetBinder : BindingAdapter<AddWidgetModel, RecyclerItemAddWidgetBinding>() {

    override fun bind(binding: RecyclerItemAddWidgetBinding, position: Int, data: AddWidgetModel) {
        binding.root.setOnClickListener {
            // context comes from the base adapter. If it is not a FragmentActivity the tap does
            // nothing, because both create and pinWidget take an activity.
            val fragmentActivity = context
            if (fragmentActivity is FragmentActivity) {
                PinWidgetHelper.create(fragmentActivity).pinWidget(
                    view = binding.root,
                    activity = fragmentActivity,
                    onSuccess = { appWidgetId ->
                        fragmentActivity.startActivity(
                            Intent(
                                fragmentActivity, AppWidgetConfigureActivity::class.java
                            ).apply {
                                // The new id is passed under the standard app-widget id extra,
                                // which is the key the configure activity reads to learn which
                                // widget it is setting up.
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            }
                        )
                    }
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerItemAddWidgetBinding {
        return RecyclerItemAddWidgetBinding.inflate(inflater, parent, false)
    }

    override fun getModelClass(): Class<AddWidgetModel> {
        return AddWidgetModel::class.java
    }

}
