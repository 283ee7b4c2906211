/*
 * Signs a string with HMAC-SHA256 under a string key, encoding both as UTF-8, and returns the
 * 32-byte tag as 64 lowercase hex characters.
 */
package com.evtetec.wdpro.payments.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacUtil utility class.
 * 
 */
public abstract class HmacUtil {

    private static final String HMAC_SHA256 = "HmacSHA256";

    private static final String HEX_FORMATTER = "%02x";

    /**
     * @param data
     *            (String) data to sign.
     * @param secretKey
     *            (String) secret key.
     * @return hex-encoded HMAC-SHA256 of the data.
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws IllegalStateException
     */
    public static String calculateHMAC(final String data, final String secretKey)
            throws NoSuchAlgorithmException, InvalidKeyException, IllegalStateException {
        SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), HMAC_SHA256);
        // A new Mac is made per call, so concurrent callers share no state.
        Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(signingKey);
        return toHexString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String toHexString(final byte[] bytes) {
        try (Formatter formatter = new Formatter()) {
            for (byte b : bytes) {
                // %02x on a byte prints its unsigned value padded to two digits, so -1 becomes ff
                // and 10 becomes 0a.
                formatter.format(HEX_FORMATTER, b);
            }
            // Formatter writes to its own StringBuilder, and try-with-resources closes it after
            // the text is read.
            return formatter.toString();
        }
    }

}
