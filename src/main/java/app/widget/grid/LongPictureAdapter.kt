/*
 * Shows a tall image from a content Uri as list rows, each a strip as tall as the image is wide,
 * so only one strip is decoded at a time. Init reads just the bounds and a width-based sample
 * size; each getView reopens the stream and decodes its strip with BitmapRegionDecoder.
 */
package app.widget.grid

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.ImageView
import me.sysavan.leafwidget.R

/**
 * 长图的adapter
 */
class LongPictureAdapter(val uri: Uri, val context: Context) : BaseAdapter() {

    // 图片本身的宽高
    var imageHeight = 0
    var imageWidth = 0
    var sampleSize = 1

    init {
        // If the stream cannot be opened, all three fields keep their defaults and getCount
        // returns 0.
        context.contentResolver.openInputStream(uri)?.use {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(it, null, opts)
            val originalHeight = opts.outHeight
            val originalWidth = opts.outWidth
            // 以图片宽度为基准，进行采样

            // 屏幕宽度
            val screenWidth =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

            // Integer division: a 2160-px-wide image on a 1080-px screen gives 2, while a 1000-px
            // image gives 0, which the next line lifts to 1.
            val widthScaleRatio = originalWidth / screenWidth

            val realSample = if (widthScaleRatio > 0) widthScaleRatio else 1

            sampleSize = realSample
            imageWidth = originalWidth
            imageHeight = originalHeight
        }
    }

    override fun getItem(position: Int): Void? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        if (imageHeight == 0) return 0
        // 每块的高度等于图片宽度，不足一块的部分也算一块
        val remainder = imageHeight % imageWidth
        val remainderAddition = if (remainder == 0) 0 else 1
        // A 1000 x 2500 image gives 2 full strips plus 1 for the 500-px rest, so 3.
        return imageHeight / imageWidth + remainderAddition
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        if (convertView == null) {
            val rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_single_image_fit, parent, false
            )
            holder = ViewHolder(rootView)
            rootView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        context.contentResolver.openInputStream(uri)?.use {
            val regionDecoder = BitmapRegionDecoder.newInstance(it, true)
            val startRegion = position * imageWidth
            // The last strip stops at the image bottom; for position 2 of that image the rect
            // spans y 2000 to 2500.
            val endRegion =
                if ((position + 1) * imageWidth > imageHeight) imageHeight else (position + 1) * imageWidth
            val rect = Rect(0, startRegion, imageWidth, endRegion)
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            val bitmap = regionDecoder?.decodeRegion(rect, options)
            if (bitmap != null) {
                holder.imageView.setImageBitmap(bitmap)
                // Row height follows the sampled bitmap, so a 500-px strip decoded at sample 2
                // gets a 250-px row.
                holder.imageView.layoutParams.height = bitmap.height
            }
        }

        return holder.rootView
    }


    class ViewHolder(val rootView: View) {

        val imageView: ImageView = rootView.findViewById(R.id.iv)

    }
}
