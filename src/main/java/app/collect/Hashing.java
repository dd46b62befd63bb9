package app.collect;

public final class Hashing {

    /** Spreads the bits of hash (murmur3's mixing step), so close hashes land apart in a table. */
    public static int smear(int hash) {
        return 0x1b873593 * Integer.rotateLeft(hash * 0xcc9e2d51, 15);
    }
}
