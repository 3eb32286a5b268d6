/*
 * Loads a stored element widget by id and turns it into images and an export folder. loadProject
 * must run first: it sets the application context and the project that the other methods read, and
 * renderBitmap, writePreview and createFileName use that context directly. Rendering resolves each
 * element against one Environment and draws the elements in index order onto a canvas sized to the
 * project. loadPreview does similar work on a background loader through ElementWidgetProvider.
 * export writes preview.png, a res folder of element resource files and an info JSON record into
 * one directory.
 */
package widget.preview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextPaint
import android.widget.ImageView
import app.action.DateFormatter
import app.action.isLaunchAction
import app.action.parseAction
import app.action.showAlertDialog
import app.action.toInt
import app.environment.Environment
import app.image.copyStream
import app.image.BackgroundImageHelper
import app.image.BitmapLoader
import app.model.InfoRecord
import app.model2.ElementBackground
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import app.model2.ProgressElement
import app.model2.SimpleShapeElement
import app.model2.TextElement
import app.util.AsyncLoader
import app.widget.base.WidgetPreviewItem
import app.widget.constants.resolveErrorMessage
import app.widget.data.WidgetRepository
import app.widget.element.ElementWidgetProvider
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.PrintWriter
import java.util.Date
import me.sysavan.leafwidget.R

class ElementWidget : WidgetPreviewItem(), WidgetProvider {

    /**
     * Null until loadProject runs, or when the repository returns no widget for the id; isValid
     * reports exactly this.
     */
    @JvmField
    var project: ElementWidgetEntity? = null

    /**
     * Set to the application context in loadProject, so it does not hold on to an Activity;
     * reading it before loadProject throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun asBaseWidget(): WidgetPreviewItem {
        return this
    }

    override fun loadProject(context: Context, id: Long): WidgetProvider {
        this.context = context.applicationContext
        this.project = WidgetRepository().getWidgetWithElementsById(id)
        return this
    }

    override fun createFileName(): String {
        // Builds the localized widget name, an underscore and the current time formatted with the
        // yyyyMMddhhmmss pattern.
        return context.getString(R.string.element_widget) + "_" + DateFormatter.format(Date(), "yyyyMMddhhmmss")
    }

    /**
     * Throws if no project is loaded. The bitmap takes the project's width and height, and only
     * elements are drawn, with no background.
     */
    override fun renderBitmap(): Bitmap {
        return project!!.run {
            val elements = elements
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The sort is stable and ascending by index, so lower indices are drawn first and end
            // up underneath, and equal indices keep their list order; for example, indices 2, 0, 1
            // draw as 0, 1, 2.
            val sortedElements = elements.sortedWith { o1, o2 -> compareValues(o1.index(), o2.index()) }
            val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // One Environment instance is shared by every element resolved below.
            val globalProcessor = Environment(context)
            sortedElements.forEach {
                // Elements whose resolve returns null are skipped; every element gets the same
                // project offsets.
                it.elementManager.resolve(globalProcessor)?.drawWithDefaults(context, canvas, paint, bgPaint, offsetX, offsetY)
            }
            bitmap
        }
    }

    override fun onPreviewReady(bitmap: Bitmap) {
        // nothing to do
    }

    override fun isValid(): Boolean {
        return project != null
    }

    /**
     * Writes preview.png, then the res folder, then the info file, all under dir.
     */
    override fun export(dir: File, gson: Gson, includeTextResources: Boolean) {
        writePreview(dir)
        copyResources(dir, includeTextResources)
        writeInfo(dir, gson)
    }

    @SuppressLint("CheckResult")
    override fun loadPreview(imageView: ImageView) {
        val itemView = imageView
        val context = itemView.context
        // Nothing is shown when no project is loaded.
        val project = project ?: return
        // Picture and background images are loaded before the two bitmaps are built, all inside
        // AsyncLoader; the result pair is the elements bitmap and the background bitmap, which may
        // be null.
        AsyncLoader(context) {
            project.elements.forEach {
                if (it is PictureElement) {
                    BitmapLoader.load(it, context)
                }
            }
            project.elementBackgrounds.forEach {
                BackgroundImageHelper.load(it, context)
            }

            val bitmap = ElementWidgetProvider.createElementsBitmap(context, project)
            val background = ElementWidgetProvider.createBackgroundBitmap(context, project)
            bitmap to background
        }.onSuccess {
            // Without a background bitmap, the view falls back to black when project.background is
            // 3 and to white for any other value.
            if (it.second == null) {
                if (project.background == 3) {
                    itemView.setBackgroundColor(Color.BLACK)
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                }
            } else {
                itemView.background = BitmapDrawable(it.second)
            }
            itemView.setImageBitmap(it.first)
        }.onError {
            // Errors are shown in a dialog, with the message mapped by resolveErrorMessage.
            showAlertDialog(context, it.message.resolveErrorMessage(context))
        }
    }

