package app.collect;

/**
 * The hash-table set ImmutableSet.construct builds: elements holds the set in first-seen order,
 * table the same elements at their linear-probing slots.
 */
public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    // The empty set: its one-slot table is empty, so contains finds nothing.
    public static final RegularImmutableSet<Object> EMPTY =
            new RegularImmutableSet<>(new Object[0], 0, new Object[1], 0, 0);

    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object target) {
        // Probes as construct placed the elements; an empty slot ends the search.
        for (int index = Hashing.smear(target.hashCode()); ; index++) {
            Object value = table[index & mask];
            if (value == null) {
                return false;
            }
            if (value.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public UnmodifiableIterator<E> unmodifiableIterator() {
        return new ImmutableList.ArrayIterator<>(elements, size);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
