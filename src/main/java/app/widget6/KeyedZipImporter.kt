/*
 * Restores a picture element's image files from an imported zip and points the element's image at
 * the local copies. importEntries stamps the create and modify times, then scans entries whose
 * names contain the image's key, path or originPath. A predefined control image serves as both
 * origin and cropped image; otherwise the cropped image is copied, or cut from the origin with the
 * saved crop bounds, or else the whole origin is copied. listFiles gives the files that belong to
 * the element.
 */
package app.widget6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import app.action.ImageFiles
import app.action.MediaFiles
import app.action.PredefinedImageStore
import app.image.copyStream
import app.image.copyToFile
import app.image.md5Stream
import app.action.BooleanUtils
import app.model2.PictureElement
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

class KeyedZipImporter(
    val element: PictureElement
) : ZipImporter {

    /**
     * 将导入的zip中控控件的图片存到本地
     */
    @Throws(IOException::class)
    override fun importEntries(context: Context, zipFile: ZipFile) {
        val now = System.currentTimeMillis()
        element.createTime = now
        element.modifyTime = now
        val image = element.image ?: return
        image.createTime = now
        image.modifyTime = now
        // Every cropped image written in this call goes to one file named after this millisecond
        // value in the image files dir; for example, now = 1234 gives the file "1234".
        val timestamp = now.toString()
        var imported = false
        var copied = false
        val isControl = PredefinedImageStore.isKnownControlImage(image.imageKey)
        // forEach is inline, so the return below leaves importEntries and skips the fallback copy,
        // which is not needed once a cropped image exists.
        zipFile.entries().iterator().forEach { entry ->
            if (copied && imported) {
                // Short circuit, you've got everything you need
                return
            }
            when {
                // Branches are tested in order and only the first match runs, so the control key
                // wins over path and originPath.
                isControl && entry.name.contains("${image.imageKey}") -> {
                    // Predefined control image: store it as origin and use it directly as the cropped image
                    val value = md5Stream(zipFile.getInputStream(entry))
                    val stream = zipFile.getInputStream(entry)
                    image.originPath = ImageFiles.saveStreamToFile(
                        context,
                        value,
                        stream,
                    )

                    val dir = MediaFiles.instance.getImageFilesDir(context)
                    val cryptedImgFile = File(dir, timestamp)
                    zipFile.getInputStream(entry).copyToFile(cryptedImgFile)
                    image.path = cryptedImgFile.path
                    image.imageKey = null
                    imported = true
                }

                entry.name.contains("${image.path}") -> {
                    val dir = MediaFiles.instance.getImageFilesDir(context)
                    val cryptedImgFile = File(dir, timestamp)
                    image.path = cryptedImgFile.path
                    zipFile.getInputStream(entry).use { input ->
                        FileOutputStream(cryptedImgFile).use { output ->
                            copyStream(input, output)
                        }
                    }
                    // Cropped image found, no need to crop from the origin
                    imported = true
                }

                entry.name.contains("${image.originPath}") -> {
                    val originDir = MediaFiles.instance.getOriginDir(context)
                    // Throws if the stored origin name would resolve outside the origin dir.
                    val originFile = fileInside(originDir, "${image.originPath}")
                    image.originPath = originFile.path
                    // An origin file already on disk is kept and not overwritten.
                    if (!originFile.exists()) {
                        zipFile.getInputStream(entry).use { input ->
                            FileOutputStream(originFile).use { output ->
                                copyStream(input, output)
                            }
                        }
                    }
                    if (!imported) {
                        // Import does crop job if we find crop data within current flow
                        image.let {
                            val left = it.left
                            val right = it.right
                            val top = it.top
                            val bottom = it.bottom
                            // Crops only when all four bounds are set, the box has positive width
                            // and height, and it starts at or after zero; for example, left 10,
                            // top 20, right 110 and bottom 70 give a 100 by 50 region.
                            if (left != null && right != null && top != null && bottom != null
                                && right > left && bottom > top && left >= 0 && top >= 0
                            ) {
                                val rect = Rect(left, top, right, bottom)
                                val decoder = BitmapRegionDecoder.newInstance(originFile.inputStream(), true)
                                val options = BitmapFactory.Options()
                                val dir = MediaFiles.instance.getImageFilesDir(context)
                                val cryptedImgFile = File(dir, timestamp)
                                image.path = cryptedImgFile.path
                                val bitmap = decoder?.decodeRegion(rect, options)
                                cryptedImgFile.outputStream().use {
                                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
                                }
                                imported = true
                            }
                        }
                    }
                    // Set even when no crop happened, so the fallback below can still copy the
                    // origin.
                    copied = true
                }
            }
        }
        // If there is no cropped entry and no usable crop, the whole origin becomes the cropped
        // image; images that still have a key are skipped.
        if (!imported && copied && image.imageKey == null) {
            // zip中没有裁剪图，则直接复制origin图片作为裁剪图
            val originFile = File("${image.originPath}")
            val dir = MediaFiles.instance.getImageFilesDir(context)
            val cryptedImgFile = File(dir, timestamp)
            image.path = cryptedImgFile.path
            originFile.inputStream().use { input ->
                FileOutputStream(cryptedImgFile).use {
                    copyStream(input, it)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun fileInside(dir: File, name: String): File {
        val file = File(dir, name)
        val base = dir.canonicalFile.path
        if (!file.canonicalFile.path.startsWith(base + File.separator)) {
            throw IOException("Entry is outside of the target directory: $name")
        }
        return file
    }

    /**
     * 将imageKey和originPath 添加到列表
     */
    override fun listFiles(context: Context): List<File> {
        val result = ArrayList<File>()
        val image = element.image ?: return result
        // The literal string "null" counts as no path, and any other value is resolved through
        // BooleanUtils.resolveOriginPath.
        val originPath = image.originPath?.takeIf { p -> p != "null" }?.let { p -> BooleanUtils.resolveOriginPath(p) }
        if (originPath != null) {
            result += File(originPath)
        }
        // Control icons are added only while the image still has a key.
        val imageKey = element.image?.imageKey ?: return result
        result += PredefinedImageStore.getControlIcons(context, imageKey)
        return result
    }
}
