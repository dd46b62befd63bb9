/*
 * Holds a one-element set with its hash stored up front; contains compares with the element's
 * equals, and hashCode returns the stored hash.
 */
package app.collect;

/** An immutable set of one element. */
public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
    public final transient E element;
    public final transient int hash;

    public SingletonImmutableSet(E element) {
        // A null element throws NullPointerException here; for one element, Set.hashCode is just
        // that element's hash.
        this(element, element.hashCode());
    }

    public SingletonImmutableSet(E element, int hash) {
        this.element = element;
        this.hash = hash;
    }

    @Override
    public boolean contains(Object target) {
        return element.equals(target);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(element);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
