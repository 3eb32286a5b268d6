/*
 * Room entity recording an action string tied to one part index of an app widget.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class WidgetAction(
        @PrimaryKey
        var id: Long? = null,
        val action: String? = null,
        val appWidgetId: Int? = null,
        val partIndex: Int = 0)
