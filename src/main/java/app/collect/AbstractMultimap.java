package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Base for multimaps: each key maps to a collection of values. */
public abstract class AbstractMultimap<K, V> {

    /** The map from each key to its values. */
    public abstract Map<K, Collection<V>> a();

    /** Whether any key maps to value. */
    public boolean b(Object value) {
        for (Collection<V> values : a().values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    public abstract Map<K, Collection<V>> c();

    public abstract void clear();

    public abstract Set<K> d();

    /** Iterates the entries, one for each value with its key. */
    public abstract Iterator e();

    public abstract int size();
}
