/*
 * Immutable hash set built by construct(), which deduplicates the input array in place while
 * filling an open-addressing table sized by chooseTableSize(), then returns the empty, singleton
 * or regular form. copyOf() reuses an ImmutableSet that is neither sorted nor a partial view and
 * copies anything else through toArray(). equals() rejects early on differing precomputed hash
 * codes when both sets are regular.
 */
package app.collect;

import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.base.Checks;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    public static final int c;
    @RetainedWith
    @LazyInit
    @NullableDecl
    public transient ImmutableList<E> asList;

    /**
     * An ImmutableSet is returned as is only when it is not a SortedSet and isPartialView() is false.
     * Anything else is copied.
     */
    public static <E> ImmutableSet<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableSet && !(elements instanceof SortedSet)) {
            ImmutableSet<E> set = (ImmutableSet) elements;
            if (!set.isPartialView()) {
                return set;
            }
        }

        // construct() rewrites the array it receives, compacting distinct elements to the front
        // and nulling the rest.
        Object[] array = elements.toArray();
        return construct(array.length, array);
    }

    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        int tableSize;
        if (n == 0) {
            return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
        } else if (n == 1) {
            Object element = elements[0];
            return new SingletonImmutableSet(element);
        } else {
            tableSize = chooseTableSize(n);
            Object[] table = new Object[tableSize];
            // tableSize is a power of two, so masking with tableSize - 1 keeps any index inside
            // the table and wraps the probe back to slot 0.
            int mask = tableSize - 1;
            int hashCode = 0;
            int uniques = 0;

            Object element;
            for (int i = 0; i < n; ++i) {
                element = elements[i];
                ElementChecks.checkElement(element, i);
                int hash = element.hashCode();
                int index = Hashing.smear(hash);

                // linear probing until a free slot or an equal element is found
                while (true) {
                    index &= mask;
                    Object value = table[index];
                    if (value == null) {
                        // Compacts distinct elements into the array prefix; uniques is at most i
                        // here, so no unread element is overwritten.
                        elements[uniques] = element;
                        table[index] = element;
                        // Sums hashes of distinct elements only, and the sum is passed on as the
                        // set's hash code.
                        hashCode += hash;
                        ++uniques;
                        break;
                    }

                    if (value.equals(element)) {
                        break;
                    }

                    ++index;
                }
            }

            Arrays.fill(elements, uniques, n, null);
            if (uniques == 1) {
                element = elements[0];
                return new SingletonImmutableSet(element, hashCode);
            } else if (chooseTableSize(uniques) < tableSize / 2) {
                return construct(uniques, elements);
            } else {
                // Trims to a copy only when uniques is below three quarters of the array length;
                // in that rerun the length is still 6, and 2 < 3 + 1, so a 2-element copy is made.
                boolean thresholdMet = uniques < (elements.length >> 1) + (elements.length >> 2);
                Object[] uniqueElements = thresholdMet ? Arrays.copyOf(elements, uniques) : elements;
                return new RegularImmutableSet(uniqueElements, hashCode, table, mask, uniques);
            }
        }
    }


    public static int chooseTableSize(int setSize) {
        // Sizes below 2 are raised to 2, which makes the smallest result 4.
        setSize = Math.max(setSize, 2);
        if (setSize < 751619276) {
            // smallest power of two that keeps the load factor below 0.7
            int tableSize;
            // Example: 5 starts at 8 and stops since 5.6 >= 5; 6 starts at 8, and 5.6 < 6 doubles
            // it to 16.
            for (tableSize = Integer.highestOneBit(setSize - 1) << 1; (double) tableSize * 0.7D < (double) setSize; tableSize <<= 1) {
            }

            return tableSize;
        }
        // From 751619276 up, the table is fixed at 2^30; for sizes of 2^30 or more this condition
        // is false.
        Checks.check(setSize < 1073741824, "collection too large");
        return 1073741824;
    }


    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> result = asList;
        if (result == null) {
            asList = result = createAsList();
        }
        return result;
    }

    public ImmutableList<E> createAsList() {
        Object[] elements = toArray();
        return ImmutableList.asImmutableList(elements, elements.length);
    }

    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ImmutableSet && isHashCodeFast() && ((ImmutableSet) object).isHashCodeFast() && hashCode() != object.hashCode()) {
            return false;
        } else if (this == object) {
            return true;
        } else if (object instanceof Set) {
            Set<?> thatSet = (Set) object;

            // Equal when sizes match and every element of the other set is contained; a
            // NullPointerException or ClassCastException during the check counts as not equal.
            try {
                return this.size() == thatSet.size() && this.containsAll(thatSet);
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }


    public boolean isHashCodeFast() {
        return this instanceof RegularImmutableSet;
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    static {
        c = 0;
    }
}
