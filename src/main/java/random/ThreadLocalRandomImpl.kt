/*
 * Backs Kotlin's Random API with ThreadLocalRandom. Every call reads impl again, so each thread
 * draws from its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomImpl : kotlin.random.Random() {
    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    /**
     * Delegates directly to ThreadLocalRandom's bounded methods, which reject empty ranges.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return impl.nextInt(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return impl.nextDouble(until)
    }

    override fun nextLong(until: Long): Long {
        return impl.nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return impl.nextLong(from, until)
    }


    val impl: Random
        get() = ThreadLocalRandom.current()
}
