/*
 * Lazy sequence that yields only the source elements passing predicate. Each iterator keeps one
 * element of lookahead, so hasNext pulls from the source and next hands out the buffered item.
 */
package app.sequence

internal class FilterSequence<T>(
    private val sequence:Sequence<T>,
    private val predicate: (T) -> Boolean
    ) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return FilterIterator()
    }

    private inner class FilterIterator : Iterator<T> {
        /**
         * -1 means not yet computed, 1 means nextItem holds a match, 0 means the source is
         * exhausted.
         */
        private var nextState = -1
        private var nextItem: T? = null
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean {
            if (nextState == -1) computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) computeNext()
            if (nextState == 0) throw NoSuchElementException()

            val result = nextItem
            // Clearing the buffer and resetting to -1 makes the following hasNext or next pull a
            // fresh element.
            nextItem = null
            nextState = -1

            // An unchecked cast, because T may itself be nullable, so a null match cannot be told
            // apart from an empty buffer with !!.
            return result as T
        }

        // Skips elements that fail the predicate until one matches or the source is exhausted.
        private fun computeNext() {
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (predicate(next)) {
                    nextItem = next
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }
    }

}
