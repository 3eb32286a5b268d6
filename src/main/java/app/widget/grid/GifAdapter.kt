/*
 * Shows each frame of a GifDrawable as one recycled grid cell, so the count equals the drawable's
 * frame count. Frame bitmaps come from the supplied LruCache keyed by frame index when present and
 * not recycled, otherwise from seekToFrameAndGet; this adapter only reads the cache and never
 * fills it.
 */
package app.widget.grid

import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import me.sysavan.leafwidget.R
import pl.droidsonroids.gif.GifDrawable

class GifAdapter(var gifDrawable: GifDrawable, private val cache: LruCache<Int, Bitmap?>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return gifDrawable.numberOfFrames
    }

    override fun getItem(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView: View? = convertView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_single_image,
                    parent,
                    false
                )
            holder = ViewHolder(
                convertView!!
            )
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val cached = cache[position]
        // A recycled bitmap can no longer be drawn, so it is treated like a cache miss.
        var bitmap: Bitmap? = if (cached == null
            || cached.isRecycled
        ) {
            gifDrawable.seekToFrameAndGet(position)
        } else {
            // Reads the cache a second time; if the entry was evicted since the first read, the
            // frame is decoded instead.
            cache[position] ?: gifDrawable.seekToFrameAndGet(position)
        }
        holder.imageView.setImageBitmap(bitmap)
        return holder.rootView
    }

    class ViewHolder internal constructor(val rootView: View) {

        val imageView: ImageView = rootView.findViewById(R.id.iv)
    }
}
