/*
 * Room entity that stores one content entry with an optional author, linked by originId, with used
 * and deleted kept as Int flags.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.action.toInt

@Entity
data class TextOriginCache(
    @PrimaryKey
    var id: Long? = null,

    var content: String = "",

    var author: String? = null,

    var used: Int = false.toInt(),

    var originId: Long,

    var createTime: Long? = null,

    var modifyTime: Long? = null,

    var deleted: Int? = false.toInt()
)
