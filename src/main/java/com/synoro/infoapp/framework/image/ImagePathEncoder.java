/*
 * Turns an arbitrary path or URL into a file name for the image cache. The normal result is the
 * SHA-1 digest of the UTF-8 bytes as 40 lowercase hex characters, which gives fixed-length names
 * without path separators. If hashing throws, it falls back to URL-encoding, and if that fails
 * too, it replaces every non-alphanumeric character with an underscore.
 */
package com.synoro.infoapp.framework.image;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Formatter;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;
import java.util.Locale;

class ImagePathEncoder {
    private final Charset _charSet = Charset.forName("UTF-8");

    String getFileName(final String toEncode) {
        String encoded;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(toEncode.getBytes(_charSet));
            encoded = byteToHex(digest.digest());
        } catch (final Exception impossible) {
            // Shouldn't happen, but just in case, fall back on alternatives

            try {
                encoded = URLEncoder.encode(toEncode, _charSet.name());
            } catch (final UnsupportedEncodingException shouldntHappen) {
                encoded = toEncode.replaceAll("[^a-zA-Z0-9]", "_");
            }
        }

        return encoded;
    }

    private String byteToHex(final byte[] data) throws IllegalFormatException,
            FormatterClosedException {
        Formatter formatter = new Formatter(Locale.US);
        String result;
        try {
            for (final byte b : data) {
                // Formatter renders a negative byte as its unsigned value, so each byte gives
                // exactly two hex digits.
                formatter.format("%02x", b);
            }

            result = formatter.toString();
        } catch (final Throwable ex) {
            try {
                formatter.close();
            } catch (final Throwable closeEx) {
                // Ignore the error
            }
            throw ex;
        }

        formatter.close();
        return result;
    }
}
