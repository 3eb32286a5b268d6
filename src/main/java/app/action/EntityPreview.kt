package app.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Icons and uris for the action previews.
 */
object EntityPreview {

    /**
     * This throws rather than returning null, so pass only drawable ids that exist for this
     * context.
     */
    fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable =
        ContextCompat.getDrawable(context, id)!!

    /**
     * A plain file path becomes a file:// uri; a value that already has a scheme is kept.
     */
    fun toUriString(data: String): String =
        if (Uri.parse(data).scheme != null) data else Uri.fromFile(File(data)).toString()
}
