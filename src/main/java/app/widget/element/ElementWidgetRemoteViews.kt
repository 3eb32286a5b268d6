/*
 * Builds the RemoteViews for one element widget: a padded layout holding the background and
 * element bitmaps, plus a tappable overlay for each visible element that has an action. Overlays
 * are scaled from the design size (width and height) to the measured widget size and shifted to
 * follow the centred content. When no measured size is known, tapping the image opens the measure
 * screen. In adjust mode it opens the adjust screen instead, and otherwise it runs the widget's
 * own action.
 */
package app.widget.element

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.RemoteViews
import app.action.createPendingIntent
import app.action.parseAction
import app.model2.Action
import app.model2.ElementItem
import app.model2.ElementWidgetEntity
import kotlin.math.min
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.ui.common.fragments.AdjustWidgetFragment
import me.sysavan.widgetx.ui.common.fragments.ElementWidgetMeasureFragment
import prefs.Config
import app.environment.Environment as RenderEnvironment

class ElementWidgetRemoteViews(
    val widgetContext: Context,
    private val elementWidget: ElementWidgetEntity
) {
    
    /**
     * Any null padding falls back to 0.
     */
    fun createPaddedViews(): RemoteViews {
        val views = RemoteViews(widgetContext.packageName, R.layout.layout_element_widget)
        views.setViewPadding(
            R.id.layout,
            elementWidget.paddingStart ?: 0,
            elementWidget.paddingTop ?: 0,
            elementWidget.paddingEnd ?: 0,
            elementWidget.paddingBottom ?: 0
        )
        return views
    }

    fun createViews(): RemoteViews {
        val views = createPaddedViews()
        // Without an app widget id, only the padded layout is returned, with no bitmaps and no
        // click handling.
        val widgetId = elementWidget.appWidgetId ?: return views
        views.removeAllViews(R.id.layout_actions)
        // One environment serves both bitmaps and the visibility filter, so the elements that get
        // overlays are the ones that are drawn.
        val env = RenderEnvironment(widgetContext)
        views.setImageViewBitmap(
            R.id.iv_background,
            ElementWidgetProvider.createBackgroundBitmap(widgetContext, elementWidget, env)
        )
        views.setImageViewBitmap(
            R.id.iv,
            ElementWidgetProvider.createElementsBitmap(widgetContext, elementWidget, env)
        )
        var needMeasure = false
        // A lazy filter: elements whose resolve(env) is null get neither drawing nor an overlay.
        val visibleElements = elementWidget.elements.asSequence().filter { element ->
            element.elementManager.resolve(env) != null
        }
        for (itemElement in visibleElements) {
            val action = itemElement.action() ?: continue
            // Scale example: a 400x200 design in an 800x300 widget gives min(2.0, 1.5) = 1.5, the
            // factor that fits the whole design inside the widget.
            if (elementWidget.widgetHeightNonNull() > 0 && elementWidget.widgetWidthNonNull() > 0) {
                val minScale = min(
                    elementWidget.widgetWidthNonNull() / elementWidget.width.toFloat(),
                    elementWidget.widgetHeightNonNull() / elementWidget.height.toFloat()
                )
                addActionView(action, itemElement, views, minScale)
                continue
            }
            // the widget has not been measured yet
            needMeasure = true
        }
        // Also requests a measure when no element has an action but the measured height or the
        // design height is not positive.
        if (!needMeasure && (elementWidget.widgetHeightNonNull() <= 0 || elementWidget.height <= 0)) {
            needMeasure = true
        }
        // Adjust mode takes precedence: the tap opens the adjust screen, even if a measure is
        // needed, and no widget action is set.
        if (Config.getBoolean("adjust_mode", false)) {
            views.setOnClickPendingIntent(
                R.id.iv,
                AdjustWidgetFragment.createPendingIntent(widgetContext, widgetId, "element")
            )
        } else {
            if (needMeasure) {
                views.setOnClickPendingIntent(
                    R.id.iv,
                    ElementWidgetMeasureFragment.createPendingIntent(widgetContext, widgetId)
                )
                // Returns before the widget action is wired, so until measured the tap always
                // leads to measuring.
                return views
            }
            val action = parseAction(elementWidget.action)
            // Action type 9 receives this widget's id as its data.
            val needsWidgetId = action?.type == 9
            if (needsWidgetId) {
                action?.data = widgetId.toString()
            }
            // If no PendingIntent is produced, iv gets no click handler.
            val actionIntent = createPendingIntent(action, widgetContext)
            actionIntent?.let {
                views.setOnClickPendingIntent(R.id.iv, it)
            }
        }
        return views
    }
    
    fun addActionView(
        action: Action,
        itemElement: ElementItem,
        views: RemoteViews,
        xScale: Float
    ) {
        val packageName = widgetContext.packageName
        val actionViews = RemoteViews(packageName, R.layout.layout_element_action)
        // Copies the element rect, or a 10x10 fallback, so inset leaves the element's own rect
        // unchanged.
        val aRect = RectF(itemElement.elementManager.rect ?: RectF(0f, 0f, 10f, 10f))
        val l = 20f
        val top = 20f
        // Moves every side in by 20. A rect narrower or shorter than 40 ends up with a
        // non-positive size, which is clamped to 1 px below.
        aRect.inset(l, top)
        // A fresh ALPHA_8 bitmap is fully transparent and only gives the tappable view its size.
        // xScale is applied to both axes.
        val actionBitmap = Bitmap.createBitmap(
            (aRect.width() * xScale).toInt().coerceAtLeast(1),
            (aRect.height() * xScale).toInt().coerceAtLeast(1),
            Bitmap.Config.ALPHA_8
        )
        // Centring example, 400x200 in 800x300: realHeight 400 exceeds 300, so top3 is 0. realLeft
        // 600 leaves 200, so leftI2 is 100. The integer division truncates.
        val realHeight = elementWidget.widgetWidthNonNull() * elementWidget.height / elementWidget.width
        val top2 = elementWidget.widgetHeightNonNull() - realHeight
        val top3 = if (top2 < 0) 0 else (top2 / 2)
        val realLeft = elementWidget.widgetHeightNonNull() * elementWidget.width / elementWidget.height
        val leftI = elementWidget.widgetWidthNonNull() - realLeft
        val leftI2 = if (leftI < 0) 0 else (leftI / 2)
        // The position is the scaled rect corner plus the centring margin. For example, left 40
        // gives 60 + 100 = 160, set as padding inside the overlay layout.
        val ivLeft = (aRect.left * xScale).toInt() + leftI2
        val ivTop = (aRect.top * xScale).toInt() + top3
        actionViews.setViewPadding(R.id.layout_action, ivLeft, ivTop, 0, 0)
        actionViews.setImageViewBitmap(R.id.iv_action, actionBitmap)
        actionViews.setOnClickPendingIntent(R.id.iv_action, createPendingIntent(action, widgetContext))
        views.addView(R.id.layout_actions, actionViews)
    }
}
