package app.collect;

import java.util.Iterator;

/** An iterator whose remove throws UnsupportedOperationException, as Iterator's default does. */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
}
