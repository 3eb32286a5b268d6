/*
 * Splits one image into a columns × rows grid of tiles, one per adapter item, and decodes each
 * tile's region off the main thread with BitmapRegionDecoder. The init block reads only the image
 * bounds and picks a sampleSize so a tile row fits the display width. getView binds labels from
 * descriptions and calls loadTile, which posts the decoded bitmap back through mainHandler. The
 * four corner tiles are cropped by offset, so changing offset redraws only the corners. Setting
 * clipRect, columns or rows recomputes tile sizes and forces every tile to reload.
 */
package app.widget.grid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.action.cropCornerBottomLeft
import app.action.cropCornerBottomRight
import app.action.cropCornerTopLeft
import app.action.cropCornerTopRight
import app.action.ifTrueElse
import app.model2.Action
import me.sysavan.leafwidget.R
import java.util.concurrent.Executors
import kotlin.math.min

class MultiBlockImageAdapter(
    private val context: Context,
    val uri: Uri,
    col: Int,
    row: Int,
) : BaseAdapter() {

    /**
     * Passed as inSampleSize when decoding, so tiles come out this many times smaller than the
     * source region.
     */
    var sampleSize = 1

    var clipRect: Rect? = null
        set(value) {
            // A null clip is ignored, so the previous clip and tile sizes stay in effect.
            if (value != null) {
                field = value
                blockWidth = value.width()
                blockHeight = value.height()
                tileWidth = blockWidth / columns
                tileHeight = blockHeight / rows
                needsReload = true
                notifyDataSetChanged()
            }
        }

    var columns: Int = col
        set(value) {
            field = value
            // Without a clip, blockWidth * sampleSize gives back roughly the full image width, so
            // tiles keep covering the whole image in source pixels.
            tileWidth = (clipRect?.width() ?: blockWidth * sampleSize) / value
            // Assigning offset runs its setter, which clears needsReload, so needsReload is set to
            // true only after it.
            offset = 0
            needsReload = true
            notifyDataSetChanged()
        }

    var rows: Int = row
        set(value) {
            field = value
            tileHeight = (clipRect?.height() ?: blockHeight * sampleSize) / value
            offset = 0
            needsReload = true
            notifyDataSetChanged()
        }

    var blockWidth = 0
    var blockHeight = 0
    /**
     * Offset as a share of the shorter block side, e.g. offset 50 with blocks of 1000×800 gives
     * 50/800·100 = 6.
     */
    val progressPercent get() = (offset.toFloat() / min(blockWidth, blockHeight) * 100).toInt()

    /**
     * Measured in source-image pixels, since decodeRegion takes rectangles in full-resolution
     * coordinates.
     */
    var tileWidth = 0
    var tileHeight = 0
    val tileSize get() = min(tileWidth, tileHeight)

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(context.mainLooper)


    /**
     * Corner tiles never count as the same tile, so they are decoded again on every bind, picking
     * up the current offset.
     */
    fun isSameTile(holder: ViewHolder, colIndex: Int, rowIndex: Int): Boolean {
        return holder.colIndex == colIndex && holder.rowIndex == rowIndex && holder.columnCount == columns && holder.rowCount == rows && needsRedraw(
            holder
        )
    }

    fun getDescriptionAt(position: Int): Action? {
        // SparseArray.get gives null when no description is stored for this position.
        return descriptions[position]
    }

    override fun getCount(): Int = columns * rows

    override fun getItem(position: Int): Any = position

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Row-major order, e.g. with 3 columns position 7 is column 1, row 2.
        val colIndex = position % columns
        val rowIndex = position / columns

        val holder = convertView?.let {
            convertView.tag as ViewHolder
        } ?: run {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_mask_image, parent, false)
            ViewHolder(view).also {
                it.itemView.tag = it
            }
        }

        holder.maskText.visibility = showLabels.ifTrueElse(View.VISIBLE, View.GONE)
        // indexOfKey is checked first so positions without a description show the placeholder
        // string.
        holder.maskText.text = if (descriptions.indexOfKey(position) >= 0) {
            descriptions[position].description
        } else {
            context.getString(R.string.click_and_add_event)
        }

        // After an offset change needsReload is false, so matching non-corner tiles keep their
        // bitmap and only corners are decoded again.
        if (!needsReload && isSameTile(holder, colIndex, rowIndex)) {
            return holder.itemView
        }

        loadTile(holder, colIndex, rowIndex)
        return holder.itemView
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    fun isTopLeft(colIndex: Int, rowIndex: Int): Boolean {
        return colIndex == 0 && rowIndex == 0
    }

    fun isBottomLeft(colIndex: Int, rowIndex: Int): Boolean {
        return colIndex == 0 && rowIndex == rows - 1
    }

    fun isBottomRight(colIndex: Int, rowIndex: Int): Boolean {
        return colIndex == columns - 1 && rowIndex == rows - 1
    }

    fun isTopRight(colIndex: Int, rowIndex: Int): Boolean {
        return colIndex == columns - 1 && rowIndex == 0
    }

    // True when the holder's tile is not one of the four corner tiles
    fun needsRedraw(holder: ViewHolder): Boolean {
        return !isTopLeft(holder.colIndex, holder.rowIndex) &&
                !isTopRight(holder.colIndex, holder.rowIndex) &&
                !isBottomLeft(holder.colIndex, holder.rowIndex) &&
                !isBottomRight(holder.colIndex, holder.rowIndex)
    }

    var showLabels = false
    var needsReload = true
    var descriptions = SparseArray<Action>()
    var offset = 0
        set(value) {
            field = value
            needsReload = false
            notifyDataSetChanged()
        }


    fun loadTile(holder: ViewHolder, colIndex: Int, rowIndex: Int) {
        // The old bitmap is cleared only when the recycled view showed a different tile, so a tile
        // being refreshed keeps its image until the new one arrives.
        if (holder.isDifferentFrom(colIndex, rowIndex, columns, rows)) {
            holder.imageView.setImageBitmap(null)
        }

        // The holder records what it now shows before decoding starts; the callback compares
        // against these values to spot a view rebound in the meantime.
        holder.colIndex = colIndex
        holder.rowIndex = rowIndex
        holder.columnCount = columns
        holder.rowCount = rows

        BackgroundTask<Bitmap> {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val decoder = BitmapRegionDecoder.newInstance(inputStream, true)
                // E.g. tileWidth 400 with clip left 100 gives column 2 the span 900 to 1300.
                val rect = Rect(
                    colIndex * tileWidth + (clipRect?.left ?: 0),
                    rowIndex * tileHeight + (clipRect?.top ?: 0),
                    (colIndex + 1) * tileWidth + (clipRect?.left ?: 0),
                    (rowIndex + 1) * tileHeight + (clipRect?.top ?: 0)
                )
                val options = BitmapFactory.Options().apply {
                    inSampleSize = this@MultiBlockImageAdapter.sampleSize
                }

                // Corner tiles are cropped by the current offset
                val result = decoder?.decodeRegion(rect, options)?.let { bitmap ->
                    when {
                        isTopLeft(colIndex, rowIndex) -> bitmap.cropCornerTopLeft(offset.toFloat())
                        isTopRight(colIndex, rowIndex) -> bitmap.cropCornerTopRight(offset.toFloat())
                        isBottomLeft(colIndex, rowIndex) -> bitmap.cropCornerBottomLeft(offset.toFloat())
                        isBottomRight(colIndex, rowIndex) -> bitmap.cropCornerBottomRight(offset.toFloat())
                        else -> bitmap
                    }
                }

                result
            }
        }.execute {
            // A recycled holder may have moved to another cell while decoding ran, so the result
            // is applied only if the holder still has this column and row.
            if (colIndex == holder.colIndex && holder.rowIndex == rowIndex) {
                holder.imageView.setImageBitmap(it)
            }
        }
    }


    /**
     * Runs action on the shared cached pool; each call to execute submits one new task.
     */
    inner class BackgroundTask<T>(private val action: () -> T?) {

        fun execute(callback: (result: T) -> Unit) {
            try {
                executor.execute {
                    // Decodes on a worker thread and posts the result to the main thread; a null
                    // result, e.g. when the stream cannot be opened, never reaches the callback.
                    try {
                        val result: T? = action()
                        if (result != null) {
                            mainHandler.post { callback(result) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while submitting to the executor is printed instead of being
                // passed to the caller.
                e.printStackTrace()
            }
        }
    }

    class ViewHolder(val itemView: View) {
        var colIndex = 0 // 列
        var rowIndex = 0 // 行
        var columnCount = 0 // 列数
        var rowCount = 0 // 行数

        /**
         * Compares grid size as well as position, so a recycled view is treated as different after
         * columns or rows change.
         */
        fun isDifferentFrom(colIndex: Int, rowIndex: Int, col: Int, row: Int): Boolean {
            return colIndex != this.colIndex || rowIndex != this.rowIndex || col != this.columnCount || row != this.rowCount
        }

        val imageView: ImageView = itemView.findViewById(R.id.iv)
        val maskText: TextView = itemView.findViewById(R.id.tv_mask)

    }


    init {
        // Runs on the constructing thread and decodes only the bounds, because inJustDecodeBounds
        // leaves out the pixels.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bitmapOptions = BitmapFactory.Options().also {
                it.inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            val imageWidth = bitmapOptions.outWidth
            val imageHeight = bitmapOptions.outHeight
            // E.g. a 3000-pixel-wide image on a 1080-pixel display gives ceil(2.78) = 3; a
            // non-positive result falls back to 1.
            sampleSize =
                kotlin.math.ceil(imageWidth.toFloat() / (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width)
                    .toInt().let {
                        if (it > 0) it else 1
                    }
            // Block sizes are in sampled pixels, the size the decoded output will have.
            blockWidth = imageWidth / sampleSize
            blockHeight = imageHeight / sampleSize
            // Tile sizes stay in source pixels because region rectangles are given in source
            // coordinates.
            tileWidth = imageWidth / this.columns
            tileHeight = imageHeight / this.rows
        }
    }
}
