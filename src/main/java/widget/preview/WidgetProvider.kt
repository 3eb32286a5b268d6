/*
 * Common interface for widgets that load a stored project by id, render it to a bitmap, name and
 * export it, and report validity; loadProject returns a WidgetProvider so calls can chain.
 */
package widget.preview

import android.content.Context
import android.graphics.Bitmap
import app.widget.base.WidgetPreviewItem
import com.google.gson.Gson
import java.io.File

interface WidgetProvider {

    fun loadProject(context: Context, id: Long): WidgetProvider

    fun asBaseWidget(): WidgetPreviewItem

    fun createFileName(): String

    fun renderBitmap(): Bitmap

    fun export(dir: File, gson: Gson, includeTextResources: Boolean)

    fun isValid(): Boolean

    fun onPreviewReady(bitmap: Bitmap)
}
