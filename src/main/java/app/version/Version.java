/*
 * Models a fixed version where ordering, equality and hash use only the build number, while the
 * printed form shows just major.minor.patch, so two versions that differ only outside build are
 * equal.
 */
package app.version;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable{

    public static final Version CURRENT = new Version();

    public final int major;
    public final int minor;
    public final int patch;
    public final int build;

    @Override
    public final int compareTo(Object otherObject) {
        // The cast comes first, so a non-Version argument fails with ClassCastException, while a
        // null passes the cast and is then rejected by the check.
        Version other = (Version)otherObject;
        Intrinsics.checkNotNullParameter(other, "other");
        // Positive when this build is newer: 67082 against 67000 gives 82.
        return this.build - other.build;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        Version other;
        if (this == obj) {
            result = true;
        } else {
            if (obj instanceof Version) {
                other = (Version)obj;
            } else {
                other = null;
            }

            if (other == null) {
                result = false;
            } else if (this.build != other.build) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.build;
    }

    @Override
    public final String toString() {
        // The default instance prints 1.6.10, and build is left out.
        return this.major + "." + this.minor + "." + this.patch;
    }

    public Version() {
        this.major = 1;
        this.minor = 6;
        this.patch = 10;
        this.build = 67082;
    }

}
