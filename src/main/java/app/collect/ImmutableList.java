/*
 * Wraps the first size slots of an array as a read-only List. The constructor builds an
 * unmodifiable view of those slots, and every List call except size and iteration goes to that
 * view, so writes throw UnsupportedOperationException. Iteration uses ArrayIterator over the same
 * array and size, so both paths see the same elements. Nothing is copied, so later writes to the
 * array's first size slots show through both paths.
 */
package app.collect;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** An immutable list over the first size slots of an array. */
public final class ImmutableList<E> extends ImmutableCollection<E> implements List<E> {

    /** Walks the first size slots of an array. */
    public static final class ArrayIterator<E> extends UnmodifiableIterator<E> {
        public final Object[] array;
        public final int size;
        public int index;

        public ArrayIterator(Object[] array, int size) {
            this.array = array;
            this.size = size;
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public E next() {
            // Throws past the end as Iterator requires, instead of reading slots beyond size.
            if (index >= size) {
                throw new NoSuchElementException();
            }
            return (E) array[index++];
        }
    }

    public final Object[] elements;
    public final int size;
    // List calls go to this unmodifiable view, so writes throw UnsupportedOperationException.
    public final List<E> list;

    public ImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
        // subList throws IndexOutOfBoundsException when size is negative or above elements.length;
        // for example a 4-slot array with size 2 gives a view of slots 0 and 1, and slots 2 and 3
        // stay hidden.
        this.list = Collections.unmodifiableList((List<E>) Arrays.asList(elements).subList(0, size));
    }

    /** Shares elements, so the caller must not change its first n slots afterwards. */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int n) {
        return new ImmutableList<>(elements, n);
    }

    @Override
    public UnmodifiableIterator<E> unmodifiableIterator() {
        return new ArrayIterator<>(elements, size);
    }

    @Override
    public Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean equals(Object object) {
        // Follows List.equals, so this is true for any List with equal elements in the same order,
        // not only for another ImmutableList.
        return list.equals(object);
    }

    @Override
    public int hashCode() {
        // Follows List.hashCode, folding 31 * h + element hash over the elements, so equal lists
        // of any class get the same hash.
        return list.hashCode();
    }

    @Override public E get(int index) { return list.get(index); }
    @Override public int indexOf(Object o) { return list.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return list.lastIndexOf(o); }
    @Override public ListIterator<E> listIterator() { return list.listIterator(); }
    @Override public ListIterator<E> listIterator(int index) { return list.listIterator(index); }
    @Override public List<E> subList(int from, int to) { return list.subList(from, to); }
    /**
     * These four mutators reach the unmodifiable view and throw UnsupportedOperationException.
     */
    @Override public E set(int index, E e) { return list.set(index, e); }
    @Override public void add(int index, E e) { list.add(index, e); }
    @Override public E remove(int index) { return list.remove(index); }
    @Override public boolean addAll(int index, Collection<? extends E> c) { return list.addAll(index, c); }
}
