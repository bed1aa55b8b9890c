/*
 * An inclusive Long range, built as a step-1 progression.
 */
package range

class LongRange(start: Long, endInclusive: Long) :
        LongProgression(start, endInclusive, 1),
        ClosedRange<Long> {

    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges compare equal.
     */
    override fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty()
            ||
            first == other.first && last == other.last
            )

    /**
     * Each bound is folded from 64 to 32 bits by XOR-ing its high and low halves. For 1..3 the
     * hash is 31*1+3 = 34. Empty ranges hash to -1.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        /** Пустой диапазон [1, 0]. */
        val EMPTY: LongRange = LongRange(1, 0)
    }
}
