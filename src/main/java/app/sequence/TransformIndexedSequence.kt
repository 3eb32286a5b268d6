/*
 * Lazy sequence that maps each source element together with its zero-based position through
 * transformer.
 */
package app.sequence

internal class TransformIndexedSequence<T, R>(
    private val sequence: Sequence<T>, private val transformer: (Int, T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        return TransformIndexedIterator()
    }

    private inner class TransformIndexedIterator : Iterator<R> {
        private var index = 0
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        /**
         * Lets next call the standard library's internal checkIndexOverflow.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        override fun next(): R {
            // The index is passed before it is incremented, so the first element gets 0. An index
            // that has wrapped negative past Int.MAX_VALUE makes checkIndexOverflow throw.
            return transformer(checkIndexOverflow(index++), iterator.next())
        }
    }
}
