/*
 * Imports a TextElement's resources from a package zip. It stamps the element's create and modify
 * times with one shared timestamp. It copies the named typeface out of the zip into the font dir
 * if that font is not already present. It links the element to a stored text origin with the same
 * url, or saves its origin as a new one. Font names are resolved through resolveFontFile, which
 * rejects names that point outside the font directory, both here and in listFiles.
 */
package app.widget6

import android.content.Context
import app.action.MediaFiles
import app.image.copyStream
import app.model2.TextElement
import app.model2.TextOrigin
import app.widget.data.TextOriginDao
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class WidgetPackageResource(val element: TextElement):ZipImporter {
    @Throws(IOException::class)
    override fun importEntries(context: Context, zipFile: ZipFile) {
        val timestamp = System.currentTimeMillis()
        element.createTime = timestamp
        element.modifyTime = timestamp

        // import typeface
        val typeface = element.typeface?.takeIf { !it.isBlank() }
        if (typeface!= null) {
            val fontDir = MediaFiles.getFontDir(context)
            val fontFile = resolveFontFile(fontDir, typeface)
            // A font that already exists is never overwritten; a null result means the name
            // resolved outside the font directory.
            if (fontFile != null && !fontFile.exists()) {
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val objectName = entry.name
                    // Every entry whose path contains the name is written to the same file, and
                    // each write truncates it, so the last match wins.
                    if (objectName.contains(typeface)) {
                        zipFile.getInputStream(entry)?.use { inputStream ->
                            fontFile.outputStream().use { outputStream ->
                                copyStream(inputStream, outputStream)
                            }
                        }

                    }
                }
            }
        }

        // import origin
        element.textOrigin?.let {
            val dao = TextOriginDao()
            var originId:TextOrigin? = null
            // Linear scan of all stored origins for the first one with an equal url; Kotlin's ==
            // also treats two null urls as equal.
            for (origin in dao.getAllTextOrigins()) {
                if (origin.url == element.textOrigin?.url) {
                    originId = origin
                    break
                }
            }
            if (originId == null) {
                // With no match, the element's own origin is saved and its id is read afterwards.
                dao.saveTextOrigin(it)
                element.originId = it.id
            } else {
                element.originId = originId!!.id
            }
        }
    }

    override fun listFiles(context: Context): List<File> {
        // A blank name resolves to the font directory itself, whose canonical path lacks the
        // trailing separator, so the empty list is returned.
        val typeface = this.element.typeface ?: return emptyList()
        val fontDir = MediaFiles.getFontDir(context)
        val fontFile = resolveFontFile(fontDir, typeface) ?: return emptyList()
        if (!fontFile.exists()) return emptyList()
        return listOf(fontFile)
    }

    private fun resolveFontFile(fontDir: File, name: String): File? {
        val fontFile = File(fontDir, name)
        // Canonical paths resolve .. and symbolic links; for example, the name ../x.ttf lands
        // outside the prefix and yields null.
        val basePath = fontDir.canonicalFile.path
        val filePath = fontFile.canonicalFile.path
        // The separator is appended so a sibling such as fonts2 cannot pass a check against the
        // prefix fonts.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return if (filePath.startsWith(prefix)) fontFile else null
    }
}
