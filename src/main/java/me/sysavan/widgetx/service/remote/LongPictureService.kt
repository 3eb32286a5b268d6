/*
 * Shows a tall image in a widget list as a stack of slices, each as tall as the image is wide. The
 * factory reads the widget's image URI and alpha from the repository on a background loader. It
 * then reads only the image bounds and picks a sample size from the display width. getCount splits
 * the height into rows, and getViewAt decodes each row's region on demand, keeping decoded slices
 * in an LRU cache keyed by position.
 */
package me.sysavan.widgetx.service.remote

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.util.LruCache
import android.view.WindowManager
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.net.toUri
import me.sysavan.leafwidget.R
import app.widget.data.SingleWidgetRepository
import app.util.AsyncLoader
import app.action.cacheSizeEighth
import app.action.toUriString
import app.widget.LongPictureWidget
import kotlin.math.min

class LongPictureService : RemoteViewsService() {
    companion object {
        const val TAG = "LongPictureService"
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return ListViewsFactory(intent, this)
    }

    class ListViewsFactory(
        private val intent: Intent?,
        private val context: LongPictureService
    ) : RemoteViewsService.RemoteViewsFactory {
        var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID
        /**
         * BitmapCache counts entries in kilobytes, so the limit passed here is read as kilobytes.
         */
        val bitmapCache: LruCache<Int, Bitmap> = BitmapCache(cacheSizeEighth())
        var imageWidth = 0
        var imageHeight = 0
        lateinit var uri: Uri
        /**
         * Opacity from 0 to 255, applied to every slice; 0xFF is fully opaque.
         */
        var alpha = 0xFF
        var sampleSize = 1

        override fun getCount(): Int {
            return if (imageHeight == 0) 0 else {
                // Ceiling division: width 1000 and height 2500 give 2 full rows plus 1 partial
                // row, so 3 items.
                imageHeight / imageWidth + if (imageHeight % imageWidth != 0) 1 else 0
            }
        }

        override fun getViewAt(position: Int): RemoteViews {
            val result = RemoteViews(context.packageName, R.layout.layout_single_image)
            val inputStream by lazy { context.contentResolver.openInputStream(uri) }
            // Cached slices skip re-decoding; the stream is opened only when a decode happens
            // and is closed after it.
            val bitmap = bitmapCache.get(position) ?: inputStream?.use {
                // If no decoder can be built, the bare layout is returned, and leaving the use
                // block still closes the stream.
                val decoder = BitmapRegionDecoder.newInstance(inputStream, true) ?: return result
                // The region spans the full width and one row of height, clamped to the image
                // bottom. For position 2 with width 1000 and height 2500, it covers y 2000 to
                // 2500, so the last slice is shorter.
                decoder.decodeRegion(
                    Rect(
                        0,
                        position * imageWidth,
                        imageWidth,
                        min((position + 1) * imageWidth, imageHeight)
                    ),
                    BitmapFactory.Options().apply {
                        this.inSampleSize = sampleSize
                    }
                ).also {
                    bitmapCache.put(position, it)
                }
            }
            result.setImageViewBitmap(R.id.iv, bitmap)
            // Calls ImageView.setAlpha(int) on the remote view, so the value stays in the 0 to 255
            // range.
            result.setInt(R.id.iv, "setAlpha", alpha)
            return result
        }

        override fun getLoadingView(): RemoteViews {
            return RemoteViews(context.packageName, R.layout.layout_single_image)
        }

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false

        override fun onCreate() {
            // With no intent, widgetId stays invalid and nothing is loaded.
            if (intent == null) {
                return
            }
            widgetId = intent.getIntExtra(
                "extra_widget_id",
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            loadImage()
        }

        override fun onDataSetChanged() {
            loadImage()
        }

        /**
         * The block returns whether the list must refresh, and onSuccess notifies only then. A
         * notification causes onDataSetChanged and so another load, which finds the same URI and
         * alpha and stops there.
         */
        fun loadImage() {
            AsyncLoader(context) {
                val widget =
                    SingleWidgetRepository().getWidgetWithImage(widgetId)
                val uri = widget?.image?.originPath.toUriString().toUri()
                // On the first load uri is not yet initialized, so a refresh is always requested.
                var needNotify = if (this::uri.isInitialized && this.uri == uri) {
                    false
                } else {
                    this.uri = uri
                    true
                }
                val newAlpha = widget?.image?.alpha ?: 0xFF
                if (alpha != newAlpha) {
                    alpha = newAlpha
                    needNotify = true
                }

                context.contentResolver.openInputStream(uri)?.use {
                    val options = BitmapFactory.Options().apply {
                        // Only the bounds are read, so no pixel memory is allocated for the full
                        // image.
                        inJustDecodeBounds = true
                    }
                    // 获取图片宽高
                    BitmapFactory.decodeStream(it, null, options)
                    options.run {
                        imageHeight = outHeight
                        imageWidth = outWidth
                        // Integer division of the image width by the smaller of it and the display
                        // width. A 3000 wide image on a 1080 wide display gives 2, and any image
                        // no wider than the display gives 1.
                        sampleSize = imageWidth / min(imageWidth, (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width)
                        // Keeps the sample size at least 1 before it is passed to BitmapFactory.
                        if (sampleSize <= 0) {
                            sampleSize = 1
                        }
                    }
                }
                needNotify
            }.onSuccess {
                if (it) {
                    AppWidgetManager.getInstance(context)
                        .notifyAppWidgetViewDataChanged(widgetId, R.id.list)
                }
            }.onError {
                Log.e(TAG, it.message, it)
            }
        }

        override fun onDestroy() {
            // On teardown, every LongPictureWidget instance is redrawn through updateWidget.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, LongPictureWidget::class.java)
            )
            appWidgetIds.forEach {
                LongPictureWidget.updateWidget(context, appWidgetManager, it)
            }
        }

        private class BitmapCache(maxSize: Int) : LruCache<Int, Bitmap>(maxSize) {
            override fun sizeOf(key: Int, value: Bitmap): Int {
                // Measures each bitmap in kilobytes, to match the unit of maxSize.
                return value.allocationByteCount / 1024
            }

            override fun create(key: Int): Bitmap? {
                // Returning null means a cache miss yields null, so getViewAt falls through to
                // decoding.
                return null
            }

            override fun entryRemoved(
                evicted: Boolean,
                key: Int,
                oldValue: Bitmap,
                newValue: Bitmap?
            ) {
            }
        }
    }
}
