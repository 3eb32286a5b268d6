package app.widget6

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs an export directory into a .wpg/.wpgs zip. Entries are named by their path below the
 * directory (metadata, <widget>/info, <widget>/preview.png, <widget>/res/...), which is what
 * WidgetInfoLoadTask and the zip importers look for.
 */
object PackageArchiver {
    fun pack(dir: File, target: File) {
        ZipOutputStream(target.outputStream().buffered()).use { zip ->
            dir.walkTopDown().filter { it.isFile }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(dir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zip) }
                // Each file is copied in full before its entry is closed.
                zip.closeEntry()
            }
        }
    }
}
