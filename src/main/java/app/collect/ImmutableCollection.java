package app.collect;

import java.util.AbstractCollection;

/** Base for the immutable collections; add and remove throw UnsupportedOperationException. */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    /** True for a view onto part of a larger collection, which ImmutableSet.copyOf copies. */
    public boolean isPartialView() {
        return false;
    }

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    public ImmutableList<E> asList() {
        return ImmutableList.asImmutableList(toArray(), size());
    }
}
