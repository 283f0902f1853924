/*
 * Converts a hex string into bytes, two characters per byte, and decrypts them with AES under KEY,
 * returning the plaintext read as UTF-8.
 */
package util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    public static final byte[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /** Decodes a hex string and decrypts it with AES. */
    public static String decrypt(String password) throws Exception {
        byte[] source = new byte[password.length() / 2];
        int i = 0;
        while (true) {
            byte[] bArr = source;
            if (i >= source.length) {
                SecretKeySpec skeySpec = new SecretKeySpec(KEY, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, skeySpec);
                return new String(cipher.doFinal(bArr), "UTF-8");
            }
            int i2 = i * 2;
            // Each pair of hex digits is parsed base 16, so "7f" gives 127 and "ff" gives 255,
            // stored as byte -1; an odd trailing digit is dropped by the halved length.
            source[i] = (byte) Integer.valueOf(password.substring(i2, i2 + 2), 16).intValue();
            i++;
        }
    }
}
