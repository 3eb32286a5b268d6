/*
 * RemoteViewsService whose factory serves one RemoteViews per GIF frame for the widget id carried
 * in the intent. onDataSetChanged loads the widget record and opens its GIF as a single
 * GifDrawable kept in the factory. getCount reads the frame count from that drawable, and
 * getViewAt seeks it to each requested frame. Each reload and onDestroy recycle the drawable.
 */
package me.sysavan.widgetx.service.remote

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.action.roundRectCrop
import app.model2.GifWidgetEntity
import app.widget.data.WidgetRepository2
import me.sysavan.leafwidget.R
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder

/**
 * Frames of a GIF widget's AdapterViewFlipper: one view per frame of the widget's GIF, decoded at
 * the widget's sample size and rounded by the image radius.
 */
class GifFlipperService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return FrameFactory(this, intent.getIntExtra("extra_widget_id", AppWidgetManager.INVALID_APPWIDGET_ID))
    }

    class FrameFactory(private val context: Context, private val widgetId: Int) : RemoteViewsFactory {
        private var widget: GifWidgetEntity? = null
        private var gifDrawable: GifDrawable? = null

        override fun onCreate() {
        }

        /** Runs on a binder thread, so the GIF is opened here directly. */
        override fun onDataSetChanged() {
            // Frees the previous drawable's decoder before a new one replaces it, so repeated
            // refreshes do not pile up frame buffers.
            gifDrawable?.recycle()
            val widget = WidgetRepository2().findWidgetWithImage(widgetId)
            this.widget = widget
            // With no widget or no origin path, gifDrawable stays null and getCount returns 0. A
            // missing sampleSize decodes at full size (1).
            gifDrawable = widget?.image?.originPath?.let { path ->
                GifDrawableBuilder().from(path).sampleSize(widget.sampleSize ?: 1).build()
            }
        }

        override fun onDestroy() {
            gifDrawable?.recycle()
            gifDrawable = null
        }

        override fun getCount(): Int = gifDrawable?.numberOfFrames ?: 0

        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.layout_single_image_empty)
            // With no drawable, the bare layout is returned.
            val frame = gifDrawable?.seekToFrameAndGet(position) ?: return views
            val radius = widget?.image?.radius ?: 0
            // A radius of 0, or no image, shows the frame uncropped; a radius of 12 rounds its
            // corners by 12.
            views.setImageViewBitmap(R.id.iv, if (radius > 0) frame.roundRectCrop(radius.toFloat()) else frame)
            // With no image the alpha falls back to 0xFF, fully opaque.
            views.setInt(R.id.iv, "setAlpha", widget?.image?.alpha ?: 0xFF)
            return views
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * The ids are frame positions, which stay fixed while the same GIF is loaded.
         */
        override fun hasStableIds(): Boolean = true
    }
}
