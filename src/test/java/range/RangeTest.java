/*
 * Checks how a progression finds its last element and how ranges iterate at Long.MAX_VALUE,
 * compare, hash and test membership when empty.
 */
package range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import progression.ProgressionUtilKt;

public class RangeTest {

    @Test
    public void progressionStopsAtTheLastReachableElement() {
        // From 1 by 3 the elements run 1, 4, 7, 10, so the last not past 9 is 7 and the last not
        // past 10 is 10; from 10 by -4 it is 10, 6, 2.
        assertEquals(7L, ProgressionUtilKt.getProgressionLastElement(1L, 9L, 3L));
        assertEquals(10L, ProgressionUtilKt.getProgressionLastElement(1L, 10L, 3L));
        assertEquals(2L, ProgressionUtilKt.getProgressionLastElement(10L, 1L, -4L));
        assertEquals(-3, ProgressionUtilKt.getProgressionLastElement(5, -4, -2));
        List<Long> seen = new ArrayList<>();
        for (long v : new LongRange(Long.MAX_VALUE - 2, Long.MAX_VALUE)) seen.add(v);
        assertEquals(3, seen.size());
        assertFalse(new LongRange(3, 2).iterator().hasNext());
    }

    @Test
    public void emptyRangesAreEqualAndContainNothing() {
        assertEquals(new IntRange(1, 0), new IntRange(5, 2));
        assertEquals(-1, new LongRange(4, 1).hashCode());
        // 1..3 hashes as 31 * 1 + 3 = 34.
        assertEquals(34, new IntRange(1, 3).hashCode());
        assertTrue(new IntRange(5, 5).contains(5));
        assertFalse(new IntRange(5, 5).isEmpty());
        assertFalse(IntRange.Companion.getEMPTY().contains(1));
    }
}
