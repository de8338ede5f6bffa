/*
 * Exchanges length-prefixed frames over an input and an output stream. A read loop on its own
 * thread reads each frame and routes it by the command's high byte. 0x63 commands get a reply
 * frame. 0x33 commands go to onData, are logged, or are answered with 0x33706573. Any other code
 * raises an IOException that ends the loop and closes the channel. Reads lock the input stream and
 * writes lock the output stream, so frames from concurrent writers do not interleave.
 */
package org.jalbetro.engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class PacketChannel {

    public static final String EMPTY = "";
    public final InputStream input;
    public final OutputStream output;
    public volatile boolean closed;

    public PacketChannel(InputStream socketInputStream, OutputStream socketOutputStream) {
        this.input = socketInputStream;
        this.output = socketOutputStream;
    }

    /**
     * Empty hook for subclasses; it receives the request id and payload of each 0x33838567 frame.
     */
    public void onData(int remoteRequestId, byte[] data) {
    }

    // Commands whose high byte is 0x63 are handled by handleMessage.
    public static boolean isControlCode(int command) {
        return (command & 0xFF000000) == 0x63000000;
    }

    // Commands whose high byte is 0x33 are handled by dispatchControl.
    public static boolean isDataCode(int command) {
        return (command & 0xFF000000) == 0x33000000;
    }

    public void logDebug(String msg) {
        Log2.e(EMPTY, StringDecoder.decode("", "") + msg);
    }

    /**
     * An IOException while replying to a 0x63 command is only logged, so the loop continues.
     * Failures in the 0x33 path, and any other high byte such as 0x12000000, propagate out of
     * readFrame and stop the loop.
     */
    public void dispatch(int cmd, int requestId, byte[] data) throws IOException {
        if (isControlCode(cmd)) {
            try {
                handleMessage(cmd, requestId, data);
            } catch (IOException ioe) {
                Log2.logWithArgs(EMPTY, StringDecoder.decode("", "") + Integer.toHexString(cmd), new Object[]{ioe});
            }
        } else if (isDataCode(cmd)) {
            dispatchControl(cmd, requestId, data);
        } else {
            throw new IOException(StringDecoder.decode("", "") + Integer.toHexString(cmd));
        }
    }

    public final void runReadLoop() {
        try {
            while (!this.closed) {
                readFrame();
            }
        } catch (IOException ioe) {
            // An exception after close() is the expected result of closing the streams, so it is
            // neither logged nor followed by a second close.
            if (!this.closed) {
                Log2.logWithArgs(EMPTY, StringDecoder.decode("", ""), ioe);
                close();
            }
        }
    }

    public final void handleMessage(int command, int requestId, byte[] payload) throws IOException {
        if (command == 0x63807378) {
            // Echoes the payload back unchanged, with the same request id, under 0x33838567, which
            // dispatchControl on a receiving channel passes to onData.
            writeFrame(0x33838567, requestId, payload);
        } else {
            handleUnknownType(command, requestId, payload);
        }
    }

    public void handleUnknownType(int command, int requestId, byte[] payload) throws IOException {
        Log2.log(EMPTY, StringDecoder.decode("", "") + Integer.toHexString(command));
        // The reply code 0x33706573 is only logged by dispatchControl on the receiving side, so
        // these replies never trigger further replies.
        writeFrame(0x33706573, requestId, ArrayConstants.EMPTY_BYTE_ARRAY);
    }

    public final void dispatchControl(int command, int requestId, byte[] payload) throws IOException {
        if (command == 0x33838567) {
            onData(requestId, payload);
        } else if (command == 0x33706573) {
            logDebug(StringDecoder.decode("", ""));
        } else {
            handleUnsupportedType(command, requestId, payload);
        }
    }

    public void handleUnsupportedType(int command, int requestId, byte[] payload) throws IOException {
        Log2.log(EMPTY, StringDecoder.decode("", "") + Integer.toHexString(command));
        writeFrame(0x33706573, requestId, ArrayConstants.EMPTY_BYTE_ARRAY);
    }

    // A frame is a 12-byte header (command, request id, payload length) followed by the payload.
    public void readFrame() throws IOException {
        // Dispatch runs while the input lock is held, so handlers execute on the reader thread
        // before the next frame is read.
        synchronized (this.input) {
            byte[] header = new byte[12];
            StreamUtils.readFully(input, header);
            ByteBuffer headerBuffer = ByteBuffer.wrap(header);
            // ByteBuffer reads big-endian, matching writeFrame: bytes 0-3 are the command, 4-7 the
            // request id and 8-11 the payload length.
            int command = headerBuffer.getInt();
            int requestId = headerBuffer.getInt();
            int length = headerBuffer.getInt();
            // A length of zero is allowed and yields an empty payload.
            if (length < 0) {
                throw new IOException("Invalid frame length: " + length);
            }
            byte[] data = readPayload(length);
            dispatch(command, requestId, data);
        }
    }

    // Reads the payload in chunks so that memory grows only with the bytes actually received.
    private byte[] readPayload(int length) throws IOException {
        final int chunkSize = 8192;
        if (length <= chunkSize) {
            byte[] data = new byte[length];
            StreamUtils.readFully(input, data);
            return data;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunkSize);
            // The whole chunk array is passed to readFully, so the last chunk is shrunk to the
            // bytes left. For a length of 20000, the reads are 8192, 8192 and 3616, and no byte of
            // the next frame is consumed.
            if (n < chunk.length) {
                chunk = new byte[n];
            }
            StreamUtils.readFully(input, chunk);
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        return buffer.toByteArray();
    }

    public void writeFrame(int command, int requestId, byte[] data) throws IOException {
        synchronized (this.output) {
            byte[] header = ByteBuffer.allocate(12).putInt(command).putInt(requestId).putInt(data.length).array();
            output.write(header);
            output.write(data);
            output.flush();
        }
    }

    public void startReadLoop() {
        // The loop blocks on the socket, so it gets its own thread
        new Thread(() -> PacketChannel.this.runReadLoop()).start();
    }

    public void close() {
        closeStreams();
    }

    public final void closeStreams() {
        // The flag is set before the streams close, so the read loop sees it when the resulting
        // IOException arrives and stays quiet.
        this.closed = true;
        FileUtils.closeQuietly(input);
        FileUtils.closeQuietly(output);
    }
}
