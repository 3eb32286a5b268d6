/*
 * Wires a Material toggle group of background buttons to the layout preview, so checking a button
 * switches the preview's background type and sends one analytics event. bindToggleListener
 * registers a listener that forwards every check change to onButtonChecked, which can also be
 * called directly.
 */
package app.widget4

import android.content.Context
import app.telemetry.AnalyticsWrapper
import com.google.android.material.button.MaterialButtonToggleGroup
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.view.PreviewLayout

object PreviewBackgroundBinder {
    fun bindToggleListener(
        context: Context,
        group: MaterialButtonToggleGroup,
        layoutPreview: PreviewLayout
    ) {
        // The lambda captures the given context and preview, so the group's listener holds both
        // for as long as it stays registered.
        group.addOnButtonCheckedListener { toggleGroup, checkedId, isChecked ->
            onButtonChecked(layoutPreview, context, toggleGroup, checkedId, isChecked)
        }
    }

    fun onButtonChecked(
        layoutPreview: PreviewLayout,
        context: Context,
        group: MaterialButtonToggleGroup,
        checkId: Int,
        isChecked: Boolean
    ) {
        if (isChecked) {
            // Only react when a button becomes checked (not unchecked)
            when (checkId) {
                R.id.mb_grids -> {
                    layoutPreview.setBackgroundType(2)
                    // The third argument is the same in all four branches; only the second string
                    // differs per option.
                    AnalyticsWrapper.trackEventLabel(context, "background_grid", "label_background")
                }

                R.id.mb_lines -> {
                    layoutPreview.setBackgroundType(1)
                    AnalyticsWrapper.trackEventLabel(context, "background_line", "label_background")
                }

                R.id.mb_black -> {
                    layoutPreview.setBackgroundType(3)
                    AnalyticsWrapper.trackEventLabel(context, "background_black", "label_background")
                }

                R.id.mb_empty -> {
                    layoutPreview.setBackgroundType(0)
                    AnalyticsWrapper.trackEventLabel(context, "background_empty", "label_background")
                }
            }
        }
    }
}
