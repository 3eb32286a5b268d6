/*
 * Locates and creates the app's media folders, caches music artwork, copies content URIs into
 * files, and builds URIs and intents for sharing. Each folder getter builds a File under filesDir
 * or cacheDir and creates that single level when it is absent, so callers receive a folder that
 * has been created if needed. The cache checks and writers reuse those getters. shareFile relies
 * on getShareUri, which picks a FileProvider URI or a plain file URI depending on the platform
 * version.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import app.image.VersionUtils
import app.image.copyStreamToPath
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object MediaFiles {

    val instance: MediaFiles
        get() = this

    const val musicArtName = "music_art"
    const val imageDirName = "image"
    const val originDirName = "origin"
    const val fontDirName = "fonts"
    const val audioDirName = "audio"
    const val widgetPackagesDirName = "widget_packages"

    // 创建widget的package放置目录
    fun getWidgetCacheDir(context: Context): File {
        val cacheDir = File(context.cacheDir, widgetPackagesDirName)
        // 检查并创建目录
        if (!cacheDir.exists()) {
            // mkdir creates only this one level, whose parent is the app's own cache root. Its
            // boolean result is ignored.
            cacheDir.mkdir()
        }
        return cacheDir
    }

    fun getAudioDir(context: Context): File {
        val audioDir = File(context.filesDir, audioDirName)
        // 检查并创建目录
        if (!audioDir.exists()) {
            audioDir.mkdir()
        }
        return audioDir
    }

    fun getFontDir(context: Context): File {
        val fontDir = File(context.filesDir, fontDirName)
        // 检查并创建目录
        if (!fontDir.exists()) {
            fontDir.mkdir()
        }
        return fontDir
    }

    fun getOriginDir(context: Context): File {
        val originDir = File(context.filesDir, originDirName)
        // 检查并创建目录
        if (!originDir.exists()) {
            originDir.mkdir()
        }
        return originDir
    }

    fun getImageFilesDir(context: Context): File {
        // 创建图片的放置目录
        val imageDir = File(context.filesDir, imageDirName)
        // 检查并创建目录
        if (!imageDir.exists()) {
            imageDir.mkdir()
        }
        return imageDir
    }

    fun getImageCacheDir(context: Context): File {
        // 创建图片的放置目录
        val imageDir = File(context.cacheDir, imageDirName)
        // 检查并创建目录
        if (!imageDir.exists()) {
            imageDir.mkdir()
        }
        return imageDir
    }

    fun getShareUri(context: Context, file: File): Uri? {
        return if (VersionUtils.supportsFileProvider()) {
            // 获取分享文件的URI
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            // A plain file URI is used when VersionUtils reports no FileProvider support.
            Uri.fromFile(file)
        }

    }

    fun getImageMimeType(file: File): String {
        // 获取图片的MIME类型
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixel memory is allocated and decodeFile returns null.
        // The MIME type is still filled in.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return options.outMimeType ?: "image/*"
    }

    fun getFileNameFromUrl(url: String?): String {
        // 拆分出图片名
        if (url == null) return ""
        // Keeps the text after the last separator, so "dir/sub/pic.png" gives "pic.png" and a
        // trailing separator yields an empty name. split always returns at least one element, so
        // the fallback is never reached.
        return url.split(File.separator).lastOrNull() ?: ""
    }

    fun isOriginCached(url: String?, context: Context): Boolean {
        // 检查图片名是否已存在
        val imageName = getFileNameFromUrl(url)
        // Existence is checked by name only under the origin folder, and file contents are not
        // compared.
        return File(getOriginDir(context), imageName).exists()
    }

    fun isWidgetPackageCached(url: String?, context: Context): Boolean {
        // 检查widget的package是否已存在
        val fileName = getFileNameFromUrl(url)
        // Looks in the widget folder under filesDir, not in the cache-side folder from
        // getWidgetCacheDir.
        return File(getWidgetFilesDir(context), fileName).exists()
    }

    // 存储音乐封面到缓存目录, 如果 bitmap 为空, 就删除缓存的图片
    fun saveMusicArt(context: Context, bitmap: Bitmap?) {
        val file = File(context.cacheDir, musicArtName)
        // let yields the Boolean from compress, which is never null, so the run branch is taken
        // only when bitmap is null. A non-null bitmap overwrites the file as JPEG at quality 100.
        bitmap?.let {
            FileOutputStream(file).use { out ->
                it.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } ?: run {
            // 删除文件
            if (file.exists()) file.delete()
        }
    }

    fun getMusicArtFile(context: Context): File? {
        val file = File(context.cacheDir, musicArtName)
        // Returns null when no art has been saved, or after saveMusicArt(null) deleted it.
        return if (file.exists()) {
            file
        } else null
    }

    fun copyUriToFile(context: Context, path: String, uri: Uri): String? {
        return try {
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
            FileInputStream(descriptor?.fileDescriptor).use { inputStream ->
                val file = File(path)
                // Unlike the top-level copyUriToFile, this always writes to the given path and
                // replaces any existing file.
                inputStream.copyStreamToPath(path)
                file.path
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getWidgetFilesDir(context: Context): File {
        val widgetFilesDir = File(context.filesDir, widgetPackagesDirName)
        // 检查并创建目录
        if (!widgetFilesDir.exists()) {
            widgetFilesDir.mkdir()
        }
        return widgetFilesDir
    }

    fun saveBitmapAsPng(context: Context, bitmap: Bitmap, pkg: String): Uri? {
        val imageFolder = getImageCacheDir(context)
        val imageName = pkg.replace("\\.", "_")
        val file = File(imageFolder, imageName)
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        return try {
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }

    fun shareFile(context: Context, file: File) {
        try {
            // 构造分享动作
            val share = Intent(Intent.ACTION_SEND)
            // 设置分享内容
            share.putExtra(Intent.EXTRA_STREAM, getShareUri(context, file))
            // 设置分享内容的MIME类型
            share.setType("*/*")
            // 执行分享动作
            context.startActivity(share)
        } catch (e: Exception) {
            // Catches failures such as no activity being able to handle the send intent. The error
            // is logged through the logError extension.
            logError(e.message, e)
        }
    }
}
