/*
 * The last element a progression reaches: the element nearest to end (on the near side) that
 * start plus a whole number of steps gives.
 */
package progression

private fun mod(a: Long, b: Long): Long = ((a % b) + b) % b

private fun distanceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - distanceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + distanceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun getProgressionLastElement(start: Int, end: Int, step: Int): Int =
    getProgressionLastElement(start.toLong(), end.toLong(), step.toLong()).toInt()
