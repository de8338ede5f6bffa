/*
 * Accumulates JSON text into a pooled char array that grows on demand, with `position` marking
 * where written text ends and `toString` copying `buffer[0, position)`. `writeQuotedString` copies
 * the whole string after an opening quote in one bulk copy and then scans it. At the first
 * character flagged in `EscapeTables.flags()` it hands off to `writeEscaped`, which rewrites from
 * that character onward. `recycle` gives the buffer back to `CharBufferPool.SHARED` while this
 * writer still holds it, so no writes or `toString` should follow it.
 */
package org.jalbetro.engine;

import java.util.Arrays;

public final class JsonStringWriter implements JsonSink {
    /**
     * Taken from the shared pool and swapped for a larger copy by `reserve`; only the first
     * `position` chars are output.
     */
    private char[] buffer;

    /**
     * Next write index, which is also the count of chars written so far.
     */
    public int position;

    public JsonStringWriter() {
        this.buffer = CharBufferPool.SHARED.obtain();
    }

    @Override
    public void writeChar(char ch) {
        // `reserve` grows while `length <= position + size`, so afterwards at least `size + 1`
        // slots are free.
        this.ensureCapacity(1);
        this.buffer[this.position++] = ch;
    }

    @Override
    public void writeQuotedString(String text) {
        Preconditions.checkNotNullParameter(text, "text");
        // Room for the text plus opening and closing quotes, so the fast path needs no further
        // capacity checks.
        this.ensureCapacity(text.length() + 2);
        char[] buffer = this.buffer;
        int position = this.position;
        int start = position + 1;
        buffer[position] = '"';
        int length = text.length();
        // Copying before scanning means text that needs no escaping is finished in a single pass.
        text.getChars(0, length, buffer, start);
        int end = start + length;

        // fall back to the escaping writer at the first character that needs escaping
        for (int index = start; index < end; index++) {
            char ch = buffer[index];
            // Chars past the table's end are copied as is; a zero flag also means no escaping.
            if (ch < EscapeTables.flags().length && EscapeTables.flags()[ch] != 0) {
                // Passes the char's index within the text and its buffer offset, so the prefix
                // already copied is kept. Example: position 10 with text a"b gives start 11; the
                // quote at buffer 12 is flagged, so the call is `writeEscaped(1, 12, text)`.
                this.writeEscaped(index - start, index, text);
                return;
            }
        }

        // No char needed escaping, so the closing quote goes right after the copy.
        buffer[end] = '"';
        this.position = end + 1;
    }

    @Override
    public void writeLong(long ch) {
        // Formats in decimal, so -42 is written as -42.
        this.writeRaw(String.valueOf(ch));
    }

    @Override
    public void writeRaw(String str) {
        Preconditions.checkNotNullParameter(str, "text");
        int length = str.length();
        // An empty string skips the capacity check and leaves `position` unchanged.
        if (length != 0) {
            this.ensureCapacity(length);
            char[] buffer = this.buffer;
            str.getChars(0, str.length(), buffer, this.position);
            this.position += length;
        }
    }

    /**
     * `index` walks the text and `end` is the buffer offset it writes to. A flag of 1 writes the
     * string from `EscapeTables.replacements()` for that char. Any other nonzero flag writes a
     * backslash followed by the flag byte read as a char. The closing quote and the final
     * `position` are set after the loop.
     */
    public final void writeEscaped(int index, int end, String text) {
        int length = text.length();

        while (index < length) {
            // `reserve` returns `end` unchanged and only grows the buffer; two slots cover both a
            // plain char and a backslash pair.
            end = this.reserve(end, 2);
            char ch = text.charAt(index);
            if (ch < EscapeTables.flags().length) {
                byte flag = EscapeTables.flags()[ch];
                if (flag == 0) {
                    this.buffer[end] = ch;
                    ++end;
                } else if (flag == (byte) 1) {
                    String str = EscapeTables.replacements()[ch];
                    Preconditions.checkNotNull(str);
                    // Replacement strings can be longer than two chars, so their full length is
                    // reserved separately.
                    int offset = this.reserve(end, str.length());
                    char[] buffer = this.buffer;
                    str.getChars(0, str.length(), buffer, offset);
                    end = offset + str.length();
                    this.position = end;
                } else {
                    this.buffer[end] = '\\';
                    this.buffer[end + 1] = (char) flag;
                    end += 2;
                    this.position = end;
                }
            } else {
                this.buffer[end] = ch;
                ++end;
            }

            ++index;
        }

        end = this.reserve(end, 1);
        this.buffer[end] = '"';
        this.position = end + 1;
    }

    public final void ensureCapacity(int size) {
        this.reserve(this.position, size);
    }

    /**
     * Growth size is `max(offset + size, offset * 2)`. Example: length 16, offset 10, size 8 gives
     * required 18, so the new length is `max(18, 20) = 20`. Returning `offset` lets callers assign
     * the result straight back to their cursor.
     */
    public final int reserve(int offset, int size) {
        int required = size + offset;
        char[] buffer = this.buffer;
        if (buffer.length <= required) {
            char[] copy = Arrays.copyOf(buffer, MathUtils.coerceAtLeast(required, offset * 2));
            Preconditions.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.buffer = copy;
        }

        return offset;
    }

    /**
     * Returns the buffer to the pool; this writer keeps its reference, so it must not be used
     * after this call.
     */
    public void recycle() {
        CharBufferPool.SHARED.release(this.buffer);
    }

    @Override
    public String toString() {
        // Copies only the written chars, not the whole backing array.
        return new String(this.buffer, 0, this.position);
    }
}
