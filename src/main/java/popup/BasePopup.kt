/*
 * Wraps a PopupWindow around a layout inflated from the given resource and applies default styling
 * once, at construction. Subclasses set the size through width and height, and do per-show setup
 * in onContentReady. Both show methods call onContentReady before displaying the window with its
 * end edge aligned to the anchor's.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.core.widget.PopupWindowCompat
import app.image.DimenUtils

/**
 * 封装 {@link PopupWindow} 的基类。拆分回调，简化通用逻辑
 */
@MainThread
open class BasePopup(val context: Context, @LayoutRes layoutResId: Int) {

    val contentView: View = LayoutInflater.from(context).inflate(layoutResId, null)

    /**
     * Reads width and height through their open getters while the base constructor is still
     * running, so an override must not depend on subclass fields. It must stay below contentView,
     * which it wraps.
     */
    val popupWindow: PopupWindow = PopupWindow(contentView, width, height)

    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        // 默认属性
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.elevation = DimenUtils.dpToPx(contentView, 2).toFloat()
    }

    open fun onContentReady(view: View) {}

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * 默认显示方式跟随控件右下角
     */
    fun showAsDropDown(anchor: View) {
        // 显示前做初始化
        onContentReady(contentView)
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            anchor,
            0,
            0,
            Gravity.END
        )
    }

    fun showAsDropDownOverlap(anchor: View) {
        // 显示前做初始化
        onContentReady(contentView)
        // The overlap flag stays set on the window for later shows too. The negative y offset
        // lifts the popup by the anchor's height.
        PopupWindowCompat.setOverlapAnchor(popupWindow, true)
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            anchor,
            0,
            -anchor.height,
            Gravity.END
        )
    }
}
