package app.model2

import android.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey
import j5.c_2
import s1.f_2
import y1.a_2

@Entity
data class PopupEntity(
    @c_2 @PrimaryKey var id: Long? = null,
    var actions: String? = null,
    var column: Int,
    var row: Int,
    var type: Int = 0,
    var orientation: Int = 0,
    var gravity: Int,
    var offsetX: Int,
    var offsetY: Int,
    var textColor: Int = Color.WHITE,
    var textSize: Int = 12,
    var background: String = "",  // blur / border / empty
    var radius: Int,
) {

    class ActionListType : a_2<ArrayList<String>>()

    fun isHorizontal() = orientation == 0

    fun isBackgroundBlur() = background == "blur"

    /**
     * A blank background counts as empty, the same as the literal "empty".
     */
    fun isBackgroundEmpty() = background == "empty" || background.isEmpty()

    fun isBackgroundBorder() = background == "border"

    /**
     * Color.WHITE is -1 as a signed ARGB int, so the default text color passes this check.
     */
    fun isWhiteTextColor() = textColor == -1

    fun packages(gson: f_2): ArrayList<String> {
        return try {
            // Any parse failure, including null or malformed actions, falls back to an empty list,
            // so callers never see an exception.
            gson.l(actions, ActionListType().type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }
}
