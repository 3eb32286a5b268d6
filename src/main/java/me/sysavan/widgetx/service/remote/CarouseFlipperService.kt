package me.sysavan.widgetx.service.remote

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.action.applyImageStyle
import app.action.toFileUrl
import app.image.ImageLoader
import app.model2.CarouselWidget
import app.widget.data.CarouselWidgetRepository
import me.sysavan.leafwidget.R

/**
 * Pages of a carousel widget's AdapterViewFlipper: one picture with its title per page. A page
 * with an action fills the provider's ActionDispatchActivity template with it.
 */
class CarouseFlipperService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // A launch without "extra_widget_id" falls back to INVALID_APPWIDGET_ID, so the factory
        // looks up that id.
        return PageFactory(this, intent.getIntExtra("extra_widget_id", AppWidgetManager.INVALID_APPWIDGET_ID))
    }

    class PageFactory(private val context: Context, private val widgetId: Int) : RemoteViewsFactory {
        private var widget: CarouselWidget? = null

        override fun onCreate() {
        }

        /** Runs on a binder thread, so the widget is read from storage here directly. */
        override fun onDataSetChanged() {
            widget = CarouselWidgetRepository().getWidgetWithDetails(widgetId)
        }

        override fun onDestroy() {
            widget = null
        }

        /**
         * Zero pages until a widget is loaded, and also when it has no images.
         */
        override fun getCount(): Int = widget?.images?.size ?: 0

        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_carousel_item)
            // A missing widget, or a position past its images, yields the bare page layout rather
            // than an error.
            val widget = widget ?: return views
            val image = widget.images?.getOrNull(position) ?: return views
            val bitmap = ImageLoader.fetchThumbnailFromPath(context, image.path.toFileUrl())
            // A picture that fails to load leaves a null bitmap, so the page shows only its title.
            views.setImageViewBitmap(R.id.iv, bitmap?.applyImageStyle(image))
            views.setInt(R.id.iv, "setAlpha", image.alpha)
            views.setTextViewText(R.id.tv, widget.titles?.getOrNull(position).orEmpty())
            // With no title size set, the title is 14sp.
            views.setTextViewTextSize(R.id.tv, TypedValue.COMPLEX_UNIT_SP, (widget.titleSize ?: 14).toFloat())
            // With no title colour set, the layout's own text colour stays.
            widget.titleColor?.let { views.setTextColor(R.id.tv, it) }
            // Only a page with an action gets a fill-in intent.
            widget.actions?.get(position)?.let { action ->
                val fillInIntent = Intent().apply {
                    // A flip (7 next, 10 previous) carries this widget's id, as the provider's buttons do.
                    putExtra("action", if (action.type == 7 || action.type == 10) action.copy(data = widgetId.toString()) else action)
                    // Distinct data per page, so the pages' fill-ins are not merged.
                    data = Uri.parse("random://$widgetId/$position/${action.type}/${action.data}")
                }
                views.setOnClickFillInIntent(R.id.layout, fillInIntent)
            }
            return views
        }

        /**
         * Null uses the host's default loading view.
         */
        override fun getLoadingView(): RemoteViews? = null

        /**
         * Every page inflates widget_carousel_item.
         */
        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Ids are only positions, and the image list can change on reload, so they are not
         * reported as stable.
         */
        override fun hasStableIds(): Boolean = false
    }
}
