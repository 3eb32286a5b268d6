/*
 * Lays ViewPager2 pages out as a stack of cards. The current page and pages to its left keep their
 * normal place. Each page to the right is pulled back over the current one so that only a small
 * overlap shows, and it is shrunk and drawn further behind.
 */
package me.sysavan.widgetx.ui.account.premium

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.image.dp

/**
 * 专业版卡片切换动画
 */
class PremiumCardTransformer : ViewPager2.PageTransformer {

    // 缩小比例
    private val pageShrink: Float = 20f

    // 重叠部分
    private val pageOverlap: Float = 12.dp

    override fun transformPage(page: View, position: Float) {
        when {
            position <= 0f -> {
                page.translationX = 0f
            }

            else -> {
                val pageWidth = page.width
                // For example, at position 1 on a 300px page the translation is 12dp minus 300px,
                // so the card's left edge sits 12dp right of the current card.
                val translateValue = position * pageOverlap - pageWidth * position

                // At position 1 on a 300px page the scale is (300 - 20) / 300, about 0.93.
                val scaleValue = (pageWidth - pageShrink * position) / pageWidth
                page.translationX = translateValue
                page.scaleX = scaleValue
                page.scaleY = scaleValue
                page.translationZ = -position
            }
        }
    }

}
