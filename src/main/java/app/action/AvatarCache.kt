/*
 * Keeps one avatar image as a JPEG file in the app cache directory and shows it in an ImageView.
 * loadAvatar reads that file when it exists. Otherwise it resolves a URL in the background,
 * fetches the bitmap, shows it and writes it back through saveAvatar, so later loads read the
 * file. deleteAvatar removes the file, which makes the next load fetch the image again.
 */
package app.action

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.api.WidgetApi
import app.image.ImageLoader
import app.util.AsyncLoader
import java.io.File
import java.io.FileOutputStream

object AvatarCache {

    val instance: AvatarCache
        get() = this

    private fun avatarPath(context: Context): String {
        // Every method builds the same fixed path, so only one avatar is cached at a time,
        // whichever URL it came from.
        return context.cacheDir.absolutePath + File.separator + "avatar"
    }

    fun deleteAvatar(context: Context) {
        val file = File(avatarPath(context))
        if (file.exists()) {
            file.delete()
        }
    }

    fun saveAvatar(context: Context, bitmap: Bitmap): String? {
        return try {
            val path = avatarPath(context)
            File(path).apply {
                if (exists()) {
                    delete()
                }
            }

            // JPEG quality 30 keeps the file small. The path is returned only when compress
            // reports success; a compress failure or any exception gives null.
            FileOutputStream(path).use { fos ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos)) {
                    path
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadAvatar(context: Context, avatarPath: String?, imageView: ImageView) {
        val path = avatarPath(context)
        val avatarFile = File(path)
        if (avatarFile.exists()) {
            // 如果缓存的图片存在，直接使用缓存的图片
            ImageLoader.loadPathSkipCache(imageView, toFileUrl(path))
        } else {
            AsyncLoader(context) {
                // Values starting with "http" are used as they are. Anything else, including null
                // (which toString turns into the text "null"), goes to WidgetApi.getPublicUrl, and
                // a null result from it throws.
                val avatarUrl = if (avatarPath != null && avatarPath.startsWith("http")) {
                    avatarPath
                } else {
                    WidgetApi.getPublicUrl(avatarPath.toString())
                        ?: throw RuntimeException("requestFileUrl error")
                }
                ImageLoader.fetchBitmapFromPath(context, avatarUrl)
            }.onSuccess { bitmap ->
                imageView.setImageBitmap(bitmap)
                saveAvatar(context, bitmap) // 缓存头像
            }.onError { e ->
                logError(e.message, e)
            }
        }
    }
}
