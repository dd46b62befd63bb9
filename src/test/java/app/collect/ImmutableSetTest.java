/*
 * Checks ImmutableSet's factory methods against java.util sets. copyOf keeps the first occurrence
 * of each element in input order, shrinks its hash table when duplicates leave it oversized, and
 * returns an ImmutableSet argument itself. The tests also cover equality and hash codes in both
 * directions with HashSet, the shared empty instance and the one-element form, the index in the
 * null-element message, and the table sizes chooseTableSize picks up to its limit.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ImmutableSetTest {

    @Test
    public void copyOfDropsDuplicatesInFirstSeenOrder() {
        List<String> input = Arrays.asList("b", "a", "b", "c", "a");
        ImmutableSet<String> set = ImmutableSet.copyOf(input);
        // Input b, a, b, c, a keeps b at its first position, then a, then c; the later b and a are
        // skipped.
        assertEquals(Arrays.asList("b", "a", "c"), set.asList());
        // Equality is checked from both sides, so ImmutableSet.equals and HashSet.equals must
        // agree, and the hash code must equal the Set-contract sum of element hashes that HashSet
        // gives.
        assertEquals(new HashSet<>(input), set);
        assertEquals(set, new HashSet<>(input));
        assertEquals(new HashSet<>(input).hashCode(), set.hashCode());
        assertTrue(set.contains("c"));
        assertFalse(set.contains("d"));
        // 6 slots need a 16-slot table; 2 uniques fit in 4, so the set is built again
        ImmutableSet<Integer> rebuilt = ImmutableSet.copyOf(Arrays.asList(2, 1, 2, 1, 1, 2));
        assertEquals(Arrays.asList(2, 1), rebuilt.asList());
        // The cast holds because a rebuilt two-element set is a RegularImmutableSet; a table of 4
        // slots rather than 16 shows the rebuild took place.
        assertEquals(4, ((RegularImmutableSet<?>) rebuilt).table.length);
    }

    @Test
    public void equalsNeedsTheSameElements() {
        ImmutableSet<String> set = ImmutableSet.copyOf(Arrays.asList("a", "b"));
        assertNotEquals(set, ImmutableSet.copyOf(Arrays.asList("a", "c")));
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", "c")));
        // A HashSet holding null must compare unequal rather than throw, so equals has to cope
        // with a null member in the other set.
        assertNotEquals(set, new HashSet<>(Arrays.asList("a", null)));
        // A List with the same elements is not a Set, so under the Set contract it is unequal.
        assertNotEquals(set, Arrays.asList("a", "b"));
    }

    @Test
    public void emptyAndSingletonForms() {
        ImmutableSet<Object> empty = ImmutableSet.copyOf(Collections.emptyList());
        assertSame(RegularImmutableSet.EMPTY, empty);
        assertEquals(Collections.emptySet(), empty);
        // construct takes the element count first; a count of 1 yields the singleton form.
        assertTrue(ImmutableSet.construct(1, "x") instanceof SingletonImmutableSet);
        // Two copies of x collapse to one element, which then behaves like Collections.singleton,
        // down to its hash code being the element's own.
        ImmutableSet<String> one = ImmutableSet.copyOf(Arrays.asList("x", "x"));
        assertEquals(Collections.singleton("x"), one);
        assertEquals("x".hashCode(), one.hashCode());
        Iterator<String> it = one.iterator();
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void anImmutableSetIsReturnedAsIs() {
        ImmutableSet<String> set = ImmutableSet.copyOf(Arrays.asList("a", "b"));
        assertSame(set, ImmutableSet.copyOf(set));
    }

    @Test
    public void nullElementIsRejectedWithItsIndex() {
        try {
            // The count is 2 and the second element is null; the message names index 1, the
            // zero-based position of that null.
            ImmutableSet.construct(2, "a", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("at index 1", e.getMessage());
        }
    }

    @Test
    public void chooseTableSizeGivesPowersOfTwoUpToItsLimit() {
        assertEquals(4, ImmutableSet.chooseTableSize(0));
        assertEquals(8, ImmutableSet.chooseTableSize(5));
        assertEquals(16, ImmutableSet.chooseTableSize(6));
        // Both 751619275 and (1 << 30) - 1 still map to the largest table of 1 << 30 slots, while
        // a count of 1 << 30 itself is rejected.
        assertEquals(1 << 30, ImmutableSet.chooseTableSize(751619275));
        assertEquals(1 << 30, ImmutableSet.chooseTableSize((1 << 30) - 1));
        try {
            ImmutableSet.chooseTableSize(1 << 30);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("collection too large", e.getMessage());
        }
    }
}
