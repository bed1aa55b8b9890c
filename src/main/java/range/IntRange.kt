/*
 * An inclusive Int range, built as a progression with step 1.
 */
package range

class IntRange(start: Int, endInclusive: Int) :
        IntProgression(start, endInclusive, 1),
        ClosedRange<Int> {

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, whatever their bounds; for example, 1..0 equals 5..2.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty()
            ||
            first == other.first && last == other.last
            )

    /**
     * Empty ranges hash to -1, matching equals. For 1..3 the hash is 31*1+3 = 34.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"


    companion object {
        /** Пустой диапазон, представляющий [1, 0]. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
