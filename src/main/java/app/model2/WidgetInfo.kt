/*
 * Room entity giving an app widget a type and name; only id and appWidgetId carry the
 * SerializedField marker.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.annotation.SerializedField

@Entity
data class WidgetInfo(
        @SerializedField
        @PrimaryKey var id: Long? = null,
        @SerializedField var appWidgetId: Int? = null,
        var type: String? = null,
        var name: String? = null
)
