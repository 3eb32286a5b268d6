package app.action

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.image.dp

/**
 * The popup backgrounds: a thin rounded border, or the blurred wallpaper with rounded corners.
 * The radius is the corner radius in dp.
 */
object ViewBackgrounds {
    private const val BLUR_RADIUS = 25

    fun borderDrawable(color: Int, radius: Int): Drawable = GradientDrawable().apply {
        cornerRadius = radius.dp
        // The stroke is 1dp truncated to whole pixels. At density 2.625 it is 2px.
        setStroke(1.dp.toInt(), color)
    }

    /**
     * Reading the wallpaper needs the storage permission; without one (or without a wallpaper)
     * the view keeps its background.
     */
    fun applyBlurBackground(view: View, radius: Int) {
        val context = view.context
        val wallpaper = try {
            WallpaperManager.getInstance(context).drawable
        } catch (e: Exception) {
            logError(e.message, e)
            // Any failure reading the wallpaper is logged, and the view keeps its background.
            null
        } ?: return
        val source = wallpaper.toBitmap()
        // A view not laid out yet has size 0, so the blur is made at the wallpaper's own size.
        val width = view.width.takeIf { it > 0 } ?: source.width
        val height = view.height.takeIf { it > 0 } ?: source.height
        // The blur radius is fixed. Only the corner radius comes from the caller.
        val blurred = source.renderBlur(context, BLUR_RADIUS, width.toFloat(), height.toFloat())
        view.background = BitmapDrawable(context.resources, blurred.roundRectCrop(radius.dp))
    }
}
