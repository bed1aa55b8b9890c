/*
 * An Int arithmetic progression: the first element, the last element actually reached from it
 * with the given step, and the step. Iteration runs from first to last by step.
 */
package range

import progression.getProgressionLastElement

open class IntProgression
internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Int = start

    val last: Int = getProgressionLastElement(start, endInclusive, step)

    override fun iterator(): IntIterator {
        val end = last
        return object : IntIterator() {
            private var hasNext = if (step > 0) first <= end else first >= end
            private var next = if (hasNext) first else end

            override fun hasNext(): Boolean = hasNext

            override fun nextInt(): Int {
                val value = next
                if (value == end) {
                    if (!hasNext) throw NoSuchElementException()
                    hasNext = false
                } else {
                    next += step
                }
                return value
            }
        }
    }
}
