package app.collect;

import java.util.Set;

public final class Sets {

    /** Set.hashCode: the sum of the element hashes, null counting 0. */
    public static int hashCodeImpl(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
