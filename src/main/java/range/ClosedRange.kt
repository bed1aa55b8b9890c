/*
 * An inclusive range of comparable values; membership and emptiness are derived from its two
 * bounds.
 */
package range

interface ClosedRange<T : Comparable<T>> {
    /** Вернуть минимальное значение диапазона */
    val start: T
    /** Вернуть максимальное значение диапазона (включительно) */
    val endInclusive: T
    /** Сообщить, содержит ли диапазон данное значение */
    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive
    /**
     * A range such as 5..5 holds one value and is not empty.
     */
    fun isEmpty(): Boolean = start > endInclusive
}
