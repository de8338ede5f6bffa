/*
 * Reads an InputStream to its end into one byte array by filling a queue of chunks and then
 * joining them, capped at 2147483639 bytes. Also offers an output stream that discards everything
 * written to it.
 */
package io.bytes;

import cg.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import zf.n_2;

public abstract class ByteStreamUtils {

    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }

        @Override
        public void write(byte[] b) {
            n_2.j(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            n_2.j(b);
            n_2.n(off, off + len, b.length);
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    /**
     * Requires the queue to hold at least totalLen bytes in order, or remove throws
     * NoSuchElementException. A longer first buffer is truncated by copyOf: a 128-byte first chunk
     * with totalLen 100 gives remaining -28, so the loop is skipped and 100 bytes come back.
     */
    public static byte[] joinBuffers(Queue<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] result = bufs.remove();
        if (result.length == totalLen) {
            return result;
        }
        int remaining = totalLen - result.length;
        result = Arrays.copyOf(result, totalLen);
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            int resultOffset = totalLen - remaining;
            System.arraycopy(buf, 0, result, resultOffset, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    public static byte[] readStreamFully(InputStream in) throws IOException {
        n_2.j(in);

        Queue<byte[]> bufs = new ArrayDeque<>(20);
        return readChunks(in, bufs, 0);
    }

    /**
     * Reads the rest of the stream into growing chunks and joins them into one array.
     */
    public static byte[] readChunks(InputStream in, Queue<byte[]> bufs, int totalLen)
            throws IOException {
        // Starts at 128 for totalLen 0, since highestOneBit(0) is 0, and never exceeds 8192;
        // totalLen 3000 gives 2048*2 = 4096.
        int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLen) * 2));
        final int MAX_COPY_BUFFER = 2147483639;
        while (totalLen < 2147483639) {
            final int bytesToRead = Math.min(chunkSize, 2147483639 - totalLen);
            byte[] buf = new byte[bytesToRead];
            bufs.add(buf);
            int bytesRead = 0;
            while (bytesRead < bytesToRead) {
                int result = in.read(buf, bytesRead, bytesToRead - bytesRead);
                if (result == -1) {
                    return joinBuffers(bufs, totalLen);
                }
                bytesRead += result;
                // totalLen grows with each read, so at end of stream the partly filled last chunk
                // contributes only the bytes actually read.
                totalLen += result;
            }
            chunkSize = c_2.c(chunkSize, chunkSize < 4096 ? 4 : 2);
        }
        // At the cap, one more read decides the outcome: end of stream returns exactly the cap,
        // while any further byte throws OutOfMemoryError.
        if (in.read() == -1) {
            return joinBuffers(bufs, MAX_COPY_BUFFER);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }
}
