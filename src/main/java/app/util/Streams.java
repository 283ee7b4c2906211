package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream utility helpers. {@link #readAll} reads an {@link InputStream} to
 * exhaustion and returns the contents as a byte array.
 */
public abstract class Streams {

    /**
     * Leaves the stream open; an empty stream gives an empty array.
     */
    public static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = is.read(buffer);
            if (read == -1) {
                return baos.toByteArray();
            }
            // A read may fill only part of the buffer.
            baos.write(buffer, 0, read);
        }
    }
}
