/*
 * Abstract Parcelable base for an element: subclasses supply its index, view manager, export
 * resolver and action, while the base holds a generated id, a title and listeners that
 * notifyUpdate calls.
 */
package app.model2

import android.os.Parcelable
import androidx.room.Ignore
import app.widget6.ZipImporter
import app.annotation.SerializedField
import me.sysavan.widgetx.view.ElementView
import java.util.UUID
import kotlin.math.abs

abstract class ElementItem : Parcelable {

    @SerializedField
    @Ignore
    val uniqueId = abs(UUID.randomUUID().toString().hashCode()).toLong()

    @SerializedField
    @Ignore
    var title = ""

    @SerializedField
    @Ignore
    var observers = arrayListOf<(ElementItem) -> Unit>()

    open fun isBackground() = false

    abstract fun index(): Int

    abstract fun createManager(elementView: ElementView): ElementView.ElementManager

    abstract fun createExportResolver(): ZipImporter?

    abstract fun resetOrder(order: Int)

    abstract val elementManager: ElementView.ElementManager

    abstract fun action(): Action?

    fun notifyUpdate() {
        for (observer in observers) {
            observer(this)
        }
    }
}
