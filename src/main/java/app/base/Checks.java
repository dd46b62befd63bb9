package app.base;

public final class Checks {

    /** Throws IllegalArgumentException with message when cond is false. */
    public static void check(boolean cond, String message) {
        if (!cond) {
            throw new IllegalArgumentException(message);
        }
    }
}
