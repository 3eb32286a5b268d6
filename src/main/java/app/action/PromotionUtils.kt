package app.action

import app.model2.Promotion

object PromotionUtils {
    /**
     * True while now lies between the promotion's start and end; the same bounds the detail
     * screen checks on click (a start of -1 is always passed).
     */
    fun isTimeInRange(promotion: Promotion): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive, so a promotion ending at exactly now still counts.
        return promotion.minTime() <= now && promotion.maxTime() >= now
    }
}
