/*
 * Backs Kotlin's Random API with ThreadLocalRandom. Every call reads impl again, so each thread
 * draws from its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomImpl : AbstractPlatformRandom() {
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


    override val impl: Random
        get() = ThreadLocalRandom.current()
}
