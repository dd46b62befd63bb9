package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Base for multimaps: each key maps to a collection of values. */
public abstract class AbstractMultimap<K, V> {

    /** The map from each key to its values. */
    public abstract Map<K, Collection<V>> asMap();

    /** Whether any key maps to value. */
    public boolean containsValue(Object value) {
        for (Collection<V> values : asMap().values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    public abstract Map<K, Collection<V>> createAsMap();

    public abstract void clear();

    public abstract Set<K> createKeySet();

    /** Iterates the entries, one for each value with its key. */
    public abstract Iterator entryIterator();

    public abstract int size();
}
