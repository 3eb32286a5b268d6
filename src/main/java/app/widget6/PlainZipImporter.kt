/*
 * Restores an element background's image from an imported zip. importEntries stamps the times and
 * then walks the entries. A name containing the stored path is copied in as the cropped image, and
 * a name containing originPath is copied into the origin dir and cropped by the saved bounds when
 * no cropped image was found. If neither gives a cropped image, the whole origin is copied.
 * listFiles returns the origin file.
 */
package app.widget6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import app.action.BooleanUtils
import app.action.MediaFiles
import app.image.copyStream
import app.model2.ElementBackground
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

class PlainZipImporter(
    val element: ElementBackground
) : ZipImporter {

    @Throws(IOException::class)
    override fun importEntries(context: Context, zipFile: ZipFile) {
        val now = System.currentTimeMillis()
        element.createTime = now
        element.modifyTime = now
        val image = element.image ?: return
        image.createTime = now
        image.modifyTime = now
        // Names the single cropped-image file in the image files dir, so every branch below writes
        // to the same place.
        val timestamp = now.toString()
        var imported = false
        var copied = false
        for (entry in zipFile.entries()) {
            // Returning here leaves importEntries once both a cropped image and the origin are in
            // place.
            if (copied && imported) {
                // Short circuit, you've got everything you need
                return
            }
            when {
                // This branch is tested before originPath, and only the first matching branch
                // runs.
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
                    // Stops the import with IOException when the stored origin name resolves
                    // outside the origin dir.
                    val originFile = fileInside(originDir, "${image.originPath}")
                    image.originPath = originFile.path
                    // An origin file that already exists is reused without copying.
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
                            // All four bounds must be present, with right greater than left,
                            // bottom greater than top, and left and top not negative; for example,
                            // 0, 0, 50, 40 crops a 50 by 40 region.
                            if (left != null && right != null && top != null && bottom != null
                                && right > left && bottom > top && left >= 0 && top >= 0
                            ) {
                                val rect = Rect(left, top, right, bottom)
                                val decoder = BitmapRegionDecoder.newInstance(originFile.inputStream(), true)
                                val options = BitmapFactory.Options()
                                val dir = MediaFiles.instance.getImageFilesDir(context)
                                val cryptedImgFile = File(dir, timestamp)
                                image.path = cryptedImgFile.path
                                // A null decoder or bitmap returns from importEntries at once,
                                // skipping the later entries and the fallback copy.
                                val bitmap = decoder?.decodeRegion(rect, options) ?: return
                                cryptedImgFile.outputStream().use {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                                }
                                imported = true
                            }
                        }
                    }
                    // Marks the origin as handled even without a crop, which is what enables the
                    // fallback below.
                    copied = true
                }
            }
        }
        // Copies the whole origin as the cropped image when there is no cropped entry and no crop,
        // and only for images without a key.
        if (!imported && copied && image.imageKey == null) {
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

    override fun listFiles(context: Context): List<File> {
        val result = ArrayList<File>()
        val image = element.image ?: return result
        // Skips the literal "null" string and resolves any other origin path through
        // BooleanUtils.resolveOriginPath.
        val originPath = image.originPath?.takeIf { it != "null" }?.let { BooleanUtils.resolveOriginPath(it) }
        if (originPath != null) {
            result += File(originPath)
        }
        return result
    }
}
