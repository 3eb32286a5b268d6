/*
 * One page of results with its 1-based number, the overall total and the page size. isLast finds
 * the final page, and emptyPage builds a zero page.
 */
package app.model

data class Page<T>(
    val data: List<T>,
    val pageNum: Int,
    val total: Int,
    val itemCountInPage: Int
) {
    fun isLast(): Boolean {
        // A page size of zero, as in emptyPage, counts as last and avoids dividing by zero.
        if (itemCountInPage == 0) return true
        // Last page number is ceil(total / size). For example, total 25 and size 10 give 24/10+1 =
        // 3, so page 3 is last.
        return (total - 1) / itemCountInPage + 1 == pageNum
    }

    companion object {
        fun <T> emptyPage(): Page<T> {
            return Page(
                data = emptyList(),
                pageNum = 0,
                total = 0,
                itemCountInPage = 0
            )
        }
    }
}
