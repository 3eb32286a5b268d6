/*
 * Imports one element widget from a JSON string and the entries of an open zip file. resolve hands
 * the constructor's context, Gson and zip file to importSingleWidget, which parses the entity and
 * rewrites its media-control picture elements. It then re-stamps the parsed action, lets each
 * element and background import its own entries from the zip, and assigns a random appWidgetId.
 * Finally it saves everything through WidgetRepository and returns that call's Long.
 */
package app.export

import android.content.Context
import android.os.SystemClock
import app.action.boolToInt
import app.action.parseAction
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import app.widget.data.WidgetRepository
import com.google.gson.Gson
import java.io.IOException
import java.util.zip.ZipFile
import kotlin.random.Random

class ElementExporter(
    private val context: Context,
    private val gson: Gson,
    private val zipFile: ZipFile
) : ExportResolver {
    @Throws(IOException::class)
    override fun resolve(info: String): Long {
        return importSingleWidget(context, gson, zipFile, info)
    }

    private fun importSingleWidget(
        context: Context, gson: Gson, file: ZipFile, json: String
    ): Long {
        val entity = gson.fromJson(json, ElementWidgetEntity::class.java)
        with(entity) {
            // 修改播放状态图标
            updateActionId()
            // One clock reading is used for both timestamps, so createTime and modifyTime of the
            // imported action are equal.
            val current = System.currentTimeMillis()
            val action = this.action.parseAction()?.apply {
                createTime = current
                modifyTime = current
                // The id that came with the JSON is dropped, so the action is saved without it; if
                // parsing yields null, a null action is saved.
                id = null
            }
            copy = true.boolToInt()
            elements.forEach {
                // Elements that have no export resolver are skipped; return@forEach only ends this
                // lambda call, like continue.
                val exporter = it.createExportResolver() ?: return@forEach
                exporter.importEntries(context, file)
                // Keeps consecutive imports at least one millisecond apart.
                SystemClock.sleep(1)
            }
            elementBackgrounds.forEach {
                val exporter = it.createExportResolver() ?: return@forEach
                exporter.importEntries(context, file)
                SystemClock.sleep(1)
            }
            // Random.nextInt excludes the upper bound, so the id lies in 1000..9999999.
            appWidgetId = Random.nextInt(1000, 10000000)
            return WidgetRepository().saveWidgetAndElements(
                action, elementsWithBackground, this
            )
        }
    }

    /**
     * 将媒体控制元素的 imageKey 改为图片文件名，并把 play_or_pause 拆分为 play 和 pause 两个元素
     */
    private fun ElementWidgetEntity.updateActionId() {
        // Matches are collected first and changed afterwards. The play_or_pause case adds to
        // pictureElements, which must not happen while that list is being iterated.
        val set = hashSetOf<PictureElement>()
        val imageKeyConst = setOf("play_or_pause", "previous_song", "next_song")
        pictureElements.forEach {
            // A pending temp image replaces image before the key check, so the temp image's key is
            // the one that gets rewritten.
            if (it.temp != null) {
                it.image = it.temp
                it.temp = null
            }
            it.image?.imageKey?.let { imageKey ->
                if (imageKey in imageKeyConst) set.add(it)
            }
        }
        set.forEach {
            when (it.image?.imageKey) {
                "play_or_pause" -> {
                    it.image?.imageKey = "play.png"
                    it.displayState = 1
                    // The copy is made after the original became "play.png" with state 1. It gets
                    // state 2 and its own image object with "pause.png", so the play element keeps
                    // its key.
                    pictureElements.add(it.copy(displayState = 2).apply {
                        image = it.image?.copy(imageKey = "pause.png")
                    })
                }
                "previous_song" -> {
                    it.image?.imageKey = "previous_song.png"
                }
                "next_song" -> {
                    it.image?.imageKey = "next_song.png"
                }
            }
        }
    }
}
