/*
 * Keeps a local promotions table in step with an incoming list and offers reads and updates on it,
 * with each method opening and closing its own database session. syncPromotions matches incoming
 * items to stored ones by code, so code identifies a promotion across syncs, while id and status
 * come from the local copy.
 */
package app.widget.data

import app.database.DatabaseBuilder
import app.model2.Promotion

class PromotionDao {

    fun syncPromotions(promotions: List<Promotion>) {
        // An empty list returns before any session is opened. Stored promotions missing from the
        // incoming list are not deleted by this method for any input.
        if (promotions.isEmpty()) {
            return
        }
        DatabaseBuilder
            .build()
            .use { db ->
                val database = db.database
                val promotionDao = database.promotionDao()
                val allPromotions = promotionDao.getAllPromotions()
                // If two stored rows share a code, toMap keeps the later one, so the incoming item
                // takes that row's id and status.
                val map = allPromotions.map { it.code to it }.toMap()
                val insertList = ArrayList<Promotion>()
                val updateList = ArrayList<Promotion>()
                promotions.forEach {
                    val promotion = map[it.code]
                    if (promotion == null) {
                        // Promotions seen for the first time are stored with status 0 whatever
                        // status they arrived with.
                        it.status = 0
                        insertList.add(it)
                    } else {
                        // Existing promotions only take over the stored id and status
                        it.id = promotion.id
                        it.status = promotion.status
                        updateList.add(it)
                    }
                }
                if (insertList.isNotEmpty()) {
                    promotionDao.insertPromotions(insertList)
                }
                if (updateList.isNotEmpty()) {
                    promotionDao.updatePromotions(updateList)
                }
            }
    }

    fun getPromotionById(promotionId: Long): Promotion? {
        DatabaseBuilder
            .build()
            .use { db ->
                val promotionDao = db.database.promotionDao()
                return promotionDao.getPromotionById(promotionId)
            }
    }

    fun getActivePromotions(): List<Promotion> {
        DatabaseBuilder
            .build()
            .use { db ->
                val promotionDao = db.database.promotionDao()
                // Only the current time in epoch milliseconds is passed; what counts as active is
                // decided by the query.
                return promotionDao.getActivePromotions(System.currentTimeMillis())
            }
    }

    fun updatePromotion(promotion: Promotion) {
        DatabaseBuilder
            .build()
            .use { db ->
                val promotionDao = db.database.promotionDao()
                promotionDao.updatePromotion(promotion)
            }
    }

    fun updatePromotions(promotions: List<Promotion>) {
        DatabaseBuilder
            .build()
            .use { db ->
                val promotionDao = db.database.promotionDao()
                promotionDao.updatePromotions(promotions)
            }
    }

}
