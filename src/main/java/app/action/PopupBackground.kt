/*
 * Sets a view's background from popup settings: a gray border or a blur using the popup's radius,
 * or no background at all.
 */
package app.action

import android.graphics.Color
import android.view.View
import app.model2.PopupEntity

object PopupBackground {

    val instance: PopupBackground
        get() = this
    fun applyPopupBackground(popupEntity: PopupEntity, view: View) {
        // The border check comes first, so it wins when both flags hold.
        when {
                popupEntity.isBackgroundBorder() -> {
                    // 灰色边框背景
                    view.background = ViewBackgrounds.borderDrawable(Color.GRAY, popupEntity.radius)
                }
                popupEntity.isBackgroundBlur() -> {
                    ViewBackgrounds.applyBlurBackground(view, popupEntity.radius)
                }

        else -> {
            view.background = null
        }
    }
}
}
