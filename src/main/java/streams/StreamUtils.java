/*
 * Copies one stream into another through a 4096-byte buffer, leaving both open.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * StreamUtils.java
 * Utility for reading and writing streams.
 *
 */
public class StreamUtils {
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // The loop stops at end of stream (-1) or on a zero-byte read.
        int read;
        while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
    }
}
