/*
 * Checks how the selector narrows a candidate list and picks one sequence: filters that drop
 * candidates but hand back their input when none would remain, then the heaviest survivor.
 */
package candidate.filter;

import static org.junit.Assert.assertEquals;

import candidate.Candidate;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CandidateSelectorTest {

    private final CandidateSelector selector = new CandidateSelector();

    /**
     * Each of the first four candidates weighs 99 but differs from a to c in one field (negative
     * index, type 2, kind 1, level 1), so "c" wins only if all four are filtered out; b and c tie
     * at 7, and the later one is expected.
     */
    @Test
    public void picksHeaviestOfTheNarrowedList() {
        // seq, weight, level, kind, type, index
        assertEquals("c", selector.selectBestCandidate(Arrays.asList(
                new Candidate("negIndex", 99, 5, 0, 1, -1),
                new Candidate("type2", 99, 5, 0, 2, 0),
                new Candidate("kind1", 99, 5, 1, 1, 0),
                new Candidate("lowLevel", 99, 1, 0, 1, 0),
                new Candidate("a", 3, 5, 0, 1, 0),
                new Candidate("b", 7, 5, 0, 1, 1),
                new Candidate("c", 7, 5, 0, 1, 2))));
    }

    @Test
    public void filtersKeepTheirInputWhenNothingMatches() {
        Candidate neg = new Candidate("x", 1, -2, 3, 0, -1);
        assertEquals(Collections.singletonList(neg), selector.filterNonNegative(Collections.singletonList(neg)));
        assertEquals(Collections.singletonList(neg), selector.filterByPriority(Collections.singletonList(neg)));
        assertEquals("x", selector.selectBestCandidate(Collections.singletonList(neg)));
        // A negative weight gives an empty string even as the only candidate, as does an empty
        // list.
        assertEquals("", selector.selectBestCandidate(Collections.singletonList(new Candidate("n", -1, 0, 0, 1, 0))));
        assertEquals("", selector.selectBestCandidate(Collections.<Candidate>emptyList()));
    }
}
