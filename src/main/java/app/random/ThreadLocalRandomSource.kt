/*
 * Supplies random ints, longs and doubles drawn from the calling thread's ThreadLocalRandom, so
 * each call uses that thread's own generator.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : u3.a_2() {

    /**
     * The lower bound is inclusive and the upper exclusive; ThreadLocalRandom throws
     * IllegalArgumentException unless from is below until.
     */
    override fun n(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun i(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun q(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun p(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun r(): java.util.Random = ThreadLocalRandom.current()
}
