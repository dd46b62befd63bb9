package app.collect;

import java.util.AbstractMap;

/** An unmodifiable map: AbstractMap's put throws UnsupportedOperationException. */
public abstract class ImmutableMap<K, V> extends AbstractMap<K, V> {
}
