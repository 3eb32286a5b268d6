package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.action.resolvePath
import app.action.toUri
import app.model2.ImageItem
import java.io.File

// The ImageView receiver forms of the ImageLoader calls, and the small loaders built on them.

fun ImageView.loadSimple(uri: Uri?) = ImageLoader.loadSimple(this, uri)

fun ImageView.loadSimple(path: String?) = ImageLoader.loadSimple(this, path.toUri())

/**
 * The JvmName is needed because this function and the ImageView.loadSimple(Uri?) extension would
 * both compile to loadSimple(ImageView, Uri) in the same file class.
 */
@JvmName("loadSimpleOf")
fun loadSimple(imageView: ImageView, uri: Uri?) = ImageLoader.loadSimple(imageView, uri)

fun ImageView.loadUri(uri: Uri?) = ImageLoader.loadSimple(this, uri)

fun ImageView.loadUrl(url: String?) = ImageLoader.loadSimple(this, url.toUri())

fun ImageView.loadPath(path: String) = ImageLoader.loadPath(this, path)

fun ImageView.loadResource(resource: Int?) = ImageLoader.loadResource(this, resource)

fun ImageView.loadWithTransforms(uri: Uri?) = ImageLoader.loadWithTransforms(this, uri?.toString())

fun ImageView.loadPathWithTransforms(path: String?) = ImageLoader.loadWithTransforms(this, path)

fun ImageView.loadPlaceholder(uri: Uri?, size: Int, placeholder: Drawable) =
    ImageLoader.loadPlaceholder(this, uri, size, placeholder)

/**
 * Renamed on the JVM for the same reason as loadSimpleOf, since it would clash with the
 * ImageView.loadPlaceholder extension.
 */
@JvmName("loadPlaceholderOf")
fun loadPlaceholder(imageView: ImageView, uri: Uri?, size: Int, placeholder: Drawable) =
    ImageLoader.loadPlaceholder(imageView, uri, size, placeholder)

/** Loads a local file when one exists at the path, otherwise the path as a url. */
fun ImageView.loadDiskOrUrl(path: String) {
    // The existence check uses the resolved path, but the url fallback parses the path exactly as
    // it was given.
    val file = File(resolvePath(path))
    ImageLoader.loadSimple(this, if (file.exists()) Uri.fromFile(file) else Uri.parse(path))
}

fun ImageView.loadImage(path: String?) = ImageLoader.loadSimple(this, path.toUri())

fun ImageView.loadImage(uri: Uri?) = ImageLoader.loadSimple(this, uri)

/** Shows the stored image's original picture; the view applies its own radius and rotation. */
fun loadImage(item: ImageItem, imageView: ImageView) = imageView.loadImage(item.originPath ?: item.path)

/** Shows the stored image's processed picture, or its original when there is none. */
fun ImageItem.loadInto(imageView: ImageView) = imageView.loadImage(path ?: originPath)

/** Decodes a picture file off the main thread, at its own size. */
fun decodeBitmapFromPath(context: Context, path: String): Bitmap? = ImageLoader.fetchPathBitmap(context, path)

/** Decodes a picked picture off the main thread, at its own size. */
fun decodeBitmapFromUri(context: Context, uri: Uri?): Bitmap? = ImageLoader.fetchBitmap(context, uri)

/** The largest width a text element may take on a canvas of the given pixel width, in dp. */
fun View.getMaxWidth(canvasWidth: Int): Int = (canvasWidth / resources.displayMetrics.density).toInt()

/**
 * The size an image's radius is measured against: the shorter side of its stored picture.
 */
object ImageScales {
    // An undecodable or missing file leaves outWidth and outHeight at -1, so the scale is then -1.
    fun scaleOf(image: ImageItem): Int {
        // Only the header is read, so no pixel memory is allocated just to learn the size.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(resolvePath(image.path ?: image.originPath), options)
        // For a 1080x1920 picture the scale is 1080.
        return minOf(options.outWidth, options.outHeight)
    }
}
