/*
 * Extension helpers that set a View's visibility or background tint.
 */
package app.util

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * This property is write-only, and reading it throws. Setting it applies the color int as a
 * single-state tint list through ViewCompat.
 */
var View.backgroundTint: Int
    inline get() = throw UnsupportedOperationException()
    inline set(value) = ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(value))

/**
 * 直接使用@ColorRes来设置View的背景色
 */
var View.backgroundTintRes: Int
    /**
     * Also write-only. The setter looks up the color resource with a null theme, then applies it
     * as a single-state tint.
     */
    inline get() = throw UnsupportedOperationException()
    inline set(value) = ViewCompat.setBackgroundTintList(
        this, ColorStateList.valueOf(ResourcesCompat.getColor(resources, value, null))
    )
