/*
 * Flattens an immutable multimap into key-value entries. An outer iterator walks the map's entries
 * and an inner iterator walks the values of the current key. hasNext moves on to the next key that
 * has a value, and next pairs the current key with one value.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Walks a multimap key by key, giving each value with its key. */
public final class EntryIterator<K, V> extends UnmodifiableIterator<Map.Entry<K, V>> {
    public final Iterator<? extends Map.Entry<K, ? extends ImmutableCollection<V>>> keys;
    public K key;
    /**
     * Starts empty, so the first hasNext call moves to the first key.
     */
    public Iterator<V> values = Collections.emptyIterator();

    public EntryIterator(ImmutableMultimapBase<K, V> multimap) {
        this.keys = multimap.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        // Keys with no values are skipped.
        while (!values.hasNext() && keys.hasNext()) {
            Map.Entry<K, ? extends ImmutableCollection<V>> entry = keys.next();
            key = entry.getKey();
            values = entry.getValue().iterator();
        }
        return values.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        // Calling hasNext here also skips keys with no values, so next works even without a prior
        // hasNext call.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The key stays the same until its values run out.
        return new AbstractMap.SimpleImmutableEntry<>(key, values.next());
    }
}
