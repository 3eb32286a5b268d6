package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.action.MediaFiles
import app.image.ImageLoader
import app.image.copyFile
import app.model.ImageProperty
import app.model2.ImageItem
import java.io.File
import java.util.UUID

object ImageFileUtil {

    /**
     * An unsaved copy of image for another widget. An image without imageKey gets its own copy of
     * the file, named by the current millis and a random UUID, so deleting one widget's image
     * keeps the other's, and copies made within one millisecond do not share a file.
     */
    @JvmStatic
    fun copy(image: ImageItem, context: Context): ImageItem {
        var path = image.path
        // Images with an imageKey keep sharing the same path; only keyless ones get a file of
        // their own.
        if (image.imageKey == null) {
            val file = File(MediaFiles.getImageFilesDir(context), "${System.currentTimeMillis()}_${UUID.randomUUID()}")
            copyFile(File(image.path.toString()), file)
            path = file.path
        }
        // A null id makes the copy a new row when it is saved.
        return image.copy(id = null, path = path, createTime = System.currentTimeMillis())
    }

    @JvmStatic
    fun loadImageFile(image: ImageItem, imageView: ImageView) {
        image.path?.let { ImageLoader.loadPath(imageView, it) }
    }

    /**
     * The longer side in pixels of the picture behind image.uri, or 0 when it can't be read.
     */
    @JvmStatic
    fun getImageSize(image: ImageProperty, context: Context): Int {
        // Decodes only the header: no bitmap is allocated, only outWidth and outHeight are filled
        // in.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(image.uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: Exception) {
            return 0
        }
        // An undecodable stream leaves both sides at -1 and a null stream leaves them at 0, so the
        // 0 here gives 0; 4000 by 3000 gives 4000.
        return maxOf(options.outWidth, options.outHeight, 0)
    }
}
