/*
 * Checks Version. A new instance compares as zero with Version.CURRENT, equals it and hashes like
 * it, is unequal to its own string form, and prints as 1.6.10. compareTo rejects null with a
 * message naming parameter other, and rejects a String with ClassCastException.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VersionTest {

    @Test
    public void comparesAndEqualsByBuildAndPrintsWithoutIt() {
        Version version = new Version();
        assertEquals(0, version.compareTo(Version.CURRENT));
        assertEquals(Version.CURRENT, version);
        assertEquals(Version.CURRENT.hashCode(), version.hashCode());
        assertNotEquals(version, "1.6.10");
        assertEquals("1.6.10", version.toString());
    }

    @Test
    public void comparingWithNullOrAnotherTypeThrows() {
        try {
            Version.CURRENT.compareTo(null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("parameter other"));
        }
        try {
            Version.CURRENT.compareTo("1.6.10");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
