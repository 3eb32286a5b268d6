/*
 * Renders a stored multi-block widget. update looks up the widget row and decodes its picture into
 * per-block bitmaps inside the AsyncLoader block. On success it builds nested RemoteViews, cells
 * inside rows inside the root, and pushes them to the AppWidgetManager. decodeBlocks opens the
 * picture twice: once to read its size, once for a BitmapRegionDecoder that cuts out each block.
 * onUpdate delegates straight to update, and each call rebuilds the whole layout from the stored
 * row.
 */
package app.widget.multiblock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.Log
import android.widget.RemoteViews
import app.action.createPendingIntent
import app.action.cropCornerBottomLeft
import app.action.cropCornerBottomRight
import app.action.cropCornerTopLeft
import app.action.cropCornerTopRight
import app.action.showToast
import app.action.toUri
import app.model2.MultiBlockWidgetEntity
import app.util.AsyncLoader
import app.widget.data.MultiWidgetRepository
import app.widget4.WidgetHandler
import me.sysavan.leafwidget.R
import kotlin.math.ceil

/**
 * Multi-block widget: the cropped picture cut into row x col blocks, laid out as in the editor's
 * grid, the four corner blocks rounded by the image radius; each block runs its own action.
 */
class MultiBlockHandler : WidgetHandler() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        update(context, appWidgetManager, appWidgetId)
    }

    override fun onDeleted(context: Context, appWidgetId: Int) {
        // The row and its image stay stored; only the binding to this widget id is cleared.
        MultiWidgetRepository().unbindMultiWidget(appWidgetId) ?: return
        postToMainThread(context) {
            showToast(context, context.getString(R.string.deleted_widget_message, appWidgetId))
        }
    }

    companion object {
        const val TAG = "MultiBlockWidget"

        fun update(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            AsyncLoader(context) {
                // Decoding runs in the loader block together with the lookup, so the success
                // handler only builds views; a missing widget makes the block yield null.
                MultiWidgetRepository().getMultiWidgetWithDetails(appWidgetId)?.let { widget ->
                    widget to decodeBlocks(context, widget)
                }
            }.onSuccess { (widget, blocks) ->
                val packageName = context.packageName
                val views = RemoteViews(packageName, R.layout.widget_multi_block)
                for (rowIndex in 0 until widget.row) {
                    val rowViews = RemoteViews(packageName, R.layout.widget_multi_block_row)
                    for (colIndex in 0 until widget.col) {
                        // Blocks run row by row, the same positions the editor keys actions by.
                        val position = rowIndex * widget.col + colIndex
                        val blockViews = RemoteViews(packageName, R.layout.widget_multi_block_cell)
                        // getOrNull leaves a cell without a bitmap when the list is empty (no
                        // picture) or the block decoded to null; alpha and action are still set on
                        // it.
                        blockViews.setImageViewBitmap(R.id.iv, blocks.getOrNull(position))
                        // Without an image the cells are fully opaque.
                        blockViews.setInt(R.id.iv, "setAlpha", widget.image?.alpha ?: 255)
                        // No click handler is attached when there are no actions, or when the
                        // lookup or createPendingIntent gives null.
                        widget.actions?.get(position)?.createPendingIntent(context)?.let {
                            blockViews.setOnClickPendingIntent(R.id.iv, it)
                        }
                        rowViews.addView(R.id.layout_row, blockViews)
                    }
                    views.addView(R.id.layout_rows, rowViews)
                }
                // Replaces whatever layout the widget showed with this freshly built one.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }.onError {
                // Lookup and decode failures end here and are only logged; no update is sent.
                Log.e(TAG, it.message, it)
            }
        }

        /**
         * Decodes each block of the crop rect (the whole picture without one), sampled down to
         * about the screen width; an empty list when the widget has no picture.
         */
        private fun decodeBlocks(context: Context, widget: MultiBlockWidgetEntity): List<Bitmap?> {
            val image = widget.image ?: return emptyList()
            val uri = image.originPath.toUri() ?: return emptyList()
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The first pass reads only the size, because with inJustDecodeBounds no pixels are
            // decoded. It consumes the stream, which is why a second stream is opened for the
            // region decoder.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // A stream that cannot be opened or an unreadable image leaves the sizes non-positive,
            // giving an empty list.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return emptyList()
            val clip = widget.cropRect ?: Rect(0, 0, bounds.outWidth, bounds.outHeight)
            // Integer division: a 3000 x 2000 clip with 3 cols and 2 rows gives 1000 x 1000
            // blocks; leftover pixels at the right and bottom edges fall in no block.
            val tileWidth = clip.width() / widget.col
            val tileHeight = clip.height() / widget.row
            val options = BitmapFactory.Options().apply {
                // The sample size follows the whole picture width, not the block width. A 4000 px
                // picture on a 1080 px screen gives ceil(3.70) = 4; a picture narrower than the
                // screen gives 1, no sampling.
                inSampleSize = ceil(bounds.outWidth.toFloat() / context.resources.displayMetrics.widthPixels)
                    .toInt().coerceAtLeast(1)
            }
            val radius = image.radius.toFloat()
            val lastCol = widget.col - 1
            val lastRow = widget.row - 1
            return resolver.openInputStream(uri)?.use { input ->
                val decoder = BitmapRegionDecoder.newInstance(input, false) ?: return@use emptyList()
                (0 until widget.row * widget.col).map { position ->
                    val colIndex = position % widget.col
                    val rowIndex = position / widget.col
                    // The block rect is in picture pixels. With the clip at (0, 0), 1000 x 1000
                    // blocks and 3 columns, position 4 is col 1, row 1, giving (1000, 1000, 2000,
                    // 2000).
                    val rect = Rect(
                        clip.left + colIndex * tileWidth,
                        clip.top + rowIndex * tileHeight,
                        clip.left + (colIndex + 1) * tileWidth,
                        clip.top + (rowIndex + 1) * tileHeight
                    )
                    // A failed region decode leaves null at this position, so later blocks keep
                    // their indices.
                    decoder.decodeRegion(rect, options)?.let { bitmap ->
                        when {
                            colIndex == 0 && rowIndex == 0 -> bitmap.cropCornerTopLeft(radius)
                            colIndex == lastCol && rowIndex == 0 -> bitmap.cropCornerTopRight(radius)
                            colIndex == 0 && rowIndex == lastRow -> bitmap.cropCornerBottomLeft(radius)
                            colIndex == lastCol && rowIndex == lastRow -> bitmap.cropCornerBottomRight(radius)
                            else -> bitmap
                        }
                    }
                }.also { decoder.recycle() }
            } ?: emptyList()
        }
    }
}
