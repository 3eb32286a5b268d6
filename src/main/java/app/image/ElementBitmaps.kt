package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.action.renderBlur
import app.action.renderShadow
import app.action.resolvePath
import app.action.scaleRoundRectCrop
import app.model2.ElementBackground
import app.model2.ImageItem
import app.model2.PictureElement

/** Decodes the stored picture of an image: its processed file, else its original. */
private fun ImageItem.decodeStored(): Bitmap? {
    // path is tried first. originPath is used only when path is null, not when path is empty.
    val path = resolvePath(path ?: originPath)
    // No stored file gives null instead of decoding an empty path.
    if (path.isEmpty()) return null
    // Decodes at full size. A missing or unreadable file gives null.
    return BitmapFactory.decodeFile(path)
}

/**
 * Loads the pictures of picture elements from their stored files, on any thread.
 */
object BitmapLoader {
    /**
     * Sets element.bitmap from the element's image. With renderEffects, an image with blur or
     * shadow also gets its rendered blurCache, built the way the picture editor builds it: blur,
     * rounded corners at the element size, then the shadow.
     */
    fun load(element: PictureElement, context: Context, renderEffects: Boolean = false) {
        val image = element.image ?: return
        // Without a decodable picture the element keeps its previous bitmap, and the effect fields
        // stay untouched.
        val bitmap = image.decodeStored() ?: return
        element.bitmap = bitmap
        val shadow = image.shadow ?: 0
        val blur = image.blur ?: 0
        // Effects need a positive element size. A zero size skips them and leaves blurCache as it
        // was.
        if (renderEffects && (shadow > 0 || blur > 0) && element.width > 0 && element.height > 0) {
            // The order is blur, then corners at element size, then shadow. It matches the picture
            // editor, so changing it changes the cached look.
            element.blurCache = bitmap.renderBlur(context, blur, element.width, element.height)
                .scaleRoundRectCrop(image.radius.toFloat(), element.width, element.height)
                .renderShadow(context, shadow, element.width, element.height)
            element.usefulShadow = shadow
            element.shadowRatio = shadow / element.width
        }
    }

    fun loadPicture(element: PictureElement, context: Context, renderEffects: Boolean) =
        load(element, context, renderEffects)
}

/**
 * Loads the pictures of element backgrounds from their stored files, on any thread.
 */
object BackgroundImageHelper {
    /** Sets background.bitmap from its image; an already loaded bitmap is kept unless reload. */
    fun load(background: ElementBackground, context: Context, reload: Boolean = false) {
        if (background.bitmap != null && !reload) return
        // On reload with no decodable image, the old bitmap is kept, not cleared.
        background.bitmap = background.image?.decodeStored() ?: return
    }

    fun loadBackground(background: ElementBackground, context: Context, reload: Boolean) =
        load(background, context, reload)

    fun prepare(background: ElementBackground, context: Context) = load(background, context)
}

fun loadPictureBitmap(element: PictureElement, context: Context, renderEffects: Boolean) =
    BitmapLoader.load(element, context, renderEffects)

fun PictureElement.loadBitmap(context: Context) = BitmapLoader.load(this, context)

fun loadBackgroundBitmap(background: ElementBackground, context: Context) =
    BackgroundImageHelper.load(background, context)

fun ElementBackground.loadImage(context: Context) = BackgroundImageHelper.load(this, context)
