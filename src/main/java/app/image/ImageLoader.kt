package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.ExecutionException

/**
 * Facade encapsulating Glide image-loading patterns used across the app.
 */
object ImageLoader {
    /**
     * Load a URI into an ImageView resized to width x height with high priority.
     */
    @JvmStatic
    fun loadUri(imageView: ImageView, uri: Uri?, width: Int, height: Int) {
        Glide.with(imageView)
            .asDrawable()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .dontAnimate()
            )
            .into(imageView)
    }

    /**
     * Load a file path into an ImageView with high priority.
     */
    @JvmStatic
    fun loadPath(imageView: ImageView, path: String) {
        Glide.with(imageView)
            .asDrawable()
            .load(path)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH)
                    .dontAnimate()
            )
            .into(imageView)
    }

    /**
     * Load a URI into an ImageView with default settings (the same as loadSimple).
     */
    @JvmStatic
    fun load(imageView: ImageView, uri: Uri?) = loadSimple(imageView, uri)

    /**
     * Load a URI with explicit context into an ImageView.
     */
    @JvmStatic
    fun loadWithContext(context: Context, imageView: ImageView, uri: Uri?) {
        Glide.with(context).load(uri).into(imageView)
    }

    /**
     * Load a URI into an ImageView with default settings.
     */
    @JvmStatic
    fun loadSimple(imageView: ImageView, uri: Uri?) {
        Glide.with(imageView).load(uri).into(imageView)
    }

    /**
     * Load a URI into an ImageView resized to width x height.
     */
    @JvmStatic
    fun loadResized(imageView: ImageView, uri: Uri?, width: Int, height: Int) {
        Glide.with(imageView)
            .load(uri)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .dontAnimate()
            )
            .into(imageView)
    }

    /**
     * Load a URI into an ImageView at a square size, with a placeholder.
     */
    @JvmStatic
    fun loadPlaceholder(imageView: ImageView, uri: Uri?, size: Int, placeholder: Drawable) {
        Glide.with(imageView)
            .asBitmap()
            .load(uri)
            .apply(
                RequestOptions()
                    .override(size, size)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * Load a drawable/resource ID into an ImageView.
     */
    @JvmStatic
    fun loadResource(imageView: ImageView, resource: Int?) {
        Glide.with(imageView).load(resource).into(imageView)
    }

    /**
     * Load a URI into an ImageView using a Fragment's lifecycle for Glide.
     */
    @JvmStatic
    fun loadForFragment(fragment: Fragment, imageView: ImageView, uri: Uri?) {
        Glide.with(fragment).load(uri).into(imageView)
    }

    /**
     * A bitmap transformation that applies [transform] to the source bitmap
     * and wraps the result in a new resource.
     */
    abstract class BitmapTransform {
        abstract fun transform(bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap

        fun updateDigest(messageDigest: MessageDigest) {}

        val transformation: Transformation<Bitmap> = object : Transformation<Bitmap> {
            override fun transform(
                context: Context,
                resource: Resource<Bitmap>,
                outWidth: Int,
                outHeight: Int
            ): Resource<Bitmap> {
                // The caller's transform receives the decoded bitmap together with the target
                // width and height for this request.
                val result = transform(resource.get(), outWidth, outHeight)
                // The result is wrapped with the bitmap pool from Glide.get(context) so the
                // returned value fits the Resource type.
                return BitmapResource(result, Glide.get(context).bitmapPool)
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                // Delegates to updateDigest, which is empty unless a subclass overrides it.
                updateDigest(messageDigest)
            }
        }
    }

    /**
     * Load a path with custom bitmap transformations and a callback for the resulting Drawable.
     */
    @JvmStatic
    fun loadWithTransforms(imageView: ImageView, path: String?, onLoaded: (Drawable) -> Unit = {}, vararg bitmapTransform: BitmapTransform) {
        // Each transform's Transformation wrapper is collected into an array so it can be spread
        // into transform as varargs.
        val transforms = bitmapTransform.map { it.transformation }.toTypedArray()
        Glide.with(imageView)
            .load(path)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // onLoaded runs only when a drawable actually arrived; a null resource is
                    // skipped.
                    if (resource != null) {
                        onLoaded(resource)
                    }
                    // Returning false here, as in the failure branch, still lets into(imageView)
                    // show the result.
                    return false
                }
            })
            .apply(
                RequestOptions()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .transform(*transforms)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .into(imageView)
    }

    /**
     * Synchronously decode a URI into a Bitmap (must be called on a background thread).
     *
     * @param size Target width/height in pixels. When [Int.MIN_VALUE] the bitmap is returned at its original size.
     */
    @JvmStatic
    fun fetchBitmap(context: Context, uri: Uri?, size: Int = Int.MIN_VALUE): Bitmap? {
        // get() blocks until the decode finishes and can throw on failure. With the default size
        // of Int.MIN_VALUE the same value is passed for both width and height.
        return Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().apply { diskCacheStrategy(DiskCacheStrategy.NONE) })
            .asBitmap()
            .load(uri)
            .submit(size, size)
            .get()
    }

    /**
     * Synchronously decode a file path into a Bitmap (must be called on a background thread).
     */
    @JvmStatic
    fun fetchBitmapFromPath(context: Context, path: String): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().apply { diskCacheStrategy(DiskCacheStrategy.NONE) })
            .asBitmap()
            .load(path)
            .submit()
            .get()
    }

    /**
     * Synchronously decode a URI into a 720x720 Bitmap (must be called on a background thread).
     */
    @JvmStatic
    fun fetchThumbnail(context: Context, uri: Uri?): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            )
            .asBitmap()
            .override(720, 720)
            .load(uri)
            .submit()
            .get()
    }

    /**
     * Synchronously decode a URI into a resized Bitmap (must be called on a background thread).
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchBitmapResized(
        context: Context,
        uri: Uri?,
        resizeX: Int,
        resizeY: Int
    ): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            )
            .asBitmap()
            .load(uri)
            .override(resizeX, resizeY)
            .submit()
            .get()
    }

    /**
     * Synchronously decode a file path into a 720x720 Bitmap (must be called on a background thread).
     */
    @JvmStatic
    fun fetchThumbnailFromPath(context: Context, path: String): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            )
            .asBitmap()
            .load(path)
            .override(720, 720)
            .submit()
            .get()
    }

    /**
     * Synchronously decode a file path into a resized Bitmap (must be called on a background thread).
     */
    @JvmStatic
    fun fetchPathResized(
        context: Context,
        path: String,
        resizeX: Int,
        resizeY: Int
    ): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            )
            .asBitmap()
            .load(path)
            .override(resizeX, resizeY)
            .submit()
            .get()
    }

    /**
     * Synchronously decode a file path into a Bitmap without resizing (must be called on a background thread).
     */
    @JvmStatic
    fun fetchPathBitmap(context: Context, path: String): Bitmap? {
        return Glide.with(context)
            .setDefaultRequestOptions(
                RequestOptions().apply {
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
            )
            .asBitmap()
            .load(path)
            .submit()
            .get()
    }

    fun clearCache(context: Context) {
        // Clears the shared Glide instance's memory cache; must run on the main thread.
        Glide.get(context).clearMemory()
    }

    /**
     * Load a file path into an ImageView with high priority.
     */
    fun loadPathSkipCache(imageView: ImageView, path: String?) {
        Glide.with(imageView)
            .load(path)
            .apply(
                RequestOptions()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .into(imageView)
    }

    /**
     * Opens the URI for reading; "file" URIs are read directly, others through the content resolver.
     */
    fun Uri.openStream(context: Context): InputStream? {
        // A "file" URI is opened by its path directly; every other scheme goes through the content
        // resolver, which may return null.
        return if (scheme == "file") FileInputStream(path)
        else context.contentResolver.openInputStream(this)
    }

    /**
     * Returns whether the stream's image header reports a GIF mime type.
     */
    fun isGif(inputStream: InputStream): Boolean {
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated and decodeStream returns no
        // bitmap; the answer comes from outMimeType alone.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        // When the header cannot be read, outMimeType stays null and the null-safe equals returns
        // false rather than throwing.
        return options.outMimeType.equals("image/gif", ignoreCase = true)
    }

    fun decodeSampled(context: Context, uri: Uri): Bitmap? = decodeScaledBitmap(context, uri)

    fun decodeBitmap(context: Context, uri: Uri): Bitmap? = decodeScaledBitmap(context, uri)

    /**
     * Decodes the URI into a Bitmap, subsampled so that wide images come out about 720 pixels wide.
     */
    fun decodeScaledBitmap(context: Context, uri: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The first pass only reads the header into options, and use closes that stream, so the
        // pixel decode needs a fresh stream from the URI.
        uri.openStream(context).use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
        val outWidth = options.outWidth
        // Integer division picks the subsample factor: a 2000-pixel-wide image gives 2000 / 720 =
        // 2, so it decodes about 1000 pixels wide. Widths up to 720, and a failed header read that
        // leaves the width at zero or below, keep the factor at 1.
        options.inSampleSize = if (outWidth > 720) outWidth / 720 else 1
        // Without clearing this flag the second decode would again return no bitmap and fill only
        // the bounds.
        options.inJustDecodeBounds = false
        return uri.openStream(context).use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
    }
}
