package app.collect;

public final class ElementChecks {

    /** Throws NullPointerException naming index when element is null. */
    public static void checkElement(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
    }
}
