/*
 * Read-only multimap whose keys map to immutable value collections held in one ImmutableMap, with
 * the total value count stored beside it rather than recounted. Queries go through that map via
 * asMap() and EntryIterator, while clear() and the lazy view factories throw instead of building
 * anything.
 */
package app.collect;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMultimapBase<K, V> extends AbstractMultimap<K, V> implements Serializable {

    /**
     * Carries a ValueListMap in its map field and stores nothing else.
     */
    public static class Builder<K, V> {

        public ValueListMap map = new ValueListMap<>();
    }

    public final transient ImmutableMap<K, ? extends ImmutableCollection<V>> map;
    /**
     * Total number of values over all keys; size() returns it exactly as given, so the
     * constructor's caller must pass the matching count.
     */
    public final transient int size;

    public ImmutableMultimapBase(ImmutableMap<K, ? extends ImmutableCollection<V>> map, int size) {
        this.map = map;
        this.size = size;
    }

    @Override
    public final Map asMap() {
        return map;
    }

    // null is never stored, so it is never contained
    @Override
    public final boolean containsValue(@NullableDecl Object object) {
        return object != null && super.containsValue(object);
    }

    @Override
    public final Map<K, Collection<V>> createAsMap() {
        // Always throws, as does createKeySet(); the backing map is served by asMap() and never built here.
        throw new AssertionError("should never be called");
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set<K> createKeySet() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Iterator entryIterator() {
        return new EntryIterator(this);
    }

    @Override
    public final int size() {
        return size;
    }
}
