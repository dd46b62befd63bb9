package app.collect;

import java.util.LinkedHashMap;
import java.util.List;

/** Each key's values in a list, keys in insertion order. */
public class ValueListMap<K, V> extends LinkedHashMap<K, List<V>> {
}
