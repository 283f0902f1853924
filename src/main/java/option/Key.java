/*
 * Contract for objects that write identifying bytes into a MessageDigest, with CHARSET shared for
 * encoding text as bytes.
 */
package option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that feeds its identity into a digest, so equal keys give equal digests.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
