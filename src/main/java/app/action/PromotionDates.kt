package app.action

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PromotionDates {

    /**
     * The date format of promotion times.
     */
    object DateFormats {
        /**
         * A new formatter per call, since SimpleDateFormat is not thread-safe.
         */
        fun getFormatter(): DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
}
