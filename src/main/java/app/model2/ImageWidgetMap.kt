package app.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links one image to a carousel widget; sort (column `order`) is the image's place in the widget.
 */
@Entity
data class ImageWidgetMap(
    @PrimaryKey
    var id: Long? = null,
    var imageId: Long,
    var widgetId: Long,
    @ColumnInfo(name = "order")
    var sort: Int = 0,
)
