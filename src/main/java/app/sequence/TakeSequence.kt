package app.sequence

internal class TakeSequence<T>(
    private val sequence: Sequence<T>, private val count: Int
): Sequence<T>, SliceableSequence<T> {

    init {
        // A negative count is rejected here, so take(n) with a negative n throws through the new
        // instance.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Returns this sequence if [n] is not less than [count], otherwise a sequence limited to the first [n] elements.
     *
     * @throws IllegalArgumentException if [n] is negative.
     */
    override fun take(n: Int) = if(n >= count) this else TakeSequence(sequence, n)


    /**
     * Returns the elements of this sequence after the first [n].
     *
     * If [n] is greater than or equal to [count], returns an empty sequence.
     */
    override fun drop(n: Int): Sequence<T> {
        // When n is at least count, nothing is left, so no source is wrapped. For example, count 3
        // with drop(3) gives an empty sequence.
        return if (n >= count) EmptySequence else DropSequence(sequence, n, count)
    }

    override fun iterator(): Iterator<T> {
        return TakeIterator()
    }

    private inner class TakeIterator : Iterator<T> {
        private val iterator = sequence.iterator()
        private var remaining = count

        override fun next(): T {
            if(remaining == 0) {
                throw NoSuchElementException()
            }
            // The count goes down before the source is read, so the limit holds even if next()
            // throws.
            remaining--
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            // remaining is checked first, so once count elements are taken the source is not asked
            // again.
            return remaining > 0 && iterator.hasNext()
        }
    }

}
