/*
 * Buffers writes in memory ahead of a downstream Sink. Each write appends to the Buffer and then
 * calls emitCompleteSegments, which pushes only the bytes in completed segments downstream. A
 * partly filled tail segment stays buffered until flush or close. Writes, flush and
 * emitCompleteSegments throw IllegalStateException once closed; close is the only member that
 * tolerates repeat calls.
 */
package org.jalbetro.engine;

import java.nio.ByteBuffer;

final public class RealBufferedSink implements BufferedSink {
    public final Buffer buffer;
    /**
     * Set only by close, even when close then throws. While it is true, every write, flush and
     * emit fails.
     */
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink source) {
        Intrinsics.checkNotNullParameter(source, "sink");
        this.sink = source;
        this.buffer = new Buffer();
    }

    @Override
    public Buffer s() {
        return this.buffer;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public int write(ByteBuffer source) {
        // Returns the number of bytes taken from the ByteBuffer rather than this sink, after the
        // complete segments have been emitted.
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        int writeCount = this.buffer.write(source);
        emitCompleteSegments();
        return writeCount;
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    /**
     * Q, X, k0, C and N0 all follow one pattern: check closed, delegate to the Buffer method of
     * the same name, then emit complete segments and return this.
     */
    @Override
    public BufferedSink Q(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.Q(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink X(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.X(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink k0(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.k0(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink C(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.C(j);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink N0(long j) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.N0(j);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike emitCompleteSegments, this writes every buffered byte, including a partial
        // segment. The downstream flush runs even when the buffer is empty.
        if (this.buffer.size() > 0) {
            Sink sink = this.sink;
            Buffer buffer = this.buffer;
            sink.write(buffer, buffer.size());
        }
        this.sink.flush();
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // The downstream sink is closed even if writing the remaining bytes failed. Only the first
        // throwable is kept: if both the write and the close fail, the write's error is thrown.
        Throwable th = null;
        try {
            if (this.buffer.size() > 0) {
                Sink sink = this.sink;
                Buffer buffer = this.buffer;
                sink.write(buffer, buffer.size());
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.sink.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        // closed is set before rethrowing, so a second close returns at once instead of retrying.
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Example: with three full segments and a fourth partly filled, only the bytes of the
        // first three are written. The remainder waits for more data, flush or close.
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.write(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.writeUtf8(string);
        return emitCompleteSegments();
    }

    // Rethrows any throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
