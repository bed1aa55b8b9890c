/*
 * Holds a Long arithmetic progression: a first element, a step and the last element actually
 * reached. Iteration runs from first to last by step.
 */
package range

import progression.getProgressionLastElement

abstract class LongProgression
internal constructor(
        start: Long,
        endInclusive: Long,
        /**
         * Количество между элементами. Никогда не бывает равно нулю.
         */
        val step: Long
) : Iterable<Long> {
    // The step is checked before first and last are computed.
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // The absolute value of Long.MIN_VALUE cannot be represented, so it cannot serve as a
        // step.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * Первый элемент
     */
    val first: Long = start

    /**
     * Конечный элемент, достижимый из первого с данным шагом
     */
    val last: Long = getProgressionLastElement(start, endInclusive, step)

    /**
     * Создает LongProgressionIterator
     */
    override fun iterator(): LongIterator = LongProgressionIterator(first, last, step)

    companion object {

    }
}
