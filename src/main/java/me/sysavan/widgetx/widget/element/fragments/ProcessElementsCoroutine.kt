/*
 * Rebuilds editor elements from a saved widget entity. Picture elements get their uri and image
 * key back and load their bitmap on the IO dispatcher, and background images are prepared. Other
 * element types pass through unchanged before the fragment titles and adds the whole list.
 */
package me.sysavan.widgetx.widget.element.fragments

import android.net.Uri
import app.action.BooleanUtils
import app.model2.ElementBackground
import app.model2.ElementWidgetEntity
import app.model2.PictureElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.BackgroundImageHelper
import app.image.BitmapLoader

class ProcessElementsCoroutine(
    private val fragment: ElementWidgetFragment,
    private val entity: ElementWidgetEntity
) {
    // 协程入口
    suspend operator fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is not attached when the coroutine runs.
        val context = fragment.requireContext()
        // A null copy ends the run with nothing added.
        val widget = entity.clearCopy(context) ?: return
        val elements = widget.elementsWithBackground
        for (element in elements) {
            when (element) {
                is PictureElement -> {
                    // A blank path or the literal text "null" leaves the uri null instead of being
                    // parsed.
                    element.uri = element.image?.originPath?.takeIf { "null" != it && it.isNotBlank() }
                        ?.let { BooleanUtils.toUriString(it) }?.let { Uri.parse(it) }
                    element.imageKey = element.image?.imageKey
                    withContext(Dispatchers.IO) {
                        BitmapLoader.load(element, context)
                    }
                }

                is ElementBackground -> {
                    // 没有图片不需要 bitmap
                    val image = element.image ?: continue
                    // 真实背景初始化逻辑
                    BackgroundImageHelper.prepare(element, context)
                    element.uri = image.originPath?.let { BooleanUtils.toUriString(it) }?.let { Uri.parse(it) }
                }
            }
        }
        // Titles are assigned before insertion, so elements are added already titled.
        fragment.assignTitlesOf(elements)
        fragment.addElements(elements)
    }
}