    /**
     * Writes dir/info: the widget is serialized to JSON, and that string becomes the content of an
     * InfoRecord, which is serialized again. The file therefore holds JSON nested as a string
     * inside JSON.
     */
    private fun writeInfo(file: File, gson: Gson) {
        val project = project
        if (project != null) {
            // exported copy is detached from the stored widget
            val widget = project.copy(
                id = null,
                appWidgetId = null,
                copy = true.toInt()
            )
            widget.apply {
                // Each element list is replaced with copyElement results; a copy of another type
                // would throw ClassCastException.
                widget.textElements = ArrayList(project.textElements.map { it.elementManager.copyElement() as TextElement })
                widget.pictureElements = ArrayList(project.pictureElements.map { it.elementManager.copyElement() as PictureElement })
                widget.progressElements = ArrayList(project.progressElements.map { it.elementManager.copyElement() as ProgressElement })
                widget.simpleShapeElements = ArrayList(project.simpleShapeElements.map { it.elementManager.copyElement() as SimpleShapeElement })
                widget.elementBackgrounds = ArrayList(project.elementBackgrounds.map {
                    it.elementManager.copyElement() as ElementBackground
                })

                // Only launch actions are exported; any other action is cleared to null.
                val action = if (project.action.parseAction().isLaunchAction) {
                    project.action
                } else {
                    null
                }
                widget.action = action
                val content = gson.toJson(widget)
                val time = System.currentTimeMillis()
                val record = InfoRecord("element", content, time, 2)
                // Opening the stream creates or overwrites dir/info.
                File(file, "info").outputStream().use { os ->
                    PrintWriter(os).use { writer ->
                        gson.toJson(record, writer)
                    }
                }
            }
        }
    }

    /**
     * Unlike renderBitmap, this draws backgrounds first and then elements, and passes each
     * resolved item through copy(context) before drawing.
     */
    private fun writePreview(file: File) {
        val entity = project ?: return
        val elements = entity.elements
        val imageBitmap = Bitmap.createBitmap(
            entity.width, entity.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(imageBitmap)

        val backgroundElements = entity.elementBackgrounds
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val globalProcessor = Environment(context)
        // With no background elements, the canvas stays transparent unless background is 3, which
        // fills it black.
        if (backgroundElements.isEmpty()) {
            if (entity.background == 3) {
                canvas.drawColor(Color.BLACK)
            }
        } else {
            backgroundElements.forEach {
                it.elementManager.resolve(globalProcessor)?.copy(context)?.drawWithDefaults(
                    context, canvas, paint,
                    bgPaint, entity.offsetX, entity.offsetY
                )
            }
        }

        val sortedElements = elements.sortedWith { o1, o2 -> compareValues(o1.index(), o2.index()) }
        sortedElements.forEach {
            it.elementManager.resolve(globalProcessor)?.copy(context)?.drawWithDefaults(context, canvas, paint, bgPaint,
                entity.offsetX, entity.offsetY)
        }
        val opStream = File(file, "preview.png").outputStream()
        // PNG is lossless, so the quality argument of 50 has no effect.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 50, opStream)
    }

    private fun copyResources(file: File, includeText: Boolean) {
        // The res folder is recreated before the project check, so it exists even when no project
        // is loaded.
        File(file, "res").apply {
            if (exists()) {
                delete()
            }
            mkdir()
        }
        val project = project ?: return
        project.elementsWithBackground.forEach { c ->
            val resolver = c.createExportResolver() ?: return@forEach
            resolver.listFiles(context).forEach fileStream@{ stream ->
                if (c is TextElement && !includeText) {
                    return@fileStream
                }
                val uri = Uri.parse(stream.path)
                // A path that exists on disk is read directly; otherwise it is parsed as a URI and
                // opened read-only through the content resolver.
                val opStream = if (stream.exists()) {
                    FileInputStream(stream)
                } else {
                    FileInputStream(context.contentResolver.openFileDescriptor(uri, "r")?.fileDescriptor)
                }
                // Files are copied under their own name, so a later file with the same name
                // overwrites an earlier one.
                opStream.use { inputStream ->
                    File(File(file, "res"), stream.name).outputStream().use { fileOutputStream ->
                        copyStream(inputStream, fileOutputStream)
                    }
                }
            }
        }
    }

}
