/*
 * Checks that Options returns a stored value before it falls back to an Option's default, and that
 * a stored null counts as stored. It also checks that putAll overwrites existing entries so equals
 * and hashCode then match the source, and that updateDigest hashes only options that hold a stored
 * value. The tests fill the values map directly and read results back through the class's own
 * methods.
 */
package option;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class OptionsTest {
    /**
     * Writes the key bytes and then the value's UTF-8 bytes with no separator, so quality set to
     * high must hash like the single string qualityhigh.
     */
    private static final Option.Updater<String> UPDATER = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(value.getBytes(StandardCharsets.UTF_8));
    };

    private final Option<String> quality = new Option<>("quality", "low", UPDATER);
    private final Option<String> format = new Option<>("format", "png", UPDATER);

    @Test
    public void getReturnsStoredValueOrDefault() {
        Options options = new Options();
        options.values.put(quality, "high");
        // A key mapped to null still counts as stored, so get must return null here and not the
        // default png.
        options.values.put(format, null);
        assertEquals("high", options.get(quality));
        assertNull(options.get(format));
        assertEquals("low", new Options().get(quality));
    }

    @Test
    public void putAllCopiesAndOverwrites() {
        Options from = new Options();
        from.values.put(quality, "high");
        Options to = new Options();
        to.values.put(quality, "mid");
        // Taken while quality still maps to mid, so the later inequality shows that putAll really
        // changed the contents.
        int before = to.hashCode();
        to.putAll(from);
        assertEquals("high", to.get(quality));
        assertEquals(from, to);
        assertEquals(from.hashCode(), to.hashCode());
        assertNotEquals(before, to.hashCode());
    }

    @Test
    public void updateDigestFeedsOnlyStoredOptions() throws Exception {
        Options options = new Options();
        options.values.put(quality, "high");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDigest(digest);

        // format was never stored, so its default png must not reach the digest; the expected hash
        // covers only the key and value of quality.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("qualityhigh".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), digest.digest());
    }
}
