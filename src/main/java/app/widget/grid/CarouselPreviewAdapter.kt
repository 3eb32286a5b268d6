/*
 * Feeds ImageProperty items into an AdapterView as recycled rows of image plus title. Each bind
 * loads the image at a 720 bound, copies radius, rotation, circle, alpha and a scale factor onto a
 * WidgetImageView, and applies the adapter-wide text size and color to the title.
 */
package app.widget.grid

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.action.BooleanUtils
import app.image.ImageLoader
import app.model.ImageProperty
import app.util.ImageFileUtil
import me.sysavan.leafwidget.R
import me.sysavan.widgetx.view.WidgetImageView

class CarouselPreviewAdapter(var images: List<ImageProperty>) : BaseAdapter() {

    /**
     * Applied in sp on every bind, so a change shows only on rows bound afterwards, such as after
     * notifyDataSetChanged.
     */
    var textSize = 14

    var textColor = Color.DKGRAY

    override fun getItem(position: Int): ImageProperty {
        return images[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        if (convertView == null) {
            // parent must be non-null here; the new view's holder is stored in its tag so recycled
            // views skip findViewById.
            val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.layout_single_widget_image_withtitle, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val image = images[position]
        ImageLoader.loadResized(holder.imageView, image.uri, 720, 720)
        holder.imageView.radius = image.radius
        // Ratio of the value ImageFileUtil.getImageSize returns to the 720 load bound, e.g. 1440
        // gives 2.0.
        holder.imageView.multiple = ImageFileUtil.getImageSize(image, parent!!.context) / 720f
        holder.imageView.degrees = image.rotation
        holder.imageView.isCircle = BooleanUtils.orFalse(image.isCircle)
        holder.imageView.setAlpha(BooleanUtils.orZero(image.alpha))
        holder.titleView.text = image.title
        holder.titleView.setTextSize(textSize.toFloat())
        holder.titleView.setTextColor(textColor)
        return holder.rootView
    }

    class ViewHolder internal constructor(val rootView: View) {

        val imageView: WidgetImageView = rootView.findViewById(R.id.iv)

        val titleView: TextView = rootView.findViewById(R.id.tv)

    }
}
